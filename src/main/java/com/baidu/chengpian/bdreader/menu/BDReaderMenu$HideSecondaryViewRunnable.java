package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Hides the second hint view if one exists.
 */
public class BDReaderMenu$HideSecondaryViewRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu menu;

    public BDReaderMenu$HideSecondaryViewRunnable(BDReaderMenu paramMenu) {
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
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$16", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // A null view makes this a no-op, so it is safe to post even when the view was
                // never created.
                if(BDReaderMenu.getSecondHintView(this.menu) != null) {
                    // GONE (8) removes it from layout rather than just making it invisible.
                    BDReaderMenu.getSecondHintView(this.menu).setVisibility(8);
                }

            }
        }
    }
}
