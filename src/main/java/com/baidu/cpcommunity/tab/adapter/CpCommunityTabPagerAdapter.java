/*
 * Serves a list of BaseFragment pages to a ViewPager: the count, the pages and their titles all
 * come from the fragments list, which setFragments replaces as a whole. Positions past the end get
 * a new CommunityListFragment from getItem and the superclass defaults for id and title.
 */
package com.baidu.cpcommunity.tab.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.cpcommunity.tab.community.fragment.CommunityListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab列表的Adapter
 */
public class CpCommunityTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is public and getFragments returns it as is, so a caller that changes it directly
     * must also call notifyDataSetChanged.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public CpCommunityTabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    public BaseFragment getFragment(int position) {
        if (position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Nullable
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        return new CommunityListFragment(null, null);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the fragment's hashCode. A different fragment instance at the same
        // position gets a new id, so FragmentPagerAdapter, which names fragment tags by id,
        // creates it instead of reusing the old one.
        if (position < fragments.size()) {
            return fragments.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (!fragments.isEmpty() && position < fragments.size()) {
            return fragments.get(position).getPageTitle();
        }
        return super.getPageTitle(position);
    }

    /**
     * 设置tab数据,同时刷新viewpager数据
     */
    public void setFragments(List<BaseFragment> fragmentList) {

        // A null or empty list is ignored and the current pages are kept, so this method cannot
        // clear the tabs.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            fragments.clear();
            fragments.addAll(fragmentList);
            notifyDataSetChanged();
        }
    }
}
