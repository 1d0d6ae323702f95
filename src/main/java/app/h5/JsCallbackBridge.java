/*
 * Runs JavaScript in a WebView by loading javascript: URLs, placing Java strings inside
 * single-quoted JS literals after escaping them. Callback names coming from an H5 command must be
 * plain dotted identifiers, or nothing runs. A null WebView makes each method return without
 * loading anything.
 */
package app.h5;

import android.webkit.WebView;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

public class JsCallbackBridge {
    public void evalIsLoginWithName(WebView webView, String name) {
        if(webView == null) {
            return;
        }
        webView.loadUrl("javascript:window.isLogin('" + escapeJsString(name) + "');");
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '%' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public void invokeCallback(H5RequestCommand h5RequestCommand, WebView webView, String result) {
        // The pattern accepts identifiers joined by dots, so "window.app.cb" passes while "cb()"
        // or "a..b" is rejected.
        if(webView == null || h5RequestCommand.callbackFun == null
                || !h5RequestCommand.callbackFun.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            return;
        }
        webView.loadUrl("javascript:" + h5RequestCommand.callbackFun + "('" + escapeJsString(h5RequestCommand.callbackActionId) + "','" + escapeJsString(result) + "');");
    }

    public void notifyLoginSuccessJs(WebView webView) {
        if(webView == null) {
            return;
        }
        webView.loadUrl("javascript:window.injectH5State('loginSuccess','');");
    }
}
