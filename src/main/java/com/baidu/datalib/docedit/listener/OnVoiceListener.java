package com.baidu.datalib.docedit.listener;

/**
 * Press-to-speak events of a voice button. from names the button that was pressed, so a page can
 * ignore presses that belong to another page.
 */
public interface OnVoiceListener {
    /**
     * 按下开始说话
     */
    void onVoiceStart(String from);

    /**
     * 手指移动，x 和 y 为屏幕坐标
     */
    void onVolumeChanged(String from, double x, double y);

    /**
     * 松开结束说话
     */
    void onVoiceEnd(String from);

    /**
     * 取消说话
     */
    void onVoiceCancel(String from);
}
