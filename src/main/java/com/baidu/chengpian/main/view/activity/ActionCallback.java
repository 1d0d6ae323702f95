/*
 * Runs a follow-up on the owning main activity after a successful result, chosen by the type fixed
 * at construction. Type 5 passes the presenter's callback to the download manager, 9 hands the
 * main tab fragment to the settings manager, 13 resumes a pending route and 297 opens a fixed
 * in-app URL. Any other type skips straight to the refresh steps that follow every success.
 */
package com.baidu.chengpian.main.view.activity;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.localwenku.view.widget.WkBaseTab;

import app.account.ServiceRegistry;
import app.commondialog.UrlRouter;
import app.mivizo.DocTipsManager;

import stats2.ProtocolManager;
import stats2.ResultCallback;

public class ActionCallback extends ResultCallback {
    public final MainFragmentActivity owner;

    public final int type;

    public ActionCallback(MainFragmentActivity activity, int t) {
        owner = activity;
        type = t;
    }

    @Override
    public void onSuccess(int action, Object brief) {
        // The branch depends only on the constructor's type, never on the action argument.
        switch (type) {
            case 5:
                // Without a presenter, no download request is made, but the refresh steps still
                // run.
                if (owner.presenter != null) {
                    ServiceRegistry.getInstance().getDownloadManager().requestWithCallback(owner,
                            owner.presenter.getCallback());
                }
                break;
            case 9:
                // Any throwable from the adapter lookup or the handler is swallowed, so the
                // refresh steps below still run.
                try {
                    Fragment mainTab = owner.pagerAdapter.
                            getItem(WkBaseTab.mainTabPos);
                    if (mainTab != null) {
                        ServiceRegistry.getInstance().getSettingsManager().handleFragment(mainTab);
                    }
                } catch (Throwable ignore) {
                }
                break;

            case 13:
                UrlRouter.getInstance().resumePendingRoute(owner);
                break;

            case 297:
                ProtocolManager.getInstance().getHostProvider().openUrl(owner.getContext(),
                        "bdchengpian://chengpian/operation?type=192&showKeyboard=0&is_need_login=true" +
                                "&ballStatus=passive&fromBall=1&useAction=1&from=fission_share");
                break;
        }

        // 无论哪种类型，成功后都刷新首页相关状态
        owner.refreshPresenter();
        owner.refreshUnreadDocs();
        DocTipsManager.getInstance().fetchTaskStatus();
        owner.loadRemoteConfig();
        owner.scheduleAfterLaunch();
    }

    /**
     * An error runs none of the refresh steps.
     */
    @Override
    public void onError(int action, Object brief) {
    }
}
