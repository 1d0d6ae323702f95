/*
 * Receives the result of the external authentication activity that WAuthService.getAuthResult
 * starts, and turns it into the service's WAuthResult. It reads and writes that result through
 * WAuthService's static accessors, so the object delivered to the callback is the one the service
 * holds. It calls the stored OnWAuthCallBack once each time the body runs, whichever branch is
 * taken.
 */
package com.baidu.sapi2.wauth;

import android.app.Activity;
import android.content.Intent;

import com.baidu.sapi2.wauth.bean.WAuthResult;
import com.baidu.sapi2.wauth.callback.OnWAuthCallBack;
import com.baidu.sapi2.wauth.server.WAuthRequestClient;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WAuthActivityResultHandler implements WAuthRequestClient.ActivityResultCallback2 {
    public static Interceptable $ic;
    public final OnWAuthCallBack back;
    public transient FieldHolder $fh;
    public final WAuthService service;

    /**
     * Keeps the service whose result field is filled and the callback to notify; getAuthResult
     * creates a new handler for each launch.
     */
    public WAuthActivityResultHandler(WAuthService wAuthService, OnWAuthCallBack onWAuthCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{wAuthService, onWAuthCallBack};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                // left unset when a Titan patch runs the constructor body
                this.service = null;
                this.back = null;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.service = wAuthService;
        this.back = onWAuthCallBack;
    }

    @Override // com.baidu.sapi2.wauth.server.WAuthRequestClient.ActivityResultCallback2
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIL(1048576, this, requestCode, resultCode, intent) == null) {
            // Any result code other than RESULT_OK, or any request code other than 111, is reported
            // as 405001.
            if (resultCode == Activity.RESULT_OK && requestCode == 111) {
                if (intent != null) {
                    // Replaces the service's result object with the one parsed from the resultCode
                    // extra. The extras read below are written onto this new object, and any error
                    // fields on the old object no longer reach the callback.
                    WAuthService.setResult(this.service, WAuthResult.parseWAuth(intent.getStringExtra("resultCode")));
                    WAuthService.getResult(this.service).mCertPwdData = intent.getStringExtra("certPwdData");
                    WAuthService.getResult(this.service).mVerifyData = intent.getStringExtra("verifyData");
                    WAuthService.getResult(this.service).mIdCardAuthData = intent.getStringExtra("idCardAuthData");
                    WAuthService.getResult(this.service).mExtrasData = intent.getStringExtra("extrasData");
                } else {
                    // An OK result that arrives with no intent is reported as a cancellation, with
                    // code 412003.
                    WAuthService.getResult(this.service).mErrno = 412003;
                    WAuthService.getResult(this.service).mMsg = "用户已取消";
                }
            } else {
                WAuthService.getResult(this.service).mErrno = 405001;
                WAuthService.getResult(this.service).mMsg = "数据处理异常";
            }
            // Runs after every branch, so the callback always receives one of three outcomes: the
            // success data, the cancel code or the 405001 code.
            this.back.onWAuthResult(WAuthService.getResult(this.service));
        }
    }
}
