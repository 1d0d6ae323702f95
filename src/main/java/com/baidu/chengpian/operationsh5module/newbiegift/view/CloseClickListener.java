/*
 * Handles clicks on the newbie gift dialog's close button. After the Titan and MagiRain hooks get
 * their chance to take over, a click from the close button logs a statistics event and dismisses
 * the dialog this listener was built with, which then runs that dialog's onDismiss bookkeeping.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import com.baidu.chengpian.operationsh5module.R;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import account.AccountManager;

public class CloseClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final NewbieGiftDialog dialog;
    public transient FieldHolder $fh;

    /**
     * The dialog is stored before the hook runs, so the field is set even when an installed
     * interceptor runs the constructor body instead.
     */
    public CloseClickListener(NewbieGiftDialog dialog) {
        this.dialog = dialog;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{dialog};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only the close button triggers anything; a click from any other view this listener is
        // attached to is ignored.
        if (v.getId() == R.id.newbie_gift_close_btn) {
            AccountManager.getInstance().getStatisticsService().addAct("freshman_gift_close_click", "act_id", 5806);
            this.dialog.dismiss();
        }
    }
}
