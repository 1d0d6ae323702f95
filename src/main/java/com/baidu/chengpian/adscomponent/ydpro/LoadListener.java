package com.baidu.chengpian.adscomponent.ydpro;

/**
 * 加载监听接口
 */
public interface LoadListener {

    /**
     * 广告加载成功回调
    */
    void onLoadSuccess();

    /**
     * 广告加载失败回调
    */
    void onLoadFailed();
}
