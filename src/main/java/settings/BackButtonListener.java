package settings;

import android.view.View;

import com.baidu.chengpian.usercenter.setting.view.activity.PrivacySettingActivity;

/**
 * Click on the back button of the privacy settings page, handed to the activity's handler.
 */
public final class BackButtonListener implements View.OnClickListener {
  public final PrivacySettingActivity activity;

  public BackButtonListener(PrivacySettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PrivacySettingActivity.Companion.onBackClicked(this.activity, view);
  }
}
