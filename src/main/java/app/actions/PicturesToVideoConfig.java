/*
 * A holder-based singleton that posts one SyncRecallRequest for the "CPNaPicturesToVideoConfig"
 * scene, which is the key PicturesToVideoCallback extracts. There is no cache, so these settings
 * exist only after a successful reply in the current process.
 */
package app.actions;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;

public class PicturesToVideoConfig {

    public static class InstanceHolder {
        public static final PicturesToVideoConfig INSTANCE = new PicturesToVideoConfig();

        public static PicturesToVideoConfig getInstance() {
            return INSTANCE;
        }
    }

    public static PicturesToVideoConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    public void requestConfig() {
        SyncRecallRequestBase request = new SyncRecallRequest("CPNaPicturesToVideoConfig");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(), new PicturesToVideoCallback(this));
    }
}
