package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view;

/**
 * 传输页传输项事件回调
 */
public interface ITransferItemEventListener {
}
