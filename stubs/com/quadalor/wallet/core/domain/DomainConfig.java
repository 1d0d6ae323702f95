// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.domain.DomainConfig (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core.domain;

public class DomainConfig {
    private static final DomainConfig INSTANCE = new DomainConfig();

    public static DomainConfig getInstance() {
        return INSTANCE;
    }

    public String getAppPayHost() {
        return null;
    }
}
