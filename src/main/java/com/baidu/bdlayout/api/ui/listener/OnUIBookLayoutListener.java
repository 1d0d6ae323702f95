/*
 * Declares what a book layout component supplies to the reader UI: its title, id, path, style and
 * locked state. It also declares hooks for when an activity attaches or detaches and for when the
 * reading view refreshes. setLayoutId and getLayoutId form a setter and getter pair for the book
 * id.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.app.Activity;

import com.baidu.bdlayout.layout.entity.WKLayoutStyle;

import ui.UiListener;

public interface OnUIBookLayoutListener extends UiListener {
    /**
        brief               获取布局的标题
     */
    public String getLayoutTitle();
    /**
        brief               设置当前书籍的ID
        param #1   id       书籍ID
     */
    public void setLayoutId(String id);
    /**
        brief               获取当前页面有没有锁上。
     */
    public boolean isLayoutLocked();
    public void onLayoutActivityAttached( Activity activity );
    public void onLayoutActivityDetached( Activity activity );
    public String getLayoutId();

    /**
        param #return          书籍布局目录
     */
    String getLayoutPath();

    //当阅读界面刷新的时候，布局应该执行的操作。
    void onLayoutRefresh();

    /**
        brief                  获取布局的样式
     */
    public WKLayoutStyle getLayoutStyle();
}
