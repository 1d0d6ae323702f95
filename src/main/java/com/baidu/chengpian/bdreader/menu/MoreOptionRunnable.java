/*
 * Holds a menu option name for later running as a Runnable. Running it with the name "更多" sets
 * ReaderActionManager's static fromMore flag and then opens the more screen. Any other non-empty
 * name goes to BDReaderFooterMenu.handleMoreOption. A null or empty name does nothing.
 */
package com.baidu.chengpian.bdreader.menu;

import android.text.TextUtils;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import action.ReaderActionManager;

public class MoreOptionRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    private BDReaderFooterMenu footerMenu;

    /**
     * Compared against the exact literal "更多"; any other text is passed on as it is.
     */
    private String name;

    public MoreOptionRunnable(BDReaderFooterMenu menu, String name) {
        Interceptable interceptable = $ic;
        // If $ic takes over initialization, footerMenu and name remain unset and run treats the
        // name as empty.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = menu;
            os[1] = name;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = menu;
        this.name = name;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // When MagiRain intercepts run, doElseIfBody runs instead and the option is not handled.
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$21",
                "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            if ("更多".equals(name)) {
                // The static flag is set before openMore is called and is not reset here.
                ReaderActionManager.fromMore = true;
                ReaderActionManager.getInstance().openMore(footerMenu.getContext(), "reader_template_send_open_vip_more");
            } else {
                BDReaderFooterMenu.handleMoreOption(footerMenu, name);
            }
        }
    }
}
