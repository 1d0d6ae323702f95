// Stands in for the server environments of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.enums;

public enum Domain {
    DOMAIN_ONLINE("passport.baidu.com", "https://passport.baidu.com"),
    DOMAIN_QA("passport.baidu.com", "https://passport.baidu.com");

    private final String urlDomain;
    private final String configHttpsUrl;

    Domain(String urlDomain, String configHttpsUrl) {
        this.urlDomain = urlDomain;
        this.configHttpsUrl = configHttpsUrl;
    }

    public String getUrlDomain() {
        return urlDomain;
    }

    public String getConfigHttpsUrl() {
        return configHttpsUrl;
    }

    public Domain forceHttps(boolean force) {
        return this;
    }
}
