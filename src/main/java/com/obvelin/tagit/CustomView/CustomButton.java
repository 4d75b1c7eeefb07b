/*
 * Button whose font and look come from two numeric string attributes in its XML: one picks a Rubik
 * font file from the app's assets, the other a background drawable and text color pair. The
 * constructor reads both values and recycles the attribute array. It then maps the font number to
 * a file name and applies the font and then the style. In the layout editor preview it returns
 * right after the super call, so neither is applied there.
 */
package com.obvelin.tagit.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;

import com.obvelin.tagit.R;

public class CustomButton extends AppCompatButton {


    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode())
            return;

        // The TypedArray is pooled and must not be read after recycle, so both values are taken
        // out as strings before the recycle call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
        // Index 1 holds the font number, index 0 the button style number
        String fontName = a.getString(1);
        String buttonStyle = a.getString(0);
        a.recycle();

        // Integer.parseInt throws NumberFormatException when the attribute is absent (null) or not
        // a decimal integer, so each CustomButton in a layout needs it. A number outside 0–9
        // matches no case and leaves the digits as the name, e.g. "12" makes setTypeFace look for
        // "appFont/12"; that load fails and is only logged.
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
        setButtonStyle(buttonStyle);

    }

    /**
     * Loads the file from the "appFont/" assets folder. Any exception from createFromAsset is
     * logged under tag FONT and the default typeface stays. A null name is skipped.
     */
    private void setTypeFace(String fontName) {
        if (fontName != null) {
            try {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "appFont/" + fontName));
            } catch (Exception e) {
                Log.e("FONT", fontName + " not found", e);
            }
        }
    }

    private void setButtonStyle(String buttonStyle) {

        // Same parse rule as the font number: a missing or non-numeric style throws, while a
        // number outside 0–7 leaves the default background and text color untouched.
        switch (Integer.parseInt(buttonStyle)) {
            case 0:
                setBackground(getResources().getDrawable(R.drawable.full_orange));
                setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case 1:
                setBackground(getResources().getDrawable(R.drawable.bordered_orange));
                setTextColor(getResources().getColor(R.color.colorAccent));
                break;

            case 2:
                setBackground(getResources().getDrawable(R.drawable.full_blue));
                setTextColor(getResources().getColor(R.color.white));
                break;

            case 3:
                setBackground(getResources().getDrawable(R.drawable.bordered_blue));
                setTextColor(getResources().getColor(R.color.darkSkyBlue));
                break;

            case 4:
                setBackground(getResources().getDrawable(R.drawable.bordered_red));
                setTextColor(getResources().getColor(R.color.red));
                break;

            case 5:
                setBackground(getResources().getDrawable(R.drawable.full_yellow));
                setTextColor(getResources().getColor(R.color.white));
                break;

            case 6:
                setBackground(getResources().getDrawable(R.drawable.full_red));
                setTextColor(getResources().getColor(R.color.white));
                break;

            case 7: // Skip button
                setBackground(getResources().getDrawable(R.drawable.skip_btn_background));
                setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }
}
