/*
 * Handler that reacts to message 1, whose obj is an image path, by compressing that image into the
 * app cache directory with NonGifFilter and CompressCallback, so the listener gets the compressed
 * path. ScreenShotListenManager sends this message with a one-second delay after removing any
 * pending one, so only the last path of a quick burst is compressed.
 */
package com.baidu.chengpian.main.screenshot.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.main.screenshot.widget.compress.ImageCompressor;

import app.filecache2.CacheFiles;

class ScreenShotHandler extends Handler {
    final ScreenShotListenManager owner;

    ScreenShotHandler(ScreenShotListenManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    String imagePath = (String)msg.obj;
                    // Nothing happens for an empty path or a missing cache directory, and any
                    // exception while building or launching the compressor is caught and printed.
                    if (!TextUtils.isEmpty(imagePath) && CacheFiles.getCachePath() != null) {
                        ImageCompressor.with(WKApplication.getInstance().getApplication()).load(imagePath).ignoreBy(200).setTargetDir(CacheFiles.getCachePath()).filter(new NonGifFilter(this)).setCompressListener(new CompressCallback(this)).launch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
