// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.IdcardOcrImageRusult;

public abstract class IdcardOcrImageCallback {
    public abstract void onSuccess(IdcardOcrImageRusult result);

    public abstract void onFailure(IdcardOcrImageRusult result);
}
