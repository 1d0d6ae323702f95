// Stands in for the sign-in listener of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.shell.listener;

import com.baidu.sapi2.shell.result.WebAuthResult;

public abstract class WebAuthListener {
    public abstract void onSuccess(WebAuthResult result);

    public void onFailure(WebAuthResult result) {
    }
}
