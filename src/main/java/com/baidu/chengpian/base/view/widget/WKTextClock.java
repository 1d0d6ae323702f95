/*
 * Swaps the platform clock's font for typefaces from FontProvider, picking one from the layout's
 * android:textStyle value. Each constructor runs init after super, and init reads that one
 * attribute and calls one of four public setters, which can also be called later to restyle the
 * clock.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextClock;

import androidx.annotation.Nullable;

import app.font.FontProvider;

public class WKTextClock extends TextClock {
    /**
     * Holds only textStyle, so index 0 of the TypedArray read in init is that attribute.
     */
    public static int[] ATTRS = new int[]{
            android.R.attr.textStyle};

    public WKTextClock(Context context) {
        super(context);
        init(null);
    }

    public WKTextClock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WKTextClock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // A view built in code has no attribute set, so it gets the default typeface.
        if (attrs == null) {
            setNormalText();
            return;
        }
        try {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, ATTRS);
            if (typedArray != null) {
                // textStyle flags are normal 0, bold 1 and italic 2, so bold|italic gives 3; an
                // absent attribute reads the default 0 and selects the normal font.
                switch (typedArray.getInt(0, 0)) {
                    case 1:
                        setBoldText();
                        break;
                    case 2:
                        setItalicText();
                        break;
                    case 3:
                        setBoldItalicText();
                        break;
                    default:
                        setNormalText();
                }
                typedArray.recycle();
            }
            return;
        } catch (Exception ex) {
            setNormalText();
            ex.printStackTrace();
            return;
        }
    }

    public void setBoldItalicText() {
        // Boldness comes from the bold font itself, so only italic is passed as a style.
        setTypeface(FontProvider.getInstance().getBoldTypeface(), Typeface.ITALIC);
    }

    public void setBoldText() {
        setTypeface(FontProvider.getInstance().getBoldTypeface());
    }

    public void setItalicText() {
        setTypeface(FontProvider.getInstance().getDefaultTypeface(), Typeface.ITALIC);
    }

    public void setNormalText() {
        setTypeface(FontProvider.getInstance().getDefaultTypeface());
    }
}
