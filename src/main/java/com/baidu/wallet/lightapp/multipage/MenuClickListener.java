/*
 * Handles taps on the second right image zone by showing the page-supplied menu dialog, or the
 * default one when none was built; if neither exists, the tap does nothing.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

public class MenuClickListener implements View.OnClickListener {

    public final RightZoneSetupTask task;

    public MenuClickListener(RightZoneSetupTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        if (task.owner.menuDialog != null) {
            task.owner.menuDialog.show();
        } else {
            if (task.owner.defaultMenuDialog != null) {
                task.owner.defaultMenuDialog.show();
            }
        }
    }
}
