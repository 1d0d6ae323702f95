/*
 * Runs the voucher-aware payment flows from one process-wide singleton. Each start method
 * registers the caller's PayDispatcher in ServiceHolder, builds a parameter object for its kind of
 * payment and passes it to PayRouter.route with a numeric route code. Voucher lookups go through
 * the ResultRegistry in voucherRepository, and their results arrive in the nested ResultCallback
 * classes, which show a dialog, pay with a voucher or pay without one. The requesting and
 * dialogShowing flags stop a second lookup from starting while one is pending, and the result
 * callbacks or dialog listeners reset them. A trade id cached in preferences is checked again only
 * for the logged-in uid, and it is removed once the server reports code 0.
 */
package payment.voucher;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.account.ServiceRegistry;
import app.callback3.ResultCallback;
import app.callback3.ResultRegistry;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.pay2.ServiceHolder;
import app.payment.params.OrderInfo2;
import app.payment.params.PrivilegeOrder;
import app.payment.params.TradeDetail;
import app.payment.params.TradeInfo;
import app.payment.params.TradeParams;
import app.payment.params.VoucherInfo;
import app.voucher4.VoucherService;

import cashier.PayDispatcher;
import cashier.VoucherSelectListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.paymentmodule.model.bean.NewOldUserVoucher;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.paymentmodule.view.dialog.NewOldVoucherPopDialog;
import com.baidu.chengpian.paymentmodule.view.dialog.VoucherDialog;
import com.baidu.chengpian.paymentmodule.view.listener.GiveVoucherWidgetListener;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import payment.dialog.GiveVoucherDialog;
import payment.dialog.VoucherSelectDialog;

import router.PayRouter;

import stats2.ProtocolManager;

import voucher.PayResultRequest;

import voucher2.VoucherDetail;
import voucher2.VoucherList;

/**
 * A single shared instance holds the current order's fields and the guard flags, so every caller
 * that goes through getInstance sees the same state.
 */
public class VoucherPaymentManager {
    /**
     * Created lazily by getInstance under the class lock. The field is public, so code can also
     * read or replace it directly.
     */
    public static VoucherPaymentManager instance;

    /**
     * The order fields from tradeId to source are written together by setOrderFields.
     * restoreTradeState also overwrites tradeId. hasTradeInfo, the reorder listener and
     * handleH5VoucherRequest read them.
     */
    public String tradeId;
    public String orderId;
    public String goodsId;
    public String goodsType;
    public String payChannel;
    public String extraParam;
    public String source;
    public int status = 0;

    /**
     * Guards queryNewOldUserVoucher and queryVoucherForPay. While it is true, both methods return
     * at once and never call their callback.
     */
    public boolean dialogShowing = false;
    /**
     * Guards the voucher-lookup branch of startOrderPay and is cleared by VoucherPayCallback.
     * While it is set, repeated lookups are dropped.
     */
    public boolean requesting = false;

    /**
     * Created in the constructor. Several methods create it again if it has been set to null.
     */
    public ResultRegistry voucherRepository;

    /**
     * Reports the outcome of claiming a voucher. Each outcome shows a long toast, then gives the
     * caller a bare success with code 0 or a bare error with code -1. The payload is always "".
     */
    private static class VoucherReceiveCallback implements ResultCallback {
        private final VoucherPaymentManager manager;
        private final stats2.ResultCallback callback;

        VoucherReceiveCallback(VoucherPaymentManager manager, stats2.ResultCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onMessage(int type, Object data) {
            // A non-empty string from the service is shown as it is. A null, an empty string or
            // another type falls back to the fixed success text.
            if (data != null && data instanceof String) {
                String message = (String) data;
                if (!TextUtils.isEmpty(message)) {
                    WenkuToast.showLong(message);
                } else {
                    WenkuToast.showLong("您已领取成功，请尽快使用");
                }
            } else {
                WenkuToast.showLong("您已领取成功，请尽快使用");
            }
            // The caller's callback may be null. It learns only that the claim succeeded, not the
            // message text.
            if (callback != null) {
                callback.onSuccess(0, "");
            }
        }

        @Override
        public void onResult(int code, Object errorMessage) {
            // The failure path follows the same message rule with its own fixed text. Its error
            // code -1 differs from the -2 used by the query callbacks.
            if (errorMessage != null && errorMessage instanceof String) {
                String message = (String) errorMessage;
                if (!TextUtils.isEmpty(message)) {
                    WenkuToast.showLong(message);
                } else {
                    WenkuToast.showLong("您已领取，请到我的卡包内查看");
                }
            } else {
                WenkuToast.showLong("您已领取，请到我的卡包内查看");
            }
            if (callback != null) {
                callback.onError(-1, "");
            }
        }
    }

