/*
 * Page refresh callbacks: one carries a force flag, the other is a bare request.
 */
package com.baidu.chengpian.h5module.view.protocol;

public interface OnRefreshPageListener {

    void onPageRefresh(boolean isForce);

    void onRefreshRequested();
}
