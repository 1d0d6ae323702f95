/*
 * Asks the page's JavaScript to react to a cancelled order by calling window.cancelOrderCallback
 * in the fragment's WebView with the stored order id. The fragment and id are fixed at
 * construction, and run does no thread switching itself. Android WebView calls belong on its UI
 * thread, so it runs wherever it is posted. A Titan patch may replace both the constructor and
 * run.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class CancelOrderRunnable implements Runnable {
   // Titan hot-patch hook; when set, calls may be redirected
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public CommonHadesH5Fragment fragment;
   public String orderId;

   /**
    * When a patch sets bit 1 of the init flag, the patched body replaces this one and neither
    * field is assigned here.
    */
   public CancelOrderRunnable(CommonHadesH5Fragment fragment, String orderId) {
      Interceptable interceptable = $ic;
      if(interceptable != null) {
         InitContext initContext = TitanRuntime.newInitContext();
         Object[] initArgs = new Object[2];
         initContext.initArgs = initArgs;
         initArgs[0] = fragment;
         initArgs[1] = orderId;
         interceptable.invokeUnInit(65536, initContext);
         int flag = initContext.flag;
         if((flag & 1) != 0) {
            int i = flag & 2;
            initContext.thisArg = this;
            interceptable.invokeInitBody(65536, initContext);
            return;
         }
      }

      this.fragment = fragment;
      this.orderId = orderId;
   }

   @Override
   public void run() {
      Interceptable interceptable = $ic;
      // String.valueOf turns a null id into the text "null" before quoting, so the page receives
      // the string "null" rather than a JS null. An id of 42 yields
      // javascript:window.cancelOrderCallback("42").
      if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
         // quoted as a JS string literal so the id cannot break out of the call
         this.fragment.webView.loadUrl("javascript:window.cancelOrderCallback(" + JSONObject.quote(String.valueOf(this.orderId)) + ")");
      }
   }
}
