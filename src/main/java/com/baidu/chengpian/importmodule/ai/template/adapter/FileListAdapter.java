/*
 * Lists files in a RecyclerView, one DocViewHolder row per item, with an icon chosen from the
 * extension, a title, a creation time and an optional page count. isSupported decides per item
 * whether it can be opened. Supported rows are drawn fully opaque and forward clicks to the
 * listener, while the others are faded and ignore clicks. setData only appends items and leaves
 * refreshing the view to the caller.
 */
package com.baidu.chengpian.importmodule.ai.template.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView. Adapter {
    
    public List<FileListItem.FileItem> items = new ArrayList<>();
    public Context context;
    public OnFileItemClickListener itemClickListener;
    public String source;

    public interface OnFileItemClickListener {
        void onFileItemClick(FileListItem.FileItem data);
    }

    public void setOnItemClick(OnFileItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public FileListAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    /**
     * 是否是支持跳转的
     * @param fileBean 元素
     */
    public final boolean isSupported(FileListItem.FileItem fileBean){
        // An item counts as supported only when it is non-null, has a non-empty size and its
        // extension equals "pptx" exactly. "PPTX" or an empty size both give false.
        try {
            if (fileBean != null && !TextUtils.isEmpty(fileBean.size)) {
                return "pptx".equals(fileBean.extName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void dispatchItemClick(FileListItem.FileItem item, View view) {
        // The view argument is unused. Null or unsupported items never reach the listener, and
        // nothing happens if no listener is set.
        if (!isSupported(item)){
            return;
        }
        if (itemClickListener != null && item != null) {
            itemClickListener.onFileItemClick(item);
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always makes a DocViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder instanceof DocViewHolder) {
            final FileListItem.FileItem item = items.get(position);
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            docViewHolder.iconView.setImageDrawable(FileTypeUtils.getNewFileTypeIcon(item.extName, context));
            docViewHolder.titleView.setText(item.title);
            // Alpha is set in both branches because recycled rows keep the previous value. The 0.3
            // fade marks rows whose clicks dispatchItemClick drops.
            if (isSupported(item)) {
                docViewHolder.itemView.setAlpha(1f);
            } else {
                docViewHolder.itemView.setAlpha(0.3f);
            }
            docViewHolder.timeView.setText(item.createTime);
            // The count gets a page suffix when present. Otherwise the view is hidden, so a
            // recycled row shows no stale count.
            if (!TextUtils.isEmpty(item.page)) {
                docViewHolder.pageNumView.setVisibility(View.VISIBLE);
                docViewHolder.pageNumView.setText(item.page + "页");
            } else {
                docViewHolder.pageNumView.setVisibility(View.GONE);
            }
            docViewHolder.itemView.setOnClickListener(v -> dispatchItemClick(item, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_ppt_template_file_list, parent, false);
        return new DocViewHolder(itemView);
    }

    public static class DocViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView timeView;
        public TextView pageNumView;

        public DocViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_doc);
            titleView = itemView.findViewById(R.id.tv_doc_title);
            timeView = itemView.findViewById(R.id.tv_doc_time);
            pageNumView = itemView.findViewById(R.id.tv_page_num);
        }
    }

    /**
     * Appends to the existing items instead of replacing them and sends no change notification, so
     * the caller must notify the adapter before new rows appear.
     */
    public void setData(List<FileListItem.FileItem> listBeans) {
        items.addAll(listBeans);
    }
}
