/*
 * Forwards a radio group's checked change, with the id of the newly checked button, to a static
 * handler on the debug tool activity.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.widget.RadioGroup;

public final class QaDebugGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public QaDebugGroupCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        QaDebugToolActivity.onReadPageChecked(radioGroup, i);
    }
}
