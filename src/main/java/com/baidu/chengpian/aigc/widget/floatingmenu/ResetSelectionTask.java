/*
 * Runnable that vibrates the device through the item view's context, which must be an Activity; a
 * failed cast or vibration is caught and only printed.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

public class ResetSelectionTask implements Runnable {

    private final WKFloatingMenuItemView itemView;

    public ResetSelectionTask(WKFloatingMenuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        try {
            CommonUtils2.vibrateDevice((Activity) itemView.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
