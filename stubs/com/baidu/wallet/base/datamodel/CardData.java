// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.datamodel.CardData (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.datamodel;

public class CardData {
    public static class BondCard {
        public int is_sign_jump_bank;
        public String bank_code;
        public String account_no;
        public Object account_bank_code;

        public boolean isCompled() {
            return false;
        }
    }
}
