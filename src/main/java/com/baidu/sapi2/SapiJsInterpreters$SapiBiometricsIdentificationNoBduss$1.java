/*
 * Passes the identify token from a biometrics identification back to the web page that issued the
 * command. After stamping the captured command's end time, the only callback confirms the
 * enclosing interpreter's pending prompt result with the token unchanged.
 */
package com.baidu.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiBiometricsIdentificationNoBduss$1 extends SapiWebView.BiometricsIdentifyResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiBiometricsIdentificationNoBduss this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SapiBiometricsIdentificationNoBduss$1(SapiJsInterpreters.SapiBiometricsIdentificationNoBduss outer, SapiWebView.Command command) {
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

    @Override // com.baidu.sapi2.SapiWebView.BiometricsIdentifyResult
    public void setIdentifyToken(String token) {
        Interceptable interceptable = $ic;
        // The null check on the prompt result means a token that arrives with no pending prompt is
        // dropped, without stamping the end time or confirming anything.
        if ((interceptable == null || interceptable.invokeL(1048576, this, token) == null) && this.this$1.this$0.jsCallBacks.promptResult != null) {
            this.val$command.setEndTime();
            // The token goes through unwrapped, with no JSON envelope or errno.
            this.this$1.this$0.jsCallBacks.promptResult.confirm(token);
        }
    }
}
