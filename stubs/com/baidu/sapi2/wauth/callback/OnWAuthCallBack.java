// Stands in for the certificate sign-in callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.wauth.callback;

import com.baidu.sapi2.wauth.bean.WAuthResult;

public interface OnWAuthCallBack {
    void onWAuthResult(WAuthResult result);
}
