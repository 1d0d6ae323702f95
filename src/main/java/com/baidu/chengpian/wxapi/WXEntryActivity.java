/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent hand the launching intent
 * to an IWXAPI, which calls back onResp or onReq on this activity. A response of type 1 is treated
 * as a SendAuth login result and passed to the passport SDK. Other responses go to the H5 share
 * controller when it holds a share, and to ShareManager otherwise. A type 4 ShowMessageFromWX
 * request is routed by the "router" field of its JSON extra. Unless intercepted, both onResp and
 * onReq end with finish().
 */
package com.baidu.chengpian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.ServiceRegistry;

import app.share4.H5ShareController;

import app.share5.ShareManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static Interceptable $ic;
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String EXTRA_LOAD_WEIXIN = "extra_load_weixin";
    public static final String EXTRA_LOGIN_COMPONENT = "extra_login_component";
    public static final String EXTRA_PARAM_FROM_BUSINESS = "extra_business_from";
    public static final String EXTRA_WEIIXIN_BIND_URL = "extra_weixin_bind_url";
    public static final int BUSINESS_FROM_ACCOUNT_CENTER = 1;
    public static final int BUSINESS_FROM_LOGIN = 2;

    /**
     * Created in onCreate and used again by onNewIntent; it stays null if creation threw.
     */
    public IWXAPI wxApi;
    public static final String WX_LOGIN_SUCCESS_ACTION = "com.baidu.sapi2.action.wxlogin";

    public transient FieldHolder $fh;

    /**
     * Only lets the interceptor run its own init body when its context flag bit 1 is set.
     */
    public WXEntryActivity() {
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

        try {
            // The app id is read from the passport configuration. Any failure in creating the API
            // or handling the intent is only printed, so the activity stays open and wxApi may be
            // null.
            wxApi = WXAPIFactory.createWXAPI(this,
                    SapiAccountManager.getInstance().getSapiConfiguration().wxAppID, false);
            wxApi.handleIntent(getIntent(), this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, intent) != null) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent, which onResp later passes to the
        // share handlers.
        setIntent(intent);
        try {
            // If wxApi was never created, the resulting NullPointerException is caught and printed
            // like any other failure.
            wxApi.handleIntent(intent, this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, baseResp) != null) {
            return;
        }
        // Type 1 is handled as a login reply, so the cast assumes the SDK delivers a SendAuth.Resp
        // for this type.
        if (1 == baseResp.getType()) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String state = resp.state;
            String code = resp.code;
            // The error code is forwarded along with state and code; this method does not inspect
            // it itself.
            PassportSDK.getInstance().handleWXLoginResp(this, state, code, baseResp.errCode);
            finish();
        } else if (H5ShareController.getInstance().shareInstance != null) {
            H5ShareController.getInstance().onShareResult(getIntent(), this);
            finish();
        } else {
            // Both share handlers receive the activity's current intent, not baseResp.
            ShareManager.getInstance().onActivityResult(getIntent(), this);
            finish();
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, baseReq) != null) {
            return;
        }
        // Only type 4 requests that are ShowMessageFromWX.Req are routed; any other request just
        // closes the activity.
        if (baseReq.getType() == 4
                && baseReq instanceof ShowMessageFromWX.Req) {
            String routerPath = "";
            // A null message, null messageExt or malformed JSON all land in the catch and fall
            // back to an empty route. A messageExt of {"router":"x"} yields "x", while JSON
            // without a router key yields null, not an empty string.
            try {
                String message = ((ShowMessageFromWX.Req)baseReq).message.messageExt;
                JSONObject msgObject = JSON.parseObject(message);
                 routerPath = msgObject.getString("router");
            } catch (Exception e) {
                e.printStackTrace();
                routerPath = "";
            }
            // openRouter receives whatever path came out above, which may be empty or null.
            ServiceRegistry.getInstance().getShelfManager().openRouter(this, routerPath);
        }

        finish();

    }
}
