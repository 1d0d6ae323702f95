/*
 * Builds a fixed list of inner list fragments at construction, one per title, and serves them to
 * the pager by position. A title equal to "我的文件夹" becomes a folder-list fragment that gets the
 * pagetype flag. Any other title becomes a document-list fragment that gets its position, the
 * type, editSavePage and a type_tab chosen from type and position. The public methods forward
 * refresh, edit mode, select-all, filter and share commands to the fragment at a tab position,
 * choosing the call by its concrete class. addFolderToList and setNewUserBrowseData always act on
 * position 0.
 */
package com.baidu.datalib.tab.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.datalib.docedit.entity.DocEditSendCarryEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.view.WkDataLibFolderListFragment;
import com.baidu.datalib.list.view.WkDataLibListFragment;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DocShareInfo;

/**
 * 内层ViewPager的Adapter
 */
public class InsidePagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled once by initFragments and never changed afterwards; its index matches the index into
     * titles, and getCount and getItem read it directly.
     */
    private List<BaseFragment> fragments;
    /**
     * Also the source of page titles; getPageTitle indexes it with the same positions as
     * fragments.
     */
    String[] titles;
    /**
     * Passed only to folder-list fragments, under the key "pagetype".
     */
    private boolean pageType;
    private boolean editSavePage;
    /**
     * Attached only to the "最近编辑" tab, and only when type is not "av".
     */
    private DocEditSendCarryEntity docEditEntity;
    /**
     * "av" selects the browse/collect tab scheme; any other value selects browse at position 0 and
     * edit_doc for the "最近编辑" title.
     */
    String type;

    public InsidePagerAdapter(@NonNull FragmentManager fm, int behavior, String[] titles, String type, boolean pageType, boolean editSavePage
            , DocEditSendCarryEntity docEditEntity) {
        super(fm, behavior);
        this.titles = titles;
        this.pageType = pageType;
        this.editSavePage = editSavePage;
        this.docEditEntity = docEditEntity;
        this.type = type;
        // Must run after the fields are assigned, because initFragments reads titles, type,
        // pageType, editSavePage and docEditEntity.
        initFragments();
    }

    /**
     * 初始化fragments
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        // A null or empty titles array leaves the list empty, so getCount returns 0 and the pager
        // shows no pages.
        if (titles != null && titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                // equals is called on the element itself, so every title must be non-null.
                if (titles[i].equals("我的文件夹")) {
                    Fragment folderListFragment = new WkDataLibFolderListFragment();
                    Bundle folderBundle = new Bundle();
                    folderBundle.putBoolean("pagetype", pageType);
                    folderListFragment.setArguments(folderBundle);
                    fragments.add((BaseFragment) folderListFragment);
                } else {
                    Fragment fragment = new WkDataLibListFragment();
                    Bundle bundle = new Bundle();
                    // index is the raw position in titles, so a folder tab placed before this one
                    // still counts toward it.
                    bundle.putInt("index", i);
                    bundle.putString("type", type);
                    bundle.putBoolean("editSavePage", editSavePage);
                    // For type "av" with three titles, position 0 gets "browse", position 1 gets
                    // "collect", and position 2 gets no type_tab at all.
                    if (TextUtils.equals(type, "av")) {
                        if (i == 0) {
                            bundle.putString("type_tab", "browse");
                        } else if (i == 1) {
                            bundle.putString("type_tab", "collect");
                        }
                    } else {
                        if (i == 0) {
                            bundle.putString("type_tab", "browse");
                        } else {
                            // Outside position 0, only the "最近编辑" title gets a type_tab
                            // ("edit_doc") and the edit entity; position 0 always gets "browse",
                            // even when its title is "最近编辑".
                            if ("最近编辑".equals(titles[i])) {
                                bundle.putString("type_tab", "edit_doc");
                                bundle.putSerializable("docEditDocId", docEditEntity);
                            }
                        }
                    }
                    fragment.setArguments(bundle);
                    fragments.add((BaseFragment) fragment);
                }
            }
        }
    }

    /**
     * 添加文件夹到第一个列表中
     */
    public void addFolderToList() {
        // get(0) throws IndexOutOfBoundsException when no titles were given; when position 0 is a
        // folder tab, the call does nothing.
        BaseFragment fragment = fragments.get(0);
        if (fragment instanceof WkDataLibListFragment) {
            ((WkDataLibListFragment) fragment).addFolderToList();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * 刷新第-tabPosition-个fragment页面
     */
    public void refreshPage(boolean isLoadAgain, int tabPosition) {
        // tabPosition must be within 0 to getCount()-1; a folder tab ignores isLoadAgain because
        // its refresh takes no argument.
        BaseFragment fragment = fragments.get(tabPosition);
        if (fragment instanceof WkDataLibListFragment) {
            ((WkDataLibListFragment) fragment).refresh(isLoadAgain);
        } else if (fragment instanceof WkDataLibFolderListFragment) {
            ((WkDataLibFolderListFragment) fragment).refresh();
        }
    }

    /**
     * 切换第-tabPosition-个fragment的编辑状态
     *
     * @param isEditStatus false:非编辑状态 true:编辑状态
     */
    public void setEditStatus(boolean isEditStatus, int tabPosition) {
        BaseFragment fragment = fragments.get(tabPosition);
        if (fragment instanceof WkDataLibListFragment) {
            ((WkDataLibListFragment) fragment).setEditStatus(isEditStatus);
        } else if (fragment instanceof WkDataLibFolderListFragment) {
            ((WkDataLibFolderListFragment) fragment).setEditStatus(isEditStatus);
        }
    }

    /**
     * 切换第-tabPosition-个fragment的全选状态
     *
     * @param isSelectedAll false:否 true:是
     */
    public void setSelectedAll(boolean isSelectedAll, int tabPosition) {
        BaseFragment fragment = fragments.get(tabPosition);
        if (fragment instanceof WkDataLibListFragment) {
            ((WkDataLibListFragment) fragment).setSelectedAll(isSelectedAll);
        } else if (fragment instanceof WkDataLibFolderListFragment) {
            ((WkDataLibFolderListFragment) fragment).setSelectedAll(isSelectedAll);
        }
    }

    /**
     * 切换到第-tabPosition-个fragment展示指定类型的文档列表
     */
    public void setSelectedTypeStr(String selectedType, int tabPosition) {
        // Only document lists have a type filter, so a folder tab at tabPosition ignores the call.
        BaseFragment fragment = fragments.get(tabPosition);
        if (fragment instanceof WkDataLibListFragment) {
            ((WkDataLibListFragment) fragment).invokeFilter(selectedType);
        }
    }

    /**
     * 分享一个文档
     *
     * @param docShareInfo 分享文档的信息实体
     */
    public void shareSingleDoc(DocShareInfo docShareInfo, int tabPosition) {
        // Sharing is forwarded only to document lists; a folder tab at tabPosition does nothing.
        BaseFragment fragment = fragments.get(tabPosition);
        if (fragment instanceof WkDataLibListFragment) {
            ((WkDataLibListFragment) fragment).shareSingleDoc(docShareInfo);
        }
    }

    /**
     * 设置新用户的浏览数据
     * @param itemEntity 文档信息实体
     */
    public void setNewUserBrowseData(DocItemEntity itemEntity) {
        // Always targets position 0, whatever tab is showing; it has no effect when that position
        // holds a folder list.
        BaseFragment fragment = fragments.get(0);
        if (fragment instanceof WkDataLibListFragment) {
            ((WkDataLibListFragment) fragment).setNewUserBrowseData(itemEntity);
        }
    }
}
