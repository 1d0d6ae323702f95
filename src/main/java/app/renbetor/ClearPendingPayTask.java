/*
 * Delayed task that H5PayController.applyPendingCommand schedules to replay a pay command stashed
 * while the user was sent to log in. It reads the controller's pendingCommand and opens the VIP
 * pay page through the reader manager with the same arguments startVipPay uses. It then clears the
 * stash.
 */
package app.renbetor;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

import app.account.ServiceRegistry;

/**
 * 延时任务：用暂存的支付命令发起VIP支付，然后清空暂存
 */
class ClearPendingPayTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;

    ClearPendingPayTask(H5PayController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // When nothing is pending, the task returns without opening any page.
        if (owner.getPendingCommand() != null) {
            H5RequestCommand command = owner.getPendingCommand();
            String paySource = command.vipPaySource;
            // An empty vipPaySource falls back to paySource; for example, vipPaySource "" with
            // paySource "x" sends "x".
            if (TextUtils.isEmpty(paySource)) {
                paySource = command.paySource;
            }
            ServiceRegistry.getInstance().getReaderManager().openH5Page(activity, command.goodsId, command.goodsType, command.goodsPrice,
                    command.goodsName, paySource, command.btnClickSource, command.oldtd, command.docID,
                    command.voucherId, command.useRequestVoucher, command.discountType, command.hideVoucherDialog == 1,
                    command.newVoucherId);
            // Clearing after the call means a later applyPendingCommand finds null and does not
            // replay the same command.
            owner.setPendingCommand(null);
        }
    }
}
