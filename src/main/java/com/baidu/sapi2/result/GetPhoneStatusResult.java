/*
 * Interprets a phone status response and reports one outcome through
 * OnHandleGetPhoneStatusListener: send the SMS, offer registration, or show an error. handleResult
 * reads resultCode, resultMsg and jumpReg, which comes from dataJson, and calls at most one
 * listener method per response. A null listener turns every branch into a no-op.
 */
package com.baidu.sapi2.result;

import com.baidu.sapi2.NoProguard;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class GetPhoneStatusResult extends SapiResult implements NoProguard {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public JSONObject dataJson;

    public static final int SERVER_ERROR_CODE_PHONE_STATUS_ERROR = 7;

    public static final int SERVER_ERROR_CODE_PHONE_NOT_REGISTER = 3;

    public static final String RESULT_MSG_SUCCESS = "获取成功";

    public GetPhoneStatusResult() {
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
        msgMap.put(0, RESULT_MSG_SUCCESS);
    }

    public String getJumpReg() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Both a missing key and a missing dataJson give "0"; only "1" makes handleResult show the
        // register dialog.
        if (this.dataJson != null) {
            return this.dataJson.optString("jumpReg", "0");
        }
        return "0";
    }

    public static void handleResult(String from, GetPhoneStatusResult phoneStatus,
                                    OnHandleGetPhoneStatusListener listener) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the interceptor handled the call, and none of the
        // logic below runs.
        if (interceptable != null && interceptable.invokeLLL(65537, null, from, phoneStatus, listener) != null) {
            return;
        }
        // A null status is handled like success: the listener is told to send the SMS with an
        // empty argument.
        if (phoneStatus == null) {
            if (listener != null) {
                listener.onSendSms("");
            }
            return;
        }
        int resultCode = phoneStatus.getResultCode();
        String toastStr = phoneStatus.getResultMsg();
        if (resultCode == 0) {
            if (listener != null) {
                listener.onSendSms("");
            }
        } else if (SERVER_ERROR_CODE_PHONE_NOT_REGISTER == resultCode
                || SERVER_ERROR_CODE_PHONE_STATUS_ERROR == resultCode) {
            // For codes 3 and 7, a jumpReg of "1" takes priority and shows the register dialog
            // instead of sending.
            if ("1".equals(phoneStatus.getJumpReg())) {
                if (listener != null) {
                    listener.onShowRegisterDialog();
                }
            } else {
                // Example: code 7 with jumpReg "0" gives onSendSms(""), while code 3 with jumpReg
                // "0" gives onSendSms("0"). The argument therefore tells the receiver which of the
                // two cases occurred.
                if (SERVER_ERROR_CODE_PHONE_STATUS_ERROR == resultCode) {
                    if (listener != null) {
                        listener.onSendSms("");
                    }
                } else {
                    if (listener != null) {
                        listener.onSendSms("0");
                    }
                }
            }
        } else {
            // Any other nonzero code, for example 5, passes the server message straight to
            // onShowErrorText.
            if (listener != null) {
                listener.onShowErrorText(toastStr);
            }
        }
    }

    public interface OnHandleGetPhoneStatusListener extends NoProguard {

        /**
         * Receives "" for success, a null status or code 7, and "0" for code 3, as chosen in
         * handleResult.
         */
        void onSendSms(String phoneStatus);

        void onShowRegisterDialog();

        void onShowErrorText(String errorText);
    }
}
