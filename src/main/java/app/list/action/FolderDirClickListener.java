/*
 * Click listener that captures a selected flag and a DocItemEntity when created. On each click it
 * passes both, with the clicked view, to FolderHolder.onDocItemClick.
 */
package app.list.action;

import android.view.View;

import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.holder.FolderHolder;

public final class FolderDirClickListener implements View.OnClickListener {
    public final FolderHolder holder;
    /**
     * Fixed at construction, so this listener reports the same flag on every click until a new
     * listener is built.
     */
    public final boolean selected;
    public final DocItemEntity entity;

    public FolderDirClickListener(FolderHolder holder, boolean selected, DocItemEntity entity) {
        this.holder = holder;
        this.selected = selected;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        holder.onDocItemClick(selected, entity, view);
    }
}
