/*
 * Answers WebView resource requests from a memory LRU cache, a disk LRU cache or a fresh HTTP GET,
 * and wraps the result in a WebResourceResponse with a MIME type, charset and response headers.
 * openCache must run first: it opens the disk cache and creates the memory cache that every lookup
 * reads without a null check. Both caches share one key, the MD5 of the URL-encoded URL from
 * getKey. Network bodies come back as ResourseInputStream, which is handed the disk editor and the
 * memory cache so that reading the body can fill them. When no charset is given, the body is
 * copied once through a byte-encoding detector to pick one.
 */
package service.web.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;
import android.webkit.WebResourceResponse;

import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import service.web.cache.disklru.DiskLruCache;
import service.web.cache.encode.BytesEncodingDetect;
import service.web.cache.entity.MemoryCacheEntity;
import service.web.cache.judger.Judger;
import service.web.cache.listener.CacheClientListener;
import service.web.cache.utils.AppUtils;
import service.web.cache.utils.InputStreamUtils;
import service.web.cache.utils.JsonWrapper;
import service.web.cache.utils.MimeTypeMapUtils;

/**
 * WebViewCache 汇总缓存类
 */
public class WebViewCache {

    /**
     * 缓存策略
     */
    public CacheStrategy cacheStrategy;

    /**
     * DiskLruCache
     */
    public DiskLruCache mDiskLruCache;

    /**
     * LruCache
     */
    public LruCache<String, MemoryCacheEntity> mLruCache;

    /**
     * 编码匹配检测计算类
     */
    public volatile BytesEncodingDetect mEncodingDetect;

    /**
     * 缓存配置类
     */
    public CacheConfig cacheConfig;

    /**
     * Context
     */
    public Context mContext;

    /**
     * Byte budget for the memory cache, fixed at construction as one eighth of the maximum heap;
     * for example, a 256 MB heap gives 32 MB.
     */
    public long memoryCacheSize;


    public WebViewCache(CacheStrategy strategy,CacheConfig config){
        memoryCacheSize = Runtime.getRuntime().maxMemory()/8;
        cacheStrategy = strategy;
        cacheConfig = config;
    }

    /**
     * 确保BytesEncodingDetect初始化
     */
    private void ensureInitEncodingDetect(){
        // The field is tested again under the class-wide lock so that two first callers racing
        // here do not both build a detector. The lock is shared by every instance.
        if(mEncodingDetect == null){
            synchronized (WebViewCache.class){
                if(mEncodingDetect == null){
                    mEncodingDetect = new BytesEncodingDetect();
                }
            }
        }
    }

