// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.NormalizeGuestAccountResult;

public abstract class NormalizeGuestAccountCallback {
    public abstract void onSuccess(NormalizeGuestAccountResult result);

    public void onFailure(NormalizeGuestAccountResult result) {
    }
}
