/*
 * Declares an empty listener interface with no callbacks to implement.
 */
package com.baidu.chengpian.usercenter.focus.widget.view.listener;

public interface ILoadingListener {

}
