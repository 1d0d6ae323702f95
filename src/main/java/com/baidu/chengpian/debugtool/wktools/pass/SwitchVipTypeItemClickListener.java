/*
 * Sends the VIP type string of a clicked DebugVipTypeAdapter row to the page's static
 * onVipTypeSelected.
 */
package com.baidu.chengpian.debugtool.wktools.pass;

import com.baidu.chengpian.debugtool.wktools.pass.adapter.DebugVipTypeAdapter;

public final class SwitchVipTypeItemClickListener implements DebugVipTypeAdapter.OnItemClickListener {

    public final DebugSwitchVipTypePage page;

    public SwitchVipTypeItemClickListener(DebugSwitchVipTypePage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(String item) {
        DebugSwitchVipTypePage.onVipTypeSelected(page, item);
    }
}
