/*
 * Deletes history records for the given document ids and ignores the returned count, so unlike
 * CleanupRunnable it never posts a success notification.
 */
package app.docs.vip;

import app.history.store.DocHistoryManager;

import java.util.List;

/**
 * 删除历史记录
 */
public class DeleteDocsTask implements Runnable {
    public final DocListPresenter presenter;
    public final List docs;

    public DeleteDocsTask(DocListPresenter presenter, List docs) {
        this.presenter = presenter;
        this.docs = docs;
    }

    @Override
    public void run() {
        // 删除对应文档的历史记录
        DocHistoryManager.getInstance().deleteByDocIds(docs);
    }
}
