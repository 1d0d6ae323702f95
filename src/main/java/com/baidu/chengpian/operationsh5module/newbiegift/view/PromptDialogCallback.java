/*
 * Handles the two buttons of the prompt that NewbieGiftDialog shows after a claim result. The
 * positive button opens a fixed in-app route whose query asks for login, using the gift dialog's
 * owner activity, and logs a view event. The negative button only logs a skip event. Neither
 * button dismisses anything itself, and both first offer the call to the Titan and MagiRain hooks.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import account.AccountManager;

import services.ServiceLocator;

public class PromptDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    public static Interceptable $ic;
    public final NewbieGiftDialog dialog;
    public transient FieldHolder $fh;

    /**
     * Holds the gift dialog, not the prompt. Only its owner activity is used, since showDialog has
     * already dismissed that dialog by the time either button can be pressed.
     */
    public PromptDialogCallback(NewbieGiftDialog dialog) {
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
    public void onPositiveClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog$4", "onPositiveClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        ServiceLocator.getInstance().getHostService().openRoute(this.dialog.getOwnerActivity(), "bdchengpian://chengpian/operation?is_need_login=true&type=103&fromCurrentVC=0");
        AccountManager.getInstance().getStatisticsService().addAct("freshman_gift_view", "act_id", 5730);
    }

    @Override
    public void onNegativeClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog$4", "onNegativeClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        AccountManager.getInstance().getStatisticsService().addAct("freshman_gift_skip", "act_id", 5731);
    }
}
