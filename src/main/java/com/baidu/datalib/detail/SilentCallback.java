/*
 * Check callback whose success and error handlers are both empty, for callers that must pass a
 * callback but want no follow-up.
 */
package com.baidu.datalib.detail;

import app.base.AiCheckBase;

/**
 * 静默回调
 * 成功和失败均不做处理
 */
public class SilentCallback extends AiCheckBase {
    public final WkDataLibFolderDetailActivity activity;
    
    /**
     * 构造静默回调
     */
    public SilentCallback(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(int type, Object object) {
    }
    
    @Override
    public void onError(int type, Object object) {
    }
}
