// Stand-in for the maker's privacy-control cache age check (com.baidu.sofire.xclient.privacycontrol.config).
package com.baidu.sofire.xclient.privacycontrol.config;

public final class AppKeyProvider {
    private AppKeyProvider() {
    }

    /** True when no policy is given or the value is older than the policy allows. */
    public static boolean isExpired(CachePolicy policy, long timestamp) {
        return policy == null || System.currentTimeMillis() - timestamp > policy.maxAgeMillis;
    }
}
