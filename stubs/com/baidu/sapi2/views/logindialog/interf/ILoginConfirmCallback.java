// Stands in for a dialog callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.logindialog.interf;

import com.baidu.sapi2.views.logindialog.bean.QuickLoginResult;

public interface ILoginConfirmCallback {
    void onSuccess(QuickLoginResult result);

    void onFailure(QuickLoginResult result);

    void onPostLogin(boolean agreed, Runnable loginTask);
}
