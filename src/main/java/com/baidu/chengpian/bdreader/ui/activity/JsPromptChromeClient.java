/*
 * Turns JavaScript prompt() calls in a TableWebView page into native callbacks. A prompt message
 * that parses as a wenku URI with authority table has its query parameters collected into a map
 * and handed to the view's LoadJSListener. Other wenku URIs are reported as handled, and messages
 * with any other scheme get the default WebChromeClient handling.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsPromptChromeClient extends WebChromeClient {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TableWebView tableWebView;

    public JsPromptChromeClient(TableWebView tableWebView) {
        this.tableWebView = tableWebView;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLLLL(1048576, this, view, url, message, defaultValue, result);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{view, url, message, defaultValue, result}, "com/baidu/chengpian/bdreader/ui/activity/TableWebView$1", "onJsPrompt", "Z", "Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsPromptResult;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // The prompt's message text is parsed, not the page url. A message with no scheme gives a
        // null scheme, fails the equals check and takes the default branch.
        Uri uri = Uri.parse(message);

        // wenku://table?... prompts hand their query parameters to the listener
        if ("wenku".equals(uri.getScheme())) {
            if ("table".equals(uri.getAuthority())) {
                Map<String, String> params = new HashMap<>();
                Set<String> names = uri.getQueryParameterNames();
                // getQueryParameter returns only the first value of a name, so a query like
                // a=1&a=2 puts a=1 in the map.
                for (String name : names) {
                    String value = uri.getQueryParameter(name);
                    params.put(name, value);
                }

                if (TableWebView.getJsListener(tableWebView) != null) {
                    TableWebView.getJsListener(tableWebView).onTableParams(params);
                }
                // Only table prompts are confirmed here, which resolves the page's prompt call.
                result.confirm();
            }
            // Returning true tells the WebView the prompt was handled, so no prompt dialog appears
            // for any wenku message.
            return true;
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
