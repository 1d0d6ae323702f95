/*
 * Feeds a ViewPager from a list of BaseFragment instances. The constructor and setFragmentList
 * copy a caller's list into the adapter's own list and refresh the pager. Lookups by position
 * return null or a fallback when the position is at or past the end. Page ids come from each
 * fragment instance, and titles come from the fragments themselves.
 */
package com.baidu.galberen.tab.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GalbeRenTabPagerAdapter extends FragmentPagerAdapter {

    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * The constructor delegates to setFragmentList, so a null list leaves the adapter empty.
     */
    public GalbeRenTabPagerAdapter(FragmentManager manager, List<BaseFragment> data) {
        super(manager);
        setFragmentList(data);
    }

    @Override
    public int getCount () {
        // Both branches give the list size.
        return fragments.isEmpty() ? 0 : fragments.size();
    }

    public BaseFragment getCurrentFragment (int item) {
        // Only the upper end is checked, so callers must pass a non-negative index.
        if(fragments.size() > item){
            return fragments.get(item);
        }

        return null;
    }

    @NonNull
    @Override
    public Fragment getItem (int position) {
        if(fragments.size() > position){
            return fragments.get(position);
        }

        return null;
    }

    public void setFragmentList(List<BaseFragment> mFragments){
        // A null argument is ignored and the current fragments stay. Otherwise the entries are
        // copied, so later changes to the caller's list do not reach the adapter.
        if(mFragments != null) {
            fragments.clear();
            fragments.addAll(mFragments);
            notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        if(fragments.size() > position){
            // FragmentPagerAdapter uses this id to find fragments it has already added. Basing it
            // on the instance's hashCode gives a replaced fragment at the same position a new id.
            return fragments.get(position).hashCode();
        }
        // Past the end, the base id, which is the position, is used.
        return super.getItemId(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions out of range, null fragments and empty titles all yield an empty string, so
        // the tab strip never gets null.
        if(fragments.isEmpty() || fragments.size() <= position || fragments.get(position) == null || TextUtils.isEmpty(fragments.get(position).getPageTitle())){
            return "";
        }
        return fragments.get(position).getPageTitle();
    }

}
