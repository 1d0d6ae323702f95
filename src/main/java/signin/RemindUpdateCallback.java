/*
 * Handles the server reply to the remind setting update sent by
 * SignInSettings.updateRemindSetting. On a zero status code, it shows a toast only for an enabled
 * type-1 reminder, logs a statistics event with the type, and refreshes the account cache. Failed
 * requests are ignored.
 */
package signin;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

public class RemindUpdateCallback extends StatusCallback {
    public final SignInSettings outer;
    public final int remindType;
    public final boolean enable;

    public RemindUpdateCallback(SignInSettings outerSettings, int type, boolean enableFlag) {
        outer = outerSettings;
        remindType = type;
        enable = enableFlag;
    }

    @Override
    public void onFailure(int statusCode, String content) {
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            BasicErrorModel basicErrorModel = JSON.parseObject(content, BasicErrorModel.class);
            // An unparsable reply or a missing status throws into the catch, so nothing is shown,
            // logged or refreshed.
            if (basicErrorModel.mStatus.mCode == 0) {
                if (remindType == 1 && enable) {
                    WenkuToast.show("开启成功");
                }
                BdStatisticsService.getInstance().sendEvent("goto_setting_signin", "act_id", 5366, "type", remindType);
                ServiceRegistry.getInstance().getCacheManager().refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
