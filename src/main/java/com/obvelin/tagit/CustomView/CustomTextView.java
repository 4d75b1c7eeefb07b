/*
 * Text view that sets its typeface from a numeric string attribute in its XML, mapped to a Rubik
 * font file in the app's assets. This is skipped in the layout preview.
 */
package com.obvelin.tagit.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.obvelin.tagit.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode())
            return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFonts);
        String fontName = a.getString(0);
        a.recycle();

        // A missing or non-numeric attribute still makes parseInt throw. Unlike the button and
        // edit text, any other number, e.g. 15, falls back to the regular font through the default
        // case, so a valid asset name always reaches setTypeFace.
        switch (Integer.parseInt(fontName)) {
            case 0:
                fontName = "Rubik-Black.ttf";
                break;
            case 1:
                fontName = "Rubik-BlackItalic.ttf";
                break;
            case 2:
                fontName = "Rubik-Bold.ttf";
                break;
            case 3:
                fontName = "Rubik-BoldItalic.ttf";
                break;
            case 4:
                fontName = "Rubik-Italic.ttf";
                break;
            case 5:
                fontName = "Rubik-Light.ttf";
                break;
            case 6:
                fontName = "Rubik-LightItalic.ttf";
                break;
            case 7:
                fontName = "Rubik-Medium.ttf";
                break;
            case 8:
                fontName = "Rubik-MediumItalic.ttf";
                break;
            case 9:
                fontName = "Rubik-Regular.ttf";
                break;
            default:
                fontName = "Rubik-Regular.ttf";
                break;
        }

        setTypeFace(fontName);

    }

    /**
     * Callers may pass any file name under "appFont/". A null name is ignored, and a load failure
     * is logged under tag FONT, leaving the previous typeface in place.
     */
    public void setTypeFace(String fontName) {
        if (fontName != null) {
            try {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "appFont/" + fontName));
            } catch (Exception e) {
                Log.e("FONT", fontName + " not found", e);
            }
        }
    }

}
