// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.api.IWalletListener (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.api;

import android.app.Activity;
import android.content.Context;
import java.util.Map;
import java.util.Set;

public interface IWalletListener {
    boolean startPage(String url);

    void login(ILoginBackListener callback);

    boolean getCurrentLocation(ILocationCallback iLocationCallback);

    Set<String> getMethodList();

    void lightappInvoke(Context context, String s, ILightappInvokerCallback iLightappInvokerCallback);

    boolean callShare(Activity activity, Map<String,String> map, ILightappInvokerCallback iLightappInvokerCallback);
}
