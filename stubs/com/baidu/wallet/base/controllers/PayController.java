// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.controllers.PayController (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.controllers;

import android.app.Activity;
import android.content.Intent;

public class PayController {
    private static final PayController INSTANCE = new PayController();

    public static PayController getInstance() {
        return INSTANCE;
    }

    public void bindCardPay(Activity activity0, Intent intent1, boolean flag2) {
    }
}
