// Stands in for the app-scheme launcher of the maker's sign-in SDK (sapi2), which no registry serves: no other app is invoked, the page is told so.
package com.baidu.sapi2.scheme;

import android.app.Activity;

import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.dto.PassNameValuePair;

import java.util.List;

public class SapiScheme {
    public void invokeScApp(Activity activity, String action, String params, List<PassNameValuePair> list, SapiWebView.InvokeScAppCallback.InvokeScAppResult result) {
        if (result != null) {
            result.setInvokeResult("");
        }
    }
}
