// Stand-in for the maker's poly cashier SDK class com.baidu.poly.wallet.paychannel.ChannelPay (not
// served by any registry): the set of pay channels handed to Cashier.pay.
package com.baidu.poly.wallet.paychannel;

public class ChannelPay {
}
