/*
 * Reports a history deletion as successful by reading the presenter from the CleanupRunnable that
 * posted it and calling onDeleteDocsSuccess.
 */
package app.docs.vip;

/**
 * 删除成功后通知回调
 */
public class DeleteSuccessRunnable implements Runnable {
    public final CleanupRunnable cleanup;

    public DeleteSuccessRunnable(CleanupRunnable cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void run() {
        datalib.callback.DocListCallback callback = DocListPresenter.getCallback(cleanup.presenter);
        callback.onDeleteDocsSuccess();
    }
}
