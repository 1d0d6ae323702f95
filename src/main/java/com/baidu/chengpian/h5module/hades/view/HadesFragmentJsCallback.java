/*
 * Adapts an AudioPicker selection to a fragment: the three strings passed to onSelected go, in
 * order, to HadesBaseFragment.onJsCallback.
 */
package com.baidu.chengpian.h5module.hades.view;

import audio.select.AudioPicker;

public final class HadesFragmentJsCallback implements AudioPicker.SelectCallback {
    public final HadesBaseFragment fragment;

    public HadesFragmentJsCallback(HadesBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(String first, String second, String third) {
        this.fragment.onJsCallback(first, second, third);
    }
}
