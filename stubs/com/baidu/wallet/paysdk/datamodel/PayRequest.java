// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.PayRequest (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

import com.baidu.wallet.base.datamodel.CardData;

public class PayRequest {
    public CardData.BondCard mBondCard;
    public String mLivingKey;
    public String mLivingResultCode;

    public void clearMktSolution() {
    }

    public void setOtpReuseCode(String code) {
    }

    public void setMktSolution(Object solution) {
    }

    public void setPayWay(int value0) {
    }

    public PayRequest.PayPrice getPayPrice() {
        return null;
    }

    public static class PayPrice {
        public PayType payType;

        public enum PayType {
            BALANCE
        }
    }
}
