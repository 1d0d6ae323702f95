package com.baidu.chengpian.uniformcomponent.ui.activity;

/**
 * 用于判断用户是通过什么方式离开页面的
 */
public interface UserCloseChecker {

    /**
     * 判断用户是否主动关闭页面
     */
    boolean isUserClosePage();
}
