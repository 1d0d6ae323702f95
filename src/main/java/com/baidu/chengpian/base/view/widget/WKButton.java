/*
 * Button whose font comes from the shared FontProvider, with weight and slant taken from the
 * layout's android:textStyle. Every constructor runs init after super, and init maps that one
 * attribute onto one of the four public setters. A button built in code without attributes gets
 * the normal font, and the setters can restyle it later.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.font.FontProvider;

/**
 * 支持自定义字体样式的按钮
 */
public class WKButton extends AppCompatButton {

    /**
     * This is the only entry queried, so index 0 of the returned TypedArray is textStyle.
     */
    public static int[] ATTRS = new int[]{
            android.R.attr.textStyle
    };

    public WKButton(Context context) {
        super(context);
        init(null);
    }

    public WKButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WKButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) {
            setNormalText();
        } else {
            try {
                TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
                if (a != null) {
                    // The textStyle flags are normal 0, bold 1 and italic 2, so bold|italic reads
                    // as 3; an absent attribute gives 0 and lands in default.
                    int type = a.getInt(0, 0);
                    switch (type) {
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
                            break;
                    }
                    a.recycle();
                }
            } catch (Exception e) {
                // A failure while reading attributes still leaves the default font applied.
                setNormalText();
                e.printStackTrace();
            }
        }
    }

    public void setBoldItalicText() {
        // The ITALIC flag lets TextView slant the bold font when it has no italic form.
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
