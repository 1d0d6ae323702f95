/*
 * Passes each account row clicked in a DebugVipAdapter to the owning DebugSwitchAccountPage, which
 * gets the tapped entity through switchAccount.
 */
package com.baidu.chengpian.debugtool.wktools.pass;

import com.baidu.chengpian.debugtool.wktools.pass.adapter.DebugVipAdapter;
import com.baidu.chengpian.debugtool.wktools.pass.entity.DebugAccountPoolEntity;

public final class SwitchAccountItemClickListener implements DebugVipAdapter.OnItemClickListener {

    public final DebugSwitchAccountPage page;

    public SwitchAccountItemClickListener(DebugSwitchAccountPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(DebugAccountPoolEntity item) {
        page.switchAccount(item);
    }
}
