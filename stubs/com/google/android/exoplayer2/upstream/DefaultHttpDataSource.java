// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultHttpDataSource), a
// media engine that is not rebuilt here: reads a DataSpec over HttpURLConnection.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Predicate;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultHttpDataSource implements HttpDataSource {
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;
    private static final int MAX_REDIRECTS = 20;

    private final String userAgent;
    private final Predicate<String> contentTypePredicate;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;
    private final RequestProperties defaultRequestProperties;
    private final Map<String, String> requestProperties = new HashMap<>();

    private HttpURLConnection connection;
    private InputStream inputStream;
    private Uri uri;
    private long bytesToRead;
    private long bytesRead;

    public DefaultHttpDataSource(String userAgent, Predicate<String> contentTypePredicate,
            TransferListener listener) {
        this(userAgent, contentTypePredicate, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS,
                false, null);
    }

    public DefaultHttpDataSource(String userAgent, Predicate<String> contentTypePredicate,
            int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects,
            RequestProperties defaultRequestProperties) {
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public void setRequestProperty(String name, String value) {
        synchronized (requestProperties) {
            requestProperties.put(name, value);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        bytesRead = 0;
        URL url = new URL(dataSpec.uri.toString());
        int redirects = 0;
        while (true) {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            connection.setInstanceFollowRedirects(false);
            if (defaultRequestProperties != null) {
                for (Map.Entry<String, String> e : defaultRequestProperties.getSnapshot().entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            synchronized (requestProperties) {
                for (Map.Entry<String, String> e : requestProperties.entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (dataSpec.absoluteStreamPosition != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.absoluteStreamPosition + "-";
                if (dataSpec.length != C.LENGTH_UNSET) {
                    range += (dataSpec.absoluteStreamPosition + dataSpec.length - 1);
                }
                connection.setRequestProperty("Range", range);
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            int code = connection.getResponseCode();
            if (code >= 300 && code <= 308 && code != 304 && redirects++ < MAX_REDIRECTS) {
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (location == null) {
                    throw new IOException("Redirect without a location");
                }
                URL next = new URL(url, location);
                if (!allowCrossProtocolRedirects && !next.getProtocol().equals(url.getProtocol())) {
                    throw new IOException("Disallowed cross-protocol redirect");
                }
                url = next;
                continue;
            }
            if (code < 200 || code > 299) {
                closeConnection();
                throw new IOException("Response code " + code + " for " + dataSpec.uri);
            }
            String contentType = connection.getContentType();
            if (contentTypePredicate != null && !contentTypePredicate.evaluate(contentType)) {
                closeConnection();
                throw new IOException("Invalid content type " + contentType);
            }
            break;
        }
        long contentLength = connection.getContentLengthLong();
        bytesToRead = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length
                : contentLength >= 0 ? contentLength : C.LENGTH_UNSET;
        inputStream = connection.getInputStream();
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesToRead != C.LENGTH_UNSET) {
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            readLength = (int) Math.min(readLength, remaining);
        }
        int read = inputStream.read(buffer, offset, readLength);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        bytesRead += read;
        return read;
    }

    @Override
    public Uri getUri() {
        return connection == null ? uri : Uri.parse(connection.getURL().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection == null ? Collections.emptyMap() : connection.getHeaderFields();
    }

    @Override
    public void close() throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            inputStream = null;
            closeConnection();
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
