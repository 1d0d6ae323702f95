/*
 * Delivers the JSON returned by a one-key login token request to the web page that issued the
 * command. The listener logs the result, stamps the end time on the captured command, and confirms
 * the enclosing interpreter's pending prompt with the JSON text unchanged.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SapiJsInterpreters$SapiOnekeyOauthToken$1 implements OneKeyLoginSdkCall.TokenListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiOnekeyOauthToken this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SapiOnekeyOauthToken$1(SapiJsInterpreters.SapiOnekeyOauthToken outer, SapiWebView.Command command) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{outer, command};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // Titan takes over construction; the captured fields keep their defaults.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                this.this$1 = null;
                this.val$command = null;
                return;
            }
        }
        this.this$1 = outer;
        this.val$command = command;
    }

    @Override // com.baidu.sapi2.outsdk.OneKeyLoginSdkCall.TokenListener
    public void onGetTokenComplete(JSONObject result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // The result is dereferenced for logging before anything else, so a null result throws
            // and neither the end time nor the prompt answer is set.
            Log.d("OneKeyLogin", "SapiOnekeyOauthToken onGetTokenComplete result=" + result.toString());
            this.val$command.setEndTime();
            // No fields are added or checked here; success or failure is whatever the token result
            // already contains.
            this.this$1.this$0.jsCallBacks.promptResult.confirm(result.toString());
        }
    }
}
