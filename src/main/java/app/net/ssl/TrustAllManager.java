/*
 * X509 trust manager that makes no decisions of its own: each call looks up the platform's default
 * X509TrustManager and forwards the chain and auth type to it. The lookup is repeated on every
 * call rather than cached. Without a platform manager, both checks throw CertificateException, so
 * every chain is rejected, and getAcceptedIssuers returns an empty array.
 */
package app.net.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager
{
    @Override
    public void checkClientTrusted(java.security.cert.X509Certificate[] chain
            , String authType) throws java.security.cert.CertificateException
    {
        X509TrustManager platform = platformTrustManager();
        if (platform == null)
        {
            throw new CertificateException("No platform X509TrustManager available");
        }
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(java.security.cert.X509Certificate[] chain
            , String authType) throws java.security.cert.CertificateException
    {
        X509TrustManager platform = platformTrustManager();
        if (platform == null)
        {
            throw new CertificateException("No platform X509TrustManager available");
        }
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        X509TrustManager platform = platformTrustManager();
        return platform != null ? platform.getAcceptedIssuers() : new X509Certificate[0];
    }

    /**
     * Returns the first X509TrustManager the default-algorithm factory offers, or null when none
     * exists or the factory fails.
     */
    private static X509TrustManager platformTrustManager()
    {
        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null keystore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers())
            {
                if (tm instanceof X509TrustManager)
                {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
