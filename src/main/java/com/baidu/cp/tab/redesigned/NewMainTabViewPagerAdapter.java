/*
 * Pages a replaceable list of community list fragments in a ViewPager. setFragments swaps the
 * whole list and notifies the pager. Because getItemPosition always answers POSITION_NONE and item
 * ids come from each fragment's hashCode, every notify makes the pager drop its current pages and
 * look up fragments again by id. Out-of-range positions fall back to a placeholder fragment or to
 * the superclass default instead of throwing.
 */
package com.baidu.cp.tab.redesigned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.cp.tab.creative.fragment.ValdeNorListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主Tab的ViewPager适配器
 */
public class NewMainTabViewPagerAdapter extends FragmentPagerAdapter {

    public List<MainTabCommunityListFragment> fragments = new ArrayList<>();

    public NewMainTabViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    public MainTabCommunityListFragment getFragmentAt(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @NonNull
    public List<MainTabCommunityListFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // FragmentPagerAdapter requires a non-null fragment, so positions out of range get a new
        // ValdeNorListFragment.
        return ValdeNorListFragment.newInstance();
    }

    /**
     * FragmentPagerAdapter uses this id to tag and reuse fragments, so tying it to the fragment
     * instance rather than to the position lets a new fragment at the same position be shown
     * instead of the old one being reused.
     */
    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells the pager that no existing page keeps its position, so notifyDataSetChanged
        // rebuilds all pages.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any exception while reading the title is swallowed, and the superclass title is used
        // instead.
        try {
            MainTabCommunityListFragment fragment = getFragmentAt(position);
            if (fragment != null) {
                return fragment.getPageTitle();
            }
        } catch (Exception ignore) {
        }
        return super.getPageTitle(position);
    }

    public void setBannerList(ArrayList<CommunityMixBannerEntity> bannerList) {
        if (fragments != null) {
            for (MainTabCommunityListFragment fragment : fragments) {
                fragment.setBannerList(bannerList);
            }
        }
    }

    /**
     * 更新ViewPager的页面
     *
     * @param newFragments 待显示的页面列表
     */
    public void setFragments(List<MainTabCommunityListFragment> newFragments) {
        // A null or empty list is ignored, so the pager keeps its previous pages and cannot be
        // emptied through this method.
        if (newFragments != null && !newFragments.isEmpty()) {
            fragments.clear();
            fragments.addAll(newFragments);
            notifyDataSetChanged();
        }
    }
}
