/*
 * Forwards a CommunityActions result string to HadesBaseActivity.invokeSendSelectedTagCallback,
 * along with the activity, callback name and parameter captured at construction.
 */
package com.baidu.chengpian.h5module.hades.view;

import app.community.CommunityActions;

public final class HadesActivityStringCallback implements CommunityActions.Callback2 {
    public final String callbackName;
    public final String callbackParam;
    public final HadesBaseActivity activity;

    /**
     * Name and parameter are fixed per instance and reused for every result delivered to onResult.
     */
    public HadesActivityStringCallback(HadesBaseActivity activity, String callbackName, String callbackParam) {
        super();
        this.activity = activity;
        this.callbackName = callbackName;
        this.callbackParam = callbackParam;
    }

    @Override
    public final void onResult(String result) {
        HadesBaseActivity.invokeSendSelectedTagCallback(activity, callbackName, callbackParam, result);
    }
}
