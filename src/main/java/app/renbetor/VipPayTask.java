/*
 * Delayed task that opens an H5 purchase page with the fields of its PayBridgeEvent's pending
 * command, then clears that command so it is used only once.
 */
package app.renbetor;

import android.app.Activity;
import android.text.TextUtils;

import app.account.ServiceRegistry;

public class VipPayTask implements Runnable {

    private final PayBridgeEvent bridge;
    private final Activity activity;

    public VipPayTask(PayBridgeEvent bridge, Activity activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void run() {
        PayBridgeEvent payBridge = bridge;
        // With no pending command the task does nothing.
        if (PayBridgeEvent.getCommand(payBridge) != null) {
            String vipPaySource = PayBridgeEvent.getCommand(payBridge).vipPaySource;
            // An empty vipPaySource falls back to the command's paySource.
            if (TextUtils.isEmpty(vipPaySource)) {
                vipPaySource = PayBridgeEvent.getCommand(payBridge).paySource;
            }
            // Each field is read from the current command; hideVoucherDialog becomes true only
            // when it equals 1.
            ServiceRegistry.getInstance().getReaderManager().openH5Page(
                activity,
                PayBridgeEvent.getCommand(payBridge).goodsId,
                PayBridgeEvent.getCommand(payBridge).goodsType,
                PayBridgeEvent.getCommand(payBridge).goodsPrice,
                PayBridgeEvent.getCommand(payBridge).goodsName,
                vipPaySource,
                PayBridgeEvent.getCommand(payBridge).btnClickSource,
                PayBridgeEvent.getCommand(payBridge).oldtd,
                PayBridgeEvent.getCommand(payBridge).docID,
                PayBridgeEvent.getCommand(payBridge).voucherId,
                PayBridgeEvent.getCommand(payBridge).useRequestVoucher,
                PayBridgeEvent.getCommand(payBridge).discountType,
                (PayBridgeEvent.getCommand(payBridge).hideVoucherDialog == 1),
                PayBridgeEvent.getCommand(payBridge).newVoucherId
            );
            // Clearing the command makes any later run a no-op until setCommand stores a new one.
            PayBridgeEvent.setCommand(payBridge, null);
        }
    }
}
