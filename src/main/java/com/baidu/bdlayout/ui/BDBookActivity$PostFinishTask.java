/*
 * Runnable that posts FinishCheckTask onto the activity's root container, so the finish check runs
 * from that view's message queue; with no root container nothing happens.
 */
package com.baidu.bdlayout.ui;

public class BDBookActivity$PostFinishTask implements Runnable {
   public final BDBookActivity activity;

   public BDBookActivity$PostFinishTask(BDBookActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if(BDBookActivity.getRootContainer(this.activity) == null) {
         return;
      }

      BDBookActivity.getRootContainer(this.activity).post(new BDBookActivity$PostFinishTask$FinishCheckTask(this));
   }
}
