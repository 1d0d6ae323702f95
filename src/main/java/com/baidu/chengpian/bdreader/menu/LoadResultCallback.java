/*
 * Finishes a load started from a footer menu by updating the UI. On success it shows a dialog with
 * the returned title and content, then dismisses the menu's loading dialog if that dialog is still
 * showing. On failure it only dismisses the loading dialog. Both paths first check that the menu's
 * context exists and, cast to Activity, has not been destroyed, so no dialog work happens on a
 * dead activity.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import loadresult.DialogService;
import loadresult.SimpleResultCallback;

public class LoadResultCallback implements SimpleResultCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    public LoadResultCallback(BDReaderFooterMenu bDReaderFooterMenu) {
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

    @Override // loadresult.SimpleResultCallback
    public void onSuccess(String title, String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, title, content) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{title, content},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$8", "onSuccess", "V",
                    "Ljava/lang/String;Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // getContext() must be an Activity; any other Context type throws ClassCastException
            // at this cast.
            if (this.footerMenu.getContext() != null && !((Activity) this.footerMenu.getContext()).isDestroyed()) {
                // The result dialog is shown before the loading dialog is dismissed.
                DialogService.getInstance().show((Activity) this.footerMenu.getContext(), title, content);
                // The isShowing check stops a dismiss on a loading dialog that was never shown or
                // is already gone.
                if (BDReaderFooterMenu.getLoadingDialog(this.footerMenu) != null && BDReaderFooterMenu.getLoadingDialog(this.footerMenu).isShowing()) {
                    BDReaderFooterMenu.getLoadingDialog(this.footerMenu).dismiss();
                }
            }
        }
    }

    @Override // loadresult.SimpleResultCallback
    public void onFailure() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$8",
                    "onFailure", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The conditions short-circuit left to right, so the loading dialog is looked up only
            // after the activity is known to be alive.
            if (this.footerMenu.getContext() != null && !((Activity) this.footerMenu.getContext()).isDestroyed() && BDReaderFooterMenu.getLoadingDialog(this.footerMenu) != null && BDReaderFooterMenu.getLoadingDialog(this.footerMenu).isShowing()) {
                BDReaderFooterMenu.getLoadingDialog(this.footerMenu).dismiss();
            }
        }
    }
}
