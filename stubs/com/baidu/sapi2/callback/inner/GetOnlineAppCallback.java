// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback.inner;

import org.json.JSONArray;

public abstract class GetOnlineAppCallback {
    public void onSuccess(JSONArray apps) {
    }

    public void onFailure() {
    }
}
