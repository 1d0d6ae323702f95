/*
 * Click listener that hides the activity's copy guide view at once and records statistics action
 * "7053". It also posts ResetFlagTask to the main thread to clear copyGuideShowing three seconds
 * after the click.
 */
package com.baidu.bdlayout.ui;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import ReaderServices.MainThreadHandler;

public class BDBookActivity$HideOnClickListener implements View.OnClickListener {
   public final BDBookActivity activity;

   public BDBookActivity$HideOnClickListener(BDBookActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The flag is cleared 3000 ms after the click, while the view is hidden immediately, so for
      // those three seconds the guide is gone but the flag is not yet reset.
      MainThreadHandler.postDelayed(new BDBookActivity$HideOnClickListener$ResetFlagTask(this), 3000L);
      BDBookActivity.getCopyGuideView(this.activity).setVisibility(View.GONE);
      BdStatisticsService.getInstance().addAct("7053");
   }
}
