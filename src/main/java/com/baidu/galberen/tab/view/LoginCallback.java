/*
 * Receives the result of the cache fetch that GalbeRenTabFragment starts after login; it keeps the
 * fragment but ignores both success and error.
 */
package com.baidu.galberen.tab.view;

import stats2.ResultCallback;

public class LoginCallback extends ResultCallback {

    public final GalbeRenTabFragment fragment;

    public LoginCallback (GalbeRenTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Object data) {
    }

    @Override
    public void onError(int code, Object msg) {
        // ignore
    }
}
