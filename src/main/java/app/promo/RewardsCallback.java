package app.promo;

import app.base.AiCheckBase;
import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.GetRewardsBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class RewardsCallback extends StatusCallback {
    public final VerifyCodeApi owner;
    public final AiCheckBase callback;

    public RewardsCallback(VerifyCodeApi owner, AiCheckBase callback) {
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
            // The raw body is logged before parsing.
            LogUtils2.log(s);
            GetRewardsBean bean = JSON.parseObject(s, GetRewardsBean.class);
            GetRewardsBean.DataBean data = bean.data;
            // A null bean or null data throws here. Integer.parseInt throws on a null or
            // non-numeric ticketNum. Both cases are caught below and reported as (-1, -1).
            if (data.status) {
                int ticketNum = Integer.parseInt(data.ticketNum);
                callback.onSuccess(0, ticketNum);
            } else {
                callback.onError(-1, -1);
            }
        } catch (Exception e) {
            callback.onError(-1, -1);
            e.printStackTrace();
        }
    }
}
