package settings;

import android.view.View;

import com.baidu.chengpian.usercenter.setting.view.activity.PrivacySettingActivity;

/**
 * Click on the privacy policy row of the privacy settings page, handed to the activity's handler.
 */
public final class PrivacyPolicyListener implements View.OnClickListener {
  public final PrivacySettingActivity activity;

  public PrivacyPolicyListener(PrivacySettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PrivacySettingActivity.Companion.onPrivacyPolicyClicked(this.activity, view);
  }
}
