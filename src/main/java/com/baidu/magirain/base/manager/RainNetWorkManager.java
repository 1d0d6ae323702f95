package com.baidu.magirain.base.manager;

import com.baidu.magirain.base.protocol.DownloadCallBack;
import com.baidu.magirain.base.protocol.RainProtocol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network side of the patch manager: fetches the patch list and downloads a patch package.
 * Both calls run in the background and answer on the network thread.
 */
public class RainNetWorkManager {

    private static final RainNetWorkManager INSTANCE = new RainNetWorkManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static RainNetWorkManager getInstance() {
        return INSTANCE;
    }

    /** The body as text on an HTTP success; otherwise onError with the HTTP code (-1 without one). */
    public void get(String url, final RainProtocol<String, String> protocol) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            if (protocol != null) {
                protocol.onError(-1, e.getMessage());
            }
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (protocol != null) {
                    protocol.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String content = body != null ? body.string() : null;
                    if (protocol == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        protocol.onSuccess(response.code(), content);
                    } else {
                        protocol.onError(response.code(), content);
                    }
                } catch (IOException e) {
                    if (protocol != null) {
                        protocol.onError(-1, e.getMessage());
                    }
                }
            }
        });
    }

    /** Saves url as fileName in saveDir; onSuccess gets the saved file's path. */
    public void download(String url, final String saveDir, final String fileName, final DownloadCallBack callBack) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            if (callBack != null) {
                callBack.onFailure(-1, e.getMessage());
            }
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    callBack.onFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(saveDir, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        if (callBack != null) {
                            callBack.onFailure(response.code(), response.message(), target.getPath());
                        }
                        return;
                    }
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long read = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (callBack != null) {
                                callBack.onProgress(read, total);
                            }
                        }
                    }
                    if (callBack != null) {
                        callBack.onSuccess(target.getPath());
                    }
                } catch (IOException e) {
                    if (callBack != null) {
                        callBack.onFailure(-1, e.getMessage(), target.getPath());
                    }
                }
            }
        });
    }
}
