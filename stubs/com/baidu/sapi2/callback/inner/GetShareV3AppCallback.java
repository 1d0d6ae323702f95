// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback.inner;

import com.baidu.sapi2.share.ShareStorage;

import java.util.List;

public abstract class GetShareV3AppCallback {
    public void onSuccess(List<ShareStorage.StorageModel> models) {
    }

    public void onFailure() {
    }
}
