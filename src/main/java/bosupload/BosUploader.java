package bosupload;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts one object into a BOS bucket with temporary (STS) credentials: a PUT to
 * {endpoint}/{bucket}/{key}, signed with the bce-auth-v1 scheme and carrying the session token.
 */
public class BosUploader {
    private static final String TAG = "BosUploader";
    private static final int EXPIRATION_SECONDS = 1800;
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final String accessKey;
    private final String secretKey;
    private final String endpoint;
    private final String sessionToken;
    private OkHttpClient client = new OkHttpClient();
    private volatile Call currentCall;
    private volatile boolean cancelled;

    public BosUploader(String accessKey, String secretKey, String endpoint, String sessionToken) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.endpoint = endpoint;
        this.sessionToken = sessionToken;
    }

    /** Uploads a local file; with retry set, a failed upload is tried once more. */
    public boolean uploadFile(String bucket, String key, String filePath, boolean retry) {
        boolean success = uploadLocalFile(bucket, key, filePath);
        if (!success && retry && !cancelled) {
            success = uploadLocalFile(bucket, key, filePath);
        }
        return success;
    }

    /** Like {@link #uploadFile}, and with logResult set writes the outcome to the log. */
    public boolean uploadFileAndReport(String bucket, String key, String filePath, boolean retry, boolean logResult) {
        boolean success = uploadFile(bucket, key, filePath, retry);
        if (logResult) {
            Log.i(TAG, "upload " + bucket + "/" + key + (success ? " succeeded" : " failed"));
        }
        return success;
    }

    public boolean uploadStream(String bucket, String key, InputStream inputStream) {
        if (inputStream == null) {
            return false;
        }
        try {
            return put(bucket, key, readAll(inputStream));
        } catch (IOException e) {
            Log.w(TAG, "read failed", e);
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void cancelUpload() {
        cancelled = true;
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    public void release() {
        currentCall = null;
        client = null;
    }

    private boolean uploadLocalFile(String bucket, String key, String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return false;
        }
        try {
            return uploadStream(bucket, key, new FileInputStream(filePath));
        } catch (IOException e) {
            return false;
        }
    }

    private boolean put(String bucket, String key, byte[] content) {
        OkHttpClient httpClient = client;
        if (cancelled || httpClient == null || endpoint == null || bucket == null || key == null) {
            return false;
        }
        String base = endpoint.startsWith("http") ? endpoint : "https://" + endpoint;
        String path = "/" + bucket + "/" + encodePath(key);
        URI uri = URI.create(base.replaceAll("/+$", "") + path);
        String timestamp = utcTimestamp();
        String host = uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
        Request.Builder builder = new Request.Builder()
                .url(uri.toString())
                .put(RequestBody.create(content, OCTET_STREAM))
                .header("Host", host)
                .header("x-bce-date", timestamp)
                .header("Authorization", authorization(path, host, timestamp));
        if (sessionToken != null && !sessionToken.isEmpty()) {
            builder.header("x-bce-security-token", sessionToken);
        }
        Call call = httpClient.newCall(builder.build());
        currentCall = call;
        try (Response response = call.execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            Log.w(TAG, "upload failed", e);
            return false;
        } finally {
            currentCall = null;
        }
    }

    private String authorization(String canonicalUri, String host, String timestamp) {
        String authPrefix = "bce-auth-v1/" + accessKey + "/" + timestamp + "/" + EXPIRATION_SECONDS;
        String canonicalHeaders = "host:" + encode(host) + "\nx-bce-date:" + encode(timestamp);
        String canonicalRequest = "PUT\n" + canonicalUri + "\n\n" + canonicalHeaders;
        String signingKey = hmacHex(secretKey, authPrefix);
        String signature = hmacHex(signingKey, canonicalRequest);
        return authPrefix + "/host;x-bce-date/" + signature;
    }

    private static String hmacHex(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String utcTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (IOException e) {
            return value;
        }
    }

    private static String encodePath(String key) {
        return encode(key).replace("%2F", "/");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
