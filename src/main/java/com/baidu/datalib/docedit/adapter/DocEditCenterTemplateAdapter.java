/*
 * Shows the configured vertical areas as a list of tappable items, each with a title and, for
 * image-generation entries, an extra tag icon. setData fills the one list created in the
 * constructor, and getItemCount and onBindViewHolder read from that same list. Binding an item
 * sets its views, reports a statistics event and attaches a click handler. A click goes through
 * dispatchItemClick and notifyItemClick to whatever OnItemClickListener was registered; with none
 * registered, clicks do nothing.
 */
package com.baidu.datalib.docedit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.datalib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板列表adapter
 *
 */
public class DocEditCenterTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Created empty in the constructor and kept as the same list object afterwards, because
     * setData refills it rather than replacing it.
     */
    public List<WkSulaAppVerticalAreaConfBean.VerticalArea> areas;

    /**
     * 模块item被点击时回调的接口
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull WkSulaAppVerticalAreaConfBean.VerticalArea item);
    }

    public OnItemClickListener itemClickListener;

    public DocEditCenterTemplateAdapter(Context context) {
        this.context = context;
        areas = new ArrayList<>();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CenterTemplateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doc_edit_center_func_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CenterTemplateViewHolder) {
            CenterTemplateViewHolder centerHolder = (CenterTemplateViewHolder) holder;
            // The null check below skips only the contents; a holder bound to a null entry keeps
            // the title, tag and click handler from whatever it showed before.
            WkSulaAppVerticalAreaConfBean.VerticalArea area = areas.get(position);
            if (area != null) {
                centerHolder.titleView.setText(area.name);
                centerHolder.generationTagView.setVisibility(area.isImageGeneration ? View.VISIBLE : View.GONE);
                // 点击事件
                centerHolder.itemView.setOnClickListener(v -> dispatchItemClick(this, area, v));
                // The name "更多" is reported as "more", and any other entry is reported by its id,
                // so an area with verticalAreaId 12 is sent as "12".
                String type = "更多".equals(area.name) ? "more" : String.valueOf(area.verticalAreaId);
                // This runs on every bind, so an item that scrolls out and is bound again sends
                // the event again.
                BdStatisticsService.getInstance().sendEvent("8212", "act_id", "8212",
                        "type", type, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);

            }
        }
    }

    public static class CenterTemplateViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleView;

        public WKImageView generationTagView;

        public CenterTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_func);
            generationTagView = itemView.findViewById(R.id.iv_image_generation_tag);
            // The text colour is set once when the holder is created, because it is the same for
            // every item.
            titleView.setTextColor(itemView.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_525252));
        }
    }

    @Override
    public int getItemCount() {
        // The null check only matters if the public field is reassigned, since the constructor
        // always sets a list.
        return areas == null ? 0 : areas.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@NonNull List<WkSulaAppVerticalAreaConfBean.VerticalArea> areas) {
        // An empty list is ignored and the old items stay on screen, so this method cannot be used
        // to clear the list.
        if (areas.size() > 0) {
            this.areas.clear();
            this.areas.addAll(areas);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取当前列表数据
     */
    @NonNull
    public List<WkSulaAppVerticalAreaConfBean.VerticalArea> getData() {
        // Returns the live backing list, so any change made through it must be followed by a
        // notify call or the RecyclerView goes out of sync.
        return areas;
    }

    /**
     * 设置监听事件 当item被点击时，外部需要接受对应的点击事件
     */
    public void setOnItemClickListener(@NonNull DocEditCenterTemplateAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static void dispatchItemClick(DocEditCenterTemplateAdapter adapter, WkSulaAppVerticalAreaConfBean.VerticalArea area, View v) {
        adapter.notifyItemClick(area, v);
    }

    public final void notifyItemClick(WkSulaAppVerticalAreaConfBean.VerticalArea area, View v) {
        // Reads the field once into a local, so the null check and the call below use the same
        // listener.
        OnItemClickListener itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(area);
        }
    }
}
