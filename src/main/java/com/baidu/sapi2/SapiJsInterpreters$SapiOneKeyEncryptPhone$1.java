/*
 * Completes a one-key phone preload for the web page. It adds the encrypted phone information to a
 * JSON object captured at creation, then confirms the pending prompt with that object. The
 * captured object is the caller's own reference, filled in place, so any keys the caller already
 * put in it are sent too.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.result.OneKeyLoginOptResult;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SapiJsInterpreters$SapiOneKeyEncryptPhone$1 implements OneKeyLoginOptCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiOneKeyEncryptPhone this$1;
    public final JSONObject val$result;

    public SapiJsInterpreters$SapiOneKeyEncryptPhone$1(SapiJsInterpreters.SapiOneKeyEncryptPhone outer, JSONObject result) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{outer, result};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // Titan takes over construction; the captured fields keep their defaults.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                this.this$1 = null;
                this.val$result = null;
                return;
            }
        }
        this.this$1 = outer;
        this.val$result = result;
    }

    @Override // com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback
    public void onFinish(OneKeyLoginOptResult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // result.toString() is called for the log line, so a null result throws here before
            // the prompt is answered.
            Log.d(SapiJsInterpreters.TAG, "preloadOnekeyPhoneNumber - onFinish: " + result.toString());
            try {
                // Whatever the finish result says, the encrypted phone is fetched from a new
                // OneKeyLoginSdkCall; the result itself is only logged.
                this.val$result.put("onekeyAccounts", new OneKeyLoginSdkCall().getEncryptPhone());
            } catch (Exception e) {
                // Any exception, not just a JSON one, is logged and swallowed. The prompt is still
                // confirmed, only without onekeyAccounts.
                Log.e(SapiJsInterpreters.TAG, "preGetPhoneInfo: err:" + e.getMessage());
            }
            this.this$1.this$0.jsCallBacks.promptResult.confirm(this.val$result.toString());
        }
    }
}
