/*
 * Sends the SMS code request for a phone login and keeps the state that retries need. The
 * constructor fixes the phone details and creates one HashMap of request params and one
 * LoginSendSmsHelper$1 callback. Each send, whether first through sendLoginSms or later through
 * requestSms from the retry listener, merges new values into that same map and calls
 * doCapInitAndGetLoginSms with the same callback. The static accessors let the callback and
 * listener classes read the helper's fields.
 */
package com.baidu.sapi2.views.newlogin.helper;

import android.content.Context;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class LoginSendSmsHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String countryCode;
    public Context context;
    public SmsLoginListener loginListener;
    public boolean isFromSetting;
    public boolean isRegister;
    /**
     * Grows across requests because putAll only adds or overwrites keys; the callback resets
     * validation_times, ds and tk after most responses.
     */
    public HashMap<String, String> params;
    public String phone;
    /**
     * Created once in the constructor and reused by every request from this helper.
     */
    public SapiCallback smsCallback;
    public String username;

    public interface SmsLoginListener {
        void onCodeLength(int codeLength);

        void onLoginSuc();
    }

    public static HashMap getParams(LoginSendSmsHelper helper) {
        return helper.params;
    }

    public static void requestSms(LoginSendSmsHelper helper, HashMap map) {
        helper.doRequestSms(map);
    }

    public static SmsLoginListener getLoginListener(LoginSendSmsHelper helper) {
        return helper.loginListener;
    }

    public static String getCountryCode(LoginSendSmsHelper helper) {
        return helper.countryCode;
    }

    public static String getUsername(LoginSendSmsHelper helper) {
        return helper.username;
    }

    public static String getPhone(LoginSendSmsHelper helper) {
        return helper.phone;
    }

    public static Context getContext(LoginSendSmsHelper helper) {
        return helper.context;
    }

    public static boolean isFromSetting(LoginSendSmsHelper helper) {
        return helper.isFromSetting;
    }

    public static boolean isRegister(LoginSendSmsHelper helper) {
        return helper.isRegister;
    }

    /**
     * This is the only place loginListener is assigned, so the callback can report a code length
     * or a login success only after it has run; a second call replaces the listener.
     */
    public void sendLoginSms(HashMap<String, String> requestParams, SmsLoginListener smsLoginListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, requestParams, smsLoginListener) == null) {
            // For example, stored params {a=1} merged with {a=2, b=3} give {a=2, b=3}, so the
            // caller's value wins for a shared key.
            this.params.putAll(requestParams);
            this.loginListener = smsLoginListener;
            SapiAccountManager.getInstance().getAccountService().doCapInitAndGetLoginSms(this.username, this.countryCode, this.phone, this.params, this.smsCallback);
        }
    }

    public LoginSendSmsHelper(Context context, boolean isFromSetting, String countryCode, String phone, String username, boolean isRegister) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, Boolean.valueOf(isFromSetting), countryCode, phone, username, Boolean.valueOf(isRegister)};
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
        // If the hook handles the constructor, it returns before this point and leaves params,
        // smsCallback and every other field null.
        this.params = new HashMap<>();
        this.smsCallback = new LoginSendSmsHelper$1(this);
        this.context = context;
        this.isFromSetting = isFromSetting;
        this.countryCode = countryCode;
        this.phone = phone;
        this.username = username;
        this.isRegister = isRegister;
    }

    /**
     * Sends the same request as sendLoginSms but leaves the current loginListener in place.
     */
    private void doRequestSms(HashMap<String, String> requestParams) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, requestParams) == null) {
            this.params.putAll(requestParams);
            SapiAccountManager.getInstance().getAccountService().doCapInitAndGetLoginSms(this.username, this.countryCode, this.phone, this.params, this.smsCallback);
        }
    }
}
