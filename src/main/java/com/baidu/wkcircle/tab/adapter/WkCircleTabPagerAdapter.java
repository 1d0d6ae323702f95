/*
 * Supplies a ViewPager with IndexItemFragment pages from the adapter's own list, which
 * setFragments refills before telling the pager to refresh. Titles come from each fragment, with
 * empty text when one has none. Every page reports POSITION_NONE and uses the fragment's hash code
 * as its id, so a refresh rebuilds all pages and new fragment instances are not matched to old
 * ones.
 */
package com.baidu.wkcircle.tab.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.wkcircle.index.IndexItemFragment;

import java.util.ArrayList;
import java.util.List;

public class WkCircleTabPagerAdapter extends FragmentPagerAdapter {
    public List<IndexItemFragment> fragments = new ArrayList<IndexItemFragment>();

    public WkCircleTabPagerAdapter(FragmentManager fm, List<IndexItemFragment> listData) {
        super(fm);
        setFragments(listData);
    }

    public IndexItemFragment getFragment(int index) {
        // Returns null for an index past the end instead of throwing, but a negative index still
        // throws.
        if (fragments.size() > index) {
            return fragments.get(index);
        }
        return null;
    }

    public void setFragments(List<IndexItemFragment> fragments) {
        // A null list is ignored and the current pages stay. Otherwise the elements are copied, so
        // later changes to the caller's list do not reach the adapter.
        if (this.fragments != null && fragments != null) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (fragments.isEmpty() || fragments.get(position) == null || TextUtils.isEmpty(fragments.get(position).getPageTitle())) {
            return "";
        }
        return fragments.get(position).getPageTitle();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public int getCount() {
        return fragments.isEmpty() ? 0 : fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IndexItemFragment fragment = (IndexItemFragment)super.instantiateItem(container, position);
        return fragment;
    }

}
