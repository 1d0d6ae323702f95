/*
 * Wraps a WeChat payment response together with the activity that received it. The payment channel
 * gets a BaseResp whose checkArgs and getType answers come from the wrapped response. Each method
 * first lets the interceptor in $ic supply the result, and delegates to resp only when $ic is null
 * or returns null.
 */
package com.baidu.chengpian.wxapi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class RespWrapper extends BaseResp {
    public static Interceptable $ic;


    /**
     * The activity that received the response, set once in the constructor so that whoever gets
     * the wrapper can reach it.
     */
    public WXPayEntryActivity activity;

    public BaseResp resp;

    public transient FieldHolder $fh;

    /**
     * If the interceptor's context has flag bit 1 set, the interceptor runs the body itself and
     * the assignments below are skipped, which leaves activity and resp null.
     */
    public RespWrapper(WXPayEntryActivity wXPayEntryActivity, BaseResp baseResp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = wXPayEntryActivity;
            args[1] = baseResp;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = wXPayEntryActivity;
        this.resp = baseResp;
    }

    @Override // com.tencent.mm.opensdk.modelbase.BaseResp
    public boolean checkArgs() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // resp is dereferenced without a check, so it must be non-null for a call that is not
        // intercepted.
        return this.resp.checkArgs();
    }

    @Override // com.tencent.mm.opensdk.modelbase.BaseResp
    public int getType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // Returns the wrapped type, so a wrapper built from a type 5 response still reports type
        // 5.
        return this.resp.getType();
    }
}
