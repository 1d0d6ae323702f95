/*
 * Gathers the SDK's public operations: a lazily created singleton holds an app Context, and mostly
 * static methods forward to helper classes for configuration, environment selection, permissions,
 * network state, signature digests and device info. Every method and the constructor first offer
 * the call to the Interceptable in $ic, which the class initializer may install. When that returns
 * a non-null result, its value is used and the normal body is skipped. getInfo and submitRequest
 * need context to be set beforehand and give up when it is null. Failures that must reach the
 * caller go through reportError, which wraps a message in a JSON string for the ResultCallback.
 */
package com.baidu.sso.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.Security;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SsoManager {
    public static Interceptable $ic;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile SsoManager instance;
    public transient FieldHolder $fh;
    /**
     * getInfo and submitRequest both check this for null and refuse to work without it.
     */
    public Context context;

    static {
        // The class initializer asks the global clinit interceptor, if one is registered, for an
        // interceptor for this class. A non-null one becomes $ic, and when flag bit 1 is set,
        // invokePostClinit is called back with the same id and descriptor.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult invokeClinit = clinitInterceptable.invokeClinit(-894284400, "Lcom/baidu/sso/o/y;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(-894284400, "Lcom/baidu/sso/o/y;");
                }
            }
        }
    }

    public SsoManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            // When the interceptor sets flag bit 1 during invokeUnInit, it runs the constructor
            // body itself with this as thisArg, and the normal body is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        Executors.newSingleThreadExecutor();
    }

    /**
     * Double-checked locking: the unlocked read avoids the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from each creating one. An interceptor
     * result replaces the shared instance entirely.
     */
    public static SsoManager getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (SsoManager) invokeV.objValue;
        }
        if (instance == null) {
            synchronized (SsoManager.class) {
                if (instance == null) {
                    instance = new SsoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a case-insensitive key to a diagnostic string; e.g. "SHA1" becomes "sha1" and yields
     * the app signature digest for that algorithm. It never throws: a null key fails in
     * toLowerCase and an unknown key throws Exception("no info"), and both are caught and returned
     * as "no info:" plus the exception text, e.g. "no info:java.lang.Exception: no info".
     */
    public final String getInfo(String key) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, key)) != null) {
            return (String) invokeL.objValue;
        }
        // Checked before the key is read, so with no context every key, even null, gets this fixed
        // message.
        if (this.context == null) {
            return "sdk 未初始化, context 为空";
        }
        try {
            String lowerCase = key.toLowerCase();
            switch (lowerCase) {
                case "debuginfoall":
                    // The three debuginfo keys differ only in the level passed: debuginfo 0,
                    // debuginfoall 1, debuginforesult 2.
                    return NetworkInfo2.getDebugInfo(1);
                case "sdkversion":
                    return SdkFlags.getSdkVersion();
                case "debuginforesult":
                    return NetworkInfo2.getDebugInfo(2);
                case "getip1":
                    return NetworkInfo2.getIp(1);
                case "getip2":
                    return NetworkInfo2.getIp(2);
                case "appid":
                    return SdkConfig.getAppId();
                // The three digest cases pass the lowercased key itself as the algorithm name, so
                // the case label and the name given to getSignatureDigest always agree.
                case "md5":
                    Context context = this.context;
                    return NetworkInfo2.getSignatureDigest(context, context.getPackageName(), key.toLowerCase());
                case "sha1":
                    Context context2 = this.context;
                    return NetworkInfo2.getSignatureDigest(context2, context2.getPackageName(), key.toLowerCase());
                case "sha256":
                    Context context3 = this.context;
                    return NetworkInfo2.getSignatureDigest(context3, context3.getPackageName(), key.toLowerCase());
                case "sm3":
                    // sm3 and bcproviderversion both depend on SdkFlags.smCryptoEnabled and return
                    // the same fixed message when it is off.
                    if (SdkFlags.smCryptoEnabled) {
                        Context context4 = this.context;
                        return NetworkInfo2.getSignatureSm3(context4, context4.getPackageName());
                    }
                    return "sdk 未初始化支持国密";
                case "deviceinfo":
                    return DeviceInfo.getDeviceInfo();
                case "bcproviderversion":
                    if (SdkFlags.smCryptoEnabled) {
                        // The first lookup only guards against a missing provider so getVersion is
                        // never called on null; the double version becomes text through string
                        // concatenation.
                        if (Security.getProvider("BC") != null) {
                            return "" + Security.getProvider("BC").getVersion();
                        }
                        return "Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) is null";
                    }
                    return "sdk 未初始化支持国密";
                case "debuginfo":
                    return NetworkInfo2.getDebugInfo(0);
                case "packagename":
                    return this.context.getApplicationContext().getPackageName();
                case "testversion":
                    return SdkFlags.getTestVersion();
            }
            // Reached only when no case matched; the catch below turns it into the "no info:"
            // result.
            throw new Exception("no info");
        } catch (Exception e) {
            return "no info:" + e.toString();
        }
    }

    /**
     * Static pass-through to SdkUtils.query with all three arguments handed on.
     */
    public static String queryString(Context context, String key, String defaultValue) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65539, null, context, key, defaultValue)) != null) {
            return (String) invokeLLL.objValue;
        }
        return SdkUtils.query(context, key, defaultValue);
    }

    /**
     * Logs type and message, then sends the failure JSON to resultCallback. The type appears only
     * in the log line, not in the payload.
     */
    public static void reportError(int type, ResultCallback resultCallback, String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeILL(65540, null, type, resultCallback, message) != null) {
            return;
        }
        SdkLogger.error("type:" + type + "\nmsg:" + message);
        try {
            JSONObject result = new JSONObject();
            // Failure payload: {"resultCode":1,"resultMsg":message,"resultData":"","seq":""}.
            result.put("resultCode", 1);
            result.put("resultMsg", message);
            result.put("resultData", "");
            result.put("seq", "");
            // With a null callback the error is still logged, but nobody receives the result.
            if (resultCallback != null) {
                resultCallback.onResult(result.toString());
            }
        } catch (Exception e) {
            SdkLogger.logFailure();
        }
    }

    public static void setLogEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65541, null, enabled) != null) {
            return;
        }
        SdkLogger.setEnabled(enabled);
    }

    /**
     * Returns true once the request state is recorded; resultCallback and errorType are used here
     * only on the failure path. The interceptor receives the arguments packed into an Object array
     * with both ints boxed.
     */
    public final boolean submitRequest(String requestParam, int requestType, int errorType, ResultCallback resultCallback) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{requestParam, Integer.valueOf(requestType), Integer.valueOf(errorType), resultCallback})) != null) {
            return invokeCommon.booleanValue;
        }
        // A request needs a context plus a non-empty app id and app key. Otherwise errorType is
        // reported and false is returned.
        if (this.context != null && !TextUtils.isEmpty(SdkConfig.getAppId()) && !TextUtils.isEmpty(SdkConfig.getAppKey())) {
            // Request state is set up in this order: begin, parameter, start record, then the
            // request type.
            NetworkInfo2.beginRequest();
            NetworkInfo2.setRequestParam(requestParam);
            NetworkInfo2.recordRequestStart();
            SdkConfig.setRequestType(requestType);
            return true;
        }
        // E.g. a call made before an app key is configured returns false, and the callback gets
        // resultCode 1 with this message.
        reportError(errorType, resultCallback, "sdk未初始化");
        return false;
    }

    /**
     * Both checks must pass; && short-circuits, so isSupported is never called when the permission
     * check fails.
     */
    public static boolean isEnvironmentReady(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65542, null, context)) != null) {
            return invokeL.booleanValue;
        }
        return PermissionChecker.hasPermission(context) && PermissionChecker.isSupported(context);
    }

    /**
     * All four arguments go straight to SdkUtils.verify and its answer is returned unchanged.
     */
    public static boolean checkSignature(Context context, String str, String str2, String str3) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(65543, null, context, str, str2, str3)) != null) {
            return invokeLLLL.booleanValue;
        }
        return SdkUtils.verify(context, str, str2, str3);
    }

    /**
     * Gives the same value as getInfo("sdkversion"), but without requiring a context.
     */
    public static String getSdkVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65544, null)) != null) {
            return (String) invokeV.objValue;
        }
        return SdkFlags.getSdkVersion();
    }

    /**
     * Delegates to PermissionChecker.prepare; isEnvironmentReady and requestPermission use the
     * same checker.
     */
    public static void prepareEnvironment(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65545, null, context) != null) {
            return;
        }
        PermissionChecker.prepare(context);
    }

    /**
     * Accepts only the second, third, default or fourth environment, compared case-insensitively.
     * Anything else, e.g. "foo", resets SdkFlags.environment to the default and returns false. A
     * null argument throws NullPointerException from equalsIgnoreCase, since nothing here catches
     * it.
     */
    public static boolean setEnvironment(String environment) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, null, environment)) != null) {
            return invokeL.booleanValue;
        }
        // Unknown values fall back to the default environment
        if (!environment.equalsIgnoreCase(SdkConfig.secondEnvironment) && !environment.equalsIgnoreCase(SdkConfig.thirdEnvironment)) {
            String defaultEnvironment = SdkConfig.defaultEnvironment;
            if (!environment.equalsIgnoreCase(defaultEnvironment) && !environment.equalsIgnoreCase(SdkConfig.fourthEnvironment)) {
                SdkFlags.environment = defaultEnvironment;
                return false;
            }
        }
        // Reached when any of the four names matched; the value is stored as passed, so it keeps
        // the caller's casing rather than the configured spelling.
        SdkFlags.environment = environment;
        return true;
    }

    /**
     * Besides returning the device info string, it logs it and stores Build.BRAND in SdkConfig, so
     * calling it changes configuration state.
     */
    public static String collectDeviceInfo() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65547, null)) != null) {
            return (String) invokeV.objValue;
        }
        String deviceInfo = DeviceInfo.getDeviceInfo();
        SdkLogger.info(deviceInfo);
        SdkConfig.setBrand(Build.BRAND);
        return deviceInfo;
    }

    public static void requestPermission(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65548, null, context) != null) {
            return;
        }
        PermissionChecker.request(context);
    }

    public static String getNetworkState() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65549, null)) != null) {
            return (String) invokeV.objValue;
        }
        return NetworkHelper.getState();
    }

    public static boolean isNetworkAvailable(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65550, null, context)) != null) {
            return invokeL.booleanValue;
        }
        int l = NetworkInfo2.getNetworkType(context);
        // Only network types 0 and 1 count as available; every other value from getNetworkType
        // gives false.
        return l == 0 || l == 1;
    }

    public static void resetNetwork() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65551, null) != null) {
            return;
        }
        NetworkHelper.reset();
    }

    public static void clearData(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65552, null, context) != null) {
            return;
        }
        SdkUtils.clear(context);
    }

    public static boolean isInitialized() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65553, null)) != null) {
            return invokeV.booleanValue;
        }
        return SdkFlags.isInitialized();
    }

    /**
     * Returns SdkFlags.environment after repairing it, so callers never get a blank value back.
     */
    public static String getChannel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65554, null)) != null) {
            return (String) invokeV.objValue;
        }
        String environment = SdkFlags.environment;
        // The null test comes first so length and trim are never called on null. Empty,
        // all-whitespace or the literal text "null" are also replaced, and the replacement is
        // stored; e.g. "  " becomes SdkConfig.defaultEnvironment for later callers too.
        if (environment == null || environment.length() == 0 || environment.trim().length() == 0 || "null".equals(environment)) {
            SdkFlags.environment = SdkConfig.defaultEnvironment;
        }
        return SdkFlags.environment;
    }

    public static String getSdkName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65555, null)) != null) {
            return (String) invokeV.objValue;
        }
        return SdkConfig.sdkName;
    }

    public static void resetFlags() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65556, null) != null) {
            return;
        }
        // Both flags are cleared together; no method here resets just one of them.
        SdkFlags2.flagOne = false;
        SdkFlags2.flagTwo = false;
    }

    public static void stopService() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65557, null) != null) {
            return;
        }
        // Works through the NetworkMonitor singleton, so the release affects every user of that
        // shared instance.
        NetworkMonitor.getInstance().release();
    }
}
