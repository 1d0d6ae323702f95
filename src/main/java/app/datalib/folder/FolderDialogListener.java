/*
 * Dialog click listener that passes the clicked dialog and the pressed button index to the folder
 * detail activity's deleteSelectedDocs, with no per-item data.
 */
package app.datalib.folder;

import android.content.DialogInterface;

import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FolderDialogListener implements DialogInterface.OnClickListener {
    // Titan hotfix hook; when set it may replace a method's body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WkDataLibFolderDetailActivity activity;

    public FolderDialogListener(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The activity is reached only when no interceptor is installed or the interceptor returns
        // null.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            activity.deleteSelectedDocs(dialog, which);
        }
    }
}
