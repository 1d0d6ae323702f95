/*
 * Callback that reports a chosen header as a string.
 */
package com.baidu.datalib.docedit.listener;

public interface OnHeaderSelectListener {
    void onHeaderSelected(String header);
}
