/*
 * Backs a ViewPager2 with a fixed list of fragments that are already built, one page per list
 * entry, in list order.
 */
package com.baidu.chengpian.h5module.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.List;

public class ThemeSelecedPagerAdapter extends FragmentStateAdapter {

    public List<BaseFragment> fragments;

    public ThemeSelecedPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                    List<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already stored at this position instead of creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list on each call, so the page count follows the list held in the public
        // field.
        return fragments.size();
    }
}
