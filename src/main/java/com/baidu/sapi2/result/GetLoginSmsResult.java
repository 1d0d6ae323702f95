/*
 * Holds the response to an SMS code request: a success message for code 0, server error codes that
 * callers branch on, key names for validation parameters, and the SMS code length read from
 * dataJson. It also keeps one process-wide flag, sVstrswitch, which a static getter and setter
 * share across all instances. Unlike its siblings, it has a static initializer that lets the
 * class-init interceptor install $ic when the class loads, before any constructor or method runs.
 */
package com.baidu.sapi2.result;

import com.baidu.sapi2.NoProguard;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class GetLoginSmsResult extends SapiResult implements NoProguard {
    public static final String REQUEST_KEY_VALIDATION_RESULT_K = "k";
    public static final String REQUEST_KEY_VALIDATION_RESULT_S = "s";

    public static final String VALIDATION_TIMES = "validation_times";

    public static final String RESULT_MSG_SUCCESS = "获取成功";

    public static final int SERVER_ERROR_CODE_HUMAN_VERIFICATION_1 = 50020;

    public static final int SERVER_ERROR_CODE_HUMAN_VERIFICATION_2 = 50021;

    public static final int SERVER_ERROR_CODE_HUMAN_VERIFICATION_3 = 500002;

    public static final int SERVER_ERROR_CODE_SMS_REGISTER = 400603;

    public static final int SERVER_ERROR_CODE_TRIGGER_SMS_THRESHOLD = 50092;

    public static final int SERVER_ERROR_CODE_REGISTER_POP = 400800;

    public static final int SERVER_ERROR_CODE_ERROR_HINT = 97101;

    public static final int SERVER_ERROR_CODE_NEW_HUMAN_VERIFY = 50052;

    public static final int SERVER_ERROR_CODE_TRIGGER_SMS_LOGIN_REGISTER = 71100;

    public static final int SERVER_ERROR_CODE_SAFE_SMS_POP = 50051;

    public static final String KEY_IS_VALIDATE = "isValidate";

    public static final String KEY_IS_OVER = "isOver";

    public static final String VALIDATE_KEY_TK = "tk";

    public static final String VALIDATE_KEY_AS = "as";

    public static final String VALIDATE_KEY_DS = "ds";

    public static final String KEY_VSTRSWITCH = "vstrswitch";

    /**
     * Starts true and is shared by every caller; each setVstrswitch call overwrites it for all
     * later isVstrswitch calls.
     */
    public static boolean sVstrswitch = true;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public JSONObject dataJson;

    static {
        // Runs once at class initialization. If the class-init interceptor returns a result
        // carrying an interceptor, it becomes $ic for every later call, and flag bit 1 of that
        // result requests the post-init callback.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(51383288, "Lcom/baidu/sapi2/result/GetLoginSmsResult;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(51383288, "Lcom/baidu/sapi2/result/GetLoginSmsResult;");
                }
            }
        }
    }

    public GetLoginSmsResult() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Only code 0 gets a message here; the error codes above have none registered by this
        // class.
        msgMap.put(0, RESULT_MSG_SUCCESS);
    }

    public static boolean isVstrswitch() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Static methods pass null as the receiver, since there is no instance to hand to the
            // interceptor.
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return sVstrswitch;
    }

    public static void setVstrswitch(boolean vstrswitch) {
        Interceptable interceptable = $ic;
        // invokeZ returning null means the interceptor did not handle the call, so the field is
        // written normally.
        if (interceptable == null || interceptable.invokeZ(65539, null, vstrswitch) == null) {
            GetLoginSmsResult.sVstrswitch = vstrswitch;
        }
    }

    public int getSmsCodeLength() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // With no dataJson the length falls back to 4. With dataJson but no "smsCodeLength" key,
        // optInt returns 0, not 4, so callers see 0 in that case.
        if (this.dataJson != null) {
            return this.dataJson.optInt("smsCodeLength");
        } else {
            return 4;
        }
    }
}
