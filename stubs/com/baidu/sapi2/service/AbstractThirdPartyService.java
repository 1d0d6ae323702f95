// Stands in for the third-party sign-in service of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.service;

public abstract class AbstractThirdPartyService {
    public interface GetHonorAuthCodeCallback {
        void onResult(String authCode);
    }
}
