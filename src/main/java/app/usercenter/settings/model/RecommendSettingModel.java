package app.usercenter.settings.model;

import com.baidu.chengpian.usercenter.setting.bean.PersonalizationData;

import app.util5.PrefsStore;

import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * The personalised-recommendation switch. It is kept on the device under "na_recommend_setting"
 * (on when never set); answers come back at once as PersonalizationData, status 1 for on.
 */
public class RecommendSettingModel {
    private static final String KEY = "na_recommend_setting";

    public void fetchSetting(ResultCallback callback) {
        PersonalizationData data = new PersonalizationData();
        data.mStatus = status(0);
        data.mData = new PersonalizationData.PersonalizationEntity();
        data.mData.mStatus = store().getBoolean(KEY, true) ? 1 : 0;
        callback.onSuccess(0, data);
    }

    /** Status 1 turns recommendations on, any other value off. */
    public void updateSetting(int status, ResultCallback callback) {
        PersonalizationData data = new PersonalizationData();
        data.mStatus = status(store().commitBoolean(KEY, status == 1) ? 0 : -1);
        data.mData = new PersonalizationData.PersonalizationEntity();
        data.mData.mStatus = status;
        callback.onSuccess(0, data);
    }

    private static PersonalizationData.StatusEntity status(int code) {
        PersonalizationData.StatusEntity status = new PersonalizationData.StatusEntity();
        status.mCode = code;
        return status;
    }

    private static PrefsStore store() {
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }
}
