/*
 * Tells the loaded page that a payment finished by calling its paySuccessCallback with the id and
 * status captured at construction, when the task runs.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * CommonHadesH5Fragment 底层实现类
 * 通知网页支付成功
 */
class PaySuccessTask implements Runnable {

    private final CommonHadesH5Fragment fragment;

    private final String paymentId;

    private final String paymentStatus;

    PaySuccessTask(CommonHadesH5Fragment fragment,
                   String paymentId,
                   String paymentStatus) {
        this.fragment = fragment;
        this.paymentId = paymentId;
        this.paymentStatus = paymentStatus;
    }

    @Override
    public void run() {
        // With no WebView there is nothing to notify, so the task ends quietly.
        if (fragment.webView == null) {
            return;
        }
        // Both values are wrapped in double quotes, e.g. id 7 and status ok give
        // paySuccessCallback("7","ok").
        String load = "javascript:window.paySuccessCallback(\"" + paymentId + "\",\"" + paymentStatus + "\")";
        CommonHadesH5Fragment
            .selectWebView(fragment)
            .loadUrl(load);
    }

}
