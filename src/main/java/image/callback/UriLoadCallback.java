/*
 * Image-load callback that succeeds with a Uri, plus the inherited error hook.
 */
package image.callback;

import android.net.Uri;

public interface UriLoadCallback extends ImageLoadCallback {
    
    void onUriLoaded(Uri uri);
}