    /**
     * Handles the voucher list requested through handleH5VoucherRequest. A VoucherDialog opens
     * only for a non-empty list. An empty list, another data type or onResult does nothing, so the
     * listener hears nothing in those cases.
     */
    private static class VoucherListCallback implements ResultCallback {
        private final VoucherPaymentManager manager;
        private final Activity activity;
        private final VoucherSelectListener listener;
        private final H5RequestCommand command;

        VoucherListCallback(VoucherPaymentManager manager, Activity activity, VoucherSelectListener listener, H5RequestCommand command) {
            this.manager = manager;
            this.activity = activity;
            this.listener = listener;
            this.command = command;
        }

        @Override
        public void onMessage(int type, Object data) {
            if (data != null && data instanceof VoucherList) {
                VoucherList voucherList = (VoucherList) data;
                if (voucherList.vouchers != null && voucherList.vouchers.size() > 0) {
                    VoucherDialog dialog = new VoucherDialog(activity);
                    dialog.setVoucherSelectCallback(listener);
                    dialog.show();
                    // The list is set after show() and is passed together with the command's
                    // isNewVoucherList flag and voucherId.
                    dialog.setVoucherList(voucherList.vouchers, command.isNewVoucherList, command.voucherId);
                }
            }
        }

        @Override
        public void onResult(int code, Object message) {
        }
    }

    /**
     * Picks one voucher package from a NewOldUserVoucher reply according to isNewUser. New users
     * get mNewUserPackage and other users get mVipEndAfterPackage. For example, with isNewUser
     * false, an empty mVipEndAfterPackage and a non-empty mNewUserPackage, the result is
     * onError(-2) and the new-user list is ignored.
     */
    private static class NewOldVoucherCallback implements ResultCallback {
        private final VoucherPaymentManager manager;
        private final boolean isNewUser;
        private final stats2.ResultCallback callback;

        NewOldVoucherCallback(VoucherPaymentManager manager, boolean isNewUser, stats2.ResultCallback callback) {
            this.manager = manager;
            this.isNewUser = isNewUser;
            this.callback = callback;
        }

        @Override
        public void onMessage(int type, Object data) {
            if (data != null && data instanceof NewOldUserVoucher) {
                NewOldUserVoucher newOldUserVoucher = (NewOldUserVoucher) data;
                if (isNewUser && newOldUserVoucher.mData != null && newOldUserVoucher.mData.mNewUserPackage != null && newOldUserVoucher.mData.mNewUserPackage.size()>0) {
                    // A non-empty package goes out as a JSON string through sendVoucherResult,
                    // which skips the call when callback is null.
                    manager.sendVoucherResult(true, newOldUserVoucher.mData.mNewUserPackage, callback);
                } else if (!isNewUser && newOldUserVoucher.mData != null && newOldUserVoucher.mData.mVipEndAfterPackage != null && newOldUserVoucher.mData.mVipEndAfterPackage.size()>0) {
                    manager.sendVoucherResult(false, newOldUserVoucher.mData.mVipEndAfterPackage, callback);
                } else {
                    callback.onError(-2, "");
                }
                // The reset sits inside the type check, so it follows every NewOldUserVoucher
                // payload, whichever branch above ran.
                manager.dialogShowing = false;
            }
        }

        @Override
        public void onResult(int code, Object message) {
            // The flag is reset before the caller is told, so a retry started from inside the
            // callback is not blocked.
            manager.dialogShowing = false;

            if (callback != null) {
                callback.onError(-2, "");
            }
        }
    }

    /**
     * Serialises the result with fastjson as an object of the form
     * {"isNewUser":true,"voucherData":[...]}. showNewOldVoucherDialog parses the same two keys
     * back. When callback is null, nothing is built.
     */
    public final void sendVoucherResult(boolean isNewUser, List<NewOldUserVoucher.VoucherInfo> data, stats2.ResultCallback callback) {
        if (callback != null) {
            JSONObject obj = new JSONObject();
            obj.put("isNewUser", isNewUser);
            obj.put("voucherData", JSON.toJSON(data));
            callback.onSuccess(0, obj.toString());
        }
    }


