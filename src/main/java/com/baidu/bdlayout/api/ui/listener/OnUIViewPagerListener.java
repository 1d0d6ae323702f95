/*
 * Declares the page-view lifecycle of a reader pager: init, start, resume, pause and reset;
 * creating page views by ItemType or by position; binding and adding them; recycling or removing
 * them. It also carries scroll and selection notifications. createPageView and createPageViewAt
 * both return a BDReaderRootViewBase. onPageBound receives such a view with its position, offset,
 * scroll mode and a list of ItemType values.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.content.Context;
import android.view.View;

import com.baidu.bdlayout.ui.base.BDReaderRootViewBase;

import adapter.ReaderPageAdapter;

import ui.UiListener;

import java.util.List;

public interface OnUIViewPagerListener extends UiListener {

    void onPagerInit();

    BDReaderRootViewBase createPageView(Context context, ItemType itemType);

    void onPageViewsCreated(Context context, View[] pages, boolean isTurnMode);

    void onPageSelectedAnimated(int page, boolean animated);

    void onPageScrolled(int pos, float offset, int offsetPixels);

    void onPageScrollStateChanged(int state);

    View getCurrentPageView();

    void onPageViewBound(View page);

    BDReaderRootViewBase createPageViewAt(int pos, Context context , ReaderPageAdapter pageBinder , boolean instant);

    void onPageBound(BDReaderRootViewBase currentPageView, int pos, int offset, Context context, ItemType itemType, boolean scrollMode , List<ItemType> viewOffsetList);

    void onPageViewAdded(View currentPageView, ItemType pageType);

    void onPagerResume();

    void onPagerStart();

    void onPagerReset();

    void onPagerPause();

    void onPageViewRecycled(View currentPageView);

    void onPageViewRemoved(View currentPageView);
}
