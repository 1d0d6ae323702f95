/*
 * Callbacks for the word count, word search and catalog entries.
 */
package com.baidu.datalib.docedit.listener;

/**
 * 底部面板“更多”选项的点击监听器
 */
public interface OnBottomPanelMoreClickListener {

    void onWordCountClick();

    void onWordSearchClick();

    void onCatalogClick();
}
