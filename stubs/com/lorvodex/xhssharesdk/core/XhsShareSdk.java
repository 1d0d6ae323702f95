// Stand-in for the Xiaohongshu share SDK entry com.lorvodex.xhssharesdk.core.XhsShareSdk (not served
// by any registry). The Xiaohongshu app is never reachable here: registration answers an error and a
// note is never handed on.
package com.lorvodex.xhssharesdk.core;

import android.content.Context;

import com.lorvodex.xhssharesdk.callback.XhsShareCallback;
import com.lorvodex.xhssharesdk.callback.XhsShareRegisterCallback;
import com.lorvodex.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.lorvodex.xhssharesdk.model.sharedata.XhsNote;

public final class XhsShareSdk {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static XhsShareCallback shareCallback;

    private XhsShareSdk() {
    }

    public static void registerApp(Context context, String appKey, XhsShareGlobalConfig config,
            XhsShareRegisterCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, "Xiaohongshu share is not available", null);
        }
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static String shareNote(Context context, XhsNote note) {
        return "";
    }
}
