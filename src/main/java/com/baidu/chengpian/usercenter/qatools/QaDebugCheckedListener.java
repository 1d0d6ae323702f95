/*
 * Forwards a compound button's checked change, with the button and its new state, unchanged to a
 * static handler on the debug tool activity.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.widget.CompoundButton;

public final class QaDebugCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public QaDebugCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        QaDebugToolActivity.onWalletDebugChanged(compoundButton, isChecked);
    }
}
