// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.controllers.PayController (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.controllers;

import com.baidu.wallet.paysdk.datamodel.ErrorContentResponse;
import android.app.Activity;
import android.content.Intent;
import com.baidu.wallet.base.datamodel.CardData;
import com.baidu.wallet.paysdk.ui.PayBaseActivity;

public class PayController {
    private static final PayController INSTANCE = new PayController();

    public static PayController getInstance() {
        return INSTANCE;
    }

    public void bindCardPay(Activity activity0, Intent intent1, boolean flag2) {
    }

    public void gotoPayTypePage(PayBaseActivity payBaseActivity0, boolean flag1) {
    }

    public void completeCardPay(Activity activity0, CardData.BondCard bondCard1) {
    }

    public void updateCardInfoPay(PayBaseActivity payBaseActivity0, ErrorContentResponse errorContent) {
    }
}
