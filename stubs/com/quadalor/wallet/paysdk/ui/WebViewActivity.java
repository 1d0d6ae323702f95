// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.paysdk.ui.WebViewActivity (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.paysdk.ui;

import com.quadalor.wallet.core.BaseActivity;

public class WebViewActivity extends BaseActivity {
}
