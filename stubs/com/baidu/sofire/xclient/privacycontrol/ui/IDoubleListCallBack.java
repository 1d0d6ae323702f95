// Stand-in for the maker's privacy-control sign-in callback (com.baidu.sofire.xclient.privacycontrol.ui).
package com.baidu.sofire.xclient.privacycontrol.ui;

import com.baidu.sapi2.shell.result.WebAuthResult;

public interface IDoubleListCallBack {
    void onLoginSuccess(WebAuthResult result);

    void onLoginFail(WebAuthResult result);

    /** Called when the sign-in SDK has not been set up. */
    default void onPassNotInit() {
    }
}
