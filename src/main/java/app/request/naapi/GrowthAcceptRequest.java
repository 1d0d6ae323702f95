/*
 * Builds the growth-accept report from the common parameters plus app version, platform, OS
 * release, an MD5 of the IMEI when one exists, fixed app names and a package id. All extra keys
 * are added inside one try block. If any call throws, the trace is printed and the map is returned
 * with only the keys added before the failure.
 */
package app.request.naapi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.config3.ApiConfig;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import java.util.Map;
import stats2.ProtocolManager;

public class GrowthAcceptRequest extends NaapiRequestBase {

    public Map<String, String> buildParams() {
        Map<String, String> params = getCommonParams();
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            params.put("soft_version", DeviceUtils2.getVersionName(context));
            params.put("app_type", "android");
            params.put("os_version", Build.VERSION.RELEASE);
            String IMEI = DeviceUtils2.getImei(context);
            // When the IMEI is null or empty, no imei_md5 key is sent; the raw IMEI is never put
            // in the map.
            if (!TextUtils.isEmpty(IMEI)) {
                params.put("imei_md5", StringFormatUtils.md5(IMEI));
            }
            params.put("app_name", "oreate");
            params.put("app_from", "oreate_server");
            String packageId = ChannelHelper.getInstance(context).getChannelId();
            // When no channel id is found, a fixed default package id is used instead.
            if (TextUtils.isEmpty(packageId)) {
                params.put("package_id", "1049074x");
            } else {
                params.put("package_id", packageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }

    public String getUrl() {
        // This URL carries its own query string, na_uncheck=1.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/growth/growthaccept?na_uncheck=1";
    }
}
