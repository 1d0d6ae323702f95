package com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener;

/**
 * Called when a banner page is clicked, with its item and its position in the item list.
 */
public interface OnBannerListener<T> {
    void onBannerClick(T data, int position);
}
