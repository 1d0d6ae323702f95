/*
 * A ScrollView whose measured height is capped by maxHeight. maxHeight is read from the
 * MaxHeightScrollView styleable and falls back to defaultHeight when the attribute is absent. Only
 * the constructors that take attributes, running outside edit mode, read it. Otherwise it stays 0
 * unless it is assigned directly.
 */
package com.baidu.chengpian.base.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.baidu.chengpian.uniformcomponent.R;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Limit in pixels; onMeasure applies it as the AT_MOST size.
     */
    public int maxHeight;

    /**
     * Raw pixels, not dp, because getDimensionPixelSize returns the fallback as given.
     */
    public int defaultHeight = 200;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped in the layout editor, so a preview keeps maxHeight at 0.
        if (!this.isInEditMode()) {
            this.init(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!this.isInEditMode()) {
            this.init(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!this.isInEditMode()) {
            this.init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

            this.maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultHeight);

            // The TypedArray must not be used after it is recycled, so the one value is read
            // first.
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cap the height at maxHeight regardless of what the parent offers.
        final int hSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);

        // AT_MOST lets short content stay short. With maxHeight 200, ignoring padding, 120px of
        // content measures 120, while 500px of content measures 200 and the rest scrolls.
        super.onMeasure(widthMeasureSpec, hSpec);
    }
}
