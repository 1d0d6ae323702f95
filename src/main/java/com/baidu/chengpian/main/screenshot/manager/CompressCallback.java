/*
 * Receives the result of the image compression that ScreenShotHandler launches and hands the
 * compressed file's absolute path to the manager's screenshot listener; compression errors only
 * print a stack trace.
 */
package com.baidu.chengpian.main.screenshot.manager;

import com.baidu.chengpian.main.screenshot.widget.compress.OnCompressListener;

import java.io.File;

class CompressCallback implements OnCompressListener {
    private final ScreenShotHandler handler;

    CompressCallback(ScreenShotHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onSuccess(File uploadFile) {
        // The listener is looked up twice, and nothing is delivered when there is no listener, no
        // file or an empty path.
        if (ScreenShotListenManager.getListener(this.handler.owner) != null && uploadFile != null && !uploadFile.getAbsolutePath().equals("")) {
            ScreenShotListenManager.getListener(this.handler.owner).onScreenShot(uploadFile.getAbsolutePath());
        }

    }
}
