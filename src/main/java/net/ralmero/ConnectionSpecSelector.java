package net.ralmero;

import com.sylara.okhttp3.k_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import net.internal.TlsSupport;

/**
 * nextSpecIndex only moves forward, so each spec is chosen at most once per selector, in list
 * order.
 */
public final class ConnectionSpecSelector {
    /** The specs to attempt with connections. Order matters. */
    public List<k_2> connectionSpecs;

    public boolean isFallback;

    public boolean connectionSuccessful;

    /** The index of the next spec to use. */
    public int nextSpecIndex;


    public ConnectionSpecSelector(List<k_2> connectionSpecs) {
        this.nextSpecIndex = 0;
        this.connectionSpecs = connectionSpecs;
    }


    /**
     * Takes the first spec from nextSpecIndex on whose c(sslSocket) returns true and moves the
     * index past it; throws UnknownServiceException if none.
     */
    public k_2 selectConnectionSpec(SSLSocket sslSocket) throws IOException {
        k_2 tlsSpec = null;
        // Find the first remaining connection spec that is compatible with the sslSocket.
        for (int i = nextSpecIndex, size = connectionSpecs.size(); i < size; i++) {
            k_2 connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.c(sslSocket)) {
                nextSpecIndex = i + 1;
                tlsSpec = connectionSpec;
                break;
            }
        }
        if (tlsSpec == null) {
            // No remaining connection spec is compatible with the socket.
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback="
                    + isFallback
                    + ", modes="
                    + connectionSpecs
                    + ", supported protocols="
                    + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // Despite its name, this records whether any spec after the chosen one still passes c();
        // isRecoverable refuses a retry when none does.
        connectionSuccessful = hasCompatibleSpec(sslSocket);
        TlsSupport.instance.configure(tlsSpec, sslSocket, isFallback);

        return tlsSpec;
    }


    public boolean isRecoverable(IOException e) {
        // Set before any check, so the next selection configures the socket as a fallback even if
        // this returns false.
        isFallback = true;


        // There is no remaining compatible spec to fall back to.
        if (!connectionSuccessful) {
            return false;
        }

        // If there was a protocol problem, don't recover.
        if (e instanceof ProtocolException) {
            return false;
        }

        // If there was an interruption don't recover.
        if (e instanceof InterruptedIOException) {
            return false;
        }

        // Look for known client-side or negotiation errors that are unlikely to be fixed by trying
        // again with a different connection spec.
        if (e instanceof SSLHandshakeException) {
            // If the problem was a CertificateException, do not retry.
            if (e.getCause() instanceof CertificateException) {
                return false;
            }
        }
        // Must stay ahead of the final check: SSLPeerUnverifiedException and SSLHandshakeException
        // both extend SSLException, so the last expression accepts any SSLException.
        if (e instanceof SSLPeerUnverifiedException) {
            // e.g. a certificate pinning error.
            return false;
        }
        // Only TLS failures are retried with a fallback spec.
        return e instanceof SSLHandshakeException
                || e instanceof SSLProtocolException
                || e instanceof SSLException;
    }

    /**
     * Returns true if any remaining connection spec is compatible with the socket.
     */
    public final boolean hasCompatibleSpec(SSLSocket socket) {
        for (int i = nextSpecIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).c(socket)) {
                return true;
            }
        }
        return false;
    }
}
