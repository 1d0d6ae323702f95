package cynodex;

import app.account.ServiceRegistry;
import stats2.ResultCallback;

/**
 * Callback for VIP status check.
 * On a boolean result, passes it to the helper. Otherwise, and on
 * failure, refreshes the cache manager.
 */
public class BooleanResultCallback extends ResultCallback {

    private final CynoDexHelper helper;

    public BooleanResultCallback(CynoDexHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(int code, Object result) {
        if (result != null && result instanceof Boolean) {
            helper.reportVipMessage((Boolean) result);
        } else {
            ServiceRegistry.getInstance().getCacheManager().refresh(true, null);
        }
    }

    @Override
    public void onError(int code, Object result) {
        ServiceRegistry.getInstance().getCacheManager().refresh(true, null);
    }
}
