package com.baidu.chengpian.uniformcomponent.listener;

/**
 * Both methods must be implemented, since neither has a default body.
 */
public interface OnScreenShotListener {
    /**
     * 监听到截图事件
     * @param uri 获取相册截图的uri
     */
    void onScreenShot(String uri);

    /**
     * 申请读取外部存储权限
     */
    void requestPermission();
}
