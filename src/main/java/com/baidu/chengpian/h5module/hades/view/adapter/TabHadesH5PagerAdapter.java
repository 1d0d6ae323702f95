/*
 * Backs a tabbed pager with a fixed set of H5 fragments and takes each tab's title from its
 * fragment.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.hades.view.fragment.HadesH5ItemFragment;

import java.util.ArrayList;
import java.util.List;

public class TabHadesH5PagerAdapter extends FragmentPagerAdapter {
    public List<HadesH5ItemFragment> items = new ArrayList<>();

    public TabHadesH5PagerAdapter(FragmentManager fm, List<HadesH5ItemFragment> items) {
        super(fm);
        // The fragments are copied into this adapter's own list, so later changes to the caller's
        // list do not add or remove pages.
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null fragment or an empty title both give an empty tab label instead of null.
        return items.isEmpty() || items.get(position) == null || TextUtils.isEmpty(
                items.get(position).getPageTitle()) ? "" : items.get(position).getPageTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (HadesH5ItemFragment) super.instantiateItem(container, position);
    }
}
