package com.baidu.chengpian.bdreader.menu;

import android.animation.ObjectAnimator;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Folder menu callback. It slides the menu up when data arrives and refreshes folder state after a
 * commit, using the dim and visible flags fixed at construction.
 */
public class BDReaderMenu$ShowMenuListener implements BDReaderSelectFolderMenu.OnGetDataSuccessListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu menu;
    public boolean dim;
    public boolean visible;

    /**
     * If the interceptor sets bit 1 of the flag, the body is delegated to it and these fields stay
     * unset.
     */
    public BDReaderMenu$ShowMenuListener(BDReaderMenu paramMenu, boolean paramBoolean1, boolean paramBoolean2) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{paramMenu, Boolean.valueOf(paramBoolean1), Boolean.valueOf(paramBoolean2)};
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
        this.dim = paramBoolean1;
        this.visible = paramBoolean2;
    }

    @Override
    public void onGetDataSuccess() {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or it returns null.
        if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$10", "onGetDataSuccess", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // An animation still running is reversed instead of starting a new one
                if(BDReaderMenu.getFolderMenuAnimator(this.menu) != null && BDReaderMenu.getFolderMenuAnimator(this.menu).isRunning()) {
                    BDReaderMenu.getFolderMenuAnimator(this.menu).reverse();
                    BDReaderMenu.setFolderMenuShowing(this.menu, true);
                    return;
                }

                // A menu already shown and not animating is left alone, so repeated callbacks do
                // not restart the slide.
                if(BDReaderMenu.isFolderMenuShowing(this.menu)) {
                    return;
                }

                // Slides from one full menu height below to 0. The height is read now, so a menu
                // not yet laid out has height 0 and no visible slide.
                BDReaderMenu.setFolderMenuAnimator(this.menu, ObjectAnimator.ofFloat(BDReaderMenu.getFolderMenu(this.menu), "translationY", new float[]{BDReaderMenu.getFolderMenu(this.menu).getHeight(), 0.0F}));
                BDReaderMenu.setFolderMenuShowing(this.menu, true);
                // Made VISIBLE (0) before the animation starts so the slide can be seen.
                if(BDReaderMenu.getFolderMenu(this.menu).getVisibility() != 0) {
                    BDReaderMenu.getFolderMenu(this.menu).setVisibility(0);
                }

                BDReaderMenu.getFolderMenuAnimator(this.menu).setDuration(350L);
                BDReaderMenu.getFolderMenuAnimator(this.menu).start();
                // The mask follows the dim flag passed at construction.
                this.menu.setMaskVisible(this.dim);
            }
        }
    }

    @Override
    public void onCommitDataSuccess() {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$10", "onCommitDataSuccess", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // Uses the visible flag captured at construction, not the current menu state.
                this.menu.refreshFolderState(false, this.visible);
            }
        }
    }
}
