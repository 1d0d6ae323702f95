// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.beans.CardInfoRequestBean (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.beans;

import com.baidu.wallet.newbindcard.ui.NewBindCardEnterActivity;

public class CardInfoRequestBean {
    public void execBean() {
    }

    public void setResponseCallback(NewBindCardEnterActivity newBindCardEnterActivity0) {
    }
}
