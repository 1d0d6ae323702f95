/*
 * Shows a short list of documents, each as a type icon and a title. Every row gets a
 * TeachingDocClickListener that reads this adapter's context and optional outer listener through
 * the static accessors. The constructor keeps at most two documents and setData keeps at most
 * three.
 */
package com.baidu.wkcircle.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;

import java.util.List;

public class IndexTeachingItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<IndexTeachingEntity.DocListBean> docList;
    public Context context;
    /**
     * May be null. TeachingDocClickListener calls it, when set, before it opens the document.
     */
    public View.OnClickListener itemClickListener;

    public IndexTeachingItemListAdapter(Context context, List<IndexTeachingEntity.DocListBean> list, View.OnClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        // A list of 5 keeps items 0 and 1. subList returns a view backed by the caller's list, not
        // a copy.
        if (null != list && list.size() > 2) {
            this.docList = list.subList(0, 2);
        } else {
            this.docList = list;
        }
    }

    public void setData(List<IndexTeachingEntity.DocListBean> docList) {
        // A null or empty list is ignored and the previous rows stay with no refresh. A list of 5
        // is cut to its first 3.
        if (null != docList && docList.size() > 0) {
            if (docList.size() > 3) {
                this.docList = docList.subList(0, 3);
            } else {
                this.docList = docList;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.docList == null ? 0 : this.docList.size();
    }

    /**
     * Static accessors read by TeachingDocClickListener.
     */
    public static View.OnClickListener getItemClickListener(IndexTeachingItemListAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static Context getContext(IndexTeachingItemListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DocViewHolder.
        DocViewHolder viewHolder = (DocViewHolder) holder;
        IndexTeachingEntity.DocListBean docBean = docList.get(position);
        viewHolder.docNameText.setText(docBean.title);
        // The icon is chosen by FileIconUtils from the document's docType.
        viewHolder.docTypeImage.setImageDrawable(FileIconUtils.getDocTypeIcon(docBean.docType));

        viewHolder.itemView.setOnClickListener(new TeachingDocClickListener(this, docBean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_teach_card_doc, parent, false));
    }

    private static class DocViewHolder extends RecyclerView.ViewHolder {
        public WKImageView docTypeImage;
        public WKTextView docNameText;

        public DocViewHolder(@NonNull View itemView) {
            super(itemView);
            docTypeImage = itemView.findViewById(R.id.iv_doc_type);
            docNameText = itemView.findViewById(R.id.tv_doc_name);
        }
    }
}
