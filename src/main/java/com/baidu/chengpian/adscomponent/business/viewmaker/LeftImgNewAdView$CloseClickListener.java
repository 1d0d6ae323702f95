/*
 * Click handler for the close button of a LeftImgNewAdView row. It hides the row and tells the
 * row's ads listener the ad was closed. setCloseClick installs a new one each time any of the
 * three ad kinds is shown, so it always holds the row that created it.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LeftImgNewAdView$CloseClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LeftImgNewAdView adView;

    public LeftImgNewAdView$CloseClickListener(LeftImgNewAdView leftImgNewAdView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {leftImgNewAdView};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When the hook's flag has bit 1 set, it runs the body itself and adView is left
            // unassigned.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adView = leftImgNewAdView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null hook result counts as handling the tap, so the row stays visible and the
        // listener is not called.
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView$4", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only a VISIBLE row is set to GONE. onAdClose below is still called if the row was
        // already hidden.
        if (this.adView.getVisibility() == View.VISIBLE) {
            this.adView.setVisibility(View.GONE);
        }
        // adsListener is read from the row at click time, so whichever listener is set on the row
        // when the tap happens is the one notified, not the one present at bind.
        if (this.adView.adsListener != null) {
            this.adView.adsListener.onAdClose();
        }
    }
}
