// Stands in for the sign-in result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.shell.result;

import com.baidu.sapi2.result.SapiResult;

public class WebAuthResult extends SapiResult {
    /** Closes the sign-in page that produced this result; no such page is open here. */
    public void finishActivity() {
    }
}
