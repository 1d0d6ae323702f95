/*
 * Checks a TLS server's hostname by first mapping it through the request maker's hostname
 * conversion, then passing the converted name to the platform default verifier, so the certificate
 * is matched against that name and not the raw host.
 */
package com.baidu.speech.core;

import android.util.Log;

import com.baidu.speech.utils.Utility;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class BDSHostnameVerifier implements HostnameVerifier {
	public BDSHostnameVerifier() {
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		String verifyUrl = BDSHttpRequestMaker.convertHostname(hostname);
		if (Log.isLoggable("BDSHttpRequestMaker", Log.DEBUG) || BDSHttpRequestMaker.DEBUG) {
			new StringBuilder().append("hostname : ").append(hostname).append(" verifyUrl : ").append(verifyUrl);
		}

		HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		
		// an ip is checked against the service hostname it stands for
		if (Utility.isIp(hostname)) {
			return defaultVerifier.verify(verifyUrl, session);
		}
		
		if ("vse.baidu.com".equals(verifyUrl) || 
				"vop.baidu.com".equals(verifyUrl) ||
				"openapi.baidu.com".equals(verifyUrl) ||
				"audiotest.baidu.com".equals(verifyUrl)) {
			// known service hosts get no special handling
		}
		
        // Non-ip hosts, the listed service hosts among them, are checked against the converted
        // name the same way as ips.
        return defaultVerifier.verify(verifyUrl, session);
	}

}
