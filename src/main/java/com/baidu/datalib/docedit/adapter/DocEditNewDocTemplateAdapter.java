/*
 * Lists preset prompts, one row per vertical area, and shows each area's name. The list and click
 * listener are both fixed in the constructor. Each bind attaches a new PromptClickListener, which
 * reads the list and listener through the static accessors and calls onItemClick with the clicked
 * area. The list must not be null, because getItemCount calls size() without a check.
 */
package com.baidu.datalib.docedit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.datalib.R;

import java.util.List;

/**
 * 创建文档 预设提示词adapter
 *
 */
public class DocEditNewDocTemplateAdapter extends RecyclerView.Adapter<DocEditNewDocTemplateAdapter.PromptViewHolder> {

    public List<WkSulaAppVerticalAreaConfBean.VerticalArea> areas;

    public DocEditNewDocTemplateAdapter.OnItemClickListener itemClickListener;

    /**
     * 模块item被点击时回调的接口
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull WkSulaAppVerticalAreaConfBean.VerticalArea item);
    }

    public DocEditNewDocTemplateAdapter(@NonNull List<WkSulaAppVerticalAreaConfBean.VerticalArea> areas, @NonNull DocEditNewDocTemplateAdapter.OnItemClickListener itemClickListener) {
        this.areas = areas;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Static accessors used by PromptClickListener to reach the list and listener of the adapter
     * it was built for.
     */
    public static List<WkSulaAppVerticalAreaConfBean.VerticalArea> getAreas(DocEditNewDocTemplateAdapter adapter) {
        return adapter.areas;
    }

    public static OnItemClickListener getItemClickListener(DocEditNewDocTemplateAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DocEditNewDocTemplateAdapter.PromptViewHolder holder, int position) {
        holder.bindData(areas.get(position));
        // The listener stores the holder, not the position, so a click resolves whatever row the
        // holder shows at that moment, even after items move.
        holder.itemView.setOnClickListener(new PromptClickListener(this, holder));
    }

    @NonNull
    @Override
    public DocEditNewDocTemplateAdapter.PromptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_doc_edit_preset_prompt_item, parent, false);
        return new DocEditNewDocTemplateAdapter.PromptViewHolder(view);
    }

    public static class PromptViewHolder extends RecyclerView.ViewHolder {
        public WKTextView mPrompt;
        public View mDivider;

        public PromptViewHolder(@NonNull View itemView) {
            super(itemView);
            mPrompt = itemView.findViewById(R.id.wtv_prompt);
            mDivider = itemView.findViewById(R.id.v_divider);
        }

        public void bindData(@NonNull WkSulaAppVerticalAreaConfBean.VerticalArea item) {
            // The text is set only when the name is non-empty, so a recycled row bound to an
            // unnamed area keeps the text it showed before.
            if (!TextUtils.isEmpty(item.name)) {
                mPrompt.setText(item.name);
            }
        }
    }
}
