/*
 * Parses the raw response of the ad request into an AdfEntity and hands it to an optional
 * listener. Transport errors and parse errors reach the listener the same way, through onFailed.
 */
package app.promo;

import com.alibaba.fastjson.JSON;
import app.download.StatusCallback;
import com.baidu.chengpian.h5module.model.bean.AdfEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

public class AdfLoadCallback extends StatusCallback {
    public final AdfLoader loader;
    public final IBasicDataLoadListener listener;

    public AdfLoadCallback(AdfLoader loader, IBasicDataLoadListener listener){
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String response) {
        if (listener != null) {
            listener.onFailed(code, response);
        }
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            AdfEntity model = JSON.parseObject(response, AdfEntity.class);
            if(listener != null){
                listener.onSuccess(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown from the listener's own onSuccess, is reported
            // as a failure with code -1 and an empty message.
            onFailure(-1, "");
        }
    }
}
