/*
 * Handles the outcome of a request started from the footer menu. On failure it closes the menu's
 * send-document text dialog and shows the error text as a toast. On success it logs a statistics
 * event, closes that dialog, calls the send-to-PC dialog step and brings up the loading dialog.
 * The constructor and both callbacks first offer the call to the static $ic interceptor, and the
 * two callbacks also offer it to MagiRain.interceptMethod. The normal body runs only when every
 * hook declines, and the only shared state is the footerMenu reference set at construction.
 */
package com.baidu.chengpian.bdreader.menu;

import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import account.AccountManager;
import component.toolkit.utils.toast.WenkuToast;
import state.ReaderState;

public class BDReaderFooterMenu$ExtraFooterCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    /**
     * If $ic is set and its returned flag has bit 1 set, invokeInitBody does the initialization
     * and the constructor returns early, so this body never assigns footerMenu.
     */
    public BDReaderFooterMenu$ExtraFooterCallback(BDReaderFooterMenu footerMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {footerMenu};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.footerMenu = footerMenu;
    }

    @Override
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeIL means the interceptor handled the call, and the whole
        // body is skipped.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) {
            // When MagiRain.interceptMethod returns true, doElseIfBody runs instead and the method
            // returns before touching any dialog.
            if (MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$2", "onError", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The dialog getter is read once for the null check and again for dismiss, and a null
            // dialog is simply skipped.
            if (BDReaderFooterMenu.sendDocToPcText(this.footerMenu) != null) {
                BDReaderFooterMenu.sendDocToPcText(this.footerMenu).dismiss();
            }
            // Only String errors produce a toast. A null error fails instanceof, and other types
            // close the dialog without any message.
            if (error instanceof String) {
                String message = (String) error;
                // An empty message is swapped for the fixed fallback text, so the toast is never
                // blank.
                if (TextUtils.isEmpty(message)) {
                    message = "\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                }
                WenkuToast.showShort(AccountManager.getInstance().getProvider().getContext(), message);
            }
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$2", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // This event is logged before any dialog work, so it is recorded even if a later
            // dialog step throws.
            BdStatisticsService.getInstance().logEvent("7194", "act_id", "7194", "from_type", ReaderState.get("from_type"));
            if (BDReaderFooterMenu.sendDocToPcText(this.footerMenu) != null) {
                BDReaderFooterMenu.sendDocToPcText(this.footerMenu).dismiss();
            }
            // Any return value is ignored here, and the call is made only for its effect on the
            // footer menu.
            BDReaderFooterMenu.sendToPcDialog(this.footerMenu);
            // The loading dialog is dereferenced without a null check. It is shown, and event 7195
            // logged, only if it was not already showing, so a second success while it stays
            // visible logs nothing more.
            if (!BDReaderFooterMenu.sendPcLoadingDialog(this.footerMenu).isShowing()) {
                BDReaderFooterMenu.sendPcLoadingDialog(this.footerMenu).show();
                BdStatisticsService.getInstance().logEvent("7195", "act_id", "7195", "from_type", ReaderState.get("from_type"));
            }
        }
    }
}
