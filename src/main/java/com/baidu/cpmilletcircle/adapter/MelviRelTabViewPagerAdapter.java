/*
 * Supplies a ViewPager with tab list fragments held in a list that setFragments replaces. Page
 * titles come from each fragment's getPageTitle, and item ids come from the fragment's hashCode.
 * Because every item reports POSITION_NONE, each notifyDataSetChanged makes the pager drop its
 * pages and add them again.
 */
package com.baidu.cpmilletcircle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.cpmilletcircle.fragment.MelviRelTabListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab列表的ViewPager Adapter
 *
 */
public class MelviRelTabViewPagerAdapter extends FragmentPagerAdapter {

    List<MelviRelTabListFragment> fragments = new ArrayList<>();

    public MelviRelTabViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 获取指定位置的Fragment
     *
     * @param position 位置
     * @return 在指定位置拿取Fragment，如果无合法的，返回null
     */
    @Nullable
    public MelviRelTabListFragment getFragmentAt(int position) {
        if (position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    /**
     * 获取Fragment列表
     *
     * @return Fragment列表
     */
    @NonNull
    public List<MelviRelTabListFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // An out-of-range position gets a fresh fragment that is not stored in the list.
        return MelviRelTabListFragment.newInstance();
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < fragments.size()) {
            MelviRelTabListFragment fragment = fragments.get(position);
            // Using the instance hash as the id makes FragmentPagerAdapter treat a replaced
            // fragment at the same position as a new page rather than reusing the old one found by
            // position.
            return fragment.hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any exception thrown while reading the fragment's title falls back to the default title.
        try {
            MelviRelTabListFragment fragment = getFragmentAt(position);
            if (fragment != null) {
                return fragment.getPageTitle();
            }
        } catch (Exception ignore){

        }

        return super.getPageTitle(position);
    }

    /**
     * 设置Fragment列表，给ViewPager刷新使用
     *
     * @param fragmentList Fragment列表
     */
    public void setFragments(List<MelviRelTabListFragment> fragmentList) {
        // Null or empty input leaves the current pages untouched, so this method cannot clear the
        // pager.
        if (fragmentList == null || fragmentList.isEmpty()) {
            return;
        }
        this.fragments.clear();
        this.fragments.addAll(fragmentList);
        this.notifyDataSetChanged();
    }
}
