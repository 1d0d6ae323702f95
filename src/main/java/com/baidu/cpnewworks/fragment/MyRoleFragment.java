/*
 * Hosts one top-level works tab whose sub-tabs from tagEntity.subTabs appear in a TabLayout, and
 * each selection puts a MyRoleListFragment into a child container. Views are built lazily:
 * initViews only finds the ViewStub, and onLazyInitView inflates it, builds the tabs and shows the
 * first list. Selections flow from TabSelectionListener through dispatchTagSelect to selectTag.
 * Child lists are kept in the child FragmentManager by tab key and are hidden or shown rather than
 * replaced. Red-dot state is cached in redDotMap so that tabs rebuilt later get it again.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.cpnewworks.view.CpNewMyWorksChildTagItemView;
import com.baidu.cpworks.R;
import com.google.android.material.tabs.TabLayout;

import component.toolkit.utils.LogUtils;

import java.util.Map;

/**
 * 新的我的作品tab页
 */
public class MyRoleFragment extends BaseFragment {

    public static final String TAG = MyRoleFragment.class.getSimpleName();

    public ViewStub childStub;
    public FrameLayout fragmentContainer;

    /**
     * Supplies the page title, the sub-tabs and the key prefix for red dots. It stays null when
     * the no-argument constructor is used.
     */
    public NewMyWorksTagEntity tagEntity;
    /**
     * Compared with equals in selectTag so that a repeated selection is ignored, and cleared in
     * onDestroyView.
     */
    public NewMyWorksTagEntity.TagChildEntity currentTag;

    public MyRoleListFragment currentFragment;
    public TabLayout tabLayout;
    /**
     * Stored even while no tabs exist yet, so that populateTabs can apply it once the tabs are
     * built.
     */
    public Map<String, Boolean> redDotMap;

    public MyRoleFragment() {
    }

    public MyRoleFragment(NewMyWorksTagEntity tagEntity) {
        this.tagEntity = tagEntity;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_my_role_stub;
    }

    @Override
    public String getPageTitle() {
        if (tagEntity != null && !TextUtils.isEmpty(tagEntity.tabName)) {
            return tagEntity.tabName;
        }
        return super.getPageTitle();
    }

    @Override
    public void initViews() {
        super.initViews();
        childStub = mContainer.findViewById(R.id.vs_fragment_my_role_child);
        // The stub is only located here. Inflating it is left to onLazyInitView.
        lazyInit();
    }

    public static void dispatchTagSelect(MyRoleFragment fragment, NewMyWorksTagEntity.TagChildEntity child){
        fragment.selectTag(child);
    }

    public final MyRoleListFragment createListFragment(NewMyWorksTagEntity.TagChildEntity childTag) {
        if (childTag == null) {
            return null;
        }
        return new MyRoleListFragment(tagEntity,childTag);
    }

