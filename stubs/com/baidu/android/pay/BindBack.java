// Stand-in for the maker's wallet pay SDK class com.baidu.android.pay.BindBack (not served by any registry):
// the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.android.pay;

public interface BindBack {
    void onBindResult(int value0, Object value1);
}
