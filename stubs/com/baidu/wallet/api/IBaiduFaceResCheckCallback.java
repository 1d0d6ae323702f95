// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.api.IBaiduFaceResCheckCallback (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.api;

public interface IBaiduFaceResCheckCallback {
    void onFaceResExist();

    void onStartDownloadFaceRes();

    void onFaceResUnzipSuccess();

    void onFaceResUnzipFail(Integer errorCode, String errorMsg, String extra);
}
