/*
 * Shows a panel of filter options over a semi-transparent cover, and hides it again. The cover
 * fades between alpha 0 and 0.5 over 300 ms. A presenter drives it: a filter-bar click loads that
 * type's options, and 10 ms later the panel is shown, hidden or switched depending on mHide and
 * mSelectedFilter. An option click goes to the presenter, whose item listeners then hide the
 * panel. A tap on the cover hides the panel and sends event 255, and event 256, received while
 * attached, hides it at once.
 */
package com.baidu.datalib.search.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import filter.FilterItem;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.datalib.R;
import com.baidu.datalib.search.presenter.WKSearchFilterPresenter;

import app.util5.TaskExecutor2;

import java.util.List;

public class WKSearchFilterContainerView extends FrameLayout implements EventHandler {
    private WKSearchFilterItemsView mWKSearchFilterItemsView;
    private View mCoverView;
    /**
     * Set false as soon as a show begins, but set true only when a hide completes, so it stays
     * false while a hide animation is still running.
     */
    private boolean mHide = true;

    /**
     * Holds the latest show or hide animator, so a new show or hide can cancel it first.
     */
    private ValueAnimator mValueAnimator;

    private WKSearchFilterPresenter mPresenter;

    /**
     * Holds the last filter-bar item handled, so that a second tap on the same filterType closes
     * the panel instead of reopening it.
     */
    private FilterItem mSelectedFilter;

    public WKSearchFilterContainerView(@NonNull Context context) {
        this(context, null);
    }

