/*
 * Decides how a one-key login proceeds once a GetDeleteAppStatusResult arrives. The non-blocking
 * outcome stores cookies from the captured response headers, validates the account built from the
 * captured SapiAccountResponse through the SapiAccountManager singleton, and reports success with
 * the response's accountType. The blocking outcome reports failure with the result's code and
 * message through OneKeyLoginSdkCall. Both outcomes log a warning with the status and msg first.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.GetDeleteAppStatusCallback;
import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.result.GetDeleteAppStatusResult;
import com.baidu.sapi2.shell.response.SapiAccountResponse;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class SapiAccountService$7 implements GetDeleteAppStatusCallback {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public final /* synthetic */ OneKeyLoginCallback val$callback;
    /**
     * Only onNonBlocking reads the response and the header map; both paths report to the callback.
     */
    public final /* synthetic */ SapiAccountResponse val$response;
    public final /* synthetic */ HashMap val$responseHeaderMap;
    public final /* synthetic */ SapiAccountService this$0;

    @Override
    public void onNonBlocking(GetDeleteAppStatusResult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, result) == null) {
            Log.w("SAPI", new Object[]{"onNonBlocking -6 onekey: status:" + result.status + ", msg:" + result.msg});
            // Cookies are set first, then the account is validated, and only after both is the
            // caller told of success.
            this.this$0.setOneKeyLoginCookies(this.val$responseHeaderMap);
            SapiAccountManager.getInstance().validate(this.this$0.sapiAccountResponseToAccount(this.val$response));
            // accountType comes from the captured response, not from result.
            this.this$0.authorizeOneKeyLoginSuccess(this.val$callback, this.val$response.accountType);
        }
    }

    @Override
    public void onBlocking(GetDeleteAppStatusResult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            Log.w("SAPI", new Object[]{"onBlocking -6 onekey: status:" + result.status + ", msg:" + result.msg});
            // A new OneKeyLoginSdkCall is constructed here rather than taken from getInstance. The
            // failure carries result's code and msg.
            new OneKeyLoginSdkCall().loadOneKeyLoginFail(this.val$callback, result.getResultCode(), result.msg);
        }
    }

    /**
     * Arguments are stored before $ic is checked, so the fields are set even when a replacement
     * body runs.
     */
    public SapiAccountService$7(SapiAccountService sapiAccountService, HashMap responseHeaderMap, SapiAccountResponse sapiAccountResponse, OneKeyLoginCallback oneKeyLoginCallback) {
        this.this$0 = sapiAccountService;
        this.val$responseHeaderMap = responseHeaderMap;
        this.val$response = sapiAccountResponse;
        this.val$callback = oneKeyLoginCallback;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan patch hook: a patched constructor body replaces the default one
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[4];
            newInitContext.initArgs = objArr;
            objArr[0] = sapiAccountService;
            objArr[1] = responseHeaderMap;
            objArr[2] = sapiAccountResponse;
            objArr[3] = oneKeyLoginCallback;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag from invokeUnInit selects the replacement body, which runs with
            // this bound, ending construction.
            if ((flag & 1) != 0) {
                int secondFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
