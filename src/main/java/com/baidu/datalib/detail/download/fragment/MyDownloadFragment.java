/*
 * Hosts the download screen: a title bar with back and filter buttons, a two-tab pager of child
 * pages, and an editor bar with cancel and select-all buttons. onLazyInitView binds the views and
 * builds the pager, and initViews calls lazyInit and then registers this fragment for events 217
 * and 219, which onDestroy removes again. Edit-mode changes arrive through those events via
 * EditorEventHandler, and page switches arrive through PageChangeListener. Both paths end in
 * updateEditorState, which asks the current page's OnDownloadEditorListener for its selection
 * state and item count to decide which bars show. Filter choices from the popup are joined into a
 * comma string and passed only to the first page.
 */
package com.baidu.datalib.detail.download.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.view.widget.TabViewPager;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.download.WkDataLibMyDownloadActivity;
import com.baidu.datalib.detail.download.adapter.MyDownloadPagerAdapter;
import com.baidu.datalib.detail.download.view.MyDownloadTabView;
import com.baidu.datalib.tab.widget.FilterPopupWindow;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the "page_type" argument and turned by MyDownloadTabFragment.getPageTypeStr into
     * the type used for statistics and the filter popup.
     */
    public int pageType;
    /**
     * Changed only through setEditing; while true the tab strip is hidden and paging is locked.
     */
    public boolean editing;
    /**
     * Page to open first, parsed from the string argument "tab_index"; stays 0 if parsing fails on
     * first use.
     */
    public int tabIndex;

    public WKImageView backButton;
    public WKTextView titleText;
    public WKImageView filterButton;
    public ConstraintLayout editorWrapper;
    public WKTextView cancelButton;
    public WKTextView selectAllButton;
    public TabViewPager viewPager;
    public TabLayout tabLayout;

    public MyDownloadPagerAdapter pagerAdapter;

    /**
     * Array order fixes page positions, and the length sets the offscreen page limit; position 0
     * is the page that applyFilter targets.
     */
    public String[] tabNames = new String[]{"文档", "资料包"};

    /**
     * One instance serves both event types, so the same reference can be removed again in
     * onDestroy.
     */
    public EventHandler editorEventHandler = new EditorEventHandler(this);

    /**
     * Last applied filter list, handed back to the popup so it opens with the previous choices.
     */
    public List<String> selectedFilters = new ArrayList<>();

    @Override
    public void getExtraData(Bundle data) {
        super.getExtraData(data);
        // Both reads share one try, so a missing or non-numeric tab_index, or a null bundle, also
        // skips the page_type read and leaves both fields unchanged.
        try {
            tabIndex = Integer.parseInt(data.getString("tab_index"));
            pageType = data.getInt("page_type");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_download_detail;
    }

    public String[] getTabs() {
        return tabNames;
    }

    @Override
    public void initViews() {
        super.initViews();
        lazyInit();
        // Paired with unregisterEventHandlers in onDestroy, so the dispatcher drops this
        // fragment's handler when the fragment is destroyed.
        registerEventHandlers();
    }

    // 217: editor status changed, 219: editor bar needs refresh
    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(217, editorEventHandler);
        EventDispatcher.getInstance().addEventHandler(219, editorEventHandler);
    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(217, editorEventHandler);
        EventDispatcher.getInstance().removeEventHandler(219, editorEventHandler);
    }

    /**
     * Static so a page can broadcast edit mode without a reference to this fragment; the boolean
     * is boxed as the payload that EditorEventHandler casts back.
     */
    public static void notifyEditorStatusChanged(boolean isEditor) {
        EventDispatcher.getInstance().sendEvent(new Event(217, isEditor));
    }

    public static void notifyUpdateEditorBar() {
        // EditorEventHandler ignores the payload for event 219 and only triggers
        // updateEditorState.
        EventDispatcher.getInstance().sendEvent(new Event(219, ""));
    }

    public final void setupViewPager() {
        pagerAdapter = new MyDownloadPagerAdapter(getChildFragmentManager(), 1, this);
        viewPager.setAdapter(pagerAdapter);
        // With two tab names this is 1, so the page that is not visible is kept rather than
        // destroyed.
        viewPager.setOffscreenPageLimit(tabNames.length - 1);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Passing false keeps the tab strip from rebuilding its tabs on adapter changes, so the
        // custom views set below are not replaced.
        tabLayout.setupWithViewPager(viewPager, false);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Tab i gets the view for tabNames[i], so the adapter must not produce more pages than
        // tabNames has entries, or createTabView indexes past the array.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // 必须当adapter初始化之后才能设置默认页
        setDefaultTabIndex(tabIndex);
    }

    public final View createTabView(int index) {
        return new MyDownloadTabView(mContext, tabNames[index], index);
    }

    public void setDefaultTabIndex(int index) {
        // Guarded so a call before onLazyInitView has bound the pager does nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();

        // Every view must be bound before setupViewPager and the click listeners below use them.
        backButton = mContainer.findViewById(R.id.iv_back);
        titleText = mContainer.findViewById(R.id.tv_nav_title);
        titleText.setText("我的下载");
        filterButton = mContainer.findViewById(R.id.iv_filter);
        editorWrapper = mContainer.findViewById(R.id.constraint_editor_wrapper);
        cancelButton = mContainer.findViewById(R.id.tv_cancel);
        selectAllButton = mContainer.findViewById(R.id.tv_all);

        viewPager = mContainer.findViewById(R.id.tab_view_pager);
        tabLayout = mContainer.findViewById(R.id.tab_layout);
        setupViewPager();

        backButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    /**
     * A null or empty list leaves the filter icon unselected and is sent as "0".
     */
    public final void applyFilter(List<String> filters) {
        selectedFilters = filters;
        filterButton.setSelected(filters != null && !filters.isEmpty());
        String join = joinFilters(filters);

        // Only the page at position 0 receives the filter, whichever tab is showing.
        Fragment fragment = pagerAdapter.getFragmentAt(0);
        if (fragment instanceof MyDownloadTabFragment) {
            ((MyDownloadTabFragment) fragment).invokeFilter(join);
        }
    }

    public final String joinFilters(List<String> filters) {
        // Example: ["1","3"] gives "1,3", ["2"] gives "2", and null or an empty list gives "0".
        if (filters == null || filters.size() <= 0) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < filters.size(); i++) {
            if (i != filters.size() - 1) {
                sb.append(filters.get(i));
                sb.append(",");
            } else {
                sb.append(filters.get(i));
            }
        }
        return sb.toString();
    }

    public final void showFilterPopup() {
        // The cast throws if the fragment sits in any other kind of context.
        WkDataLibMyDownloadActivity host = (WkDataLibMyDownloadActivity) getContext();

        String type = MyDownloadTabFragment.getPageTypeStr(pageType);
        BdStatisticsService.getInstance().sendEvent("7021", "act_id", "7021", "type", type);

        // The popup starts from the current selection and calls back with a new list, which
        // applyFilter stores, reflects on the icon and sends to the first page.
        FilterPopupWindow popup = new FilterPopupWindow(host, selectedFilters, type, (filters) -> {
            applyFilter(filters);
        });
        if (!popup.isShowing()) {
            popup.showAsDropDown(filterButton);
        } else {
            popup.dismiss();
        }
    }

    /**
     * Forwards to the current page; nothing happens if that page does not implement
     * OnDownloadEditorListener.
     */
    private void onSelectAllClick() {
        if (pagerAdapter != null) {
            int cur = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragmentAt(cur);
            if (fragment instanceof OnDownloadEditorListener) {
                ((OnDownloadEditorListener) fragment).onSelectAllClick();
            }
        }
    }

    /**
     * Wired to the cancel button; it only clears the current page's selection and does not change
     * the editing flag here.
     */
    private void onDeselectAllClick() {
        if (pagerAdapter != null) {
            int cur = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragmentAt(cur);
            if (fragment instanceof OnDownloadEditorListener) {
                ((OnDownloadEditorListener) fragment).onDeselectAllClick();
            }
        }
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        updateEditorState();
    }

    /**
     * Called from setEditing, from event 219 and on every page change. Example: editing false on a
     * page with 3 entities shows the tab strip, hides the editor bar and shows the filter; with 0
     * entities the filter is hidden as well.
     */
    public final void updateEditorState() {
        tabLayout.setVisibility(editing ? View.GONE : View.VISIBLE);
        viewPager.setScrollable(!editing);

        int cur = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragmentAt(cur);
        if (fragment instanceof OnDownloadEditorListener) {
            OnDownloadEditorListener l = (OnDownloadEditorListener) fragment;
            boolean selectedAll = l.isAllSelected();
            showEditor(editing, selectedAll);

            int size = l.getEntitiesSize();
            // Filtering is offered only outside edit mode and only when the current page has at
            // least one entity.
            showFilter(!editing && size > 0);
        } else {
            // A page without the listener gets neither the editor bar nor the filter button.
            showEditor(false, false);
            showFilter(false);
        }
    }

    public void showEditor(boolean show, boolean selectedAll) {
        editorWrapper.setVisibility(show ? View.VISIBLE : View.GONE);

        // The label follows the page's all-selected state reported by isAllSelected.
        selectAllButton.setText(selectedAll ? "取消全选" : "全选");
    }

    public void showFilter(boolean show) {
        // The null check allows calls before onLazyInitView has bound the button.
        if (filterButton != null) {
            filterButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventHandlers();
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id: tv_cancel goes to deselect all, tv_all to select all, and iv_filter
        // opens the popup.
        int id = v.getId();
        if (id == R.id.iv_back) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.tv_cancel) {
            onDeselectAllClick();
        } else if (id == R.id.tv_all) {
            onSelectAllClick();
        } else if (id == R.id.iv_filter) {
            showFilterPopup();
        }
    }

    /**
     * Implemented by the child pages: the fragment reads selection state and entity count from the
     * current page and forwards select and deselect clicks to it.
     */
    public interface OnDownloadEditorListener {
        boolean isAllSelected();

        int getEntitiesSize();

        void onSelectAllClick();

        void onDeselectAllClick();
    }
}
