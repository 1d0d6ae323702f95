/*
 * Singleton that triggers the commercial-test config fetch; requestConfig posts a
 * "CPNAAICommercialTestConf" sync-recall request whose response CommercialTestCallback copies into
 * WKConfig.
 */
package app.actions;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;

public class CommercialTestManager {
    public CommercialTestManager() {
    }

    public static class InstanceHolder {
        /**
         * Built lazily when the holder class is first initialized, which the JVM performs once.
         */
        public static final CommercialTestManager INSTANCE = new CommercialTestManager();

        public static CommercialTestManager getInstance() {
            return INSTANCE;
        }
    }

    public static CommercialTestManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void requestConfig() {
        SyncRecallRequestBase request = new SyncRecallRequest("CPNAAICommercialTestConf");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request
                .getEncodedBody(), new CommercialTestCallback(this));
    }

}
