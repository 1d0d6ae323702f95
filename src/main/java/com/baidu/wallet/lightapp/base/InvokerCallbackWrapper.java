/*
 * Wraps an invoker callback so that each result string that comes with code 1 and is not empty is
 * also appended to a list supplied by the caller before the call is forwarded. The list is held by
 * reference, so whoever built the wrapper sees what was collected. The delegate may be null, in
 * which case results are only collected.
 */
package com.baidu.wallet.lightapp.base;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;

import java.util.ArrayList;

public class InvokerCallbackWrapper implements ILightappInvokerCallback {
    // Titan hot-fix interceptor; may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappJsNativeClient client;
    public ILightappInvokerCallback delegate;
    /**
     * Raw list shared with the creator; it grows only on code 1 with non-empty data.
     */
    public ArrayList results;

    public InvokerCallbackWrapper(LightappJsNativeClient client, ArrayList results, ILightappInvokerCallback delegate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{client, results, delegate};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 1 of the flag set, the interceptor runs the body and none of the three
            // fields is assigned here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.client = client;
        this.results = results;
        this.delegate = delegate;
    }

    @Override
    public void onResult(int result, String data) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeIL(1048576, this, result, data) == null)) {
            return;
        }
        // For example, onResult(1, "x") adds "x", while onResult(0, "x") or onResult(1, "") adds
        // nothing, but all three still reach the delegate.
        if (1 == result && !TextUtils.isEmpty(data)) {
            this.results.add(data);
        }
        if (this.delegate != null) {
            this.delegate.onResult(result, data);
        }
    }
}
