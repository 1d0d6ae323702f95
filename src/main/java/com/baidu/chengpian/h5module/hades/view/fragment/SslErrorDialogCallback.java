/*
 * Resolves a dialog shown for a WebView SSL error. The negative choice sets the listener's error
 * mode to 2 and cancels the pending load. The positive choice sets mode 1, reports the error's
 * primary code, certificate text and URL to the host provider, and lets the load proceed. The
 * handler and error are the ones Android's WebViewClient SSL callback supplies, captured at
 * construction. Each click resolves the handler once; with a null handler only the mode changes.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import stats2.ProtocolManager;

public class SslErrorDialogCallback implements MessageDialog.MsgDialogAllCallBack {
   // Titan hot-patch hook; when set, calls may be redirected
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public SslError error;
   public WebErrorTitleListener listener;
   public SslErrorHandler handler;

   /**
    * When a patch sets bit 1 of the init flag, the patched body runs instead and none of the three
    * fields are assigned here.
    */
   public SslErrorDialogCallback(WebErrorTitleListener listener, SslErrorHandler handler, SslError error) {
      Interceptable interceptable = $ic;
      if(interceptable != null) {
         InitContext initContext = TitanRuntime.newInitContext();
         Object[] initArgs = new Object[3];
         initContext.initArgs = initArgs;
         initArgs[0] = listener;
         initArgs[1] = handler;
         initArgs[2] = error;
         interceptable.invokeUnInit(65536, initContext);
         int flag = initContext.flag;
         if((flag & 1) != 0) {
            int i = flag & 2;
            initContext.thisArg = this;
            interceptable.invokeInitBody(65536, initContext);
            return;
         }
      }

      this.listener = listener;
      this.handler = handler;
      this.error = error;
   }

   @Override
   public void onNegativeClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
         // The mode is recorded before the load is cancelled.
         WebErrorTitleListener.setErrorMode(this.listener, 2);
         if(this.handler != null) {
            this.handler.cancel();
         }
      }

   }

   @Override
   public void onPositiveClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048577, this) == null) {
         WebErrorTitleListener.setErrorMode(this.listener, 1);
         // Reporting is skipped when no error object was given, but the handler still proceeds.
         if(this.error != null) {
            ProtocolManager.getInstance().getHostProvider().reportSslError(this.error.getPrimaryError(), this.error.getCertificate().toString(), this.error.getUrl());
         }

         if(this.handler != null) {
            this.handler.proceed();
         }
      }

   }
}
