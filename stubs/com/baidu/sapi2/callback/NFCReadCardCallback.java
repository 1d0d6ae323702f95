// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

public interface NFCReadCardCallback {
    void onBegin();

    void onSuccess(String bizId);

    void onFailure(int errorCode, String errorMessage, String detail);
}
