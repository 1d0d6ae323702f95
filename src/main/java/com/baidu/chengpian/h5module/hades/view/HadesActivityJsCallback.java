/*
 * Adapts an AudioPicker selection to the activity: the three strings passed to onSelected go, in
 * the same order, to HadesBaseActivity.onJsCallback.
 */
package com.baidu.chengpian.h5module.hades.view;

import audio.select.AudioPicker;

public final class HadesActivityJsCallback implements AudioPicker.SelectCallback {
    public final HadesBaseActivity activity;

    public HadesActivityJsCallback(HadesBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSelected(String first, String second, String third) {
        activity.onJsCallback(first, second, third);
    }
}
