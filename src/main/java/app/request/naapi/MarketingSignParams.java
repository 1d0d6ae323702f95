package app.request.naapi;

import android.app.Application;
import android.os.Build;

import com.baidu.chengpian.WKApplication;
import com.baidu.sofire.ac.FH;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.commondialog.UserStateManager;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.encrypt.Base64;

import java.util.HashMap;
import java.util.Map;

import service.passport.utils.PassportManager;

public class MarketingSignParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Builds a new map on every call from device, login and network state, so callers may change
     * the result freely.
     */
    public static Map<String, String> getMarketingParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65536, null)) != null) {
            return (Map) invokeV.objValue;
        }
        HashMap hashMap = new HashMap();
        Application instance = WKApplication.instance();
        String macAddress = DeviceUtils2.getMacAddress(instance);
        int screenWidth = DeviceUtils2.getScreenWidth(instance);
        int screenHeight = DeviceUtils2.getScreenHeight(instance);
        String versionName = DeviceUtils2.getVersionName(instance);
        hashMap.put("sc", "marketing_activity");
        hashMap.put("ev", "sign");
        hashMap.put("appid", "38");
        hashMap.put("aid", "740000");
        // uid is read once and used for both zid and a, so the two values always match within one
        // map.
        String uid = PassportManager.getInstance().getUid();
        hashMap.put("zid", FH.gzfi(instance, uid, 2101, null));
        hashMap.put("mac", macAddress);
        hashMap.put("mf", Build.MANUFACTURER);
        hashMap.put("model", Build.MODEL);
        hashMap.put("brand", Build.BRAND);
        // Height comes first: a 1080x2340 portrait screen gives "2340_1080".
        hashMap.put("reso", screenHeight + "_" + screenWidth);
        hashMap.put("a", uid);
        hashMap.put("ip", DeviceUtils2.getIpAddress2(instance));
        hashMap.put("csr", UserStateManager.getInstance().getUserStateCode());
        hashMap.put("app", "android");
        hashMap.put("ver", versionName);
        hashMap.put("baiduid", HttpClientManager2.getInstance().getBaiduId());
        // bssid holds the Base64 of the MAC address read above, not a separately read value.
        hashMap.put("bssid", Base64.encode(macAddress));
        hashMap.put("ssid", Base64.encode(DeviceUtils2.getWifiSsid(instance)));
        // Only connection type 0 is reported as wifi. Any other value is reported as "2G/3G/4G".
        if (NetworkUtils2.getConnectionType(instance) == 0) {
            hashMap.put("nettype", "wifi");
        } else {
            hashMap.put("nettype", "2G/3G/4G");
        }
        return hashMap;
    }
}
