// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.beans.PayBaseRequestBean (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.beans;

import com.baidu.wallet.paysdk.ui.PayBaseActivity;

public class PayBaseRequestBean {
    public void setResponseCallback(PayBaseActivity payBaseActivity0) {
    }

    public void execBean() {
    }
}
