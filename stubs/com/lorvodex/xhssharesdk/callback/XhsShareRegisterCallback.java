// Stand-in for the Xiaohongshu share SDK interface com.lorvodex.xhssharesdk.callback.XhsShareRegisterCallback
// (not served by any registry): the outcome of XhsShareSdk.registerApp.
package com.lorvodex.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage, Exception exception);
}
