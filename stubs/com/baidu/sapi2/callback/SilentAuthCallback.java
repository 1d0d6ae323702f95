// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.SilentAuthResult;

public abstract class SilentAuthCallback {
    public abstract void onSuccess(SilentAuthResult result);

    public abstract void onFailure(SilentAuthResult result);
}
