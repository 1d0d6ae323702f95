package cynodex;

import app.account.ServiceRegistry;
import stats2.ResultCallback;

/**
 * Callback for a boolean check result.
 * Unless the result is true, clears the cache manager and refreshes it.
 * On error, refreshes the cache manager.
 */
public class ReloadCallback extends ResultCallback {

    private final CynoDexHelper helper;

    public ReloadCallback(CynoDexHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(int code, Object flag) {
        if (flag == null || !(flag instanceof Boolean) || !(Boolean) flag) {
            ServiceRegistry.getInstance().getCacheManager().clear();
            ServiceRegistry.getInstance().getCacheManager().refresh(true, null);
        }
    }

    @Override
    public void onError(int code, Object result) {
        ServiceRegistry.getInstance().getCacheManager().refresh(true, null);
    }
}
