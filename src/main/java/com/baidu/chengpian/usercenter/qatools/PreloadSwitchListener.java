/*
 * Copies the preload switch into the static WKConfig.syncEnabled flag each time it is toggled.
 * QaDebugToolActivity attaches it after setting the switch from that same flag.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.widget.CompoundButton;

import com.baidu.chengpian.base.config.WKConfig;

public class PreloadSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final QaDebugToolActivity activity;

    public PreloadSwitchListener(QaDebugToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            WKConfig.syncEnabled = isChecked;
    }
}
