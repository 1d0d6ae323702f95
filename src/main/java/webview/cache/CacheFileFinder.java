/*
 * Finds a local file for a URL by taking the URL's path and searching a directory tree
 * depth-first. The first file whose name ends the path is returned, with subdirectories searched
 * as they are met in listing order.
 */
package webview.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.net.URL;

/**
 * 根据url在本地目录中查找对应的缓存文件
 */
public class CacheFileFinder {
    public volatile static CacheFileFinder instance;

    /**
     * Double-checked lazy singleton; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static CacheFileFinder getInstance() {
        if (instance == null) {
            synchronized (CacheFileFinder.class) {
                if (instance == null) {
                    instance = new CacheFileFinder();
                }
            }
        }
        return instance;
    }

    @Nullable
    public File findCachedFile(@NonNull File directory, String urlString) {

        String path = extractPath(urlString);

        // A plain file passed as the directory is matched directly by name.
        if (directory.isDirectory()) {
            try {
                // If listFiles returns null, the exception is caught and this directory yields
                // null. A failure inside a subdirectory is caught by its own call, so the parent
                // keeps scanning.
                File[] files = directory.listFiles();
                for (File file : files) {
                    if (file.isDirectory()) {
                        File searchResult = findCachedFile(file, urlString);
                        if (searchResult != null) {
                            return searchResult;
                        }
                    } else {
                        // This is a suffix test on characters, not whole path segments. For path
                        // "static/js/app.js", a file named "app.js" matches, and so does one named
                        // "p.js".
                        if (path.endsWith(file.getName())) {
                            return file;
                        }
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        } else {
            if (path.endsWith(directory.getName())) {
                return directory;
            }
        }
        return null;
    }

    @NonNull
    public String extractPath(@NonNull String urlString) {
        String path = "";
        try {
            URL url = new URL(urlString);
            path = url.getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return path;
    }
}
