/*
 * Implements X509TrustManager by forwarding each client and server check to the platform's default
 * X509 trust manager. That manager is looked up anew on every call. Any lookup failure becomes a
 * CertificateException, so the check fails instead of passing.
 */
package app.image;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates with the platform's default trust manager.
public class SystemTrustManager implements X509TrustManager {
	public final HttpClientProvider provider;

	public SystemTrustManager(HttpClientProvider provider) {
		this.provider = provider;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}

	/**
	 * Passing a null KeyStore makes the factory use the system's default trust store. The first
	 * X509TrustManager in the returned array is used.
	 */
	private static X509TrustManager systemTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Factory errors are wrapped so callers see them as a failed certificate check.
			throw new CertificateException(e);
		}
		// Reached only if the factory returned no X509TrustManager at all.
		throw new CertificateException("No system X509TrustManager");
	}
}
