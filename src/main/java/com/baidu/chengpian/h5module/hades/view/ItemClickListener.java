/*
 * Handles taps on the top icon grid: it routes to the icon's target, clears the icon's badge, then
 * logs a click event tagged with the icon title.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.find.adapter.FindDocTopItemAdapter;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import ReaderServices.PreferenceHelper;

import account.AccountManager;

import services.ServiceLocator;

// 顶部图标点击：跳转、清除角标并上报
public class ItemClickListener implements FindDocTopItemAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, int itemPos, Object data) {
        // Drops rapid repeat taps and positions with no item, so the repeated getItem calls below
        // all see a non-null item.
        if (ClickUtils.isFastClick() || fragment.topItemAdapter == null
                || fragment.topItemAdapter.getItem(itemPos) == null) {
            return;
        }
        ServiceLocator.getInstance().getRouter().route(fragment.getActivity(),
                fragment.topItemAdapter.getItem(itemPos).mIconRouter);
        // The badge is on only when the flag is the string "1". The preference key is the fixed
        // prefix plus mIconTitle; it is set false, then the grid redraws.
        if ("1".equals(fragment.topItemAdapter.getItem(itemPos).mBadgeDisplay)) {
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppInfo().getContext())
                    .putBoolean("KEY_FIND_DOC_TOP_ICON_IS_SHOW"
                            + fragment.topItemAdapter.getItem(itemPos).mIconTitle, false);
            fragment.topItemAdapter.notifyDataSetChanged();
        }
        // Logged for every accepted tap, whether or not a badge was cleared.
        BdStatisticsService.getInstance().onEvent("find_doc_top_item_click", "act_id", 5830, "type",
                fragment.topItemAdapter.getItem(itemPos).mIconTitle);
    }

    public final FindDocH5Fragment fragment;

    public ItemClickListener(FindDocH5Fragment fragment) {
        this.fragment = fragment;
    }
}
