// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.beans.CheckResultCallback (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.beans;

public interface CheckResultCallback {
    default void execute(Object operation, Object activity) {
    }

    default void onResult(Object obj, Object obj2) {
    }
}
