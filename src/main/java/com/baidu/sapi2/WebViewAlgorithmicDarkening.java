/*
 * Passes a flag to WebSettings.setAlgorithmicDarkeningAllowed through one static method, letting
 * callers toggle algorithmic darkening on a WebView's settings; the constructor does nothing.
 */
package com.baidu.sapi2;

import android.webkit.WebSettings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WebViewAlgorithmicDarkening {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WebViewAlgorithmicDarkening() {
    }

    public static void setAlgorithmicDarkening(WebSettings webSettings, boolean allow) {
        webSettings.setAlgorithmicDarkeningAllowed(allow);
    }
}
