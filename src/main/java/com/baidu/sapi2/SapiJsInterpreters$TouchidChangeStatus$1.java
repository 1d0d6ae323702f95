/*
 * Reports the result of a fingerprint status change to the web page and records the account when
 * the change succeeds. The callback writes the status into a JSON object captured at creation.
 * When status is 0, it also passes the captured account to SapiContext.addTouchidAccounts. It then
 * stamps the command's end time and confirms the pending prompt with the JSON.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SapiJsInterpreters$TouchidChangeStatus$1 extends SapiJsCallBacks.FingerprintResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiAccount val$currentAccount;
    public final JSONObject val$json;
    public final SapiWebView.Command val$command;
    public final SapiJsInterpreters.TouchidChangeStatus this$1;

    public SapiJsInterpreters$TouchidChangeStatus$1(SapiJsInterpreters.TouchidChangeStatus outer, JSONObject json, SapiAccount sapiAccount, SapiWebView.Command command) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{outer, json, sapiAccount, command};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // Titan takes over construction; the captured fields keep their defaults.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                this.this$1 = null;
                this.val$json = null;
                this.val$currentAccount = null;
                this.val$command = null;
                return;
            }
        }
        this.this$1 = outer;
        this.val$json = json;
        this.val$currentAccount = sapiAccount;
        this.val$command = command;
    }

    @Override // com.baidu.sapi2.SapiJsCallBacks.FingerprintResult
    public void setResult(int status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, status) == null) {
            try {
                this.val$json.put("status", status);
                // Only status 0 registers the account; any other value is still written and sent
                // but changes no stored state. For example, status 0 sends a status of 0 alongside
                // whatever keys the captured object already held.
                if (status == 0) {
                    SapiContext.getInstance().addTouchidAccounts(this.val$currentAccount);
                }
                this.val$command.setEndTime();
                this.this$1.this$0.jsCallBacks.promptResult.confirm(this.val$json.toString());
            } catch (Exception ex) {
                Log.e(ex);
            }
        }
    }
}
