package com.baidu.chengpian.main.screenshot.widget.compress;

import java.io.File;

/**
 * Progress of one ImageCompressor run, reported on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
