package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.UiThreadUtils;

/**
 * Listens for prepared document set data and schedules the tool view display.
 */
public class BDReaderMenu$DataPreparedListener implements DocumentSetManager.OnDataPreparedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu menu;

    public BDReaderMenu$DataPreparedListener(BDReaderMenu paramMenu) {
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
    public void onDataPrepared() {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$14", "onDataPrepared", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // Shows the view 900 ms later. Each callback posts a new runnable, so repeated
                // callbacks are not merged, and conditions are re-checked when it runs.
                UiThreadUtils.postDelayed(new BDReaderMenu$DataPreparedListener$DocumentSetShowRunnable(this), 900L);
            }
        }
    }
}
