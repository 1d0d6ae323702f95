/*
 * Download callback for the share button. Once the image file is in the cache folder, it opens the
 * share popup anchored on the owner's window and logs a statistics event; failures go to the base
 * HttpCallback handling.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;

import com.baidu.magirain.method.MagiRain;

import http.HttpCallback;
import services.ServiceLocator;

public class ShareCallback extends HttpCallback {
   public final ScreenShotView owner;

   public ShareCallback(ScreenShotView owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onFailure(int errNo, String errorMsg) {
      if(MagiRain.interceptMethod(this, new Object[]{errNo, errorMsg}, "com/baidu/chengpian/bdreader/menu/ScreenShotView$2", "onFailure", "V", "ILjava/lang/String;")) {
         MagiRain.doElseIfBody();
         return;
      }
      super.onFailure(errNo, errorMsg);
   }

   @Override
   public void onSuccess(String path) {
      if(MagiRain.interceptMethod(this, new Object[]{path}, "com/baidu/chengpian/bdreader/menu/ScreenShotView$2", "onSuccess", "V", "Ljava/lang/String;")) {
         MagiRain.doElseIfBody();
         return;
      }
      // Both casts require the owner's context to be an Activity; the popup gets the downloaded
      // path and a PopupDismissListener wrapping this callback.
      ServiceLocator.getInstance().getShareService().showSharePopup(((Activity)ScreenShotView.getOwnerContext(this.owner)), ((Activity)ScreenShotView.getOwnerContext(this.owner)).getWindow().getDecorView(), path, new PopupDismissListener(this), 15);
      ScreenShotView.reportStatistics(this.owner, "7311");
   }
}
