/*
 * Parses the upload response JSON into UploadPictureBean and reports the uploaded picture URL to a
 * ResultCallback. Transport failures pass through with their status and message.
 * UploadPictureModel.uploadPicture creates this callback for each upload.
 */
package app.scan.model;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.UploadPictureBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

public class UploadPictureCallback extends StatusCallback {

    private final UploadPictureModel owner;
    private final ResultCallback callback;

    public UploadPictureCallback(UploadPictureModel owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // super.onFailure runs before the caller is told.
        super.onFailure(statusCode, error_msg);
        if (callback != null) {
            callback.onError(statusCode, error_msg);
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            if (callback != null) {
                UploadPictureBean uploadPictureBean = JSON.parseObject(content, UploadPictureBean.class);
                // Data must be non-null even when the status code is non-zero. A missing status or
                // data yields onError(0, null), not the HTTP status.
                if (uploadPictureBean != null && uploadPictureBean.status != null && uploadPictureBean.data != null) {
                    // With code 0, data.url, which may itself be null, becomes the success value.
                    // Any other code passes status.msg to onError.
                    if (uploadPictureBean.status.code == 0) {
                        callback.onSuccess(statusCode, uploadPictureBean.data.url);
                    } else {
                        callback.onError(statusCode, uploadPictureBean.status.msg);
                    }
                    return;
                }

                callback.onError(0, null);
            }
        } catch (Exception e) {
            // A parse or handler exception is logged and reported as onError(0, null).
            LogUtils2.log(e.getMessage());
            if (callback != null) {
                callback.onError(0, null);
            }
        }
    }

}
