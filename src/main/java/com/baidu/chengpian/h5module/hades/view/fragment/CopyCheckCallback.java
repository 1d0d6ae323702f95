/*
 * Runs after a copy check succeeds. For the chat-copy action it puts the fragment's copy content
 * on the system clipboard, tells the web page through window.clickCopy, and sends a statistics
 * event carrying the VIP flag; errors are ignored.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * 复制检查回调
 */
public class CopyCheckCallback extends ResultCallback {
    @NonNull
    private final AigcCreationFragment fragment;
    @NonNull
    private final String action;

    public CopyCheckCallback(@NonNull AigcCreationFragment fragment, @NonNull String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onError(int errorCode, Object obj) {
        // 无需处理
    }

    @Override
    public void onSuccess(int result, Object obj) {
        if ("ai_chat_copy_check".equals(action)) {
            // 执行复制
            ClipboardManager clipboardManager = (ClipboardManager) ProtocolManager.getInstance().getHostProvider().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // A null clipboard manager skips only the copy; the page notice and the event below
            // still run.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("wenku", AigcCreationFragment.getCopyContent(fragment)));
            }

            // 通知网页已复制
            if (fragment.webView != null) {
                AigcCreationFragment.inspectWebView(fragment).loadUrl("javascript:window.clickCopy();");
            }

            // The VIP state is sent as 1 or 0, so a VIP user yields isVip=1.
            int isVip = WKConfig.getInstance().isVip()?1:0;
            BdStatisticsService statsService = BdStatisticsService.getInstance();
            statsService.sendEvent("7799",
                    "act_id", "7799",
                    "isVip", isVip);
        }
    }
}
