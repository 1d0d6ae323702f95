/*
 * Click listener for a folder entry. Each click calls FolderHolder.onFolderCheckToggled with the
 * FolderEntity bound at construction and the view that was clicked.
 */
package app.list.action;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.datalib.list.holder.FolderHolder;

public final class FolderEntityClickListener implements View.OnClickListener {
    public final FolderHolder holder;
    public final FolderEntity entity;

    public FolderEntityClickListener(FolderHolder holder, FolderEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        holder.onFolderCheckToggled(entity, view);
    }
}
