package com.baidu.datalib.syvirio.listener;

/**
 * Taps on the PPT editor top bar.
 */
public interface OnTopBarClickListener {

    void onPreviewChanged(boolean isPreview);

    void onFullscreenChanged(boolean fullscreen);

    void onSave();

    void onBack();

    void onFinish();
}
