package gallery;

import com.baidu.chengpian.newscanmodule.gallery.fragment.QueryAlbumListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Deferred call to QueryAlbumListener.onNoFolders for one owner; it carries no data besides the
 * owner.
 */
public final class AlbumRefreshRunnable implements Runnable {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final QueryAlbumListener owner;

    public AlbumRefreshRunnable(QueryAlbumListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            owner.onNoFolders();
        }
    }
}
