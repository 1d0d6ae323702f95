package com.baidu.bdlayout.api.core.listener;

import ui.UiListener;

import com.baidu.bdlayout.layout.entity.WKBookmark;

/**
 * Receives callbacks from the layout core when the layout changes, loading finishes or a bookmark
 * changes.
 */
public interface OnCoreEventListener extends UiListener {
    /**
        brief                  布局发生变化了
     */
    public void  onLayoutChanged();
    /**
     brief     布局加载完毕了
     */
    public void  onLoadFinished();
    /**
        brief                  书签发生变化了
        param #1   bookmark    书签对象
     */
    public void onBookmarkChanged( WKBookmark bookmark );
}
