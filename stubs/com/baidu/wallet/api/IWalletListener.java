// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.api.IWalletListener (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.api;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

public interface IWalletListener {
    public boolean startPage(String url);

    public void login(ILoginBackListener callback);

    public boolean getCurrentLocation(ILocationCallback iLocationCallback);

    public Set<String> getMethodList();

    public void lightappInvoke(Context context, String s, ILightappInvokerCallback iLightappInvokerCallback);

    public boolean callShare(Activity activity, Map<String,String> map, ILightappInvokerCallback iLightappInvokerCallback);
}
