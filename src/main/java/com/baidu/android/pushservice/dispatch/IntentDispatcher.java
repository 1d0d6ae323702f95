/*
 * Turns an incoming Intent into a DispatchData by reading the same keys first from the data Uri's
 * query parameters and then from the extras Bundle. It also forwards such data as a DISPATCH
 * action Intent addressed to the app's own package. Because extras are read after the Uri, an
 * extra wins over a query parameter with the same key. The sourceType given at construction is
 * stamped on each result that reaches the end of parseIntent.
 */
package com.baidu.android.pushservice.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.android.pushservice.util.Utility;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

public class IntentDispatcher implements DispatchHandler {
    public static Interceptable $ic;

    /**
     * Copied into dispatchType of each parsed result. A null intent returns before that step,
     * which leaves dispatchType at 0.
     */
    public int sourceType;

    public IntentDispatcher(int source) {
        this.sourceType = source;
    }

    @Override
    public DispatchData parseIntent(Context context, Intent intent) {
        // parseResult stays 0 unless the intent is null.
        DispatchData data = new DispatchData();
        if (intent == null) {
            // parse result 2: no intent to read from
            data.setParseResult(2);
            return data;
        }
        // Only keys that are present are copied, so fields for a missing key keep their
        // empty-string defaults. For example, ?title=Hi&c=1 sets title to Hi and enabled to true,
        // and leaves description empty.
        Uri uri = intent.getData();
        if (uri != null) {
            Set<String> names = uri.getQueryParameterNames();
            if (names != null && !names.isEmpty()) {
                if (names.contains("title")) {
                    data.setTitle(uri.getQueryParameter("title"));
                }
                if (names.contains("description")) {
                    data.setDescription(uri.getQueryParameter("description"));
                }
                if (names.contains("msgid")) {
                    data.setMsgid(uri.getQueryParameter("msgid"));
                }
                if (names.contains("signinfo")) {
                    data.setSignInfo(uri.getQueryParameter("signinfo"));
                }
                if (names.contains("le")) {
                    data.setLogExt(uri.getQueryParameter("le"));
                }
                if (names.contains("pkg_content")) {
                    data.setPkgContent(uri.getQueryParameter("pkg_content"));
                }
                if (names.contains("custom_content")) {
                    data.setCustomContent(uri.getQueryParameter("custom_content"));
                }
                // enabled becomes true only for the exact value "1". Values such as "true", "01"
                // or an empty value give false.
                if (names.contains("c")) {
                    data.setEnabled(TextUtils.equals("1",
                            uri.getQueryParameter("c")));
                }
            }
        }
        // A key also found in the Uri is overwritten here: Uri title=A with extra title=B yields
        // title B.
        Bundle extras = intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            if (extras.containsKey("title")) {
                data.setTitle(extras.getString("title"));
            }
            if (extras.containsKey("description")) {
                data.setDescription(extras.getString("description"));
            }
            if (extras.containsKey("msgid")) {
                data.setMsgid(extras.getString("msgid"));
            }
            if (extras.containsKey("signinfo")) {
                data.setSignInfo(extras.getString("signinfo"));
            }
            if (extras.containsKey("le")) {
                data.setLogExt(extras.getString("le"));
            }
            if (extras.containsKey("pkg_content")) {
                data.setPkgContent(extras.getString("pkg_content"));
            }
            if (extras.containsKey("custom_content")) {
                data.setCustomContent(extras.getString("custom_content"));
            }
            if (extras.containsKey("c")) {
                data.setEnabled(TextUtils.equals("1",
                        intent.getStringExtra("c")));
            }
        }
        data.setDispatchType(sourceType);
        return data;
    }

    @Override
    public boolean send(Context context, DispatchData data) {
        if (null != context && null != data) {
            // The data rides as a Parcelable extra, and setPackage limits delivery to components
            // in the calling app's package. The result is whatever Utility.sendIntent reports, or
            // false when context or data is null.
            Intent intent = new Intent("com.baidu.android.pushservice.action.DISPATCH");
            intent.setPackage(context.getPackageName());
            intent.putExtra("extra_click_dispatch_data", data);
            return Utility.sendIntent(intent, context);
        } else {
            return false;
        }
    }
}
