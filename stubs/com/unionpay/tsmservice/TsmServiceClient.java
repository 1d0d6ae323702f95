// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.TsmServiceClient (not served by any registry): the client
// that binds the UnionPay TSM service and forwards requests to it. No TSM service is present: it never connects, the key
// request answers SERVICE_UNAVAILABLE, and every request answers SERVICE_UNAVAILABLE without calling back.
package com.unionpay.tsmservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unionpay.tsmservice.request.*;

public class TsmServiceClient {
    public static final int SERVICE_UNAVAILABLE = -1;

    public Context context;
    public boolean connected;
    public ITsmService service;
    public Handler handler = new Handler(Looper.getMainLooper(), new TsmServiceHandlerCallback(this));

    public TsmServiceClient(Context context) {
        this.context = context;
    }

    public static void setConnected(TsmServiceClient client, boolean connected) {
        client.connected = connected;
    }

    public static void setService(TsmServiceClient client, ITsmService service) {
        client.service = service;
    }

    public static Handler getHandler(TsmServiceClient client) {
        return client.handler;
    }

    public static void handleServiceConnected(TsmServiceClient client) {
    }

    public static void handleServiceDisconnected(TsmServiceClient client) {
    }

    public Context getContext() {
        return context;
    }

    public int requestKey(int timeout, String[] key) {
        return SERVICE_UNAVAILABLE;
    }

    public int exchangeKey(String deviceId, String[] key) {
        return SERVICE_UNAVAILABLE;
    }

    public String getKeyMaterial() {
        return null;
    }

    public int showSafetyKeyboard(SafetyKeyboardRequestParams params, int sequence, OnSafetyKeyboardCallback callback,
            Context context) {
        return SERVICE_UNAVAILABLE;
    }

    public int setSafetyKeyboard(SafetyKeyboardRequestParams params) {
        return SERVICE_UNAVAILABLE;
    }

    public int clearSafetyKeyboard(int sequence) {
        return SERVICE_UNAVAILABLE;
    }

    public int hideSafetyKeyboard() {
        return SERVICE_UNAVAILABLE;
    }

    public int init(InitRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getAssociatedApp(GetAssociatedAppRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getAppList(GetAppListRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getSeAppList(GetSeAppListRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getAppDetail(GetAppDetailRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getAppStatus(GetAppStatusRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getCardInfo(GetCardInfoRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getAccountInfo(GetAccountInfoRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getAccountBalance(GetAccountBalanceRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getTransElements(GetTransElementsRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getTransRecord(GetTransRecordRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getSMSAuthCode(GetSMSAuthCodeRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getSeId(GetSeIdRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getDefaultCard(GetDefaultCardRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int setDefaultCard(SetDefaultCardRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int appDownloadApply(AppDownloadApplyRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int appDownload(AppDownloadRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) {
        return SERVICE_UNAVAILABLE;
    }

    public int appDelete(AppDeleteRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) {
        return SERVICE_UNAVAILABLE;
    }

    public int appDataUpdate(AppDataUpdateRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) {
        return SERVICE_UNAVAILABLE;
    }

    public int eCashTopUp(ECashTopUpRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int openChannel(OpenChannelRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int closeChannel(CloseChannelRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int sendApdu(SendApduRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int encryptData(EncryptDataRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int hideAppApply(HideAppApplyRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int executeCmd(ExecuteCmdRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) {
        return SERVICE_UNAVAILABLE;
    }

    public int appLock(AppLockRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int appUnlock(AppUnlockRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int checkSSamsungPay(CheckSSamsungPayRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getEncryptData(GetEncryptDataRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int cardListStatusChanged(CardListStatusChangedRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getVendorPayStatus(GetVendorPayStatusRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int activateVendorPay(ActivateVendorPayRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int addCardToVendorPay(AddCardToVendorPayRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) {
        return SERVICE_UNAVAILABLE;
    }

    public int onlinePaymentVerify(OnlinePaymentVerifyRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int preDownload(PreDownloadRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) {
        return SERVICE_UNAVAILABLE;
    }

    public int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int acquireSEAppList(AcquireSEAppListRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getTransactionDetails(GetTransactionDetailsRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int getMessageDetails(GetMessageDetailsRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int sendCustomData(SendCustomDataRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }

    public int uniteRequest(UniteRequestParams params, ITsmCallback callback) {
        return SERVICE_UNAVAILABLE;
    }
}
