/*
 * Routes a click inside a photo cell to the matching callback on the adapter's listener, chosen by
 * the clicked view's id, and passes the item the cell was bound with.
 */
package com.baidu.chengpian.newscanmodule.gallery.adapter;

import android.view.View;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

public class PhotoItemClickListener implements View.OnClickListener {

    private final PhotoAlbumAdapter adapter;

    private final IGalleryItemData item;

    public PhotoItemClickListener(PhotoAlbumAdapter adapter, IGalleryItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The id picks the action: the selected container, the unselected container, the gray mask
        // or the picture itself. Any other id is ignored.
        int viewId = view.getId();

        if (viewId == R.id.rl_selected_container) {
            adapter.getOnItemClickListener().onSelectedClick(item);
        }
        else if (viewId == R.id.rl_unselect_container) {
            adapter.getOnItemClickListener().onUnselectClick(item);
        }
        // 点击灰色遮罩
        else if (viewId == R.id.v_gray_mask) {
            adapter.getOnItemClickListener().onGrayMaskClick(item);
        }
        // 点击图片
        else if (viewId == R.id.iv_picture) {
            adapter.getOnItemClickListener().onPictureClick(item);
        }
    }
}
