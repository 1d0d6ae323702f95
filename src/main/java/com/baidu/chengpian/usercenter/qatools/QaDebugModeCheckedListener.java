/*
 * Forwards a radio group's checked change, with the newly checked button id, to a different static
 * handler on the debug tool activity.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.widget.RadioGroup;

public final class QaDebugModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public QaDebugModeCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        QaDebugToolActivity.onYixinHostChecked(radioGroup, i);
    }
}
