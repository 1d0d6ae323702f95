/*
 * Connects the recommendation settings screen to RecommendSettingModel. loadSetting fetches the
 * server state, and LoadSettingCallback updates the switch. saveSetting sends the new state, and
 * SaveSettingCallback stores it locally only after the server accepts it. Both callbacks reach the
 * screen through getActivity and stop when it returns null.
 */
package app.usercenter.settings;

import com.baidu.chengpian.usercenter.setting.view.activity.RecommendSettingActivity;

import app.usercenter.settings.model.RecommendSettingModel;

/**
 * 推荐设置页 Presenter
 * 管理推荐设置的加载、保存和状态同步
 */
public class RecommendSettingPresenter {

    public RecommendSettingModel model;
    public RecommendSettingActivity activity;

    public RecommendSettingPresenter(RecommendSettingActivity activity) {
        this.activity = activity;
        this.model = new RecommendSettingModel();
    }

    /**
     * 从服务器加载推荐设置状态并更新 UI
     */
    public void loadSetting() {
        model.fetchSetting(new LoadSettingCallback(this));
    }

    /**
     * 提交推荐设置，成功后保存到本地
     *
     * @param enabled 是否启用推荐
     */
    public void saveSetting(boolean enabled) {
        // true is sent as 1 and false as 0, matching the status 1 that LoadSettingCallback reads
        // as enabled.
        model.updateSetting(enabled ? 1 : 0, new SaveSettingCallback(this, enabled));
    }

    /**
     * 获取关联的 Activity
     *
     * @param presenter Presenter
     * @return Activity
     */
    public static RecommendSettingActivity getActivity(RecommendSettingPresenter presenter) {
        // Returns the field as is, possibly null; both callbacks check for null before using it.
        return presenter.activity;
    }
}
