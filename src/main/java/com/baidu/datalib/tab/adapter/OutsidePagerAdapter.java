/*
 * Creates exactly two outer tab fragments: a "doc" tab at index 0 and an "av" tab at index 1. The
 * doc tab carries pageType, editSavePage and the edit entity, while the av tab carries only its
 * type. The outer pager reads count, items and titles from this list. Each public method forwards
 * a command to the tab fragment at a given index, which then acts on its current inner list.
 * Delete and the document actions check which kind of list that tab currently exposes. Folder,
 * share and new-user calls always go to the doc tab. Query methods fall back to 0, "doc" or ""
 * when a tab entry is null.
 */
package com.baidu.datalib.tab.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.datalib.docedit.entity.DocEditSendCarryEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.view.WkDataLibFolderListFragment;
import com.baidu.datalib.list.view.WkDataLibListFragment;
import com.baidu.datalib.tab.view.WkDataLibTabItemFragment;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DocShareInfo;

/**
 * 外层ViewPager的Adapter
 */
public class OutsidePagerAdapter extends FragmentPagerAdapter {
    /**
     * Order is fixed: index 0 is the doc tab and index 1 is the av tab; methods that hard-code
     * index 0 rely on this.
     */
    private List<WkDataLibTabItemFragment> tabFragments;
    /**
     * getPageTitle indexes this array with pager positions 0 and 1, so it needs at least two
     * entries.
     */
    String[] titles;
    private boolean pageType;
    private boolean editSavePage;
    private DocEditSendCarryEntity docEditEntity;

    public OutsidePagerAdapter(@NonNull FragmentManager fm, int behavior, String[] titles, boolean pageType, boolean editSavePage
            , DocEditSendCarryEntity docEditEntity) {
        super(fm, behavior);
        this.titles = titles;
        this.pageType = pageType;
        this.editSavePage = editSavePage;
        this.docEditEntity = docEditEntity;
        // Runs after the fields are set, because the doc tab's bundle reads pageType, editSavePage
        // and docEditEntity.
        initFragments();
    }

    /**
     * 初始化fragments
     */
    private void initFragments() {
        tabFragments = new ArrayList<>();

        Fragment docFragment = new WkDataLibTabItemFragment();
        Bundle docBundle = new Bundle();
        docBundle.putString("type", "doc");
        docBundle.putBoolean("pagetype", pageType);
        docBundle.putBoolean("editSavePage", editSavePage);
        // Only the doc tab receives pagetype, editSavePage and the edit entity.
        docBundle.putSerializable("docEditDocId", docEditEntity);
        docFragment.setArguments(docBundle);
        tabFragments.add((WkDataLibTabItemFragment) docFragment);

        Fragment avFragment = new WkDataLibTabItemFragment();
        Bundle avBundle = new Bundle();
        avBundle.putString("type", "av");
        // The av tab's bundle holds only its type.
        avFragment.setArguments(avBundle);
        tabFragments.add((WkDataLibTabItemFragment) avFragment);
    }

