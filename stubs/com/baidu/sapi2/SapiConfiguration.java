// Stands in for the configuration of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.sapi2.utils.enums.BindType;
import com.baidu.sapi2.utils.enums.Domain;
import com.baidu.sapi2.utils.enums.FastLoginFeature;
import com.baidu.sapi2.utils.enums.LoginShareStrategy;
import com.baidu.sapi2.utils.enums.Switch;

public class SapiConfiguration {
    public Context context;
    public String tpl;
    public String appId;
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

    public static class SmsLoginConfig {
        public final Switch first;
        public final Switch second;
        public final Switch third;

        public SmsLoginConfig(Switch first, Switch second, Switch third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    /** Collects the settings; only the context, environment, product line, face-login flag and WeChat id are kept. */
    public static class Builder {
        private final SapiConfiguration configuration = new SapiConfiguration();

        public Builder(Context context) {
            configuration.context = context;
        }

        public Builder setAgreeDangerousProtocol(boolean agree) {
            return this;
        }

        public Builder skin(String skinUrl) {
            return this;
        }

        public Builder setProductLineInfo(String tpl, String appId, String appSignKey) {
            configuration.tpl = tpl;
            configuration.appId = appId;
            return this;
        }

        public Builder wxAppID(String appId) {
            configuration.wxAppID = appId;
            return this;
        }

        public Builder sinaAppID(String appId, String redirectUrl) {
            return this;
        }

        public Builder fastLoginSupport(FastLoginFeature... features) {
            return this;
        }

        public Builder setSupportFaceLogin(boolean support) {
            configuration.supportFaceLogin = support;
            return this;
        }

        public Builder setRuntimeEnvironment(Domain domain) {
            configuration.environment = domain;
            return this;
        }

        public Builder sofireSdkConfig(String appKey, String secretKey, int hostId) {
            return this;
        }

        public Builder setSocialBindType(BindType bindType) {
            return this;
        }

        public Builder smsLoginConfig(SmsLoginConfig config) {
            return this;
        }

        public Builder initialShareStrategy(LoginShareStrategy strategy) {
            return this;
        }

        public Builder customActionBar(boolean custom) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder enableShare(boolean enable) {
            return this;
        }

        public SapiConfiguration build() {
            return configuration;
        }
    }
}
