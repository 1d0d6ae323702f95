package settings;

import android.view.View;

import com.baidu.chengpian.usercenter.setting.view.activity.CpUserFOActivity;

/**
 * Click on the copy button of the feedback e-mail address, handed to the activity's handler.
 */
public final class CopyEmailListener implements View.OnClickListener {
  public final CpUserFOActivity activity;

  public CopyEmailListener(CpUserFOActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CpUserFOActivity.Companion.onCopyEmailClicked(this.activity, view);
  }
}
