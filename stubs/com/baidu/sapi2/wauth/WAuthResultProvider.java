// Stands in for the certificate sign-in provider of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.wauth;

import com.baidu.sapi2.wauth.callback.OnWAuthCallBack;

public interface WAuthResultProvider {
    void getAuthResult(OnWAuthCallBack callBack);
}
