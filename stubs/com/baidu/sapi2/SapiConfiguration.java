// Stands in for the configuration of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.sapi2.utils.enums.Domain;

public class SapiConfiguration {
    public Context context;
    public Domain environment = Domain.DOMAIN_ONLINE;
    public boolean isNightMode;
    public boolean supportFaceLogin;
    public boolean supportCountryCodeSelect;
    public String userAgent;
    public String wauthOrgId;
    public String wauthAppId;
    public String wxAppID;
    public RegisterLimitListener mCallbackRegisterLimitListener;

    public Context getContext() {
        return context;
    }

    public int getAdapterParamC() {
        return 100;
    }

    public int getAdapterParamF() {
        return 100;
    }

    public interface RegisterLimitListener {
        void callbackRegisterLimitListener();
    }
}
