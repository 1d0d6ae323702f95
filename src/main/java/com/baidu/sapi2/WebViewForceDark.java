/*
 * Passes a force-dark mode straight to WebSettings.setForceDark through one static method on the
 * given settings; the constructor sets nothing.
 */
package com.baidu.sapi2;

import android.webkit.WebSettings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WebViewForceDark {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WebViewForceDark() {
    }

    public static void setForceDark(WebSettings webSettings, int forceDark) {
        webSettings.setForceDark(forceDark);
    }
}
