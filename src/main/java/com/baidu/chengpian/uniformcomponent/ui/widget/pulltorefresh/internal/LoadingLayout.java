/*
 * Abstract header or footer view for a pull-to-refresh widget. The constructor inflates a layout,
 * finds the inner panel, title text and progress image, and lets the subclass add its children; it
 * then sets gravity and the three labels from the mode, and resets. Callers drive it through
 * pullToRefresh, releaseToRefresh, refreshing and reset, which set the title text and call the
 * matching subclass hook. A tip panel and the refresh panel share the space, and showTips or
 * hideTips swap which one is visible.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.ILoadingLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

@SuppressLint("ViewConstructor")
public abstract class LoadingLayout extends LinearLayout implements ILoadingLayout {

    public static final Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * Set by setLoadingDrawable when the drawable is an AnimationDrawable. While true, onPull,
     * refreshing and reset skip their subclass hooks, but pullToRefresh and releaseToRefresh still
     * call theirs.
     */
    public boolean mUseIntrinsicAnimation;

    public PullToRefreshBase.Mode mMode;
    public PullToRefreshBase.Orientation mScrollDirection;

    public RelativeLayout mInnerLayout;
    public View mRefreshTipLayout; // 下拉刷新 提示控件
    public View mRefreshLayout;
    public WKTextView mHeaderText;
    public ImageView mHeaderProgress;
    public WKTextView mRefreshTipText;
    public View mLoadingView;

    public CharSequence mPullLabel;
    public CharSequence mRefreshingLabel;
    public CharSequence mReleaseLabel;

    public ObjectAnimator animator;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection,
            TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;

        // This runs during the super constructor chain, so a subclass must return a constant
        // rather than a value kept in its own fields; zero or a negative value falls back to the
        // default layout.
        int layoutId = getLoadingLayout();
        if (layoutId <= 0) {
            layoutId = R.layout.ptr_header_loadingview;
        }

        LayoutInflater.from(context).inflate(layoutId, this);

        // The inflated layout must hold fl_inner, with the text and progress views inside it;
        // several later methods use these views without null checks.
        mInnerLayout = (RelativeLayout) findViewById(R.id.fl_inner);
        mHeaderText = (WKTextView) mInnerLayout.findViewById(R.id.pull_to_refresh_text);
        mHeaderProgress = (ImageView) mInnerLayout.findViewById(R.id.pull_to_refresh_progress);

        // Runs after the inner views are found, so the subclass can use them, but before the tip
        // views are looked up below.
        initChildView();

        mRefreshTipText = (WKTextView) findViewById(R.id.pull_to_refresh_tip_tv);
        mRefreshTipLayout = findViewById(R.id.refresh_tip_rel);
        mRefreshLayout = findViewById(R.id.refresh_rel);

        // The cast assumes fl_inner's parent is a LinearLayout, such as this view when fl_inner is
        // a direct child.
        LayoutParams params = (LayoutParams) mInnerLayout.getLayoutParams();

        // Example: PULL_FROM_END with VERTICAL docks the inner panel to the TOP and uses the
        // from-bottom labels. PULL_FROM_START or any other mode docks it to the BOTTOM, or to the
        // RIGHT when horizontal. The refreshing label is the same in both cases.
        switch (mode) {
            case PULL_FROM_END:
                params.gravity = mScrollDirection == PullToRefreshBase.Orientation.VERTICAL ? Gravity.TOP : Gravity.LEFT;
                mPullLabel = context.getString(R.string.ptr_from_bottom_pull_label);
                mRefreshingLabel = context.getString(R.string.loading);
                mReleaseLabel = context.getString(R.string.ptr_from_bottom_release_label);
                break;

            case PULL_FROM_START:
            default:
                params.gravity = mScrollDirection == PullToRefreshBase.Orientation.VERTICAL ? Gravity.BOTTOM : Gravity.RIGHT;
                mPullLabel = context.getString(R.string.ptr_pull_label);
                mRefreshingLabel = context.getString(R.string.loading);
                mReleaseLabel = context.getString(R.string.ptr_release_label);
                break;
        }

        // Shows the pull label and calls resetImpl before a subclass's own field initialisers have
        // run.
        reset();
    }

    private void setSubHeaderText(CharSequence subHeaderText) {
        // This layout shows no sub header text.
    }

    /**
     * Size along the scroll axis: width when horizontal, height otherwise; zero until the inner
     * panel has been laid out.
     */
    public final int getContentSize() {
        switch (mScrollDirection) {
            case HORIZONTAL:
                return mInnerLayout.getWidth();

            case VERTICAL:
            default:
                return mInnerLayout.getHeight();
        }
    }

    public abstract int getDefaultDrawableResId();

    /**
     * The base returns null, so the status-view steps in showTips and hideTips do nothing unless a
     * subclass overrides this.
     */
    public View getLoadStatusView() {
        return null;
    }

    public abstract int getLoadingLayout();

    /**
     * 是否显示了提示。
     */
    public boolean getTipsVisiable() {
        return mRefreshTipLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Only VISIBLE views become INVISIBLE, so a GONE view stays GONE; showInvisibleViews undoes
     * exactly this.
     */
    public void hideAllViews() {
        if (mHeaderText.getVisibility() == View.VISIBLE) {
            mHeaderText.setVisibility(View.INVISIBLE);
        }
        if (mHeaderProgress.getVisibility() == View.VISIBLE) {
            mHeaderProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏提示，显示下拉上拉控件。
     */
    public void hideTips() {
        mRefreshTipLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        if (getLoadStatusView() != null)
            getLoadStatusView().setVisibility(View.VISIBLE);
    }

    public abstract void initChildView();

    public abstract void onLoadingDrawableSet(Drawable imageDrawable);

    public final void onPull(float scaleOfLayout) {
        if (!mUseIntrinsicAnimation) {
            onPullImpl(scaleOfLayout);
        }
    }

    public abstract void onPullImpl(float scaleOfLayout);

    /**
     * Each state change first hides any tip so the refresh panel shows, then sets the title text;
     * the null check covers layouts without a title view.
     */
    public final void pullToRefresh() {
        if (mHeaderText != null) {
            hideTips();
            mHeaderText.setText(mPullLabel);
        }
        pullToRefreshImpl();
    }

    public abstract void pullToRefreshImpl();

    public final void refreshing() {
        if (mHeaderText != null) {
            hideTips();
            mHeaderText.setText(mRefreshingLabel);
        }

        if (!mUseIntrinsicAnimation) {
            refreshingImpl();
        }
    }

    public abstract void refreshingImpl();

    public final void releaseToRefresh() {
        if (mHeaderText != null) {
            hideTips();
            mHeaderText.setText(mReleaseLabel);
        }
        releaseToRefreshImpl();
    }

    public abstract void releaseToRefreshImpl();

    /**
     * Ending the animator jumps it to its final values instead of leaving it part-way.
     */
    public void reset() {
        if (mHeaderText != null) {
            mHeaderText.setText(mPullLabel);
        }

        if (null != animator) {
            animator.end();
        }

        if (!mUseIntrinsicAnimation) {
            resetImpl();
        }
    }

    public abstract void resetImpl();

    /**
     * Requires layout params to exist already, as they do once the view has been added to a
     * parent.
     */
    public final void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        requestLayout();
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        setSubHeaderText(label);
    }

    @Override
    public final void setLoadingDrawable(Drawable imageDrawable) {
        // Set Drawable
        mUseIntrinsicAnimation = (imageDrawable instanceof AnimationDrawable);
        // No view receives the drawable here; the flag is updated first so the subclass hook and
        // later state calls see the new mode.
        onLoadingDrawableSet(imageDrawable);
    }

    /**
     * The argument goes straight to setBackgroundColor, so it is read as a colour value.
     */
    public void setLoadingViewBackgroundColor(int resid) {
        if (null != mInnerLayout) {
            mInnerLayout.setBackgroundColor(resid);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    public void setRefreshingColor(int resid) {
        // No-op in this layout.
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    public void setTextTypeface(Typeface tf) {
        mHeaderText.setTypeface(tf);
    }

    public final void setWidth(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        requestLayout();
    }

    public void showFindDocLoadingTheme() {
        mInnerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mHeaderText.setTextSize(13);
    }

    public final void showInvisibleViews() {
        if (View.INVISIBLE == mHeaderText.getVisibility()) {
            mHeaderText.setVisibility(View.VISIBLE);
        }
        if (View.INVISIBLE == mHeaderProgress.getVisibility()) {
            mHeaderProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示下拉刷新的提示。
     * 
     * @param tip : 需要显示的提示文本。
     */
    public void showRefreshTip(String tip) {
        showTips();
        mRefreshTipText.setText(tip);
    }

    /**
     * 显示提示，隐藏下拉上拉控件。
     */
    public void showTips() {
        // The tip text fades from transparent to opaque over 500 ms, starting at alpha zero even
        // if the tip was already showing, while the panels swap at once.
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(mRefreshTipText, "alpha", 0f, 1f);
        alphaIn.setDuration(500);
        alphaIn.setInterpolator(new LinearInterpolator());
        alphaIn.start();

        mRefreshTipLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        if (getLoadStatusView() != null)
            getLoadStatusView().setVisibility(View.GONE);
    }

    /**
     * 以VIP配色显示。
     */
    public void showVipLoadingTheme() {
        // The null checks make this usable when the layout lacks these views;
        // showFindDocLoadingTheme applies the same change without them.
        if (null != mInnerLayout) {
            mInnerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (null != mHeaderText) {
            mHeaderText.setTextSize(13);
        }
    }
}
