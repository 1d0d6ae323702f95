package app.account;

import stats2.ResultCallback;

/**
 * Type of ServiceRegistry's remote-config slot: fetches the app's remote configuration and reports
 * through the callback whether it arrived.
 */
public interface ConfigService {
    void fetchConfig(ResultCallback callback);
}
