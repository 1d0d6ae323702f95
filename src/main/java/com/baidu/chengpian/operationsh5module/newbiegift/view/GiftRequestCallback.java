/*
 * Receives the result of a gift request started by the dialog's adapter. On success it stores the
 * returned gift on the dialog and, if the dialog has a presenter, asks that presenter to claim the
 * gift by its id, passing the dialog's owner activity. Errors do nothing beyond the Titan and
 * MagiRain hooks, which can replace either method body.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class GiftRequestCallback extends ResultCallback {
    public static Interceptable $ic;
    public final NewbieGiftDialog dialog;
    public transient FieldHolder $fh;

    public GiftRequestCallback(NewbieGiftDialog dialog) {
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
    public void onSuccess(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, code, data) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), data}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog$2", "onSuccess", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // data must be a GiftListBean or the cast throws. The bean is stored before the presenter
        // check, so even without a presenter it stays on the dialog for the retry in
        // onLoginSuccess.
        NewbieGiftDialog.setGiftBean(this.dialog, (CommonDialogEntity.GiftListBean) data);
        if (NewbieGiftDialog.getPresenter(this.dialog) != null) {
            // The id is read back through getGiftBean, so it is the one setGiftBean has just
            // saved, and the owner activity rather than the dialog's activity field is passed on.
            NewbieGiftDialog.getPresenter(this.dialog).receiveGift(this.dialog.getOwnerActivity(), NewbieGiftDialog.getGiftBean(this.dialog).gift_id);
        }
    }

    @Override
    public void onError(int errorCode, Object errorData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, errorCode, errorData) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(errorCode), errorData}, "com/baidu/chengpian/operationsh5module/newbiegift/view/NewbieGiftDialog$2", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }
}
