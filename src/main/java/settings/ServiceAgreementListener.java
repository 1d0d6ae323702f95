package settings;

import android.view.View;

import com.baidu.chengpian.usercenter.setting.view.activity.PrivacySettingActivity;

/**
 * Click on the service agreement row of the privacy settings page, handed to the activity's handler.
 */
public final class ServiceAgreementListener implements View.OnClickListener {
  public final PrivacySettingActivity activity;

  public ServiceAgreementListener(PrivacySettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PrivacySettingActivity.Companion.onServiceAgreementClicked(this.activity, view);
  }
}
