/*
 * Supplies a ViewPager with pages taken by index from a list of BaseFragment objects given at
 * construction, along with a title for each page. getItemId ties each page's id to its fragment's
 * hash code, and getItemPosition reports every page as changed. As a result, after
 * notifyDataSetChanged the pager drops its existing pages, and the fragment manager looks pages up
 * under the ids of the current fragments. A page title comes from the Hades fragment's tab title
 * when that title is non-empty, and otherwise from the fragment's own getPageTitle. Each method
 * other than the constructor returns a hook result from $ic or MagiRain instead of its own body
 * when one is given.
 */
package com.baidu.chengpian.h5module.membershop.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.List;

public class MemberShopTabPagerAdapter extends FragmentPagerAdapter {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    /**
     * The list is held by reference, not copied; every page lookup indexes it directly, so its
     * order is the tab order.
     */
    public List<BaseFragment> fragments;

    public MemberShopTabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // Seeds an empty list so that setFragmentList has something to clear on its first call;
        // that clear therefore empties only this placeholder, never the caller's list.
        this.fragments = new ArrayList<>();
        setFragmentList(fragments);
    }

    /**
     * Private and called only from the constructor; it replaces the held list with the given one
     * and tells the pager to refresh. A later call would clear the previously stored list, which
     * is the caller's own object.
     */
    private void setFragmentList(List<BaseFragment> fragments) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, this, fragments) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{fragments}, "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "setFragmentList", "V", "Ljava/util/List;")) {
                MagiRain.doElseIfBody();
                return;
            }
            List<BaseFragment> oldFragments = this.fragments;
            if (oldFragments != null) {
                oldFragments.clear();
            }
            this.fragments = fragments;
            // Makes the pager query getCount and getItemPosition again.
            notifyDataSetChanged();
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048576, this, container, position, object) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{container, Integer.valueOf(position), object}, "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "destroyItem", "V", "Landroid/view/ViewGroup;ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.destroyItem(container, position, object);
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "getCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Yields the list size, which is 0 for an empty list.
        return !fragments.isEmpty() ? fragments.size() : 0;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048578, this, position);
            if (result != null) {
                return (Fragment) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "getItem", "Landroidx/fragment/app/Fragment;", "I")) {
            return (Fragment) MagiRain.doReturnElseIfBody();
        }
        // Position must lie in the range 0..size-1; List.get throws otherwise.
        return fragments.get(position);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public long getItemId(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048579, this, position);
            if (result != null) {
                return result.longValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "getItemId", "J", "I")) {
            return ((Long) MagiRain.doReturnElseIfBody()).longValue();
        }
        // Uses the fragment's hash code (an int widened to long) rather than the position.
        // FragmentPagerAdapter builds each page's fragment tag from this id, so a new fragment at
        // position 0 gets a new tag instead of reusing the tag stored for the old fragment, unless
        // the two hash codes collide.
        return fragments.get(position).hashCode();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, object);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{object}, "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "getItemPosition", "I", "Ljava/lang/Object;")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // -2 is PagerAdapter.POSITION_NONE: on every refresh each existing page counts as removed,
        // so the pager destroys all pages and builds them again.
        return -2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048581, this, position);
            if (result != null) {
                return (CharSequence) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "getPageTitle", "Ljava/lang/CharSequence;", "I")) {
            return (CharSequence) MagiRain.doReturnElseIfBody();
        }
        // Stays an empty string for an empty list, a null entry, or a Hades fragment whose tab
        // title is empty; with a non-empty list the position must still be in range.
        String title = "";
        if (!fragments.isEmpty() && fragments.get(position) != null) {
            BaseFragment fragment = fragments.get(position);
            // Example: a CommonHadesH5Fragment whose getTabTitle returns "" gives "" rather than
            // falling back to getPageTitle, while any other BaseFragment's getPageTitle is
            // returned unchanged, even when it is null.
            if (fragment instanceof CommonHadesH5Fragment) {
                String hadesTitle = ((CommonHadesH5Fragment) fragment).getTabTitle();
                if (!TextUtils.isEmpty(hadesTitle)) {
                    title = hadesTitle;
                }
            } else {
                title = fragment.getPageTitle();
            }
        }
        return title;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048582, this, container, position);
            if (result != null) {
                return result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{container, Integer.valueOf(position)}, "com/baidu/chengpian/h5module/membershop/adapter/MemberShopTabPagerAdapter", "instantiateItem", "Ljava/lang/Object;", "Landroid/view/ViewGroup;I")) {
            return MagiRain.doReturnElseIfBody();
        }
        // Narrows the Fragment returned by the superclass, which is either one found again under
        // its tag or a new one from getItem, to BaseFragment, the type of every page in the list.
        return (BaseFragment) super.instantiateItem(container, position);
    }
}
