/*
 * Forwards taps on the guide view's close button to the listener registered on that view, and does
 * nothing when none is set.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class GuideCloseListener implements View.OnClickListener {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final UserCenterDataLibGuideView guideView;

  public GuideCloseListener(UserCenterDataLibGuideView guideView) {
    this.guideView = guideView;
  }

  @Override
  public void onClick(View view) {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeL(1048576, this, view) != null) {
      return;
    }

    // The listener is optional, since setListener may never have been called.
    if(UserCenterDataLibGuideView.getListener(guideView)==null){
      return;
    }
    UserCenterDataLibGuideView.getListener(guideView).onClose();
  }
}
