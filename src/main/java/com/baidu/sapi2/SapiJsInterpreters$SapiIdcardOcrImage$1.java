/*
 * Returns the result of an ID card OCR image capture to the web page as JSON. On success it sends
 * errno and errmsg from the result's code and message, together with its type and image. On
 * failure it sends only errno and errmsg and also sets the command's errno to "-1". Both paths
 * stamp the command's end time first. If building the JSON throws, they cancel the pending prompt
 * instead of confirming it.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.IdcardOcrImageCallback;
import com.baidu.sapi2.result.IdcardOcrImageRusult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class SapiJsInterpreters$SapiIdcardOcrImage$1 extends IdcardOcrImageCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiIdcardOcrImage this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SapiIdcardOcrImage$1(SapiJsInterpreters.SapiIdcardOcrImage outer, SapiWebView.Command command) {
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

    @Override // com.baidu.sapi2.callback.IdcardOcrImageCallback
    public void onSuccess(IdcardOcrImageRusult idcardOcrImageRusult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, idcardOcrImageRusult) == null) {
            this.val$command.setEndTime();
            try {
                JSONObject json = new JSONObject();
                // errno comes from the result code rather than a fixed 0, so the page reads the
                // outcome from that code, not from which callback fired.
                json.put("errno", idcardOcrImageRusult.getResultCode());
                json.put("errmsg", idcardOcrImageRusult.getResultMsg());
                json.put("type", idcardOcrImageRusult.type);
                json.put("image", idcardOcrImageRusult.image);
                this.this$1.this$0.jsCallBacks.promptResult.confirm(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON error still answers the prompt, by cancelling it, so the page is not left
                // waiting.
                this.this$1.this$0.jsCallBacks.promptResult.cancel();
            }
        }
    }

    @Override // com.baidu.sapi2.callback.IdcardOcrImageCallback
    public void onFailure(IdcardOcrImageRusult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            this.val$command.setEndTime();
            try {
                JSONObject json = new JSONObject();
                json.put("errno", result.getResultCode());
                json.put("errmsg", result.getResultMsg());
                // The command's errno is set to "-1" whatever the result code is, so every failure
                // is recorded on the command the same way. It is set before confirm, so the value
                // is in place when the prompt is answered.
                this.val$command.errno = "-1";
                this.this$1.this$0.jsCallBacks.promptResult.confirm(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                this.this$1.this$0.jsCallBacks.promptResult.cancel();
            }
        }
    }
}
