/*
 * Holds the fragment and receives the outcome of the cache sync started after login. Both handlers
 * do nothing.
 */
package com.baidu.cpworks.tab.view;

public class LoginResultCallback extends stats2.ResultCallback {

    private final CpWorksTabFragment fragment;

    public LoginResultCallback(CpWorksTabFragment fragment) {
       this.fragment=fragment;
    }

    @Override
    public void onSuccess(int code, Object data) {
    }

    @Override
    public void onError(int code, Object errMsg) {

    }
}