    /**
     * 确保LruCache初始化
     */
    private void ensureLruCache(){
        if(mLruCache == null){
            synchronized (WebViewCache.class){
                if(mLruCache == null){
                    // The long budget is cast to int here. Entries are weighed by
                    // getInputStreamSize rather than counted, so the budget limits the summed size
                    // of the cached bodies.
                    mLruCache = new LruCache<String, MemoryCacheEntity>((int) memoryCacheSize){
                        @Override
                        public int sizeOf(String key, MemoryCacheEntity entity) {
                            return entity.getInputStreamSize();
                        }
                    };
                }
            }
        }
    }
    /**
     * Tries the memory entry's header map first, then the disk entry's ALL_PROPERTY slot, which
     * holds the headers as a JSON string. Disk errors are only printed and give null, so callers
     * must treat null as "no headers".
     */
    private HashMap getAllHttpHeaders(String url){
        HashMap map = getRamAllHttpHeaders(url);
        if(map != null){
            return map;
        } else {
            try {
                if(!mDiskLruCache.isClosed()){
                    // The disk cache is looked up by the hashed key, never by the raw URL,
                    // matching the key httpRequest uses to create the entry.
                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(getKey(url));
                    if(snapshot != null){
                        return JsonWrapper.str2Map(InputStreamUtils.inputStream2Str(snapshot.getInputStream(CacheIndexType.ALL_PROPERTY.ordinal())));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 从DiskCache或MemoryCach得到InputStream
     */
    private InputStream getCacheInputStream(String url){
        // Memory is checked before disk. A disk hit returns the CONTENT slot stream of the
        // snapshot. A closed disk cache or any exception yields null, which callers read as a
        // cache miss.
        InputStream stream = getRamCache(url);
        if(stream != null){
            return stream;
        } else {
            try {
                if(!mDiskLruCache.isClosed()){
                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(getKey(url));
                    if(snapshot != null){
                        stream = snapshot.getInputStream(CacheIndexType.CONTENT.ordinal());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return stream;
    }

    /**
     * Callers pass the already-hashed key, not a URL. The method returns null when the disk cache
     * is closed or the edit call throws.
     */
    private DiskLruCache.Editor getEditor(String url){
        try {
            if(!mDiskLruCache.isClosed()){
                return mDiskLruCache.edit(url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * URL-encoding before hashing gives the MD5 a stable UTF-8 byte form. Both the memory map and
     * the disk cache are indexed by this result.
     */
    public static String getKey(String url){
        String key = "";
        try{
            key = Md5Utils.md5String(URLEncoder.encode(url,"utf-8"),false);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return key;
    }

    private HashMap getRamAllHttpHeaders(String url){
        MemoryCacheEntity entity = mLruCache.get(getKey(url));
        if(entity != null){
            return entity.getHeaderMap();
        }
        return null;
    }

    /**
     * 从内存得到InputStream
     */
    private InputStream getRamCache(String url){
        // The memory cache is assumed already built; the method throws if openCache has not run.
        MemoryCacheEntity entity = mLruCache.get(getKey(url));
        //重设InputStream
        if(entity != null){
            InputStream stream = entity.getStream();
            if(stream != null){
                try{
                    // The cached stream is shared by every reader, so it is rewound to its mark
                    // before each reuse. If the reset fails, the error is printed and the stream
                    // is returned from its current position.
                    stream.reset();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            return stream;
        }
        return null;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public DiskLruCache getDiskLruCache() {
        return mDiskLruCache;
    }

    /**
     * Returns null when caching is off, the URL is empty, type is 0, no strategy is set, or the
     * disk cache is missing or closed. Type 1 tries the caches before the network; any other
     * nonzero type always fetches.
     */
    public WebResourceResponse getWebResourceResponse(CacheClientListener listener, String url, String encode, int type,boolean isOpenUrlCache) {
        if(!isOpenUrlCache){
            return null;
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // type 0: 不使用缓存; type 1: 优先读取缓存
        if (cacheStrategy != null && type != 0 && mDiskLruCache != null && !mDiskLruCache.isClosed()) {
            String ext = MimeTypeMapUtils.getFileExtensionFromUrl(url);
            String mime = MimeTypeMapUtils.getMimeTypeFromExtension(ext);
            // The shared Judger decides from the MIME type and URL whether this resource is
            // handled at all. A refusal returns null so the WebView loads the resource itself.
            if(!Judger.getInstance().canCache(mime,url)){
                return null;
            }
            InputStream stream = null;
            if (type == 1) {
                stream = getCacheInputStream(url);
            }
            if (stream == null) {
                stream = httpRequest(listener, url);
            }
            // UTF-8 is the default charset. A caller-supplied encoding overrides it; otherwise the
            // detector is created so that a network body can be sniffed below.
            String charset = "UTF-8";
            if (!TextUtils.isEmpty(encode)) {
                charset = encode;
            } else {
                ensureInitEncodingDetect();
            }
            //网络请求InputStream
            if(stream instanceof ResourseInputStream){
                ResourseInputStream rStream = (ResourseInputStream)stream;
                if(Judger.getInstance().isCanGetEncoding(ext) && TextUtils.isEmpty(encode) && mEncodingDetect != null) {
                    InputStreamUtils utils = new InputStreamUtils(rStream.getInnerInputStream());
                    utils.setEncodeBufferSize(cacheConfig.getEncodeBufferSize());
                    // Detection reads ahead into a buffer sized by the config, so the original
                    // stream is replaced by the copy to keep the body intact. A failed copy
                    // abandons the response with null.
                    InputStream copyStream = utils.copy(mEncodingDetect);
                    if(copyStream != null){
                        rStream.setInnerInputStream(copyStream);
                    } else {
                        return null;
                    }
                    charset = utils.getEncoding();
                }
                rStream.setEncode(charset);
                WebResourceResponse response = new WebResourceResponse(mime,charset,stream);
                //设置HTTP协议返回头
                response.setResponseHeaders(rStream.getHttpCache().getResponseHeader());
                return response;
            }
            if(stream != null){
                WebResourceResponse response = new WebResourceResponse(mime,charset,stream);
                HashMap headers = getAllHttpHeaders(url);
                if(headers != null){
                    response.setResponseHeaders(headers);
                }
                return response;
            }
            return null;
        } else {
            return null;
        }
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Returns null on a malformed URL, on any I/O or other exception (including a null listener),
     * and on any status code other than 200 or 304.
     */
    public InputStream httpRequest(CacheClientListener listener, String urlStr){
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // The platform HTTP cache is bypassed, and each timeout is 30 * 1000 = 30000 ms.
            connection.setUseCaches(false);
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            Map<String,String> headers = listener.getHeader(urlStr);
            if(headers != null){
                Iterator<Map.Entry<String,String>> it = headers.entrySet().iterator();
                while(it.hasNext()){
                    Map.Entry<String,String> entry = it.next();
                    connection.setRequestProperty(entry.getKey(),entry.getValue());
                }
            }
            // These three properties are set after the listener's headers, so they replace any
            // same-named entries from that map.
            connection.setRequestProperty("Origin",listener.getOriginUrl());
            connection.setRequestProperty("Referer",listener.getRefererUrl());
            connection.setRequestProperty("User-Agent",listener.getUserAgent());
            connection.connect();
            HttpCache cache = new HttpCache(connection);
            int code = connection.getResponseCode();
            if (code == 200) {//有资源
                // The body is wrapped together with a disk editor, the memory cache and the
                // declared length, which HttpURLConnection gives as -1 when the length is unknown.
                // The editor may be null if the disk cache is closed.
                InputStream stream = new ResourseInputStream(urlStr, connection.getInputStream(),
                        getEditor(getKey(urlStr)), cache,mLruCache, connection.getContentLength());
                return stream;
            } else if (code == 304) {//资源未修改,优先使用缓存资源
                // A 304 prefers the stored copy and falls back to wrapping the connection's own
                // stream when neither cache holds the URL.
                InputStream cacheStream = getCacheInputStream(urlStr);
                if(cacheStream != null){
                    return cacheStream;
                } else {
                    InputStream stream = new ResourseInputStream(urlStr, connection.getInputStream(),
                            getEditor(getKey(urlStr)), cache,mLruCache, connection.getContentLength());
                    return stream;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Throws if no config is set. The disk cache is opened only while the field is null, so
     * repeated calls reuse the same instance, and the memory cache is built once.
     */
    public WebViewCache openCache(Context context) throws IOException {
        if(cacheConfig == null){
            throw new NullPointerException("WebViewCache needs CacheConfig");
        }
        mContext = context;
        if(mDiskLruCache == null){
            // Each entry has three value slots indexed by CacheIndexType ordinals, such as CONTENT
            // and ALL_PROPERTY. The app version code is passed as the cache version.
            mDiskLruCache = DiskLruCache.open(new File(cacheConfig.getCacheFilePath()), AppUtils.getVersionCode(mContext), 3, cacheConfig.getDiskMaxSize());
        }
        ensureLruCache();
        return this;
    }

    /**
     * The closed disk cache stays in the field, so later getWebResourceResponse calls see it
     * closed and return null.
     */
    public void release(){
        if(mDiskLruCache != null){
            try {
                mDiskLruCache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(mLruCache != null){
            mLruCache.evictAll();
        }
    }
    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public void setCacheMimeConfig(Set<String> set){
        // Judger is a process-wide singleton, so this MIME set applies to every WebViewCache
        // instance, not just this one.
        Judger.getInstance().configCacheMimeSet(set);
    }

    public void setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public void setDiskLruCache(DiskLruCache diskLruCache) {
        mDiskLruCache = diskLruCache;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

}
