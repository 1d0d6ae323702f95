package com.baidu.chengpian.h5module.webviewcache.config;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Which file extensions the WebView resource cache stores. Audio and video are never stored;
 * pages (html) are recognised by extension or, for URLs without one, by their MIME type.
 */
public class CacheExtensionConfig {

    private static final String[] DEFAULT_EXTENSIONS = {
            "html", "htm", "js", "ico", "css", "png", "jpg", "jpeg", "gif", "bmp", "ttf", "woff",
            "woff2", "otf", "eot", "svg", "xml", "swf", "txt", "text", "conf", "webp"
    };

    private static final String[] EXCLUDED_EXTENSIONS = {
            "mp4", "mp3", "ogg", "avi", "wmv", "flv", "rmvb", "3gp", "m3u8", "m4a", "aac", "wav"
    };

    private final Set<String> extensions = new HashSet<>();
    private final Set<String> excluded = new HashSet<>();

    public CacheExtensionConfig() {
        for (String ext : DEFAULT_EXTENSIONS) {
            extensions.add(ext);
        }
        for (String ext : EXCLUDED_EXTENSIONS) {
            excluded.add(ext);
        }
    }

    public CacheExtensionConfig addExtension(String extension) {
        String ext = normalize(extension);
        if (!TextUtils.isEmpty(ext)) {
            extensions.add(ext);
        }
        return this;
    }

    public CacheExtensionConfig removeExtension(String extension) {
        extensions.remove(normalize(extension));
        return this;
    }

    public CacheExtensionConfig clearExtensions() {
        extensions.clear();
        return this;
    }

    /** Whether files with this extension are stored. */
    public boolean canCache(String extension) {
        String ext = normalize(extension);
        return !TextUtils.isEmpty(ext) && !excluded.contains(ext) && extensions.contains(ext);
    }

    /** Whether files with this extension are never stored (audio and video). */
    public boolean isExcluded(String extension) {
        return excluded.contains(normalize(extension));
    }

    /** Whether the URL is a page: an html/htm extension, or no extension at all. */
    public boolean isHtml(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(ext)) {
            String path = url;
            int cut = path.indexOf('?');
            if (cut >= 0) {
                path = path.substring(0, cut);
            }
            cut = path.indexOf('#');
            if (cut >= 0) {
                path = path.substring(0, cut);
            }
            String last = path.substring(path.lastIndexOf('/') + 1);
            int dot = last.lastIndexOf('.');
            return dot < 0 || isHtmlExtension(last.substring(dot + 1));
        }
        return isHtmlExtension(ext);
    }

    private static boolean isHtmlExtension(String extension) {
        String ext = normalize(extension);
        return "html".equals(ext) || "htm".equals(ext);
    }

    private static String normalize(String extension) {
        if (extension == null) {
            return "";
        }
        String ext = extension.trim().toLowerCase(Locale.ROOT);
        return ext.startsWith(".") ? ext.substring(1) : ext;
    }
}
