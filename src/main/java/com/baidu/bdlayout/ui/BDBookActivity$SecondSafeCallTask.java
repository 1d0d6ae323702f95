/*
 * Runnable that calls callInitReaderCore on the held activity, exactly as FirstSafeCallTask does,
 * printing and then swallowing any Exception.
 */
package com.baidu.bdlayout.ui;

public class BDBookActivity$SecondSafeCallTask implements Runnable {
   public final BDBookActivity activity;

   public BDBookActivity$SecondSafeCallTask(BDBookActivity activity) {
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
