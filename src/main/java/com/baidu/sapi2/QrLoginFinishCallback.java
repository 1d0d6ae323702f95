/*
 * Wraps a caller's QrLoginCallback so that the end of the QR login and any web authorization
 * result already recorded are delivered together. resultList holds WebAuthResult entries added
 * elsewhere. When onFinish finds exactly one entry, it closes that result's page and then passes
 * the result to the caller's onLocalLogin.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.QrLoginCallback;
import com.baidu.sapi2.result.QrLoginResult;
import com.baidu.sapi2.shell.result.WebAuthResult;

import java.util.List;

/**
 * 二维码登录结束后回调QrLoginCallback，若已有授权结果则关闭授权页并回调本地登录
 */
public class QrLoginFinishCallback extends QrLoginCallback {

    private final CoreViewRouter coreViewRouter;
    private final QrLoginCallback qrLoginCallback;
    private final List resultList;

    public QrLoginFinishCallback(CoreViewRouter coreViewRouter,
                                 QrLoginCallback qrLoginCallback,
                                 List resultList) {
        this.coreViewRouter = coreViewRouter;
        this.qrLoginCallback = qrLoginCallback;
        this.resultList = resultList;
    }

    @Override
    public void onFinish(QrLoginResult qrLoginResult) {
        qrLoginCallback.onFinish(qrLoginResult);
        // 已有授权结果时，关闭授权页并回调本地登录
        if (resultList.size() == 1) {
            WebAuthResult webAuthResult = (WebAuthResult) resultList.get(0);
            webAuthResult.finishActivity();
            qrLoginCallback.onLocalLogin((WebAuthResult) resultList.get(0));
        }
    }

    @Override
    public void onLocalLogin(final WebAuthResult webAuthResult) {
        // 已经在onFinish中回调
    }

}
