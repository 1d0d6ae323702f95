/*
 * A collapsible panel that lists filter items in a vertical RecyclerView and grows or shrinks its
 * inner container with a height animation. Callers register a click listener, pass FilterItem
 * lists to setFilterItems, then call showFilterItems or hideFilterItems. Each animated show or
 * hide cancels the running animator and replaces it, since both animations write the same
 * container height. Showing measures the container at screen width and animates its height from 0
 * up to that size, then restores WRAP_CONTENT; hiding animates from the current measured height
 * down to 0, then makes the whole view GONE. Item taps are throttled, forwarded to the listener
 * and reported as a statistics event chosen by filter type.
 */
package com.baidu.datalib.search.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filter.FilterItem;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.search.adapter.WKSearchAdapter;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.presenter.WKSearchFilterPresenter;

import java.util.ArrayList;
import java.util.List;

public class WKSearchFilterItemsView extends FrameLayout {
    private ConstraintLayout container;
    private RecyclerView recyclerView;
    private WKSearchAdapter adapter;
    private WKSearchFilterPresenter.OnFilterItemClickListener itemClickListener;
    /**
     * Shared by show and hide; only the most recently started animation is kept here, so it is the
     * only one a later call can cancel.
     */
    private ValueAnimator animator;

    public WKSearchFilterItemsView(@NonNull Context context) {
        this(context, null);
    }

    public WKSearchFilterItemsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKSearchFilterItemsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Wraps each FilterItem in an entity built with the fixed value 10, keeping the input order;
     * an empty list yields an empty result.
     */
    private List<WKSearchItemEntity> toItemEntities(@NonNull List<FilterItem> filterItems) {
        List<WKSearchItemEntity> itemEntities = new ArrayList<>();
        if (filterItems.size() > 0) {
            for (FilterItem item : filterItems) {
                itemEntities.add(new WKSearchItemEntity(10, item));
            }
        }
        return itemEntities;
    }

    private void initViews(@NonNull Context context) {
        // Inflates with this view as the parent, so the lookups below find the layout's children;
        // container and recyclerView must exist before any show or hide call.
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_search_filter_items, this);
        container = findViewById(R.id.cl_container);
        recyclerView = findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WKSearchAdapter(context, false);
        adapter.setOnItemClickListener(new ItemClickListener());
        recyclerView.setAdapter(adapter);
    }

    public void setOnFilterItemClickListener(@NonNull WKSearchFilterPresenter.OnFilterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFilterItems(@NonNull List<FilterItem> filterItems) {
        if (adapter != null) {
            adapter.setData(toItemEntities(filterItems));
            // The list is replaced wholesale, so the whole adapter is refreshed rather than
            // individual rows.
            adapter.notifyDataSetChanged();
        }
    }

    public void showFilterItems(boolean anim) {
        if (anim) {
            if (animator != null) {
                // Cancelling a hide still fires its end callback, which sets GONE; setting VISIBLE
                // after the cancel keeps that callback from hiding the view again.
                animator.cancel();
            }
            setVisibility(View.VISIBLE);
            // Exact screen width with unspecified height makes the container report its full
            // content height even while collapsed or GONE; for example, content 480px tall gives
            // an animation from 0 to 480.
            int wrapContentWidthSpec = MeasureSpec.makeMeasureSpec(DensityUtils2.getScreenWidth(getContext()), MeasureSpec.EXACTLY);
            int wrapContentHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            container.measure(wrapContentWidthSpec, wrapContentHeightSpec);
            int measuredHeight = container.getMeasuredHeight();
            // Collapses the container before the first frame so it does not flash at full height;
            // the first update applies this via setLayoutParams.
            container.getLayoutParams().height = 1;
            animator = ValueAnimator.ofInt(0, measuredHeight);
            animator.addUpdateListener(new ShowUpdateListener());
            animator.addListener(new ShowAnimatorListener());
            animator.setDuration(300);
            animator.setTarget(container);
            animator.start();
        } else {
            setVisibility(View.VISIBLE);
            // Resets a height left at 0 by an earlier animated hide.
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public void hideFilterItems(boolean anim) {
        if (anim) {
            if (animator != null) {
                animator.cancel();
            }
            // Starts from the height of the last layout pass, so hiding partway through a show
            // collapses from wherever the container has reached.
            animator = ValueAnimator.ofInt(container.getMeasuredHeight(), 0);
            animator.addUpdateListener(new HideUpdateListener());
            animator.addListener(new HideAnimatorListener());
            animator.setDuration(300);
            animator.setTarget(container);
            animator.start();
        } else {
            // Only visibility changes; the container's height is left as it was.
            setVisibility(GONE);
        }
    }

    private class ItemClickListener implements WKSearchAdapter.OnItemClickListener {
        @Override
        public void onItemClick(int position, WKSearchItemEntity item) {
            // Rapid repeated taps are ignored entirely, including the statistics event.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            if (itemClickListener != null) {
                // The cast holds because every entity built in toItemEntities carries a
                // FilterItem.
                itemClickListener.onFilterItemClick((FilterItem) item.getData());
            }
            // 统计
            FilterItem filterItem = (FilterItem) item.getData();
            // Filter types 0, 1 and 2 each send their own event id with the label as the type
            // value; any other type sends nothing.
            switch (filterItem.filterType) {
                case 0:
                    BdStatisticsService.getInstance().sendEvent("8085", "act_id", "8085", "type", filterItem.label);
                    break;
                case 1:
                    BdStatisticsService.getInstance().sendEvent("8087", "act_id", "8087", "type", filterItem.label);
                    break;
                case 2:
                    BdStatisticsService.getInstance().sendEvent("8089", "act_id", "8089", "type", filterItem.label);
                    break;
            }
        }
    }

    private class ShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Each frame's animated int becomes the height, and setLayoutParams requests a new
            // layout so the change shows.
            params.height = (int) animation.getAnimatedValue();
            container.setLayoutParams(params);
        }
    }

    private class ShowAnimatorListener implements ValueAnimator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Returning to WRAP_CONTENT lets the container follow later content changes; this also
            // runs when a show is cancelled, so a following hide starts from a full height.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(params);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private class HideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            container.setLayoutParams(params);
        }
    }

    private class HideAnimatorListener implements ValueAnimator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Visibility changes only here, when the collapse reaches 0 or is cancelled.
            setVisibility(GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
