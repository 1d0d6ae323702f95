package app.list.action;

import android.view.View;

import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.holder.FolderHolder;

/**
 * Routes a document's check click to FolderHolder.onDocCheckToggled with the DocItemEntity fixed at
 * construction.
 */
public final class FolderDocClickListener implements View.OnClickListener {
    public final FolderHolder holder;
    public final DocItemEntity entity;

    public FolderDocClickListener(FolderHolder holder, DocItemEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        holder.onDocCheckToggled(entity, view);
    }
}
