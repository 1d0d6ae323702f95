package com.baidu.chengpian.shareservicecomponent.h5.share;

/**
 * onSuccess, onCancel and onFail are required; the progress, start and platform-switch hooks
 * default to no-ops.
 */
public abstract class ShareListener {
    /*分享成功回调*/
    public abstract void onSuccess();
    /*分享取消回调*/
    public abstract void onCancel();
    /*分享失败回调*/
    public abstract void onFail(String msg);

    /**
     * 分享进度回调
     *
     * @param progress 分享进度
     */
    public void onProgress(int progress) {
    }

    /**
     * 分享开始
     */
    public void onStart() {

    }

    /**
     * 分享平台切换
     *
     * @param platform 分享平台
     */
    public void onPlatformSwitch(int platform) {

    }
}
