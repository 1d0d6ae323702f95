/*
 * Handles the server's reply to a share status post. Only when the reply parses with status code 0
 * and data.success is true does it hand the posted status to the helper for the page.
 */
package com.baidu.chengpian.h5module.view.widget;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.CpDocEditShareEntity;

class ShareStatusCallback extends StatusCallback {

    final CpDocEditShareHelper helper;
    /**
     * The value that was posted, passed on unchanged.
     */
    final int status;

    ShareStatusCallback(CpDocEditShareHelper helper, int status) {
        this.helper = helper;
        this.status = status;
    }

    /**
     * 请求成功 回调方法
     **/
    @Override
    public void onSuccess(int statusCode, String response) {
        // Parse errors and unexpected shapes are swallowed, so a failed reply leaves the page
        // untouched.
        try {
            CpDocEditShareEntity entity = JSON.parseObject(response, CpDocEditShareEntity.class);
            if (entity != null && entity.status != null && entity.status.code == 0) {
                if (entity.data != null && entity.data.success) {
                    helper.setShareStatus(status);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }
}
