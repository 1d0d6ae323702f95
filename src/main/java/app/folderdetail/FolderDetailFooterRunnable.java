package app.folderdetail;

import android.view.View;

import com.baidu.datalib.detail.adapter.FolderDetailAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Deferred call to onDocItemMeasured. Adapter and view are fixed at construction and used when the
 * runnable executes.
 */
public final class FolderDetailFooterRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FolderDetailAdapter adapter;
    public final View view;

    public FolderDetailFooterRunnable(FolderDetailAdapter folderDetailAdapter, View view) {
        this.adapter = folderDetailAdapter;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // Skipped when an interceptor returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.adapter.onDocItemMeasured(this.view);
        }
    }
}
