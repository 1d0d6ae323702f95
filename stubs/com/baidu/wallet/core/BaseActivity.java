// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.BaseActivity (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core;

import com.baidu.wallet.base.widget.BdActionBar;

public class BaseActivity extends com.quadalor.wallet.core.BaseActivity {
    public BdActionBar mActionBar;
}
