/*
 * Bundles one call to TsmServiceClient and runs it in execute(). The bundle holds a numeric
 * request type, its parameter object, result and progress callbacks and a timeout, plus a sequence
 * number, keyboard callback and context for keyboard requests. Before any dispatch, execute()
 * performs a requestKey then exchangeKey round trip with the client, passing the values through
 * IUPJniInterface, and returns the first non-zero code unchanged. Only after both steps return 0
 * does it switch on requestType, cast params to the class that type expects and return whatever
 * the matching client method returns.
 */
package com.unionpay.tsmservice;

import android.content.Context;
import android.os.RemoteException;

import com.unionpay.tsmservice.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.request.ActivateVendorPayRequestParams;
import com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.PreDownloadRequestParams;
import com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.RequestParams;
import com.unionpay.tsmservice.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SendCustomDataRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.request.UniteRequestParams;
import com.unionpay.tsmservice.utils.IUPJniInterface;

public class TsmRequestTask {
   /**
    * Client that execute() calls for the key round trip and for the dispatched request; every
    * constructor sets it and execute() dereferences it without a null check.
    */
   public TsmServiceClient tsmService;
   /**
    * Selects the branch in execute(): 0 to 46 map to client methods, 1000 shows the safety
    * keyboard, and any other value returns 0 without a request call.
    */
   public int requestType;
   /**
    * Must be an instance of the class that the requestType case casts to, otherwise execute()
    * throws ClassCastException after the key round trip has already run; types 33 and 34 never
    * read it.
    */
   public RequestParams params;
   public ITsmCallback callback;
   public ITsmProgressCallback progressCallback;
   /**
    * Set to 1000 by every constructor except the one that takes an explicit value.
    */
   public int timeout;
   /**
    * Read only for types 1000 and 33; only the keyboard constructor assigns it, so tasks built any
    * other way carry 0.
    */
   public int sequence;
   public OnSafetyKeyboardCallback keyboardCallback;
   /**
    * Context handed to showSafetyKeyboard for type 1000; the package name passed to uSKT comes
    * from the client's own getContext(), not from this field.
    */
   public Context context;

   /**
    * Leaves progressCallback null and timeout at 1000, so progress-reporting types such as 16 pass
    * a null progress callback to the client.
    */
   public TsmRequestTask(TsmServiceClient service, int type, RequestParams params,
         ITsmCallback cb) {
      initWithoutProgress(service, type, params, cb);
   }

   /**
    * Same as the four-argument form but keeps the given progress callback; timeout is still 1000.
    */
   public TsmRequestTask(TsmServiceClient service, int type, RequestParams params,
         ITsmCallback cb, ITsmProgressCallback pcb) {
      initWithProgress(service, type, params, cb, pcb);
   }

   public TsmRequestTask(TsmServiceClient service, int type, RequestParams params,
         ITsmCallback cb, ITsmProgressCallback pcb, int timeout) {
      initAll(service, type, params, cb, pcb, timeout);
   }

   /**
    * Builds a keyboard task in which callback and progressCallback stay null, so it fits types
    * that read sequence, keyboardCallback or context (1000, 33) or that use no callback at all
    * (32, 34).
    */
   public TsmRequestTask(TsmServiceClient service, int type,
         SafetyKeyboardRequestParams params, int seq,
         OnSafetyKeyboardCallback cb, Context context) {
      this.timeout = 1000;
      this.tsmService = service;
      this.requestType = type;
      this.sequence = seq;
      this.params = params;
      this.keyboardCallback = cb;
      this.context = context;
   }

   /**
    * Delegation chain: initWithoutProgress supplies a null progress callback, initWithProgress
    * supplies timeout 1000, and initAll does every field assignment.
    */
   private void initWithoutProgress(TsmServiceClient service, int type,
         RequestParams params, ITsmCallback cb) {
      this.initWithProgress(service, type, params, cb, (ITsmProgressCallback) null);
   }

