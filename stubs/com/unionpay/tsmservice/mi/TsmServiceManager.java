// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.TsmServiceManager (not served by any registry):
// the client that binds the UnionPay TSM service and forwards requests to it. No TSM service is present: it never
// connects, the key request answers SERVICE_UNAVAILABLE, and every request answers SERVICE_UNAVAILABLE without calling
// back.
package com.unionpay.tsmservice.mi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

public class TsmServiceManager {
    public static final int SERVICE_UNAVAILABLE = -1;

    public Context context;
    public boolean connected;
    public ITsmService service;
    public Handler handler;

    public TsmServiceManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), new ServiceHandler(this));
    }

    public static void setConnected(TsmServiceManager manager, boolean connected) {
        manager.connected = connected;
    }

    public static void setService(TsmServiceManager manager, ITsmService service) {
        manager.service = service;
    }

    public static Handler getHandler(TsmServiceManager manager) {
        return manager.handler;
    }

    public static void handleServiceConnected() {
    }

    public static void handleServiceDisconnected() {
    }

    public Context getContext() {
        return context;
    }

    public int getRandom(int timeout, String[] random) {
        return SERVICE_UNAVAILABLE;
    }

    public int exchangeKey(String random, String[] answer) {
        return SERVICE_UNAVAILABLE;
    }

    public int init(InitRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int encryptData(EncryptDataRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getEncryptData(GetEncryptDataRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int initSafetyKeyboard(SafetyKeyboardRequestParams params) {
        return SERVICE_UNAVAILABLE;
    }

    public int clearSafetyKeyboard(int mode) {
        return SERVICE_UNAVAILABLE;
    }

    public int hideSafetyKeyboard() {
        return SERVICE_UNAVAILABLE;
    }

    public int acquireSEAppList(AcquireSEAppListRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int cardListStatusChanged(CardListStatusChangedRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getVendorPayStatus(GetVendorPayStatusRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int onlinePaymentVerify(OnlinePaymentVerifyRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int pinRequest(PinRequestRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int payResultNotify(PayResultNotifyRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int cancelPay() {
        return SERVICE_UNAVAILABLE;
    }

    public int refreshVendorPayStatus(GetVendorPayStatusRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getSeId(GetSeIdRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int addCardToVendorPay(AddCardToVendorPayRequestParams params, ITsmCallback callback,
            ITsmProgressCallback progressCallback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getTransactionDetails(GetTransactionDetailsRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getMessageDetails(GetMessageDetailsRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int showSafetyKeyboard(SafetyKeyboardRequestParams params, int mode, OnSafetyKeyboardCallback callback,
            Context context) {
        return SERVICE_UNAVAILABLE;
    }
}
