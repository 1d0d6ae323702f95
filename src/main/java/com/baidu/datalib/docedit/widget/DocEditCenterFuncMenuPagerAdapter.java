/*
 * Feeds a ViewPager menu-page fragments from a list the adapter owns. setFragmentList copies the
 * caller's entries into that list and triggers a refresh. getItemPosition reports every page as
 * gone, so the pager drops and rebuilds its pages after each refresh. Item ids come from each
 * fragment's hashCode, and FragmentPagerAdapter uses those ids to find fragments it has already
 * added.
 */
package com.baidu.datalib.docedit.widget;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DocEditCenterFuncMenuPagerAdapter extends FragmentPagerAdapter {

    public List<DocEditCenterFuncViewNewMenuFragment> fragmentList = new ArrayList<>();

    public DocEditCenterFuncMenuPagerAdapter(FragmentManager fm,
                                             List<DocEditCenterFuncViewNewMenuFragment> fragmentList) {
        super(fm);
        setFragmentList(fragmentList);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragmentList.isEmpty() ? 0 : fragmentList.size();
    }

    public DocEditCenterFuncViewNewMenuFragment getCurrentFragment(int position) {
        // Returns null for a position at or past the list size; a negative position is not guarded
        // and makes get throw.
        if (fragmentList.size() > position) {
            return fragmentList.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the id follows the fragment instance and not the index, putting a different
        // fragment at the same index gives a new id, so the old fragment is not found and reused.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // always recreate pages after the list changes
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty string when the list is empty, the entry is null, or its title is
        // null or empty; a position past the end of a non-empty list still throws.
        return !fragmentList.isEmpty()
            && null != fragmentList.get(position)
            && !TextUtils.isEmpty(fragmentList.get(position).getPageTitle()) ? fragmentList.get(
            position).getPageTitle() : "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass returns either a fragment from getItem or one it already added under the
        // same item id; both came from this list, which the cast depends on.
        DocEditCenterFuncViewNewMenuFragment fragment = (DocEditCenterFuncViewNewMenuFragment) super.instantiateItem(
            container, position);
        return fragment;
    }

    public void setFragmentList(List<DocEditCenterFuncViewNewMenuFragment> fragmentList) {
        // Copying into the adapter's own list means later edits to the caller's list do not show
        // until this is called again; a null argument is ignored and leaves the pages unchanged.
        if (this.fragmentList != null && fragmentList != null) {
            this.fragmentList.clear();
            this.fragmentList.addAll(fragmentList);
            notifyDataSetChanged();
        }
    }

}
