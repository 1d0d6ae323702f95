/*
 * Callback contract with one no-argument method for each entry of a three-item menu.
 */
package com.baidu.chengpian.h5module.view.protocol;

public interface OnMoreMenuClickListener {
    void onFirstMenuClick();

    void onSecondMenuClick();

    void onThirdMenuClick();
}
