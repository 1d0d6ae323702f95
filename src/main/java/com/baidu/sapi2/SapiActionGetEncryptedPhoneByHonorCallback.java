/*
 * Forwards the string from the Honor encrypted-phone lookup straight to the web page's pending
 * prompt, unchanged, without stamping any command end time.
 */
package com.baidu.sapi2;

public class SapiActionGetEncryptedPhoneByHonorCallback extends SapiJsCallBacks.HonorCallbackResult
{
    public final SapiJsInterpreters.SapiActionGetEncryptedPhoneByHonor honor;
    
    public SapiActionGetEncryptedPhoneByHonorCallback(final SapiJsInterpreters.SapiActionGetEncryptedPhoneByHonor honor) {
        super();
        this.honor = honor;
    }
    
    @Override
    public void onResult(final String result) {
        this.honor.interpreters.jsCallBacks.promptResult.confirm(result);
    }
}
