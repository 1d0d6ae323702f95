/*
 * Runs HTTP requests through one shared OkHttp client, held as a lazily created singleton, and
 * hands results to callbacks through a deliverer picked per request. Every request goes through
 * getRealCall, which rewrites the URL by prefix using proxyMap. Requests run either on the calling
 * thread or on the shared thread-pool executor. Bodies become an InputStream, a String or a
 * fastjson-mapped object, chosen from the requested class or the callback's type argument. Files
 * download into a temporary ".downloading" file that is renamed when finished; the resumable
 * variant sends a Range header based on the temp file's size. A cookie jar keyed by host merges
 * cookies stored from responses with the name/value pairs given to setCookie on every request.
 */
package component.net.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.IOUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import app.threadpool.ThreadPoolManager;

import component.net.callback.DownloadFileCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;
import component.net.deliver.IDeliver;
import component.net.deliver.MainThreadDeliver;
import component.net.deliver.NativeDeliver;
import component.net.dispatcher.CommonDispatcher;
import component.net.dispatcher.DownLoadDispatcher;
import component.net.dispatcher.IDispatcher;
import component.net.exception.NetWorkException;
import component.net.interceptor.RequestTimeoutInterceptor;
import component.net.verify.NetVerifyUtil;
import component.toolkit.utils.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every public request path (execute, enqueue, downloadFile, downloadFileWithMemory) builds its
 * call through getRealCall, so proxy rewriting and the current client apply to all of them.
 */
public class OkHttpUtil implements HttpEvent {
    public static final String TAG = "OkHttpUtil";
    /**
     * Replaced as a whole by setClient, addInterceptor and addNetworkInterceptor; calls built
     * afterwards use the new client, while calls already created keep the one they were made from.
     */
    public OkHttpClient client;
    public MainThreadDeliver mMainThreadDeliver;
    public NativeDeliver mNativeDeliver;

    /**
     * Used in seconds for connect, read and write timeouts alike, so each phase may wait up to 200
     * seconds.
     */
    public static final int BDUSS_CONNECT_TIMEOUT = 200;
    public String baseHost;

    /**
     * Appended to the target file name while bytes are being written; only a finished download is
     * renamed to the bare file name.
     */
    public static final String DOWNLOADING_FILE_SUFFIX = ".downloading";

    /**
     * Read once, in the constructor, so it only has an effect if set before the first getInstance
     * call.
     */
    public static boolean IS_DEBUG = false;

    /**
     * Maps a host to the cookie list last saved for it; every access to it is guarded by
     * synchronizing on the map itself.
     */
    public HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    /**
     * Name/value pairs filled by setCookie and added to every request's cookies, overriding stored
     * cookies of the same name.
     */
    public HashMap<String, String> cookieMap = new HashMap<>();

    /**
     * Maps a URL prefix to its replacement; getProxy uses the first entry whose key starts the
     * URL.
     */
    public Map<String, String> proxyMap;

    /**
     * The instance is built when this nested class is first loaded, which happens on the first
     * getInstance call; JVM class initialisation makes that creation happen once, even across
     * threads.
     */
    public static class Holder {
        public static final OkHttpUtil INSTANCE = new OkHttpUtil();

        private Holder() {
        }
    }

    public static OkHttpUtil getInstance() {
        return Holder.INSTANCE;
    }

