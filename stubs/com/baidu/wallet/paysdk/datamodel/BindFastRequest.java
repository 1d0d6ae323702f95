// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.datamodel.BindFastRequest (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.datamodel;

import com.baidu.wallet.base.datamodel.CardData;
public class BindFastRequest {
    public CardData.BondCard mBondCard;
    public Object mBankCard;
    public String mBankNo;
    public String mCardInfoUpdateContent;
    public int mBindFrom;

    public void setmValidDate(Object value0) {
    }

    public void setmCvv(Object value0) {
    }

    public void setChannelNo(Object value0) {
    }
}
