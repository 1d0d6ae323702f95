/*
 * Registers this device's third-party push id with the server. bindDevice fills the common
 * parameters with push type, push id, a fixed app name and device code, then sends a GET at once
 * to the no-login endpoint. bindUserInfo runs the logged-in bind later, as a UserInfoBindTask on
 * the executor.
 */
package app.push2;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

public class PushBindModel {

    public final static String bindLoginTokenUrl = ApiConfig.ApiEndpoints.appcpHost + "naapi/push/storelogintoken?";

    public final static String bindNoLoginTokenUrl = ApiConfig.ApiEndpoints.appcpHost + "naapi/push/storenologintoken?";

    public static String pushId;

    /**
     * 无用户登录的token绑定
     */
    public void bindDevice(int pushType, String pushId, String bingRelation) {

        LogUtils2.d("GetuiPushBindModel", "deviceBind:pushType:" + pushType + ":pushId:" + pushId + ":bingRelation:" + bingRelation);

        // The field is static, so every instance shares the latest id and each call overwrites it.
        this.pushId = pushId;

        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("app_name", "chengpian");
        params.put("third_type", String.valueOf(pushType));
        params.put("third_id", this.pushId);
        params.put("device", "2");
        params.put("op", bingRelation);
        try {
            // The cuid lookup may throw; any Throwable is swallowed so the request still goes out,
            // only without a cuid.
            params.put("cuid",
                    ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(ProtocolManager.getInstance().getHostProvider().getAppContext()));
        } catch (Throwable ignore) {
        }

        HttpClientManager2.getInstance().getWithParams(bindNoLoginTokenUrl, params, new DeviceBindCallback(this));
    }

    /**
     * 有用户登录的token绑定
     */
    public void bindUserInfo(String op) {

        LogUtils2.d("GetuiPushBindModel", "userInfoBind:" + op);

        //只处理添加绑定
        if (!"add".equals(op)) {
            // Any other op, null included, ends here and sends no request.
            return;
        }

        TaskExecutor2.executeTask(new UserInfoBindTask(this, op));
    }
}
