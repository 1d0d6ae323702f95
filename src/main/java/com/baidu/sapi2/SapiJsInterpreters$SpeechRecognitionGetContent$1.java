/*
 * Sends speech recognition output to the web page as JSON, with errno set to the given error code
 * and text set to the recognized content. The single callback does nothing unless the enclosing
 * interpreter still holds a pending prompt result.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class SapiJsInterpreters$SpeechRecognitionGetContent$1 extends SapiJsCallBacks.SpeechRecognitionResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SpeechRecognitionGetContent this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SpeechRecognitionGetContent$1(SapiJsInterpreters.SpeechRecognitionGetContent outer, SapiWebView.Command command) {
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

    @Override // com.baidu.sapi2.SapiJsCallBacks.SpeechRecognitionResult
    public void setSpeechData(int errcode, String contentData) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeIL(1048576, this, errcode, contentData) == null) && this.this$1.this$0.jsCallBacks.promptResult != null) {
            try {
                JSONObject json = new JSONObject();
                // The error code passes through unchanged, and text is included even when the code
                // reports an error.
                json.put("errno", errcode);
                json.put("text", contentData);
                // Here the end time is stamped only after the JSON is built, so a JSON error
                // leaves the command without an end time.
                this.val$command.setEndTime();
                this.this$1.this$0.jsCallBacks.promptResult.confirm(json.toString());
            } catch (JSONException e) {
                // A JSON error is only logged; on that path the prompt is neither confirmed nor
                // cancelled.
                Log.e(e);
            }
        }
    }
}
