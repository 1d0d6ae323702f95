/*
 * Receives the exit-config response and passes the body to an ExitConfigParseTask submitted to
 * TaskExecutor2, so parsing and caching are not done inline here.
 */
package app.exit;

import app.download.StatusCallback;

import app.util5.TaskExecutor2;

public class ExitConfigCallback extends StatusCallback {

    public final ExitConfigManager manager;

    public ExitConfigCallback(ExitConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int statusCode, String body) {

        TaskExecutor2.execute(new ExitConfigParseTask(this, body));

    }
}
