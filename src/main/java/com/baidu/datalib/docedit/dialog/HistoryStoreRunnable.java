/*
 * Runnable that holds a history listener and a ViewHistoryBase record, and when run passes both to
 * HistoryItemClickListener.openOperationPageOf.
 */
package com.baidu.datalib.docedit.dialog;

import app.database.tables.ViewHistoryBase;

public final class HistoryStoreRunnable implements Runnable {
    private final HistoryItemClickListener owner;
    private final ViewHistoryBase document;

    public HistoryStoreRunnable(HistoryItemClickListener owner, ViewHistoryBase document) {
        this.owner = owner;
        this.document = document;
    }

    @Override
    public final void run() {
        // The document is captured at construction, so the page opened reflects the record chosen
        // then.
        HistoryItemClickListener.openOperationPageOf(owner, this.document);
    }
}
