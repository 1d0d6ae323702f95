/*
 * Scales its image uniformly with a hand-set matrix so the image covers the view. The matrix holds
 * no translation, so the top-left corner stays pinned and any overflow is cut from the right or
 * the bottom. The constructor switches the scale type to MATRIX, and cropToTop recomputes the
 * scale whenever the frame is set or layout runs.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public class TopCropImageFilterView extends ImageFilterView {

    public TopCropImageFilterView(Context context) {
        this(context, null);
    }

    public TopCropImageFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopCropImageFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 设置ScaleType为MATRIX，启用手动控制缩放
        setScaleType(ScaleType.MATRIX);
    }

    public final void cropToTop() {
        Drawable drawable = getDrawable();
        // With no drawable there is nothing to scale, and the matrix is left as it is.
        if (drawable == null) {
            return;
        }

        Matrix matrix = getImageMatrix();
        int dwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int dheight = getHeight() - getPaddingTop() - getPaddingBottom();
        int vwidth = drawable.getIntrinsicWidth();
        int vheight = drawable.getIntrinsicHeight();
        // If the image is wider in proportion than the view, it is scaled to the view's height;
        // otherwise it is scaled to the view's width. Example: view 100x200, image 400x400, so
        // 80000 > 40000 and scale = 0.5, giving a 200x200 image with 100px cut off on the right.
        float scale;

        // 计算缩放比例，确保图片按比例缩放填充
        if (vwidth * dheight > vheight * dwidth) {
            scale = (float) dheight / (float) vheight;
        } else {
            scale = (float) dwidth / (float) vwidth;
        }

        // setScale replaces the whole matrix, which clears any earlier translation.
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        cropToTop();
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // This runs before the super call, so it still sees the old size; onLayout runs it again
        // with the new size.
        cropToTop();
        return super.setFrame(l, t, r, b);
    }
}
