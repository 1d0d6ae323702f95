/*
 * Click listener that hands a document item's click to the view holder's item-click handler, along
 * with the entity and adapter position captured when the listener was made and the clicked view.
 */
package app.doc.holders;

import android.view.View;

import com.baidu.datalib.detail.holder.DocViewHolder;
import com.baidu.datalib.list.entity.DocItemEntity;

public final class DocClickListener implements View.OnClickListener {

    public final DocViewHolder holder;
    public final DocItemEntity entity;
    public final int position;

    public DocClickListener(DocViewHolder holder, DocItemEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        holder.onItemClick(entity, position, v);
    }
}
