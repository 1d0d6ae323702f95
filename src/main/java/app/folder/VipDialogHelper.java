/*
 * Serves as the entry point for the VIP and cloud space check. checkCloudSpace sends logged-out
 * users to login. It opens the purchase page at once when cloud space checking is off in WKConfig.
 * Otherwise it requests default folder info with a CloudSpaceCallback, which picks between the
 * dialog, the toast and the purchase page.
 */
package app.folder;

import android.app.Activity;

import com.baidu.chengpian.base.config.WKConfig;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.util5.ActivityStackManager;

public class VipDialogHelper {

    public static VipDialogHelper instance;

    public VipDialogHelper() {
    }

    public static VipDialogHelper getInstance() {
        if (instance == null) {
            synchronized (VipDialogHelper.class) {
                if (instance == null) {
                    instance = new VipDialogHelper();
                }
            }
        }
        return instance;
    }

    // Falls back to the previous activity while the given one is finishing.
    public static Activity resolveActivity(Activity activity) {
        if (activity != null) {
            // A finishing activity is skipped by recursing on the stack's previous activity, and a
            // null one falls back to the shelf manager's current activity.
            return activity.isFinishing() ?
                    resolveActivity(ActivityStackManager.getInstance().getPreviousActivity()) :
                    activity;
        }
        return ServiceRegistry.getInstance().getShelfManager().getCurrentActivity();
    }

    public static void openPurchasePage() {
        Activity topActivity = resolveActivity(ActivityStackManager.getInstance().getTopActivity());
        // Always targets the resolved top activity, so it can run from callbacks that hold no
        // activity of their own.
        ServiceRegistry.getInstance().getSettingsManager().openVipPage(topActivity, "捣谷VIP", app.config3.ApiConfig.ApiEndpoints.vipPayUrl, 1110, false);
    }

    public void checkVip() {
        checkCloudSpace(null);
    }

    public void checkCloudSpace(final ResultCallback callback) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(ActivityStackManager.getInstance().getTopActivity());
        } else {
            if (!WKConfig.getInstance().cloudSpaceCheckEnabled) {
                openPurchasePage();
                return;
            }

            ServiceRegistry.getInstance().getActionHandler().requestDefaultFolderInfo("", new CloudSpaceCallback(this, callback));
        }
    }
}
