// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

public class GetRegChannelResult extends SapiResult {
    public boolean isSuccess() {
        return getResultCode() == 0;
    }
}
