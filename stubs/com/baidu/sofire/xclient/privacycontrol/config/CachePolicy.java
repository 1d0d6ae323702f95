// Stand-in for the maker's privacy-control cache policy (com.baidu.sofire.xclient.privacycontrol.config):
// how long a cached value stays fresh.
package com.baidu.sofire.xclient.privacycontrol.config;

public class CachePolicy {
    public final long maxAgeMillis;

    public CachePolicy(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }
}
