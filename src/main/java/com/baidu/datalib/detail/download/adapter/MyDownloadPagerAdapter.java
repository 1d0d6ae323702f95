/*
 * Builds ViewPager pages from the tab labels of the host MyDownloadFragment. A label equal to "文档"
 * gets a MyDownloadTabFragment, "资料包" gets a MyPacksTabFragment, and any other label gets no page.
 * Both kinds of page share the host's arguments bundle. Pages are created once in the constructor,
 * while page titles are read from getTabs again by position. Titles therefore match pages only
 * when every label is one of the two known strings.
 */
package com.baidu.datalib.detail.download.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.datalib.detail.download.fragment.MyDownloadFragment;
import com.baidu.datalib.detail.download.fragment.MyDownloadTabFragment;
import com.baidu.datalib.detail.download.fragment.MyPacksTabFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadPagerAdapter extends FragmentPagerAdapter {

    public MyDownloadFragment downloadFragment;
    public List<BaseFragment> fragments = new ArrayList<>();

    public MyDownloadPagerAdapter(@NonNull FragmentManager fm, int behavior, @NonNull MyDownloadFragment downloadFragment) {
        super(fm, behavior);
        this.downloadFragment = downloadFragment;
        initFragments();
    }

    private void initFragments() {
        // A null or empty tab array leaves the adapter with zero pages.
        String[] tabs = downloadFragment.getTabs();
        if (tabs != null && tabs.length > 0) {
            Bundle args = downloadFragment.getArguments();
            for (String tab : tabs) {
                if ("文档".equalsIgnoreCase(tab)) {
                    MyDownloadTabFragment fragment = new MyDownloadTabFragment();
                    // The same Bundle instance is set on every created fragment.
                    fragment.setArguments(args);
                    fragments.add(fragment);
                } else if ("资料包".equalsIgnoreCase(tab)) {
                    MyPacksTabFragment fragment = new MyPacksTabFragment();
                    fragment.setArguments(args);
                    fragments.add(fragment);
                }
            }
        }
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the tab labels, not the page list, by the page position.
        return downloadFragment.getTabs()[position];
    }

    public Fragment getFragmentAt(int position) {
        // Wraps the position around the page count, e.g. position 3 with 2 pages gives index 1.
        // With zero pages the modulo divides by zero and throws.
        position = position % fragments.size();
        return fragments.get(position);
    }
}
