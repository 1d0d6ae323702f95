/*
 * Supplies a set of BaseFragment pages to a ViewPager. addFragments replaces the whole set and
 * refreshes the pager.
 */
package com.baidu.chengpian.newscanmodule.gallery.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    public TabFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior, the pager reports page visibility to fragments through
        // setUserVisibleHint.
        super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragments(@NonNull List<BaseFragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // Out-of-range positions get an empty Fragment instead of throwing.
        return new Fragment();
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < fragments.size()) {
            // Ids come from each fragment's hashCode, so the pager keys stored fragments by
            // instance rather than by position. Out-of-range positions fall back to the default
            // position-based id.
            return fragments.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    @Nullable
    public BaseFragment getFragmentAt(int index) {
        // Returns null for an out-of-range index, unlike getItem.
        if (index >= 0 && index < fragments.size()) {
            return fragments.get(index);
        }
        return null;
    }

}
