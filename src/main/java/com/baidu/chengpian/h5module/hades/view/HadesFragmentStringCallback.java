/*
 * Forwards a CommunityActions result string to HadesBaseFragment.callSendTagCallback, along with
 * the fragment, callback name and parameter captured at construction.
 */
package com.baidu.chengpian.h5module.hades.view;

import app.community.CommunityActions;

public final class HadesFragmentStringCallback implements CommunityActions.Callback2 {
    public final String callbackName;
    public final String callbackParam;
    public final HadesBaseFragment fragment;

    /**
     * Name and parameter are fixed per instance and reused for every result.
     */
    public HadesFragmentStringCallback(HadesBaseFragment fragment, String callbackName, String callbackParam) {
        super();
        this.fragment = fragment;
        this.callbackName = callbackName;
        this.callbackParam = callbackParam;
    }

    @Override
    public final void onResult(String result) {
        HadesBaseFragment.callSendTagCallback(fragment, callbackName, callbackParam, result);
    }
}
