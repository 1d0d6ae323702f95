// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.SapiResult;

public interface AccountToolsCallback {
    void onFinish(SapiResult result);
}
