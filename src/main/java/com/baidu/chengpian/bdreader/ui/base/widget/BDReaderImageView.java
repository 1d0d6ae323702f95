/*
 * An image view that a reader screen places at an absolute position and that reports taps landing
 * on it. Each constructor applies FIT_XY scaling, and loadResid switches to FIT_START once a
 * resource image is set. onTap accepts a tap only when the point is inside the view and either the
 * view's screenIndex matches ReaderState.currentScreenIndex or the page transition is vertical.
 * setPosition moves the view and, under the black page background, also gives it a white backing.
 */
package com.baidu.chengpian.bdreader.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.bdreader.ui.TapHitHelper;
import com.baidu.chengpian.bdreader.ui.listener.BDReaderTapListener;
import com.baidu.chengpian.reader.R;

import readertheme.BackgroundColorProvider;
import state.ReaderState;

public class BDReaderImageView extends AppCompatImageView implements BDReaderTapListener {
    /**
     * Compared with ReaderState.currentScreenIndex in onTap, so taps on images of other screens
     * are refused in horizontal paging.
     */
    public int screenIndex;

    public BDReaderImageView(Context context) {
        super(context);
        init();
    }

    public BDReaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BDReaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void loadResid(int resid) {
        setImageResource(resid);
        // Set after the image so resource images keep their aspect ratio and align to the start
        // edge instead of being stretched by the FIT_XY default.
        setScaleType(ImageView.ScaleType.FIT_START);
    }

    @Override
    public boolean onTap(MotionEvent e) {
        if (TapHitHelper.isPointInView(e.getX(), e.getY(), this)) {
            BookStatusEntity status = ReaderState.bookStatus;
            // A null status counts as vertical, so the screen check is skipped; for example
            // screenIndex 2 with currentScreenIndex 3 still returns true in vertical mode.
            boolean isVertical = status == null || status.mPageTransState == TransformerEffect.VERTICAL;
            if (ReaderState.currentScreenIndex == screenIndex || isVertical) {
                return true;
            }
        }
        return false;
    }

    public int getScreenIndex() {
        return screenIndex;
    }

    public void setImageSize(int width, int height) {
        // Replaces any existing params with plain ViewGroup.LayoutParams, so margins or
        // parent-specific settings are dropped.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setPosition(int x, int y) {
        setX(x);
        setY(y);
        // Compares resource ids, not colors; this runs on every reposition.
        if (BackgroundColorProvider.getBackgroundColor() == R.color.reader_page_background_black) {
            setBackgroundColor(getResources().getColor(R.color.reader_white));
        }
    }

    public void setScreenIndex(int screenIndex) {
        this.screenIndex = screenIndex;
    }
}
