// Stands in for the third-party sign-in screen base of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.activity.social;

import com.baidu.sapi2.activity.BaseActivity;
import com.baidu.sapi2.shell.result.WebAuthResult;

public class BaseSSOLoginActivity extends BaseActivity {
    public int businessFrom;
    public WebAuthResult webAuthResult = new WebAuthResult();
}
