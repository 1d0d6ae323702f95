/*
 * Click handler shared by several views of the H5 reader fragment, dispatched by view id: the
 * footer, the empty/error view, and the font minus and plus buttons. The font buttons keep the
 * level within 0 to 6, push the matching size to the page and move the seek bar to match. The
 * empty view retries loading when the network is up. Level changes here are not persisted; only
 * SeekBarListener.onStopTrackingTouch writes the font size to preferences.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ViewClickListener implements View.OnClickListener {
   // Titan hot-patch hook; when set, calls may be redirected
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public CommonHadesH5Fragment fragment;

   /**
    * When a patch sets bit 1 of the init flag, the patched body runs instead and the fragment is
    * not assigned here.
    */
   public ViewClickListener(CommonHadesH5Fragment fragment) {
      Interceptable interceptable = $ic;
      if(interceptable != null) {
         InitContext initContext = TitanRuntime.newInitContext();
         Object[] initArgs = new Object[1];
         initContext.initArgs = initArgs;
         initArgs[0] = fragment;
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
   }

   @Override
   public void onClick(View view) {
      Interceptable interceptable = $ic;
      if(interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
         return;
      }

      // Views with any other id are ignored.
      int viewId = view.getId();
      if(viewId == R.id.h5_reader_footer) {
         CommonHadesH5Fragment.hideFontPanel(this.fragment);
      } else if(viewId == R.id.activity_online_h5_empty_view) {
         this.fragment.hideSoftView();
         // With network, jumpUrl is captured in a local before setPendingUrl(null), and the page
         // is reloaded with mIsReloadPage set. Without network, the empty view is hidden and the
         // try-load view shown. retryNetworkAction runs in both cases.
         if(NetworkUtils2.isNetworkAvailable(this.fragment.getContext())) {
            CommonHadesH5Fragment.prepareReload(this.fragment);
            CommonHadesH5Fragment current = this.fragment;
            String url = current.jumpUrl;
            CommonHadesH5Fragment.setPendingUrl(this.fragment, null);
            current.mIsReloadPage = true;
            current.loadUrl(url);
         } else {
            this.fragment.emptyView.setVisibility(View.GONE);
            this.fragment.showNetTryLoadView();
         }

         this.fragment.retryNetworkAction();
      } else if(viewId == R.id.h5_reader_font_minus) {
         // At level 0 or below the level is reset to 0 without touching the page or seek bar.
         // Otherwise level 3 becomes 2, sends 2*3+12 = 18, and sets the seek bar to 2. These lines
         // read fontSize after setFontSizeLevel, so they depend on it having been updated.
         if(this.fragment.fontSize <= 0) {
            CommonHadesH5Fragment.setFontSizeLevel(this.fragment, 0);
         } else {
            CommonHadesH5Fragment.setFontSizeLevel(this.fragment, this.fragment.fontSize - 1);
            this.fragment.bridgeEvent.payBridge.changeFontSize(this.fragment.webView, this.fragment.fontSize * 3 + 12);
            this.fragment.fontSizeSeekBar.setProgress(this.fragment.fontSize);
         }
      } else if(viewId == R.id.h5_reader_font_plus) {
         // Caps at level 6: level 5 becomes 6 and sends 6*3+12 = 30, the largest size these
         // buttons produce.
         if(this.fragment.fontSize >= 6) {
            CommonHadesH5Fragment.setFontSizeLevel(this.fragment, 6);
         } else {
            CommonHadesH5Fragment.setFontSizeLevel(this.fragment, this.fragment.fontSize + 1);
            this.fragment.bridgeEvent.payBridge.changeFontSize(this.fragment.webView, this.fragment.fontSize * 3 + 12);
            this.fragment.fontSizeSeekBar.setProgress(this.fragment.fontSize);
         }
      }

   }
}
