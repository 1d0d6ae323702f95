/*
 * Builds the helper views for a SapiWebView and attaches them: a no-network view, a timeout view,
 * and either a loading view or a thin progress bar. addCustomView and addCustomLoadingView are the
 * entry points, and both install the two failure views first. Those failure views come from
 * getNetworkFailView, which inflates a new layout on each call, so the no-network and timeout
 * setters get different instances. Each method first passes the call to the Titan hook $ic, and a
 * non-null hook result skips the body.
 */
package com.baidu.sapi2.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.views.SweepLightLoadingView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * webview添加自定义loading、超时、无网络view
 */
public class SapiWebViewUtil {
    /**
     * Titan hook; while it is null every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 添加无网络view
     *
     * @param context
     * @param webView
     */
    public static void addNoNetworkView(Context context, SapiWebView webView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, context, webView) == null) {
            // This is a separate inflation from the timeout view, because one view can have only
            // one parent.
            webView.setNoNetworkView(getNetworkFailView(context, webView));
        }
    }

    /**
     * 添加loading view
     *
     * @param context
     * @param webView
     * @param view
     */
    public static void setLoadingView(Context context, SapiWebView webView, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65538, null, context, webView, view) == null) {
            webView.setWebviewLoadingView(view);
        }
    }

    /**
     * With no hook set, the constructor does nothing; the class is only used through its static
     * methods.
     */
    public SapiWebViewUtil() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * 加载自定义view
     *
     * @param context
     * @param webView
     */
    public static void addCustomLoadingView(Context context, SapiWebView webView, final View loadingView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65539, null, context, webView, loadingView) == null) {
            // A null web view returns early with nothing attached.
            if (webView == null) {
                return;
            }
            // The failure views are installed before the caller's loading view, as in
            // addCustomView.
            addNoNetworkView(context, webView);
            addTimeoutView(context, webView);
            // If loadingView is null, only the two failure views are set.
            if (loadingView != null) {
                // Android lets a view have only one parent, so the caller's view is detached from
                // its current parent before it is handed to the web view.
                final ViewGroup viewGroup = (ViewGroup) loadingView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(loadingView);
                }
                setLoadingView(context, webView, loadingView);
            }
        }
    }

    /**
     * 加载自定义view
     *
     * @param context
     * @param webView
     * @param needLoadingView 是否需要扫光loading，否则使用进度条
     */
    public static void addCustomView(Context context, SapiWebView webView, boolean needLoadingView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(65540, null, context, webView, needLoadingView) == null) {
            if (webView == null) {
                return;
            }
            addNoNetworkView(context, webView);
            addTimeoutView(context, webView);
            // True selects the sweep-light loading view; false selects the progress bar. Exactly
            // one of the two is installed.
            if (needLoadingView) {
                addSweepLoadingView(context, webView);
            } else {
                addProgressBar(context, webView);
            }
        }
    }

    /**
     * 添加进度条
     *
     * @param context
     * @param webView
     */
    public static void addProgressBar(Context context, final SapiWebView webView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65541, null, context, webView) == null) {
            // Any Throwable during creation is logged, and in that case the web view gets no
            // progress bar.
            try {
                ProgressBar addProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

                // The bar is full width, 2 dp high after SapiUtils.dip2px converts it to pixels,
                // and placed at x 0, y 0.
                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        SapiUtils.dip2px(context, 2f), 0, 0);
                addProgressBar.setLayoutParams(layoutParams);
                // The background always uses the dark-mode colour resource, whatever the current
                // mode is.
                addProgressBar.setBackgroundColor(context.getResources()
                        .getColor(R.color.sapi_sdk_dark_mode_color));
                webView.setProgressBar(addProgressBar);
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    }

    //region 加载扫光loading样式
    public static void addSweepLoadingView(Context context, SapiWebView webView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, null, context, webView) == null) {
            webView.setWebviewLoadingView(new SweepLightLoadingView(context));
        }
    }
    //endregion

    //region 添加超时view
    public static void addTimeoutView(Context context, SapiWebView webView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65543, null, context, webView) == null) {
            webView.setTimeoutView(getNetworkFailView(context, webView));
        }
    }

    /**
     * 获取loading超时重试布局
     *
     * @return
     */
    public static View getNetworkFailView(Context context, final WebView webView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result replaces the built view with its objValue.
            InterceptResult result = interceptable.invokeLL(65544, null, context, webView);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout_ attributes of the XML root are not applied until a parent
        // adds the view.
        final View noNetworkView = inflater.inflate(R.layout.layout_sapi_sdk_loading_timeout, null);
        TextView tvReset = (TextView) noNetworkView.findViewById(R.id.btn_retry);
        // In dark mode the background, text, icon and retry button are recoloured; otherwise the
        // layout's own styling stays.
        if (DarkModeUtil.isDarkMode(context)) {
            LinearLayout llNoNetworkLayout = (LinearLayout) noNetworkView
                    .findViewById(R.id.sapi_sdk_loading_timeout_bg_layout);
            ImageView ivNoNetwork = (ImageView) noNetworkView.findViewById(R.id.sapi_sdk_loading_timeout_iv);
            TextView tvNoNetwork = (TextView) noNetworkView.findViewById(R.id.sapi_sdk_loading_timeout_tv);
            llNoNetworkLayout.setBackgroundColor(
                    context.getResources().getColor(R.color.sapi_sdk_dark_mode_color));
            tvNoNetwork.setTextColor(
                    context.getResources().getColor(R.color.sapi_sdk_dark_mode_no_network_tv_color));
            ivNoNetwork.setImageResource(R.drawable.sapi_sdk_icon_connection_failed_dark);

            tvReset.setBackgroundResource(R.drawable.sapi_sdk_btn_gray);
            tvReset.setTextColor(Color.parseColor("#848691"));
        }
        // The listener captures both the web view and this fail view, so that the retry Runnable
        // SapiWebViewUtil$1$1 can hide one and reload the other.
        tvReset.setOnClickListener(new SapiWebViewUtil$1(webView, noNetworkView));
        return noNetworkView;
    }
    //endregion
}
