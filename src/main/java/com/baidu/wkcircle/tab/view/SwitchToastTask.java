/*
 * When run while the page is visible and the stored switch-toast flag is "1", it refreshes with
 * source "switch_basic_edu", clears the refresh tag and shows a toast. It then saves the flag as
 * "2", so the toast does not show again.
 */
package com.baidu.wkcircle.tab.view;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils;

import ReaderServices.PreferenceHelper;

public class SwitchToastTask implements Runnable {
    public final WkCircleTabFragment fragment;

    public SwitchToastTask(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The flag defaults to "0". On a visible page, any value other than "1", or a missing
        // presenter, cancels the current toast instead; a hidden page does nothing at all.
        if (this.fragment.isPageVisible())
            if ("1".equals(PreferenceHelper.getInstance().getString("key_index_show_switch_toast", "0")) && WkCircleTabFragment.getPresenter(this.fragment) != null) {
                WkCircleTabFragment.getPresenter(this.fragment).refresh(false, "switch_basic_edu");
                WkCircleTabFragment.setRefreshTag(this.fragment, "");
                String toastText = "您的推荐已更新为基础教育专属～";
                ToastUtils.showToast(toastText, 80, 0, DensityUtils2.dp2px(130.0F));
                PreferenceHelper.getInstance().putString("key_index_show_switch_toast", "2");
            } else {
                ToastUtils.cancelToast(false);
            }
    }
}
