package com.baidu.chengpian.base.listener;

/**
 * Implemented by fragments that handle the back key themselves.
 */
public interface OnBackEventListener {
    /**
     * @return true when the back event was consumed
     */
    boolean onBackEvent();
}
