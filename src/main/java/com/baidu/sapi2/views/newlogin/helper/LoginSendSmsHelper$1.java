/*
 * SapiCallback that receives the outcome of doCapInitAndGetLoginSms for one LoginSendSmsHelper.
 * Both outcomes first hide the toast. Except on a failure with code 50052, they then close the
 * validation page and reset validation_times to "0" and ds and tk to empty in the helper's shared
 * params, so the next request does not carry the previous validation values. Success reports the
 * SMS code length to the helper's SmsLoginListener if one is set. Failure gathers the phone
 * details and feedback fields and passes them to NewLoginUtil.handleGetSmsFailure, with a
 * LoginSendSmsHelper$1$1 that can resend through the same helper.
 */
package com.baidu.sapi2.views.newlogin.helper;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetLoginSmsResult;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.validation.ValidationManager;

import org.json.JSONObject;

public class LoginSendSmsHelper$1 implements SapiCallback<GetLoginSmsResult> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LoginSendSmsHelper owner;

    /**
     * Stores the helper whose fields and params both result callbacks read; the assignment is
     * skipped when the hook handles the constructor body.
     */
    public LoginSendSmsHelper$1(LoginSendSmsHelper loginSendSmsHelper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {loginSendSmsHelper};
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
        this.owner = loginSendSmsHelper;
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onFailure(GetLoginSmsResult getLoginSmsResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, getLoginSmsResult) == null) {
            NewLoginUtil.hideToast();
            // A null result stops right after hiding the toast, with no reset and no failure
            // handling.
            if (getLoginSmsResult == null) {
                return;
            }
            int resultCode = getLoginSmsResult.getResultCode();
            getLoginSmsResult.getResultMsg();
            String countryCode = LoginSendSmsHelper.getCountryCode(this.owner);
            String username = LoginSendSmsHelper.getUsername(this.owner);
            String phone = LoginSendSmsHelper.getPhone(this.owner);
            // Both extra fields default to empty strings when dataJson is null or the key is
            // missing.
            String upSmsScene = "";
            String feedbackUrl;
            JSONObject data = getLoginSmsResult.dataJson;
            if (data != null) {
                String optString = data.optString("ufoFeedbackUrl", "");
                upSmsScene = data.optString("upSmsScene", "");
                feedbackUrl = optString;
            } else {
                feedbackUrl = "";
            }
            // With result code 50052 the validation page stays open and ds, tk and
            // validation_times keep their values; every other code resets them, as onSuccess does.
            if (50052 != resultCode) {
                ValidationManager.getInstance().finishValidationPage();
                LoginSendSmsHelper.getParams(this.owner).put("validation_times", "0");
                LoginSendSmsHelper.getParams(this.owner).put("ds", "");
                LoginSendSmsHelper.getParams(this.owner).put("tk", "");
            }
            // The new LoginSendSmsHelper$1$1 keeps a link to this callback, so any retry it starts
            // uses the same helper and therefore this same callback instance.
            NewLoginUtil.handleGetSmsFailure(LoginSendSmsHelper.getContext(this.owner), LoginSendSmsHelper.isFromSetting(this.owner), username, countryCode, phone, feedbackUrl, upSmsScene, getLoginSmsResult, LoginSendSmsHelper.getParams(this.owner), new LoginSendSmsHelper$1$1(this, username));
        }
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onFinish() {
        Interceptable interceptable = $ic;
        // Finish and start do no work beyond the hook check.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
        }
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
        }
    }

    @Override // com.baidu.sapi2.callback.SapiCallback
    public void onSuccess(GetLoginSmsResult getLoginSmsResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, getLoginSmsResult) == null) {
            NewLoginUtil.hideToast();
            // Unlike onFailure, a null success result is logged before returning.
            if (getLoginSmsResult == null) {
                NewLoginUtil.logDebug("result == null");
                return;
            }
            ValidationManager.getInstance().finishValidationPage();
            LoginSendSmsHelper.getParams(this.owner).put("validation_times", "0");
            LoginSendSmsHelper.getParams(this.owner).put("ds", "");
            LoginSendSmsHelper.getParams(this.owner).put("tk", "");
            int smsCodeLength = getLoginSmsResult.getSmsCodeLength();
            // The listener can be null because only sendLoginSms assigns it; a helper that has
            // only sent through requestSms has none.
            if (LoginSendSmsHelper.getLoginListener(this.owner) != null) {
                LoginSendSmsHelper.getLoginListener(this.owner).onCodeLength(smsCodeLength);
            }
            NewLoginUtil.logDebug("NewLoginSmSLoginTypeView: sms login sms onSuc  result:" + getLoginSmsResult.getResultMsg() + ",resultCode:" + getLoginSmsResult.getResultCode());
        }
    }
}
