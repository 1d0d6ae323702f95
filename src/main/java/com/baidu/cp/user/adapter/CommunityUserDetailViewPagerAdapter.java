/*
 * Feeds a ViewPager from a caller-supplied list of list fragments, taking each page title from its
 * fragment. setFragments swaps the list and notifies the pager. getItemPosition returns
 * POSITION_NONE, so each notify makes the pager drop its current pages and request them again.
 * getItemId is based on fragment identity, so a fragment object that was just added gets an id of
 * its own when FragmentPagerAdapter looks pages up.
 */
package com.baidu.cp.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.cp.user.fragment.CommunityUserDetailListFragment;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页 列表 ViewPager适配器
 */
public class CommunityUserDetailViewPagerAdapter extends FragmentPagerAdapter {
    public List<CommunityUserDetailListFragment> fragments = new ArrayList<>();

    public CommunityUserDetailViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    public BaseFragment getFragmentAt(int position) {
        // Bounds-checked lookup: a position outside the list gives null instead of throwing.
        return  position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @NonNull
    public List<CommunityUserDetailListFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // For a position outside the list, an empty tab with an empty string is built, so the
        // pager never receives null.
        return new CommunityUserDetailListFragment(new CpCommunityTabEntity.TabBean(), "");
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < fragments.size()) {
            // Identity hash as id: a fragment kept across setFragments calls keeps its id.
            return fragments.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An exception from a fragment's getPageTitle is swallowed, and the base PagerAdapter
        // title is used instead.
        try {
            BaseFragment fragment = getFragmentAt(position);
            if (fragment != null) {
                return fragment.getPageTitle();
            }
        } catch (Exception ignored) {
        }
        return super.getPageTitle(position);
    }

    public void setFragments(List<CommunityUserDetailListFragment> list) {
        // Null or empty input is ignored and the current pages stay, so this method cannot empty
        // the pager.
        if (list == null || list.isEmpty()) {
            return;
        }
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }
}
