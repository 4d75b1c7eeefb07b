/*
 * Edit text that applies one of ten Rubik fonts from the app's assets. The font is chosen by a
 * numeric string attribute that the constructor reads from the view's XML. In the layout preview
 * the font is not applied.
 */
package com.obvelin.tagit.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;

import com.obvelin.tagit.R;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode())
            return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFonts);
        String fontName = a.getString(0);
        a.recycle();

        // parseInt throws if the attribute is missing or not an integer. Values outside 0–9 fall
        // through with the raw digits kept as the file name, so the asset load fails and is only
        // logged.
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
        }

        setTypeFace(fontName);

    }

    /**
     * Public, so callers can switch the font after inflation by passing a file name inside
     * "appFont/". A null name is ignored, and a failed load is logged while the current typeface
     * stays.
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
