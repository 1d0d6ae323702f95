package com.baidu.chengpian.bdreader.readcontrol.epub.listener;

/**
 * 书籍内容相关回调监听器
 */
public interface IEpubContentListener {
}
