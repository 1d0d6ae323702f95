/*
 * Finds a lowercase file extension in a URL string by stripping the fragment, query and directory
 * parts, then asks Android's MimeTypeMap for the matching type.
 */
package app.web.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypes {

    public static String getFileExtension(String uriString) {
        String extension = "";

        if (uriString == null || TextUtils.isEmpty(uriString)) return extension;

        uriString = uriString.toLowerCase();
        int pos = uriString.lastIndexOf('#');
        if (pos > 0) {
            uriString = uriString.substring(0, pos);
        }

        pos = uriString.lastIndexOf('?');
        if (pos > 0) {
            uriString = uriString.substring(0, pos);
        }

        pos = uriString.lastIndexOf('/');
        if (pos >= 0) {
            uriString = uriString.substring(pos + 1);
        }

        if (!uriString.isEmpty()) {
            pos = uriString.lastIndexOf('.');
            // Only the text after the last dot counts: "a.tar.gz" gives "gz", "file." gives "",
            // and a name with no dot gives "".
            if (pos >= 0) {
                extension = uriString.substring(pos + 1);
            }
        }

        return extension;
    }

    public static String getMimeType(String url) {
        // MimeTypeMap returns null for an extension it does not know, including "".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));
    }
}
