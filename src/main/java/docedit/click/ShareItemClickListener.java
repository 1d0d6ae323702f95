/*
 * Ties a share row's view holder to the share item it shows. Each click passes the holder, the
 * item and the clicked view to the holder class's static handler, keeping all click logic there.
 */
package docedit.click;

import android.view.View;

import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;
import com.baidu.datalib.docedit.adapter.CpDocEditShareAdapter;

public final class ShareItemClickListener implements View.OnClickListener {

    public final CpDocEditShareAdapter.DocEditShareViewHolder viewHolder;
    public final ShareItemEntity item;

    public ShareItemClickListener(CpDocEditShareAdapter.DocEditShareViewHolder viewHolder, ShareItemEntity item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        CpDocEditShareAdapter.DocEditShareViewHolder.handleItemClick(viewHolder, item, view);
    }

}
