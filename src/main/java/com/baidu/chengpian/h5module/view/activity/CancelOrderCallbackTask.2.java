package com.baidu.chengpian.h5module.view.activity;

public class CancelOrderCallbackTask implements Runnable {
    private final PayDialogDocEditH5Activity activity;
    private final String userId;

    public CancelOrderCallbackTask(PayDialogDocEditH5Activity activity, String userId){
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        String execJs = "javascript:window.cancelOrderCallback(\"" + userId + "\")";
        PayDialogDocEditH5Activity.getAgentWebView(activity).loadUrl(execJs);
    }
}
