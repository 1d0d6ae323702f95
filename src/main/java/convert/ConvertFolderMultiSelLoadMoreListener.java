/*
 * Load-more callback bound to one multi-select activity; each trigger calls the static
 * ConvertFolderForMultiSelActivity.resetLoadMore with that activity, and the listener keeps no
 * state of its own.
 */
package convert;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.importmodule.ai.convert.ConvertFolderForMultiSelActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConvertFolderMultiSelLoadMoreListener implements OnLoadMoreListener {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ConvertFolderForMultiSelActivity activity;

    public ConvertFolderMultiSelLoadMoreListener(ConvertFolderForMultiSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        Interceptable interceptable = $ic;
        // The reset runs only when no hook is installed or invokeV returns null for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ConvertFolderForMultiSelActivity.resetLoadMore(activity);
        }
    }
}
