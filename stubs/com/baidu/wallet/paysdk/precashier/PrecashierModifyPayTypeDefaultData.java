// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeDefaultData (not served by any registry): the
// members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.precashier;

public class PrecashierModifyPayTypeDefaultData {
    public String defaultType;
    public Object updated;
    public Object balance_amount;
    public Card card;

    public static class Card {
        public String single_quota;
        public String single_limit;
        public String day_limit;
        public String month_limit;
        public String account_no;
        public String bank_name;
    }

    public String getOriginalHttpResponse() {
        return null;
    }
}
