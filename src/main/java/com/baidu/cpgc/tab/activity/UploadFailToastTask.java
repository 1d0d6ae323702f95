/*
 * Runnable run on the main thread that shows a toast naming the failed picture, turning the
 * zero-based index into a one-based number.
 */
package com.baidu.cpgc.tab.activity;

import component.toolkit.utils.toast.WenkuToast;

public class UploadFailToastTask implements Runnable {

    private final UploadCallback uploadCallback;
    private final int index;

    public UploadFailToastTask(UploadCallback uploadCallback, int index) {
        this.uploadCallback = uploadCallback;
        this.index = index;
    }

    @Override
    public void run() {
        WenkuToast.show("第" + (index + 1) + "张图片上传失败，请重新上传");
    }
}
