// Stand-in for the maker's poly cashier SDK class com.baidu.poly.wallet.paychannel.ChannelPayInfo (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.wallet.paychannel;

import org.json.JSONObject;

public class ChannelPayInfo {
    public JSONObject payInfo;
}
