package app.actions;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;

/**
 * Fetches the easy bar template config; EltaTiaTmplCallback applies the response.
 */
public class EltaTiaPreloader {

    // Lazily initialised holder of the singleton instance.
    public static class EltaTiaHolder {
        /**
         * The holder's class initialisation runs once, on first use, so the shared instance is
         * built lazily.
         */
        public static final EltaTiaPreloader INSTANCE = new EltaTiaPreloader();

        public static EltaTiaPreloader getInstance() {
            return INSTANCE;
        }
    }

    public EltaTiaPreloader() {
    }

    public static EltaTiaPreloader getInstance() {
        return EltaTiaHolder.getInstance();
    }

    public void fetchConfig() {
        // Must equal the scene key EltaTiaTmplCallback extracts, or the response is never found.
        String eltaTiaTmplConfigRecallId = "cpAppEltaTiaTmplConfig";
        SyncRecallRequestBase recallRequest = new SyncRecallRequest(eltaTiaTmplConfigRecallId);
        HttpClientManager2.getInstance().postJsonString(recallRequest.getUrl(), recallRequest.getEncodedBody(), new EltaTiaTmplCallback(this));
    }
}
