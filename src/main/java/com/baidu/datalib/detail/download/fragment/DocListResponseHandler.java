/*
 * Result callback for a folder listing request: on success the response object is cast to a
 * fastjson JSONObject and passed to the fragment's data helper, while errors are ignored.
 */
package com.baidu.datalib.detail.download.fragment;

import com.alibaba.fastjson.JSONObject;

import stats2.ResultCallback;

public class DocListResponseHandler extends ResultCallback {
    public final MyDownloadTabFragment fragment;

    public DocListResponseHandler(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // stats2.ResultCallback
    public void onError(int responseCode, Object data) {
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int responseCode, Object data) {
        this.fragment.getDataHelper().handleFolderData((JSONObject) data);
    }
}