    private OkHttpUtil() {
        baseHost = "";

        // Async calls run on the app-wide executor from ThreadPoolManager, so enqueue callbacks
        // run on those pool threads, not on the caller's thread.
        Dispatcher dispatcher = new Dispatcher(ThreadPoolManager.getInstance().getExecutor());

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces, rather than merges, the host's list: a response that sets one
                        // cookie leaves only that cookie stored for the host.
                        synchronized (cookieStore) {
                            cookieStore.put(url.host(), cookies);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies;
                        synchronized (cookieStore) {
                            cookies = cookieStore.get(url.host());
                        }
                        // Always works on a copy, so the removals and additions below never change
                        // a list that is already stored in cookieStore.
                        if (cookies == null) {
                            cookies = new ArrayList<>();
                        } else {
                            cookies = new ArrayList<>(cookies);
                        }
                        /**
                         * cuid,cuid_galaxy2,baiduid,uid等业务需要自己传入的cookie可能不同的url会有不同的值,
                         * 所以不能以一个url的cookie的为准
                         * 需要每次请求的时候添加到最新的cookie
                         */
                        if (cookieMap.size() == 0) {
                            // With no cookies from setCookie, the stored cookies go out unchanged
                            // and nothing is written back.
                            return cookies;
                        }

                        //删除所有业务传入的cookie以业务传入的cookie为准
                        Iterator<Cookie> iterator = cookies.iterator();
                        // Example: stored uid=1 and a setCookie entry uid=2 leave only uid=2 on
                        // the request, because the stored one is removed here and the new one is
                        // added below.
                        while (iterator.hasNext()) {
                            Cookie next = iterator.next();
                            String name = next.name();
                            if (cookieMap.containsKey(name)) {
                                iterator.remove();
                            }
                        }

                        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            // BDUSS is only attached for hosts ending in one of the two portal
                            // domains, with that domain and the httpOnly flag; any other host gets
                            // no BDUSS cookie from cookieMap.
                            if ("BDUSS".equals(key)) {
                                if (url.host().endsWith("portal.example")) {
                                    cookies.add(new Cookie.Builder().name("BDUSS").value(value).domain("portal.example").httpOnly().build());
                                } else if (url.host().endsWith("portal-int.example")) {
                                    cookies.add(new Cookie.Builder().name("BDUSS").value(value).domain("portal-int.example").httpOnly().build());
                                }
                            } else {
                                // Parsing against the request URL gives a cookie scoped to that
                                // host.
                                cookies.add(Cookie.parse(url, key + "=" + value));
                            }
                        }


                        // Writing the merged list back means the next request to this host starts
                        // from it, with the setCookie values already included.
                        synchronized (cookieStore) {
                            cookieStore.put(url.host(), cookies);
                        }
                        try {
                            /**
                             *  拦截设置__ymg_scsc到cookie
                             */
                            String saveCookieValue = NetVerifyUtil.getInstance().getCookieYmgScsc(url);
                            // An empty value from NetVerifyUtil means no extra cookie, and the
                            // merged list is returned as is.
                            if (TextUtils.isEmpty(saveCookieValue)) {
                                return cookies;
                            }
                            if (url.host().endsWith("portal.example")) {
                                cookies = new ArrayList<>(cookies);
                                cookies.add(new Cookie.Builder().name("__ymg_scsc").value(saveCookieValue).domain("portal.example").httpOnly().build());
                            } else if (url.host().endsWith("portal-int.example")) {
                                cookies = new ArrayList<>(cookies);
                                cookies.add(new Cookie.Builder().name("__ymg_scsc").value(saveCookieValue).domain("portal-int.example").httpOnly().build());
                            }

                        } catch (Exception e) {
                            // 获取或添加失败时使用已有的cookie
                        }
                        return cookies;
                    }
                })
                .dns(HttpDns.getInstance(App.getInstance().app))
                .connectTimeout(BDUSS_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(BDUSS_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(BDUSS_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestTimeoutInterceptor())
                .dispatcher(dispatcher);

        // The Stetho network interceptor is added only when IS_DEBUG was true when the singleton
        // was constructed.
        if (IS_DEBUG) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        client = builder.build();

        // Results for non-local dispatchers are posted to the main thread through this handler.
        Handler handler = new Handler(Looper.getMainLooper());
        mMainThreadDeliver = new MainThreadDeliver(handler);
        mNativeDeliver = new NativeDeliver();

        // Starts empty, so getProxy returns URLs unchanged until setProxy is called.
        proxyMap = new HashMap<>();
    }

    /**
     * A null or empty host is ignored; returns this so setters can be chained.
     */
    public OkHttpUtil setBaseHost(String baseHost) {
        if (!TextUtils.isEmpty(baseHost)) {
            this.baseHost = baseHost;
        }
        return this;
    }

    /**
     * A null client is ignored. A client given here keeps its own cookie jar, dispatcher and
     * timeouts in place of the ones built in the constructor.
     */
    public OkHttpUtil setClient(OkHttpClient client) {
        if (client != null) {
            this.client = client;
        }
        return this;
    }

    @Override
    public void setCookie(String key, String value) {
        // An empty or null key is ignored; a null value is stored as an empty string, and a
        // repeated key overwrites the earlier value.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        cookieMap.put(key, value == null ? "" : value);
    }

    /**
     * newBuilder keeps every existing setting, including the cookie jar and dispatcher, and
     * appends the interceptor after those already present; a null interceptor is ignored.
     */
    public OkHttpUtil addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            client = client.newBuilder().addInterceptor(interceptor).build();
        }
        return this;
    }

    public OkHttpUtil addNetworkInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            client = client.newBuilder().addNetworkInterceptor(interceptor).build();
        }
        return this;
    }


    /**
     * Keeps a reference to the given map rather than a copy, so later changes to it by the caller
     * affect rewriting; null is ignored.
     */
    public OkHttpUtil setProxy(Map<String, String> proxy) {
        if (proxy != null) {
            proxyMap = proxy;
        }
        return this;
    }

    @Override
    public void cancel(Object tag) {
        Dispatcher dispatcher = OkHttpUtil.getInstance().getClient().dispatcher();
        synchronized (dispatcher) {
            for (Call call : dispatcher.queuedCalls()) {
                if (null != call.request().tag() && call.request().tag().equals(tag)) {
                    call.cancel();
                }
            }
            for (Call call : dispatcher.runningCalls()) {
                if (null != call.request().tag() && call.request().tag().equals(tag)) {
                    call.cancel();
                }
            }
        }
    }

    @Override
    public <T> T execute(CommonDispatcher dispatcher, Class<T> clz) throws Exception {
        Response response = null;
        Request request = dispatcher.request;
        Call call = getRealCall(request);
        try {
            response = call.execute();
            String result = null;
            if (response.isSuccessful()) {
                // 支持二进制返回结果
                if (clz.isAssignableFrom(InputStream.class)) {
                    InputStream stream = response.body().byteStream();
                    // The caller closes the stream, which releases the response.
                    response = null;
                    return (T) stream;
                } else {
                    // json 返回结果解析
                    result = response.body().string();
                }
                if (clz.isAssignableFrom(String.class)) {
                    return (T) result;
                }

                //先去掉{"ok":true}里面可能出现的null
                result = JSON.parseObject(result).toJSONString();
                return JSON.parseObject(result, clz);
            }
        } catch (Exception e) {
            handleException(e);
            throw new Exception(e);
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            if (response != null)
                response.close();
        }
        return null;
    }

    @Override
    public <T> void execute(CommonDispatcher dispatcher, final NetWorkCallback<T> callback) {
        Response response = null;
        Request request = dispatcher.request;
        Call call = getRealCall(request);

        IDeliver iDeliver = getDeliver(dispatcher);

        if (callback != null) {
            iDeliver.deliverStart(callback);
        }
        boolean keepOpen = false;
        try {
            response = call.execute();
            // When the verify flow takes over the response, no success or failure is delivered
            // here; the finally block still closes the response.
            if (startVerify(response, iDeliver, callback)) {
                return;
            }
            if (response.isSuccessful()) {
                if (callback != null) {
                    // Throws if the callback's class does not carry a concrete type argument; that
                    // exception is caught below and delivered as a failure.
                    T t = parseContent(response, callback);
                    // A stream result stays open for the callback, which closes it.
                    keepOpen = t instanceof InputStream;
                    iDeliver.deliverSuccess(callback, t);
                    iDeliver.deliverComplete(callback);
                }
            } else {
                if (callback != null) {
                    // A non-2xx status becomes a NetWorkException with the code and message;
                    // deliverComplete is only sent after a success.
                    NetWorkException netWorkException = new NetWorkException(response.code(), response.message());
                    iDeliver.deliverFail(callback, netWorkException);
                }
            }
        } catch (Exception e) {
            handleException(e);
            if (callback != null) {
                iDeliver.deliverFail(callback, e);
            }
        } catch (Throwable tr) {
            // Errors other than Exception are only printed, and the callback gets no failure
            // event.
            tr.printStackTrace();
        } finally {
            if (response != null && !keepOpen)
                response.close();
        }
    }

    public <T> T parseContent(Response response, NetWorkCallback<T> callback) throws Exception {
        // The target class comes from the callback's direct generic superclass: for new
        // NetWorkCallback<User>() {} it is User.class. A callback that is not such a subclass, or
        // whose type argument is itself parameterised such as List<User>, fails one of these casts
        // with a ClassCastException.
        Type genType = callback.getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Class<T> clz = (Class) params[0];
        // 支持二进制返回结果
        if (clz.isAssignableFrom(InputStream.class)) {
            return (T) response.body().byteStream();
        } else {
            // json 返回结果解析
            String content = response.body().string();
            if (clz.isAssignableFrom(String.class)) {
                return (T) content;
            }

            //先去掉{"ok":true}里面可能出现的null
            content = JSON.parseObject(content).toJSONString();
            Object result = JSON.parseObject(content, clz);
            return (T) result;
        }
    }

    @Override
    public <T> void enqueue(CommonDispatcher dispatcher, final NetWorkCallback<T> callback) {
        Request request = dispatcher.request;
        Call call = getRealCall(request);
        final IDeliver iDeliver = getDeliver(dispatcher);
        if (callback != null) {
            iDeliver.deliverStart(callback);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleException(e);
                // A call cancelled through cancel(tag) also arrives here, and is reported as a
                // cancel rather than a failure.
                if (call.isCanceled()) {
                    if (callback != null) {
                        iDeliver.deliverCancel(callback);
                    }
                } else {
                    if (callback != null) {
                        iDeliver.deliverFail(callback, e);
                    }
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // The verify check runs before the try, so an exception thrown from it is not
                // turned into a failure delivery.
                if (startVerify(response, iDeliver, callback)) {
                    return;
                }
                boolean keepOpen = false;
                try {
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            T t = parseContent(response, callback);
                            // A stream result stays open for the callback, which closes it.
                            keepOpen = t instanceof InputStream;
                            iDeliver.deliverSuccess(callback, t);
                            iDeliver.deliverComplete(callback);
                        }
                    } else {
                        if (callback != null) {
                            NetWorkException netWorkException = new NetWorkException(response.code(), response.message());
                            iDeliver.deliverFail(callback, netWorkException);
                        }
                    }
                } catch (Exception e) {
                    handleException(e);
                    if (callback != null) {
                        iDeliver.deliverFail(callback, e);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                } finally {
                    if (response != null && !keepOpen)
                        response.close();
                }
            }

        });
    }

    @Override
    public void downloadFile(DownLoadDispatcher dispatcher, final DownloadFileCallback callback) {
        Request request = dispatcher.request;
        Call call = getRealCall(request);
        final IDeliver iDeliver = getDeliver(dispatcher);
        if (callback != null) {
            iDeliver.deliverStart(callback);
        }
        try {
            File dirFile = new File(dispatcher.dir);
            if (!dirFile.exists()) {
                boolean mkdirs = dirFile.mkdirs(); // 创建文件夹
                if (!mkdirs) {
                    throw new NetWorkException("文件夹创建失败，请检查路径和权限");
                }
            }
            File tempFile = new File(dirFile, dispatcher.fileName + DOWNLOADING_FILE_SUFFIX);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
        } catch (Exception e) {
            if (callback != null) {
                iDeliver.deliverFail(callback, e);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleException(e);
                if (call.isCanceled()) {
                    if (callback != null) {
                        iDeliver.deliverCancel(callback);
                    }
                } else {
                    if (callback != null) {
                        iDeliver.deliverFail(callback, e);
                    }
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                long total = 0;// 文件总大小
                long sum = 0;
                try {
                    if (response.isSuccessful()) {
                        // OkHttp reports -1 for an unknown length; zero is treated as unknown too,
                        // which switches progress to the time-based counter below.
                        total = response.body().contentLength();
                        if (total <= 0) {
                            total = -1;
                        }
                        File dirFile = new File(dispatcher.dir);
                        File file = new File(dirFile, dispatcher.fileName + DOWNLOADING_FILE_SUFFIX);
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        byte[] buff = new byte[2048];
                        int len;
                        long temSum = sum;
                        long temTime = System.currentTimeMillis();
                        long now = 0;
                        int tempCount = 1;
                        while ((len = is.read(buff)) != -1) {
                            fos.write(buff, 0, len);
                            // Bytes are only counted, and progress only sent, when the callback is
                            // a DownloadProgressCallback.
                            if (callback != null && callback instanceof DownloadProgressCallback) {
                                sum += len != -1 ? len : 0;
                                temSum = sum;
                                now = System.currentTimeMillis();
                                // With an unknown size the percent is a counter sent at most once
                                // per second: it delivers 1, 2, … 99 and then stays at 99, because
                                // reaching 100 is reset to 99 before each send.
                                if (total == -1) {
                                    if ((now - temTime) > 1000) {
                                        temTime = now;
                                        if (tempCount == 100) {
                                            tempCount = 99;
                                        }
                                        iDeliver.deliverProgress((DownloadProgressCallback) callback, temSum, total, tempCount);
                                        tempCount++;
                                    }
                                } else {
                                    // With a known size a real percentage is sent at most once
                                    // every 300 ms; the exact 100 is only sent after the loop
                                    // ends.
                                    if ((now - temTime) > 300) {
                                        handleProgress(temSum, total, iDeliver, (DownloadProgressCallback) callback);
                                        temTime = now;
                                    }
                                }

                            }
                            fos.flush();
                        }

                        //下载结束，将缓存文件重命名为正常文件
                        file.renameTo(new File(dirFile, dispatcher.fileName));

                        if (callback != null) {
                            if (callback instanceof DownloadProgressCallback) {
                                // The final progress always reports 100, with total still -1 when
                                // the size was unknown.
                                iDeliver.deliverProgress((DownloadProgressCallback) callback, sum, total, 100);
                            }
                            iDeliver.deliverComplete(callback);
                        }
                    } else {
                        if (callback != null) {
                            NetWorkException netWorkException = new NetWorkException(response.code(), response.message());
                            iDeliver.deliverFail(callback, netWorkException);
                        }
                    }
                } catch (Exception e) {
                    handleException(e);
                    if (callback != null) {
                        // A SocketException, as raised when a cancelled call's socket closes
                        // mid-read, is reported as a cancel, preceded by the progress reached so
                        // far; with an unknown total that progress is 0.
                        if (e instanceof SocketException) {
                            //取消下载
                            if (callback instanceof DownloadProgressCallback) {
                                handleProgress(sum, total, iDeliver, (DownloadProgressCallback) callback);
                            }
                            iDeliver.deliverCancel(callback);
                        } else {
                            iDeliver.deliverFail(callback, e);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    // fastjson's IOUtils.close skips null and ignores close errors, so these run
                    // even when the streams were never opened.
                    IOUtils.close(fos);
                    IOUtils.close(is);
                    if (response != null)
                        response.close();
                }
            }
        });
    }

    /**
     * 判断是否有断点，如果有断点，按已下载的缓存文件大小续传；
     * 如果没有断点，创建缓存文件
     * <p>
     * 下载完成后直接对缓存文件进行重命名就行
     */
    @Override
    public void downloadFileWithMemory(DownLoadDispatcher dispatcher, final DownloadFileCallback callback) {
        Request request = dispatcher.request;
        Call call = getRealCall(request);
        final IDeliver iDeliver = getDeliver(dispatcher);
        if (callback != null) {
            iDeliver.deliverStart(callback);
        }
        try {
            File dirFile = new File(dispatcher.dir);
            if (!dirFile.exists()) {
                boolean mkdirs = dirFile.mkdirs(); // 创建文件夹
                if (!mkdirs) {
                    throw new NetWorkException("文件夹创建失败，请检查路径和权限");
                }
            }
            //文件块位置
            long current = 0;
            File tempFile = new File(dirFile, dispatcher.fileName + DOWNLOADING_FILE_SUFFIX);
            if (tempFile.exists()) {
                long xCurrent = tempFile.length();
                // Resumes one byte before the end of the existing temp file, so that byte is
                // requested again and overwritten: with 1000 bytes on disk the request asks for
                // bytes=999-.
                current = xCurrent > 0 ? xCurrent - 1 : xCurrent;
            } else {
                tempFile.createNewFile();
            }

            // Only the request of the call built above is reused; realDownload creates and
            // enqueues a new call with the Range header.
            realDownload(call, current, callback, iDeliver, dispatcher);
        } catch (Exception e) {
            if (callback != null) {
                iDeliver.deliverFail(callback, e);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void realDownload(Call call, final long current, final DownloadFileCallback callback, final IDeliver iDeliver, final DownLoadDispatcher dispatcher) {
        Request oldRequest = call.request();
        // The old request's URL was already rewritten by getRealCall, so the new call goes to the
        // proxied URL without another lookup.
        final Request newRequest = oldRequest.newBuilder().header("Range", "bytes=" + current + "-") // 从断点位置开始请求
                .build();
        Call rangeCall = getClient().newCall(newRequest);
        rangeCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleException(e);
                if (call.isCanceled()) {
                    if (callback != null) {
                        iDeliver.deliverCancel(callback);
                    }
                } else {
                    if (callback != null) {
                        iDeliver.deliverFail(callback, e);
                    }
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                RandomAccessFile raf = null;
                long total = -1;// 文件总大小
                // Starts from the resume offset so a failure before the response is read still
                // reports that offset as progress.
                long sum = current;
                try {
                    if (response.isSuccessful()) {
                        File dirFile = new File(dispatcher.dir);
                        File file = new File(dirFile, dispatcher.fileName + DOWNLOADING_FILE_SUFFIX);
                        is = response.body().byteStream();
                        // Mode "rwd" writes each chunk's content through to storage synchronously.
                        raf = new RandomAccessFile(file, "rwd");
                        // A partial response resumes at the offset sent in realDownload. A full
                        // response rewrites the file from its start.
                        long start = response.code() == 206 ? current : 0;
                        sum = start;
                        if (start == 0) {
                            // Truncating before a full response keeps bytes from an earlier,
                            // longer partial file out of the result.
                            raf.setLength(0);
                        }
                        raf.seek(start);
                        long contentLength = response.body().contentLength();
                        if (contentLength <= 0) {
                            total = -1;
                        } else {
                            // Example: resuming at 999 with a 500-byte partial body gives total
                            // 1499; a 200 response of 500 bytes gives total 500.
                            total = start + contentLength;
                        }
                        byte[] buff = new byte[2048];
                        int len;
                        long temSum = sum;
                        long temTime = System.currentTimeMillis();
                        long now = 0;
                        int tempCount = 1;
                        while ((len = is.read(buff)) != -1) {
                            raf.write(buff, 0, len);
                            if (callback != null && callback instanceof DownloadProgressCallback) {
                                sum += len != -1 ? len : 0;
                                temSum = sum;
                                now = System.currentTimeMillis();
                                if (total == -1) {
                                    if ((now - temTime) > 1000) {
                                        temTime = now;
                                        if (tempCount == 100) {
                                            tempCount = 99;
                                        }
                                        iDeliver.deliverProgress((DownloadProgressCallback) callback, temSum, total, tempCount);
                                        tempCount++;
                                    }
                                } else {
                                    if ((now - temTime) > 300) {
                                        handleProgress(temSum, total, iDeliver, (DownloadProgressCallback) callback);
                                        temTime = now;
                                    }
                                }

                            }
                        }

                        //下载结束，将缓存文件重命名为正常文件
                        file.renameTo(new File(dirFile, dispatcher.fileName));

                        if (callback != null) {
                            if (callback instanceof DownloadProgressCallback) {
                                iDeliver.deliverProgress((DownloadProgressCallback) callback, sum, total, 100);
                            }
                            iDeliver.deliverComplete(callback);
                        }
                    } else {
                        if (callback != null) {
                            NetWorkException netWorkException = new NetWorkException(response.code(), response.message());
                            iDeliver.deliverFail(callback, netWorkException);
                        }
                    }
                } catch (Exception e) {
                    handleException(e);
                    if (callback != null) {
                        if (e instanceof SocketException) {
                            //取消下载
                            if (callback instanceof DownloadProgressCallback) {
                                handleProgress(sum, total, iDeliver, (DownloadProgressCallback) callback);
                            }
                            iDeliver.deliverCancel(callback);
                        } else {
                            iDeliver.deliverFail(callback, e);
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                } finally {
                    IOUtils.close(raf);
                    IOUtils.close(is);
                    if (response != null)
                        response.close();
                }
            }
        });
    }

    /**
     * Percentage by integer division, so 150 of 400 bytes gives 37; a total of zero or less gives
     * progress 0.
     */
    private void handleProgress(long current, long total, IDeliver iDeliver, final DownloadProgressCallback callback) {
        int progress = 0;
        if (total > 0) {
            progress = (int) (current * 100 / total);
        }
        /**
         * 利用主线程或者native线程发送进度
         */
        iDeliver.deliverProgress(callback, current, total, progress);
    }

    /**
     * After a timeout or an unknown host, all pooled connections are dropped so the next request
     * opens a new connection; other exceptions leave the pool as it is.
     */
    private void handleException(Exception e) {
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            client.connectionPool().evictAll();
        }
    }

    /**
     * Local dispatchers get the native deliverer; every other dispatcher gets the main-thread
     * deliverer.
     */
    private IDeliver getDeliver(IDispatcher dispatcher) {
        IDeliver deliver = null;
        if (dispatcher.isLocal()) {
            deliver = mNativeDeliver;
        } else {
            deliver = mMainThreadDeliver;
        }
        return deliver;
    }

    /**
     * @return 发送了进度时返回当前时间，否则返回传入的时间
     */
    private long deliverProgress(long total, long current, long tempTime, int tempCount, IDeliver iDeliver, final DownloadProgressCallback callback) {
        long now = System.currentTimeMillis();
        if (total == -1) {
            if ((now - tempTime) > 1000) {
                iDeliver.deliverProgress(callback, current, total, tempCount == 100 ? 99 : tempCount);
                return now;
            }
        } else if ((now - tempTime) > 300) {
            handleProgress(current, total, iDeliver, callback);
            return now;
        }

        return tempTime;
    }

    /**
     * @return 没有匹配的代理时返回原始串，否则返回代理后串
     */
    private String getProxy(String url) {
        // Entries are tried in HashMap order, so with overlapping prefixes which one applies is
        // not defined.
        for (Map.Entry<String, String> entry : proxyMap.entrySet()) {
            if (url.startsWith(entry.getKey())) {
                return url.replace(entry.getKey(), entry.getValue());
            }
        }
        return url;
    }

    public Call getRealCall(Request request) {
        // The URL is trimmed before matching, and the rebuilt request keeps its headers and tag,
        // so cancel(tag) still finds it. An invalid rewritten URL makes Request.Builder.url throw
        // IllegalArgumentException.
        String url = request.url().toString().trim();
        String proxy = getProxy(url);
        return getClient().newCall(request.newBuilder().url(proxy).build());
    }

    public OkHttpClient getClient() {
        return client;
    }

    private boolean startVerify(Response response, IDeliver iDeliver, NetWorkCallback<?> callback) {
        // Returns true only when NetVerifyUtil marks both the request and the response for
        // verification and its startVerify reports it handled them; a null response, a null client
        // or any exception returns false, so normal result handling continues.
        try {
            if (response != null) {
                Request request = response.request();
                if (client == null || !NetVerifyUtil.getInstance().isVerify(request) || !NetVerifyUtil.getInstance().isVerify(response)) {
                    return false;
                }
                Handler handler = null;
                if (iDeliver != null) {
                    // The deliverer's handler is passed on so the verify flow can post to the same
                    // thread the callback uses.
                    handler = iDeliver.getHandler();
                }
                boolean verifyResult = NetVerifyUtil.getInstance().startVerify(client, request, response, handler, callback);
                return verifyResult;
            } else {
                return false;
            }

        } catch (Exception e) {
        }
        return false;
    }
}
