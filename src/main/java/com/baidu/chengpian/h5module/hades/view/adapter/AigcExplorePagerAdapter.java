/*
 * Feeds a ViewPager from a list of AigcExploreItemFragment pages. setFragmentList replaces the
 * list's contents and notifies the pager. getItemPosition reports every page as gone, so each
 * notify makes the pager rebuild its pages. getItemId uses each fragment's hashCode, so a
 * fragment's identity comes from the instance rather than its index.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.hades.view.fragment.AigcExploreItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 为你推荐 一页
 */
public class AigcExplorePagerAdapter extends FragmentPagerAdapter {
    /**
     * Copy owned by this adapter and filled through setFragmentList. If the constructor gets a
     * null list, it stays empty.
     */
    public List<AigcExploreItemFragment> fragments = new ArrayList<>();

    public AigcExplorePagerAdapter(@NonNull FragmentManager fm, List<AigcExploreItemFragment> fragmentList) {
        super(fm);
        setFragmentList(fragmentList);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.isEmpty() ? 0 : fragments.size();
    }

    /**
     * Returns null for any position at or past the end. A negative position still throws from
     * List.get.
     */
    public AigcExploreItemFragment getCurrentFragment(int position) {
        if (fragments.size() > position) {
            return fragments.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds its fragment tag from this id, so a replaced fragment at the
        // same index gets a new tag instead of reusing the old one.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces the pager to drop and re-query every page on notifyDataSetChanged, so a replaced
        // list shows at once.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty string when the fragment or its title is null or empty.
        return !fragments.isEmpty() && fragments.get(position) != null
                && !TextUtils.isEmpty(fragments.get(position).getPageTitle())
                ? fragments.get(position).getPageTitle()
                : "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return (AigcExploreItemFragment) super.instantiateItem(container, position);
    }

    /**
     * A null argument is ignored, and the current pages are kept.
     */
    public void setFragmentList(List<AigcExploreItemFragment> fragmentList) {
        if (fragments != null && fragmentList != null) {
            fragments.clear();
            fragments.addAll(fragmentList);
            notifyDataSetChanged();
        }
    }

}
