/*
 * Dims the neighbouring gift pages in the dialog's pager. For each page the pager passes a
 * position relative to the centre; pages near the centre stay opaque and pages farther out are
 * drawn half transparent.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FadePageTransformer implements ViewPager.PageTransformer {
    public static Interceptable $ic;
    public final NewbieGiftDialog dialog;
    public transient FieldHolder $fh;

    public FadePageTransformer(NewbieGiftDialog dialog) {
        this.dialog = dialog;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{dialog};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void transformPage(View page, float position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLF(1048576, this, page, position) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{page, Float.valueOf(position)}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog$3", "transformPage", "V", "Landroid/view/View;F")) {
            MagiRain.doElseIfBody();
            return;
        }
        float alpha = 1.0f;
        // Position 0 is the selected page and -1 or 1 its neighbours. With the 0.8 threshold, a
        // page at 0.5 during a swipe keeps alpha 1, while a neighbour at -1 or 1 gets 0.5, so the
        // change happens near the end of a swipe.
        if (((double) position) <= -0.8d || ((double) position) >= 0.8d) {
            alpha = 0.5f;
        }
        page.setAlpha(alpha);
    }
}
