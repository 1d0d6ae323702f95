/*
 * Shows one section's tools as a list of cards, each with an icon, a title and an optional tag
 * image, and turns a tap into a callback plus statistics events. The constructor copies the given
 * items, and onCreateViewHolder makes a FuncViewHolder. onBindViewHolder fills that holder through
 * bind and attaches a click handler. A tap first goes to the listener set through
 * setItemClickListener and then to reportItemStats. Binding sends an exposure event once per item
 * object, using the item's own hasExposed flag as the shared state.
 */
package com.baidu.wkcircle.tools.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.IconResUtil;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.creation.entity.AICreationEntity;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

public class ToolAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<AICreationEntity.ItemDataBean> items;

    public ToolModuleAdapter.OnItemClickListener itemClickListener;

    public ToolAdapterNew(@NonNull Context context, @NonNull List<AICreationEntity.ItemDataBean> list) {
        this.context = context;
        // Copies the item references into a new list, so later changes to the caller's list do not
        // change what this adapter shows; a null list would throw here.
        items = new ArrayList<>();
        items.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ai_creation_feature_item, parent, false);
        return new FuncViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        AICreationEntity.ItemDataBean itemDataBean = items.get(position);
        // The cast holds because onCreateViewHolder creates only FuncViewHolder instances.
        FuncViewHolder funcViewHolder = (FuncViewHolder) holder;
        funcViewHolder.bind(itemDataBean);

        // 设置每个item点击监听
        funcViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the click.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemDataBean);
                }
                // Statistics are sent even when no listener is set.
                reportItemStats(itemDataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ToolModuleAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void reportItemStats(AICreationEntity.ItemDataBean itemDataBean) {
        if(itemDataBean == null) {
            return;
        }

            // Titles are compared by equality against localized string resources in this order,
            // and only the first match reports its fixed event.
            if (context.getString(R.string.item_content_pdf_to_word).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7364");
            } else if (context.getString(R.string.item_content_pdf_to_excel).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7365");
            } else if (context.getString(R.string.item_content_pdf_to_ppt).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7366");
            } else if (context.getString(R.string.item_content_word_to_pdf).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7367");
            } else if (context.getString(R.string.item_content_ppt_to_pdf).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7368");
            } else if (context.getString(R.string.item_content_excel_to_pdf).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7369");
            } else if (context.getString(R.string.item_content_pic_to_text).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7370");
            } else if (context.getString(R.string.item_content_photo_trans).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7371");
            } else if (context.getString(R.string.item_content_photo_look_word).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7372");
            } else if (context.getString(R.string.item_content_picture_scan).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("8270");
            } else if (context.getString(R.string.item_content_scan_code).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7373");
            } else if (context.getString(R.string.item_content_voice_shorthand).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7374");
            } else if (context.getString(R.string.item_content_back_up_file).equals(itemDataBean.title)) {
                BdStatisticsService.getInstance().reportEvent("7375");
            } else if (itemDataBean.isAI) {
                BdStatisticsService.getInstance().reportEventWithParams("8232", "act_id", "8232", "type", itemDataBean.action);
            }

        // Sent for every non-null item after the chain above, so a tap on the PDF-to-Word card
        // sends two events: its own and this one. isVip is sent as 1 or 0.
        BdStatisticsService.getInstance().reportEventWithParams("8678", "act_id", "8678", "type", itemDataBean.action, "title", itemDataBean.title, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    public static class FuncViewHolder extends RecyclerView.ViewHolder {

        public WKImageView iconView;

        public WKTextView titleView;

        public WKImageView labelView;

        public FuncViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.iv_label);
        }

        /**
         * Does nothing for a null item; otherwise it fills the title, icon and tag and may send
         * the exposure event.
         */
        public void bind(AICreationEntity.ItemDataBean itemDataBean) {
            if (itemDataBean != null) {

                // 标题
                if(!TextUtils.isEmpty(itemDataBean.title)) {
                    // An empty title leaves the text the view already holds.
                    titleView.setText(itemDataBean.title);
                }

                // 图标
                int resId = IconResUtil.getIconResId(itemDataBean.title);
                // The resource looked up by title serves as the placeholder while a remote icon
                // loads, and as the whole icon when no URL is given.
                if (!TextUtils.isEmpty(itemDataBean.iconUrl)) {
                    ImageLoader.getInstance().loadImage(itemView.getContext(), itemDataBean.iconUrl, resId, iconView);
                } else {
                    iconView.setImageResource(resId);
                }

                // 标签
                if (!TextUtils.isEmpty(itemDataBean.tagUrl)) {
                    labelView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(itemView.getContext(), itemDataBean.tagUrl, 0, labelView);
                } else {
                    // INVISIBLE rather than GONE keeps the tag's space in the layout.
                    labelView.setVisibility(View.INVISIBLE);
                }

                // 模块事件曝光统计
                if (!itemDataBean.hasExposed) {
                    // The flag is stored on the data bean, and the adapter's constructor copies
                    // references rather than beans. A bean that is bound again after scrolling, or
                    // in a newly built adapter, is therefore not reported twice.
                    itemDataBean.hasExposed = true;
                    BdStatisticsService.getInstance().reportEventWithParams("8677", "act_id", "8677", "type", itemDataBean.action, "title", itemDataBean.title, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
                }
            }
        }
    }


}
