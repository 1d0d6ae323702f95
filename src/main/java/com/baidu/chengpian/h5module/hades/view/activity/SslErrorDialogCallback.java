/*
 * Handles the two buttons of the dialog that WebViewTitleListener2 shows for an SSL error. Each
 * button first records the choice on the listener through setSslAction, 2 for negative and 1 for
 * positive, and then resolves the pending SslErrorHandler. Later errors are then settled in
 * setSSLError without a new dialog: every one is cancelled after a negative click, and errors from
 * the same host proceed after a positive click. The positive path also stores the host and reports
 * the error through ProtocolManager.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

public class SslErrorDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    public static Interceptable $ic;
    public SslErrorHandler handler;
    public WebViewTitleListener2 listener;
    public SslError error;
    public transient FieldHolder $fh;

    /**
     * Construction may be redirected to the interceptable, which skips storing listener, handler
     * and error.
     */
    public SslErrorDialogCallback(WebViewTitleListener2 listener, SslErrorHandler handler, SslError error) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            initContext.initArgs = initArgs;
            initArgs[0] = listener;
            initArgs[1] = handler;
            initArgs[2] = error;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.listener = listener;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void onNegativeClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The choice is recorded even when handler is null, so later SSL errors are cancelled
            // whatever their host.
            WebViewTitleListener2.setSslAction(this.listener, 2);
            if (this.handler != null) {
                this.handler.cancel();
            }
        }
    }

    @Override
    public void onPositiveClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The action is set before proceed so that later errors on the same host are let
            // through automatically.
            WebViewTitleListener2.setSslAction(this.listener, 1);
            if (this.error != null) {
                String url = this.error.getUrl();
                // A null URL gives a null host, and that never matches in setSSLError because the
                // error host there must be non-null.
                this.listener.sslAcceptedHost = url != null ? Uri.parse(url).getHost() : null;
                ProtocolManager.getInstance().getHostProvider().reportSslError(this.error.getPrimaryError(), this.error.getCertificate().toString(), this.error.getUrl());
            }
            // A null handler just leaves the current request unresolved here, while the recorded
            // action and host still apply.
            if (this.handler != null) {
                this.handler.proceed();
            }
        }
    }
}
