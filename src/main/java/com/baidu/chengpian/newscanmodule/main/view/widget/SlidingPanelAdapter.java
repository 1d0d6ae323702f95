/*
 * Pager adapter that builds one intro fragment per model entry up front, passing each entry's code
 * as the "pagetype" argument. It takes page titles from the matching entry's payload. Fragments
 * and entries share indices, so page n in the pager belongs to entry n.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.scan.model.ModelParams;

/**
 * 滚动面板适配器
 */
public class SlidingPanelAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public ArrayList<ModelParams> pageItems;

    public SlidingPanelAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<ModelParams> items) {
        super(fm, behavior);
        this.pageItems = items;
        // Fragments are built once here; later changes to the items list do not add or remove
        // pages.
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // A null or empty list leaves zero fragments, so getCount returns 0.
        if (this.pageItems != null && this.pageItems.size() > 0) {
            for (int i = 0; i < pageItems.size(); i++) {
                ModelParams page = pageItems.get(i);
                NewCameralToolIntroduceFragment fragment = new NewCameralToolIntroduceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pagetype", page.code);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Reads pageItems directly; its index matches the fragment list because both were filled
        // in the same order.
        return this.pageItems.get(position).payload;
    }
}
