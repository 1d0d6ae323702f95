package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.debugtool.uitools.sak.utils.Utils;

/**
 * A layer that draws something for every shown view of the activity, leaving out the layer root
 * and the debug tools' own views.
 */
public abstract class ViewLayer extends Layer {

    public final int[] mSelfLocation = new int[2];
    public final int[] mViewLocation = new int[2];
    public final Rect mRect = new Rect();

    public ViewLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawLayer(Canvas canvas) {
        View root = getTargetRoot();
        if (root == null) {
            return;
        }
        getLocationOnScreen(mSelfLocation);
        traverse(canvas, root);
    }

    public void traverse(Canvas canvas, View view) {
        if (view instanceof LayerRoot || view.getVisibility() != VISIBLE || Utils.isDebugToolsUi(view)) {
            return;
        }
        view.getLocationOnScreen(mViewLocation);
        int left = mViewLocation[0] - mSelfLocation[0];
        int top = mViewLocation[1] - mSelfLocation[1];
        mRect.set(left, top, left + view.getWidth(), top + view.getHeight());
        onDrawView(canvas, view, mRect);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                traverse(canvas, group.getChildAt(i));
            }
        }
    }

    /** Draws for one view; rect is its place in this layer's coordinates. */
    public abstract void onDrawView(Canvas canvas, View view, Rect rect);

    public void drawLabel(Canvas canvas, String text, Rect rect) {
        if (text == null || text.isEmpty()) {
            return;
        }
        canvas.drawText(text, rect.left + 2, rect.top + mTextPaint.getTextSize(), mTextPaint);
    }
}
