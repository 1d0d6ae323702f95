package gallery;

import com.baidu.chengpian.newscanmodule.gallery.fragment.RenriVexFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Deferred footer refresh for one RenriVexFragment; the showing flag is fixed when the runnable is
 * built, not read when it runs.
 */
public final class RenriVexRefreshRunnable implements Runnable {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RenriVexFragment fragment;

    public final boolean showing;

    public RenriVexRefreshRunnable(RenriVexFragment fragment, boolean showing) {
        this.fragment = fragment;
        this.showing = showing;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            RenriVexFragment.refreshFooterOf(fragment, showing);
        }
    }
}
