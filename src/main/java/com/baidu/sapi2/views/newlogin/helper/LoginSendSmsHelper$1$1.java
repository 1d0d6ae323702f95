/*
 * Listener given to NewLoginUtil.handleGetSmsFailure after a failed SMS request; it turns the
 * retry paths offered there into calls on the owning LoginSendSmsHelper. A retry with a full
 * parameter map, or with a single isValidate value, goes through requestSms, which merges it into
 * the helper's shared params and sends again with the same callback. A successful SMS login
 * response is parsed by the account service and reported to an SmsAccountCallback. That callback
 * reaches the helper through this object's outer link and uses the username stored here in its
 * success report.
 */
package com.baidu.sapi2.views.newlogin.helper;

import android.content.Context;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.enums.Enums;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class LoginSendSmsHelper$1$1 implements IGetSmsFailListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LoginSendSmsHelper$1 outer;
    public String username;

    /**
     * When $ic is set, the hook runs first; if it sets bit 1 of the flag, it runs the body itself
     * and both fields stay unassigned.
     */
    public LoginSendSmsHelper$1$1(LoginSendSmsHelper$1 callback, String username) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {callback, username};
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
        this.outer = callback;
        this.username = username;
    }

    @Override // com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener
    public void onAgainRequestSmsLogin(HashMap<String, String> smsParamMap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, smsParamMap) == null) {
            // The map is merged into the helper's params rather than replacing them, so keys from
            // earlier requests remain unless this map overwrites them.
            LoginSendSmsHelper.requestSms(this.outer.owner, smsParamMap);
        }
    }

    @Override // com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener
    public void onSmsLoginSuc(String response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, response) == null) {
            // SmsAccountCallback receives this listener so it can reach the helper's
            // SmsLoginListener and the stored username; the name of the SMS entry in
            // Enums.LastLoginType is passed as the login type.
            SapiAccountManager.getInstance().getAccountService().handleAccountParseResult(new SmsAccountCallback(this), response, Enums.LastLoginType.SMS.getName());
        }
    }

    @Override // com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener
    public void sendSms(String validateValue) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, validateValue) == null) {
            HashMap params = new HashMap();
            // Only the isValidate key is added here; every other request value comes from the
            // helper's accumulated params.
            params.put("isValidate", validateValue);
            LoginSendSmsHelper.requestSms(this.outer.owner, params);
        }
    }

    @Override // com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener
    public void skipToWebSmsLogin(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, context) == null) {
            // The activity behind the context is finished only when the helper was built with
            // isRegister true; otherwise nothing happens.
            if (LoginSendSmsHelper.isRegister(this.outer.owner)) {
                NewLoginUtil.finishActivity(context);
            }
        }
    }
}
