/*
 * Assembles a flat string map for a marketing sign event: fixed identifiers (sc, ev, appid, aid,
 * app) plus device, account and network details. These details come from the application instance,
 * device utilities, the passport manager, user state and the HTTP client. Nothing is cached; each
 * call reads every value again into a new HashMap. The single static method is offered to the
 * interceptor in $ic first.
 */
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

    public static Map<String, String> getMarketingParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65536, null)) != null) {
            return (Map) invokeV.objValue;
        }
        HashMap params = new HashMap();
        Application instance = WKApplication.instance();
        // The MAC string is read once and used twice: raw under mac and Base64-encoded under
        // bssid.
        String macAddress = DeviceUtils2.getMacAddress(instance);
        int screenWidth = DeviceUtils2.getScreenWidth(instance);
        int screenHeight = DeviceUtils2.getScreenHeight(instance);
        String versionName = DeviceUtils2.getVersionName(instance);
        params.put("sc", "marketing_activity");
        params.put("ev", "sign");
        params.put("appid", "38");
        params.put("aid", "740000");
        String uid = PassportManager.getInstance().getUid();
        // zid comes from FH.gzfi, given the application, the same uid that is sent as a, and 2101.
        params.put("zid", FH.gzfi(instance, uid, 2101, null));
        params.put("mac", macAddress);
        params.put("mf", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        // Height comes first; a portrait screen 1080 wide and 2340 high gives "2340_1080".
        params.put("reso", screenHeight + "_" + screenWidth);
        params.put("a", uid);
        params.put("ip", DeviceUtils2.getIpAddress2(instance));
        params.put("csr", UserStateManager.getInstance().getUserStateCode());
        params.put("app", "android");
        params.put("ver", versionName);
        params.put("baiduid", HttpClientManager2.getInstance().getBaiduId());
        params.put("bssid", Base64.encode(macAddress));
        // The SSID is Base64-encoded before it is sent, just like the MAC address under bssid.
        params.put("ssid", Base64.encode(DeviceUtils2.getWifiSsid(instance)));
        // Only connection type 0 is labeled wifi; any other value, including one meaning no
        // connection, is sent as 2G/3G/4G.
        if (NetworkUtils2.getConnectionType(instance) == 0) {
            params.put("nettype", "wifi");
        } else {
            params.put("nettype", "2G/3G/4G");
        }
        return params;
    }
}
