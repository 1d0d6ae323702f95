/*
 * Decides from the server's reply which renewal prompt or VIP dialog H5VoiceActivity should show.
 * The data.status field of the JSON body selects a renewal view type or the exchange-VIP dialog. A
 * failed request and a reply that cannot be parsed both fall back to the exchange-VIP dialog.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import callback.JsonCallback;

/**
 * 是否展示续费对话框
 */
public class RenewalCallback extends JsonCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public RenewalCallback(H5VoiceActivity activity) {
        // 热修复框架拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String body) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, code, body) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{code, body},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$6", "onSuccess", "V",
                "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The raw body is logged before parsing, so even malformed replies show up in the log.
        Logger.info(body);
        try {
            JSONObject jsonObject = JSON.parseObject(body);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            // getIntValue yields 0 when status is missing, so a reply of {"data":{}} lands on the
            // exchange-VIP branch.
            int status = dataObject.getIntValue("status");
            // Codes 2001 to 2003 select the service renewal view, and 2004 to 2007 select the
            // mobile one. Any status outside all three lists, such as 1 or 3000, shows nothing.
            if (status == 2001 || status == 2002 ||
                    status == 2003) {
                H5VoiceActivity.invokeShowRenewalView(activity, RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
            } else if (status == 2004 || status == 2005 || status == 2006 ||
                    status == 2007) {
                H5VoiceActivity.invokeShowRenewalView(activity, RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
            } else if (status == 2009 || status == 2008 ||
                    status == 20010 || status == 0) {
                H5VoiceActivity.invokeShowExchangeVipDialog(activity);
            }
        } catch (Exception e) {
            // A body that is not JSON fails here. So does one without a data object, because the
            // null it yields fails at getIntValue. In both cases the exchange-VIP dialog is shown,
            // as on a failed request.
            e.printStackTrace();
            H5VoiceActivity.invokeShowExchangeVipDialog(activity);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, code, errorMsg) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{code, errorMsg},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$6", "onFailure", "V",
                "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A request failure shows the exchange-VIP dialog whatever the code and message are.
        H5VoiceActivity.invokeShowExchangeVipDialog(activity);
    }
}
