/*
 * Receives the document basic-info reply and hands parsing to a DocInfoRunnable through
 * TaskExecutor2, so onSuccess returns at once; failures use the base StatusCallback handling.
 */
package app.h5;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class DocInfoCallback extends StatusCallback {

    public final SearchPresenter presenter;

    public DocInfoCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String data) {
        super.onFailure(code, data);
    }

    @Override
    public void onSuccess(int code, String data) {
        TaskExecutor2.execute(new DocInfoRunnable(this, data, code));
    }
}
