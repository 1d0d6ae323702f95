/*
 * Turns a bean response into a call to IDefaultPayMethodCallback.onReceived. A success result is
 * parsed as JSON: ret 0 forwards the raw string, and anything else forwards ret and msg. A failure
 * passes the error type and error text straight through. When no callback was given, neither
 * handler reports anything.
 */
package com.baidu.wallet.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.precashier.IDefaultPayMethodCallback;
import com.quadalor.apollon.beans.IBeanResponseCallback;
import com.quadalor.wallet.core.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPayDelegate$4 implements IBeanResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public IDefaultPayMethodCallback callback;
    public BaiduPayDelegate delegate;

    public BaiduPayDelegate$4(BaiduPayDelegate delegate, IDefaultPayMethodCallback iDefaultPayMethodCallback) {
        // Let a patched implementation take over if one is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = iDefaultPayMethodCallback;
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
        this.callback = iDefaultPayMethodCallback;
    }

    @Override
    public void onBeanExecSuccess(int pageNo, Object resultObject, String tag) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeILL means the hook handled the response, so the method
        // returns.
        if (interceptable != null && interceptable.invokeILL(1048577, this, pageNo, resultObject, tag) != null) {
            return;
        }
        if (this.callback != null) {
            JSONObject res = null;
            // Only a String result is parsed. Null or any other type goes straight to the fallback
            // and reports -1 with an empty message.
            if (resultObject != null && resultObject instanceof String) {
                try {
                    res = new JSONObject((String) resultObject);
                    if (res.getInt("ret") == 0) {
                        // On ret 0 the raw response string is forwarded as the data, not the
                        // parsed object.
                        this.callback.onReceived(0, (String) resultObject);
                        return;
                    }
                } catch (JSONException e) {
                    LogUtil.e(BaiduPayDelegate.getTag(), e.getMessage(), e);
                }
            }
            // Defaults used when the result could not be parsed. For example, the input "oops"
            // fails to parse, res stays null, and onReceived(-1, "") is called.
            int retCode = -1;
            String msg = "";
            // If parsing succeeded, ret and msg are read again. {"ret":5,"msg":"busy"} yields
            // onReceived(5, "busy"). If ret is present but msg is missing, retCode is already 5
            // and msg stays empty. If ret itself is missing, both defaults remain.
            if (res != null) {
                try {
                    retCode = res.getInt("ret");
                    msg = res.getString("msg");
                } catch (Exception e2) {
                    LogUtil.e(BaiduPayDelegate.getTag(), e2.getMessage(), e2);
                }
            }
            this.callback.onReceived(retCode, msg);
        }
    }

    @Override
    public void onBeanExecFailure(int pageNo, int errType, String errStr) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeIIL means the hook handled the failure.
        if (interceptable == null || interceptable.invokeIIL(1048576, this, pageNo, errType, errStr) == null) {
            if (this.callback != null) {
                // The error type is passed in the return-code position, and errStr is passed as
                // the message.
                this.callback.onReceived(errType, errStr);
            }
        }
    }
}
