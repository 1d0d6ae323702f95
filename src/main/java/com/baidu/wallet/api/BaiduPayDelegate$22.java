/*
 * Receives an OTP token and builds a JSON report of the device's fingerprint status, which it
 * passes to the CloseViewTask with code 0. The two ints captured in the constructor are copied
 * into the report unchanged. A third flag is derived from whether the token is empty, and face ID
 * support is always written as 0. The device identifiers and the user agent are read from the
 * stored Context when the callback runs.
 */
package com.baidu.wallet.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.fingerprint.CloseViewTask;
import com.baidu.wallet.paysdk.fingerprint.FingerprintGetOtpTokenCallback;
import com.quadalor.apollon.utils.BussinessUtils;
import com.quadalor.apollon.utils.PhoneUtils;
import com.quadalor.wallet.core.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPayDelegate$22 implements FingerprintGetOtpTokenCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public BaiduPayDelegate delegate;
    public int deviceSupportFingerprint;
    public CloseViewTask fingerprintPayResult;
    public int hasEnrollFingerprint;

    /**
     * Captures the two status ints that are copied into the report, plus the Context the
     * identifiers are read from.
     */
    public BaiduPayDelegate$22(BaiduPayDelegate delegate, int deviceSupportFingerprint, int hasEnrollFingerprint, Context context, CloseViewTask closeViewTask) {
        // Let a patched implementation take over if one is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            initContext.initArgs = args;
            args[0] = delegate;
            args[1] = deviceSupportFingerprint;
            args[2] = hasEnrollFingerprint;
            args[3] = context;
            args[4] = closeViewTask;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.delegate = delegate;
        this.deviceSupportFingerprint = deviceSupportFingerprint;
        this.hasEnrollFingerprint = hasEnrollFingerprint;
        this.context = context;
        this.fingerprintPayResult = closeViewTask;
    }

    @Override
    public void getOtpToken(String otpToken) {
        Interceptable interceptable = $ic;
        // A non-null return from invokeL means the hook handled the token, and no report is built.
        if (interceptable == null || interceptable.invokeL(1048576, this, otpToken) == null) {
            // A null or empty token gives 0, and any other string gives 1. For example, "abc" sets
            // ifBiometricPayInfoExist to 1.
            int fpPrepareSucc = !TextUtils.isEmpty(otpToken) ? 1 : 0;
            JSONObject json = new JSONObject();
            try {
                json.put("ifDeviceSupport", this.deviceSupportFingerprint);
                json.put("ifBiometricsAvailable", this.hasEnrollFingerprint);
                json.put("ifBiometricPayInfoExist", fpPrepareSucc);
                json.put("ifDeviceSupportFaceID", 0);
                json.put("cuid_1", PhoneUtils.getCUID(this.context));
                json.put("cuid_2", PhoneUtils.getCUID2(this.context));
                json.put("ua_from_na", BussinessUtils.getUA(this.context));
            } catch (JSONException e) {
                LogUtil.e(BaiduPayDelegate.getTag(), e.getMessage(), e);
            }
            // Code 0 is sent on every path, even when the token was empty. The flags inside the
            // JSON carry the actual status.
            this.fingerprintPayResult.onResult(0, json.toString());
        }
    }
}
