package app.exceptioncatcher;

import android.content.Context;

import app.download.StatusCallback;

import stats2.ResultCallback;

import app.util5.TaskExecutor2;

/**
 * Carries the manager, context and caller callback for one config fetch. A successful response
 * body goes to ConfigParseTask through TaskExecutor2, while a failure is ignored and the caller is
 * never notified.
 */
public class FetchCallback extends StatusCallback {

    public final ExceptionCatcherConfigManager manager;

    public final Context context;

    public final ResultCallback callback;

    public FetchCallback(ExceptionCatcherConfigManager manager, Context context, ResultCallback resultCallback) {
        this.manager = manager;
        this.context = context;
        this.callback = resultCallback;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int i, String result) {
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int i, String result) {
        TaskExecutor2.execute(new ConfigParseTask(this, result));
    }
}
