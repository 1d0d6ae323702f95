/*
 * Closes the owning dialog on tap, and its dismiss override also unregisters it from type-135
 * events.
 */
package com.baidu.datalib.tab.widget;

import android.view.View;

public class DismissClickListener  implements View.OnClickListener {
    final WkDataLibToolsContainerView owner;

    public DismissClickListener(WkDataLibToolsContainerView o) {
        this.owner = o;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
