// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback.inner;

import com.baidu.sapi2.common.NewLoginHistoryAccountModel;

import org.json.JSONArray;

import java.util.List;

public abstract class NaLoggedInHistoryCallback {
    public abstract void onSuccess(List<NewLoginHistoryAccountModel> accounts, boolean vstrSwitch);

    public abstract void onFailure();

    public void onResult(JSONArray history, boolean vstrSwitch) {
        onSuccess(NewLoginHistoryAccountModel.fromJSONArray(history), vstrSwitch);
    }
}