    public WKSearchFilterContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKSearchFilterContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_search_filter_container, this);
        mCoverView =  findViewById(R.id.v_cover);
        mCoverView.setOnClickListener(new CoverClickListener(this));
        mWKSearchFilterItemsView = findViewById(R.id.v_filter_items);
        // Option clicks are only forwarded to the presenter here; hiding happens through the
        // FilterItemHideListener registered in setFilterPresenter.
        mWKSearchFilterItemsView.setOnFilterItemClickListener(new FilterItemClickListener(this));
    }

    public void hideFilterView(boolean animation) {
        mWKSearchFilterItemsView.hideFilterItems(animation);
        animateHide(animation);
    }

    private static class CoverClickListener implements View.OnClickListener {
        private final WKSearchFilterContainerView containerView;

        CoverClickListener(WKSearchFilterContainerView view) {
            this.containerView = view;
        }

        @Override
        public void onClick(View v) {
            containerView.hideFilterView(true);

            EventDispatcher.getInstance().sendEvent(new Event(255, ""));
        }
    }

    private static class FilterItemClickListener implements WKSearchFilterPresenter.OnFilterItemClickListener {
        final private WKSearchFilterContainerView containerView;

        public FilterItemClickListener(WKSearchFilterContainerView containerView) {
            this.containerView = containerView;
        }

        @Override
        public void onFilterItemClick(@NonNull FilterItem filterItem) {

            // Until setFilterPresenter is called, option clicks are dropped. selectFilter is
            // called before notifyFilterItemClick, so listeners such as FilterItemHideListener run
            // after the selection call.
            if (containerView.mPresenter != null) {
                containerView.mPresenter.selectFilter(filterItem);
                containerView.mPresenter.notifyFilterItemClick(filterItem);
            }
        }
    }

    private void animateHide(boolean animation) {
        if (animation) {
            // A running animator is cancelled before the new hide starts, so two animators never
            // drive the cover alpha at once.
            if (mValueAnimator != null && mValueAnimator.isRunning()) {
                mValueAnimator.cancel();
            }
            // The fade always starts at 0.5, whatever alpha the cover has at that moment.
            ValueAnimator hideAnimator = ValueAnimator.ofFloat(0.5f, 0);
            hideAnimator.setDuration(300);
            hideAnimator.addUpdateListener(new HideAlphaListener(this));
            // Only the hide animator gets an end listener, and visibility becomes GONE only there.
            // Until the fade finishes, the cover stays visible and clickable.
            hideAnimator.addListener(new HideAnimatorListener(this));
            mValueAnimator = hideAnimator;
            mValueAnimator.setTarget(mCoverView);
            mValueAnimator.start();
        } else {
            // Without animation everything is hidden at once and alpha is reset, so a later
            // animated show starts from a known state.
            mHide = true;
            setVisibility(GONE);
            mCoverView.setVisibility(GONE);
            mCoverView.setAlpha(0f);
        }
    }

    private void animateShow(boolean animation) {
        if (animation) {
            // On Android, cancel also fires onAnimationEnd. Cancelling a running hide therefore
            // sets everything GONE before the lines below make it visible again, and that order is
            // what keeps the show from being undone.
            if (mValueAnimator != null) {
                mValueAnimator.cancel();
            }
            mHide = false;
            setVisibility(View.VISIBLE);
            mCoverView.setVisibility(VISIBLE);
            // Alpha is reset to 0 so the fade begins where the 0 to 0.5 animator starts.
            mCoverView.setAlpha(0f);
            ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 0.5f);
            showAnimator.setDuration(300);
            showAnimator.addUpdateListener(new ShowAlphaListener(this));
            mValueAnimator = showAnimator;
            // No end listener is added; the cover simply stays at the final value of 0.5.
            mValueAnimator.start();
        } else {
            mHide = false;
            mCoverView.setAlpha(0.5f);
            mCoverView.setVisibility(VISIBLE);
            setVisibility(View.VISIBLE);
        }
    }

    private static class ShowAlphaListener implements ValueAnimator.AnimatorUpdateListener {
        final private WKSearchFilterContainerView containerView;

        public ShowAlphaListener(@NonNull WKSearchFilterContainerView containerView) {
            this.containerView = containerView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                // For an ofFloat animator the animated value is a Float; the catch keeps a failed
                // cast or update from escaping the animation callback.
                float alphaValue = (float) animation.getAnimatedValue();
                containerView.mCoverView.setAlpha(alphaValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class HideAlphaListener implements ValueAnimator.AnimatorUpdateListener{
        final private WKSearchFilterContainerView containerView;

        public HideAlphaListener(@NonNull WKSearchFilterContainerView containerView) {
            this.containerView = containerView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                float alphaValue = (float) animation.getAnimatedValue();
                containerView.mCoverView.setAlpha(alphaValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class HideAnimatorListener implements Animator.AnimatorListener {
        final private WKSearchFilterContainerView containerView;

        public HideAnimatorListener(@NonNull WKSearchFilterContainerView containerView) {
            this.containerView = containerView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // do nothing
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Runs at the natural end of a hide, and also after cancel, because Android calls
            // onAnimationEnd after onAnimationCancel.
            containerView.mHide = true;
            containerView.mCoverView.setVisibility(GONE);
            containerView.setVisibility(GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // do nothing
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // do nothing
        }
    }

    public void showFilterView(boolean animation) {
        if (animation) {
            // The cover is VISIBLE either while the panel is open or while a hide is still fading,
            // since it turns GONE only when the hide ends.
            if (mCoverView.getVisibility() == VISIBLE) {
                // 如果显示中，先不带动画隐藏展开的面板，再异步延时展示新面板
                mWKSearchFilterItemsView.hideFilterItems(false);
                // The cover is left as it is, and the panel is reopened with animation 10 ms later
                // on the items view's queue.
                mWKSearchFilterItemsView.postDelayed(new ShowFilterItemsRunnable(this), 10);
            } else {
                animateShow(true);
                mWKSearchFilterItemsView.showFilterItems(true);
            }
        } else {
            animateShow(false);
            mWKSearchFilterItemsView.showFilterItems(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so the dispatcher references this view only while it is
        // in a window.
        EventDispatcher.getInstance().addEventHandler(256, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(256, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 256) {
            hideFilterView(false);
        }
    }

    public void setFilterPresenter(@NonNull  WKSearchFilterPresenter presenter) {
        mPresenter = presenter;
        // Each call adds a further pair of listeners to the presenter; the view does not remove
        // them.
        mPresenter.addFilterBarClickListener(new FilterBarClickListener(this));
        mPresenter.addFilterItemClickListener(new FilterItemHideListener(this));
    }

    private static class FilterItemHideListener implements WKSearchFilterPresenter.OnFilterItemClickListener {

        final private WKSearchFilterContainerView containerView;

        public FilterItemHideListener(WKSearchFilterContainerView containerView) {
            this.containerView = containerView;
        }

        @Override
        public void onFilterItemClick(@NonNull FilterItem filterItem) {
            containerView.hideFilterView(true);
        }
    }

    private static class FilterBarClickListener implements WKSearchFilterPresenter.OnFilterBarClickListener {

        final private WKSearchFilterContainerView containerView;

        public FilterBarClickListener(WKSearchFilterContainerView containerView) {
            this.containerView = containerView;
        }

        @Override
        public void onFilterBarClick(@NonNull FilterItem filterItem) {
            // The option list is swapped right away, and the show or hide decision comes 10 ms
            // later through TaskExecutor2.postDelayed.
            containerView.applyFilter(filterItem);
            TaskExecutor2.postDelayed(new DelayedUpdateTask(this, filterItem), 10);
        }
    }

    private static class ShowFilterItemsRunnable implements Runnable {

        final private WKSearchFilterContainerView containerView;

        ShowFilterItemsRunnable(WKSearchFilterContainerView containerView) {
            this.containerView = containerView;
        }

        @Override
        public void run() {
            containerView.mWKSearchFilterItemsView.showFilterItems(true);
        }
    }

    private static class DelayedUpdateTask implements Runnable {

        private final FilterBarClickListener listener;
        private final FilterItem filterItem;

        public DelayedUpdateTask(FilterBarClickListener listener, FilterItem filterItem) {
            this.listener = listener;
            this.filterItem = filterItem;
        }

        @Override
        public void run() {
            // Example: tapping type A while hidden shows the panel and records A. Tapping A again
            // finds the same filterType and hides. Tapping B while open shows the options already
            // loaded for B and records B.
            if (listener.containerView.mHide) {
                listener.containerView.showFilterView(true);
            } else {
                if (listener.containerView.mSelectedFilter != null
                        && listener.containerView.mSelectedFilter.filterType == filterItem.filterType) {
                    listener.containerView.hideFilterView(true);
                } else {
                    // If the hide animator is still running (mHide remains false during the fade),
                    // tapping a different type turns it back into an animated show.
                    ValueAnimator animator = listener.containerView.mValueAnimator;
                    // Only the hide animator carries an AnimatorListener; a running one is replaced by a show.
                    if (animator != null && animator.isRunning() && animator.getListeners() != null) {
                        listener.containerView.animateShow(true);
                    }
                    listener.containerView.mWKSearchFilterItemsView.showFilterItems(true);
                }
            }
            // The item is recorded in every branch, including after a hide, so the next tap is
            // compared with this one.
            listener.containerView.mSelectedFilter = filterItem;
        }
    }

    private void applyFilter(@NonNull FilterItem filterItem) {
        // mPresenter must already be set by setFilterPresenter. A null list leaves the previous
        // options on screen.
        List<FilterItem> filterItems = mPresenter.getFilterList(filterItem.filterType);
        if (filterItems != null) {
            mWKSearchFilterItemsView.setFilterItems(filterItems);
        }
    }
}
