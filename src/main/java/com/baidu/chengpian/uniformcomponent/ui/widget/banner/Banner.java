package com.baidu.chengpian.uniformcomponent.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.chengpian.uniformcomponent.ui.widget.banner.adapter.BannerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.indicator.CustomCircleIndicator;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnBannerListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of pages from a BannerAdapter: turns to the next page every few seconds, loops past
 * the last page back to the first, stops while touched, and follows the start and stop of a
 * lifecycle when one is given.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout
        implements LifecycleEventObserver {

    public static final long DEFAULT_LOOP_TIME = 3000;

    public final ViewPager2 mViewPager2;
    public BA mAdapter;
    public CustomCircleIndicator mIndicator;
    public boolean mIndicatorAttached;
    public OnBannerListener<T> mOnBannerListener;
    public final List<OnPageChangeListener> mPageChangeListeners = new ArrayList<>();
    public boolean mIsAutoLoop = true;
    public boolean mIsInfiniteLoop = true;
    public long mLoopTime = DEFAULT_LOOP_TIME;
    public int mLastRealPosition = -1;
    public boolean mLooping;
    public LifecycleOwner mLifecycleOwner;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (mIsAutoLoop && mAdapter != null && mAdapter.getRealCount() > 1) {
                int count = mAdapter.getItemCount();
                int next = (mViewPager2.getCurrentItem() + 1) % count;
                mViewPager2.setCurrentItem(next, next != 0);
                postDelayed(this, mLoopTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager2.setOffscreenPageLimit(1);
        mViewPager2.registerOnPageChangeCallback(new PageCallback());
        addView(mViewPager2);
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public BA getAdapter() {
        return mAdapter;
    }

    public int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    /**
     * The position in the item list of the page on show.
     */
    public int getCurrentItem() {
        return mAdapter == null ? 0 : mAdapter.getRealPosition(mViewPager2.getCurrentItem());
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        stop();
        mAdapter = adapter;
        mLastRealPosition = -1;
        if (adapter != null) {
            adapter.setIncreaseCount(mIsInfiniteLoop);
            if (mOnBannerListener != null) {
                adapter.setOnBannerListener(mOnBannerListener);
            }
        }
        mViewPager2.setAdapter(adapter);
        int start = adapter != null && adapter.isLooping() ? 1 : 0;
        mViewPager2.setCurrentItem(start, false);
        updateIndicator();
        start();
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner<T, BA> addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null) {
            mPageChangeListeners.add(listener);
        }
        return this;
    }

    /**
     * With attachToBanner the indicator is placed over the bottom of the banner; otherwise it
     * stays where the layout put it and only gets the page changes.
     */
    public Banner<T, BA> setIndicator(CustomCircleIndicator indicator, boolean attachToBanner) {
        if (mIndicator != null && mIndicatorAttached && mIndicator != indicator) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        mIndicatorAttached = attachToBanner;
        if (indicator != null && attachToBanner && indicator.getParent() == null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            int margin = (int) (8 * getResources().getDisplayMetrics().density);
            params.bottomMargin = margin;
            addView(indicator, params);
        }
        updateIndicator();
        return this;
    }

    public Banner<T, BA> setLoopTime(long loopTime) {
        mLoopTime = loopTime;
        return this;
    }

    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        mIsAutoLoop = autoLoop;
        return this;
    }

    public Banner<T, BA> setInfiniteLoop(boolean infiniteLoop) {
        mIsInfiniteLoop = infiniteLoop;
        return this;
    }

    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        if (owner != null && owner != mLifecycleOwner) {
            if (mLifecycleOwner != null) {
                mLifecycleOwner.getLifecycle().removeObserver(this);
            }
            mLifecycleOwner = owner;
            owner.getLifecycle().addObserver(this);
        }
        return this;
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.onPageChanged(getRealCount(), getCurrentItem());
        }
    }

    public Banner<T, BA> start() {
        stop();
        if (mIsAutoLoop && getRealCount() > 1) {
            mLooping = true;
            postDelayed(mLoopTask, mLoopTime);
        }
        return this;
    }

    public Banner<T, BA> stop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
        return this;
    }

    public void destroy() {
        stop();
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
            mLifecycleOwner = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            start();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsAutoLoop) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stop();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                start();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * Maps pager positions to item positions, and at rest moves silently from the copy pages at
     * either end to the pages they copy.
     */
    private class PageCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mAdapter == null) {
                return;
            }
            int real = mAdapter.getRealPosition(position);
            for (OnPageChangeListener listener : mPageChangeListeners) {
                listener.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mAdapter == null) {
                return;
            }
            int real = mAdapter.getRealPosition(position);
            if (real == mLastRealPosition) {
                return;
            }
            mLastRealPosition = real;
            if (mIndicator != null) {
                mIndicator.onPageSelected(real);
            }
            for (OnPageChangeListener listener : mPageChangeListeners) {
                listener.onPageSelected(real);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mAdapter != null && mAdapter.isLooping()
                    && (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_DRAGGING)) {
                int current = mViewPager2.getCurrentItem();
                int count = mAdapter.getRealCount();
                if (current == 0) {
                    mViewPager2.setCurrentItem(count, false);
                } else if (current == count + 1) {
                    mViewPager2.setCurrentItem(1, false);
                }
            }
            for (OnPageChangeListener listener : mPageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }
}
