/*
 * Handles the delete confirmation dialog. Confirming sends event 298, cancels any running template
 * parse, resets the stored parse result and asks the fragment's page to finish the delete.
 * Declining does nothing.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.promo.PptTemplateParser;

class DeleteConfirmCallback implements CommonMessageDialog.MsgDialogAllCallBack {
    private final PPTTemplateUploadFragment fragment;

    DeleteConfirmCallback(PPTTemplateUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        EventDispatcher.getInstance().sendEvent(new Event(298, null));
        PptTemplateParser.getInstance().cancelRequests();
        // Resetting to code 0 means a later page load replays nothing.
        PptTemplateParser.getInstance().setResult(0, null);
        fragment.toRefreshAfterDel();
    }
}
