/*
 * Builds the search result filter header: a horizontal sliding tab of sort options loaded from
 * OnlineTabBean.ItemData, plus a pattern button that opens and closes a filter panel. When a tab
 * is selected, the item's mOd string is parsed into an int. The item's title and URL path are
 * recorded, a statistics event is sent, any open panel is collapsed, and the listener is given the
 * chosen sort. The fields expanded, odIndex, currentIndex, urlPath and title are shared by the tab
 * callbacks, the pattern click handler and the getters. setListener must be called before any tab
 * or pattern click, because clickListener is called without a null check.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.OnlineTabBean;
import com.baidu.chengpian.h5module.view.widget.slidingtab.BaseHorizontalSlidingTab;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import app.config3.ApiConfig;

import app.stat2.StatisticsApi;

public class SearchFilterHead extends RelativeLayout implements BaseHorizontalSlidingTab.OnHorizontalItemSelectListener {

    /**
     * onToggle fires whenever expanded flips through a click; onFilterSelected receives the
     * resolved sort, where the VIP option is reported as TYPE_SORT_RELATION.
     */
    public interface FilterHeadClickListener {
        void onToggle();

        void onFilterSelected(int odIndex);
    }

    /**
     * Values compared against the integer parsed from an item's mOd string.
     */
    public static final int TYPE_SORT_RELATION = 0;
    public static final int TYPE_SORT_PATTERN = 4;
    public static final int TYPE_SORT_VIP = 5;
    public static final int TYPE_SORT_ANSWER = 8;
    public static final int TYPE_SORT_BOOK = 9;

    public View rightShadow;
    public View leftShadow;
    public Context context;
    public WKTextView patternText;
    public View patternRoot;
    public View.OnClickListener patternClickListener;
    /**
     * True while the pattern panel is open; pattern clicks flip it, and itemClick,
     * onFilterBodyHide, resetPatternDrawable and setFilterPatternWord clear it.
     */
    public boolean expanded;
    public HorizontalSlidingTab slidingTab;
    public FilterHeadClickListener clickListener;
    /**
     * Position in tabList of the last itemClick, read by getUrlPath and by the delayed reselect.
     */
    public int currentIndex;
    public int odIndex = 0;
    /**
     * Default path, replaced by any non-empty mUrlPath of a selected item; getUrlPath may append a
     * trailing "?".
     */
    public String urlPath = ApiConfig.ApiEndpoints.searchListPath;
    public boolean vipFilter;
    /**
     * Time of the last accepted pattern click, used for the 500 ms debounce.
     */
    public long lastClickTime = 0;
    public List<OnlineTabBean.ItemData> tabList = new ArrayList<OnlineTabBean.ItemData>();
    public String title = "全部";

    public SearchFilterHead(Context context) {
        super(context);
        // Created before initViews because initViews attaches it to patternRoot; reversing the
        // order would register null.
        patternClickListener = new PatternClickListener(this);
        this.context = context;
        initViews();
    }

    public SearchFilterHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        patternClickListener = new PatternClickListener(this);
        this.context = context;
        initViews();
    }

    private void setmOdIndex(int index) {
        odIndex = index;
    }

    private void setmOdIndex(OnlineTabBean.ItemData od) {
        if (od != null) {
            odIndex = parseOdIndex(od.mOd);
        }
    }

    /***
     * 设置排序相关的数据
     * @param data 排序数据
     * @param currentOdIndex 当前所选的odIndex
     */
    public void addSlidTabData(List<OnlineTabBean.ItemData> data, int currentOdIndex) {
        // Null or empty data leaves the previous tabs, title and path untouched.
        if (data != null && data.size() > 0) {
            tabList.clear();
            tabList.addAll(data);
            slidingTab.addSlidTabData(tabList);
            // Title and path always come from the first item, even when another od is restored
            // below.
            title = data.get(0).mName;
            if (!TextUtils.isEmpty(data.get(0).mUrlPath)) {
                urlPath = data.get(0).mUrlPath;
            }
            // -1 means no prior choice, so the od comes from the first item and tab 0 is shown.
            if (currentOdIndex == -1) {
                setmOdIndex(data.get(0));
                slidingTab.setCurrentItem(0);
            } else {
                // The od is stored as given, but the delayed runnable selects currentIndex, the
                // position left by the last itemClick, not a position looked up from
                // currentOdIndex.
                setmOdIndex(currentOdIndex);
                //延迟设置当前选中的tab
                postDelayed(new DelayedSelectRunnable(this), 20);
            }
        }
    }

    /**
     * Runs 20 ms after the tabs are added, reselecting owner.currentIndex on the sliding tab.
     */
    private static class DelayedSelectRunnable implements Runnable {
        private final SearchFilterHead owner;
        public DelayedSelectRunnable(SearchFilterHead op) {
            owner = op;
        }
        @Override
        public void run() {
            owner.slidingTab.setCurrentItem(owner.currentIndex);
        }
    }

    /***
     * 手动切换当前选中的tab
     * @param od 目标tab的od
     */
    public void changeTab(String od) {
        // Null od or no tabs: nothing changes and the listener is not called.
        if (od == null ||  tabList == null || tabList.size()  == 0) {
            return;
        }
        for (int i  = 0; i < tabList.size(); i++) {
            if (tabList.get(i) == null) {
                continue;
            }
            // The first item whose mOd matches wins; the tab is moved visually and itemClick then
            // updates state and notifies the listener. No match does nothing.
            if (od.equals(tabList.get(i).mOd)) {
                slidingTab.setCurrentItem(i);
                itemClick(i);
                return;
            }
        }
    }

    public void filterStatistics(int index, String data) {
        StatisticsApi.logEventId("search_sort_cHlick", R.string.stat_search_sort_click);

        // Sends the click event with the parsed od as "type" and the tab name as "title".
        BdStatisticsService.getInstance().sendEvent("search_sort_cHlick", "act_id", 5060
                , "type",
                index, "title", data);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The current item's non-empty mUrlPath overrides the stored path, with bounds checked so a
     * stale currentIndex falls back to the stored value.
     */
    public String getUrlPath() {
        if (tabList != null && tabList.size() > 0 && tabList.size() > currentIndex && currentIndex >= 0 && tabList
                .get(currentIndex) != null) {
            String url = tabList.get(currentIndex).mUrlPath;
            if (!TextUtils.isEmpty(url)) {
                urlPath = url;
            }
        }
        // Appends "?" once and writes it back, e.g. "/search" becomes "/search?" and later calls
        // leave it as is.
        if (!TextUtils.isEmpty(urlPath) && !urlPath.endsWith("?")) {
            urlPath = urlPath + "?";
        }
        return urlPath;
    }

    public int getmOdIndex() {
        return odIndex;
    }

    public boolean isVipFilter() {
        return vipFilter;
    }

    @Override
    public void itemClick(int index) {

        currentIndex = index;
        // Local value shadows the field and stays 0 when the item is null.
        int odIndex = 0;
        String url = "";
        if (tabList != null && tabList.get(index) != null) {
            // Fields set before an exception keep their new values; parseOdIndex already returns 0
            // on bad input.
            try {
                odIndex = parseOdIndex(tabList.get(index).mOd);
                title = tabList.get(index).mName;
                url = tabList.get(index).mUrlPath;
                if (!TextUtils.isEmpty(url)) {
                    urlPath = url;
                }
            } catch (Exception e) {
            }
        }

        this.odIndex = odIndex;
        // Statistics get the raw od, so VIP logs 5 even though 0 is stored below.
        filterStatistics(odIndex, title);
        // An open panel is collapsed and onToggle fires before onFilterSelected, so the listener
        // sees the toggle first.
        if (expanded) {
            Drawable arrowDrawable = getResources().getDrawable(R.drawable.search_filter_arrow_down);
            patternText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            patternText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            expanded = false;
            clickListener.onToggle();
        }
        // E.g. mOd "5": vipFilter becomes true, odIndex is stored as 0 and the listener receives
        // 0.
        if (odIndex == TYPE_SORT_VIP) {
            vipFilter = true;
            this.odIndex = TYPE_SORT_RELATION;
            clickListener.onFilterSelected(TYPE_SORT_RELATION);
            patternRoot.setEnabled(true);
            patternText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
        } else if (odIndex == TYPE_SORT_ANSWER || odIndex == TYPE_SORT_BOOK) {
            patternRoot.setEnabled(false);
            patternText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_999999));
            vipFilter = false;
            clickListener.onFilterSelected(odIndex);
        } else {
            patternRoot.setEnabled(true);
            patternText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            vipFilter = false;
            clickListener.onFilterSelected(odIndex);
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric input, e.g. "abc" gives 0 and "8" gives 8; 0 is the
     * same as TYPE_SORT_RELATION.
     */
    public final int parseOdIndex(String odIndex) {
        if (!TextUtils.isEmpty(odIndex)) {
            try {
                return Integer.parseInt(odIndex);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    private static class PatternClickListener implements View.OnClickListener{

        private final SearchFilterHead owner;

        public PatternClickListener(SearchFilterHead op) {
            owner = op;
        }

        @Override
        public void onClick(View v) {

            //过滤双击事件
            long curentTime = System.currentTimeMillis();
            // The timestamp updates only on accepted clicks: clicks at 0, 300 and 600 ms accept
            // the first, ignore the second, and accept the third since 600 - 0 > 500.
            if (curentTime - owner.lastClickTime > 500l) {
                owner.lastClickTime = curentTime;
            } else {
                return;
            }

            if (v.getId() == R.id.search_filter_pattern_root) {
                Drawable arrowDrawable;
                // Closing restores the down arrow and dark text; opening shows the up arrow and
                // green text.
                if (owner.expanded) {
                    arrowDrawable = owner.getResources().getDrawable(R.drawable.search_filter_arrow_down);
                    owner.patternText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
                    owner.patternText.setTextColor(owner.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
                } else {
                    arrowDrawable = owner.getResources().getDrawable(R.drawable.search_filter_arrow_up);
                    owner.patternText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
                    owner.patternText.setTextColor(owner.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_44c89e));
                }
                // The flag flips after the visuals, then the listener is told.
                owner.expanded = !owner.expanded;
                owner.clickListener.onToggle();
            }
        }
    }

    private static class ScrollListener implements PagerSlidingTabStrip.ScrollViewListener {
        private final SearchFilterHead owner;
        public ScrollListener(SearchFilterHead op) {
            owner = op;
        }

        @Override
        public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
            // Compares the visible right edge with the first child's measured width to find which
            // end is reached.
            int orignX = scrollView.getScrollX();
            int totalWidth = scrollView.getChildAt(0) != null ? scrollView.getChildAt(0).getMeasuredWidth() : 0;
            // E.g. width 300, content 800, scrollX 500: the right end is reached, so only the
            // right shadow hides and the left keeps its state.
            if (scrollView.getWidth() + orignX == totalWidth) {
                owner.rightShadow.setVisibility(INVISIBLE);
            } else if (orignX == 0) {
                owner.leftShadow.setVisibility(INVISIBLE);
            } else {
                owner.leftShadow.setVisibility(VISIBLE);
                owner.rightShadow.setVisibility(VISIBLE);
            }
        }
    }

    public final void initViews() {
        // Inflates the layout into this view, so the findViewById calls below search its children.
        LayoutInflater.from(context).inflate(R.layout.search_filter_head, this);
        patternText = (WKTextView)findViewById(R.id.search_filter_pattern);
        patternRoot = findViewById(R.id.search_filter_pattern_root);
        patternRoot.setOnClickListener(patternClickListener);
        slidingTab = (HorizontalSlidingTab)findViewById(R.id.horizontal_sliding_tab);
        slidingTab.isShowSplitLine(true);
        slidingTab.addOnHorizontalItemSelectListener(this);
        leftShadow = findViewById(R.id.sliding_left_shape);
        rightShadow = findViewById(R.id.sliding_right_shape);
        slidingTab.setmScrollViewListener(new ScrollListener(this));
        // Starts collapsed with a down arrow, leaving text color and label as the layout set them.
        onFilterBodyHide();
    }

    public void onFilterBodyHide()
    {
        expanded = false;
        Drawable arrowDrawable = getResources().getDrawable(R.drawable.search_filter_arrow_down);
        patternText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }
    /**
     * Unlike onFilterBodyHide, this also restores the dark color and the default "格式" label.
     */
    public void resetPatternDrawable()
    {
        expanded = false;
        Drawable arrowDrawable = getResources().getDrawable(R.drawable.search_filter_arrow_down);
        patternText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        patternText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
        patternText.setText("格式");
    }
    public void setFilterPatternColor(int color)
    {
        // Takes a color resource id, not a color value.
        patternText.setTextColor(getResources().getColor(color));
    }
    public void setFilterPatternWord(String word)
    {
        // "全部" (all) shows the default "格式" label instead of the word itself.
        if ("全部".equals(word)) {
            patternText.setText("格式");
        } else {
            patternText.setText(word);
        }
        expanded = false;
        Drawable arrowDrawable = getResources().getDrawable(R.drawable.search_filter_arrow_down);
        patternText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }
    public void setListener(FilterHeadClickListener listener) {
        clickListener = listener;
    }
}
