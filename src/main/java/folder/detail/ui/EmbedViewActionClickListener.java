/*
 * Click listener that hands the list element at its fixed position, cast to VipCardInfo.DocInfo,
 * to the embed view's item handler.
 */
package folder.detail.ui;

import android.view.View;

import com.baidu.datalib.detail.view.FolderDetailEmbedView;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;

import java.util.List;

public final class EmbedViewActionClickListener implements View.OnClickListener {
    public final FolderDetailEmbedView embedView;
    public final List items;
    public final int position;

    public EmbedViewActionClickListener(FolderDetailEmbedView folderDetailEmbedView, List list, int position) {
        this.embedView = folderDetailEmbedView;
        this.items = list;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The list is read at click time, so this uses whatever sits at that index then; a shorter
        // list throws IndexOutOfBoundsException.
        this.embedView.onItemClick((VipCardInfo.DocInfo) this.items.get(this.position));
    }
}
