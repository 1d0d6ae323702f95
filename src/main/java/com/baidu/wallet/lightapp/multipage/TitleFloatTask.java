package com.baidu.wallet.lightapp.multipage;

import com.baidu.wallet.base.widget.BdActionBar;

/**
 * Shows or hides the floating title with the given text. Nothing happens when the cell has no
 * action bar.
 */
public class TitleFloatTask implements Runnable {
    public final LangbridgeCell cell;
    public final boolean visible;
    public final String text;

    public TitleFloatTask(LangbridgeCell langbridgeCell, boolean show, String tipText) {
        this.cell = langbridgeCell;
        this.visible = show;
        this.text = tipText;
    }

    @Override // java.lang.Runnable
    public void run() {
        BdActionBar actionBar = this.cell.actionBar;
        if (actionBar != null) {
            actionBar.showTitleFloatView(this.visible, false, this.text);
        }
    }
}
