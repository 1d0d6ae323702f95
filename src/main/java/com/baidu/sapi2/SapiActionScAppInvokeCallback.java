/*
 * Returns the result of the ScApp invocation to the web page. It stamps the command's end time and
 * confirms the pending prompt with the result string as given.
 */
package com.baidu.sapi2;

public class SapiActionScAppInvokeCallback extends SapiWebView.InvokeScAppCallback.InvokeScAppResult {
    public final SapiJsInterpreters.SapiActionScAppInvoke invoke;
    public final SapiWebView.Command command;
    
    public SapiActionScAppInvokeCallback(final SapiJsInterpreters.SapiActionScAppInvoke invoke, final SapiWebView.Command command) {
        super();
        this.invoke = invoke;
        this.command = command;
    }
    
    @Override
    public void setInvokeResult(final String result) {
        this.command.setEndTime();
        this.invoke.interpreters.jsCallBacks.promptResult.confirm(result);
    }
}
