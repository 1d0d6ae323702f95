/*
 * Runnable that clears the copyGuideShowing flag on the WKConfig singleton; HideOnClickListener
 * posts it to the main thread after hiding the copy guide.
 */
package com.baidu.bdlayout.ui;

import com.baidu.chengpian.base.config.WKConfig;

public class BDBookActivity$HideOnClickListener$ResetFlagTask implements Runnable {
   public final BDBookActivity$HideOnClickListener listener;

   public BDBookActivity$HideOnClickListener$ResetFlagTask(BDBookActivity$HideOnClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      WKConfig.getInstance().copyGuideShowing = false;
   }
}
