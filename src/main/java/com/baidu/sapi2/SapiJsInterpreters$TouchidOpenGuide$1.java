/*
 * Answers the touch-ID open-guide command with the fingerprint status as
 * {"errno":0,"status":status} and, on status 0, stores the user's portrait and its sign. setResult
 * stamps the command's end time, confirms the JSON through the owner's jsCallBacks.promptResult,
 * then reads the command's first action parameter. The portrait URL and sign go into two two-slot
 * arrays, one on jsCallBacks and one on sapiWebView, which receive the same values. A non-null
 * static $ic lets an interceptor replace either body.
 */
package com.baidu.sapi2;

import android.text.TextUtils;

import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SapiJsInterpreters$TouchidOpenGuide$1 extends SapiJsCallBacks.FingerprintResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.TouchidOpenGuide touchidOpenGuide;
    public SapiWebView.Command val$command;

    public SapiJsInterpreters$TouchidOpenGuide$1(SapiJsInterpreters.TouchidOpenGuide touchidOpenGuide, SapiWebView.Command command) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = touchidOpenGuide;
            objArr[1] = command;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // the interceptor may take over the constructor body
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Reached only when no interceptor took over the constructor body.
        this.touchidOpenGuide = touchidOpenGuide;
        this.val$command = command;
    }

    @Override // com.baidu.sapi2.SapiJsCallBacks.FingerprintResult
    public void setResult(int status) {
        Interceptable interceptable = $ic;
        // Any non-null interceptor result skips the whole reply and the portrait update.
        if (interceptable == null || interceptable.invokeI(1048576, this, status) == null) {
            JSONObject result = new JSONObject();
            try {
                result.put("errno", 0);
                result.put("status", status);
                this.val$command.setEndTime();
                this.touchidOpenGuide.this$0.jsCallBacks.promptResult.confirm(result.toString());
                // Only status 0 updates the portrait; the reply has already been sent, so a later
                // parse error does not undo it.
                if (status == 0) {
                    try {
                        // The first action parameter must hold a JSON object string; bad JSON
                        // throws into the inner catch and leaves both arrays unchanged.
                        JSONObject params = new JSONObject(this.val$command.getActionParams().get(0));
                        String portrait = params.optString("portrait");
                        String portraitSign = params.optString("portraitSign");
                        // optString gives an empty string for a missing key, so an absent or empty
                        // portrait falls back to the environment's HTTPS config URL followed by
                        // /static/appsapi/img/default_portrait.png.
                        if (TextUtils.isEmpty(portrait)) {
                            this.touchidOpenGuide.this$0.jsCallBacks.touchidPortraitAndSign[0] = this.touchidOpenGuide.this$0.configuration.environment.getConfigHttpsUrl() + "/static/appsapi/img/default_portrait.png";
                            this.touchidOpenGuide.this$0.sapiWebView.touchidPortraitAndSign[0] = this.touchidOpenGuide.this$0.configuration.environment.getConfigHttpsUrl() + "/static/appsapi/img/default_portrait.png";
                        } else {
                            this.touchidOpenGuide.this$0.jsCallBacks.touchidPortraitAndSign[0] = portrait;
                            this.touchidOpenGuide.this$0.sapiWebView.touchidPortraitAndSign[0] = portrait;
                        }
                        // Slot 1 takes the sign as read, even when it is empty.
                        this.touchidOpenGuide.this$0.jsCallBacks.touchidPortraitAndSign[1] = portraitSign;
                        this.touchidOpenGuide.this$0.sapiWebView.touchidPortraitAndSign[1] = portraitSign;
                    } catch (Exception e) {
                        Log.e(e);
                    }
                }
            } catch (Exception e) {
                Log.e(e);
            }
        }
    }
}
