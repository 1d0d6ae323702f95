// Stand-in for the maker's poly cashier SDK class com.baidu.poly.wallet.paychannel.ChannelPayCallback (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.wallet.paychannel;

public interface ChannelPayCallback {
    void onResult(int value0, String text1);
}
