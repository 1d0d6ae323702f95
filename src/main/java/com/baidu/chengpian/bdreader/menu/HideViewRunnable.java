/*
 * Hides views when run, in one of two modes chosen by which constructor built it. Built from a
 * ScreenShotImageTarget, it sets that target's owner view to GONE. Built from a footer menu, it
 * hides the menu's download view and operation panel. The target check comes first, so the target
 * path never consults $ic, while the footer path keeps both the Interceptable and MagiRain hooks.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HideViewRunnable implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;
    /**
     * Non-null only for instances built by the second constructor; run uses it to pick the mode.
     */
    public ScreenShotImageTarget target;

    public HideViewRunnable(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = bDReaderFooterMenu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = bDReaderFooterMenu;
    }

    /**
     * Sets only target, leaving footerMenu null, and does not offer the $ic constructor hook.
     */
    public HideViewRunnable(ScreenShotImageTarget target) {
        super();
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (target != null) {
            hideTargetOwner();
            return;
        }
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$23",
                    "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Both getters must return non-null before either view changes, so a menu missing
            // either view is left as it is.
            if (BDReaderFooterMenu.getDownloadView(this.footerMenu) != null && BDReaderFooterMenu.getOperationPanel(this.footerMenu) != null) {
                // GONE, so the view also gives up its layout space.
                BDReaderFooterMenu.getDownloadView(this.footerMenu).setVisibility(View.GONE);
                // The same call the collection guide's dismiss uses to hide the operation panel.
                BDReaderFooterMenu.getOperationPanel(this.footerMenu).updateVisibility(false, true);
            }
        }
    }

    private void hideTargetOwner() {
        if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView$1$1", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // owner is read at run time, so it must already be set on the target when this runs.
        target.owner.setVisibility(View.GONE);
    }
}
