/*
 * Shows one H5 fragment page per tab entity in a pager. setTabs appends the entities, builds a
 * fragment for each one from a Bundle holding that tab's url, id, title and anchor plus fixed
 * display flags, and swaps the new list in through setFragments. getItemPosition returns
 * POSITION_NONE and getItemId uses each fragment's hashCode, so after notifyDataSetChanged the
 * pager drops its old pages and adds the new instances under new ids. Page titles come from the
 * fragment's own tab title, then its page title, then the tab entity's name, and finally an empty
 * string.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.hades.entity.PicBookCreationItemEntity;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.h5module.hades.view.fragment.PicBookCreationItemFragment;

import java.util.ArrayList;
import java.util.List;

public class PicBookCreationPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages in display order; setFragments can replace this with the caller's own list object.
     */
    public List<CommonHadesH5Fragment> fragments = new ArrayList<>();
    public List<PicBookCreationItemEntity> tabs = new ArrayList<>();

    public PicBookCreationPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Does not touch adapter state; the argument must not be null, and an empty list gives an
     * empty result.
     */
    public final List<CommonHadesH5Fragment> buildFragments(List<PicBookCreationItemEntity> tabs) {
        List<CommonHadesH5Fragment> fragments = new ArrayList<>();
        for (PicBookCreationItemEntity tab : tabs) {
            Bundle bundle = new Bundle();
            bundle.putString("url", tab.mTabUrl);
            bundle.putString("tab_id", tab.mTabId);
            bundle.putString("tab_title", tab.mTabName);
            bundle.putString("anchor", tab.mTabAnchor);
            // These flags are the same for every tab; only the four strings above vary per tab.
            bundle.putBoolean("naviHidden", true);
            bundle.putBoolean("isImmerseBar", true);
            bundle.putBoolean("needScrollToPackage", false);
            bundle.putBoolean("needScroollToFeatured", false);
            fragments.add(PicBookCreationItemFragment.newInstance(bundle));
        }
        return fragments;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @NonNull
    public List<CommonHadesH5Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names stored fragments by item id, so a rebuilt instance with a
        // different hash gets a new name instead of matching the fragment stored for the old one.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every current page as gone on each notifyDataSetChanged, which makes the pager
        // remove them and fetch pages again through getItem.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against an empty list, a position past the end and a null entry before reading
        // the fragment's titles.
        if (!fragments.isEmpty() && position < fragments.size() && fragments.get(position) != null) {
            CommonHadesH5Fragment fragment = fragments.get(position);
            if (!TextUtils.isEmpty(fragment.getTabTitle())) {
                return fragment.getTabTitle();
            } else if (!TextUtils.isEmpty(fragment.getPageTitle())) {
                return fragment.getPageTitle();
            }
        }
        // default page title if h5 page not set.
        if (position < tabs.size()) {
            // Fallback when the fragment has no title yet: for example, if both fragment titles at
            // position 1 are empty and tabs.get(1).mTabName is "Story", "Story" is returned.
            PicBookCreationItemEntity tab = tabs.get(position);
            if (!TextUtils.isEmpty(tab.mTabName)) {
                return tab.mTabName;
            }
        }
        return "";
    }

    public void setFragments(List<CommonHadesH5Fragment> fragments) {
        if (fragments != null) {
            // The old list is cleared only when it is a different object; clearing the incoming
            // list itself would leave no pages, and any list earlier returned by getFragments is
            // emptied too.
            if (this.fragments != null && this.fragments != fragments) {
                this.fragments.clear();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }

    public void setTabs(List<PicBookCreationItemEntity> tabs) {
        // A null or empty tab list is ignored, leaving the current pages and tabs as they are.
        if (tabs != null && !tabs.isEmpty()) {
            // Entities are appended to tabs, while the fragment list is replaced as a whole
            // through setFragments.
            this.tabs.addAll(tabs);
            setFragments(buildFragments(tabs));
        }
    }
}
