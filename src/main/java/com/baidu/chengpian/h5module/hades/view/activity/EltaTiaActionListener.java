/*
 * Relays actions from the EltaTia component to the activity: scheme strings go to the host
 * provider with the activity as context, and close finishes the activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.h5module.eltatia.IEltaTiaListener;

import stats2.ProtocolManager;

public class EltaTiaActionListener implements IEltaTiaListener {
    private final CommonHadesH5Activity activity;

    public EltaTiaActionListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openScheme(String scheme) {
        // Null or empty schemes are dropped, so nothing reaches the host provider.
        if (!TextUtils.isEmpty(scheme)) {
            ProtocolManager.getInstance().getHostProvider().handleScheme(activity, scheme);
        }
    }

    @Override
    public void close() {
        activity.finish();
    }
}
