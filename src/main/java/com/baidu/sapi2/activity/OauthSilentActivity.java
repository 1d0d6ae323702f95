/*
 * Runs silent authorization for a calling app from a window shrunk to 1x1 pixel, and returns a
 * JSON string under EXTRA_OAUTH_RESULT_JSON through setResult. onCreate inflates the layout, makes
 * sure the SDK configuration exists, then calls init to read and check the intent extras. If the
 * user is logged in and a ptoken cookie exists, authorizeSilently runs at once. Otherwise
 * showLoginPage opens the login flow and calls authorizeSilently after a successful login. The
 * showLogin and finishLogin flags record which path ran and are copied into each result JSON.
 */
package com.baidu.sapi2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.SilentAuthCallback;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.result.SilentAuthResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.SapiUtils;
import com.baidu.validation.utils.DeviceUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 静默登录Activity
 */
public class OauthSilentActivity extends BaseActivity {

    public static final String TAG = "OauthSilentActivity";

    // intent extras
    public static final String EXTRA_CALLING_APP_ID = "extra_calling_app_id";
    public static final String EXTRA_REDIRECT_URL = "extra_redirect_url";
    public static final String EXTRA_SCOPE = "extra_scope";
    public static final String EXTRA_OAUTH_TYPE = "extra_oauth_type";
    public static final String EXTRA_OAUTH_STATE = "extra_oauth_state";
    public static final String EXTRA_QR_CODE_URL = "extra_qr_code_url";
    public static final String EXTRA_OAUTH_SDK_VERSION = "extra_oauth_sdk_version";
    public static final String EXTRA_PASS_SDK_VERSION = "extra_pass_sdk_version";
    public static final String EXTRA_OAUTH_RESULT_JSON = "extra_oauth_result_json";

    public static final String OAUTH_VERSION = "2.0.0";

    /**
     * Filled from the start intent in init. callingAppId, redirectUrl and scope must be non-empty,
     * or init finishes with ERROR_INVALID_PARAMS.
     */
    public String callingAppId;
    /**
     * Comes from getCallingPackage, which Android sets only for a launch through
     * startActivityForResult; a plain startActivity leaves it null, and init then fails the
     * request.
     */
    public String callingPackage;
    public String redirectUrl;
    public String scope;
    public int oauthType = 0;
    public String oauthState;

    /**
     * Set by init so that onCreate returns right after it; calling finish() alone does not stop
     * the rest of onCreate from running.
     */
    public boolean finishedWithError;
    /**
     * showLogin becomes true once the login page was needed, and finishLogin once a logged-in
     * session is available. Both are sent as "1" or "0".
     */
    public boolean showLogin;
    public boolean finishLogin;

    public String pendingValue;

    public Dialog dialog;

    public String oauthSdkVersion;

    /**
     * Negative codes placed in the "code" field of the result JSON on failure paths.
     */
    public static final int ERROR_SDK_NOT_INIT = -201;
    public static final int ERROR_INVALID_PARAMS = -202;
    public static final int ERROR_JSON = -204;
    public static final int ERROR_USER_CANCEL = -205;

    public static final int ERROR_VERSION_TOO_HIGH = -208;
    public String passSdkVersion;

    /**
     * The JSON holds the code, an optional msg, both flags, the app version name and the SDK
     * version. If a put throws JSONException, the error is logged and the fields added so far are
     * still sent. Example: ERROR_INVALID_PARAMS before any login gives code -202 with showLogin
     * "0" and finishLogin "0".
     */
    private Intent buildResultIntent(int code, String msg) {
        Intent intent = new Intent();
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("code", code);
            // A null or empty msg leaves the key out, so buildErrorIntent never adds msg.
            if (!TextUtils.isEmpty(msg)) {
                resultObj.put("msg", msg);
            }
            resultObj.put("showLogin", showLogin ? "1" : "0");
            resultObj.put("finishLogin", finishLogin ? "1" : "0");
            resultObj.put("app_version", SapiUtils.getVersionName(getApplicationContext()));
            resultObj.put("pass_sdk_version", DeviceUtils.getSDKVersion());
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
        intent.putExtra(EXTRA_OAUTH_RESULT_JSON, resultObj.toString());
        return intent;
    }

    private Intent buildErrorIntent(int code) {
        return buildResultIntent(code, "");
    }

    @Override
    public void finish() {
        super.finish();
        Log.d(TAG, "finish");
    }

