package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.baidu.chengpian.debugtool.uitools.sak.utils.Utils;

import java.util.List;

/**
 * Outlines the view of each shown fragment and writes the fragment's class name in it.
 */
public class FragmentNameLayer extends Layer {

    public final int[] mSelfLocation = new int[2];
    public final int[] mViewLocation = new int[2];
    public final Rect mRect = new Rect();

    public FragmentNameLayer(Context context) {
        super(context);
        mTextPaint.setTextSize(11 * mDensity);
    }

    @Override
    public void onDrawLayer(Canvas canvas) {
        Activity activity = Utils.unwrapActivity(getContext());
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        getLocationOnScreen(mSelfLocation);
        drawFragments(canvas, ((FragmentActivity) activity).getSupportFragmentManager());
    }

    public void drawFragments(Canvas canvas, FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (Fragment fragment : fragments) {
            View view = fragment.getView();
            if (!fragment.isVisible() || view == null) {
                continue;
            }
            view.getLocationOnScreen(mViewLocation);
            int left = mViewLocation[0] - mSelfLocation[0];
            int top = mViewLocation[1] - mSelfLocation[1];
            mRect.set(left, top, left + view.getWidth(), top + view.getHeight());
            canvas.drawRect(mRect, mPaint);
            canvas.drawText(fragment.getClass().getSimpleName(), mRect.left + 4,
                    mRect.top + mTextPaint.getTextSize(), mTextPaint);
            drawFragments(canvas, fragment.getChildFragmentManager());
        }
    }
}
