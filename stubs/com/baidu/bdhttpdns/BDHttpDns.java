// Stand-in for the maker's HTTP DNS client (bdhttpdns), which no registry serves. It resolves nothing
// itself: every result is empty, so callers fall back to the system resolver.
package com.baidu.bdhttpdns;

import android.content.Context;

public class BDHttpDns {

    public enum CachePolicy {
        POLICY_STRICT,
        POLICY_TOLERANT
    }

    private static BDHttpDns instance;

    public static synchronized BDHttpDns getService(Context context) {
        if (instance == null) {
            instance = new BDHttpDns();
        }
        return instance;
    }

    public void setAccountID(String accountId) {
    }

    public void setSecret(String secret) {
    }

    public void setHttpsRequestEnable(boolean enable) {
    }

    public void setNetworkSwitchPolicy(boolean clearCache, boolean preResolve) {
    }

    public void setCachePolicy(CachePolicy policy) {
    }

    public void setPreResolveTag(String tag) {
    }

    public BDHttpDnsResult syncResolve(String host, boolean cacheOnly) {
        return new BDHttpDnsResult();
    }
}
