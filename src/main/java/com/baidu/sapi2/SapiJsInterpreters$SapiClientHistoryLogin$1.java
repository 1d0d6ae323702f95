/*
 * Reports the outcome of logging in with a stored history account back to the web page. On
 * success, the web view handles the account, historyLoginCallback is notified, and then the
 * pending prompt is confirmed with null. On failure, the command is marked with errno "-1", the
 * prompt is confirmed with null, and the web view is finished. Both paths answer the prompt with
 * null, so the prompt value itself does not carry the outcome.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.inner.LoginHistoryCallback;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class SapiJsInterpreters$SapiClientHistoryLogin$1 extends LoginHistoryCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SapiJsInterpreters.SapiClientHistoryLogin this$1;
    public final SapiWebView.Command val$command;

    public SapiJsInterpreters$SapiClientHistoryLogin$1(SapiJsInterpreters.SapiClientHistoryLogin outer, SapiWebView.Command command) {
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

    @Override // com.baidu.sapi2.callback.inner.LoginHistoryCallback
    public void onLoginSuccess(SapiAccount sapiAccount) {
        Interceptable interceptable = $ic;
        // When historyLoginCallback is null, the whole success path is skipped, leaving the prompt
        // unanswered and the web view untouched.
        if ((interceptable == null || interceptable.invokeL(1048577, this, sapiAccount) == null) && this.this$1.this$0.jsCallBacks.historyLoginCallback != null) {
            Log.d(SapiJsInterpreters.TAG, "SapiClientHistoryLogin onLoginSuccess: ");
            // The web view handles the account before historyLoginCallback is told of success and
            // before the prompt is answered.
            this.this$1.this$0.sapiWebView.handleLoginHistoryLogin(sapiAccount);
            this.this$1.this$0.jsCallBacks.historyLoginCallback.onSuccess();
            this.this$1.this$0.jsCallBacks.promptResult.confirm(null);
        }
    }

    @Override // com.baidu.sapi2.callback.inner.LoginHistoryCallback
    public void onLoginFailure() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                Log.d(SapiJsInterpreters.TAG, "SapiClientHistoryLogin onLoginFailure: ");
                JSONObject json = new JSONObject();
                json.put("errno", -1);
                // setEndTime and the errno string sit inside the try, so they are skipped if put
                // throws. The prompt is confirmed and the view finished after the catch either
                // way.
                this.val$command.setEndTime();
                this.val$command.errno = "-1";
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.this$1.this$0.jsCallBacks.promptResult.confirm(null);
            // The web view is finished only after the prompt is answered, so the page's pending
            // prompt is resolved before the view closes.
            this.this$1.this$0.sapiWebView.finish();
        }
    }
}
