package convert;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.importmodule.ai.convert.ConvertFolderActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Load-more callback bound to one activity; each trigger is forwarded to the
 * activity's disableLoadMoreAndReload, and the listener keeps no state of its
 * own.
 */
public final class ConvertFolderLoadMoreListener implements OnLoadMoreListener {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ConvertFolderActivity activity;

    public ConvertFolderLoadMoreListener(ConvertFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            activity.disableLoadMoreAndReload();
        }
    }
}
