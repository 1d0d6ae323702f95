// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.SapiResult;

public abstract class AuthWidgetCallback {
    public abstract void onSuccess(String tpl);

    public abstract void onFailure(SapiResult result);
}
