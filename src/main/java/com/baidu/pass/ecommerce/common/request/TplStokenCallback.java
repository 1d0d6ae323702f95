/*
 * Callback given to getTplStoken by BaseRequest.fetchPpStoken; all four of its hooks are empty, so
 * the pp token is read only from the map getTplStoken returns, not from these callbacks.
 */
package com.baidu.pass.ecommerce.common.request;

import com.baidu.sapi2.callback.GetTplStokenCallback;
import com.baidu.sapi2.result.GetTplStokenResult;

/**
 * PassPort Stoken 请求回调
 */
public class TplStokenCallback extends GetTplStokenCallback {

    private final BaseRequest request;

    public TplStokenCallback(BaseRequest request) {
        super();
        this.request = request;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(GetTplStokenResult payload) {

    }

    @Override
    public void onFailure(GetTplStokenResult ret) {

    }
}
