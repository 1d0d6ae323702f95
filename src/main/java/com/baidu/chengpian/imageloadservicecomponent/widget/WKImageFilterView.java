package com.baidu.chengpian.imageloadservicecomponent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

/**
 * A WKImageView that dims its picture while it is pressed, as feedback on clickable images.
 */
public class WKImageFilterView extends WKImageView {
    private static final int PRESSED_FILTER = Color.argb(0x33, 0, 0, 0);

    public WKImageFilterView(Context context) {
        super(context);
    }

    public WKImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WKImageFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed && isClickable()) {
            setColorFilter(PRESSED_FILTER, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
