/*
 * Packages one request to the TSM service, with its parameters, callbacks and settings, and runs
 * it through execute. Each execute first calls getRandom and exchangeKey on the service, passes
 * their results through IUPJniInterface, and hands the value dMG returns to sSK and uSKT. Only
 * then does it dispatch on requestType to the matching TsmServiceManager method. The constructors
 * fill different subsets of fields through private helpers, and a request type works only if the
 * task was built with the parameter class and callbacks its case reads.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;
import android.os.RemoteException;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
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
import com.unionpay.tsmservice.mi.request.RequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.utils.IUPJniInterface;

public class TsmRequestTask{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public TsmServiceManager service;
  public Context context;
  /**
   * Selects the branch in execute, 0 to 18 or 1000; any other value runs the handshake and then
   * returns 0 without a request.
   */
  public int requestType;
  /**
   * Held as the base type; each case casts it to the class it expects, so a mismatch throws
   * ClassCastException at dispatch time.
   */
  public RequestParams params;
  public ITsmCallback callback;
  /**
   * Set only by the two constructors that take a progress callback and read only by case 16;
   * otherwise null.
   */
  public ITsmProgressCallback progressCallback;
  /**
   * Set, with context and mode, only by the keyboard constructor, and read by case 1000.
   */
  public OnSafetyKeyboardCallback keyboardCallback;
  /**
   * 1000 unless the caller passes a value.
   */
  public int timeout;
  /**
   * Passed to clearSafetyKeyboard in case 4 and showSafetyKeyboard in case 1000; only the keyboard
   * constructor sets it, so other tasks pass 0.
   */
  public int mode;

  /**
   * Four-argument form: forwards to initWithTimeout with a timeout of 1000, so (m, 6, p, cb)
   * yields timeout 1000 and a null progressCallback.
   */
  public TsmRequestTask(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback){
    initDefault(manager, type, params, callback);
  }

  private void initDefault(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback){
    Interceptable interceptable = $ic;
    if(interceptable != null){
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[]{manager, type, params, callback};
      interceptable.invokeUnInit(65536, initContext);
      int flag = initContext.flag;
      if((flag & 1) != 0){
        int i = flag & 2;
        // On the patched path the interceptor supplies five arguments in callArgs, the last being
        // the timeout, and they go to initWithTimeout before its init body runs.
        Object[] callArgs = initContext.callArgs;
        initWithTimeout((TsmServiceManager)callArgs[0], ((Integer)callArgs[1]).intValue(), (RequestParams)callArgs[2],
            (ITsmCallback)callArgs[3], ((Integer)callArgs[4]).intValue());
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
    initWithTimeout(manager, type, params, callback, 1000);
  }

  public TsmRequestTask(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback, int timeout){
    initWithTimeout(manager, type, params, callback, timeout);
  }

  private void initWithTimeout(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback, int timeout){
    Interceptable interceptable = $ic;
    if(interceptable != null){
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[]{manager, type, params, callback, timeout};
      interceptable.invokeUnInit(65537, initContext);
      int flag = initContext.flag;
      if((flag & 1) != 0){
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65537, initContext);
        return;
      }
    }
    // Only the core request fields are stored; progressCallback, keyboardCallback, context and
    // mode keep their defaults of null or 0.
    this.service = manager;
    this.requestType = type;
    this.params = params;
    this.callback = callback;
    this.timeout = timeout;
  }

  /**
   * Like the four-argument form but keeps a progress callback, forwarding to initFull with timeout
   * 1000; this is the form request type 16 needs.
   */
  public TsmRequestTask(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback){
    initWithProgress(manager, type, params, callback, progressCallback);
  }

  private void initWithProgress(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback){
    Interceptable interceptable = $ic;
    if(interceptable != null){
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[]{manager, type, params, callback, progressCallback};
      interceptable.invokeUnInit(65538, initContext);
      int flag = initContext.flag;
      if((flag & 1) != 0){
        int i = flag & 2;
        Object[] callArgs = initContext.callArgs;
        // As in initDefault, callArgs supplies six arguments, here ending with the timeout, for
        // initFull.
        initFull((TsmServiceManager)callArgs[0], ((Integer)callArgs[1]).intValue(), (RequestParams)callArgs[2],
            (ITsmCallback)callArgs[3], (ITsmProgressCallback)callArgs[4], ((Integer)callArgs[5]).intValue());
        initContext.thisArg = this;
        interceptable.invokeInitBody(65538, initContext);
        return;
      }
    }
    initFull(manager, type, params, callback, progressCallback, 1000);
  }

  public TsmRequestTask(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback, int timeout){
    initFull(manager, type, params, callback, progressCallback, timeout);
  }

  private void initFull(TsmServiceManager manager, int type, RequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback, int timeout){
    Interceptable interceptable = $ic;
    if(interceptable != null){
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[]{manager, type, params, callback, progressCallback, timeout};
      interceptable.invokeUnInit(65539, initContext);
      int flag = initContext.flag;
      if((flag & 1) != 0){
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65539, initContext);
        return;
      }
    }
    // Same assignments as initWithTimeout, plus progressCallback.
    this.service = manager;
    this.requestType = type;
    this.params = params;
    this.callback = callback;
    this.progressCallback = progressCallback;
    this.timeout = timeout;
  }

  /**
   * Safety-keyboard form for type 1000: sets mode, keyboardCallback and context and fixes timeout
   * at 1000. It leaves callback and progressCallback null, so any case that passes callback would
   * pass null.
   */
  public TsmRequestTask(TsmServiceManager service, int requestType, SafetyKeyboardRequestParams params, int mode, OnSafetyKeyboardCallback callback, Context context){
    super();
    Interceptable interceptable = $ic;
    if(interceptable != null){
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[]{service, requestType, params, mode, callback, context};
      interceptable.invokeUnInit(65540, initContext);
      int flag = initContext.flag;
      if((flag & 1) != 0){
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65540, initContext);
        return;
      }
    }
    this.timeout = 1000;
    this.service = service;
    this.requestType = requestType;
    this.mode = mode;
    this.params = params;
    this.keyboardCallback = callback;
    this.context = context;
  }

  /**
   * Returns a status code: a non-zero code from either handshake step is returned at once and no
   * request is sent. Otherwise it returns the dispatched method's code, or 0 when requestType
   * matches no case.
   */
  public int execute() throws RemoteException{
    Interceptable interceptable = $ic;
    if(interceptable != null){
      InterceptResult interceptResult = interceptable.invokeV(1048576, this);
      if(interceptResult != null){
        return interceptResult.intValue;
      }
    }
    // Key handshake with the service before the actual request; the same array carries both answers
    String[] random = new String[1];
    // random[0] is filled by the service and read only once ret is 0.
    int ret = this.service.getRandom(1000, random);
    if(ret != 0){
      return ret;
    }
    int result = 0;
    // rER is given the random and the result of mSK(); its output is what exchangeKey sends to the
    // service.
    String random16 = IUPJniInterface.rER(random[0], IUPJniInterface.mSK());
    int semStatus = this.service.exchangeKey(random16, random);
    if(semStatus != 0){
      return semStatus;
    }
    // dMG reads the exchangeKey reply from random[0], and its output is set with sSK before any
    // request runs, so every dispatched call follows a fresh exchange.
    String decryptedKey = IUPJniInterface.dMG(random[0]);
    IUPJniInterface.sSK(decryptedKey);
    Context context = this.service.getContext();
    // Without a context the value is still set by sSK, but uSKT is skipped and no package name is
    // tied to it.
    if(context != null){
      IUPJniInterface.uSKT(context.getPackageName(), decryptedKey);
    }
    // Cases 4, 5 and 13 use no params, and case 1000 also needs mode, keyboardCallback and
    // context.
    switch(this.requestType){
      case 0:
        InitRequestParams initRequestParams=(InitRequestParams)this.params; 
        result = service.init(initRequestParams, this.callback);
        break;
      case 1:
        EncryptDataRequestParams encryptDataRequestParams = (EncryptDataRequestParams)this.params;
        result = service.encryptData(encryptDataRequestParams, this.callback);
        break;
      case 2:
        GetEncryptDataRequestParams getEncryptDataRequestParams=(GetEncryptDataRequestParams)this.params;
        result = service.getEncryptData(getEncryptDataRequestParams, this.callback);
        break;
      case 3:
        // Only params go to the service here, so the returned code is the sole result.
        SafetyKeyboardRequestParams safetyKeyboardRequestParams = (SafetyKeyboardRequestParams)this.params;
        result = service.initSafetyKeyboard(safetyKeyboardRequestParams);
        break;
      case 4:
        result = service.clearSafetyKeyboard(mode);
        break;
      case 5:
        result = service.hideSafetyKeyboard();
        break;
      case 6:
        AcquireSEAppListRequestParams acquireSEAppListRequestParams = (AcquireSEAppListRequestParams)this.params;
        result = service.acquireSEAppList(acquireSEAppListRequestParams, this.callback);
        break;
      case 7:
        CardListStatusChangedRequestParams cardListStatusChangedRequestParams = (CardListStatusChangedRequestParams)this.params;
        result = service.cardListStatusChanged(cardListStatusChangedRequestParams, this.callback);
        break;
      case 8:
        QueryVendorPayStatusRequestParams queryVendorPayStatusRequestParams = (QueryVendorPayStatusRequestParams)this.params;
        result = service.queryVendorPayStatus(queryVendorPayStatusRequestParams, this.callback);
        break;
      case 9:
        GetVendorPayStatusRequestParams getVendorPayStatusRequestParams = (GetVendorPayStatusRequestParams)this.params;
        result = service.getVendorPayStatus(getVendorPayStatusRequestParams, this.callback);
        break;
      case 10:
        OnlinePaymentVerifyRequestParams onlinePaymentVerifyRequestParams = (OnlinePaymentVerifyRequestParams)this.params;
        result = service.onlinePaymentVerify(onlinePaymentVerifyRequestParams, this.callback);
        break;
      case 11:
        PinRequestRequestParams pinRequestRequestParams = (PinRequestRequestParams)this.params;
        result = service.pinRequest(pinRequestRequestParams, this.callback);
        break;
      case 12:
        PayResultNotifyRequestParams payResultNotifyRequestParams = (PayResultNotifyRequestParams)this.params;
        result = service.payResultNotify(payResultNotifyRequestParams, this.callback);
        break;
      case 13:
        result = service.cancelPay();
        break;
      case 14:
        // Refresh takes the same parameter class as case 9.
        GetVendorPayStatusRequestParams getVendorPayStatusRequestParams2 = (GetVendorPayStatusRequestParams)this.params;
        result = service.refreshVendorPayStatus(getVendorPayStatusRequestParams2, this.callback);
        break;
      case 15:
        GetSeIdRequestParams getSeIdRequestParams = (GetSeIdRequestParams)this.params;
        result = service.getSeId(getSeIdRequestParams, this.callback);
        break;
      case 16:
        AddCardToVendorPayRequestParams addCardToVendorPayRequestParams = (AddCardToVendorPayRequestParams)this.params;
        // The only case that passes progressCallback, which is null unless a progress constructor
        // built the task.
        result = service.addCardToVendorPay(addCardToVendorPayRequestParams, this.callback, this.progressCallback);
        break;
      case 17:
        GetTransactionDetailsRequestParams getTransactionDetailsRequestParams = (GetTransactionDetailsRequestParams)this.params;
        result = service.getTransactionDetails(getTransactionDetailsRequestParams, this.callback);
        break;
      case 18:
        GetMessageDetailsRequestParams getMessageDetailsRequestParams = (GetMessageDetailsRequestParams)this.params;
        result = service.getMessageDetails(getMessageDetailsRequestParams, this.callback);
        break;
      case 1000:
        // A task built by any other constructor passes mode 0 and null for both keyboardCallback
        // and context.
        result = service.showSafetyKeyboard((SafetyKeyboardRequestParams)this.params, this.mode, this.keyboardCallback, this.context); 
        break;
    }

    // An unmatched requestType reaches here with result still 0, though the key exchange has
    // already run.
    return result;
  }
}
