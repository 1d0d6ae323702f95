/*
 * Handles taps on a feature row: it looks up the tapped menu item when the tap happens and passes
 * it to the adapter's item listener. For items whose showTagType is "1", it also stores false
 * under the per-id tag key that FeatureViewHolder.bindData reads, so the tag stays hidden from the
 * next bind on.
 */
package com.baidu.chengpian.newscanmodule.main.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.bean.CameraMenuItem;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;

import app.util5.PrefsStore;

public class FeatureClickListener implements View.OnClickListener {

    private final TakePhotoFeaturesAdapter adapter;
    private final RecyclerView.ViewHolder viewHolder;

    public FeatureClickListener(TakePhotoFeaturesAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // The position is read at tap time, not when the listener was attached, so rows that moved
        // since binding still map to the right item.
        final int position = viewHolder.getAdapterPosition();
        // NO_POSITION means the holder is detached or waiting for layout, and the tap is then
        // ignored.
        if (position != RecyclerView.NO_POSITION) {

            CameraMenuItem clickedItem = TakePhotoFeaturesAdapter.getMenuItems(adapter).get(position);

            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(clickedItem);
            }
            if (clickedItem.data instanceof CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean) {
                CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean data =
                        (CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean) clickedItem.data;
                if ("1".equals(data.showTagType)) {
                    // 点击后不再显示标签
                    String key = "key_take_photo_features_show_tag" + data.id;
                    // The key must match the one built in FeatureViewHolder.bindData; nothing here
                    // rebinds the row, so the change shows on its next bind.
                    PrefsStore.getInstance().saveBoolean(key, false);
                }
            }
        }
    }
}
