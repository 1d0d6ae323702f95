// Stands in for a quick sign-in result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.logindialog.bean;

import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.views.logindialog.enums.QuickLoginType;

public class QuickLoginResult extends SapiResult {
    public QuickLoginType mLoginType;
}
