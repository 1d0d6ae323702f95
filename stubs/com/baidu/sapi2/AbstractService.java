// Stands in for the service base of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

import com.baidu.sapi2.utils.SapiUtils;

public abstract class AbstractService {
    public SapiConfiguration configuration;
    public String cid;

    public AbstractService(SapiConfiguration configuration, String cid) {
        this.configuration = configuration;
        this.cid = cid;
    }

    public String getUaInfo() {
        return "Sapi_" + (configuration == null || configuration.context == null ? ""
                : SapiUtils.getVersionName(configuration.context));
    }
}
