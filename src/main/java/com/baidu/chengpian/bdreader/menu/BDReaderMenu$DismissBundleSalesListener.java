package com.baidu.chengpian.bdreader.menu;

import android.content.DialogInterface;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * When the bundle sales dialog is dismissed, this marks the data bean and broadcasts an event.
 */
public class BDReaderMenu$DismissBundleSalesListener implements DialogInterface.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu menu;
    public BundleSalesDocEntity.DataBean bean;

    public BDReaderMenu$DismissBundleSalesListener(BDReaderMenu paramMenu, BundleSalesDocEntity.DataBean paramDataBean) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{paramMenu, paramDataBean};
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
        this.bean = paramDataBean;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface) {
        Interceptable interceptable = $ic;
        if(interceptable == null || interceptable.invokeL(1048576, this, paramDialogInterface) == null) {
            if(MagiRain.interceptMethod(this, new Object[]{paramDialogInterface}, "com/baidu/chengpian/bdreader/menu/BDReaderMenu$17", "onDismiss", "V", "Landroid/content/DialogInterface;")) {
                MagiRain.doElseIfBody();
            } else {
                // Sets the flag on the bean instance passed in, so any holder of that same bean
                // sees it. The bean must be non-null.
                this.bean.showBundleSalesViewIfDismiss = true;
                // Event 235 with an empty payload is sent on every dismiss, including repeated
                // ones, without checking the dialog argument.
                EventDispatcher.getInstance().sendEvent(new Event(235, ""));
            }
        }
    }
}
