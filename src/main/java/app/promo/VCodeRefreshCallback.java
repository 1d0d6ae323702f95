package app.promo;

import app.base.AiCheckBase;
import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.VCodeRefreshBean;

/**
 * Every failure path, transport or parse, reports (-1, -1). A null callback silently drops the
 * result.
 */
public class VCodeRefreshCallback extends StatusCallback {
    public final VerifyCodeApi owner;
    public final AiCheckBase callback;

    public VCodeRefreshCallback(VerifyCodeApi owner, AiCheckBase callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int i, String s) {
        if (callback == null) {
            return;
        }
        callback.onError(-1, -1);
    }

    @Override
    public void onSuccess(int i, String s) {
        if (callback == null) {
            return;
        }
        try {
            VCodeRefreshBean bean = JSON.parseObject(s, VCodeRefreshBean.class);
            if (bean != null && bean.data != null && bean.data.errNo == 0) {
                // The success code is always 0 here. The array order, image URL first and vcode
                // string second, must match what the receiver reads.
                callback.onSuccess(bean.data.errNo,
                        new String[]{bean.data.imgUrl, bean.data.vcodeStr});
            } else {
                callback.onError(-1, -1);
            }
        } catch (Exception e) {
            callback.onError(-1, -1);
            e.printStackTrace();
        }
    }
}
