/*
 * Forwards clicks on a PicPopUpDialog to the page through BasisView.onJsCallback, using the stored
 * callbackId and callbackFunction.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import com.baidu.chengpian.uniformcomponent.ui.widget.PicPopUpDialog;

import service.web.panel.BasisView;

class PicPopButtonListener implements PicPopUpDialog.ButtonClickListener {

    private final BasisView basisView;
    private final String callbackId;
    private final String callbackFunction;

    PicPopButtonListener(BasisView basisView, String callbackId, String callbackFunction) {
        this.basisView = basisView;
        this.callbackId = callbackId;
        this.callbackFunction = callbackFunction;
    }

    @Override
    public void onImgClick() {
        // The image click sends buttonClick 0 and the bottom button sends 1, the same payload
        // shape LocalPopButtonListener sends.
        basisView.onJsCallback(callbackId, callbackFunction, "{\"buttonClick\":0}");
    }

    @Override
    public void onBottomClick() {
        basisView.onJsCallback(callbackId, callbackFunction, "{\"buttonClick\":1}");
    }
}
