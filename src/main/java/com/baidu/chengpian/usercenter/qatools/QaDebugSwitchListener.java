/*
 * Checked-change listener that keeps the Switch given at construction. On a change it passes that
 * Switch, the button that fired and the new state to the activity's static offline-switch handler.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.widget.CompoundButton;
import android.widget.Switch;

public final class QaDebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Switch switchView;

    public QaDebugSwitchListener(Switch switchR) {
        this.switchView = switchR;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        QaDebugToolActivity.onOfflineSwitchChanged(this.switchView, compoundButton, isChecked);
    }
}
