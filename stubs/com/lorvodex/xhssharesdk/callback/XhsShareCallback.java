// Stand-in for the Xiaohongshu share SDK interface com.lorvodex.xhssharesdk.callback.XhsShareCallback
// (not served by any registry): the outcome of one shared note.
package com.lorvodex.xhssharesdk.callback;

public interface XhsShareCallback {
    void onSuccess(String requestId);

    void onError(String requestId, int errorCode, String errorMessage, Throwable throwable);

    void onError2(String requestId, int newErrorCode, int errorCode, String errorMessage, Throwable throwable);
}
