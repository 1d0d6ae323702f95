// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.beans.sm.SMManagerDelegate (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core.beans.sm;

import com.baidu.wallet.paysdk.ui.PayBaseActivity;
import com.baidu.wallet.router.RouterCallback;

public class SMManagerDelegate {
    public void certificateManage(PayBaseActivity payBaseActivity0, String text1, RouterCallback payBaseActivity$5$12) {
    }
}
