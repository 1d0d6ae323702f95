/*
 * Launches an external identity-authentication app for a result and reports the outcome through
 * OnWAuthCallBack. A Builder collects the activity, the WAuthParams and an intent flag, then
 * builds the service. getAuthResult validates the params and builds an explicit intent, then
 * checks that the target app resolves and passes AppUtils.verifyAppSignature. If so, it starts the
 * app through WAuthRequestClient with a WAuthActivityResultHandler that fills in the result later.
 * Each failure writes an error code and message onto the service's WAuthResult and calls the
 * callback at once; the missing-app and bad-signature cases also open the install guide page in a
 * browser.
 */
package com.baidu.sapi2.wauth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.wauth.bean.WAuthParams;
import com.baidu.sapi2.wauth.bean.WAuthResult;
import com.baidu.sapi2.wauth.callback.OnWAuthCallBack;
import com.baidu.sapi2.wauth.server.WAuthRequestClient;
import com.baidu.sapi2.wauth.utils.AppUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class WAuthService implements WAuthResultProvider, NoProguard {
    public static Interceptable $ic = null;
    public static final String INSTALL_GUIDE_URL = "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html";
    public static final String TAG = "WAuth";
    public transient FieldHolder $fh;
    /**
     * Used for the package manager, the caller-package check, the browser launch and as the host
     * for WAuthRequestClient; openBrowserDownload is the only method here that checks it for null.
     */
    public Activity activity;
    public int intentFlag;
    public WAuthParams params;
    /**
     * One WAuthResult per service. Error paths set mErrno and mMsg on it before handing it to the
     * callback, and WAuthActivityResultHandler may swap in a newly parsed object.
     */
    public WAuthResult result;

    /**
     * Builder.build calls this with a null handler, and it delegates to the two-argument
     * constructor.
     */
    public WAuthService(Activity activity, WAuthParams wAuthParams, WAuthActivityResultHandler wAuthActivityResultHandler) {
        this(activity, wAuthParams);
    }

    /**
     * Static accessors that let WAuthActivityResultHandler and Builder reach the instance fields;
     * each setter returns the value it stored.
     */
    public static WAuthResult setResult(WAuthService wAuthService, WAuthResult wAuthResult) {
        wAuthService.result = wAuthResult;
        return wAuthResult;
    }

    public static int setIntentFlag(WAuthService wAuthService, int intentFlag) {
        wAuthService.intentFlag = intentFlag;
        return intentFlag;
    }

    public static WAuthResult getResult(WAuthService wAuthService) {
        return wAuthService.result;
    }

    private WAuthService(Activity activity, WAuthParams wAuthParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{activity, wAuthParams};
            interceptable.invokeUnInit(65536, newInitContext);
            // a Titan patch may take over the constructor body
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // intentFlag starts at -1 until Builder.build sets it. result starts as a fresh
        // WAuthResult, so error paths have an object to write to before any launch.
        this.intentFlag = -1;
        this.activity = activity;
        this.params = wAuthParams;
        this.result = new WAuthResult();
    }

    /**
     * Accepts the params only when they are present and their mExtras is empty or parses as a JSON
     * object. Null or "" extras pass, and {"k":1} passes, while "abc" or "[1]" makes JSONObject
     * throw, so the method returns false.
     */
    private boolean checkParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65541, this)) != null) {
            return invokeV.booleanValue;
        }
        if (this.params == null) {
            return false;
        }
        String extras = this.params.mExtras;
        if (!TextUtils.isEmpty(extras)) {
            try {
                new JSONObject(extras);
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds an explicit intent for the external app's authorization activity, copying each param
     * field as an extra; mType is sent in its string form, so an int 2 becomes "2". This assumes
     * params is non-null, which checkParams ensures before getAuthResult calls it.
     */
    @NonNull
    private Intent buildIntent() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, this)) != null) {
            return (Intent) invokeV.objValue;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("cn.cyberIdentity.certification", "cn.wh.project.view.v.authorization.WAuthActivity"));
        intent.putExtra("extras", this.params.mExtras);
        intent.putExtra("orgID", this.params.mOrgID);
        intent.putExtra("appID", this.params.mAppID);
        intent.putExtra("bizSeq", this.params.mBizSeq);
        intent.putExtra("type", this.params.mType + "");
        intent.putExtra("packageName", getCallerPackage());
        // setFlags replaces any flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

    /**
     * Returns the app's own package name only when PackageManager names the UID from
     * Binder.getCallingUid() with exactly that string. Any other name, or null for an unknown UID,
     * yields an empty string, which buildIntent then sends as packageName.
     */
    private String getCallerPackage() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65543, this)) != null) {
            return (String) invokeV.objValue;
        }
        String packageName = this.activity.getApplicationContext().getPackageName();
        int callingUid = Binder.getCallingUid();
        PackageManager packageManager = this.activity.getPackageManager();
        String nameForUid = packageManager.getNameForUid(callingUid);
        if (nameForUid == null || !nameForUid.equals(packageName)) {
            return "";
        }
        return packageName;
    }

    @Override // com.baidu.sapi2.wauth.WAuthResultProvider
    public void getAuthResult(OnWAuthCallBack onWAuthCallBack) {
        Intent buildIntent;
        Interceptable interceptable = $ic;
        // A null callback makes the whole call a no-op, since there would be nothing to report the
        // result to.
        if ((interceptable == null || interceptable.invokeL(1048576, this, onWAuthCallBack) == null) && onWAuthCallBack != null) {
            if (!checkParams()) {
                WAuthResult wAuthResult = this.result;
                wAuthResult.mErrno = 401001;
                wAuthResult.mMsg = "参数格式异常";
                onWAuthCallBack.onWAuthResult(wAuthResult);
                return;
            }
            buildIntent = buildIntent();
            PackageManager packageManager = this.activity.getPackageManager();
            // A null result means nothing can handle the explicit component, and error 412002 is
            // reported.
            if (packageManager.resolveActivity(buildIntent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                WAuthResult wAuthResult = this.result;
                wAuthResult.mErrno = 412002;
                wAuthResult.mMsg = "App 尚未安装";
                ToastUtil.show("未安装国家网络身份认证APP或版本过低");
                openBrowserDownload();
                onWAuthCallBack.onWAuthResult(this.result);
                return;
            } else if (!AppUtils.verifyAppSignature(this.activity, "cn.cyberIdentity.certification")) {
                WAuthResult wAuthResult = this.result;
                wAuthResult.mErrno = 412009;
                wAuthResult.mMsg = "签名校验异常";
                ToastUtil.show("未安装国家网络身份认证APP或版本过低");
                openBrowserDownload();
                onWAuthCallBack.onWAuthResult(this.result);
                return;
            }
            // Any exception from creating the client or starting the activity is logged and
            // reported as -202. On success the callback runs later, from
            // WAuthActivityResultHandler, not here.
            try {
                new WAuthRequestClient(this.activity).startForResult(buildIntent, new WAuthActivityResultHandler(this, onWAuthCallBack));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                WAuthResult wAuthResult = this.result;
                wAuthResult.mErrno = -202;
                wAuthResult.mMsg = "服务异常，请稍后再试";
                onWAuthCallBack.onWAuthResult(wAuthResult);
            }
        }
    }

    /**
     * Opens the install guide page in whatever app handles VIEW for that URL. It returns silently
     * when there is no activity, and shows a toast when no app can handle the intent.
     */
    public void openBrowserDownload() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (this.activity == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(INSTALL_GUIDE_URL));
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivity(intent);
        } else {
            ToastUtil.show("没有找到可以处理该请求的应用程序");
        }
    }

    /**
     * Collects the activity, the params and an optional intent flag. build can be called more than
     * once, and each call returns a new service with its own result.
     */
    public static class Builder implements NoProguard {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Activity activity;
        public int intentFlag;
        public WAuthParams params;

        public Builder(Activity activity, WAuthParams wAuthParams) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{activity, wAuthParams};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.intentFlag = -1;
            this.activity = activity;
            this.params = wAuthParams;
        }

        public Builder setIntentFlag(int intentFlag) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, intentFlag)) != null) {
                return (Builder) invokeI.objValue;
            }
            // Returns this so calls can chain, for example new Builder(a,
            // p).setIntentFlag(f).build().
            this.intentFlag = intentFlag;
            return this;
        }

        public WAuthService build() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
                return (WAuthService) invokeV.objValue;
            }
            // The flag is applied after construction because the service constructor always starts
            // it at -1.
            WAuthService wAuthService = new WAuthService(this.activity, this.params, null);
            WAuthService.setIntentFlag(wAuthService, this.intentFlag);
            return wAuthService;
        }
    }
}
