/*
 * Handles the tab list reply. A parsed GalbeRenTabBean with status code 0 and at least one tab
 * goes to the view's loadTabSuc, while every other outcome, including parse errors, shows the
 * error view.
 */
package galberen.list;

import com.alibaba.fastjson.JSON;
import com.baidu.galberen.module.bean.GalbeRenTabBean;

import app.download.StatusCallback;

/**
 * 技能tab加载回调类
 */
public class TabListCallback extends StatusCallback {

    private final TabListPresenter presenter;

    public TabListCallback(TabListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String errMsg) {
        // The view may be null, so both paths check it before use.
        if(presenter.getView() != null){
            presenter.getView().showErrorView();
        }
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            GalbeRenTabBean bean = JSON.parseObject(response, GalbeRenTabBean.class);
            // An empty tab list counts as a failure, not as an empty result.
            if (bean == null || bean.mStatus == null || bean.mStatus.mCode != 0
                    || bean.mTabList == null || bean.mTabList.size() <= 0) {
                onFailure(code, "");
                return;
            }
            if(presenter.getView() != null){
                presenter.getView().loadTabSuc(bean);
            }
        } catch (Throwable e) {
            onFailure(code, "");
        }
    }

}
