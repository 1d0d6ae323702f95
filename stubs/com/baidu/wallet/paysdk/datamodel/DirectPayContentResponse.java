// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

import com.baidu.wallet.base.datamodel.CardData;
public class DirectPayContentResponse {
    public UserInfo user;
    public PayInfo pay;

    public static class UserInfo {
        public String certificate_code;
        public String mobile;
    }

    public static class PayInfo {
        public String selected_card_no;
        public EasyPay easypay;
    }

    public static class EasyPay {
        public CardData.BondCard[] bind_card_arr;
    }

    public String getDisplayName() {
        return null;
    }
}
