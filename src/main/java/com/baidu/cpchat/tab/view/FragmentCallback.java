/*
 * Callback for the cache fetch that a login success starts, holding that fragment; both result
 * methods have empty bodies.
 */
package com.baidu.cpchat.tab.view;

import stats2.ResultCallback;

public class FragmentCallback extends ResultCallback {
    public final CpChatTabFragment fragment;

    public FragmentCallback(CpChatTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int requestId, final Object data) {
    }

    @Override
    public void onSuccess(final int requestId, final Object data) {
    }
}
