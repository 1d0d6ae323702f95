// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.utils.LightappUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base.utils;

import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.lightapp.business.LightappBrowserWebView;
import com.baidu.wallet.lightapp.multipage.IconUpdateTask;
import org.json.JSONObject;

public class LightappUtils {
    public static void executeJsFunction(LightappBrowserWebView lightappBrowserWebView0, String text1, String text2) {
    }

    public static void onError(ILightappInvokerCallback iLightappInvokerCallback0, String text1, String text2, Object value3, String text4) {
    }

    public static Object assembleResult(int code, JSONObject data) {
        return null;
    }

    public static void runOnUiThread(IconUpdateTask iconUpdateTask0) {
    }
}
