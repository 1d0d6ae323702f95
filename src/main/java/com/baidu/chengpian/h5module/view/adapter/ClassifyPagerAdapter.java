/*
 * Serves a fixed list of classify fragments to a view pager, using each fragment as its page and
 * its own page title as the tab label.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.view.activity.fragment.ClassifyItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPagerAdapter extends FragmentPagerAdapter {
    public List<ClassifyItemFragment> fragments;

    public ClassifyPagerAdapter(FragmentManager fm, List<ClassifyItemFragment> fragmentArrayList) {
        super(fm);
        fragments = new ArrayList<>();
        // Copies the caller's list, so later changes to that list do not reach the pager.
        fragments.addAll(fragmentArrayList);
    }

    @Override
    public int getCount() {
        return fragments.isEmpty() ? 0 : fragments.size();
    }

    public ClassifyItemFragment getCurrentFragment(int position) {
        // Returns null rather than throwing when position is past the end; a negative position
        // still throws.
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
        // Falls back to an empty title when the fragment at position is null or has an empty
        // title.
        return !fragments.isEmpty()
                && fragments.get(position) != null
                && !TextUtils.isEmpty(fragments.get(position).getPageTitle())
                ? fragments.get(position).getPageTitle() : "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (ClassifyItemFragment) super.instantiateItem(container, position);
    }
}
