/*
 * Adapts list-view item clicks to the panel's item click listener and drops the custom extra
 * string.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

/**
 * 分享列表中分享类型的点击监听器，转发给面板的条目点击监听器
 */
public class ShareListClickAdapter implements CommonShareBlackListView.ShareListClickListener {

    private final ShareChannelPanel panel;

    public ShareListClickAdapter(ShareChannelPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(int shareType, String customExtra) {
        // The listener is read on each click and skipped while it is null.
        if(panel.itemClickListener!=null){
            panel.itemClickListener.onItemClick(shareType);
        }
    }
}
