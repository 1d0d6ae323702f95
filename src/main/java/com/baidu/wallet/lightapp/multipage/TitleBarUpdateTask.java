/*
 * Applies title-bar parameters to a cell's action bar, doing nothing when either the bar or the
 * params is null.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.wallet.lightapp.business.TitleBarParams;

public class TitleBarUpdateTask implements Runnable {
    public final LangbridgeCell cell;
    public final TitleBarParams params;

    public TitleBarUpdateTask(LangbridgeCell cell2, TitleBarParams params2) {
        this.cell = cell2;
        this.params = params2;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.cell.actionBar != null && this.params != null) {
            // The left part is reset to enabled and the bar part to disabled before the given
            // values are applied, so a missing leftParams or barParams falls back to these
            // defaults. Menu buttons are updated last, using the params' show-more default.
            LangbridgeCell.applyLeftParams(this.cell, true);
            if (this.params.leftParams != null) {
                LangbridgeCell.applyLeftParams(this.cell, this.params.leftParams.isEnabled());
            }
            LangbridgeCell.applyBarParams(this.cell, false);
            if (this.params.barParams != null) {
                LangbridgeCell.applyBarParams(this.cell, this.params.barParams.isEnabled());
            }
            LangbridgeCell.updateMenuButtons(this.cell, this.params.showMoreDefault(), this.params);
        }
    }
}
