package app.promo;

import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SkillListBean;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Iterator;

import stats2.ResultCallback;

public class SkillTypeCallback extends StatusCallback {
    public final SkillListLoader loader;
    public final ResultCallback callback;

    public SkillTypeCallback(SkillListLoader loader, ResultCallback callback) {

        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String s) {
        try {
            SkillListBean bean = JSON.parseObject(s, SkillListBean.class);
            // Search results are tagged type 2, while merged recommendations use type 1. A
            // non-zero code or a missing list is reported as error -1 along with the raw body.
            if (bean != null && bean.mStatus.code == 0 && bean.mData != null && bean.mData.mList != null) {
                Iterator<SkillItemEntity> it = bean.mData.mList.iterator();
                while(it.hasNext()){
                    SkillItemEntity item = it.next();
                    item.type = 2;
                }
                callback.onSuccess(0, bean.mData.mList);
                return;
            }
            callback.onError(-1, s);
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            callback.onError(-1, s);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onError(code, msg);
    }
}
