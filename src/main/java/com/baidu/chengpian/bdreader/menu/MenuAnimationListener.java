/*
 * Listens to a footer menu animation and acts only when it ends: it sets the menu's visibility
 * state to 0 and then tells the menu that its animation has finished. Start and repeat events have
 * no default behaviour. Each callback gives the $ic interceptor and then MagiRain the first chance
 * to handle the event, and the default body runs only when both decline.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.animation.Animation;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MenuAnimationListener implements Animation.AnimationListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Menu whose state onAnimationEnd changes through BDReaderFooterMenu's static helpers.
     */
    public BDReaderFooterMenu footerMenu;

    public MenuAnimationListener(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bDReaderFooterMenu};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Left null if the hook took over construction, which would break onAnimationEnd.
        this.footerMenu = bDReaderFooterMenu;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{animation}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$12", "onAnimationEnd", "V", "Landroid/view/animation/Animation;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The state is written before onAnimationFinished runs, so that callback already sees
            // the value 0.
            BDReaderFooterMenu.setVisibilityState(this.footerMenu, 0);
            BDReaderFooterMenu.onAnimationFinished(this.footerMenu);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        Interceptable interceptable = $ic;
        // A repeated animation changes nothing unless a hook handles it.
        if ((interceptable == null || interceptable.invokeL(1048577, this, animation) == null) && MagiRain.interceptMethod(this, new Object[]{animation}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$12", "onAnimationRepeat", "V", "Landroid/view/animation/Animation;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        Interceptable interceptable = $ic;
        // Nothing is prepared at animation start; all state changes wait for the end.
        if ((interceptable == null || interceptable.invokeL(1048578, this, animation) == null) && MagiRain.interceptMethod(this, new Object[]{animation}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$12", "onAnimationStart", "V", "Landroid/view/animation/Animation;")) {
            MagiRain.doElseIfBody();
        }
    }
}
