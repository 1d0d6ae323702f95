/*
 * Dialog click listener that passes the doc and activity fixed at construction, along with the
 * clicked dialog and the pressed button index, to the folder detail activity's
 * confirmDeleteDocEntity.
 */
package app.datalib.folder;

import android.content.DialogInterface;

import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DocDeleteConfirmListener implements DialogInterface.OnClickListener {
    // Titan hotfix hook; when set it may replace a method's body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WkDataLibFolderDetailActivity activity;
    public final DocItemEntity doc;

    public DocDeleteConfirmListener(WkDataLibFolderDetailActivity activity, DocItemEntity doc) {
        this.activity = activity;
        this.doc = doc;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The interceptor in $ic sees the click first. The activity is called only when no
        // interceptor is installed or when it returns null.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            activity.confirmDeleteDocEntity(doc, dialog, which);
        }
    }
}
