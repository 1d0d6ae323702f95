/*
 * Shows the editor's history as a list of rows, each with a type icon and a title. The first row
 * is marked as current, and the later rows get a close button. setData replaces the list contents
 * and rebinds every row. onBindViewHolder fills the holder and attaches new select and close
 * listeners, which read the adapter's public listener and items when tapped. The list object is
 * kept and only its contents change, so those listeners see the data as it is at click time.
 * generatorDocTypes sums up the items' types as a pipe-separated string.
 */
package com.baidu.datalib.docedit.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;

import java.util.ArrayList;
import java.util.List;

import app.database.tables.ViewHistoryBase;

/**
 * 编辑页 - 历史记录 Adapter
 */
public class DocEditorHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public so the click listeners in this package can call it directly; it is set by the
     * constructor.
     */
    public OnItemClickListener listener;
    public List<ViewHistoryBase> items = new ArrayList<>();

    public DocEditorHistoryAdapter(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 返回编辑类型信息，格式：docx|pptx
     */
    public String generatorDocTypes() {
        // Each item maps to docx when its status is 0 and to pptx for any other status. The
        // separator goes before every entry except the first. For example, statuses 0, 1, 0 give
        // docx|pptx|docx, and an empty list gives an empty string.
        if (!items.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (ViewHistoryBase item : items) {
                if (!builder.toString().isEmpty()) {
                    builder.append("|");
                }
                builder.append(item.status == 0 ? "docx" : "pptx");
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryItemViewHolder) {
            HistoryItemViewHolder historyHolder = (HistoryItemViewHolder) holder;
            historyHolder.bindData(position, items.size(), items.get(position));
            // The new listeners made on each bind hold the holder rather than the position, so
            // they work out the index only when tapped.
            historyHolder.itemView.setOnClickListener(new ItemClickListener(this, historyHolder));
            historyHolder.mIvClose.setOnClickListener(new CloseClickListener(this, historyHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_doc_edit_page_history, parent, false);
        return new HistoryItemViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ViewHistoryBase> docRecItems) {
        // A null list is ignored, and the rows already shown stay as they are.
        if (docRecItems != null) {
            items.clear();
            items.addAll(docRecItems);
            notifyDataSetChanged();
        }
    }

    public static class HistoryItemViewHolder extends RecyclerView.ViewHolder {
        public WKImageView typeIcon;
        public WKTextView title;
        public TextView currentTag;
        public WKImageView mIvClose;
        public View divider;

        public HistoryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.iv_doc_type_icon);
            title = itemView.findViewById(R.id.tv_doc_title);
            currentTag = itemView.findViewById(R.id.iv_current_tag);
            mIvClose = itemView.findViewById(R.id.iv_close);
            divider = itemView.findViewById(R.id.v_divider);
        }

        /**
         * Rows are styled by their place in the list. With size 3, row 0 shows the current tag and
         * hides its close icon, row 1 shows both its divider and its close icon, and row 2 hides
         * its divider.
         */
        public void bindData(int position, int size, @NonNull ViewHistoryBase item) {
            try {
                if (item.status == 0) {
                    typeIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_upload_type_word);
                } else if (item.status == 1) {
                    typeIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_upload_type_ppt);
                }

                title.setText(item.url);

                divider.setVisibility(position == (size - 1) ? View.GONE : View.VISIBLE);
                currentTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mIvClose.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    public interface OnItemClickListener {

        void onItemRemove(int index, ViewHistoryBase item);

        void onItemSelect(int index, ViewHistoryBase item);
    }
}
