/*
 * Result callback for a config fetch: on success it loads the config manager's current config for
 * the stored context into the catcher. On error it does nothing, so the earlier config stays.
 */
package exception.catcher;

import android.content.Context;

import app.exceptioncatcher.ExceptionCatcherConfigManager;
import stats2.ResultCallback;

public class ConfigLoadCallback extends ResultCallback {
    private final ExceptionCatcher catcher;
    private final Context context;

    public ConfigLoadCallback(ExceptionCatcher catcher, Context context) {
        this.catcher = catcher;
        this.context = context;
    }

    @Override
    public void onError(int statusCode, Object responseBody) {

    }

    @Override
    public void onSuccess(int statusCode, Object responseBody) {
        catcher.setConfig(ExceptionCatcherConfigManager.getInstance().getConfig(context));
    }
}
