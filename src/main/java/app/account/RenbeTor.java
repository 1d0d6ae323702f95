/*
 * Declares the H5 page operations a host provides and adds defaults for payment, refresh and
 * voucher calls from H5 pages. Success and refresh notices clear the H5 cache, a cancelled payment
 * closes the H5 page, and reordering opens a titled H5 page. The two voucher requests do no work
 * but answer a non-null callback with error -1 and null.
 */
package app.account;

import android.app.Activity;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

import java.util.Map;

import stats2.ResultCallback;

public interface RenbeTor {
    void clearH5Cache();

    void callH5Method(Activity activity, String url, Map<String, String> key, String expires, String sign);

    void bindH5Callback(Activity activity, ResultCallback result);

    void closeH5();

    void handleH5Command(Activity activity, H5RequestCommand command);

    void loadH5Url(String filePath);

    void openH5WithTitle(Activity activity, String title, String url);

    void openH5Share(Activity activity, String url, String title, String imageUrl, String items, String id, String type, String category);

    void openH5Form(Activity activity, String url, String id, String key, String secretKey);

    void openH5WithCallback(Activity activity, String url, boolean hasLocal, ResultCallback result);

    void postH5Event(Activity activity, String event, String json, String channel);

    void openH5Page(Activity activity, String url, String title, String gravity, String toolbar, String url2, String url3, String id, String value, String type, boolean hasLocal, String imageUrl, boolean isProfile, String md5Value);

    void openH5WithParams(Activity activity, Map<String, String> key, String secretKey, String url);

    void reloadH5(Activity activity, String key, String value);

    // The forms the H5 pages call.
    /** A failed or cancelled payment leaves no trade to check again. */
    default void notifyPayCancel() { closeH5(); }
    /**
     * Every success, VIP and refresh variant here, with or without from, ends in the same
     * clearH5Cache call; from is not read.
     */
    default void notifyPaySuccess() { clearH5Cache(); }
    default void notifyVipOpened(String from) { clearH5Cache(); }
    default void onPaySuccess() { clearH5Cache(); }
    default void onPaySuccess(String from) { clearH5Cache(); }
    default void refreshAfterPay(String from) { clearH5Cache(); }
    default void refresh() { clearH5Cache(); }
    /** Asks whether to order again (the order-changed dialog). */
    default void reOrder(Activity activity, String orderId, String from) { openH5WithTitle(activity, orderId, from); }
    /**
     * The lower-case spelling reaches reOrder with the same values, which go on to openH5WithTitle
     * with orderId as title and from as url.
     */
    default void reorder(Activity activity, String orderId, String from) { reOrder(activity, orderId, from); }
    /** No voucher is handed out here: the callback hears an error. */
    default void requestNewOldUserVoucher(Activity activity, String docId, boolean isNew, ResultCallback callback) { if (callback != null) { callback.onError(-1, null); } }
    /**
     * docId becomes reloadH5's key and voucher its value.
     */
    default void showNewOldUserVoucherDialog(Activity activity, String docId, String voucher) { reloadH5(activity, docId, voucher); }
    /**
     * As with requestNewOldUserVoucher, no voucher is sent: a null callback is skipped, and any
     * other callback receives onError(-1, null).
     */
    default void sendVoucher(Activity activity, ResultCallback callback) { if (callback != null) { callback.onError(-1, null); } }
}
