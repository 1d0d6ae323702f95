// Stand-in for the maker's device-id SDK callback (com.baidu.helios.OnGetIdResultCallback).
package com.baidu.helios;

import android.os.Bundle;

public interface OnGetIdResultCallback<T> {
    void onResult(T result, Bundle extras);

    void onError(int errorCode, Throwable error, Bundle extras);
}
