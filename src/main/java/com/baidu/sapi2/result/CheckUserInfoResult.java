/*
 * Carries the fields of a user check response (uid, portrait, maskedMobile, loginTypes) as public
 * fields and has no parsing logic of its own; the string constants are shared values for callers.
 * Its constructor does nothing beyond the interceptor check, so unlike its sibling results it puts
 * no success message into msgMap.
 */
package com.baidu.sapi2.result;

import com.baidu.sapi2.NoProguard;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class CheckUserInfoResult extends SapiResult implements NoProguard {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final String RESULT_MSG_SUCCESS = "登录成功";

    public static final String LOGIN_TYPE_PWD = "pwd";

    public static final String LOGIN_TYPE_SMS = "sms";

    public static final String LOGIN_TYPE_PASS_WORD = "password";

    public static final String LOGIN_TYPE_ONE_KEY = "onekey";

    public static final String LOGIN_TYPE_FACE = "certFace";

    public static final String UID_ENERYPT_TYPE = "living";

    public String uid;

    public String portrait;

    public String maskedMobile;

    /**
     * Never initialized here, so it stays null until other code assigns it; check for null before
     * iterating.
     */
    public List<String> loginTypes;

    public CheckUserInfoResult() {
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
    }
}
