/*
 * Handles the reply to a stoken request. On success it hands the stoken stored under key "pp" to
 * SapiAccountService.asyncStoken2Web, together with the Context captured when the callback was
 * built. Start, finish and failure do nothing more. Every method first checks the static $ic: the
 * normal body runs only when $ic is null or its invoke call returns null.
 */
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.sapi2.callback.GetTplStokenCallback;
import com.baidu.sapi2.result.GetTplStokenResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiAccountService$1 extends GetTplStokenCallback {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public final /* synthetic */ Context val$context;
    public final /* synthetic */ SapiAccountService this$0;

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        // onStart has no body of its own, so its only effect is passing the call to $ic.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
        }
    }

    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
        }
    }

    @Override
    public void onFailure(GetTplStokenResult getTplStokenResult) {
        Interceptable interceptable = $ic;
        // A failed request leads to no further action here.
        if (interceptable == null || interceptable.invokeL(1048576, this, getTplStokenResult) == null) {
        }
    }

    @Override
    public void onSuccess(GetTplStokenResult getTplStokenResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, getTplStokenResult) == null) {
            // Only the "pp" entry of the map is used; if that key is absent, get returns null and
            // the null is passed on as is.
            String ppStoken = getTplStokenResult.tplStokenMap.get("pp");
            SapiAccountService.asyncStoken2Web(this.val$context, ppStoken);
        }
    }

    public SapiAccountService$1(SapiAccountService sapiAccountService, Context context) {
        // Fields are set before $ic is consulted, so they hold the arguments even when a
        // replacement body runs.
        this.this$0 = sapiAccountService;
        this.val$context = context;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan patch hook: a patched constructor body replaces the default one
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = sapiAccountService;
            objArr[1] = context;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag set by invokeUnInit selects the replacement body, which runs with
            // this bound; the constructor returns straight after.
            if ((flag & 1) != 0) {
                int secondFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
