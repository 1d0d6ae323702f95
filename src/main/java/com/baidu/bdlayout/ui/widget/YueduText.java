/*
 * Gives a text view the app's shared FontProvider typefaces according to the android:textStyle
 * attribute read at construction. init reads that one attribute through textStyleAttrs and maps
 * its value to one of four public setters. Each setter calls setTypeface with the provider's
 * default or bold font, adding an italic style where needed. With no attributes, or on an
 * exception while reading them, the normal typeface is used.
 */
package com.baidu.bdlayout.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontProvider;

/**
 * TextView that always uses FontProvider's default or bold typeface, chosen by android:textStyle.
 */
public class YueduText extends AppCompatTextView {
    /**
     * Single-entry array, so index 0 of the TypedArray that init obtains is android:textStyle.
     */
    public static final int[] textStyleAttrs = new int[]{
            android.R.attr.textStyle,
    };

    public YueduText(Context context) {
        super(context);
        init(null);
    }

    public YueduText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YueduText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if(attrs==null){
            setNormalText();
            return;
        }
        try {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, YueduText.textStyleAttrs);
            if (styledAttrs == null) {
                return;
            }
            // textStyle flags are 0 normal, 1 bold, 2 italic and 3 bold plus italic; a missing
            // attribute reads as 0.
            final int styleIdx = styledAttrs.getInt(0, 0);
            switch (styleIdx) {
                // Any other value falls through to the normal typeface.
                default:
                case 0:
                    setNormalText();
                    break;
                case 1:
                    setBoldText();
                    break;
                case 2:
                    setItalicText();
                    break;
                case 3:
                    setBoldItalicText();
                    break;
            }
            styledAttrs.recycle();
        } catch (Exception e) {
            setNormalText();
            e.printStackTrace();
        }
    }

    public void setBoldItalicText() {
        // The two-argument setTypeface requests italic from the bold font, and TextView skews the
        // text if that font has no italic face.
        setTypeface(FontProvider.getInstance().getBoldTypeface(), Typeface.ITALIC);
    }

    public void setBoldText() {
        // Boldness comes from the provider's bold font itself, not from a Typeface style flag.
        setTypeface(FontProvider.getInstance().getBoldTypeface());
    }

    public void setItalicText() {
        setTypeface(FontProvider.getInstance().getDefaultTypeface(), Typeface.ITALIC);
    }

    public void setNormalText() {
        setTypeface(FontProvider.getInstance().getDefaultTypeface());
    }
}
