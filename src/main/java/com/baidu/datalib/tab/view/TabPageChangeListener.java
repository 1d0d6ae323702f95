/*
 * Page change listener that serves either the tab fragment or an item fragment, chosen by the
 * constructor, so that exactly one of the two fields is set. onPageSelected routes by which field
 * is non-null. In tab-fragment mode it reports tab statistics and shows the fixed header only on
 * page 0. In item mode it updates icons, the filter type string, edit buttons, reporting and red
 * dots for the new page.
 */
package com.baidu.datalib.tab.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.list.entity.StatusChangeEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * <p>ViewPager 翻页监听器：选中页面时通知 Fragment，并仅在第一页显示固定头部。
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private final WkDataLibTabFragment fragment;

    private final WkDataLibTabItemFragment itemFragment;

    /**
     * Tab-fragment mode; itemFragment stays null, and that is what onPageSelected tests.
     */
    public TabPageChangeListener(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
        this.itemFragment = null;
    }

    /**
     * Package-private item mode; the fragment field is null, so only onItemPageSelected may run.
     */
    TabPageChangeListener(WkDataLibTabItemFragment theFragment) {
        itemFragment = theFragment;
        fragment = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        if (itemFragment != null) {
            onItemPageSelected(position);
            return;
        }
        WkDataLibTabFragment.reportTabStatsOf(fragment, position);
        if (position == 0) {
            WkDataLibTabFragment.getFixedHeaderView(fragment).setVisibility(View.VISIBLE);
        } else {
            WkDataLibTabFragment.getFixedHeaderView(fragment).setVisibility(View.GONE);
        }
    }

    /**
     * The local fragment shadows the field, so every call below targets the item fragment.
     */
    private void onItemPageSelected(int position) {
        WkDataLibTabItemFragment fragment = itemFragment;
        // Icon changes apply only to the doc page type. The filter icon is visible only on the
        // browse tab, and any other tab sends event 144 with a false status, which
        // FragmentEventHandler uses to hide the float login view.
        if (WkDataLibTabItemFragment.ITEM_TYPE_DOC.equals(WkDataLibTabItemFragment.getPageType(fragment))) {
            if (position == WkDataLibTabItemFragment.INDEX_TAB_BROWSE) {
                WkDataLibTabItemFragment.getFilterIcon(fragment).setVisibility(View.VISIBLE);
            } else {
                WkDataLibTabItemFragment.getFilterIcon(fragment).setVisibility(View.GONE);
                EventDispatcher.getInstance().sendEvent(new Event(144, new StatusChangeEntity(false, "doc", "folder")));
            }
            // The create-folder icon follows the tab type at this position, and showing the icon
            // also records a statistics action.
            if ("folder".equals(fragment.getTabTypeWithIndex(position))) {
                WkDataLibTabItemFragment.getCreateFolderIcon(fragment).setVisibility(View.VISIBLE);
                BdStatisticsService.getInstance().trackAction("7880");
            } else {
                WkDataLibTabItemFragment.getCreateFolderIcon(fragment).setVisibility(View.GONE);
            }
        }
        TabLayout.Tab tabAt = WkDataLibTabItemFragment.getTabLayout(fragment).getTabAt(position);
        // The selected-type list is looked up by page position, then joined and passed to the
        // adapter for that same position.
        List<String> selectedTypeList = WkDataLibTabItemFragment.getSelectedTypesMap(fragment).get(position);
        //更新筛选按钮状态
        String inputType = WkDataLibTabItemFragment.joinSelectedTypes(fragment, selectedTypeList);
        //参数 0表示选择全部
        WkDataLibTabItemFragment.getPagerAdapter(fragment).setSelectedTypeStr(inputType, position);

        //切换tab时，更新编辑按钮的状态
        WkDataLibTabItemFragment.callUpdateEditButtons(fragment);
        WkDataLibTabItemFragment.callReportTabShown(fragment, position);

        //看到小红点就吧标识取消掉
        WkDataLibTabItemFragment.callSetTabRedDot(fragment, position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
