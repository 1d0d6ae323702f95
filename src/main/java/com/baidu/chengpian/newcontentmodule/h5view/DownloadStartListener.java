/*
 * Hands WebView downloads to the system instead of fetching them in the app. The URL is wrapped in
 * a VIEW intent and started from H5VoiceActivity, so an app chosen by Android opens it. The
 * interception hooks run first, and either one can replace the whole handler.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 下载文件时的监听
 */
public class DownloadStartListener implements DownloadListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public DownloadStartListener(H5VoiceActivity activity) {
        // 热修复框架拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // This is reached only when no interceptor ran the constructor body. The stored activity
        // is the context that later launches the intent.
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048576, this,
                new Object[]{url, userAgent, contentDisposition, mimeType, contentLength}) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{url, userAgent, contentDisposition, mimeType, contentLength},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$5", "onDownloadStart", "V",
                "Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J")) {
            MagiRain.doElseIfBody();
            return;
        }
        try {
            // Only the URL goes into the intent. The MIME type, user agent, disposition and length
            // reach only the interception hooks.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure is logged and the download is dropped without telling the user. One
            // example is ActivityNotFoundException, thrown when no app handles the URL.
            Logger.e(e.getMessage());
        }
    }
}