   private void initWithProgress(TsmServiceClient service, int type,
         RequestParams params, ITsmCallback cb, ITsmProgressCallback pcb) {
      this.initAll(service, type, params, cb, pcb, 1000);
   }

   private void initAll(TsmServiceClient service, int type, RequestParams params,
         ITsmCallback cb, ITsmProgressCallback pcb, int timeout) {
      this.tsmService = service;
      this.requestType = type;
      this.params = params;
      this.callback = cb;
      this.progressCallback = pcb;
      this.timeout = timeout;
   }

   /**
    * Returns the client's status code: the non-zero code of a failed key step, the result of the
    * dispatched client method, or 0 for an unrecognised type. A RemoteException from any client
    * call propagates to the caller.
    */
   public int execute() throws RemoteException {
      // negotiate a session key with the service before dispatching the request
      String[] nKey = new String[1];
      int ret = this.tsmService.requestKey(1000, nKey);
      // Example: if requestKey returns -2, execute() returns -2 at once and neither exchangeKey
      // nor any request method runs.
      if (ret != 0) {
         return ret;
      } else {
         // rER combines the value requestKey placed in nKey[0] with the result of mSK(); its
         // output becomes the first argument to exchangeKey.
         String nDeviceId = IUPJniInterface.rER(nKey[0], IUPJniInterface.mSK());
         ret = this.tsmService.exchangeKey(nDeviceId, nKey);
         // A non-zero exchange result likewise stops here, before sSK is called and before any
         // request is dispatched.
         if (ret != 0) {
            return ret;
         } else {
            // k is derived from the post-exchange nKey[0] and the client's key material, then
            // stored through sSK and, when a context exists, through uSKT together with the
            // package name.
            String k = IUPJniInterface.dMG(nKey[0], this.tsmService.getKeyMaterial());
            IUPJniInterface.sSK(k);
            Context context = this.tsmService.getContext();
            // Without a client context uSKT is skipped, but sSK has already run and the request is
            // still dispatched.
            if (context != null) {
               IUPJniInterface.uSKT(context.getPackageName(), k);
            }

            // type 1000 is used for showing the safety keyboard
            if (this.requestType == 1000) {
               SafetyKeyboardRequestParams showKeyboard = (SafetyKeyboardRequestParams)this.params;
               return this.tsmService.showSafetyKeyboard(showKeyboard, this.sequence, this.keyboardCallback, this.context);
            }

            // Each case casts params to one concrete class and forwards it along with callback;
            // the case number and the params class must agree or the cast throws.
            switch(this.requestType) {
            case 0:
               InitRequestParams initRequest = (InitRequestParams)this.params;
               return this.tsmService.init(initRequest, this.callback);
            case 1:
               GetAssociatedAppRequestParams getAssociatedApp = (GetAssociatedAppRequestParams)this.params;
               return this.tsmService.getAssociatedApp(getAssociatedApp, this.callback);
            case 2:
               GetAppListRequestParams getApps = (GetAppListRequestParams)this.params;
               return this.tsmService.getAppList(getApps, this.callback);
            case 3:
               GetSeAppListRequestParams getSeApps = (GetSeAppListRequestParams)this.params;
               return this.tsmService.getSeAppList(getSeApps, this.callback);
            case 4:
               GetAppDetailRequestParams getAppDetail = (GetAppDetailRequestParams)this.params;
               return this.tsmService.getAppDetail(getAppDetail, this.callback);
            case 5:
               GetAppStatusRequestParams getAppStatus = (GetAppStatusRequestParams)this.params;
               return this.tsmService.getAppStatus(getAppStatus, this.callback);
            case 6:
               GetCardInfoRequestParams getCardInfo = (GetCardInfoRequestParams)this.params;
               return this.tsmService.getCardInfo(getCardInfo, this.callback);
            case 7:
               GetAccountInfoRequestParams getAccountInfo = (GetAccountInfoRequestParams)this.params;
               return this.tsmService.getAccountInfo(getAccountInfo, this.callback);
            case 8:
               GetAccountBalanceRequestParams getAccountBalance = (GetAccountBalanceRequestParams)this.params;
               return this.tsmService.getAccountBalance(getAccountBalance, this.callback);
            case 9:
               GetTransElementsRequestParams getTransElements = (GetTransElementsRequestParams)this.params;
               return this.tsmService.getTransElements(getTransElements, this.callback);
            case 10:
               GetTransRecordRequestParams getTransRecord = (GetTransRecordRequestParams)this.params;
               return this.tsmService.getTransRecord(getTransRecord, this.callback);
            case 11:
               GetSMSAuthCodeRequestParams getSMSAuthCode = (GetSMSAuthCodeRequestParams)this.params;
               return this.tsmService.getSMSAuthCode(getSMSAuthCode, this.callback);
            case 12:
               GetSeIdRequestParams getSeId = (GetSeIdRequestParams)this.params;
               return this.tsmService.getSeId(getSeId, this.callback);
            case 13:
               GetDefaultCardRequestParams getDefaultCard = (GetDefaultCardRequestParams)this.params;
               return this.tsmService.getDefaultCard(getDefaultCard, this.callback);
            case 14:
               SetDefaultCardRequestParams setDefaultCard = (SetDefaultCardRequestParams)this.params;
               return this.tsmService.setDefaultCard(setDefaultCard, this.callback);
            case 15:
               AppDownloadApplyRequestParams applyAppDownload = (AppDownloadApplyRequestParams)this.params;
               return this.tsmService.appDownloadApply(applyAppDownload, this.callback);
            case 16:
               AppDownloadRequestParams downloadApp = (AppDownloadRequestParams)this.params;
               // Types 16, 17, 18, 25, 38 and 40 also pass progressCallback, which is null for
               // tasks built with the four-argument constructor.
               return this.tsmService.appDownload(downloadApp, this.callback, this.progressCallback);
            case 17:
               AppDeleteRequestParams deleteApp = (AppDeleteRequestParams)this.params;
               return this.tsmService.appDelete(deleteApp, this.callback, this.progressCallback);
            case 18:
               AppDataUpdateRequestParams updateApp = (AppDataUpdateRequestParams)this.params;
               return this.tsmService.appDataUpdate(updateApp, this.callback, this.progressCallback);
            case 19:
               ECashTopUpRequestParams ecashTopup = (ECashTopUpRequestParams)this.params;
               return this.tsmService.eCashTopUp(ecashTopup, this.callback);
            case 20:
               OpenChannelRequestParams openChannel = (OpenChannelRequestParams)this.params;
               return this.tsmService.openChannel(openChannel, this.callback);
            case 21:
               CloseChannelRequestParams closeChannel = (CloseChannelRequestParams)this.params;
               return this.tsmService.closeChannel(closeChannel, this.callback);
            case 22:
               SendApduRequestParams sendApdu = (SendApduRequestParams)this.params;
               return this.tsmService.sendApdu(sendApdu, this.callback);
            case 23:
               EncryptDataRequestParams encryptData = (EncryptDataRequestParams)this.params;
               return this.tsmService.encryptData(encryptData, this.callback);
            case 24:
               HideAppApplyRequestParams hideAppApply = (HideAppApplyRequestParams)this.params;
               return this.tsmService.hideAppApply(hideAppApply, this.callback);
            case 25:
               ExecuteCmdRequestParams executeCmd = (ExecuteCmdRequestParams)this.params;
               return this.tsmService.executeCmd(executeCmd, this.callback, this.progressCallback);
            case 26:
               AppLockRequestParams appLock = (AppLockRequestParams)this.params;
               return this.tsmService.appLock(appLock, this.callback);
            case 27:
               AppUnlockRequestParams appUnlock = (AppUnlockRequestParams)this.params;
               return this.tsmService.appUnlock(appUnlock, this.callback);
            case 28:
               GetCardInfoBySpayRequestParams getCardInfoBySpay = (GetCardInfoBySpayRequestParams)this.params;
               return this.tsmService.getCardInfoBySpay(getCardInfoBySpay, this.callback);
            case 29:
               CheckSSamsungPayRequestParams checkSSamsungPay = (CheckSSamsungPayRequestParams)this.params;
               return this.tsmService.checkSSamsungPay(checkSSamsungPay, this.callback);
            case 30:
               SetSamsungDefWalletRequestParams setSamsungDefWallet = (SetSamsungDefWalletRequestParams)this.params;
               return this.tsmService.setSamsungDefWallet(setSamsungDefWallet, this.callback);
            case 31:
               GetEncryptDataRequestParams encryptGpData = (GetEncryptDataRequestParams)this.params;
               return this.tsmService.getEncryptData(encryptGpData, this.callback);
            case 32:
               SafetyKeyboardRequestParams getKeyboardImg = (SafetyKeyboardRequestParams)this.params;
               // Types 32 to 34 take no result callback: 32 forwards keyboard params, 33 only the
               // sequence number and 34 nothing.
               return this.tsmService.setSafetyKeyboard(getKeyboardImg);
            case 33:
               return this.tsmService.clearSafetyKeyboard(this.sequence);
            case 34:
               return this.tsmService.hideSafetyKeyboard();
            case 35:
               CardListStatusChangedRequestParams cardListStatusChanged = (CardListStatusChangedRequestParams)this.params;
               return this.tsmService.cardListStatusChanged(cardListStatusChanged, this.callback);
            case 36:
               GetVendorPayStatusRequestParams queryStatus = (GetVendorPayStatusRequestParams)this.params;
               return this.tsmService.getVendorPayStatus(queryStatus, this.callback);
            case 37:
               ActivateVendorPayRequestParams applyOpen = (ActivateVendorPayRequestParams)this.params;
               return this.tsmService.activateVendorPay(applyOpen, this.callback);
            case 38:
               AddCardToVendorPayRequestParams addCard = (AddCardToVendorPayRequestParams)this.params;
               return this.tsmService.addCardToVendorPay(addCard, this.callback, this.progressCallback);
            case 39:
               OnlinePaymentVerifyRequestParams applyOnlinePayment = (OnlinePaymentVerifyRequestParams)this.params;
               return this.tsmService.onlinePaymentVerify(applyOnlinePayment, this.callback);
            case 40:
               PreDownloadRequestParams preDownload = (PreDownloadRequestParams)this.params;
               return this.tsmService.preDownload(preDownload, this.callback, this.progressCallback);
            case 41:
               QueryVendorPayStatusRequestParams queryVendorPayStatus = (QueryVendorPayStatusRequestParams)this.params;
               return this.tsmService.queryVendorPayStatus(queryVendorPayStatus, this.callback);
            case 42:
               AcquireSEAppListRequestParams acquireSEAppList = (AcquireSEAppListRequestParams)this.params;
               return this.tsmService.acquireSEAppList(acquireSEAppList, this.callback);
            case 43:
               GetTransactionDetailsRequestParams getTransDetail = (GetTransactionDetailsRequestParams)this.params;
               return this.tsmService.getTransactionDetails(getTransDetail, this.callback);
            case 44:
               GetMessageDetailsRequestParams getMsgDetail = (GetMessageDetailsRequestParams)this.params;
               return this.tsmService.getMessageDetails(getMsgDetail, this.callback);
            case 45:
               SendCustomDataRequestParams sendCustomData = (SendCustomDataRequestParams)this.params;
               return this.tsmService.sendCustomData(sendCustomData, this.callback);
            case 46:
               UniteRequestParams uniteData = (UniteRequestParams)this.params;
               return this.tsmService.uniteRequest(uniteData, this.callback);
            // An unknown type makes no client call and returns 0, the same value each key step
            // returns when it lets execution continue.
            default:
               return 0;
            }
         }
      }
   }
}
