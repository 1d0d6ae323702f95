/*
 * Handles the default-folder lookup started by VipDialogHelper.checkCloudSpace and chooses how to
 * steer the user toward a VIP purchase based on cloud space usage. When the space is full
 * (usedPercent of 1 or more), a non-VIP user gets an upsell bottom sheet wired to
 * VipDialogCallback and a VIP user gets a toast. Otherwise the purchase page opens directly. The
 * caller's callback then learns whether the space was full.
 */
package app.folder;

import android.app.Activity;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.OpenVipBottomDialog;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.util5.ActivityStackManager;

public class CloudSpaceCallback extends ResultCallback {

    /**
     * Outer class instance.
     */
    public final VipDialogHelper outer;

    /**
     * Callback for result.
     */
    public final ResultCallback callback;

    /**
     * Constructor to initialize outer class and callback.
     *
     * @param outer class instance
     * @param callback callback for result
     */
    public CloudSpaceCallback(VipDialogHelper outer, ResultCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int req, Object ret) {
        // A null entity or a missing cloudSpace skips every branch, so neither a dialog nor the
        // caller's callback fires.
        DefaultFolderInfoResponse.DataEntity entity = (DefaultFolderInfoResponse.DataEntity) ret;
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (entity != null && entity.cloudSpace != null) {
            if (!WKConfig.getInstance().isVip()) {
                // A usedPercent of 1 or more counts as full; anything lower goes straight to the
                // purchase page.
                if (entity.cloudSpace.usedPercent >= 1) {
                    final Activity activity = topActivity;
                    final OpenVipBottomDialog dialog = new OpenVipBottomDialog(
                            activity,
                            activity.getString(R.string.cloud_space_full_load_title),
                            activity.getString(R.string.cloud_space_full_load_subtitle, entity.cloudSpace.signSpace),
                            activity.getString(R.string.cloud_space_full_load_btntitle));
                    dialog.setOnClickListener(new VipDialogCallback(this, activity, dialog));
                    dialog.show();
                    BdStatisticsService.getInstance().trackAction("7270");
                } else {
                    VipDialogHelper.openPurchasePage();
                }
            } else {
                if (entity.cloudSpace.usedPercent >= 1) {
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.cloud_space_vip_full_load));
                } else {
                    VipDialogHelper.openPurchasePage();
                }
            }

            if (callback != null) {
                // Reports true when the space is full and false otherwise, always with request
                // code 0 whatever req was.
                callback.onSuccess(0, entity.cloudSpace.usedPercent >= 1);
            }
        }
    }

    @Override
    public void onError(int req, Object ret) {
        // Failures only show a network toast; the caller's callback gets neither onSuccess nor
        // onError.
        WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.network_not_available));
    }
}
