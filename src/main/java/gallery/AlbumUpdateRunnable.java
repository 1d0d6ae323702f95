/*
 * Deferred call to QueryAlbumListener.onFoldersLoaded for one owner, carrying the list it was
 * built with; the list is held by reference, so changes made to it before run are seen by the
 * owner.
 */
package gallery;

import com.baidu.chengpian.newscanmodule.gallery.fragment.QueryAlbumListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class AlbumUpdateRunnable implements Runnable {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final QueryAlbumListener owner;

    public final List photos;

    public AlbumUpdateRunnable(QueryAlbumListener owner, List photos) {
        this.owner = owner;
        this.photos = photos;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // Skipped when the hook returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            owner.onFoldersLoaded(photos);
        }
    }
}
