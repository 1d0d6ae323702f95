/*
 * Adapter item-click callback bound to one multi-select activity: each clicked folder is handed,
 * with that activity, to the static ConvertFolderForMultiSelActivity.handleFolderClick. The
 * listener keeps no state besides the activity it was built with.
 */
package convert;

import com.baidu.chengpian.importmodule.ai.convert.ConvertFolderForMultiSelActivity;
import com.baidu.chengpian.importmodule.ai.convert.adapter.FolderForMultiSelAdapter;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConvertFolderItemClickListener implements FolderForMultiSelAdapter.OnItemClickListener {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor; every click is routed to this same activity.
     */
    public final ConvertFolderForMultiSelActivity activity;

    public ConvertFolderItemClickListener(ConvertFolderForMultiSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(FolderInfoEntity folder) {
        Interceptable interceptable = $ic;
        // A null hook, or a null result from invokeL, means the call was not taken over, so the
        // normal forward runs; a non-null result skips it.
        if (interceptable == null || interceptable.invokeL(1048576, this, folder) == null) {
            ConvertFolderForMultiSelActivity.handleFolderClick(activity, folder);
        }
    }
}
