/*
 * Singleton that starts the vertical-area config fetch: requestConfig posts a sync-recall request
 * for "cpAppVerticalAreaConf" and lets AppVerticalAreaCallback apply the answer to WKConfig.
 */
package app.actions;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;

public class AppVerticalAreaManager {
    public AppVerticalAreaManager() {
    }

    public static class InstanceHolder {
        /**
         * Created once, when the JVM first initializes InstanceHolder on the first getInstance
         * call.
         */
        public static final AppVerticalAreaManager INSTANCE = new AppVerticalAreaManager();

        public static AppVerticalAreaManager getInstance() {
            return INSTANCE;
        }
    }

    public static AppVerticalAreaManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void requestConfig() {
        SyncRecallRequestBase request = new SyncRecallRequest("cpAppVerticalAreaConf");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request
                .getEncodedBody(), new AppVerticalAreaCallback(this));
    }
}
