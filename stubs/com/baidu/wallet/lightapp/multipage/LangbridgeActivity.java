// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.multipage.LangbridgeActivity (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.multipage;

import android.content.Context;
import com.baidu.wallet.core.BaseActivity;

public class LangbridgeActivity extends BaseActivity {
    public LangbridgeCell getCurrentCell() {
        return null;
    }

    public static void startLangbridge(Context context0, String text1, String text2, boolean flag3, boolean flag4, Double value5, String text6) {
    }
}
