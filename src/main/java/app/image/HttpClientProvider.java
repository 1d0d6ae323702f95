/*
 * Builds one OkHttpClient in the constructor and exposes it through getClient. TLS uses a
 * SystemTrustManager, and host lookups go through HttpDns. If the SSL setup throws, the error is
 * printed and the client is still built, but with OkHttp's default socket factory and resolver.
 */
package app.image;

import android.content.Context;

import component.net.util.HttpDns;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {
	public Context context;
	public OkHttpClient client;

	public HttpClientProvider(Context context) {
		this.context = context;

		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		// 使用系统证书校验
		TrustManager trustManager = new SystemTrustManager(HttpClientProvider.this);

		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// A null key-manager array means no client certificate is offered, and the single
			// trust manager decides server trust.
			sslContext.init(null, new TrustManager[] { trustManager }, new java.security.SecureRandom());
			builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManager);

			// The DNS is set inside the try, so an exception above leaves the default resolver in
			// place.
			builder.dns(HttpDns.getInstance(context));
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Reached on both the success and the caught-exception paths, so client is never left
		// null.
		client = builder.build();
	}

	public OkHttpClient getClient() {
		return client;
	}
}