    @Override
    public void init() {
        super.init();
        Log.d(TAG, "init");
        callingPackage = getCallingPackage();
        Intent startIntent = getIntent();
        try {
            callingAppId = startIntent.getStringExtra(EXTRA_CALLING_APP_ID);
            redirectUrl = startIntent.getStringExtra(EXTRA_REDIRECT_URL);
            scope = startIntent.getStringExtra(EXTRA_SCOPE);
            oauthType = startIntent.getIntExtra(EXTRA_OAUTH_TYPE, 0);
            oauthState = startIntent.getStringExtra(EXTRA_OAUTH_STATE);
            oauthSdkVersion = startIntent.getStringExtra(EXTRA_OAUTH_SDK_VERSION);
        } catch (Exception ex) {
            setResult(RESULT_CANCELED, buildErrorIntent(ERROR_INVALID_PARAMS));
            finish();
        }

        // A missing calling package or any empty required extra cancels the request.
        if (TextUtils.isEmpty(callingPackage) || TextUtils.isEmpty(callingAppId) ||
                TextUtils.isEmpty(redirectUrl) || TextUtils.isEmpty(scope)) {
            setResult(RESULT_CANCELED, buildErrorIntent(ERROR_INVALID_PARAMS));
            finish();
            finishedWithError = true;
        }
        passSdkVersion = startIntent.getStringExtra(EXTRA_PASS_SDK_VERSION);
        if (!TextUtils.isEmpty(passSdkVersion)) {
            if (SapiUtils.versionCompareTo(passSdkVersion, "9.15.1.20") > 0) {
                setResult(RESULT_CANCELED, buildErrorIntent(ERROR_VERSION_TOO_HIGH));
                finish();
                finishedWithError = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, getClass().getSimpleName() + " base_onCreate");
        try {
            setContentView(R.layout.layout_sapi_sdk_webview_with_title_bar);
        } catch (Throwable e) {
            setResult(RESULT_CANCELED, buildErrorIntent(ERROR_SDK_NOT_INIT));
            finish();
            return;
        }
        // 隐藏这个activity
        Window window = getWindow();
        // Pins the window to the top-left corner at 1x1 pixel so it cannot be seen.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = 1;
        wl.height = 1;
        wl.type = WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_TOUCH_MODAL lets touches outside this tiny window reach the windows behind it.
        // Assigning flags replaces any flags already set on the window.
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(wl);

        // checkSapiInit has already set the ERROR_SDK_NOT_INIT result, so this only needs to
        // finish.
        if (!checkSapiInit()) {
            finish();
            return;
        }
        // The configuration must be set before init and before the login check, which both depend
        // on the SDK state.
        configuration = SapiAccountManager.getInstance().getConfignation();
        init();
        if (finishedWithError) {
            return;
        }

        // 检查登录状态
        boolean loginStatus = SapiAccountManager.getInstance().isLogin() && !TextUtils.isEmpty(SapiUtils.getCookiePtoken());
        if (loginStatus) {
            finishLogin = true;
            authorizeSilently();
        } else {
            showLogin = true;
            showLoginPage();
        }
    }

    @Override
    public void onLeftBtnClick() {
        Log.d(TAG, "onLeftBtnClick");
        handleBackPressed();
    }

    @Override
    public void onBottomBackBtnClick() {
        Log.d(TAG, "onBottomBackBtnClick");
        handleBackPressed();
    }

    private void handleBackPressed() {
        // Steps back through the web view history first, and cancels with ERROR_USER_CANCEL only
        // when there is no page to go back to.
        if (sapiWebView != null && (sapiWebView.canGoBack())) {
            Log.d(TAG, "back: goBack");
            sapiWebView.goBack();
        } else {
            Log.d(TAG, "back: finish");
            setResult(RESULT_CANCELED, buildErrorIntent(ERROR_USER_CANCEL));
            finish();
        }
    }

    private boolean checkSapiInit() {
        Log.d(TAG, "checkSapiInit");
        // Gives the host app one chance to initialise the SDK through the global callback, then
        // checks again.
        if (SapiAccountManager.getInstance().getConfignation() == null) {
            SapiAccountManager.getGlobalCallback().onNeedInitPassSdk();
        }
        if (SapiAccountManager.getInstance().getConfignation() == null) {
            Log.e(TAG, "pass sdk have not been initialized");
            setResult(RESULT_CANCELED, buildErrorIntent(ERROR_SDK_NOT_INIT));
            return false;
        }
        return true;
    }

    private void authorizeSilently() {
        SapiAccountManager.getInstance().getAccountService().silentAuthorize(callingAppId, redirectUrl, scope, oauthState, new SilentAuthCallback() {
            @Override
            public void onSuccess(SilentAuthResult result) {
                Log.d(TAG, "silentAuthorize onSuccess: " + result.code);
                Intent resultIntent = new Intent();
                JSONObject resultObj = new JSONObject();
                try {
                    // On success, the JSON carries the server's code and state in place of an
                    // error code. A JSON failure turns the result into RESULT_CANCELED with
                    // ERROR_JSON.
                    resultObj.put("code", result.code);
                    resultObj.put("state", result.state);
                    resultObj.put("showLogin", showLogin ? "1" : "0");
                    resultObj.put("finishLogin", finishLogin ? "1" : "0");
                    resultObj.put("app_version", SapiUtils.getVersionName(getApplicationContext()));
                    resultObj.put("pass_sdk_version", DeviceUtils.getSDKVersion());
                    resultIntent.putExtra(EXTRA_OAUTH_RESULT_JSON, resultObj.toString());
                    setResult(RESULT_OK, resultIntent);
                } catch (JSONException e) {
                    Log.e(TAG, e);
                    setResult(RESULT_CANCELED, buildErrorIntent(ERROR_JSON));
                }
                finish();
            }

            @Override
            public void onFailure(SilentAuthResult result) {
                Log.d(TAG, "silentAuthorize onFailure");
                // These two result codes fall back to the login page instead of failing. Any other
                // failure is reported as ERROR_SDK_NOT_INIT.
                if (result.getResultCode() == 400021 ||
                        result.getResultCode() == 400022) {
                    // fall back to the login page
                    showLoginPage();
                } else {
                    setResult(RESULT_CANCELED, buildErrorIntent(ERROR_SDK_NOT_INIT));
                    finish();
                }
            }
        });
    }


    private void showLoginPage() {
        Log.d(TAG, "login");
        // Saves the global face-login setting so both login callbacks can restore it. Face login
        // and share login are turned off while this login page is shown.
        boolean supportFaceLogin = SapiAccountManager.getInstance().getConfignation().supportFaceLogin;

        WebLoginDTO dto = new WebLoginDTO();
        dto.loginType = "extra_login_with_username";

        SapiAccountManager.getInstance().getConfignation().supportFaceLogin = false;
        LoginActivity.supportShareLogin = false;

        WebLoginDTO.Config config = new WebLoginDTO.Config();
        // An empty feature list is passed to the login page config.
        config.fastLoginFeatureList = new ArrayList<String>();
        dto.config = config;

        CoreViewRouter.getInstance().startLogin(OauthSilentActivity.this, new WebAuthListener() {
            @Override
            public void onSuccess(WebAuthResult result) {
                Log.d(TAG, "login onSuccess");
                finishLogin = true;
                // Authorizes again now that a session exists, so the result reports finishLogin
                // "1" along with showLogin "1".
                authorizeSilently();
                SapiAccountManager.getGlobalCallback().onLoginStatusChange();
                LoginActivity.supportShareLogin = true;
                SapiAccountManager.getInstance().getConfignation().supportFaceLogin = supportFaceLogin;

                // 延迟隐藏软键盘
                Handler handler = new Handler();
                // Hides the soft keyboard after a 300 ms delay on the main thread's Handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SapiUtils.hideSoftInput(OauthSilentActivity.this);
                    }
                }, 300);
            }

            @Override
            public void onFailure(WebAuthResult result) {
                Log.d(TAG, "login onFailure" + result.getResultCode());
                // Result code -301 is reported to the caller as ERROR_USER_CANCEL; every other
                // failure is reported as ERROR_SDK_NOT_INIT.
                if (result.getResultCode() == -301) {
                    setResult(RESULT_CANCELED, buildErrorIntent(ERROR_USER_CANCEL));
                    finish();
                } else {
                    setResult(RESULT_CANCELED, buildErrorIntent(ERROR_SDK_NOT_INIT));
                    finish();
                }
                // Restores the global login settings after the failure result has been set, just
                // as onSuccess does.
                LoginActivity.supportShareLogin = true;
                SapiAccountManager.getInstance().getConfignation().supportFaceLogin = supportFaceLogin;
            }
        }, dto);
    }
}
