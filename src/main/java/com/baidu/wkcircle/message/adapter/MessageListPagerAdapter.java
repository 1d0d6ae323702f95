/*
 * Pages over the fragment list given at construction. It copies that list, so later changes to the
 * caller's list do not add or remove pages. Page titles come from each fragment's own
 * getPageTitle, with "" as the fallback.
 */
package com.baidu.wkcircle.message.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageListPagerAdapter extends FragmentPagerAdapter {

    public List<BaseFragment> fragments;

    public MessageListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.fragments.clear();
        this.fragments.addAll(fragments);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds its fragment tag from this id, so the id follows the
        // fragment's hashCode rather than its position.
        return fragments.get(position).hashCode();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns "" when the list is empty, the entry is null, or its title is empty. For
        // example, a fragment whose title is null yields "", not null.
        return !fragments.isEmpty() && fragments.get(position) != null && !TextUtils.isEmpty(fragments.get(position).getPageTitle()) ? fragments.get(position).getPageTitle() : "";
    }
}
