/*
 * Download callback for the save button. On success it passes the downloaded file path to the
 * owning ScreenShotView, which copies the image into the gallery; failures only reach the base
 * HttpCallback handling.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;

import http.HttpCallback;

public class SaveCallback extends HttpCallback {
   public final ScreenShotView owner;

   public SaveCallback(ScreenShotView owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onFailure(int errNo, String errorMsg) {
      if(MagiRain.interceptMethod(this, new Object[]{errNo, errorMsg}, "com/baidu/chengpian/bdreader/menu/ScreenShotView$3", "onFailure", "V", "ILjava/lang/String;")) {
         MagiRain.doElseIfBody();
         return;
      }
      super.onFailure(errNo, errorMsg);
   }

   @Override
   public void onSuccess(String path) {
      if(MagiRain.interceptMethod(this, new Object[]{path}, "com/baidu/chengpian/bdreader/menu/ScreenShotView$3", "onSuccess", "V", "Ljava/lang/String;")) {
         MagiRain.doElseIfBody();
         return;
      }
      // savePicToSd returns without saving if no file exists at this path.
      ScreenShotView.saveFromPath(this.owner, path);
   }
}
