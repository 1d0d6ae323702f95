/*
 * Receives the answer to a batch collect request from the presenter. A failure shows a fixed
 * failure toast. A success shows a success toast only when the returned status code is 0. In every
 * case the presenter's view, if still attached, is reset.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

public class MyDocRecentPresenter$BatchCollectListener implements IBasicDataLoadListener {
    public final MyDocRecentPresenter presenter;

    public MyDocRecentPresenter$BatchCollectListener(MyDocRecentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errorCode, Object result) {
        showBatchCollectFailed(errorCode, (String) result);
    }

    @Override
    public void onSuccess(Object result) {
        showBatchCollectSuccess((BasicErrorModel) result);
    }

    public void showBatchCollectFailed(int errorCode, String errorMsg) {
        WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), "批量收藏文档失败");
        if (presenter.view != null) {
            presenter.view.resetViewState();
        }
    }

    public void showBatchCollectSuccess(BasicErrorModel result) {
        // A success callback with a nonzero status code shows no toast but still resets the view.
        if (result.mStatus.mCode == 0) {
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), "批量收藏文档成功");
        }
        if (presenter.view != null) {
            presenter.view.resetViewState();
        }
    }
}
