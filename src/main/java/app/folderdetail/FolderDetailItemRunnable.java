/*
 * Defers one call. run hands the view captured at construction to the adapter's
 * onDocUploadItemMeasured.
 */
package app.folderdetail;

import android.view.View;

import com.baidu.datalib.detail.adapter.FolderDetailAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FolderDetailItemRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FolderDetailAdapter adapter;
    public final View view;

    public FolderDetailItemRunnable(FolderDetailAdapter folderDetailAdapter, View view) {
        this.adapter = folderDetailAdapter;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null invokeV result from the $ic hook skips the adapter call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.adapter.onDocUploadItemMeasured(this.view);
        }
    }
}
