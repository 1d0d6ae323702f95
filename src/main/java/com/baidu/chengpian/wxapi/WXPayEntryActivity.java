/*
 * Receives WeChat payment callbacks: onCreate and onNewIntent give the intent to an IWXAPI, which
 * calls back onReq or onResp. A type 5 response is wrapped in a RespWrapper, with its error code,
 * error text, transaction and openId copied over. The wrapper goes to ChannelWXPay with the
 * application context, and the activity then finishes. Requests and other response types are not
 * acted on and leave the activity open.
 */
package com.baidu.chengpian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.android.lbspay.channelpay.wxpay.ChannelWXPay;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static Interceptable $ic;


    /**
     * Set in onCreate before first use; onNewIntent depends on it being set.
     */
    public IWXAPI wxApi;

    public transient FieldHolder $fh;

    public WXPayEntryActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, savedInstanceState) != null) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The app id argument is null here. Exceptions from creating the API or handling the
        // intent are not caught.
        wxApi = WXAPIFactory.createWXAPI(this,null);
        wxApi.handleIntent(getIntent(),this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, intent) != null) {
            return;
        }
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest launch before the SDK parses it.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, baseReq) != null) {
            return;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, baseResp) != null) {
            return;
        }
        if (baseResp.getType() == 5) {
            // The wrapper answers checkArgs and getType from the original response. Its own public
            // fields start unset, so they are copied explicitly below.
            BaseResp resp = new RespWrapper(this, baseResp);
            resp.errCode = baseResp.errCode;
            resp.errStr = baseResp.errStr;
            resp.transaction = baseResp.transaction;
            resp.openId = baseResp.openId;
            // Passes the application context rather than the activity; the activity stays
            // reachable through RespWrapper.activity.
            ChannelWXPay.getInstance().handlerPayResult(getApplicationContext(), resp);
            finish();
        }


    }
}
