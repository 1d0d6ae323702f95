/*
 * Deletes history records for the given documents and posts a DeleteSuccessRunnable, which reports
 * success through the presenter's callback.
 */
package app.docs.vip;

import app.history.store.DocHistoryManager;
import app.util5.TaskExecutor2;

import java.util.List;

/**
 * 删除历史记录，有记录被删除时通知回调
 */
public class CleanupRunnable implements Runnable {
    public final DocListPresenter presenter;
    public final List docs;

    public CleanupRunnable(DocListPresenter presenter, List docs) {
        this.presenter = presenter;
        this.docs = docs;
    }

    @Override
    public void run() {
        // 删除对应文档的历史记录
        long deleted = DocHistoryManager.getInstance().deleteByDocIds(docs);
        // A count of zero posts nothing, so no success is reported.
        if (deleted > 0L) {
            // 有记录被删除时通知删除成功
            TaskExecutor2.post(new DeleteSuccessRunnable(this));
        }
    }
}
