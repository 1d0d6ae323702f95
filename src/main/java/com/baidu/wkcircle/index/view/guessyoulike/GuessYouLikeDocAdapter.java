/*
 * Feeds guess-you-like documents into a RecyclerView. setDocs copies a non-empty list into docs,
 * onCreateViewHolder inflates one item layout, and onBindViewHolder fills a DocViewHolder and
 * attaches a click listener object built from this adapter and the holder. handleDocClick,
 * reachable from outside through the static performDocClick, filters fast double clicks and
 * forwards the document at the holder's current position to itemClickListener. DocViewHolder
 * passes each bean to its cover view wrapped as a DocProvider, and it can convert a bean to a
 * DocInfo.
 */
package com.baidu.wkcircle.index.view.guessyoulike;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bt.AudioListPresenterContract;
import bt.BookSessionManager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocInfo;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexTabEntity;

import java.util.ArrayList;
import java.util.List;

public class GuessYouLikeDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<IndexTabEntity.DataBean.DocListBean> docs = new ArrayList<>();

    public OnItemClickListener itemClickListener;

    @SuppressLint("NotifyDataSetChanged")
    public void setDocs(List<IndexTabEntity.DataBean.DocListBean> recommendDocs) {
        // A null or empty list is ignored, so the previous items stay shown; otherwise the whole
        // list is replaced and every row is rebound.
        if (recommendDocs != null && recommendDocs.size() > 0) {
            docs.clear();
            docs.addAll(recommendDocs);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DocViewHolder) {
            DocViewHolder docHolder = (DocViewHolder) holder;
            docHolder.bind(docs.get(position), position);
            // A new listener object is set on every bind, replacing the one left from the holder's
            // previous position.
            docHolder.itemView.setOnClickListener(new BookSessionManager(this, docHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_guess_you_like_doc_item, parent, false);
        return new DocViewHolder(view);
    }

    private void handleDocClick(DocViewHolder holder, View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Reads the position at click time instead of the bound one, because items may have moved
        // since binding; NO_POSITION means the holder is no longer tied to an item.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        IndexTabEntity.DataBean.DocListBean docInfo = docs.get(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(docInfo);
        }
    }

    public static void performDocClick(GuessYouLikeDocAdapter adapter, DocViewHolder holder, View view) {
        adapter.handleDocClick(holder, view);
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(IndexTabEntity.DataBean.DocListBean doc);
    }

    public static class DocViewHolder extends RecyclerView.ViewHolder {
        public DocGuessYouLikeCoverView coverView;
        public WKTextView titleView;
        public WKTextView viewCountView;

        public DocViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.v_doc_cover_container);
            titleView = itemView.findViewById(R.id.tv_doc_title);
            viewCountView = itemView.findViewById(R.id.tv_doc_view_count);
        }

        public void bind(IndexTabEntity.DataBean.DocListBean docBean, int position) {
            // A bean with no docId leaves the holder's views as they were, including content from
            // an earlier position.
            if (docBean == null || TextUtils.isEmpty(docBean.docId)) {
                return;
            }
            coverView.setDocTransformer(new AudioListPresenterContract(docBean));
            titleView.setText(docBean.docTitle);
            viewCountView.setText(String.valueOf(docBean.pvCount));
        }

        public static DocInfo toDocInfo(IndexTabEntity.DataBean.DocListBean docListBean) {
            DocInfo docInfo = new DocInfo();
            docInfo.docId = docListBean.docId;
            docInfo.docTitle = docListBean.docTitle;
            // parseInt throws NumberFormatException when docType is null or not numeric.
            docInfo.docType = Integer.parseInt(docListBean.docType);
            // Example: pictureUrl [a, b] gives coverUrl a and pptUrls [a, b]; a null or empty list
            // gives coverUrl "" and pptUrls set to that same list object.
            docInfo.coverUrl = docListBean.pictureUrl != null
                    && docListBean.pictureUrl.size() > 0 ? docListBean.pictureUrl.get(0) : "";
            docInfo.pptUrls = docListBean.pictureUrl;
            return docInfo;
        }

        public static DocInfo buildDocInfo(IndexTabEntity.DataBean.DocListBean docListBean) {
            return toDocInfo(docListBean);
        }
    }
}
