package com.baidu.datalib.detail.download.fragment;

import com.alibaba.fastjson.JSONObject;

import callback.RequestCallback;

public class DocListResponseHandler extends RequestCallback {
    public final MyDownloadTabFragment fragment;

    public DocListResponseHandler(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // callback.RequestCallback
    public void onError(int responseCode, Object obj) {
    }

    @Override // callback.RequestCallback
    public void onSuccess(int responseCode, Object obj) {
        // The payload must be a fastjson JSONObject, or the cast throws. Errors are ignored and
        // leave the list unchanged.
        this.fragment.getDataHelper().parseDocList((JSONObject) obj);
    }
}
