/*
 * Runnable that asks the document-list presenter to fetch the status of the folder whose id was
 * captured at construction.
 */
package app.folder2;

public final class FolderRemoveTask implements Runnable {

    public final DocListPresenter owner;
    public final String folderId;

    public FolderRemoveTask(DocListPresenter owner, String folderId) {
        this.owner = owner;
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        owner.fetchFolderStatus(folderId);
    }
}
