/*
 * Builds OkHttp client builders whose TLS trust comes from certificates bundled as app assets.
 * createClient asks createCertClient to load one asset, which openAsset opens and
 * createSslSocketFactory turns into a socket factory trusting only the certificates read from that
 * stream. Any failure falls back to a plain builder. createTrustAllClient instead pairs
 * TrustAllManager with TrustAllHostnameVerifier. Builders are returned, not built clients, so
 * callers still call build() themselves.
 */
package app.net.ssl;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

public class SslHelper
{
    /**
     * Never returns null: a null result, or any Throwable from createCertClient (errors included),
     * yields a default builder with OkHttp's own TLS settings.
     */
    public static OkHttpClient.Builder createClient(Context context)
    {
        OkHttpClient.Builder client;
        try
        {
            client = createCertClient(context, "wenku.crt");
            if (client == null)
                client = new OkHttpClient.Builder();
        } catch (Throwable e)
        {
            client = new OkHttpClient.Builder();
            e.printStackTrace();
        }
        return client;
    }

    public static OkHttpClient.Builder createCertClient(Context context
            , String name)
    {
        // May be null when the asset cannot be opened; createSslSocketFactory skips null streams.
        InputStream certAssets = openAsset(context, name);
        try
        {
            OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            SSLSocketFactory factory = createSslSocketFactory(certAssets);
            // A null factory leaves OkHttp's default socket factory in place, but the hostname
            // verifier below is still installed.
            if (factory != null)
                client.sslSocketFactory(factory);
            client.hostnameVerifier(new PinnedDomainHostnameVerifier());
            return client;
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            // Runs even when setup throws, so the asset stream is closed on every path;
            // createSslSocketFactory may already have closed it.
            if (certAssets != null) try
            {
                certAssets.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // Reached only when an exception escaped the builder setup above.
        return null;
    }

    public static InputStream openAsset(Context context, String name)
    {
        try
        {
            AssetManager asset = context.getAssets();
            return asset.open(name);
        } catch (Exception e)
        {
            // Any failure, such as an unknown asset name, is swallowed and reported as null.
            return null;
        }
    }

    /**
     * Returns null on any exception, for example a stream that does not parse as an X.509
     * certificate.
     */
    public static SSLSocketFactory createSslSocketFactory(InputStream... certificates)
    {
        try
        {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream initializes an empty keystore, so it holds only the
            // supplied certificates.
            keyStore.load(null);
            // Aliases count only non-null streams: for (null, a, b) the entries are "0" and "1".
            int i = 0;
            for (InputStream certificate : certificates)
            {
                if (certificate == null) continue;
                keyStore.setCertificateEntry(Integer.toString(i++),
                        cf.generateCertificate(certificate));
                // Each parsed stream is closed here, so callers must not read it again.
                try
                {
                    certificate.close();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // The trust managers see only this keystore, so the platform's default CA set is not
            // consulted.
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers means the context offers no client certificate.
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * TrustAllManager and TrustAllHostnameVerifier both defer to the platform's default checks;
     * returns null if the SSL context cannot be set up.
     */
    public static OkHttpClient.Builder createTrustAllClient()
    {
        try
        {
            TrustManager[] trustAllCerts = new TrustManager[]{
                    new TrustAllManager()};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            SSLSocketFactory factory = sslContext.getSocketFactory();
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.sslSocketFactory(factory);
            client.hostnameVerifier(new TrustAllHostnameVerifier());
            return client;
        } catch (Exception e)
        {
            return null;
        }
    }
}
