/*
 * Runnable that hands a captured list of fetched items to the document-list presenter when it
 * runs.
 */
package app.folder2;

import java.util.List;

public final class FolderBatchTask implements Runnable {

    public final DocListPresenter owner;
    public final List items;

    public FolderBatchTask(DocListPresenter owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        owner.deliverFetched(items);
    }
}
