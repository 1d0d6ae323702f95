/*
 * Click listener for an upload-item row that forwards the captured entity and position, plus the
 * clicked view, to a static dispatch method on the holder class, passing the holder explicitly.
 */
package app.doc.holders;

import android.view.View;

import com.baidu.datalib.detail.holder.FileUploadViewHolder;
import com.baidu.datalib.list.entity.DocItemEntity;

public final class FileClickListener implements View.OnClickListener {

    public final FileUploadViewHolder holder;
    public final DocItemEntity entity;
    public final int position;

    public FileClickListener(FileUploadViewHolder holder, DocItemEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FileUploadViewHolder.dispatchItemClick(holder, entity, position, view);
    }
}
