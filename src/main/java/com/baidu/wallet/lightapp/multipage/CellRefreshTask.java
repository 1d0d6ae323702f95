/*
 * Calls refresh on the cell it was built with, so that a refresh can be posted and run later.
 */
package com.baidu.wallet.lightapp.multipage;

public class CellRefreshTask implements Runnable {
    public final LangbridgeCell cell;

    public CellRefreshTask(LangbridgeCell cell2) {
        this.cell = cell2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.cell.refresh();
    }
}
