// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.paysdk.ui.widget.compliance.datepicker.AppConfigManager (not served by any registry): the
// members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget.compliance.datepicker;

import com.baidu.wallet.newbindcard.ui.NewBindCardMainActivity;
import java.util.Calendar;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public void showDatePicker(NewBindCardMainActivity newBindCardMainActivity0, Calendar calendar1, Calendar calendar2, Object value3) {
    }
}
