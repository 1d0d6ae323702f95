/*
 * Handles the buttons of the confirm-exit dialog that ThemeSelectedV2Activity shows during an
 * upload. The positive button runs no code, and the negative button abandons the upload and closes
 * the activity.
 */
package com.baidu.chengpian.h5module.view.activity;

import app.promo.PptTemplateParser;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

public class ExitDialogCallback implements CommonMessageDialog.MsgDialogAllCallBack {
    private final ThemeSelectedV2Activity owner;

    public ExitDialogCallback(ThemeSelectedV2Activity ownerinstance) {
        owner = ownerinstance;
    }

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onNegativeClick() {
        PptTemplateParser.getInstance().cancelRequests();
        EventDispatcher.getInstance().sendEvent(new Event(298, null));
        owner.finish();
    }
}
