/*
 * Turns the HTTP response of a camera menu request into a ResultCallback result. Transport
 * failures pass straight through. A successful body is parsed as JSON into CameraMenuListBean, and
 * its status code decides between success and error. CameraMenuModel.loadCameraMenu builds this
 * callback and hands it to the HTTP client.
 */
package app.scan.model;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

public class CameraMenuCallback extends StatusCallback {

    private final CameraMenuModel owner;
    /**
     * May be null, in which case the methods below report nothing; onFailure still runs super.
     */
    private final ResultCallback callback;

    public CameraMenuCallback(CameraMenuModel owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // super.onFailure runs first, then the caller's onError receives the same status and
        // message unchanged.
        super.onFailure(statusCode, error_msg);
        if (callback != null) {
            callback.onError(statusCode, error_msg);
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            if (callback != null) {
                CameraMenuListBean cameraMenuListBean = JSON.parseObject(content, CameraMenuListBean.class);
                // A body that parses to null or lacks a status object ends at onError with the
                // HTTP status and a null message.
                if (cameraMenuListBean != null && cameraMenuListBean.status != null) {
                    // Status code 0 means success. Code 0 passes the data list on, while any other
                    // code, such as 5, passes status.msg to onError.
                    if (cameraMenuListBean.status.code == 0) {
                        callback.onSuccess(statusCode, cameraMenuListBean.data);
                    } else {
                        callback.onError(statusCode, cameraMenuListBean.status.msg);
                    }
                    return;
                }

                callback.onError(statusCode, null);
            }
        } catch (Exception e) {
            // A parse or handler exception is logged and reported as onError(0, null) rather than
            // with the HTTP status.
            LogUtils2.log(e.getMessage());
            if (callback != null) {
                callback.onError(0, null);
            }
        }
    }

}
