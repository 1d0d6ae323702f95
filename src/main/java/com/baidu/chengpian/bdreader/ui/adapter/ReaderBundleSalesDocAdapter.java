/*
 * Shows bundle-sale documents in a RecyclerView, capped at eight items, with a remaining-count
 * overlay on the eighth. setDocs copies the caller's list into the adapter's own list and triggers
 * a full refresh. onCreateViewHolder picks one of two item layouts from the layoutType fixed at
 * construction. onBindViewHolder binds each cover and attaches a DocClickListener, which reports
 * the clicked position through onItemClickListener once one has been set.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.widget.ReaderBundleSalesDocCoverView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍分销推广适配器
 */
public class ReaderBundleSalesDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A value of 1 selects the inline item layout; any other value selects the dialog item layout.
     */
    public int layoutType;
    public List<BundleSalesDocEntity.DocBean> docs;
    public OnItemClickListener onItemClickListener;

    public ReaderBundleSalesDocAdapter(int layoutType) {
        this.docs = new ArrayList<>();
        this.layoutType = layoutType;
    }

    /**
     * With 12 docs this returns 8, so bound positions run from 0 to 7 and position 7 is the last
     * shown.
     */
    @Override
    public int getItemCount() {
        // 最多展示8项
        return Math.min(docs.size(), 8);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDocs(List<BundleSalesDocEntity.DocBean> docs) {
        // A null or empty list is ignored, so the previous docs stay shown and this method cannot
        // clear the list.
        if (docs != null && docs.size() > 0) {
            this.docs.clear();
            this.docs.addAll(docs);
            notifyDataSetChanged();
        }
    }

    public static class DocViewHolder extends RecyclerView.ViewHolder {

        public ReaderBundleSalesDocCoverView coverView;
        public ConstraintLayout restDocsWrapper;
        public WKTextView restDocsCount;


        public DocViewHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.riv_doc_cover);
            restDocsWrapper = itemView.findViewById(R.id.cl_rest_docs_wrapper);
            restDocsCount = itemView.findViewById(R.id.wtv_rest_docs_count);
        }

        /**
         * When isShow is false the overlay is hidden, which also resets a recycled holder that
         * showed it earlier.
         */
        public void showDocCover(boolean isShow, int count) {
            if (isShow) {
                restDocsWrapper.setVisibility(View.VISIBLE);
                String totalCount = itemView.getResources().getString(R.string.doc_bundle_sales_total_count_template,
                        String.valueOf(count));
                restDocsCount.setText(totalCount);
            } else {
                restDocsWrapper.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DocViewHolder) {
            DocViewHolder docHolder = (DocViewHolder) holder;
            // Position stays below getItemCount, so the index never passes 7. At position 7 with
            // 12 docs the overlay shows 12 - 7 = 5, meaning this item plus the four not shown.
            BundleSalesDocEntity.DocBean data = docs.get(position);
            docHolder.coverView.bindData(data, 6);
            // 第8项上显示剩余文档数量
            docHolder.showDocCover((position >= 7), docs.size() - 7);
            // The listener keeps the holder rather than this position, so a click after items move
            // still reports the current position.
            docHolder.itemView.setOnClickListener(new DocClickListener(this, holder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (1 == layoutType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_doc_bundle_sales_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_doc_bundle_sales_dialog_item, parent, false);
        }
        return new DocViewHolder(view);
    }
}
