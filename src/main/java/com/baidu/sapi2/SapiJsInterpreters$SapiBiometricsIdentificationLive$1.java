/*
 * Receives the outcome of a face liveness recognition started for a web page command and returns
 * it to the page as a JSON string. Both callbacks first stamp the end time on the captured
 * command. They then build a JSON object and confirm the pending prompt result held in the
 * enclosing interpreter's jsCallBacks. If building the JSON throws, the prompt is cancelled
 * instead. When the static Titan interceptable is installed and returns non-null for a call, that
 * call's own body is skipped.
 */
package com.baidu.sapi2;

import com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class SapiJsInterpreters$SapiBiometricsIdentificationLive$1 extends PassFaceRecogCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiBiometricsIdentificationLive this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SapiBiometricsIdentificationLive$1(SapiJsInterpreters.SapiBiometricsIdentificationLive outer, SapiWebView.Command command) {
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

    @Override // com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback
    public void onSuccess(PassFaceRecogResult result) {
        Interceptable interceptable = $ic;
        // The local body runs only when no interceptable is installed or invokeL returns null for
        // this call.
        if (interceptable == null || interceptable.invokeL(1048579, this, result) == null) {
            this.val$command.setEndTime();
            try {
                JSONObject json = new JSONObject();
                json.put("errno", 0);
                // The result must be non-null, since only JSONException is caught around these
                // reads.
                json.put("originalimage", result.originalImage);
                json.put("credentialKey", result.callbackkey);
                this.this$1.this$0.jsCallBacks.promptResult.confirm(json.toString());
            } catch (JSONException e) {
                Log.e(SapiJsInterpreters.TAG, e.getMessage());
                // Cancelling instead of confirming still answers the prompt after a JSON error.
                this.this$1.this$0.jsCallBacks.promptResult.cancel();
            }
        }
    }

    @Override // com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback
    public void onFailure(PassFaceRecogResult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, result) == null) {
            this.val$command.setEndTime();
            try {
                JSONObject json = new JSONObject();
                // On this path errno also stays 0, so the page tells failure apart by the
                // businessno field, which carries the result code.
                json.put("errno", 0);
                json.put("businessno", result.getResultCode());
                this.this$1.this$0.jsCallBacks.promptResult.confirm(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                this.this$1.this$0.jsCallBacks.promptResult.cancel();
            }
        }
    }
}
