// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.share.ShareStorage;

import java.util.List;

public interface ShareModelCallback {
    void onReceiveShareModels(List<ShareStorage.StorageModel> models);
}
