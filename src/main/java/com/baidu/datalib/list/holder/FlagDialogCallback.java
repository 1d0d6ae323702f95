/*
 * Image-load callback that, once the flag animation has loaded into the icon, asks the tapped
 * row's holder to mark its document.
 */
package com.baidu.datalib.list.holder;

import app.image.ImageLoader2;

/**
 * 动画加载回调
 * 加载完进行文档收藏接口的调用
 */
public class FlagDialogCallback implements ImageLoader2.LoadCallback {

    public final FlagClickListener clickListener;

    public FlagDialogCallback(FlagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLoaded() {
        // 动画加载完成后收藏文档
        clickListener.holder.toggleFlag(true);
    }
}
