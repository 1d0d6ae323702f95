package com.baidu.chengpian.bdreader.menu;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import service.ServiceLocator;

/**
 * Click handler for the message tab guide. It opens the message center using the menu's context,
 * reached through the owning runnable.
 */
public class BDReaderMenu$MessageTabGuideRunnable$GuideClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderMenu$MessageTabGuideRunnable runnable;

    public BDReaderMenu$MessageTabGuideRunnable$GuideClickListener(BDReaderMenu$MessageTabGuideRunnable paramRunnable) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{paramRunnable};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if((flag & 1) != 0) {
                flag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.runnable = paramRunnable;
    }

    @Override
    public void onClick(View paramView) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or it returns null.
        if(interceptable == null || interceptable.invokeL(1048576, this, paramView) == null) {
            if(MagiRain.interceptMethod(this, new Object[]{paramView}, "com/baidu/chengpian/bdreader/menu/BDReaderMenu$11$1", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
            } else {
                // The runnable and its menu must be non-null here, since neither is checked.
                ServiceLocator.getInstance().getMessageService().openMessageCenter(this.runnable.menu.getContext());
            }
        }
    }
}
