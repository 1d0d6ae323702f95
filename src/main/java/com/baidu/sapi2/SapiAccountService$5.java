/*
 * Adapts a generic SapiResult callback into a typed login result for the caller's callback. The
 * captured type picks the result class: 2 gives AccountAndPwdLoginResult and anything else gives
 * SmsWapLoginResult. Success reports result code 0, and failure copies the incoming code and
 * message. Start and finish do nothing beyond the $ic check, and each body runs only when $ic is
 * null or returns null.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.AccountAndPwdLoginResult;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.result.SmsWapLoginResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiAccountService$5 implements SapiCallback<SapiResult> {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public final /* synthetic */ SapiCallback val$callback;
    /**
     * Only the value 2 is singled out; every other value, including 0 or negatives, maps to
     * SmsWapLoginResult.
     */
    public final /* synthetic */ int val$type;
    public final /* synthetic */ SapiAccountService this$0;

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
        }
    }

    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
        }
    }

    @Override
    public void onSuccess(SapiResult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, result) == null) {
            // On success the incoming result is not read; a fresh typed object is built. For
            // example, type 2 gives AccountAndPwdLoginResult and type 1 gives SmsWapLoginResult.
            SapiResult loginResult = 2 == this.val$type ? new AccountAndPwdLoginResult() : new SmsWapLoginResult();
            loginResult.setResultCode(0);
            // With a null callback the result is built and then dropped.
            if (this.val$callback != null) {
                this.val$callback.onSuccess(loginResult);
            }
        }
    }

    @Override
    public void onFailure(SapiResult result) {
        Interceptable interceptable = $ic;
        // The null-callback test is part of this condition, so without a callback nothing is built
        // at all.
        if ((interceptable == null || interceptable.invokeL(1048576, this, result) == null) && this.val$callback != null) {
            SapiResult loginResult = 2 == this.val$type ? new AccountAndPwdLoginResult() : new SmsWapLoginResult();
            // Only the code and message are carried over; no other data on result is copied into
            // loginResult.
            loginResult.setResultCode(result.getResultCode());
            loginResult.setResultMsg(result.getResultMsg());
            this.val$callback.onFailure(loginResult);
        }
    }

    public SapiAccountService$5(SapiAccountService sapiAccountService, int type, SapiCallback sapiCallback) {
        this.this$0 = sapiAccountService;
        this.val$type = type;
        this.val$callback = sapiCallback;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan patch hook: a patched constructor body replaces the default one
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[3];
            newInitContext.initArgs = objArr;
            objArr[0] = sapiAccountService;
            // type is boxed to Integer to fit the Object[] slot.
            objArr[1] = type;
            objArr[2] = sapiCallback;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag hands construction to the replacement body with this bound, then
            // the constructor returns.
            if ((flag & 1) != 0) {
                int secondFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
