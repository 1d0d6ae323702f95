/*
 * Continues a one-key login state check once an OneKeyLoginOptResult arrives. A missing result, or
 * one without a security phone, ends in preGetPhoneFail on the shared OneKeyLoginSdkCall.
 * Otherwise the phone is handed to the repository's availability check, together with the connect
 * timeout and pre-login flag from the captured DTO. That check also receives the caller's
 * callback.
 */
package com.baidu.sapi2;

import android.text.TextUtils;

import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.dto.GetOneKeyLoginStateDTO;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.result.OneKeyLoginOptResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiAccountService$8 implements OneKeyLoginOptCallback {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public final /* synthetic */ OneKeyLoginCallback val$callback;
    public final /* synthetic */ GetOneKeyLoginStateDTO val$dto;
    public final /* synthetic */ SapiAccountService this$0;

    @Override
    public void onFinish(OneKeyLoginOptResult oneKeyLoginOptResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, oneKeyLoginOptResult) == null) {
            // A null result is reported with the fixed code -100 and a null last argument.
            if (oneKeyLoginOptResult == null) {
                OneKeyLoginSdkCall.getInstance().preGetPhoneFail(this.val$callback, -100, null);
            } else if (TextUtils.isEmpty(oneKeyLoginOptResult.getSecurityPhone())) {
                OneKeyLoginSdkCall.getInstance().preGetPhoneFail(this.val$callback, oneKeyLoginOptResult.getCode(), oneKeyLoginOptResult.getSubCode(), null);
            } else {
                // Only this branch reaches the repository; the DTO contributes just connectTimeout
                // and isPreOneKeyLogin.
                this.this$0.sapiAccountRepository.checkOneKeyLoginIsAvailable(this.val$callback, oneKeyLoginOptResult.getSecurityPhone(), this.val$dto.connectTimeout, this.val$dto.isPreOneKeyLogin);
            }
        }
    }

    public SapiAccountService$8(SapiAccountService sapiAccountService, OneKeyLoginCallback oneKeyLoginCallback, GetOneKeyLoginStateDTO getOneKeyLoginStateDTO) {
        // Fields are assigned before $ic is checked, so a replacement body still finds them set.
        this.this$0 = sapiAccountService;
        this.val$callback = oneKeyLoginCallback;
        this.val$dto = getOneKeyLoginStateDTO;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan patch hook: a patched constructor body replaces the default one
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[3];
            newInitContext.initArgs = objArr;
            objArr[0] = sapiAccountService;
            objArr[1] = oneKeyLoginCallback;
            objArr[2] = getOneKeyLoginStateDTO;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag means the replacement body runs with this bound and the
            // constructor returns at once.
            if ((flag & 1) != 0) {
                int secondFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
