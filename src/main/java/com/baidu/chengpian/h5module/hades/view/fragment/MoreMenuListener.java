/*
 * Handles the three entries of the H5 reader's "more" menu: a buy dialog, the font panel, and a
 * day/night toggle. The first and third act on the page through fragment.bridgeEvent.payBridge,
 * the second through the fragment's font panel. Each handler runs its own body only when no Titan
 * patch is installed or the patch returns null. The toggled night state is written to preferences
 * under "h5_reader_is_night_mode", so it outlives the fragment.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.protocol.OnMoreMenuClickListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.h5.LoginJsBridge;
import app.stat2.StatisticsApi;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

public class MoreMenuListener implements OnMoreMenuClickListener {
   // Titan hot-patch hook; when set, calls may be redirected
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public CommonHadesH5Fragment fragment;

   /**
    * When a patch sets bit 1 of the init flag, the patched body runs instead and the fragment is
    * not assigned here.
    */
   public MoreMenuListener(CommonHadesH5Fragment fragment) {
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
   public void onFirstMenuClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
         LoginJsBridge bridge = this.fragment.bridgeEvent.payBridge;
         BaseFragmentActivity activity = this.fragment.mContext;
         CommonHadesH5Fragment current = this.fragment;
         // Missing docId or docTitle arguments fall back to empty strings. The dialog is shown
         // over the H5 content layout, then menu action 2 is logged with the current URL.
         String docId = current.getArg("docId", "");
         String docTitle = this.fragment.getArg("docTitle", "");
         bridge.showBuyDialog(activity, current.activityOnlineH5Layout, docId, docTitle);
         CommonHadesH5Fragment.logMenuAction(this.fragment, 2, this.fragment.webView.getUrl());
      }
   }

   @Override
   public void onSecondMenuClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048577, this) == null) {
         // The menu is dismissed only if one was created, but the font panel opens either way and
         // the click is logged with act_id 5130.
         if(this.fragment.menuMoreDialog != null) {
            this.fragment.menuMoreDialog.dismiss();
         }

         CommonHadesH5Fragment.showFontPanel(this.fragment);
         StatisticsApi.logEventId("h5_font_click", R.string.stat_h5_font);
         BdStatisticsService.getInstance().sendEvent("h5_font_click", "act_id", Integer.valueOf(5130));
      }
   }

   @Override
   public void onThirdMenuClick() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048578, this) == null) {
         // Colors and page style are chosen from the pre-toggle nightMode. If currently night, the
         // light color_F7F8F2 and setDayStyle(…, 1) are used; if currently day, the dark
         // color_1D1D1F and setDayStyle(…, 0). This read must come before setNightMode flips the
         // flag.
         if(this.fragment.nightMode) {
            this.fragment.onlineH5Root.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_F7F8F2));
            this.fragment.bridgeEvent.payBridge.setDayStyle(this.fragment.webView, 1);
         } else {
            this.fragment.onlineH5Root.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_1D1D1F));
            this.fragment.bridgeEvent.payBridge.setDayStyle(this.fragment.webView, 0);
         }

         CommonHadesH5Fragment target = this.fragment;
         boolean enableNightMode;
         // enableNightMode is simply the inverse of the current nightMode.
         if(!this.fragment.nightMode) {
            enableNightMode = true;
         } else {
            enableNightMode = false;
         }

         CommonHadesH5Fragment.setNightMode(target, enableNightMode);
         // The header and the preference write run after setNightMode, so both read the new value.
         // Toggling from day stores true.
         this.fragment.onlineH5TitleRoot.setNightMode(this.fragment.nightMode);
         PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitBoolean("h5_reader_is_night_mode", this.fragment.nightMode);
      }
   }
}
