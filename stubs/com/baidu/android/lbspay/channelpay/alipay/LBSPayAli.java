// Stand-in for the Alipay channel of the maker's LBS pay SDK, com.baidu.android.lbspay.channelpay.alipay.LBSPayAli
// (not served by any registry). No pay is ever in progress, so finishing an auth pay does nothing.
package com.baidu.android.lbspay.channelpay.alipay;

import android.content.Intent;

public class LBSPayAli {
    private static final LBSPayAli INSTANCE = new LBSPayAli();

    public static LBSPayAli getInstance() {
        return INSTANCE;
    }

    public void finishAuthPay(Intent intent) {
    }
}
