/*
 * Turns comma-separated text in an auto-complete field into chips. Typing a comma or picking a
 * suggestion calls setChips. setChips draws each comma-separated piece as an image of an inflated
 * tag view and lays that image over the piece's characters as an ImageSpan. The text watcher
 * reacts to edits of the same text that setChips rewrites, so setChips detaches the watcher while
 * it writes the spanned text back.
 */
package com.obvelin.tagit.CustomView.Tag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvelin.tagit.R;

public class TagsEditText extends AppCompatMultiAutoCompleteTextView implements AdapterView.OnItemClickListener {

    public TagsEditText(Context context) {
        super(context);

        init(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Every constructor calls this, so each instance listens for suggestion clicks and text edits;
     * calling it again would register the watcher a second time.
     */
    public void init(Context context) {
        setOnItemClickListener(this);
        addTextChangedListener(textWather);
    }

    private TextWatcher textWather = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Only the first character of the inserted run is checked: typing a comma triggers
            // chipping, but pasting "a,b" does not.
            if (count >= 1 && charSequence.charAt(start) == ',') {
                setChips();
            }
        }


        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    public void setChips() {

        if (getText().toString().contains(",")) {
            //Add chips
            String[] array_spilt = getText().toString().trim().split(",");

            SpannableStringBuilder builSpan = new SpannableStringBuilder(getText());

            int indCompleate_mail = 0;
            for (String aArray_spilt : array_spilt) {

                //Chips
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView textView = (TextView) inflater.inflate(R.layout.tag, null);

                textView.setText(aArray_spilt);


                // UNSPECIFIED lets the tag size itself to its text, and layout applies that size
                // so getWidth and getHeight stop returning zero.
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                textView.measure(spec, spec);
                textView.layout(0, 0, textView.getMeasuredWidth(),
                        textView.getMeasuredHeight());


                Bitmap b = Bitmap.createBitmap(textView.getWidth() * 4, textView.getHeight() * 2, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);

                c.translate(-textView.getScrollX(), -textView.getScrollY());
                textView.draw(c);
                textView.setDrawingCacheEnabled(true);
                Bitmap cacheBmp = textView.getDrawingCache();
                // The cache bitmap belongs to the view and is freed by destroyDrawingCache, so the
                // span keeps a mutable copy.
                Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                textView.destroyDrawingCache();


                BitmapDrawable bitmapDrawable = new BitmapDrawable(viewBmp);
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(),
                        bitmapDrawable.getIntrinsicHeight());

                builSpan.setSpan(new ImageSpan(bitmapDrawable), indCompleate_mail,
                        indCompleate_mail + aArray_spilt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Steps past the piece and its comma: for "red,blue," the spans cover 0–3 and 4–8,
                // and the index goes 0, 4, 9.
                indCompleate_mail = indCompleate_mail + aArray_spilt.length() + 1;
            }
            // Detached so setText does not re-enter onTextChanged for this replacement; the cursor
            // then goes after the last character.
            removeTextChangedListener(textWather);
            setText(builSpan);
            addTextChangedListener(textWather);
            setSelection(getText().length());
        }

    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        setChips();
    }
}
