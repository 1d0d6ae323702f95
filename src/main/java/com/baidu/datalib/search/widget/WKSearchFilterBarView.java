/*
 * Draws a bar of three filter tabs (time, format, position) and tracks which tab's dropdown is
 * open. Tab taps go through FilterTabClickListener, which switches or toggles the open tab. Option
 * picks reported by the presenter go through FilterItemClickListener and collapse the bar. Both
 * paths end in setCollapsed, which redraws all tabs from the presenter's selections.
 * setFilterPresenter must be called first, or taps and redraws do nothing.
 */
package com.baidu.datalib.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import filter.FilterItem;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.datalib.R;
import com.baidu.datalib.search.presenter.WKSearchFilterPresenter;

public class WKSearchFilterBarView extends FrameLayout implements EventHandler {
    public WKTextView timeView;

    public WKTextView formatView;

    public WKTextView positionView;

    public WKSearchFilterPresenter presenter;

    /**
     * Holds the last tab tapped or option picked, and its filterType decides which tab is drawn
     * open. While it is null, setCollapsed changes only the flag and does not redraw.
     */
    public FilterItem previousSelectedItem;

    /**
     * False means the dropdown for previousSelectedItem's tab is open. It starts false.
     */
    public boolean collapsed;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews attaches it to the tabs.
     */
    public OnClickListener clickListener = new FilterTabClickListener(this);

    public WKSearchFilterBarView(@NonNull Context context) {
        this(context, null);
    }

    public WKSearchFilterBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKSearchFilterBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * These static helpers let the tab and item listeners reach the presenter and the private
     * state-changing methods.
     */
    public static WKSearchFilterPresenter getPresenter(WKSearchFilterBarView view) {
        return view.presenter;
    }

    public static void setPreviousItem(WKSearchFilterBarView view, FilterItem item) {
        view.previousSelectedItem = item;
    }

    public static void collapseView(WKSearchFilterBarView view, boolean collapsed) {
        view.setCollapsed(collapsed);
    }

    public static void applyPreviousSelectedFilterItem(WKSearchFilterBarView view, FilterItem item) {
        view.setPreviousSelectedFilterItem(item);
    }

    private void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_search_filter_bar, this);
        timeView = findViewById(R.id.wtv_filter_time);
        formatView = findViewById(R.id.wtv_filter_format);
        positionView = findViewById(R.id.wtv_filter_position);
        timeView.setOnClickListener(clickListener);
        formatView.setOnClickListener(clickListener);
        positionView.setOnClickListener(clickListener);
    }

    private void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        if (null != previousSelectedItem) {
            refreshFilterViews(previousSelectedItem);
        }
    }

    /**
     * Tapping the tab that is already current flips the state. For example, the time tab (type 0)
     * tapped twice opens and then closes its dropdown, because the first tap finds no previous
     * item and opens it. Tapping a different tab always opens the new one.
     */
    private void setPreviousSelectedFilterItem(FilterItem item) {
        if (null != previousSelectedItem && previousSelectedItem.filterType == item.filterType) {
            previousSelectedItem = item;
            setCollapsed(!collapsed);
        } else {
            previousSelectedItem = item;
            setCollapsed(false);
        }
    }

    /**
     * Redraws each tab in two passes. The first pass styles it as selected or plain from the
     * presenter's choice. The second, if the bar is open and item's filterType matches the tab (0
     * time, 1 format, 2 position), gives it the highlight and an up arrow.
     */
    public final void refreshFilterViews(@NonNull FilterItem item) {
        if (null == presenter) {
            return;
        }
        FilterItem timeItem = presenter.getSelectedTime();
        // A value of "0" is drawn as plain even when isSelected is true.
        if (timeItem.isSelected && !"0".equals(timeItem.value)) {
            timeView.setBoldText();
            timeView.setTextColor(Color.parseColor("#03B668"));
            timeView.setText(timeItem.label);
            timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_green_arrow_down, 0);
        } else {
            timeView.setNormalText();
            timeView.setTextColor(Color.parseColor("#1E1F24"));
            timeView.setText(timeItem.label);
            timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_arrow_down, 0);
        }
        // This overrides the plain style. For example, collapsed false with filterType 0 shows the
        // time tab highlighted with an up arrow even if no time option is chosen.
        if (!collapsed && item.filterType == 0) {
            timeView.setBoldText();
            timeView.setTextColor(Color.parseColor("#03B668"));
            timeView.setText(timeItem.label);
            timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_green_arrow_up, 0);
        }

        FilterItem formatItem = presenter.getSelectedFormat();
        if (formatItem.isSelected && !"0".equals(formatItem.value)) {
            formatView.setBoldText();
            formatView.setTextColor(Color.parseColor("#03B668"));
            formatView.setText(formatItem.label);
            formatView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_green_arrow_down, 0);
        } else {
            formatView.setNormalText();
            formatView.setTextColor(Color.parseColor("#1E1F24"));
            formatView.setText(formatItem.label);
            formatView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_arrow_down, 0);
        }
        if (!collapsed && item.filterType == 1) {
            formatView.setBoldText();
            formatView.setTextColor(Color.parseColor("#03B668"));
            formatView.setText(formatItem.label);
            formatView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_green_arrow_up, 0);
        }

        FilterItem positionItem = presenter.getSelectedPosition();
        if (positionItem.isSelected && !"0".equals(positionItem.value)) {
            positionView.setBoldText();
            positionView.setTextColor(Color.parseColor("#03B668"));
            positionView.setText(positionItem.label);
            positionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_green_arrow_down, 0);
        } else {
            positionView.setNormalText();
            positionView.setTextColor(Color.parseColor("#1E1F24"));
            positionView.setText(positionItem.label);
            positionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_arrow_down, 0);
        }
        if (!collapsed && item.filterType == 2) {
            positionView.setBoldText();
            positionView.setTextColor(Color.parseColor("#03B668"));
            positionView.setText(positionItem.label);
            positionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_green_arrow_up, 0);
        }
    }

    // Event types 255 and 256 collapse the filter bar
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal on detach, so events reach this view only while it
        // is attached.
        EventDispatcher.getInstance().addEventHandler(255, this);
        EventDispatcher.getInstance().addEventHandler(256, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(255, this);
        EventDispatcher.getInstance().removeEventHandler(256, this);
    }

    @Override
    public void onEvent(Event event) {
        // Other event types are ignored. A collapse here redraws only once previousSelectedItem is
        // set.
        if (event.getType() == 255
                || event.getType() == 256) {
            setCollapsed(true);
        }
    }

    public void setFilterPresenter(@NonNull WKSearchFilterPresenter presenter) {
        this.presenter = presenter;
        // The listener registered here makes each option pick reported by the presenter collapse
        // this bar.
        this.presenter.addFilterItemClickListener(new FilterItemClickListener(this));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && null != presenter) {
            // The selected time item is passed as the open-tab key. The time tab therefore gets
            // the up arrow only if that item's filterType is 0 and the bar is not collapsed.
            refreshFilterViews(presenter.getSelectedTime());
        }
    }
}
