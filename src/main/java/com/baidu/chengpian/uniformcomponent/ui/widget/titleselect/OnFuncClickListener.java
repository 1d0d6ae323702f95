package com.baidu.chengpian.uniformcomponent.ui.widget.titleselect;

/**
 * 点击额外功能项的监听
 */
public interface OnFuncClickListener {
}
