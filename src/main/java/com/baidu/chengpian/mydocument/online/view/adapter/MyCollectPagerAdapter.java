/*
 * Supplies a fixed, copied list of fragments to a ViewPager through FragmentPagerAdapter, one page
 * per fragment. Page titles come from each fragment's own getPageTitle.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPagerAdapter extends FragmentPagerAdapter {

    public List<BaseFragment> fragments;

    public MyCollectPagerAdapter(FragmentManager fm, List<BaseFragment> fs) {
        super(fm);
        // The adapter keeps its own copy, so changes to the caller's list do not alter the page
        // count.
        this.fragments = new ArrayList<>();
        fragments.clear();
        fragments.addAll(fs);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // 以 Fragment 实例的 hashCode 作为 id
        return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty string when the list is empty, when the entry is null, or when the
        // fragment's title is empty.
        return (fragments.isEmpty()||fragments.get(position)==null||TextUtils.isEmpty(fragments.get(position).getPageTitle()))?"":fragments.get(position).getPageTitle();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
