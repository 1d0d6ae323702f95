/*
 * Supplies the pages of a ViewPager from a replaceable list of BaseFragment instances.
 * setFragments swaps the list and notifies the pager, and getItem, getItemId and getPageTitle all
 * read that same list by position. A position outside the list falls back to a blank Fragment, the
 * superclass id or the superclass title.
 */
package com.baidu.cpnewworks.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品 My Works ViewPager 适配器，提供fragment
 */
public class NewMyWorksTabViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Public and mutable, and getFragments returns this same instance, so edits made through
     * either bypass notifyDataSetChanged.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public NewMyWorksTabViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    public BaseFragment getFragmentAt(int index) {
        if (index < 0 || index >= fragments.size()) {
            return null;
        } else {
            return fragments.get(index);
        }
    }

    @NonNull
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An out-of-range position yields a new empty Fragment instead of throwing, because
        // getItem must return non-null.
        if (position < 0 || position >= fragments.size()) {
            return new Fragment();
        } else {
            return fragments.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < fragments.size()) {
            // FragmentPagerAdapter tags attached fragments by this id, so a replaced fragment
            // instance at the same position gets a new id and is added rather than reused.
            return fragments.get(position).hashCode();
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged, even when the count stays the same.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int index) {
        try {
            BaseFragment fragment = getFragmentAt(index);
            if (fragment != null) {
                return fragment.getPageTitle();
            }
        } catch (Exception e) {
            // no ops
        }
        return super.getPageTitle(index);
    }

    public void setFragments(List<BaseFragment> list) {
        // A null or empty list is ignored and the current pages stay.
        if (list != null && !list.isEmpty()) {
            fragments.clear();
            fragments.addAll(list);
            notifyDataSetChanged();
        }
    }
}
