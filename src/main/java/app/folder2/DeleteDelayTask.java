/*
 * Posted 1500 ms after a successful edit-doc delete. It notifies the view only if one is still
 * set.
 */
package app.folder2;

public class DeleteDelayTask implements Runnable {
    public final DeleteDocCallback outer;

    public DeleteDelayTask(DeleteDocCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.presenter.view != null) {
            outer.presenter.view.onDeleteSucceed();
        }
    }
}
