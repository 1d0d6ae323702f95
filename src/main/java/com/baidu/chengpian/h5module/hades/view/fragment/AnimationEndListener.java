/*
 * Hides the H5 loading layout and shows the H5 content layout when an H5LoadingView's animation
 * finishes. The constructor stores the fragment unless a Titan patch takes over initialization.
 * onAnimationEnd runs its own body only when no patch is installed or the patch's invokeV returns
 * null. A non-null result means the patch handled the call.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AnimationEndListener implements H5LoadingView.AnimationEndCallBack {
   // Titan hot-patch hook; when set, calls may be redirected
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public CommonHadesH5Fragment fragment;

   /**
    * If a patch is installed and sets bit 1 of the init flag, the patched body runs instead and
    * this constructor returns before assigning the fragment field.
    */
   public AnimationEndListener(CommonHadesH5Fragment fragment) {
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
   public void onAnimationEnd() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
         // Nothing changes unless both layouts exist. Clearing the loading layout's children
         // before hiding it drops the animation views, so they are not kept in a hidden container.
         if(this.fragment.loadingLayout != null && this.fragment.activityOnlineH5Layout != null) {
            this.fragment.loadingLayout.removeAllViews();
            this.fragment.loadingLayout.setVisibility(View.GONE);
            this.fragment.activityOnlineH5Layout.setVisibility(View.VISIBLE);
         }
      }

   }
}
