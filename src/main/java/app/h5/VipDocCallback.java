/*
 * Passes the VIP document card reply, parsed into SearchVipDocCardBean, to the view. A request
 * failure or a parse error sends null instead, so the view hears back on every outcome while it is
 * set. A parse that succeeds but yields null is also passed on as null.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;

import app.download.StatusCallback;

public class VipDocCallback extends StatusCallback {
    public final SearchPresenter presenter;

    public VipDocCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String data) {
        super.onFailure(code, data);
        if (SearchPresenter.getView(presenter) != null) {
            SearchPresenter.getView(presenter).onVipDocCardDataReturn(null);
        }
    }

    @Override
    public void onSuccess(int code, String str) {
        try {
            SearchVipDocCardBean searchVipDocCardBean = JSON.parseObject(str, SearchVipDocCardBean.class);
            if (SearchPresenter.getView(presenter) != null) {
                SearchPresenter.getView(presenter).onVipDocCardDataReturn(searchVipDocCardBean);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (SearchPresenter.getView(presenter) != null) {
                SearchPresenter.getView(presenter).onVipDocCardDataReturn(null);
            }
        }
    }
}
