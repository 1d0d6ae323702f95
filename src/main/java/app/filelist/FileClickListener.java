/*
 * Click listener bound to one file-list item that forwards each click, together with the clicked
 * view, to the adapter's dispatchItemClick. Before that, a Titan hotfix interceptor in $ic can
 * take over the call.
 */
package app.filelist;

import android.view.View;

import com.baidu.chengpian.importmodule.ai.template.adapter.FileListAdapter;
import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FileClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FileListAdapter adapter;
    public final FileListItem.FileItem fileItem;

    public FileClickListener(FileListAdapter fileListAdapter, FileListItem.FileItem fileItem) {
        this.adapter = fileListAdapter;
        this.fileItem = fileItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor ran a replacement body, so the
        // adapter dispatch is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.adapter.dispatchItemClick(this.fileItem, view);
        }
    }
}
