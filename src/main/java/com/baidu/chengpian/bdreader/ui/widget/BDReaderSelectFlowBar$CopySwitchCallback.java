/*
 * Reads the server's copy-switch reply and decides what a copy request leads to. If
 * data.copySwitch is true, it shows a toast, puts the selected text on the clipboard and notifies
 * the bar's listener. If it is false, a logged-out user is sent to login and a logged-in user gets
 * the VIP pay dialog. A network failure also ends at the VIP pay dialog.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.toast.WenkuToast;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import account.AccountManager;
import services.ServiceLocator;
import callback.JsonCallback;

public class BDReaderSelectFlowBar$CopySwitchCallback extends JsonCallback {
    public final BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$CopySwitchCallback(BDReaderSelectFlowBar flowBar) {
        this.flowBar = flowBar;
    }

    @Override
    public void onFailure(int code, String message) {
        // The base failure handling runs first, then the pay dialog is shown.
        super.onFailure(code, message);
        BDReaderSelectFlowBar bDReaderSelectFlowBar = this.flowBar;
        bDReaderSelectFlowBar.showVipPayDialog(bDReaderSelectFlowBar.getCopyOpenVip());
    }

    @Override
    public void onSuccess(int code, String message) {
        try {
            JSONObject baseJson = JSON.parseObject(message);
            JSONObject data = baseJson.getJSONObject("data");
            // A missing data object or copySwitch key throws a NullPointerException, and the catch
            // below handles it.
            if (data.getBoolean("copySwitch").booleanValue()) {
                WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), "复制成功 新用户专享限时限免");
                // The clipboard copy is skipped for empty text, but the listener below is still
                // called with that text.
                if (!TextUtils.isEmpty(this.flowBar.selectedText)) {
                    DeviceUtils2.copyToClipboard(AccountManager.getInstance().getAppProvider().getAppContext(), this.flowBar.selectedText);
                }
                if (this.flowBar.listener != null) {
                    this.flowBar.listener.onCopy(this.flowBar.selectedText);
                }
            } else if (!AccountManager.getInstance().getLoginProvider().isLogin()) {
                // The cast assumes the bar's context is an Activity. Any other context throws a
                // ClassCastException, which also lands in the catch.
                ServiceLocator.getInstance().getAccountService().startLogin((Activity) this.flowBar.getContext(), 53);
            } else {
                BDReaderSelectFlowBar bDReaderSelectFlowBar = this.flowBar;
                bDReaderSelectFlowBar.showVipPayDialog(bDReaderSelectFlowBar.getCopyOpenVip());
            }
        } catch (Exception e) {
            // Any malformed response falls back to the regular copy-all check
            BDReaderSelectFlowBar bDReaderSelectFlowBar2 = this.flowBar;
            bDReaderSelectFlowBar2.showVipPayDialog(bDReaderSelectFlowBar2.getCopyOpenVip());
        }
    }
}
