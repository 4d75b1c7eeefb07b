/*
 * Turns comma-separated text in a multi-autocomplete field into chips. Typing a comma, or picking
 * a suggestion, calls setChips. setChips renders each comma-separated piece with the tag layout
 * and lays the image over that piece's characters as an ImageSpan. Every constructor calls init,
 * which registers the text watcher and the item click listener. setChips unregisters the watcher
 * while it replaces the text, then adds it back.
 */
package com.obvelin.tagitgame.CustomView.Tag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvelin.tagitgame.R;

public class TagsEditText extends AppCompatMultiAutoCompleteTextView implements AdapterView.OnItemClickListener{

    public TagsEditText(Context context) {
        super(context);
        init(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * textWather is already assigned when init adds it.
     */
    public void init(Context context) {
        this.setOnItemClickListener(this);
        this.addTextChangedListener(textWather);
    }

    private TextWatcher textWather = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters just inserted at start, so this fires only when an
            // insertion begins with a comma; pure deletions have count 0 and never rebuild chips.
            if (count >= 1) {
                if (s.charAt(start) == ',') {
                   setChips();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void  setChips(){
        if (this.getText().toString().contains(",")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(this.getText());

            // split drops trailing empty strings, so "ab,cd," gives ab and cd, whose spans then
            // cover offsets 0-2 and 3-5.
            String chips[] = this.getText().toString().trim().split(",");

            int x = 0;
            for (String c : chips) {
                LayoutInflater lf = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the view is never attached and must be measured
                // and laid out by hand below.
                TextView textView = (TextView) lf.inflate(R.layout.tag, null);

                textView.setText(c);
                // An UNSPECIFIED spec lets the TextView size itself to its content; layout then
                // gives it that width and height so its drawing cache is not empty.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(spec, spec);
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                Bitmap b = Bitmap.createBitmap(textView.getWidth() * 4, textView.getHeight() * 2, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(b);
                canvas.translate(-textView.getScrollX(), -textView.getScrollY());
                textView.draw(canvas);
                // The chip image comes from the drawing cache, copied as a mutable ARGB_8888
                // bitmap so it survives destroyDrawingCache on the next lines.
                textView.setDrawingCacheEnabled(true);
                Bitmap cacheBmp = textView.getDrawingCache();
                Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                textView.destroyDrawingCache();

                BitmapDrawable bmpDrawable = new BitmapDrawable(viewBmp);
                // Without bounds the drawable would have zero size and the ImageSpan would draw
                // nothing.
                bmpDrawable.setBounds(0, 0, bmpDrawable.getIntrinsicWidth(), bmpDrawable.getIntrinsicHeight());

                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of a chip outside its span.
                ssb.setSpan(new ImageSpan(bmpDrawable), x, x + c.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                // The extra 1 skips the comma that split removed, keeping x aligned with the
                // builder's offsets.
                x = x + c.length() + 1;
            }
            // setText fires the watchers; removing this one keeps the replacement from reaching
            // onTextChanged and calling setChips again.
            TagsEditText.this.removeTextChangedListener(textWather);
            TagsEditText.this.setText(ssb);
            TagsEditText.this.addTextChangedListener(textWather);

            // Moves the cursor to the end, after the last chip, so typing continues there.
            this.setSelection(this.getText().length());
        }
    }
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // A chosen suggestion turns the current pieces into chips straight away, without waiting
        // for a comma.
        setChips();
    }
}
