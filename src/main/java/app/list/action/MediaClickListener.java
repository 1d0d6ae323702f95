/*
 * Click listener that binds a media id and its MediaItemEntity at construction. On each click it
 * passes them, with the clicked view, to MediaHolder.toggleSelect.
 */
package app.list.action;

import android.view.View;

import com.baidu.datalib.list.entity.MediaItemEntity;
import com.baidu.datalib.list.holder.MediaHolder;

public final class MediaClickListener implements View.OnClickListener {
    public final MediaHolder holder;
    public final String id;
    public final MediaItemEntity entity;

    public MediaClickListener(MediaHolder holder, String id, MediaItemEntity entity) {
        this.holder = holder;
        this.id = id;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        holder.toggleSelect(id, entity, view);
    }
}
