/*
 * Supplies the login callback for the bduss-changed JS action. Every hook is empty, so start,
 * finish, success, failure, empty-bduss and expired-bduss events are all ignored. Nothing is sent
 * back to the web page and no command timing is recorded.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.Web2NativeLoginCallback;
import com.baidu.sapi2.result.Web2NativeLoginResult;

public class SapiActionBdussChangedCallback extends Web2NativeLoginCallback
{
    public final SapiJsInterpreters.SapiActionBdussChanged changed;
    
    public SapiActionBdussChangedCallback(final SapiJsInterpreters.SapiActionBdussChanged changed) {
        super();
        this.changed = changed;
    }
    
    @Override
    public void onBdussEmpty(final Web2NativeLoginResult web2NativeLoginResult) {
    }
    
    @Override
    public void onBdussExpired(final Web2NativeLoginResult web2NativeLoginResult) {
    }
    
    @Override
    public void onFailure(final Web2NativeLoginResult web2NativeLoginResult) {
    }
    
    @Override
    public void onFinish() {
    }
    
    @Override
    public void onStart() {
    }
    
    @Override
    public void onSuccess(final Web2NativeLoginResult web2NativeLoginResult) {
    }
}
