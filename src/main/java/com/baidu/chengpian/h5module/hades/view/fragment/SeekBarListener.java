/*
 * Listens to the font-size seek bar in the H5 reader footer. While the user drags, each progress
 * change resizes the page text through the pay bridge and records the level in the fragment. Only
 * when the drag ends is the fragment's fontSize written to preferences under
 * "h5_reader_font_size". A drag therefore updates the page many times but writes storage once.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;
import android.widget.SeekBar;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   // Titan hot-patch hook; when set, calls may be redirected
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public CommonHadesH5Fragment fragment;

   /**
    * When a patch sets bit 1 of the init flag, the patched body runs instead and the fragment is
    * not assigned here.
    */
   public SeekBarListener(CommonHadesH5Fragment fragment) {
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
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{seekBar, Integer.valueOf(progress), Boolean.valueOf(fromUser)}) == null) {
         // Acts only when the footer is visible, the event comes from fontSizeSeekBar, and
         // fromUser is true. Calls to setProgress from ViewClickListener's font buttons pass
         // fromUser false and are skipped here, so those steps are not applied to the page twice.
         if(this.fragment.footerSeekBarLayout != null && this.fragment.footerSeekBarLayout.getVisibility() == View.VISIBLE && seekBar == this.fragment.fontSizeSeekBar && fromUser) {
            // each seek bar step adds 3 to a base font size of 12
            this.fragment.bridgeEvent.payBridge.changeFontSize(this.fragment.webView, progress * 3 + 12);
            // The raw level is stored, not the size: progress 2 sends size 18 to the page but
            // records level 2.
            CommonHadesH5Fragment.setFontSizeLevel(this.fragment, progress);
         }
      }

   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      Interceptable interceptable = $ic;
      // Touch start needs no action.
      if(interceptable == null || interceptable.invokeL(1048577, this, seekBar) == null) {
         return;
      }
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeL(1048578, this, seekBar) == null) {
         // This saves whatever fontSize holds after the drag's setFontSizeLevel calls. A touch
         // that never changed progress rewrites the existing value.
         PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitInt("h5_reader_font_size", this.fragment.fontSize);
      }
   }
}
