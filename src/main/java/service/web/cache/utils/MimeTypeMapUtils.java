package service.web.cache.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeMapUtils {
    /**
     * Get file extension
     */
    public static String getFileExtensionFromUrl(String url) {
        String extension = "";
        // Lowercasing here means extensions always come back in lower case.
        url = url.toLowerCase();

        if (!TextUtils.isEmpty(url)) {
            // The fragment is cut before the query because '#' follows '?'. For example,
            // "a/b.JS?v=2#x" gives "js".
            int fragment = url.lastIndexOf('#');
            // "> 0" means a '#' or '?' at index 0 is not stripped.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                // A name without a dot yields "". A trailing dot also yields "".
                if (0 <= dotPos) {
                    extension = filename.substring(dotPos + 1);
                }
            }
        }
        return extension;
    }


    /**
     * Looks up the MIME type for a file extension in the <code>MimeTypeMap</code>.
     *
     * @param extension File extension value used to match a MIME type
     *
     * @return the MIME type, or null if none matches
     */
    public static String getMimeTypeFromExtension(String extension) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimeType = mime.getMimeTypeFromExtension(extension);
        return mimeType;
    }



}