    /**
     * 添加文件夹到列表
     */
    public void addFolderToList() {
        // The null checks do not cover an empty list, but after construction the list always holds
        // two non-null fragments.
        if (tabFragments != null && tabFragments.get(0) != null) {
            tabFragments.get(0).addFolderToList();
        }
    }
    /**
     * 删除文档
     * @param currentTabIndex 当前所在tab位置
     */
    public void delete(int currentTabIndex) {
        // currentTabIndex must be 0 or 1; any other value makes get throw
        // IndexOutOfBoundsException before the null check runs.
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // The tab's current list decides the call: a document list deletes through
            // getDataListFragment, a folder list through getFolderListFragment, and any other kind
            // does nothing.
            if (wkDataLibTabItemFragment.getListFragment() instanceof WkDataLibListFragment) {
                wkDataLibTabItemFragment.getDataListFragment().deleteItem();
            } else if (wkDataLibTabItemFragment.getListFragment() instanceof WkDataLibFolderListFragment) {
                wkDataLibTabItemFragment.getFolderListFragment().deleteItem();
            }
        }
    }

    /**
     * 发送
     */
    public void send(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // Sending applies only when the tab currently shows a document list; with a folder
            // list the call does nothing.
            if (wkDataLibTabItemFragment.getListFragment() instanceof WkDataLibListFragment) {
                wkDataLibTabItemFragment.getDataListFragment().sendItem();
            }
        }
    }

    /**
     * 转换
     */
    public void convPpt(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // Same rule as send: only a document list converts, and a folder list ignores the
            // call.
            if (wkDataLibTabItemFragment.getListFragment() instanceof WkDataLibListFragment) {
                wkDataLibTabItemFragment.getDataListFragment().convPpt();
            }
        }
    }

    /**
     * 打印
     */
    public void print(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // Printing is forwarded only to a document list.
            if (wkDataLibTabItemFragment.getListFragment() instanceof WkDataLibListFragment) {
                wkDataLibTabItemFragment.getDataListFragment().printItem();
            }
        }
    }

    /**
     * 导出
     */
    public void export(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // Exporting is forwarded only to a document list.
            if (wkDataLibTabItemFragment.getListFragment() instanceof WkDataLibListFragment) {
                wkDataLibTabItemFragment.getDataListFragment().exportItem();
            }
        }
    }

    /**
     * 格式化
     */
    public void format(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // Formatting is forwarded only to a document list.
            if (wkDataLibTabItemFragment.getListFragment() instanceof WkDataLibListFragment) {
                wkDataLibTabItemFragment.getDataListFragment().formatItem();
            }
        }
    }

    @Override
    public int getCount() {
        // After construction the list is always non-null, so this returns 2.
        return tabFragments == null ? 0 : tabFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * 获取第currentTabIndex个tab内层页面的位置
     * @return 内层页面的位置
     */
    public int getCurrentInsideTabIndex(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // Returns the inner pager position reported by the tab fragment; the 0 fallback is
            // reached only when the entry is null.
            return wkDataLibTabItemFragment.getCurrentItemIndex();
        }
        return 0;
    }

    /**
     * 获取第currentTabIndex个tab内层页面的pageType
     * @return pageType, 内层页面的pageType
     */
    public String getCurrentInsidePageType(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            return wkDataLibTabItemFragment.getCurrentItemPageType();
        }
        // Falls back to "doc" when the entry is null, matching the type of tab 0.
        return "doc";
    }

    /**
     * 获取第currentTabIndex个tab内层页面的类型
     * @return tabType, 内层页面的类型
     */
    public String getCurrentInsideTabType(int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            return wkDataLibTabItemFragment.getCurrentTabType();
        }
        // Falls back to an empty string when the entry is null.
        return "";
    }

    /**
     * 设置dataLib是否可见
     * @param dataLibVisible 资料库页面是否可见
     */
    public void setDataLibTabIsVisible(boolean dataLibVisible) {
        // Broadcasts the visibility flag to both tabs, not just the current one.
        if (tabFragments != null && tabFragments.size() != 0) {
            for (WkDataLibTabItemFragment fragment : tabFragments) {
                fragment.setDataLibTabIsVisible(dataLibVisible);
            }
        }
    }

    /**
     * 设置内层ViewPager的defaultIndex
     * @param defaultInsideTabIndex 从外界传入的内层ViewPager的defaultIndex
     */
    public void setDefaultIndex(int defaultInsideTabIndex) {
        // Applies the same inner default index to both tabs; for example, 1 asks both the doc and
        // av tabs to open their second inner page.
        if (tabFragments != null && tabFragments.size() > 0) {
            for (WkDataLibTabItemFragment fragment : tabFragments) {
                fragment.setDefaultIndex(defaultInsideTabIndex);
            }
        }
    }

    /**
     * 切换当前tab的fragment的编辑状态
     * @param isEditStatus false:非编辑状态 true:编辑状态
     * @param currentTabIndex 当前tab位置
     */
    public void setInsideEditStatus(boolean isEditStatus, int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // Changes edit mode only on the tab at currentTabIndex; the other tab keeps its
            // current state.
            wkDataLibTabItemFragment.setEditStatus(isEditStatus);
        }
    }

    /**
     * 局部刷新某一个tab的文档
     */
    public void refreshPage(boolean isNeed, int currentTabIndex) {
        if (tabFragments != null && tabFragments.get(currentTabIndex) != null) {
            WkDataLibTabItemFragment wkDataLibTabItemFragment = tabFragments.get(currentTabIndex);
            // isNeed is passed through unchanged to the tab, which decides how to refresh.
            wkDataLibTabItemFragment.refreshPage(isNeed);
        }
    }

    /**
     * 刷新第一个tab的文件夹
     */
    public void refreshFolderListTab() {
        // Refreshes only when tab 0 currently exposes a folder list; otherwise nothing happens.
        if (tabFragments.get(0) != null && tabFragments.get(0).getFolderListFragment() != null) {
            tabFragments.get(0).getFolderListFragment().refresh();
        }
    }

    /**
     * 显示所有tab的小红点
     */
    public void setDataLibTabDotVisibility() {
        // Shows the dot on both tabs.
        for (WkDataLibTabItemFragment fragment : tabFragments) {
            fragment.showTabDot();
        }
    }

    /**
     * 分享一个文档
     * @param docShareInfo 分享文档的信息
     */
    public void shareSingleDoc(DocShareInfo docShareInfo) {
        if (tabFragments != null && tabFragments.get(0) != null) {
            // Always shares through the doc tab, regardless of which tab is current.
            tabFragments.get(0).shareSingleDoc(docShareInfo);
        }
    }

    /**
     * 设置新用户的浏览数据
     */
    public void setNewUserBrowseData(DocItemEntity docItemEntity) {
        if (tabFragments != null && tabFragments.get(0) != null) {
            // Always passes the data to the doc tab, which hands it on to its own inner lists.
            tabFragments.get(0).setNewUserBrowseData(docItemEntity);
        }
    }
}
