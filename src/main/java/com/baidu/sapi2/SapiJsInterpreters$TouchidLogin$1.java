/*
 * Sends a fingerprint result back to a web page as JSON for the touch-ID login command. The
 * constructor records the owning TouchidLogin and the Command it answers. setResult later builds
 * the reply, stamps the command's end time and confirms it through the owner's
 * jsCallBacks.promptResult. A non-null static $ic lets an interceptor run in place of either body.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SapiJsInterpreters$TouchidLogin$1 extends SapiJsCallBacks.FingerprintResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.TouchidLogin touchidLogin;
    public SapiWebView.Command val$command;

    /**
     * When $ic is set and the interceptor's flag has bit 1, the interceptor runs the constructor
     * body itself and the two fields here are left unassigned.
     */
    public SapiJsInterpreters$TouchidLogin$1(SapiJsInterpreters.TouchidLogin touchidLogin, SapiWebView.Command command) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = touchidLogin;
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
        this.touchidLogin = touchidLogin;
        this.val$command = command;
    }

    @Override // com.baidu.sapi2.SapiJsCallBacks.FingerprintResult
    public void setResult(int status) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the call, so nothing is sent
        // from here.
        if (interceptable == null || interceptable.invokeI(1048576, this, status) == null) {
            JSONObject result = new JSONObject();
            try {
                // The JSON sent is {"errno":0,"status":status}. errno is always 0 here; only status
                // carries the fingerprint outcome.
                result.put("errno", 0);
                result.put("status", status);
                // The end time is stamped before confirm, so it is recorded even when confirm then
                // throws.
                this.val$command.setEndTime();
                this.touchidLogin.this$0.jsCallBacks.promptResult.confirm(result.toString());
            } catch (Exception e) {
                // A failure is only logged; the page then gets no reply from this call.
                Log.e(e);
            }
        }
    }
}
