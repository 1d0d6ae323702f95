/*
 * Receives WebView callbacks for a CommonHadesH5Activity. It forwards load errors, settles SSL
 * errors, sets the page title and shows the empty view for some load failures. SSL handling keeps
 * per-instance state: sslAction starts at 0 and is changed by SslErrorDialogCallback. setSSLError
 * then proceeds automatically when sslAction is 1 and the host matches sslAcceptedHost, cancels
 * when it is 2, and otherwise asks the user again through a new MessageDialog.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

public class WebViewTitleListener2 implements WebViewTitleListener {
    public static Interceptable $ic;
    public CommonHadesH5Activity activity;
    /**
     * This holds the most recent SSL dialog so a new error can dismiss it before showing another.
     */
    public MessageDialog dialog;
    /**
     * 0 means no choice has been made, 1 means accepted and 2 means declined. It is set to 0 in
     * the constructor and changed only through setSslAction.
     */
    public int sslAction;
    /**
     * This is written only by the positive button of SslErrorDialogCallback.
     */
    public String sslAcceptedHost;
    public transient FieldHolder $fh;

    /**
     * When the interceptable takes over construction, activity is not stored and sslAction keeps
     * its default of 0.
     */
    public WebViewTitleListener2(CommonHadesH5Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
        this.sslAction = 0;
    }

    /**
     * A static setter used by SslErrorDialogCallback. A null listener throws NullPointerException.
     */
    public static void setSslAction(WebViewTitleListener2 listener, int action) {
        listener.sslAction = action;
    }

    /**
     * Returns null for a null URL, and Uri.getHost also gives null for a URL without a host part.
     */
    private static String getSslErrorHost(SslError error) {
        String url = error.getUrl();
        return url == null ? null : Uri.parse(url).getHost();
    }

    @Override // com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener
    public void onReceiveWebViewError(int errorcode, String errortext) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errorcode, errortext) == null) {
            this.activity.receiveWebViewError(errorcode, errortext);
        }
    }

    @Override // com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener
    public void setSSLError(SslErrorHandler handler, SslError error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, handler, error) == null) {
            try {
                String errorHost = error != null ? getSslErrorHost(error) : null;
                // For example, after accepting host h1, an error from h2 with sslAction 1 fails
                // this test and is not 2, so a dialog is shown again; accepting it moves
                // sslAcceptedHost to h2.
                if (this.sslAction == 1 && errorHost != null && errorHost.equals(this.sslAcceptedHost)) {
                    ProtocolManager.getInstance().getHostProvider().reportSslError(error.getPrimaryError(), error.getCertificate().toString(), error.getUrl());
                    if (handler != null) {
                        handler.proceed();
                    }
                } else if (this.sslAction == 2) {
                    if (handler != null) {
                        handler.cancel();
                    }
                } else {
                    // Only one SSL dialog is on screen at a time; a new error replaces the open
                    // one.
                    if (this.dialog != null && this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                    this.dialog = new MessageDialog(this.activity);
                    this.dialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
                    this.dialog.setListener(new SslErrorDialogCallback(this, handler, error));
                    this.dialog.show();
                }
            } catch (Throwable e) {
                if (handler != null) {
                    handler.cancel();
                }
            }
        }
    }

    @Override // com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener
    public void setTitle(String titleStr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, titleStr) == null) {
            // The page title is applied only when the activity has no headerText and the title has
            // not been renamed by JavaScript. An empty page title falls back to fixed text.
            if (TextUtils.isEmpty(this.activity.headerText) && !this.activity.isJsChangeName) {
                if (!TextUtils.isEmpty(titleStr)) {
                    this.activity.onlineH5TitleRoot.setTitleText(titleStr);
                } else {
                    this.activity.onlineH5TitleRoot.setTitleText("捣谷");
                }
            }
        }
    }

    @Override // com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener
    public void uploadWebError(int desc, String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048579, this, desc, url) == null) {
            // Every code is logged, even when the method then returns without changing any view.
            LogUtils2.log("pageLoadingError:" + desc);
            // With no loadingLayout nothing is shown, even for -12 or -2.
            if (this.activity.loadingLayout == null) {
                return;
            }
            // emptyView is the view made visible; loadingLayout is only checked for null.
            if (desc == -12 || desc == -2) {
                // The main loading view is shown again only for codes -12 and -2.
                this.activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
