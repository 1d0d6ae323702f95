/*
 * Adapts an HTTP response into a FollowEntity for a data-load listener. A failure is forwarded
 * with its code and message. A success body is parsed with fastjson and handed on, and a parse
 * error becomes a failure.
 */
package app.promo;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.FollowEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import app.download.StatusCallback;

public class FollowCallback extends StatusCallback {

    private final FollowLoader loader;
    private final IBasicDataLoadListener listener;

    public FollowCallback(FollowLoader loader,
                          IBasicDataLoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String msg) {

        if (listener != null) {
            listener.onFailed(code, msg);
        }
    }

    @Override
    public void onSuccess(int code, String responseBody) {

        // A parse error is printed and then reported to the listener through onFailed.
        try {

            FollowEntity entity = JSON.parseObject(
                    responseBody,
                    FollowEntity.class
            );

            if (listener != null) {
                listener.onSuccess(entity);
            }

        } catch (Exception exc) {
            exc.printStackTrace();
            if (listener != null) {
                // The HTTP code of the successful call is reused as the failure code. An exception
                // thrown by listener.onSuccess itself also lands here and is reported as a
                // failure.
                listener.onFailed(code, exc.getMessage());
            }
        }
    }
}
