/*
 * Implements RenbeTor by forwarding its calls to the VoucherPaymentManager singleton, which runs
 * order payments, trade queries, voucher lookups and payment dialogs. Each method that takes an
 * Activity first returns without action when the activity is null or already finishing, so no flow
 * starts on a screen that is being torn down. Most of these methods also require the activity to
 * implement PayDispatcher and hand it over as that dispatcher; if it does not, the call is dropped
 * silently. The methods without an activity forward straight to the manager, and the adapter holds
 * no state.
 */
package app.h52;

import android.app.Activity;

import cashier.PayDispatcher;
import cashier.VoucherSelectListener;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

import app.account.RenbeTor;

import java.util.Map;

import payment.voucher.VoucherPaymentManager;

import stats2.ResultCallback;

public class H5ServiceAdapter implements RenbeTor {

    @Override
    public void openH5Page(Activity activity, String url, String orderId, String userId, String payType,
                           String commonParams, String extraParams, String extraInfo, String extraData,
                           String source, boolean enabled, String tag, boolean checked, String label) {
        // This null-or-finishing guard opens every activity method, so a payment page is never
        // started on an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An activity that does not implement PayDispatcher gets no payment flow, because the
        // activity itself is passed on as the PayDispatcher.
        if (activity instanceof PayDispatcher) {
            // All parameters after the activity are forwarded in their original order, with the
            // dispatcher inserted between extraData and source.
            VoucherPaymentManager.getInstance().startOrderPay(activity,
                    url, orderId, userId, payType, commonParams, extraParams, extraInfo, extraData,
                    (PayDispatcher) activity, source, enabled, tag, checked, label);
        }
    }

    @Override
    public void loadH5Url(String orderId) {
        // Only the order id is passed on, as the key for a trade-result query.
        VoucherPaymentManager.getInstance().queryTradeResult(orderId);
    }

    @Override
    public void openH5WithTitle(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PayDispatcher) {
            VoucherPaymentManager.getInstance().showOrderChangedDialog(activity, title, message, (PayDispatcher) activity);
        }
    }

    @Override
    public void bindH5Callback(Activity activity, ResultCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // No PayDispatcher is required here, because the result of the voucher query goes to the
        // supplied callback instead.
        VoucherPaymentManager.getInstance().queryVoucherForPay(activity, callback);
    }

    @Override
    public void openH5WithCallback(Activity activity, String orderId, boolean enable, ResultCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // This call is also callback-based, so any live activity qualifies; enable is passed
        // through unchanged next to the order id.
        VoucherPaymentManager.getInstance().queryNewOldUserVoucher(orderId, enable, activity, callback);
    }

    @Override
    public void postH5Event(Activity activity, String title, String message, String orderId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PayDispatcher) {
            VoucherPaymentManager.getInstance().showCancelPayDialog(activity, title, message, orderId, (PayDispatcher) activity);
        }
    }

    @Override
    public void callH5Method(Activity activity, String orderId, Map<String, String> parms, String activePromptShowInfo, String info) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PayDispatcher) {
            VoucherPaymentManager.getInstance().startSubscribePay(activity, orderId, parms, activePromptShowInfo, info, (PayDispatcher) activity);
        }
    }

    @Override
    public void handleH5Command(Activity activity, H5RequestCommand command) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PayDispatcher) {
            // The activity is handed to the manager as the listener for voucher selection,
            // together with the command.
            VoucherPaymentManager.getInstance().handleH5VoucherRequest(activity, command, (VoucherSelectListener) activity);
        }
    }

    @Override
    public void openH5WithParams(Activity activity, Map<String, String> params, String text, String extraText) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PayDispatcher) {
            VoucherPaymentManager.getInstance().startDefaultPay(activity,
                    params, text, extraText, (PayDispatcher) activity);
        }
    }

    @Override
    public void openH5Form(Activity activity, String text, String label, String position, String extraText) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PayDispatcher) {
            VoucherPaymentManager.getInstance().startSimplePay(activity, text, label, position, extraText, (PayDispatcher) activity);
        }
    }

    @Override
    public void openH5Share(Activity activity, String url, String orderId, String userId, String payType,
                            String commonParams, String extraParams, String extraInfo) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PayDispatcher) {
            VoucherPaymentManager.getInstance().startPurchase(activity, url, orderId,
                    userId, payType, commonParams, extraParams, extraInfo, (PayDispatcher) activity);
        }
    }

    @Override
    public void closeH5() {
        // Needs no activity; only the manager's cached trade data is cleared, so this can run
        // after the page is gone.
        VoucherPaymentManager.getInstance().clearTradeCache();
    }

    @Override
    public void reloadH5(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Shows the voucher dialog on any live activity, whether or not it implements
        // PayDispatcher.
        VoucherPaymentManager.getInstance().showNewOldVoucherDialog(activity, title, message);
    }

    @Override
    public void clearH5Cache() {
        // Restores the manager's trade state without touching any page; like closeH5, it needs no
        // activity.
        VoucherPaymentManager.getInstance().restoreTradeState();
    }
}
