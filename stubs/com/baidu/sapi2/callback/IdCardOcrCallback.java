// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.IdCardOcrResult;

public abstract class IdCardOcrCallback {
    public abstract void onSuccess(IdCardOcrResult result);

    public abstract void onFailure(IdCardOcrResult result);
}
