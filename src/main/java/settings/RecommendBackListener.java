package settings;

import android.view.View;

import com.baidu.chengpian.usercenter.setting.view.activity.RecommendSettingActivity;

/**
 * Click on the back button of the recommendation settings page, handed to the activity's handler.
 */
public final class RecommendBackListener implements View.OnClickListener {
  public final RecommendSettingActivity activity;

  public RecommendBackListener(RecommendSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RecommendSettingActivity.Companion.onBackClicked(this.activity, view);
  }
}
