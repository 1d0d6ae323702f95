// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.beans.ConfigReadyCallback (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.beans;

public interface ConfigReadyCallback {
    void execBean();

    void setResponseCallback(android.app.Activity activity);
}
