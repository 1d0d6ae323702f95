// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetDeleteAppStatusResult;

public interface GetDeleteAppStatusCallback {
    void onBlocking(GetDeleteAppStatusResult result);

    void onNonBlocking(GetDeleteAppStatusResult result);
}
