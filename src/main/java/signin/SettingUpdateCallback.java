/*
 * Handles the server reply to a sign-in setting update from SignInSettings.updateSignInSetting. It
 * does nothing except show a toast, and only when the status code is zero and the setting was
 * enabled with the toast requested.
 */
package signin;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

public class SettingUpdateCallback extends StatusCallback {
    public final SignInSettings outer;
    /**
     * notify carries the caller's showToast flag.
     */
    public final boolean enable, notify;

    public SettingUpdateCallback(SignInSettings outerSettings, boolean enableFlag, boolean notifyFlag) {
        outer = outerSettings;
        enable = enableFlag;
        notify = notifyFlag;
    }

    /**
     * Failed requests are dropped without any message.
     */
    @Override
    public void onFailure(int statusCode, String content) {
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            BasicErrorModel basicErrorModel = JSON.parseObject(content, BasicErrorModel.class);
            if (basicErrorModel.mStatus.mCode == 0) {
                if (enable && notify) {
                    WenkuToast.show("开启成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
