/*
 * Receives the outcome of a network request and, whichever way it ends, continues the flow by
 * calling doCapInitAndLogin on the outer SapiAccountService. Success passes the response body
 * along and failure passes an empty string. The account, password, encryptedId, extraParam and
 * result callback captured at construction go along unchanged. The repository and Context are read
 * from the outer service when the reply arrives, not when the callback is created.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.NetCallback;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class SapiAccountService$3 implements NetCallback {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public final /* synthetic */ String val$account;
    public final /* synthetic */ SapiCallback val$callback;
    public final /* synthetic */ HashMap val$extraParam;
    public final /* synthetic */ String val$password;
    public final /* synthetic */ String val$encryptedId;
    public final /* synthetic */ SapiAccountService this$0;

    /**
     * Each argument is stored before $ic is checked, so the fields are filled even when a
     * replacement body takes over.
     */
    public SapiAccountService$3(SapiAccountService sapiAccountService, SapiCallback sapiCallback, String account, String password, String encryptedId, HashMap extraParam) {
        this.this$0 = sapiAccountService;
        this.val$callback = sapiCallback;
        this.val$account = account;
        this.val$password = password;
        this.val$encryptedId = encryptedId;
        this.val$extraParam = extraParam;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan patch hook: a patched constructor body replaces the default one
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Slots follow constructor parameter order: outer service, callback, account,
            // password, encryptedId, extraParam.
            Object[] objArr = new Object[6];
            newInitContext.initArgs = objArr;
            objArr[0] = sapiAccountService;
            objArr[1] = sapiCallback;
            objArr[2] = account;
            objArr[3] = password;
            objArr[4] = encryptedId;
            objArr[5] = extraParam;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the returned flag means the replacement body runs with this bound, after
            // which construction ends here.
            if ((flag & 1) != 0) {
                int secondFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        Interceptable interceptable = $ic;
        // A non-null return from $ic skips the login call entirely, so the captured callback is
        // not reached from here.
        if (interceptable == null || interceptable.invokeLIL(1048576, this, error, errorCode, responseBody) == null) {
            // On failure the response text becomes ""; all three arguments are dropped.
            this.this$0.doCapInitAndLogin("", this.this$0.sapiAccountRepository, this.val$callback, this.val$account, this.val$password, this.val$encryptedId, this.val$extraParam, this.this$0.configuration.context);
        }
    }

    @Override
    public void onSuccess(int statusCode, String body) {
        Interceptable interceptable = $ic;
        // Same rule as onFailure: a non-null return from $ic means doCapInitAndLogin is never
        // called.
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, body) == null) {
            // The response body is passed through as is; the status code is never checked.
            this.this$0.doCapInitAndLogin(body, this.this$0.sapiAccountRepository, this.val$callback, this.val$account, this.val$password, this.val$encryptedId, this.val$extraParam, this.this$0.configuration.context);
        }
    }
}
