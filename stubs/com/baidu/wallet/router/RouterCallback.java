// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.router.RouterCallback (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.router;

import java.util.HashMap;

public interface RouterCallback {
    void onResult(int i, HashMap hashMap);
}
