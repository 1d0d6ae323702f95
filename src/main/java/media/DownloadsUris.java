/*
 * Exposes the MediaStore content URI for the shared Downloads collection on external storage.
 */
package media;

import android.net.Uri;
import android.provider.MediaStore;

public final class DownloadsUris {
    /**
     * @return {@link MediaStore.Downloads#EXTERNAL_CONTENT_URI}
     */
    public static Uri getDownloadsUri() {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }
}
