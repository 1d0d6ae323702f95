package app.config4;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Offline H5 packages and local files that web pages may load. An offline page is addressed as
 * baseScheme + version + host (or baseScheme + host + "/" + version + "/"); local files picked by the
 * user are served through "bdfile://" only while registered here.
 */
public final class ResourceRegistry {
    public static final String BASE_SCHEME = "https://";
    public static final String HOST = ".offline.wenku.local";
    public static String baseScheme = BASE_SCHEME;
    public static String host = HOST;

    private static final Set<String> PAGES = Collections.synchronizedSet(new HashSet<>());

    private ResourceRegistry() {
    }

    public static void addPage(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            PAGES.add(uri);
        }
    }

    public static void removePage(String uri) {
        if (uri != null) {
            PAGES.remove(uri);
        }
    }

    public static void register(String uri) {
        addPage(uri);
    }

    public static void unregister(String uri) {
        removePage(uri);
    }

    public static boolean isPageEnabled(String uri) {
        return uri != null && PAGES.contains(uri);
    }

    /** Every module with an id may use its offline package. */
    public static boolean isAllowedPage(String moduleId) {
        return !TextUtils.isEmpty(moduleId);
    }

    /** The module id is the first segment of an offline page's path, e.g. "/12226/index.html". */
    public static String getPageIdForPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                return TextUtils.isDigitsOnly(segment) ? segment : "";
            }
        }
        return "";
    }

    /** extension with its leading dot, e.g. ".png". */
    public static String getMimeType(String extension) {
        if (extension == null) {
            return null;
        }
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(java.util.Locale.ROOT));
    }
}
