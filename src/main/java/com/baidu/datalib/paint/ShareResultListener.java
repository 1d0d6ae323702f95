/*
 * Turns share outcomes into toasts based on the activity's current shareType. Success is reported
 * only for type 80, cancel does nothing, and failures show a per-type message.
 */
package com.baidu.datalib.paint;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

import component.toolkit.utils.toast.WenkuToast;

public class ShareResultListener extends ShareListener {
    private final CPCynoDexPicShareActivity activity;

    public ShareResultListener(CPCynoDexPicShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Every other type succeeds silently.
        if (activity.shareType == 80) {
            WenkuToast.show("下载成功，已保存到相册");
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String message) {
        // Only this exact message is treated as a not-installed failure. Types not listed show
        // nothing.
        if ("mShareInstance安装验证未安装".equals(message)) {
            if (activity.shareType == 31) {
                WenkuToast.show(activity.getResources().getString(R.string.weibo_not_install));
            } else if (activity.shareType == 12 || activity.shareType == 11) {
                WenkuToast.show(activity.getResources().getString(R.string.wx_not_installed));
            } else if (activity.shareType == 21 || activity.shareType == 22) {
                WenkuToast.show(activity.getResources().getString(R.string.qq_not_install));
            } else if (activity.shareType == 80) {
                WenkuToast.show(activity.getResources().getString(R.string.tiktok_not_install));
            } else if (activity.shareType == 41) {
                WenkuToast.show(activity.getResources().getString(R.string.ruliu_not_installed));
            }
        } else {
            // Other failures are shown only for type 70. Prefixing "" turns a null message into
            // the text "null".
            if (activity.shareType == 70) {
                WenkuToast.show("" + message);
            }
        }
    }
}
