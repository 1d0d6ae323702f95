/*
 * Keeps downloaded media files in one app-private directory and finds them by URL. Each URL maps
 * to a fixed file name from an MD5 hash, so isCached, findCachedFile and loadOrDownload all look
 * at the same path. loadOrDownload returns a cached file through the callback or starts an async
 * download into that path. The directory path is resolved once and then held in a static field.
 */
package video.cache;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.encrypt.MD5;

import java.io.File;

import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;

public class AfxCacheUtils {
    public static Interceptable $ic;
    /**
     * Set by the first getCacheDir call and reused afterwards, so any later Context argument is
     * ignored when choosing the directory.
     */
    public static String cacheDir;
    public transient FieldHolder $fh;

    public static void loadOrDownload(Context context, String url, BaseCallback2 cb) {
        Interceptable interceptable = $ic;
        // Any non-null interceptor result skips the whole method, including the callback.
        if (interceptable != null && interceptable.invokeLLL(65536, null, context, url, cb) != null) {
            return;
        }
        try {
            if (isCached(context, url)) {
                // The callback receives the file's absolute path.
                cb.onSuccess(findCachedFile(context, url));
            } else {
                // The download is given the same directory and file name that isCached checks.
                HttpClientManager2.getInstance().getAsyncWithSign(context, url, getCacheDir(context), toCacheFileName(url), false, cb);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the callback is not invoked from this
            // method.
            e.printStackTrace();
        }
    }

    public static String findCachedFile(Context context, String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65537, null, context, url);
            if (invokeLL != null) {
                return (String) invokeLL.objValue;
            }
        }
        // Returns null when no file exists for this URL.
        File file = new File(getCacheDir(context), toCacheFileName(url));
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    public static String toCacheFileName(String url) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(65538, null, url) : null;
        // The fixed suffix is added before hashing, and every name ends in .mp4; the same URL
        // always yields the same name.
        return invokeL != null ? (String) invokeL.objValue : MD5.md5(url + "__download__afx") + ".mp4";
    }

    public static String getCacheDir(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65539, null, context);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        if (cacheDir == null) {
            // The first call creates an afx folder under the app's files directory if it is not
            // already there.
            File cdir = new File(context.getFilesDir(), "afx");
            if (!cdir.exists()) {
                cdir.mkdirs();
            }
            cacheDir = cdir.getAbsolutePath();
        }
        return cacheDir;
    }

    public static boolean isCached(Context context, String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(65540, null, context, url);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        return new File(getCacheDir(context), toCacheFileName(url)).exists();
    }
}
