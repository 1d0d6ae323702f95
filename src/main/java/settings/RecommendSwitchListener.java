/*
 * Checked-change listener bound to one recommend settings activity; each toggle forwards the
 * activity, the button and its new checked state to the static companion handler.
 */
package settings;

import android.widget.CompoundButton;

import com.baidu.chengpian.usercenter.setting.view.activity.RecommendSettingActivity;

public final class RecommendSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final RecommendSettingActivity activity;

  public RecommendSwitchListener(RecommendSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
    RecommendSettingActivity.Companion.onRecommendCheckedChanged(this.activity, view, isChecked);
  }
}
