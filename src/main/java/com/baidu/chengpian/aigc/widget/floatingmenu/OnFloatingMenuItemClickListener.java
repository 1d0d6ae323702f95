/*
 * Callbacks for floating menu clicks: item clicks must be handled, and view clicks default to
 * nothing.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 悬浮菜单项目点击回调接口
 */
public interface OnFloatingMenuItemClickListener {
    void onItemClick(@NonNull WKFloatingMenuItemView item);

    default void onViewClick(@NonNull View view) {

    }
}
