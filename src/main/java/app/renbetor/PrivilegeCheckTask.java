/*
 * Listener that checkAutoPayPrivileges passes to PrivilegeChecker, holding the activity, callback
 * and cancel bean until the check answers. No privileges yields a network-error toast. Privileges
 * yield an auto-pay dialog built from the voucher count and amount.
 */
package app.renbetor;

import android.app.Activity;

import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.h5module.view.widget.AutoPayPrivilegesDialog;

import callback.ActionCallback;
import app.promo.PrivilegeChecker;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 权限校验任务，包装回调并在结果返回后展示弹窗
 */
class PrivilegeCheckTask implements PrivilegeChecker.PrivilegeListener {
    private final H5PayController owner;
    private final Activity activity;
    private final ActionCallback callback;
    private final PayAuthCancelBean bean;

    PrivilegeCheckTask(H5PayController owner, Activity activity, ActionCallback callback, PayAuthCancelBean bean) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNoPrivileges() {
        WenkuToast.showShort(activity, "网络异常，请稍后重试");
    }

    @Override
    public void onPrivileges(int vouchers, float amount) {
        try {
            AutoPayPrivilegesDialog dialog = new AutoPayPrivilegesDialog(vouchers, amount, activity, callback, bean);
            // The dialog is constructed even for a null or finishing activity, but it is shown
            // only when the activity is non-null and not finishing.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
