/*
 * Shows or hides the floating title view on the cell's action bar with the given text, always
 * passing false as the second flag, and does nothing when the cell has no action bar.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.wallet.base.widget.BdActionBar;

public class TitleFloatTask implements Runnable {
    public final LangbridgeCell cell;
    public final boolean visible;
    public final String text;

    public TitleFloatTask(LangbridgeCell cell2, boolean visible2, String text2) {
        this.cell = cell2;
        this.visible = visible2;
        this.text = text2;
    }

    @Override // java.lang.Runnable
    public void run() {
        BdActionBar actionBar = this.cell.actionBar;
        if (actionBar != null) {
            actionBar.showTitleFloatView(this.visible, false, this.text);
        }
    }
}
