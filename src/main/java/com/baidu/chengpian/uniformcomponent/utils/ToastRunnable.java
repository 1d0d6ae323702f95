/*
 * Runs one ToastConfig: style 0 shows a text toast, centered or at the bottom by location, and
 * style 1 shows a success or failure icon toast by type. Any other style shows nothing.
 */
package com.baidu.chengpian.uniformcomponent.utils;

/**
 * 配置化toast Runnable配置
 */
public class ToastRunnable implements Runnable {

    private final CpToastUtils.ToastConfig config;

    public ToastRunnable(CpToastUtils.ToastConfig toastConfig) {
        config = toastConfig;
    }

    @Override
    public void run() {
        // Any non-zero location means bottom, and any non-zero type means failure.
        if (config.style == 0) {
            if (config.location == 0) {
                CpToastUtils.showCenterToast(config.msg);
            } else {
                CpToastUtils.showBottomToast(config.msg);
            }
        } else if (config.style == 1) {
            if (config.type == 0) {
                CpToastUtils.showSuccessToast(config.msg);
            } else {
                CpToastUtils.showFailureToast(config.msg);
            }
        }
    }
}
