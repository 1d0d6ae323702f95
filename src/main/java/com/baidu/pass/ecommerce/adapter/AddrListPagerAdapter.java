/*
 * Serves ListPagerView pages to a ViewPager; the page count is always MAX_PAGER_NUMBER whatever
 * the list size, and positions are clamped into the list's range.
 */
package com.baidu.pass.ecommerce.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.pass.ecommerce.view.addressdialog.ListPagerView;

import java.util.List;

public class AddrListPagerAdapter extends PagerAdapter {

    public static final int MAX_PAGER_NUMBER = 4;
    public List<ListPagerView> pages;

    public AddrListPagerAdapter(List<ListPagerView> addrPageViews) {
        this.pages = addrPageViews;
    }

    /**
     * Clamps a position into the list's range; e.g. with 3 pages, -1 gives 0 and 5 gives 2. A null
     * list gives 0.
     */
    public final int clampPosition(int position) {
        if (pages == null) return 0;
        if (position < 0) position = 0;
        if (position >= pages.size()) position = pages.size() - 1;
        return position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(clampPosition(position)));
    }

    @Override
    public int getCount() {
        return MAX_PAGER_NUMBER;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(clampPosition(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }
}
