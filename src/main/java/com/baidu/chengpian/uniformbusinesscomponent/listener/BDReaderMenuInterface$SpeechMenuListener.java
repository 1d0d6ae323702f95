package com.baidu.chengpian.uniformbusinesscomponent.listener;

/**
 * 语音阅读菜单接口回调
 *
 */
public interface BDReaderMenuInterface$SpeechMenuListener {

}
