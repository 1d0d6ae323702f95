/*
 * Static helpers that turn SDK state into upload payloads: an ActionRecord as JSON, a device
 * description as JSON, a compressed and encrypted string, and a signature string. Key material,
 * context and app identity all come from the AppActivationManager singleton, which must be set up
 * before these are called. Device identifiers are read only when the stored privacy status is 1;
 * otherwise they go out as empty strings. Each method first lets the Titan interceptor return its
 * own result.
 */
package com.baidu.mobads.action;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import com.baidu.mobads.action.util.CryptoUtils;
import com.baidu.mobads.action.util.DeviceInfo;
import com.baidu.mobads.action.util.EncodeUtils2;
import com.baidu.mobads.action.util.GzipUtils;
import com.baidu.mobads.action.util.Logger2;
import com.baidu.mobads.action.util.SessionPrefs;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xenv.ac.XEH;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    public static Interceptable $ic;
    /**
     * A static flag that makes the detailed debug dump in buildDeviceInfo print once per process;
     * it is cleared after the first dump.
     */
    public static boolean shouldLogDeviceInfo = true;
    public transient FieldHolder $fh;

    /**
     * Values that EncodeUtils2.isBlank reports as blank become "". Because org.json putOpt skips
     * null values, this keeps each device field present as an empty string.
     */
    public static String sanitizeValue(String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, value);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (EncodeUtils2.isBlank(value)) {
            return "";
        }
        return value;
    }

    public static String encryptJson(JSONObject json) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, json);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The JSON is serialized, gzip-compressed and then encrypted with the manager's secret
        // key. Compressing comes first because encrypted bytes do not compress. getBytes uses the
        // platform default charset, which is UTF-8 on Android, and cipher exceptions propagate to
        // the caller.
        return CryptoUtils.encrypt(AppActivationManager.getInstance().getSecretKey(), GzipUtils.compress(json.toString().getBytes()));
    }

    public static JSONObject actionToJson(ActionRecord actionRecord) throws JSONException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, actionRecord);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        // A null record yields null rather than an empty object.
        if (actionRecord == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.putOpt("action_time", Long.valueOf(actionRecord.getActionTime()));
        json.putOpt("action_type", actionRecord.getActionType());
        JSONObject fmt = actionRecord.getActionParam();
        // outer_action_id is lifted to the top level and removed from the record's own param
        // object. For example, {"outer_action_id":"x","k":1} gives top-level outer_action_id "x"
        // and action_param {"k":1}. A second call on the same record will no longer emit it.
        if (fmt != null && fmt.has("outer_action_id")) {
            json.putOpt("outer_action_id", fmt.optString("outer_action_id"));
            fmt.remove("outer_action_id");
        }
        // putOpt leaves action_param out entirely when the record has no parameters.
        json.putOpt("action_param", fmt);
        return json;
    }

    public static String buildSignature(String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, value);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        AppActivationManager instance = AppActivationManager.getInstance();
        String hashString = CryptoUtils.hashString(value);
        long initTime = instance.getInitTime();
        String appKey = instance.getAppKey();
        String base64Encode = EncodeUtils2.base64Encode(instance.getSecretKey().getEncoded());
        // The result is encodeString of "hash,key,check". Here hash is the hash of value, key is
        // the Base64 secret key, and check hashes hash, initTime, appKey and key joined with no
        // separators. This ties the signature to this app's key and init time.
        return CryptoUtils.encodeString(hashString + "," + base64Encode + "," + CryptoUtils.hashString(hashString + initTime + appKey + base64Encode));
    }

    public static JSONObject buildDeviceInfo(String oaid) throws JSONException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, oaid);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        String oaidBase64;
        String oaidHash;
        String zid;
        String cuid;
        String mac;
        String androidIdRaw;
        String androidIdHash;
        String hashedAndroidId = "";
        Context context = AppActivationManager.getInstance().getContext();
        String baiduId = SessionPrefs.getBaiduId(context);
        // For a blank oaid, hash_oaid receives the oaid itself, which sanitizeValue turns into "",
        // and oaid_ori is "". Otherwise they hold the hash and the Base64 of the raw value.
        if (!EncodeUtils2.isBlank(oaid)) {
            String hashString = CryptoUtils.hashString(oaid);
            oaidBase64 = EncodeUtils2.base64Encode(oaid.getBytes());
            oaidHash = hashString;
        } else {
            oaidHash = oaid;
            oaidBase64 = "";
        }
        String cachedId = DeviceInfo.getCachedId(context);
        // device identifiers are only collected once privacy consent is granted
        if (SessionPrefs.getPrivacyStatus(context) == 1) {
            // zid is fetched through XEH only when armSupported is set; otherwise it stays empty
            // even with consent.
            zid = AppActivationManager.getInstance().armSupported ? XEH.gzfi(AppActivationManager.getInstance().getContext(), null, 0, null) : "";
            String androidId = DeviceInfo.getAndroidId();
            if (!EncodeUtils2.isBlank(androidId)) {
                // Lower-casing with Locale.US keeps the result independent of the device locale,
                // for example Turkish dotted and dotless i.
                hashedAndroidId = CryptoUtils.hashString(androidId).toLowerCase(Locale.US);
            }
            String macAddress = DeviceInfo.getMacAddress();
            cuid = EncodeUtils2.getDeviceId(context);
            mac = macAddress;
            androidIdRaw = androidId;
            androidIdHash = hashedAndroidId;
        } else {
            androidIdHash = "";
            androidIdRaw = "";
            mac = "";
            cuid = "";
            zid = "";
        }
        String model = Build.MODEL;
        String language = Locale.getDefault().getLanguage();
        String osVersion = Build.VERSION.RELEASE;
        Integer operator = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        String packageName = DeviceInfo.getPackageName2();
        String ipAddress = DeviceInfo.getIpAddress(true);
        String ipv6Address = DeviceInfo.getIpAddress(false);
        long firstLaunchTime = DeviceInfo.getFirstLaunchTime(context);
        // The stored interval is treated as milliseconds and divided by 86400000 with truncation
        // into whole days, so 129600000 gives 1.
        int activateIntervalTime = (int) (SessionPrefs.getActivateIntervalTime(context) / 86400000);
        String appVersionName = DeviceInfo.getAppVersionName(context);
        String appName = DeviceInfo.getAppName(context);
        int appVersionCode = DeviceInfo.getAppVersionCode(context);
        String sdkVersion = SdkVersion.getSdkVersion();
        int sdkVersionCode = SdkVersion.getSdkVersionCode();
        Pair<Integer, Integer> screenSize = DeviceInfo.getScreenSize(context);
        int networkType = DeviceInfo.getNetworkType();
        JSONObject json = new JSONObject();
        json.putOpt("baidu_id", baiduId);
        json.putOpt("hash_oaid", sanitizeValue(oaidHash));
        json.putOpt("oaid_ori", sanitizeValue(oaidBase64));
        json.putOpt("oaid_source", String.valueOf(AppActivationManager.getInstance().oaidStatus));
        json.putOpt("hash_zid", sanitizeValue(zid));
        // The IMEI fields are always sent as empty strings, whatever the privacy status.
        json.putOpt("hash_imei", sanitizeValue(""));
        json.putOpt("imei_ori", sanitizeValue(""));
        json.putOpt("hash_android_id", sanitizeValue(androidIdHash));
        json.putOpt("mac", sanitizeValue(mac));
        json.putOpt("cuid", sanitizeValue(cuid));
        json.putOpt("ip", sanitizeValue(ipAddress));
        json.putOpt("ipv6", sanitizeValue(ipv6Address));
        json.putOpt("tp", model);
        json.putOpt("lg", language);
        json.putOpt("os", "ANDROID");
        json.putOpt("osv", osVersion);
        // op is always 0 here, not a value read from the device.
        json.putOpt("op", operator);
        json.putOpt("bdr", Integer.valueOf(sdkInt));
        json.putOpt("pk", packageName);
        json.putOpt("app_name", appName);
        json.putOpt("app_version", appVersionName);
        json.putOpt("app_version_code", String.valueOf(appVersionCode));
        json.putOpt("sdkv", sdkVersion);
        json.putOpt("sdkvc", Integer.valueOf(sdkVersionCode));
        json.putOpt("net", Integer.valueOf(networkType));
        // Width and height come from the screen size pair; putOpt omits either one if it is null.
        json.putOpt("w", screenSize.first);
        json.putOpt("h", screenSize.second);
        json.putOpt("start_time", Long.valueOf(firstLaunchTime));
        json.putOpt("activate_interval", Integer.valueOf(activateIntervalTime));
        json.putOpt("apk_signature", cachedId);
        // The dump includes the raw OAID and raw Android ID, and prints only on the first call in
        // the process.
        if (shouldLogDeviceInfo) {
            Logger2.logDebug("设备信息：\r\nBaidu ID：" + json.opt("baidu_id") + "\r\nOAID 原文：" + oaid + "\r\nOAID 秘文：" + json.opt("hash_oaid") + "\r\nIMEI 原文：\r\nIMEI 密文：" + json.opt("hash_imei") + "\r\nAndroid ID 原文：" + androidIdRaw + "\r\nAndroid ID 密文：" + json.opt("hash_android_id") + "\r\nIp：" + json.opt("ip") + "\r\nIpv6：" + json.opt("ipv6") + "\r\nSDK版本：" + json.opt("sdkv") + "\r\n系统版本：" + json.opt("osv") + "\r\n包名：" + json.opt("pk") + "\r\napk_signature：" + cachedId + "\r\ncuid：" + json.opt("cuid"));
            shouldLogDeviceInfo = false;
        }
        return json;
    }
}
