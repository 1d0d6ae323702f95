/*
 * Serves a caller-supplied list of fragments to a FragmentPagerAdapter. The page count is the list
 * size, getItem returns null when the list is null or empty, and each page title is the fragment's
 * simple class name.
 */
package com.baidu.chengpian.documentreader.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DRPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public DRPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so later changes the caller makes to it show through
        // here.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null && fragments.size() != 0 ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getClass().getSimpleName();
    }
}
