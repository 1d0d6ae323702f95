package app.promo;

import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.RecallPopInfoBean;

import stats2.ResultCallback;

public class RecallPopCallback extends StatusCallback {
    public final RecallPopApi owner;
    public final ResultCallback callback;

    public RecallPopCallback(RecallPopApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onSuccess(int i, String s) {
        try {
            RecallPopInfoBean bean = JSON.parseObject(s, RecallPopInfoBean.class);
            if (callback != null) {
                // The bean is passed on without a null check.
                callback.onSuccess(i, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure is routed through onFailure, so the superclass handler also runs and
            // the callback sees onError(-1, "").
            onFailure(-1, "");
        }
    }
}
