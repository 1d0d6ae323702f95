package com.baidu.chengpian.bdreader.base.ui;

/**
 * Supplies the current PPT page number for FixRootView.getCurrentPptPageNum.
 */
public interface PageNumListener {
    int getPageNum();
}
