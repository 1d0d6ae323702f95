/*
 * Builds the page's menu dialog from the given JSON array and wires the second right image zone to
 * it through MenuClickListener. Nothing happens when the action bar has no right zone view.
 */
package com.baidu.wallet.lightapp.multipage;

import org.json.JSONArray;

public class RightZoneSetupTask implements Runnable {

    public final LangbridgeCell owner;

    public final JSONArray array;

    public RightZoneSetupTask(LangbridgeCell owner, JSONArray array) {
        this.owner = owner;
        this.array = array;
    }

    @Override
    public void run() {
        if (owner.actionBar.getRightZoneView() == null) {
            return;
        }
        owner.menuDialog = owner.new CellMenuDialog(owner.getHostActivity(), array);
        owner.actionBar.setRightImgZone2OnClickListener(new MenuClickListener(this));
    }
}
