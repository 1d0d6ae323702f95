/*
 * Holds a login result whose server payload sits in dataJson and turns it into either a next URL
 * or a hand-off to the account service. getNaNextUrl reads "naNextUrl", and
 * handleAccountAndPwdLoginResult passes the "xml" field, with the login type and callback, to the
 * account service from SapiAccountManager. When dataJson is absent, the login method instead fails
 * the callback with code -100. Each method first offers the call to the static interceptor $ic,
 * and a non-null result from it replaces the method body.
 */
package com.baidu.sapi2.result;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class BaseWapLoginResult extends SapiResult implements NoProguard {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Raw data object of the response; both accessors treat null as missing data rather than
     * throwing.
     */
    public JSONObject dataJson;

    public static final String ERROR_MSG_EMPTY_USER_INFO = "未返回用户信息";

    public static final int ERROR_CODE_UNKNOW = -100;

    public static final String RESULT_MSG_SUCCESS = "登录成功";

    public static final int RESULT_CODE_SUCCESS_OTHER = 400032;

    public static final int TYPE_SMS_LOGIN = 1;

    public static final int TYPE_PWD_LOGIN = 2;

    public BaseWapLoginResult() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Codes 0 and RESULT_CODE_SUCCESS_OTHER both map to the same success message. This runs
        // only when the interceptor did not take over the constructor through flag bit 1.
        msgMap.put(0, RESULT_MSG_SUCCESS);
        msgMap.put(RESULT_CODE_SUCCESS_OTHER, RESULT_MSG_SUCCESS);
    }

    public String getNaNextUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // optString with a fallback returns "" when the key is absent, so callers never get null
        // from here.
        if (this.dataJson != null) {
            return this.dataJson.optString("naNextUrl", "");
        } else {
            return "";
        }
    }

    public void handleAccountAndPwdLoginResult(int type, SapiCallback<BaseWapLoginResult> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, type, callback) == null) {
            if (this.dataJson != null) {
                // With no "xml" key optString yields "", so the account service is still called,
                // with an empty string rather than null.
                String userInfo = this.dataJson.optString("xml");
                SapiAccountManager.getInstance().getAccountService().handleAccountAndPwdLoginResult(type, callback, userInfo);
            } else {
                // The callback is used without a null check, so it must be non-null on this path.
                this.setResultCode(ERROR_CODE_UNKNOW);
                this.setResultMsg(ERROR_MSG_EMPTY_USER_INFO);
                callback.onFailure(this);
            }
        }
    }
}
