/*
 * Checked-change listener bound to a settings activity; each toggle passes the button and its new
 * checked state to the activity's saveSugSwitch method.
 */
package settings;

import android.widget.CompoundButton;

import com.baidu.chengpian.usercenter.setting.view.activity.SettingActivity;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingActivity activity;

  public SettingSwitchListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
    this.activity.saveSugSwitch(view, isChecked);
  }
}
