/*
 * Feeds a ViewPager with a list of FindDocItemFragment pages and takes each page's title from the
 * fragment itself. The constructor hands the list to setFragmentList, which keeps it by reference.
 * getItemId derives ids from fragment identity, and getItemPosition always answers POSITION_NONE.
 * As a result, a data-set change makes the pager drop every page and ask for each one again.
 * getCurrentFragment also records the chosen page's title in currentTitle.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.hades.view.FindDocItemFragment;
import com.baidu.magirain.method.MagiRain;

import java.util.ArrayList;
import java.util.List;

public class FindDocPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<FindDocItemFragment> fragments = new ArrayList<>();


    public FindDocPagerAdapter(FragmentManager fragmentManager, List<FindDocItemFragment> list) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        setFragmentList(list);
    }

    /**
     * set fragment list
     */
    private void setFragmentList(List<FindDocItemFragment> fragments) {
        if (MagiRain.interceptMethod(this, new Object[]{fragments},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "setFragmentList", "V",
                "Ljava/util/List;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Empties the list held now before adopting the new one; during construction that is the
        // empty starting list.
        if (this.fragments != null) {
            this.fragments.clear();
        }
        // The given list is kept by reference, so later edits to it by the caller change what the
        // pager reports.
        this.fragments = fragments;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "getCount", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return fragments.isEmpty() ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{position},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "getItem",
                "Landroidx/fragment/app/Fragment;", "I")) {
            return (Fragment) MagiRain.doReturnElseIfBody();
        }
        return fragments.get(position);
    }


    @Override
    public long getItemId(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{position},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "getItemId", "J", "I")) {
            return (Long) MagiRain.doReturnElseIfBody();
        }
        // FragmentPagerAdapter builds each fragment's tag from this id and finds the stored
        // fragment by that tag. Using the fragment's hashCode therefore ties a stored page to the
        // fragment object rather than to its position.
        return fragments.get(position).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{position},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "getPageTitle",
                "Ljava/lang/CharSequence;", "I")) {
            return (CharSequence) MagiRain.doReturnElseIfBody();
        }
        // Falls back to an empty string when the list is empty, the slot is null or the fragment
        // has no title.
        return fragments.isEmpty() || fragments.get(position) == null
                || TextUtils.isEmpty(fragments.get(position).getPageTitle())
                ? "" : fragments.get(position).getPageTitle();
    }

    /**
     * Set only by getCurrentFragment, to the title of the last page it returned.
     */
    public String currentTitle;


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{container, position},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "instantiateItem",
                "Ljava/lang/Object;", "Landroid/view/ViewGroup;I")) {
            return MagiRain.doReturnElseIfBody();
        }
        // The superclass reuses a fragment already registered under the item id, or else calls
        // getItem. The result is cast to FindDocItemFragment.
        return (FindDocItemFragment) super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (MagiRain.interceptMethod(this, new Object[]{container, position, object},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "destroyItem", "V",
                "Landroid/view/ViewGroup;ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (MagiRain.interceptMethod(this, new Object[]{object},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "getItemPosition", "I",
                "Ljava/lang/Object;")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        FindDocItemFragment fragment = (FindDocItemFragment) object;
        // POSITION_NONE tells ViewPager that no page keeps its place. After notifyDataSetChanged,
        // every page is destroyed and instantiated again.
        return POSITION_NONE;
    }

    public FindDocItemFragment getCurrentFragment(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{position},
                "com/baidu/chengpian/h5module/find/adapter/FindDocPagerAdapter", "getCurrentFragment",
                "Lcom/baidu/chengpian/h5module/hades/view/FindDocItemFragment;", "I")) {
            return (FindDocItemFragment) MagiRain.doReturnElseIfBody();
        }
        // Returns null when the position is at or past the end, leaving currentTitle unchanged.
        if (fragments.size() <= position) {
            return null;
        }
        currentTitle = fragments.get(position).getPageTitle();
        return fragments.get(position);
    }
}
