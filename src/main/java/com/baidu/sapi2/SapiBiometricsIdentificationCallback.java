/*
 * Passes the token from biometric identification to the web page's pending prompt and stamps the
 * command's end time.
 */
package com.baidu.sapi2;

public class SapiBiometricsIdentificationCallback extends SapiWebView.BiometricsIdentifyResult {
    public final SapiJsInterpreters.SapiBiometricsIdentification identification;
    public final SapiWebView.Command command;
    
    public SapiBiometricsIdentificationCallback(final SapiJsInterpreters.SapiBiometricsIdentification identification, final SapiWebView.Command command) {
        super();
        this.identification = identification;
        this.command = command;
    }
    
    @Override
    public void setIdentifyToken(final String token) {
        // With no pending prompt, the token is discarded and the command timing is not ended.
        if (this.identification.interpreters.jsCallBacks.promptResult != null) {
            this.command.setEndTime();
            this.identification.interpreters.jsCallBacks.promptResult.confirm(token);
        }
    }
}
