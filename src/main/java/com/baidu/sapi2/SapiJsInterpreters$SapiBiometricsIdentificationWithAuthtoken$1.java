/*
 * Hands an identify token from a biometrics identification result back to the web page through the
 * enclosing interpreter's pending prompt result. The single override stamps the captured command's
 * end time, then confirms the prompt with the token string unchanged.
 */
package com.baidu.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiBiometricsIdentificationWithAuthtoken$1 extends SapiWebView.BiometricsIdentifyResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiBiometricsIdentificationWithAuthtoken this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SapiBiometricsIdentificationWithAuthtoken$1(SapiJsInterpreters.SapiBiometricsIdentificationWithAuthtoken outer, SapiWebView.Command command) {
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
    public void setIdentifyToken(String identifyToken) {
        Interceptable interceptable = $ic;
        // Both conditions must hold. An installed interceptable must decline the call, and a
        // prompt result must exist; otherwise nothing happens and the command's end time stays
        // unset.
        if ((interceptable == null || interceptable.invokeL(1048576, this, identifyToken) == null) && this.this$1.this$0.jsCallBacks.promptResult != null) {
            this.val$command.setEndTime();
            // No JSON wrapping happens here, so the page receives exactly the string the
            // identification step supplied.
            this.this$1.this$0.jsCallBacks.promptResult.confirm(identifyToken);
        }
    }
}
