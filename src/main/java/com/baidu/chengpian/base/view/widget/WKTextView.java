/*
 * Chooses the font from android:textStyle in the same way as the clock widget, on an AppCompat
 * text view, and also keeps a public debugToast flag tied to typeface changes. Each constructor
 * sets the flag to true and then runs init. Every style setter clears the flag before it applies
 * its font, and the single-argument setTypeface override sets it back to true once the font is
 * applied.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontProvider;

public class WKTextView extends AppCompatTextView {
    public static int[] ATTRS = new int[]{
            android.R.attr.textStyle};
    /**
     * After setBoldText or setNormalText it reads true again, because the setTypeface override
     * they call runs last.
     */
    public boolean debugToast;

    public WKTextView(Context context) {
        super(context);
        this.debugToast = true;
        init(null);
    }

    public WKTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.debugToast = true;
        init(attrs);
    }

    public WKTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.debugToast = true;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) {
            setNormalText();
            return;
        }
        try {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, ATTRS);
            if (typedArray != null) {
                // Example: textStyle="bold|italic" reads 3 and selects setBoldItalicText, while a
                // missing attribute reads 0 and selects setNormalText.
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
            // Falls back to the default typeface when reading attributes fails.
            setNormalText();
            ex.printStackTrace();
            return;
        }
    }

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

    @Override
    public void setTypeface(Typeface tf) {
        // Super runs first, so the flag turns true only after the typeface is applied; any caller
        // of this overload sets the flag, not just the style setters.
        super.setTypeface(tf);
        debugToast = true;
    }
}
