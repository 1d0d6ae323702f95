/*
 * Supplies a fixed set of classify fragments to a ViewPager through FragmentPagerAdapter. Each
 * page's title is taken from its fragment. The constructor copies the caller's list, so adding to
 * or removing from that list later does not change the pages.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.view.activity.fragment.VipClassifyItemFragment;

import java.util.ArrayList;
import java.util.List;

public class VipClassifyPagerAdapter extends FragmentPagerAdapter {

    public List<VipClassifyItemFragment> fragments;

    public VipClassifyPagerAdapter(FragmentManager fm, List<VipClassifyItemFragment> fragments) {
        super(fm);
        // The list is copied, so changes to the caller's list after construction do not affect the
        // pages.
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list yields 0 pages.
        return fragments.isEmpty() ? 0 : fragments.size();
    }

    /**
     * 获取当前的fragment
     */
    public VipClassifyItemFragment getCurrentFragment(int position) {
        // Returns null for a position at or past the end instead of throwing.
        if (fragments.size() > position) {
            return fragments.get(position);
        }

        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty string when the list is empty, the entry is null, or its title is
        // empty; otherwise it returns the fragment's own title.
        return (fragments.isEmpty() || fragments.get(position) == null
                || TextUtils.isEmpty(fragments.get(position).getPageTitle())) ?
                "" : fragments.get(position).getPageTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds; the result is
        // cast to the classify fragment type.
        return (VipClassifyItemFragment) super.instantiateItem(container, position);
    }
}
