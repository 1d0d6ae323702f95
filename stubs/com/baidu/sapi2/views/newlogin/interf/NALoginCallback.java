// Stands in for a sign-in page callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.newlogin.interf;

import com.baidu.sapi2.views.newlogin.NewNALoginResult;

public interface NALoginCallback {
    void onLoginSuc(NewNALoginResult result);

    void onLoginFailure(NewNALoginResult result);
}
