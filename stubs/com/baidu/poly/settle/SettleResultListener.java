// Stand-in for the maker's poly cashier SDK class com.baidu.poly.settle.SettleResultListener (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.settle;

public abstract class SettleResultListener {
    public void onResult(int resultCode, String resultContent) {
    }
}
