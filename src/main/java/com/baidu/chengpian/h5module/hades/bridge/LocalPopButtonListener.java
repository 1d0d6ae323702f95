/*
 * Turns the two buttons of a LocalPopUpDialog into a JavaScript callback on the BasisView,
 * addressed by the stored callbackId and callbackFunction.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import com.baidu.chengpian.uniformcomponent.ui.widget.LocalPopUpDialog;

import service.web.panel.BasisView;

class LocalPopButtonListener implements LocalPopUpDialog.ButtonClickListener {

    private final BasisView basisView;
    private final String callbackId;
    private final String callbackFunction;

    LocalPopButtonListener(BasisView basisView, String callbackId, String callbackFunction) {
        this.basisView = basisView;
        this.callbackId = callbackId;
        this.callbackFunction = callbackFunction;
    }

    @Override
    public void onLeftClick() {
        // The left button sends buttonClick 0 and the right sends 1; the page tells them apart
        // only by this number.
        basisView.onJsCallback(callbackId, callbackFunction, "{\"buttonClick\":0}");
    }

    @Override
    public void onRightClick() {
        basisView.onJsCallback(callbackId, callbackFunction, "{\"buttonClick\":1}");
    }
}
