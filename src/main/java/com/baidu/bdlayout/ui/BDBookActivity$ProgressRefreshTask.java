/*
 * Runnable that passes the shared ReaderState.progress to the activity's updateProgress as an int;
 * a progress of zero or below is ignored and the activity is left as it was.
 */
package com.baidu.bdlayout.ui;

import state.ReaderState;

public class BDBookActivity$ProgressRefreshTask implements Runnable {
   public final BDBookActivity activity;

   public BDBookActivity$ProgressRefreshTask(BDBookActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if(ReaderState.progress <= 0) {
         return;
      }

      if(this.activity != null) {
         this.activity.updateProgress((int) ReaderState.progress);
         return;
      }

   }
}
