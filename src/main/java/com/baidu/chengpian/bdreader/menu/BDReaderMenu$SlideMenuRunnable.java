package com.baidu.chengpian.bdreader.menu;

import android.animation.ObjectAnimator;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import feature.SideMenuSwitch;

/**
 * Slides the side menu in when show is true and out when it is false. Without a side menu view
 * nothing happens.
 */
public class BDReaderMenu$SlideMenuRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu menu;
    public boolean show;

    public BDReaderMenu$SlideMenuRunnable(BDReaderMenu paramMenu, boolean paramShow) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{paramMenu, Boolean.valueOf(paramShow)};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if((flag & 1) != 0) {
                flag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.menu = paramMenu;
        this.show = paramShow;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$12", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else if(BDReaderMenu.getSideMenu(this.menu) != null) {
                if(this.show) {
                    // Showing is skipped when the menu is already marked showing or the side menu
                    // switch is off.
                    if(!BDReaderMenu.isSideMenuShowing(this.menu) && SideMenuSwitch.getInstance().isEnabled()) {
                        // INVISIBLE (4) becomes VISIBLE. GONE (8) is left unchanged.
                        if(BDReaderMenu.getSideMenu(this.menu).getVisibility() == 4) {
                            BDReaderMenu.getSideMenu(this.menu).setVisibility(0);
                        }

                        // A running slide is reversed rather than replaced. On this path the
                        // pending flag and controller are not touched.
                        if(BDReaderMenu.getSideMenuAnimator(this.menu) != null && BDReaderMenu.getSideMenuAnimator(this.menu).isRunning()) {
                            BDReaderMenu.getSideMenuAnimator(this.menu).reverse();
                            BDReaderMenu.setSideMenuShowing(this.menu, true);
                            BDReaderMenu.getSideMenu(this.menu).isOpen = true;
                            return;
                        }

                        // Slide in from the left edge, including a 9dp margin
                        BDReaderMenu.setSideMenuAnimator(this.menu, ObjectAnimator.ofFloat(BDReaderMenu.getSideMenu(this.menu), "translationX", new float[]{-(BDReaderMenu.getSideMenu(this.menu).getWidth() + DensityUtils2.dp2px(this.menu.getContext(), 9.0F)), 0.0F}));
                        // Example: if the menu is 300px wide and 9dp is 27px, the slide starts at
                        // -327px.
                        BDReaderMenu.setSideMenuShowing(this.menu, true);
                        BDReaderMenu.getSideMenu(this.menu).isOpen = true;
                        BDReaderMenu.getSideMenuAnimator(this.menu).setDuration(350L);
                        BDReaderMenu.getSideMenuAnimator(this.menu).start();
                        // The show pending flag is cleared only once a new slide starts.
                        BDReaderMenu.setShowSideMenuPending(this.menu, false);
                        // The controller is optional. When present, its mask is hidden and its
                        // menu panel closed.
                        if(BDReaderMenu.getReaderController(this.menu) != null) {
                            BDReaderMenu.getReaderController(this.menu).setMaskVisible(false);
                            BDReaderMenu.getReaderController(this.menu).hideMenuPanel();
                        }
                    }

                } else if(BDReaderMenu.isSideMenuShowing(this.menu)) {
                    // Hiding happens only while the menu is marked showing. Otherwise a hide
                    // request does nothing.
                    if(BDReaderMenu.getSideMenu(this.menu).getVisibility() == 4) {
                        BDReaderMenu.getSideMenu(this.menu).setVisibility(0);
                    }

                    // Reversing a running slide marks the menu closed. Both pending flags stay as
                    // they are on this path.
                    if(BDReaderMenu.getSideMenuAnimator(this.menu) != null && BDReaderMenu.getSideMenuAnimator(this.menu).isRunning()) {
                        BDReaderMenu.getSideMenuAnimator(this.menu).reverse();
                        BDReaderMenu.setSideMenuShowing(this.menu, false);
                        BDReaderMenu.getSideMenu(this.menu).isOpen = false;
                        return;
                    }

                    BDReaderMenu.getSideMenu(this.menu).getTranslationX();
                    // Slides from 0 to the same offset used when showing, so in and out mirror
                    // each other.
                    BDReaderMenu.setSideMenuAnimator(this.menu, ObjectAnimator.ofFloat(BDReaderMenu.getSideMenu(this.menu), "translationX", new float[]{0.0F, -(BDReaderMenu.getSideMenu(this.menu).getWidth() + DensityUtils2.dp2px(this.menu.getContext(), 9.0F))}));
                    BDReaderMenu.setSideMenuShowing(this.menu, false);
                    BDReaderMenu.getSideMenu(this.menu).isOpen = false;
                    BDReaderMenu.getSideMenuAnimator(this.menu).setDuration(350L);
                    BDReaderMenu.getSideMenuAnimator(this.menu).start();
                    // Both pending flags are cleared only after a new hide slide starts.
                    BDReaderMenu.setHideSideMenuPending(this.menu, false);
                    BDReaderMenu.setShowSideMenuPending(this.menu, false);
                }

            }
        }
    }
}