    /**
     * The constructor is public, so extra instances can exist beside the singleton. Each one gets
     * its own VoucherService and its own flags.
     */
    public VoucherPaymentManager() {
        voucherRepository = new VoucherService();
    }

    /**
     * Takes the class lock on every call, not only on the first, so creation and reads of instance
     * cannot race.
     */
    public static VoucherPaymentManager getInstance() {
        synchronized (VoucherPaymentManager.class) {
            if (instance == null) {
                instance = new VoucherPaymentManager();
            }
            return instance;
        }
    }

    /**
     * Copies the order fields onto the shared instance. Later calls such as hasTradeInfo and the
     * reorder dialog read them from there.
     */
    public void setOrderFields(String tradeId, String orderId, String goodsId, String goodsType, String payChannel, String extraParam, String source) {
        this.tradeId = tradeId;
        this.orderId = orderId;
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.payChannel = payChannel;
        this.extraParam = extraParam;
        this.source = source;
    }

    /**
     * Removes both preference keys that restoreTradeState reads. ClearTradeCallback calls this
     * only after the server reports code 0.
     */
    public void clearTradeCache() {
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).removeWenku("key_voucher_trade_id");
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).removeWenku("key_voucher_trade_uid");
    }

    /**
     * Routes a VIP payment with route code 5. The order data travels in an OrderInfo2 built from
     * the arguments, with the Activity and the shared page-source tag from config attached
     * afterwards.
     */
    public void startVipPay(Activity activity, String tradeId, String orderId,
                            String payChannel, String extraParam, String goodsId,
                            String goodsType, Map<String, String> headers, Map<String, String> extParams,
                            String source, String title, PayDispatcher dispatcher) {
        // Each PayRouter.route call in this class comes after setService with the same dispatcher.
        // Without it, the router would not hold the dispatcher the caller passed.
        ServiceHolder.getInstance().setService(dispatcher);

        OrderInfo2 orderInfo2 = new OrderInfo2.Builder().setBtnClickSource(tradeId)
                .setSubtitle(orderId)
                .setChannel(payChannel)
                .setSource(extraParam)
                .setGoodsId(goodsId)
                .setGoodsType(goodsType)
                .setExtraParams(headers)
                .setHeaders(extParams)
                .setPaySource(source)
                .setTitle(title)
                .build();
        orderInfo2.setActivity(activity);
        orderInfo2.setVoucherId(WKConfig.pageSourceTag);

        PayRouter.route(orderInfo2, dispatcher, 5);
    }

    public void startPurchase(Activity activity, String tradeId, String orderId,
                              String goodsId, String goodsType, String payChannel,
                              String extraParam, String source, PayDispatcher dispatcher) {
        // The fields are stored on the singleton first, so a later order-changed dialog can use
        // them. goodsType and payChannel are kept there but are not placed in the TradeDetail.
        setOrderFields(tradeId, orderId, goodsId, goodsType, payChannel, extraParam, source);
        ServiceHolder.getInstance().setService(dispatcher);

        TradeDetail trade = new TradeDetail(tradeId, orderId, goodsId, extraParam, source);
        trade.setActivity(activity);
        trade.setRedirectUrl("ALL");

        // Purchases use route code 3, and the redirect URL is set to "ALL" just before.
        PayRouter.route(trade, dispatcher, 3);
    }

    /**
     * Returns the first non-null entry whose isSelect is 1, or null for a null list or no match.
     * For example, with [a(isSelect 0), null, b(1), c(1)] the result is b.
     */
    public final VoucherEntity findSelectedVoucher(List<VoucherEntity> list) {
        if(list != null) {
            for(int i=0; i<list.size(); i++){
                if(list.get(i) != null && list.get(i).isSelect == 1) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Opens the popup from the JSON string that sendVoucherResult produced. A null or malformed
     * string, a missing isNewUser value or a missing voucherData value throws inside the try. The
     * error is only printed, and no dialog appears.
     */
    public void showNewOldVoucherDialog(Context context, String savedBalance, String data){
        try{
            JSONObject dataObj = JSON.parseObject(data);
            boolean isNewUser = dataObj.getBoolean("isNewUser");
            List<NewOldUserVoucher.VoucherInfo> voucherInfoList = JSON.parseArray(dataObj.get("voucherData").toString(), NewOldUserVoucher.VoucherInfo.class);
            NewOldVoucherPopDialog dialog = new NewOldVoucherPopDialog(context, voucherInfoList, savedBalance, isNewUser);
            dialog.setCanceledOnTouchOutside(true);
            // The listener only shows a success toast when a voucher is given and does nothing on
            // cancel.
            dialog.setGiveVoucherWidgetListener(new VoucherWidgetListener(this));
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With queryVoucher set, it looks up the user's vouchers asynchronously and lets
     * VoucherPayCallback decide how to pay. Otherwise it routes at once: code 1 with a non-empty
     * voucherId, or code 0 with an empty voucher id.
     */
    public void startOrderPay(Activity context, String tradeId, String orderId, String goodsId,
                              String goodsType, String payChannel, String extraParam,
                              String source, String productName, PayDispatcher dispatcher,
                              String voucherId, boolean queryVoucher, String statusText,
                              boolean autoSelect, String selectedVoucherId) {
        // Locking on this makes the check and set of requesting atomic for callers of this method.
        // VoucherPayCallback clears the flag later, outside the lock.
        synchronized (this) {
            if (voucherRepository == null) {
                voucherRepository = new VoucherService();
            }

            // Either look up the user's vouchers first or pay right away with the given voucher
            if (queryVoucher) {
                // A second call while a lookup is pending is dropped, not queued, and its
                // dispatcher is never used.
                if (requesting) {
                    return;
                }
                requesting = true;

                // Every order argument is captured in the callback, so the payment uses the values
                // from this call and not the singleton's fields.
                voucherRepository.submit(tradeId, orderId, goodsId, goodsType, source, new VoucherPayCallback(this,
                        autoSelect, selectedVoucherId, dispatcher, tradeId, orderId,
                        payChannel, extraParam, source, productName, context, statusText));
            } else {
                // For example, a voucherId of null or "" takes the else branch and routes with
                // code 0 and "".
                if (!TextUtils.isEmpty(voucherId)) {
                    ServiceHolder.getInstance().setService(dispatcher);

                    VoucherInfo voucherInfo = new VoucherInfo(tradeId, orderId, payChannel, extraParam, voucherId, source, productName);
                    voucherInfo.setContext(context);
                    voucherInfo.setIconUrl(WKConfig.getInstance().pageSourceTag);
                    voucherInfo.setStatusText(statusText);

                    PayRouter.route(voucherInfo, dispatcher, 1);
                } else {
                    ServiceHolder.getInstance().setService(dispatcher);

                    VoucherInfo voucherInfo = new VoucherInfo(tradeId, orderId, payChannel, extraParam, "", source, productName);
                    voucherInfo.setContext(context);
                    voucherInfo.setIconUrl(WKConfig.getInstance().pageSourceTag);
                    voucherInfo.setStatusText(statusText);

                    PayRouter.route(voucherInfo, dispatcher, 0);
                }
            }
        }
    }

    /**
     * Routes a subscription payment with route code 6. The raw data string, headers, extra data
     * and third-party order number are wrapped in a TradeParams.
     */
    public void startSubscribePay(Activity activity, String data, Map<String, String> headers, String extraData, String thirdOrderNo, PayDispatcher dispatcher) {
        ServiceHolder.getInstance().setService(dispatcher);

        TradeParams tradeParams = new TradeParams(data, headers, extraData, thirdOrderNo);
        tradeParams.setContext(activity);
        tradeParams.setNote(WKConfig.pageSourceTag);

        PayRouter.route(tradeParams, dispatcher, 6);
    }

    /**
     * Delegates to startVipPay with the order-specific arguments null, so this path also uses
     * route code 5.
     */
    public void startDefaultPay(Activity activity, Map<String, String> headers, String goodsId, String goodsType, PayDispatcher dispatcher) {
        startVipPay(activity, null, null, null, null,
                null, null, null, headers, goodsId,
                goodsType, dispatcher);
    }

    /**
     * Routes a PrivilegeOrder with route code 0, the same code that startOrderPay uses for paying
     * without a voucher.
     */
    public void startSimplePay(Activity activity, String goodsId, String goodsType, String source, String extraParams, PayDispatcher dispatcher) {
        ServiceHolder.getInstance().setService(dispatcher);

        PrivilegeOrder order = new PrivilegeOrder(goodsId, goodsType, source, extraParams);
        order.setActivity(activity);
        order.setExtraInfo(WKConfig.getInstance().pageSourceTag);

        PayRouter.route(order, dispatcher, 0);
    }

    /**
     * The tradeId field is overwritten before the checks. When no trade is cached it becomes null,
     * and hasTradeInfo then depends only on orderId.
     */
    public void restoreTradeState() {
        tradeId = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getString("key_voucher_trade_id", null);
        String tradeUid = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getString("key_voucher_trade_uid", null);
        String uid = ProtocolManager.getInstance().getLoginProvider().getUid();
        // Only a cached trade of the logged-in user is checked again
        if (tradeId == null || TextUtils.isEmpty(tradeId) || TextUtils.isEmpty(tradeUid) || TextUtils.isEmpty(uid) || !uid.equals(tradeUid)) {
            return;
        }
        // Sends a GET with getParams(false). ClearTradeCallback removes the cache only on a
        // success reply, so any other outcome leaves it for the next call.
        PayResultRequest request = new PayResultRequest(tradeId);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(false),
                new ClearTradeCallback(this));
    }

    /**
     * Sends the same trade request but with getParams(true), and QueryTradeCallback handles the
     * reply.
     */
    public void queryTradeResult(String tradeId) {
        PayResultRequest request = new PayResultRequest(tradeId);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(true),
                new QueryTradeCallback(this));
    }

    public boolean hasTradeInfo() {
        // True when either id is non-empty. For example, a null tradeId with orderId "42" gives
        // true.
        return !TextUtils.isEmpty(tradeId) || !TextUtils.isEmpty(orderId);
    }

    /**
     * Shows nothing when activity is null, when no trade or order id is held, or when the Activity
     * is finishing.
     */
    public void showOrderChangedDialog(Activity activity, String docId, String actionFlag, PayDispatcher dispatcher) {
        if (activity == null) return;

        if (!hasTradeInfo()) {
            return;
        }

        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessageText("此订单内容已变更\n是否重新下单？", "取消", "重新下单");
        dialog.setListener(new ReorderDialogListener(this, activity, dispatcher, actionFlag, docId));

        // The check comes right before show() because showing a dialog on a finishing Activity can
        // fail on Android.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Handles the order-changed dialog. The positive button either opens an internal URL for docId
     * when actionFlag is "1" or opens the document page. The negative button starts payment again
     * with the trade data held by the singleton.
     */
    private static class ReorderDialogListener implements MessageDialog.MsgDialogAllCallBack {
        private final VoucherPaymentManager manager;
        private final Activity activity;
        private final PayDispatcher dispatcher;
        private final String actionFlag;
        private final String docId;

        ReorderDialogListener(VoucherPaymentManager manager, Activity activity, PayDispatcher dispatcher, String actionFlag, String docId) {
            this.manager = manager;
            this.activity = activity;
            this.dispatcher = dispatcher;
            this.actionFlag = actionFlag;
            this.docId = docId;
        }

        @Override
        public void onPositiveClick() {
            BdStatisticsService.getInstance().sendEvent("reorder_ok", "act_id", 5399, "type", 1);
            if ("1".equals(actionFlag)) {
                String url = "bdchengpian://chengpian/operation?type=108&doc_id=" + docId;
                ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
            } else {
                ServiceRegistry.getInstance().getCacheManager().openDocumentPage(activity);
            }
        }

        @Override
        public void onNegativeClick() {
            BdStatisticsService.getInstance().sendEvent("reorder_cancel", "act_id", 5400);
            // The trade fields are read from the manager when the button is clicked, not when the
            // dialog is built, so a setOrderFields call in between changes which trade is paid.
            manager.launchPayment(activity, manager.tradeId, manager.extraParam, manager.source, dispatcher);
        }
    }

    /**
     * Pays an existing trade with route code 4. Both dialog listeners use this.
     */
    public void launchPayment(Activity activity, String tradeId, String extraParam, String source, PayDispatcher dispatcher) {
        ServiceHolder.getInstance().setService(dispatcher);

        TradeInfo tradeInfo = new TradeInfo(tradeId, extraParam, source);
        tradeInfo.setActivity(activity);
        tradeInfo.setNotifyUrl(WKConfig.getInstance().pageSourceTag);

        PayRouter.route(tradeInfo, dispatcher, 4);
    }

    /**
     * Registers a VoucherReceiveCallback on the repository. The claim outcome shows a toast and
     * then reaches the given callback.
     */
    public final void fetchVoucherList(stats2.ResultCallback callback) {
        voucherRepository.addCallback(new VoucherReceiveCallback(this, callback));
    }

    public void queryNewOldUserVoucher(String voucherPackageId, boolean isNewUser, Activity currentActivity, stats2.ResultCallback callback) {
        // A null Activity fails at once with -2, before the dialogShowing guard is checked or set.
        if (currentActivity == null) {
            callback.onError(-2, "");
            return;
        }
        if (dialogShowing) {
            return;
        }
        // The flag is set before the fetch starts, so a second call that arrives while the reply
        // is pending returns silently.
        dialogShowing = true;

        if (voucherRepository == null) {
            voucherRepository = new VoucherService();
        }

        voucherRepository.fetch(voucherPackageId,
                new NewOldVoucherCallback(this, isNewUser, callback));
    }

    /**
     * Uses the same guards as queryNewOldUserVoucher and hands a fresh VoucherQueryCallback, bound
     * to this Activity, to the repository.
     */
    public void queryVoucherForPay(Activity currentActivity, stats2.ResultCallback callback) {
        if (currentActivity == null) {
            callback.onError(-2, "");
            return;
        }
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;

        if (voucherRepository == null) {
            voucherRepository = new VoucherService();
        }

        voucherRepository.removeCallback(new VoucherQueryCallback(this, callback, currentActivity));
    }

    /**
     * A VoucherDetail reply opens a GiveVoucherDialog and leaves dialogShowing set until a button
     * is pressed. Any other reply resets the flag and reports -2.
     */
    private static class VoucherQueryCallback implements ResultCallback {
        private final VoucherPaymentManager manager;
        private final stats2.ResultCallback callback;
        private final Activity activity;

        VoucherQueryCallback(VoucherPaymentManager manager, stats2.ResultCallback callback, Activity activity) {
            this.manager = manager;
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onMessage(int type, Object data) {
            VoucherDetail voucherDetail = null;
            if (data != null && data instanceof VoucherDetail) {
                voucherDetail = (VoucherDetail) data;
            } else {
                manager.dialogShowing = false;
                callback.onError(-2, "");
                return;
            }

            GiveVoucherDialog dialog = new GiveVoucherDialog(activity, voucherDetail);
            // The dialog listener owns the reset of dialogShowing from this point, so the flag
            // stays true while the dialog is open.
            dialog.setListener(new VoucherCancelListener(this));
            dialog.showDialog();
            BdStatisticsService.getInstance().sendEvent("voucher_cancel_callbakc_dialog_show", "act_id", 6200);
        }

        @Override
        public void onResult(int code, Object errorMessage) {
            // The error goes to the caller only when errorMessage is a String, and the text is
            // replaced by "". Other payloads only reset the flag.
            manager.dialogShowing = false;

            if (errorMessage != null && errorMessage instanceof String) {
                String message = (String) errorMessage;
                callback.onError(-2, "");
            }
        }

        /**
         * Closes the voucher dialog flow. Giving a voucher resets the flag and claims through
         * fetchVoucherList with the same caller callback. Cancelling resets the flag and reports
         * -2.
         */
        private static class VoucherCancelListener implements GiveVoucherWidgetListener {
            private final VoucherQueryCallback queryCallback;

            VoucherCancelListener(VoucherQueryCallback queryCallback) {
                this.queryCallback = queryCallback;
            }

            @Override
            public void onGiveVoucher() {
                BdStatisticsService.getInstance().sendEvent("voucher_cancel_callbakc_dialog_click", "act_id", 6201);
                queryCallback.manager.dialogShowing = false;
                queryCallback.manager.fetchVoucherList(queryCallback.callback);
            }

            @Override
            public void onCancel() {
                queryCallback.manager.dialogShowing = false;
                queryCallback.callback.onError(-2, "");
                BdStatisticsService.getInstance().sendEvent("voucher_cancel_callbakc_dialog_close", "act_id", 6202);
            }
        }
    }

    /**
     * Decides how to pay once the voucher lookup from startOrderPay returns. It uses the order
     * arguments captured at that call. A non-empty list leads to automatic voucher choice or to
     * the selection dialog, and anything else goes through onResult, which pays without a voucher.
     */
    private static class VoucherPayCallback implements ResultCallback {
        private final VoucherPaymentManager manager;
        private final boolean autoSelect;
        private final String selectedVoucherId;
        private final PayDispatcher dispatcher;
        private final String tradeId;
        private final String orderId;
        private final String payChannel;
        private final String extraParam;
        private final String source;
        private final String productName;
        private final Activity activity;
        private final String statusText;

        VoucherPayCallback(VoucherPaymentManager manager, boolean autoSelect, String selectedVoucherId,
                           PayDispatcher dispatcher, String tradeId, String orderId,
                           String payChannel, String extraParam, String source,
                           String productName, Activity activity, String statusText) {
            this.manager = manager;
            this.autoSelect = autoSelect;
            this.selectedVoucherId = selectedVoucherId;
            this.dispatcher = dispatcher;
            this.tradeId = tradeId;
            this.orderId = orderId;
            this.payChannel = payChannel;
            this.extraParam = extraParam;
            this.source = source;
            this.productName = productName;
            this.activity = activity;
            this.statusText = statusText;
        }

        @Override
        public void onMessage(int type, Object data) {
            if (data != null && data instanceof VoucherList) {
                VoucherList voucherList = (VoucherList) data;
                if (voucherList.vouchers != null && voucherList.vouchers.size() > 0) {
                    if (autoSelect) {
                        VoucherEntity selectedEntity = manager.findSelectedVoucher(voucherList.vouchers);
                        String voucherId = null;

                        // For example, with caller id "v9" and a preselected "v1" the route is
                        // code 1 with "v9". With an empty caller id it uses "v1". With neither, it
                        // routes with code 0 and "".
                        if (selectedEntity != null || !TextUtils.isEmpty(selectedVoucherId)) {
                            // A voucher id given by the caller wins over the preselected one
                            if (!TextUtils.isEmpty(selectedVoucherId)) {
                                voucherId = selectedVoucherId;
                            } else {
                                voucherId = selectedEntity != null ? selectedEntity.voucherId : null;
                            }

                            ServiceHolder.getInstance().setService(dispatcher);

                            VoucherInfo voucherInfo = new VoucherInfo(tradeId, orderId, payChannel, extraParam, voucherId, source, productName);
                            voucherInfo.setContext(activity);
                            voucherInfo.setIconUrl(WKConfig.getInstance().pageSourceTag);
                            voucherInfo.setStatusText(statusText);

                            PayRouter.route(voucherInfo, dispatcher, 1);
                        } else {
                            ServiceHolder.getInstance().setService(dispatcher);

                            VoucherInfo voucherInfo = new VoucherInfo(tradeId, orderId, payChannel, extraParam, "", source, productName);
                            voucherInfo.setContext(activity);
                            voucherInfo.setIconUrl(WKConfig.getInstance().pageSourceTag);
                            voucherInfo.setStatusText(statusText);

                            PayRouter.route(voucherInfo, dispatcher, 0);
                        }
                    } else {
                        // Without autoSelect, the user picks in VoucherSelectDialog, which
                        // receives the order arguments and the dispatcher so it can route the
                        // payment itself.
                        VoucherSelectDialog dialog = new VoucherSelectDialog(activity, statusText);
                        dialog.forwardVoucherParams(tradeId, orderId, payChannel, extraParam, source, productName, dispatcher);
                        dialog.showVoucherList(voucherList);
                    }
                    // The flag is cleared once the dialog is shown or routing has started, not
                    // when the user makes a choice.
                    manager.requesting = false;
                } else {
                    // An empty list, or data of another type below, is treated like a failed
                    // lookup, so payment still goes ahead without a voucher.
                    onResult(type, data);
                }
            } else {
                onResult(type, data);
            }
        }

        @Override
        public void onResult(int code, Object errorMessage) {
            // Cleared first so that a new startOrderPay is not blocked. The payment then proceeds
            // with route code 0 and an empty voucher id.
            manager.requesting = false;

            ServiceHolder.getInstance().setService(dispatcher);

            VoucherInfo voucherInfo = new VoucherInfo(tradeId, orderId, payChannel, extraParam, "", source, productName);
            voucherInfo.setContext(activity);
            voucherInfo.setIconUrl(WKConfig.getInstance().pageSourceTag);
            voucherInfo.setStatusText(statusText);

            PayRouter.route(voucherInfo, dispatcher, 0);
        }
    }

    /**
     * Accepts only HTTP 200 replies and reads the status code from them. A parse failure is
     * printed and ignored.
     */
    static class QueryTradeCallback extends StatusCallback {
        private final VoucherPaymentManager manager;

        QueryTradeCallback(VoucherPaymentManager manager) {
            this.manager = manager;
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            if (statusCode != HttpURLConnection.HTTP_OK) {
                return;
            }
            try {
                JSONObject json = JSON.parseObject(response);
                JSONObject status = json.getJSONObject("status");
                if (status != null) {
                    status.getIntValue("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, String message) {
        }
    }

    /**
     * Clears the cached trade only for an HTTP 200 reply whose status.code is 0. With fastjson,
     * getIntValue gives 0 when the key is absent, so a status object without a code also clears
     * it. A missing status object, another code or a non-200 reply keeps the cache.
     */
    static class ClearTradeCallback extends StatusCallback {
        private final VoucherPaymentManager manager;

        ClearTradeCallback(VoucherPaymentManager manager) {
            this.manager = manager;
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            if (statusCode != HttpURLConnection.HTTP_OK) {
                return;
            }
            try {
                JSONObject json = JSON.parseObject(response);
                JSONObject status = json.getJSONObject("status");
                if (status != null) {
                    int code = status.getIntValue("code");
                    if (code == 0) {
                        manager.clearTradeCache();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, String message) {
        }
    }

    /**
     * Handles the confirm-cancel dialog. The positive button records an event and calls
     * launchPayment with the values captured when the dialog was built. The negative button only
     * records an event.
     */
    private static class CancelOrderDialogListener implements MessageDialog.MsgDialogAllCallBack {
        private final VoucherPaymentManager manager;
        private final Activity activity;
        private final String tradeId;
        private final String extraParam;
        private final String source;
        private final PayDispatcher dispatcher;

        CancelOrderDialogListener(VoucherPaymentManager manager, Activity activity, String tradeId, String extraParam, String source, PayDispatcher dispatcher) {
            this.manager = manager;
            this.activity = activity;
            this.tradeId = tradeId;
            this.extraParam = extraParam;
            this.source = source;
            this.dispatcher = dispatcher;
        }

        @Override
        public void onPositiveClick() {
            BdStatisticsService.getInstance().sendEvent("cancel_order_ok", "act_id", 5401);
            manager.launchPayment(activity, tradeId, extraParam, source, dispatcher);
        }

        @Override
        public void onNegativeClick() {
            BdStatisticsService.getInstance().sendEvent("cancel_order_cancel", "act_id", 5402);
        }
    }

    /**
     * Unlike showOrderChangedDialog, this does not check hasTradeInfo and uses the arguments
     * instead of the singleton's fields. The dialog is not shown when the Activity is finishing.
     */
    public void showCancelPayDialog(Activity activity, String tradeId, String extraParam, String source, PayDispatcher dispatcher) {
        if (activity == null) return;
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessageText("确定取消支付？", "取消", "确定");
        dialog.setListener(new CancelOrderDialogListener(this, activity, tradeId, extraParam, source, dispatcher));

        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void handleH5VoucherRequest(Activity activity, H5RequestCommand command, VoucherSelectListener listener) {
        if (voucherRepository == null) {
            voucherRepository = new VoucherService();
        }

        // The query mixes the command's goods id and type with the singleton's current goodsType
        // and payChannel fields, which are null until setOrderFields runs, and passes "" as the
        // source.
        voucherRepository.submit(command.goodsId, command.goodsType, goodsType, payChannel, "",
                new VoucherListCallback(this, activity, listener, command));
    }

    /**
     * Listener for the new and old user voucher popup. Giving a voucher only shows the fixed
     * success toast and starts no request, and cancelling does nothing.
     */
    private static class VoucherWidgetListener implements GiveVoucherWidgetListener {
        private final VoucherPaymentManager manager;

        VoucherWidgetListener(VoucherPaymentManager manager) {
            this.manager = manager;
        }

        @Override
        public void onGiveVoucher() {
            WenkuToast.showLong("您已领取成功，请尽快使用");
        }

        @Override
        public void onCancel() {
        }
    }
}
