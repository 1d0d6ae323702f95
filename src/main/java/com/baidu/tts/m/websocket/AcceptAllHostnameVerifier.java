package com.baidu.tts.m.websocket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * A {@link HostnameVerifier} implementation that accepts all host names.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    /**
     * Returns true for every host and session.
     */
    @Override
    public boolean verify(String host, SSLSession ssl) {
        return true;
    }
}
