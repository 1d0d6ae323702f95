/*
 * Receives the result of RecommendSettingModel.fetchSetting. When the presenter still has an
 * activity and the result is PersonalizationData with data, it sets the activity's switch. onError
 * does nothing, so the switch keeps its current state on failure.
 */
package app.usercenter.settings;

import com.baidu.chengpian.usercenter.setting.bean.PersonalizationData;

import stats2.ResultCallback;

/**
 * 加载设置回调
 * 更新 UI 显示当前推荐设置状态
 */
public class LoadSettingCallback extends ResultCallback {

    private final RecommendSettingPresenter presenter;

    public LoadSettingCallback(RecommendSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int error, Object object) {
    }

    @Override
    public void onSuccess(int error, Object object) {
        if (RecommendSettingPresenter.getActivity(presenter) == null) return;

        if (object instanceof PersonalizationData) {
            PersonalizationData data = (PersonalizationData) object;
            if (data.mData != null) {
                // Only status 1 counts as enabled: 1 gives true, while 0, 2 or any other value
                // gives false.
                boolean enabled = data.mData.mStatus == 1;
                RecommendSettingPresenter.getActivity(presenter).updateSwitchStatus(enabled);
            }
        }
    }
}
