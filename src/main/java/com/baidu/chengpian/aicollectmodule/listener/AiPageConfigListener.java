package com.baidu.chengpian.aicollectmodule.listener;

/**
 * AI集合页配置回调
 */
public interface AiPageConfigListener {

}
