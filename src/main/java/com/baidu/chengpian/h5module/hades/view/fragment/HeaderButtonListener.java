/*
 * Handles taps on the fragment's H5 header bar: back, image-text, right button, right text and
 * title. Each handler first offers the call to the Titan interceptor and runs its own body only
 * when none is installed or it returns null. The right button's action depends on which drawable
 * id the fragment put in rightBtnResId: share, a "more" menu dialog, or a close icon. The close
 * icon repeats onBackClick's back logic exactly. Back handling lets the fragment's own
 * interception consume the event first, then steps back in WebView history when allowed.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import app.share5.ShareManager;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.account.ServiceRegistry;
import app.stat2.StatisticsApi;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.h5module.view.widget.MenuMoreDialog;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;
import stats2.ProtocolManager;

public class HeaderButtonListener implements CommonHadesH5HeaderView.HeaderBtnListener {
   // Titan hot-patch hook; when set, calls may be redirected
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public CommonHadesH5Fragment fragment;

   /**
    * When a patch sets bit 1 of the init flag, the patched body runs instead and the fragment is
    * not assigned here.
    */
   public HeaderButtonListener(CommonHadesH5Fragment fragment) {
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
   public void onBackClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
         // interceptBack is only called when isBackIntercepted is true, and a true result consumes
         // the event. Otherwise history is used only if back is not disabled, web back is enabled,
         // the WebView exists and it has history. Every other case returns with no action.
         if(!CommonHadesH5Fragment.isBackIntercepted(this.fragment) || !CommonHadesH5Fragment.interceptBack(this.fragment)) {
            if(!CommonHadesH5Fragment.isBackDisabled(this.fragment) && CommonHadesH5Fragment.isWebBackEnabled(this.fragment) && this.fragment.webView != null && this.fragment.webView.canGoBack()) {
               this.fragment.webView.goBack();
               return;
            }
         }
      }

   }

   @Override
   public void onImageTextClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048577, this) == null) {
         // Opens a settings-managed page by its key, using the fragment's context as the host.
         ServiceRegistry.getInstance().getSettingsManager().openPage(this.fragment.getContext(), "我的下载券", "my_load_ticket_page");
      }
   }

   @Override
   public void onRightBtnClick() {
      Interceptable interceptable = $ic;
      // Same patch check as the other handlers, written as an early return.
      if(interceptable != null && interceptable.invokeV(1048578, this) != null) {
         return;
      }

      // Branches compare resource ids; a drawable matching none of the three does nothing.
      if(this.fragment.rightBtnResId == R.drawable.ic_right_share) {
         // The share data comes from the fragment's share fields. After sharing, menu action 1 is
         // logged with the current page URL.
         WenkuBook book = new WenkuBook();
         book.shareUrl = this.fragment.shareClickUrl;
         book.mTitle = this.fragment.shareTitle;
         book.shareDes = this.fragment.shareDes;
         book.shareSmallPicUrl = this.fragment.sharePicUrl;
         ShareManager.getInstance().share(1, book, this.fragment.getActivity());
         CommonHadesH5Fragment.logMenuAction(this.fragment, 1, this.fragment.webView.getUrl());
      } else if(this.fragment.rightBtnResId == R.drawable.h5_reader_more) {
         // The font panel is closed before the menu opens. A new MenuMoreDialog is built on every
         // tap with the current nightMode and moreMenuListener. The lines after it read
         // fragment.menuMoreDialog, so they depend on setMoreDialog having stored the new dialog
         // there.
         CommonHadesH5Fragment.hideFontPanel(this.fragment);
         CommonHadesH5Fragment.setMoreDialog(this.fragment, new MenuMoreDialog(this.fragment.getActivity(), R.style.MoreDialog, this.fragment.nightMode, this.fragment.moreMenuListener));
         this.fragment.menuMoreDialog.setCanceledOnTouchOutside(true);
         Window window = this.fragment.menuMoreDialog.getWindow();
         // Without a window the dialog is never positioned or shown, and no statistics are sent.
         if(window == null) {
            return;
         }

         // A fresh LayoutParams replaces the window's attributes. The dialog is anchored to the
         // top-end corner, offset 45 dp down and 21 dp from the end edge after DeviceUtils2.dpToPx
         // conversion.
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.y = DeviceUtils2.dpToPx(this.fragment.getContext(), 45.0F);
         params.x = DeviceUtils2.dpToPx(this.fragment.getContext(), 21.0F);
         params.gravity = Gravity.TOP | Gravity.END;
         window.setAttributes(params);
         this.fragment.menuMoreDialog.show();
         // The same tap is reported to two statistics services, the second with act_id 5128.
         StatisticsApi.logEventId("h5_more_click", R.string.stat_h5_more);
         BdStatisticsService.getInstance().sendEvent("h5_more_click", "act_id", Integer.valueOf(5128));
      } else if(this.fragment.rightBtnResId == com.baidu.chengpian.importmodule.R.drawable.close_icon) {
         if(!CommonHadesH5Fragment.isBackIntercepted(this.fragment) || !CommonHadesH5Fragment.interceptBack(this.fragment)) {
            if(!CommonHadesH5Fragment.isBackDisabled(this.fragment) && CommonHadesH5Fragment.isWebBackEnabled(this.fragment) && this.fragment.webView != null && this.fragment.webView.canGoBack()) {
               this.fragment.webView.goBack();
               return;
            }
         }

      }
   }

   @Override
   public void onRightTextClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048579, this) == null) {
         // Both the network check and the toast use the host application context. With no network
         // only the toast appears and handleRightTextClick is skipped.
         if(!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.uniformcomponent.R.string.network_not_available);
         } else {
            CommonHadesH5Fragment.handleRightTextClick(this.fragment);
         }
      }
   }

   @Override
   public void onTitleClick() {
      Interceptable interceptable = $ic;
      // Does nothing whether or not a patch is installed.
      if(interceptable == null || interceptable.invokeV(1048580, this) == null) {
         return;
      }
   }
}
