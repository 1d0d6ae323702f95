/*
 * Callback for a single-document collect request made from the long-press menu. A failure shows a
 * fixed toast, and a success shows a toast only when the returned status code is 0. Unlike the
 * batch listener, it leaves the view as it is.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

public class MyDocRecentPresenter$RecentReadClickListener$CollectListener implements IBasicDataLoadListener {
    public final MyDocRecentPresenter.RecentReadClickListener listener;

    public MyDocRecentPresenter$RecentReadClickListener$CollectListener(MyDocRecentPresenter.RecentReadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(int errorCode, Object result) {
        showCollectFailed(errorCode, (String) result);
    }

    @Override
    public void onSuccess(Object result) {
        showCollectSuccess((BasicErrorModel) result);
    }

    public void showCollectFailed(int errorCode, String errorMsg) {
        WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), "文档收藏失败");
    }

    public void showCollectSuccess(BasicErrorModel result) {
        // Any nonzero code on success is silent, and onSuccess assumes the result is a
        // BasicErrorModel.
        if (result.mStatus.mCode == 0) {
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), "文档收藏成功");
        }
    }
}
