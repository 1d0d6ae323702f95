/*
 * Runnable that holds a history listener and a ViewHistoryBase record, and when run passes both to
 * HistoryItemClickListener.openEditorPageOf.
 */
package com.baidu.datalib.docedit.dialog;

import app.database.tables.ViewHistoryBase;

public final class HistoryLoadRunnable implements Runnable {
    private final HistoryItemClickListener owner;
    private final ViewHistoryBase document;

    public HistoryLoadRunnable(HistoryItemClickListener owner, ViewHistoryBase document) {
        this.owner = owner;
        this.document = document;
    }

    @Override
    public final void run() {
        // The record is captured at construction, so a later run still uses the same document.
        HistoryItemClickListener.openEditorPageOf(owner, this.document);
    }
}
