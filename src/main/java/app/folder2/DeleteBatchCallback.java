/*
 * Records the browse-document delete result in slot 0 of the status array it shares with
 * FolderDeleteCallback. It then lets finishDeleteBatch decide whether both halves have reported.
 */
package app.folder2;

import app.base.AiCheckBase;

import java.util.List;

public class DeleteBatchCallback extends AiCheckBase {
    public final int[] counts;
    public final DocListPresenter presenter;
    public final List docIds;
    public final List folderIds;

    public DeleteBatchCallback(DocListPresenter presenter, int[] counts, List docIds, List folderIds) {
        this.presenter = presenter;
        this.counts = counts;
        this.docIds = docIds;
        this.folderIds = folderIds;
    }

    @Override
    public void onError(int statusCode, Object data) {
        // 2 is the failure code that finishDeleteBatch reads.
        counts[0] = 2;
        presenter.finishDeleteBatch(counts, docIds, folderIds);
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        counts[0] = 1; // 成功
        presenter.finishDeleteBatch(counts, docIds, folderIds);
    }
}
