package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Decides whether to show the reader popup. Each check below can veto it.
 */
public class BDReaderMenu$CheckPopupRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu menu;

    public BDReaderMenu$CheckPopupRunnable(BDReaderMenu paramMenu) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{paramMenu};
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
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$13", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // The menu panel must be non-null. While it is VISIBLE (0) the popup is skipped.
                if(BDReaderMenu.getMenuPanel(this.menu).getVisibility() == 0) {
                    return;
                }

                // The first time the popup is due it is only marked as deferred
                if(WKConfig.getInstance().deferReaderPopup && !BDReaderMenu.isPopupDeferred()) {
                    // The deferred flag is static, so it is shared by all menus. The next run goes
                    // on to the checks below.
                    BDReaderMenu.setPopupDeferred(true);
                    return;
                }

                // Requires that neither the download view nor the TTS guide is showing, the side
                // menu is closed, no popup has been shown or is blocked or showing, and the
                // context is a non-finishing Activity. The controller must be non-null, and a
                // non-Activity context fails the cast.
                if((BDReaderMenu.getDownloadView(this.menu) == null || !BDReaderMenu.getDownloadView(this.menu).getDownloadViewIsShow()) && (BDReaderMenu.getTtsGuideView(this.menu) == null || !BDReaderMenu.getTtsGuideView(this.menu).getFirstUseTTSSpeakGuideIsShow()) && !BDReaderMenu.isSideMenuShowing(this.menu) && !WKConfig.getInstance().readerPopupShown && !BDReaderMenu.getReaderController(this.menu).isPopupBlocked && !WKConfig.getInstance().otherPopupShowing && this.menu.getContext() != null && !((Activity) this.menu.getContext()).isFinishing()) {
                    this.menu.showReaderPopup();
                    return;
                }

            }
        }
    }
}
