/*
 * Calls a JavaScript function in a WebView with one string argument, escaping the text so it stays
 * inside a single-quoted literal. callFeMethod wraps a method name and a fastjson payload into
 * JSON and passes it to window.callFeMethod through callJsFunction.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

public class WebViewUtils {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void callJsFunction(WebView webView, String function, String jsonStr, ValueCallback<String> callback){
        if (null == webView || TextUtils.isEmpty(function)) {
            return;
        }
        // Null or empty input becomes an empty string argument.
        String encryptedString = escapeJs(jsonStr);
        try {
            // evaluateJavascript is tried first. If it throws or is missing, the call falls back
            // to loadUrl with the escaped text percent-encoded by Uri.encode, and any error there
            // is ignored.
            webView.evaluateJavascript(buildJsCall(function, encryptedString), callback );
        } catch (Exception | NoSuchMethodError e) {
            try {
                webView.loadUrl(buildJsCall(function, Uri.encode(encryptedString)));
            } catch (Exception exception) {

            }
        }
    }

    public static String buildJsCall(String function, String encryptedString) {
        // Example: function f with the escaped text it\'s gives javascript:f('it\'s');
        return "javascript:" + function + "('" + encryptedString + "');";
    }

    public static void callFeMethod(WebView webView, String method, JSONObject data, ValueCallback<String> callback) {
        if (null == webView) {
            return;
        }

        JSONObject jdata = new JSONObject();
        jdata.put("method", method);
        jdata.put("data", data);
        WebViewUtils.callJsFunction(webView, "window.callFeMethod", jdata.toJSONString(), callback);
    }

    public static String escapeJs(String s) {
        // Backslash must be first!
        if (TextUtils.isEmpty(s)) {
            return  "";
        }
        // If backslashes were doubled later, they would also double the escapes added for quotes
        // and line breaks. U+2028 and U+2029 are escaped because older JavaScript treats them as
        // line ends inside string literals.
        return s.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\f", "\\f")
                .replace("\u2028", "\\u2028") // Unicode character 'LINE SEPARATOR'
                .replace("\u2029", "\\u2029"); // Unicode character 'PARAGRAPH SEPARATOR'
    }

}
