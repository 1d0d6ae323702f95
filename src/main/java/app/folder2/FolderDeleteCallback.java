/*
 * Records the browse-folder delete result in slot 1 of the status array shared with
 * DeleteBatchCallback. It then lets finishDeleteBatch act if the document half has also reported.
 */
package app.folder2;

import app.base.AiCheckBase;

import java.util.List;

public class FolderDeleteCallback extends AiCheckBase {
    public final int[] counts;
    public final DocListPresenter presenter;
    public final List docIds;
    public final List folderIds;

    public FolderDeleteCallback(DocListPresenter presenter, int[] counts, List docIds, List folderIds) {
        this.presenter = presenter;
        this.counts = counts;
        this.docIds = docIds;
        this.folderIds = folderIds;
    }

    @Override
    public void onError(int statusCode, Object data) {
        // 2 marks failure for finishDeleteBatch.
        counts[1] = 2;
        presenter.finishDeleteBatch(counts, docIds, folderIds);
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        counts[1] = 1; // 成功
        presenter.finishDeleteBatch(counts, docIds, folderIds);
    }
}
