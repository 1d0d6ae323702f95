/*
 * Runnable that calls callInitReaderCore on the held activity, printing and then swallowing any
 * Exception so it never reaches the thread running the task.
 */
package com.baidu.bdlayout.ui;

public class BDBookActivity$FirstSafeCallTask implements Runnable {
   public final BDBookActivity activity;

   public BDBookActivity$FirstSafeCallTask(BDBookActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      try {
         BDBookActivity.callInitReaderCore(this.activity);
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
   }
}
