/*
 * Forwards a face scan identification result string to the web page that issued the command. After
 * the end time is stamped on the captured command, the enclosing interpreter's pending prompt
 * result is confirmed with that string as given.
 */
package com.baidu.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiBiometricsIdentificationWithUid$1 extends SapiWebView.BioScanFaceCallback.BioScanFaceResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiBiometricsIdentificationWithUid this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SapiBiometricsIdentificationWithUid$1(SapiJsInterpreters.SapiBiometricsIdentificationWithUid outer, SapiWebView.Command command) {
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

    @Override // com.baidu.sapi2.SapiWebView.BioScanFaceCallback.BioScanFaceResult
    public void setScanFaceIdentifyResult(String identifyResult) {
        Interceptable interceptable = $ic;
        // Unlike the identify-token callbacks, this one has no null check on the prompt result, so
        // the prompt result must be set before this callback fires.
        if (interceptable == null || interceptable.invokeL(1048576, this, identifyResult) == null) {
            this.val$command.setEndTime();
            // The result string passes through unchanged; any structure it has comes from the scan
            // step, not from here.
            this.this$1.this$0.jsCallBacks.promptResult.confirm(identifyResult);
        }
    }
}
