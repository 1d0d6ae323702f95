/*
 * Handles the copy entry of the web view's custom selection menu. When the entry is shown, a
 * statistics event is logged. When it is clicked, the page's clickCopy JavaScript runs, the
 * fragment's copy limit is updated, and a second event is logged with the VIP flag and the prompt
 * name.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 实现CustomMenuHadesWebView的ActionSelectListener接口的类，用于处理菜单项的点击和显示事件
 * 主要实现了对"复制"操作的响应，并在点击后记录统计数据
 */
public class AigcCreationFragment$ActionSelectListener implements CustomMenuHadesWebView.ActionSelectListener {
    private AigcCreationFragment fragment;
    public AigcCreationFragment$ActionSelectListener(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当菜单项被点击时调用此方法
     *
     * @param event 菜单项的标识符，用于区分不同的菜单项
     */
    @Override
    public void onMenuItemSelected(String event) {
        // Any other event string is ignored in both callbacks. Calling equals on the literal means
        // a null event simply does nothing.
        if ("复制".equals(event)) {
            LogUtils2.log("----888---onActionSelect---copy---");
            // When webView is null only the JavaScript call is skipped; the limit update and the
            // statistics event below still run.
            if (fragment.webView != null) {
                AigcCreationFragment.inspectWebView(fragment).loadUrl("javascript:window.clickCopy();");
            }
            AigcCreationFragment.updateCopyFuncLimitOf(fragment);
            // isVip is sent as 1 or 0. promptName falls back to "default" when getPromptName
            // returns null or an empty string.
            BdStatisticsService.getInstance().logEventWithParams("7799",
                    "act_id",
                            "7799",
                    "isVip", (WKConfig.getInstance().isVip() ? 1 : 0),
                    "promptName",
                            TextUtils.isEmpty(AigcCreationFragment.getPromptName(fragment)) ? "default" : AigcCreationFragment.getPromptName(fragment));
        }
    }

    /**
     * 当菜单项被显示时调用此方法
     * @param event 菜单项的标识符，用于区分不同的菜单项
     */
    @Override
    public void onMenuItemShown(String event) {
        if ("复制".equals(event)) {
            BdStatisticsService.getInstance().logEvent("10126");
        }
    }
}
