/*
 * Callbacks marking the start and the end of a floating menu rotation.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

/**
 * 悬浮菜单旋转状态回调接口
 */
public interface OnFloatingMenuRotateListener {
    void onRotateStart();
    void onRotateEnd();
}
