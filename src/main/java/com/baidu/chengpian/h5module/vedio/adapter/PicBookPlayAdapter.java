package com.baidu.chengpian.h5module.vedio.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come straight from a caller-owned list of BaseFragment, and titles come from each
 * fragment.
 */
public class PicBookPlayAdapter extends FragmentPagerAdapter {

    public List<BaseFragment> fragments = new ArrayList<>();

    public PicBookPlayAdapter(FragmentManager fm, int behavior, List<BaseFragment> fragments) {
        super(fm, behavior);
        setFragmentList(fragments);
    }

    public PicBookPlayAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        setFragmentList(fragments);
    }


    /**
     * Adopts the caller's list without copying it, so later changes to that list change the pages.
     * Only the list the adapter held before is cleared.
     */
    private void setFragmentList(List<BaseFragment> fragments) {
        if (this.fragments != null) {
            this.fragments.clear();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without calling notifyDataSetChanged, so the caller must call it for the
     * pager to pick up the new pages.
     */
    public void addAllData(List<BaseFragment> fragments1) {
        this.fragments = fragments1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Return the number of views available.
     *
     * @return The total number of pages.
     */
    @Override
    public int getCount() {
        // The list must not be null. An empty list gives 0 pages.
        return fragments.isEmpty() ? 0 : fragments.size();
    }


    /**
     * Return the Fragment associated with a specified position.
     *
     * <p>This does not need to be unique; if the adapter's data set changes,
     * the fragment for a given position may be reused. The Adapter will display
     * the first Fragment that was returned for the associated position.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 返回fragment的id
     */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so a new fragment instance at the same
        // position gets a new tag instead of reusing the old fragment.
        return fragments.get(position).hashCode();
    }

    /**
     * This method may be called by the ViewPager to obtain a title string
     * to describe the specified page. This method may return null
     * indicating no title for this page. The default implementation returns
     * null.
     *
     * @param position The position of the title requested
     * @return A title for the requested page
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty list or a null entry gives an empty title. The position must still be in range.
        if (fragments.isEmpty() || fragments.get(position) == null) {
            return "";
        }
        BaseFragment fragment = fragments.get(position);
        String title = "";
        if (fragment instanceof CommonHadesH5Fragment) {
            CommonHadesH5Fragment fragmentH5 = (CommonHadesH5Fragment) fragment;
            title = fragmentH5.getTabTitle();
            //读不到tab标题时返回空串
            title = TextUtils.isEmpty(title)? "" : title;
        } else {
            title = fragment.getPageTitle();
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast holds because every fragment the adapter supplies comes from its list of
        // BaseFragment.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        return fragment;
    }

}
