/*
 * Receives the account service's parse of an SMS login response, started by
 * LoginSendSmsHelper$1$1.onSmsLoginSuc. It reaches the LoginSendSmsHelper through two outer links,
 * first the listener and then its LoginSendSmsHelper$1, to notify the registered SmsLoginListener.
 * It also uses the listener's stored username when reporting success to NewLoginUtil.
 */
package com.baidu.sapi2.views.newlogin.helper;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SmsAccountCallback implements SapiCallback<SapiResult> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LoginSendSmsHelper$1$1 outer;

    public SmsAccountCallback(LoginSendSmsHelper$1$1 listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {listener};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.outer = listener;
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onFailure(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, sapiResult) == null) {
            // Failure only shows a fixed toast text; neither the helper nor its listener is told.
            ToastUtil.show("\u53d1\u9001\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onFinish() {
        Interceptable interceptable = $ic;
        // Start and finish do no work beyond the hook check.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
        }
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
        }
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onSuccess(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, sapiResult) == null) {
            // onLoginSuc runs before handleSmsLoginSuccess and is skipped when sendLoginSms never
            // set a listener; the success handling below still runs.
            if (LoginSendSmsHelper.getLoginListener(this.outer.outer.owner) != null) {
                LoginSendSmsHelper.getLoginListener(this.outer.outer.owner).onLoginSuc();
            }
            // The result's code and message are passed on unchanged, with the username stored when
            // the retry listener was created.
            NewLoginUtil.handleSmsLoginSuccess(sapiResult.getResultCode(), sapiResult.getResultMsg(), this.outer.username);
        }
    }
}
