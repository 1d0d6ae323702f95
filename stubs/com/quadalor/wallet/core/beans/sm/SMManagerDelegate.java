// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.beans.sm.SMManagerDelegate (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core.beans.sm;

import com.baidu.wallet.paysdk.ui.PayBaseActivity;

public class SMManagerDelegate {
    public void certificateManage(PayBaseActivity payBaseActivity0, String text1, PayBaseActivity$5$1 payBaseActivity$5$12) {
    }
}
