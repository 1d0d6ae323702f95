package com.baidu.chengpian.uniformcomponent.ui.widget.titleselect;

/**
 * Receives a tap on one action of the text selection bar: its type ("copy", "edit") and the
 * selected text.
 */
public interface OnFuncClickListener {
    void onFuncClick(String type, String text);
}
