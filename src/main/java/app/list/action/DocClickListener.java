/*
 * Click listener that binds a document id and its DocItemEntity when created. On each click it
 * hands them, with the clicked view, to DocHolder.toggleSelection.
 */
package app.list.action;

import android.view.View;

import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.holder.DocHolder;

public final class DocClickListener implements View.OnClickListener {
    public final DocHolder holder;
    public final String docId;
    public final DocItemEntity entity;

    public DocClickListener(DocHolder holder, String docId, DocItemEntity entity) {
        this.holder = holder;
        this.docId = docId;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        holder.toggleSelection(docId, entity, view);
    }
}