    public final void showTagFragment(NewMyWorksTagEntity.TagChildEntity targetTag) {
        if (targetTag == null || fragmentContainer == null) {
            return;
        }
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // 隐藏当前 Fragment
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // Lists kept by the child manager across a rebuilt view are hidden as well.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof MyRoleListFragment && fragment != currentFragment) {
                    transaction.hide(fragment);
                }
            }

            // 查找或创建目标 Fragment
            Fragment targetFragment = fragmentManager.findFragmentByTag(targetTag.tabKey);
            if (targetFragment instanceof MyRoleListFragment) {
                MyRoleListFragment listFragment = (MyRoleListFragment) targetFragment;
                transaction.show(listFragment);
                currentFragment = listFragment;
            } else {
                MyRoleListFragment newFragment = createListFragment(targetTag);
                // The fragment tag is currentTag's key. From selectTag and setupDefaultTab this
                // equals targetTag, so the next lookup finds this list.
                transaction.add(R.id.fl_fragment_container, newFragment, currentTag != null ? currentTag.tabKey : "");
                transaction.show(newFragment);
                currentFragment = newFragment;
            }

            // Committing now applies the hide and show before returning, so currentFragment
            // matches the screen. Allowing state loss lets this run even after state has been
            // saved.
            transaction.commitNowAllowingStateLoss();

        } catch (Exception e) {
            // Any exception is only logged at debug level and is not rethrown.
            LogUtils.d(e.getMessage());
        }
    }

    public final void selectTag(NewMyWorksTagEntity.TagChildEntity newTag) {

        // A null tag, or one equal to currentTag, does nothing, so reselecting the same sub-tab
        // leaves the list as it is.
        if (newTag != null && !newTag.equals(currentTag)) {
            currentTag = newTag;
            showTagFragment(currentTag);
        }
    }

    private void setupTabListener() {
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
            // The listener is added before populateTabs, so selections made while the tabs are
            // built already reach selectTag.
            tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
            populateTabs();
        }
    }

    public final void populateTabs() {
        if (tabLayout == null) {
            return;
        }
        // Rebuilding starts empty, so calling this again does not duplicate tabs.
        tabLayout.removeAllTabs();
        // With no sub-tabs the bar is hidden, but the method goes on so that the red-dot map is
        // still stored.
        if (tagEntity == null || tagEntity.subTabs == null || tagEntity.subTabs.isEmpty()) {
            // 二级tab 为空就隐藏
            tabLayout.setVisibility(View.GONE);
        }
        if (tagEntity != null && tagEntity.subTabs != null) {
            for (int i = 0; i < tagEntity.subTabs.size(); i++) {
                NewMyWorksTagEntity.TagChildEntity tag = tagEntity.subTabs.get(i);
                CpNewMyWorksChildTagItemView tagItemView = new CpNewMyWorksChildTagItemView(mContext);
                tagItemView.setTagInfo(tag);
                TabLayout.Tab tabItem = tabLayout.newTab();
                tabItem.setCustomView(tagItemView);
                tabLayout.addTab(tabItem);
            }
        }
        // 确保第一个 Tab 是选中的
        if (tabLayout.getTabCount() > 0 && tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
            //初始化首页内容
            if (null != tagEntity && null != tagEntity.subTabs && !tagEntity.subTabs.isEmpty()) {
                // Setting currentTag directly means a later selectTag with the same first sub-tab
                // is ignored. Showing its list is left to setupDefaultTab.
                currentTag = tagEntity.subTabs.get(0);
            }
        }
        tabLayout.requestLayout();
        updateTabRedDot(redDotMap);
    }

    public final void setupDefaultTab() {
        if (fragmentContainer == null) {
            return;
        }
        // The first sub-tab's list is added under its key only if the child manager has none yet.
        // showTagFragment then hides every other list and shows this one.
        if (tagEntity != null && tagEntity.subTabs != null && !tagEntity.subTabs.isEmpty()) {
            currentTag = tagEntity.subTabs.get(0);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 检查 Fragment 是否已存在
            if (currentTag != null && fragmentManager.findFragmentByTag(currentTag.tabKey) == null) {
                MyRoleListFragment childFragment = createListFragment(currentTag);
                transaction.add(R.id.fl_fragment_container, childFragment, currentTag.tabKey);
            }
            transaction.commitNowAllowingStateLoss();
        }
        // With no sub-tabs, currentTag is null after onDestroyView, and this call returns at once.
        showTagFragment(currentTag);
    }

    @Override
    public void onVisiable() {
        super.onVisiable();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a recreated view neither mistakes its first selection for a repeat nor
        // points at a list from the old view.
        currentFragment = null;
        currentTag = null;
    }

    public void toListScrollToTop() {
        if (currentFragment != null) {
            if (null != currentFragment) {
                currentFragment.toListScrollToTop();
            }
        }
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        try {
            String tabName = getPageTitle();
            LogUtils.d(TAG, "<<<========== " + tabName + "页面已加载 ==========>>>");
            //加载布局
            childStub.inflate();
            //加载布局内容
            tabLayout = mContainer.findViewById(R.id.tl_tabs);
            fragmentContainer = mContainer.findViewById(R.id.fl_fragment_container);
            //加载Tab头视图
            setupTabListener();
            setupDefaultTab();
        } catch (Exception e) {
        }
    }

    public void updateTabRedDot(Map<String, Boolean> tabRedDotMap) {
        redDotMap = tabRedDotMap;
        if (tabLayout == null || tagEntity == null || tabRedDotMap == null) {
            return;
        }
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab currentTab = tabLayout.getTabAt(i);
            if (currentTab != null) {
                View customView = currentTab.getCustomView();
                // 只处理二级Tab视图
                if (customView instanceof CpNewMyWorksChildTagItemView) {
                    CpNewMyWorksChildTagItemView itemView = (CpNewMyWorksChildTagItemView) customView;
                    if (itemView.getTagInfo() != null) {
                        // For example, parent key "works" and sub-tab key "draft" give
                        // "works_draft". A key missing from the map passes null to updateRedDot.
                        String key = tagEntity.tabKey + "_" + itemView.getTagInfo().tabKey;
                        itemView.updateRedDot(tabRedDotMap.get(key));
                    }
                }
            }
        }
    }

}
