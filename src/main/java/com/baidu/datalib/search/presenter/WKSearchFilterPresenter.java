/*
 * Keeps three filter option lists (time, format and position) built from string array resources,
 * and tracks the selected item in each. It also forwards bar and item clicks to registered
 * listeners. The constructor loads the lists and then calls resetSelection, so each selection
 * starts at index 0. That order matters because resetSelection reads element 0 of each list.
 * selectFilter and getFilterList share the type codes 0 for time, 1 for format and 2 for position,
 * which match the filterType given to each loaded item.
 */
package com.baidu.datalib.search.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import filter.FilterItem;

import com.baidu.datalib.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WKSearchFilterPresenter {
    /** 数据时间筛选条件 */
    public List<FilterItem> timeFilters;
    /** 数据格式筛选条件 */
    public List<FilterItem> formatFilters;
    /** 数据位置筛选条件 */
    public List<FilterItem> positionFilters;
    /** 选中的时间 */
    public FilterItem selectedTimeFilter;
    /** 选中的格式 */
    public FilterItem selectedFormatFilter;
    /** 选中的位置 */
    public FilterItem selectedPositionFilter;

    /** context */
    public Context context;

    /** 筛选条件bar被点击事件监听 */
    public List<OnFilterBarClickListener> barClickListeners;
    /** 筛选条件内的筛选项被点击事件监听 */
    public List<OnFilterItemClickListener> itemClickListeners;

    /**
     * 构造器
     *
     * @param context context
     */
    public WKSearchFilterPresenter(@NonNull Context context) {
        // The lists must exist before loadFilterOptions, because the load methods only append to
        // them.
        timeFilters = new ArrayList<>();
        formatFilters = new ArrayList<>();
        positionFilters = new ArrayList<>();
        barClickListeners = new ArrayList<>();
        itemClickListeners = new ArrayList<>();
        this.context = context;

        // This must run before resetSelection, which calls get(0) on every list. A list left empty
        // by a failed load makes the constructor throw IndexOutOfBoundsException.
        loadFilterOptions();
        resetSelection();
    }

    /**
     * 加载过滤条件-default
     */
    public final void loadFilterOptions() {
        // 时间筛选项
        loadTimeFilters();
        // 格式筛选项
        loadFormatFilters();
        // 位置筛选项
        loadPositionFilters();
    }


    /**
     * 加载时间筛选项
     *
     */
    public final void loadTimeFilters() {
        try {
            String[] filterNames = context.getResources().getStringArray(R.array.search_filter_times);

            for (int i = 0; i < filterNames.length; i++) {
                // 类型0: 时间
                FilterItem item = new FilterItem(filterNames[i], String.valueOf(i), false,
                        0);
                timeFilters.add(item);
            }
        } catch (Exception e) {
            // On failure the error is only printed, and the list keeps whatever was added before
            // it, possibly nothing.
            e.printStackTrace();
        }
    }


    /**
     * 加载格式筛选项
     *
     */
    public final void loadFormatFilters() {
        try {
            String[] filterNames = context.getResources().getStringArray(R.array.search_filter_formats);

            for (int i = 0; i < filterNames.length; i++) {
                // 类型1: 格式
                FilterItem item = new FilterItem(filterNames[i], String.valueOf(i), false,
                        1);
                formatFilters.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载位置筛选项
     */
    public final void loadPositionFilters() {
        try {
            String[] filterNames = context.getResources().getStringArray(R.array.search_filter_positions);
            // Position values come from a second array matched by index, not from the index
            // itself. If that array is shorter, the out-of-bounds exception is caught below and
            // the list keeps only the entries before the mismatch.
            String[] positionParams = context.getResources().getStringArray(R.array.search_filter_position_types);

            for (int i = 0; i < filterNames.length; i++) {
                // 类型2: 位置
                FilterItem item = new FilterItem(filterNames[i], positionParams[i], false,
                        2);
                positionFilters.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public List<FilterItem> getFilterList(@SearchFilterListType  int type) {
        // Returns the presenter's own lists, so a caller's edits change the presenter's state. Any
        // code other than 0, 1 or 2 returns null.
        switch (type) {
            case 0:
                return timeFilters;
            case 1:
                return formatFilters;
            case 2:
                return positionFilters;
            default:
                break;
        }
        return null;
    }

    /**
     * 选中一项
     *
     * @param item 选中项
     */
    public void selectFilter(@NonNull FilterItem item) {
        // The old item's flag is cleared before the new one is set, so reselecting the current
        // item leaves it selected. This relies on the selections being non-null, which the
        // constructor's resetSelection provides. A filterType outside 0 to 2 is ignored.
        if (item.filterType == 0) {
            selectedTimeFilter.isSelected = false;
            item.isSelected = true;
            selectedTimeFilter = item;
        } else if (1 == item.filterType) {
            selectedFormatFilter.isSelected = false;
            item.isSelected = true;
            selectedFormatFilter = item;
        } else if (2 == item.filterType) {
            selectedPositionFilter.isSelected = false;
            item.isSelected = true;
            selectedPositionFilter = item;
        }
    }

    /**
     * 设置筛选条件bar被点击事件监听器
     *
     * @param listener listener
     */
    public void addFilterBarClickListener(@NonNull OnFilterBarClickListener listener) {
        // contains uses equals, so registering the same listener twice has no effect.
        if (!barClickListeners.contains(listener)) {
            barClickListeners.add(listener);
        }
    }

    /**
     * 设置筛选条件项被点击事件监听器
     *
     * @param listener 点击事件监听器
     */
    public void addFilterItemClickListener(@NonNull OnFilterItemClickListener listener) {
        if (!itemClickListeners.contains(listener)) {
            itemClickListeners.add(listener);
        }
    }

    /**
     * 通知过滤条件被点击事件
     *
     * @param item item
     */
    public void notifyFilterBarClick(@NonNull FilterItem item) {
        // Listeners are called in registration order on the caller's thread.
        if (barClickListeners.size() > 0) {
            for (OnFilterBarClickListener listener : barClickListeners) {
                listener.onFilterBarClick(item);
            }
        }
    }

    /**
     * 通知过滤条件下的具体过滤项被点击事件
     *
     * @param item 过滤项
     */
    public void notifyFilterItemClick(@NonNull FilterItem item) {
        if (itemClickListeners.size() > 0) {
            for (OnFilterItemClickListener listener : itemClickListeners) {
                listener.onFilterItemClick(item);
            }
        }
    }

    @NonNull
    public FilterItem getSelectedTime() {
        // Falls back to the first time option when nothing is selected; the same fallback applies
        // to format and position.
        if (selectedTimeFilter != null) {
            return selectedTimeFilter;
        } else {
            // return default
            return timeFilters.get(0);
        }
    }

    @NonNull
    public FilterItem getSelectedFormat() {
        if (selectedFormatFilter != null) {
            return selectedFormatFilter;
        } else {
            // return default
            return formatFilters.get(0);
        }
    }

    @NonNull
    public FilterItem getSelectedPosition() {
        if (selectedPositionFilter != null) {
            return selectedPositionFilter;
        } else {
            // return default
            return positionFilters.get(0);
        }
    }

    /**
     * 重置筛选项状态
     */
    public void resetSelection() {
        // The previous item's flag is cleared first. For example, if format index 3 was selected,
        // it ends unselected and format index 0 ends selected.
        if (selectedTimeFilter != null) {
            selectedTimeFilter.isSelected = false;
        }
        selectedTimeFilter = timeFilters.get(0);
        selectedTimeFilter.isSelected = true;

        if (selectedFormatFilter != null) {
            selectedFormatFilter.isSelected = false;
        }
        selectedFormatFilter = formatFilters.get(0);
        selectedFormatFilter.isSelected = true;

        if (selectedPositionFilter != null) {
            selectedPositionFilter.isSelected = false;
        }
        selectedPositionFilter = positionFilters.get(0);
        selectedPositionFilter.isSelected = true;

    }

    /**
     * 过滤条件筛选列表类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchFilterListType {
    }

    /**
     * bind listener
     */
    public interface OnFilterBarClickListener {
        /**
         * 筛选条件被点击事件
         *
         * @param item 筛选项
         */
        void onFilterBarClick(@NonNull FilterItem item);

    }

    /**
     * bind listener
     */
    public interface OnFilterItemClickListener {

        /**
         * 筛选项被点击事件
         *
         * @param item 筛选项数据
         */
        void onFilterItemClick(@NonNull FilterItem item);
    }
}
