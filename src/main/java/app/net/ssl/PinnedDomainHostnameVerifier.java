/*
 * Hostname verifier that passes the hostname to LogUtils2.log with the tag "verify", then returns
 * whatever the platform's default HttpsURLConnection verifier decides for that hostname and
 * session.
 */
package app.net.ssl;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class PinnedDomainHostnameVerifier implements HostnameVerifier
{
    @Override
    public boolean verify(String hostname, SSLSession session)
    {
        LogUtils2.log("verify", hostname);
        // Checks the session's certificate against the requested host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
