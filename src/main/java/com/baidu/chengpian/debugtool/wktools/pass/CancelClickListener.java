package com.baidu.chengpian.debugtool.wktools.pass;

import android.view.View;

/**
 * The cancel button of {@link DebugSwitchVipTypePage}: closes the page.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DebugSwitchVipTypePage page;

    public CancelClickListener(DebugSwitchVipTypePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.dismissPage(v);
    }
}
