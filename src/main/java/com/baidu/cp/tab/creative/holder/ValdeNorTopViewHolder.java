/*
 * Shows one configuration icon. The constructor fixes the icon width once, using the caller's
 * width or 64.06dp when that is zero or negative, and sets a 195:197 dimension ratio. bindData
 * loads the item's icon and installs a click listener that passes the bound item to the caller's
 * OnClickListener.
 */
package com.baidu.cp.tab.creative.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;

import stats2.ProtocolManager;

public class ValdeNorTopViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public OnClickListener clickListener;
    public float width;

    public ValdeNorTopViewHolder(@NonNull View itemView, OnClickListener clickListener, float width) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_top_item);
        this.clickListener = clickListener;
        this.width = width;

        if (iconView != null) {
            // The cast requires the icon's parent to be a ConstraintLayout; other layout params
            // would throw ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
            if (width > 0) {
                layoutParams.width = (int) width;
            } else {
                layoutParams.width = DeviceUtils2.dpToPxGlobal(64.06f);
            }
            layoutParams.dimensionRatio = "w,195:197";
        }
    }

    public void bindData(ValdeNorConfigEntity.ConfigItem item) {
        // A null item is still loaded with a null URL, and clicking it reports null.
        String url = item != null ? item.iconTips : null;
        ProtocolManager.getInstance().getImageLoader().displayImage(iconView, url);
        // 设置点击事件
        iconView.setOnClickListener(new ConfigItemClickListener(this, item));
    }

    public final void notifyItemClick(ValdeNorConfigEntity.ConfigItem item, View v) {
        // Without a caller listener the click is dropped, and only the item is passed on.
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
    }

    /**
     * 内部类：处理 item 点击
     */
    private static class ConfigItemClickListener implements View.OnClickListener {
        private final ValdeNorTopViewHolder viewHolder;
        private final ValdeNorConfigEntity.ConfigItem item;

        ConfigItemClickListener(ValdeNorTopViewHolder viewHolder, ValdeNorConfigEntity.ConfigItem item) {
            this.viewHolder = viewHolder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            viewHolder.notifyItemClick(item, v);
        }
    }

    public interface OnClickListener {
        void onItemClick(ValdeNorConfigEntity.ConfigItem confItem);
    }
}
