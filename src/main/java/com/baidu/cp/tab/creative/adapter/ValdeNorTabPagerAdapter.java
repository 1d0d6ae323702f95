/*
 * Supplies a ViewPager with a replaceable list of ValdeNorListFragment pages, each page titled by
 * its fragment. Ids derive from the fragment object, and getItemPosition reports removed
 * fragments. Because of this, swapping the list through setFragments rebuilds only the pages that
 * actually changed.
 */
package com.baidu.cp.tab.creative.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.cp.tab.creative.fragment.ValdeNorListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 创意工坊tab页面的列表数据适配器
 */
public class ValdeNorTabPagerAdapter extends FragmentPagerAdapter {
    private List<ValdeNorListFragment> fragments = new ArrayList<>();

    /**
     * 构造函数，创意工坊tab列表适配器
     *
     * @param fm fragment管理器
     * @param behavior 决定如何处理fragment的生命周期
     *
     */
    public ValdeNorTabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // Positions outside the list get a fresh ValdeNorListFragment instead of an exception.
        return ValdeNorListFragment.newInstance();
    }
    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < fragments.size()) {
            // FragmentPagerAdapter looks up cached fragments by this id, so a different fragment
            // at the same position gets a different id and is not mistaken for the old one.
            return fragments.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments no longer in the list get POSITION_NONE, so the pager removes them after
        // notifyDataSetChanged; kept ones report their new index.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @NonNull
    public List<ValdeNorListFragment> getFragments() {
        return fragments;
    }

    /**
     * 设置fragment集合
     * @param fragmentList fragment集合
     */
    public void setFragments(List<ValdeNorListFragment> fragmentList) {
        // Null or empty lists are ignored, so the pages cannot be cleared this way.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            this.fragments.clear();
            this.fragments.addAll(fragmentList);
            notifyDataSetChanged();
        }
    }

    @Nullable
    public ValdeNorListFragment getFragmentAt(int index) {
        if (index >=0 && index < fragments.size()) {
            return fragments.get(index);
        }
        return null;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        try {
            ValdeNorListFragment workShopListFragment = getFragmentAt(position);
            if (workShopListFragment != null) {
                return workShopListFragment.getPageTitle();
            }
        } catch (Exception e) {
        }
        // Used when no fragment exists at the position or its getPageTitle throws.
        return super.getPageTitle(position);
    }
}
