/*
 * EditText that swaps its typeface for fonts from FontProvider, chosen from the android textStyle
 * attribute when it is built and later through four public setters for default, bold, italic and
 * bold-italic. Each setter clears debugToast before it applies a typeface, and the
 * setTypeface(Typeface) override sets it back to true afterwards.
 */
package com.baidu.chengpian.base.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.font.FontProvider;

@SuppressLint("AppCompatCustomView")
public class WKEditText extends EditText {

    /**
     * Starts true. It is false only while one of the set...Text methods is inside its typeface
     * call, and true again once setTypeface(Typeface) finishes.
     */
    public boolean debugToast = true;

    public WKEditText(Context context) {
        super(context);
        init(null);
    }

    public WKEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WKEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    /**
     * Holds only textStyle, so index 0 of the TypedArray read in init is that attribute.
     */
    public static int[] ATTRS = new int[]{android.R.attr.textStyle};
    /**
     * With no attributes, as from the one-argument constructor, the default font is used.
     * Otherwise textStyle is read with a fallback of 0, which is Typeface.NORMAL, so a missing or
     * plain style takes the default branch. For example bold|italic reads as 3,
     * Typeface.BOLD_ITALIC. Any exception while reading also falls back to the default font.
     */
    private void init(AttributeSet attributeSet) {
        if (attributeSet == null) {
            setNormalText();
        } else {
            try {
                TypedArray textStyleArr = getContext().obtainStyledAttributes(attributeSet, ATTRS);
                if (textStyleArr != null) {
                    int type = textStyleArr.getInt(0, 0);
                    switch (type) {
                        case Typeface.BOLD:
                            setBoldText();
                            break;
                        case Typeface.ITALIC:
                            setItalicText();
                            break;
                        case Typeface.BOLD_ITALIC:
                            setBoldItalicText();
                            break;
                        default:
                            setNormalText();
                            break;
                    }
                    textStyleArr.recycle();
                }
            } catch (Exception e) {
                setNormalText();
                e.printStackTrace();
            }
        }
    }

    /**
     * The base is already the bold face, so only ITALIC is passed as the extra style.
     */
    public void setBoldItalicText() {
        debugToast = false;
        setTypeface(FontProvider.getInstance().getBoldTypeface(), Typeface.ITALIC);
    }

    public void setBoldText() {
        debugToast = false;
        setTypeface(FontProvider.getInstance().getBoldTypeface());
    }

    public void setItalicText() {
        debugToast = false;
        setTypeface(FontProvider.getInstance().getDefaultTypeface(), Typeface.ITALIC);
    }

    public void setNormalText() {
        debugToast = false;
        setTypeface(FontProvider.getInstance().getDefaultTypeface());
    }

    /**
     * Sets debugToast to true after every single-argument typeface change, including the ones made
     * by the setters above.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        debugToast = true;
    }
}
