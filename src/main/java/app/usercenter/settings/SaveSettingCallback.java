/*
 * Handles the server reply to a recommendation-setting update. The activity saves the value
 * locally only when the reply is PersonalizationData whose status code is 0.
 */
package app.usercenter.settings;

import com.baidu.chengpian.usercenter.setting.bean.PersonalizationData;

import stats2.ResultCallback;

/**
 * 保存设置回调
 * 服务器端保存成功后同步保存到本地
 */
public class SaveSettingCallback extends ResultCallback {

    private final RecommendSettingPresenter presenter;
    /**
     * The value requested in saveSetting; the local copy is written from this field, since the
     * reply is not read for it.
     */
    private final boolean enabled;

    public SaveSettingCallback(RecommendSettingPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public void onError(int errno, Object object) {
    }

    @Override
    public void onSuccess(int errno, Object object) {
        if (RecommendSettingPresenter.getActivity(presenter) == null) return;

        // A missing status, a nonzero code, another result type or a call to onError all leave the
        // local setting unwritten.
        if (object instanceof PersonalizationData
                && ((PersonalizationData) object).mStatus != null
                && ((PersonalizationData) object).mStatus.mCode == 0) {
            RecommendSettingPresenter.getActivity(presenter).saveRecommendSetting(enabled);
        }
    }
}
