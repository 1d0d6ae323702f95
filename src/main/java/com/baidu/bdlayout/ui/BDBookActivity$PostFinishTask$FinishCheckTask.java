/*
 * Runnable posted by PostFinishTask that finishes the activity unless it is already finishing or
 * isFinishIntercepted returns true.
 */
package com.baidu.bdlayout.ui;

public class BDBookActivity$PostFinishTask$FinishCheckTask implements Runnable {
   public final BDBookActivity$PostFinishTask task;

   public BDBookActivity$PostFinishTask$FinishCheckTask(BDBookActivity$PostFinishTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      if(this.task.activity.isFinishing()) {
         return;
      }

      // onBeforeFinish runs before the interception check, so the hook still runs when the finish
      // is then intercepted.
      BDBookActivity.onBeforeFinish(this.task.activity);
      if(!BDBookActivity.isFinishIntercepted(this.task.activity)) {
         this.task.activity.finish();
      }
   }
}
