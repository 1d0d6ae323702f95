/*
 * Handles HTTPS hostname checks for the client built in WebViewCacheHandler by passing every check
 * to the platform's default HttpsURLConnection verifier, so it accepts exactly the hosts that
 * verifier accepts.
 */
package webview.cache;

import android.annotation.SuppressLint;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowAllHostnameVerifier implements HostnameVerifier {
    private final WebViewCacheHandler handler;

    public AllowAllHostnameVerifier(WebViewCacheHandler handler) {
        this.handler = handler;
    }

    @SuppressLint("BadHostnameVerifier")
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
