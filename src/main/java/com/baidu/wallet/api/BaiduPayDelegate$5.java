/*
 * Turns a default-pay-method result into the string handed to IPrecashierCallback.onResult. On
 * code 0, the raw data is Base64-encoded under the key data and assembled by the delegate. Any
 * other code goes through assembleErrorResult, with the code as text and the data as the message.
 */
package com.baidu.wallet.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.precashier.IDefaultPayMethodCallback;
import com.quadalor.apollon.utils.Base64Utils;

import java.util.HashMap;

public class BaiduPayDelegate$5 implements IDefaultPayMethodCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public IPrecashierCallback callback;
    public BaiduPayDelegate delegate;

    public BaiduPayDelegate$5(BaiduPayDelegate delegate, IPrecashierCallback iPrecashierCallback) {
        // Let a patched implementation take over if one is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = iPrecashierCallback;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.delegate = delegate;
        this.callback = iPrecashierCallback;
    }

    @Override
    public void onReceived(int retCode, String retData) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeIL means the hook handled the result, and onResult is not
        // called here.
        if (interceptable == null || interceptable.invokeIL(1048576, this, retCode, retData) == null) {
            String data = null;
            if (retCode == 0) {
                HashMap<String, Object> defaultPayMethodMap = new HashMap<>();
                // getBytes uses the platform default charset, which is UTF-8 on Android. The
                // delegate receives the Base64 text, not the raw data.
                defaultPayMethodMap.put("data", Base64Utils.encodeToString(retData.getBytes()));
                data = this.delegate.assembleResult(defaultPayMethodMap, true);
            } else {
                // For example, retCode -1 with retData "" calls assembleErrorResult(delegate,
                // "-1", "").
                data = BaiduPayDelegate.assembleErrorResult(this.delegate, String.valueOf(retCode), retData);
            }
            // Called on both branches without a null check, so the callback given to the
            // constructor has to be non-null.
            this.callback.onResult(data);
        }
    }
}
