/*
 * Runnable that, when the activity has a copy guide view, clears the shared copyGuideShowing flag
 * and hides that view; without a view it changes neither.
 */
package com.baidu.bdlayout.ui;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;

public class BDBookActivity$HideViewTask implements Runnable {
   public final BDBookActivity activity;

   public BDBookActivity$HideViewTask(BDBookActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if(BDBookActivity.getCopyGuideView(this.activity) != null) {
         WKConfig.getInstance().copyGuideShowing = false;
         BDBookActivity.getCopyGuideView(this.activity).setVisibility(View.GONE);
      }

   }
}
