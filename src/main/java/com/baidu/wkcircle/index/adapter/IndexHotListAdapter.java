/*
 * Shows hot query entries, each as a title cut to nine characters and an optional flag icon. The
 * caller passes in the query list and click listener through the constructor, and onBindViewHolder
 * reads them directly. Tapping a title sends the entry's full name, not the shortened one, to
 * OnItemClickListener.
 */
package com.baidu.wkcircle.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;

import java.util.List;

public class IndexHotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    public Context context;

    public List<IndexHomeEntity.DataBean.QueryListBean> queries;

    public OnItemClickListener listener;

    public IndexHotListAdapter(Context context, List<IndexHomeEntity.DataBean.QueryListBean> queries, OnItemClickListener listener) {
        this.context = context;
        this.queries = queries;
        this.listener = listener;
    }





    /**
     * Shortens names longer than 9 characters to their first 9 plus "...", so "ABCDEFGHIJK"
     * becomes "ABCDEFGHI..."; a 9-character name stays as it is, and null or empty gives "".
     */
    private String ellipsize(String name) {
        String title = "";
        if (!TextUtils.isEmpty(name)) {
            title = name;
            int maxLength = 9;
            if (name.length() > maxLength) {
                title = name.substring(0, maxLength) + "...";
            }
        }
        return title;
    }

    private @DrawableRes
    int getFlagIconRes(String flag) {
        // A switch on a null String would throw NullPointerException, so null returns here first.
        if (flag == null) {
            return 0;
        }
        switch (flag) {
            case "新":
                return R.mipmap.ic_index_hot_list_new;
            case "热":
                return R.mipmap.ic_index_hot_list_hot;
            case "精":
                return R.mipmap.ic_index_hot_list_refined;
            case "沸":
                return R.mipmap.ic_index_hot_list_boil;
            // 0 is not a drawable id, and onBindViewHolder reads it as "no icon".
            default:
                return 0;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotItemViewHolder viewHolder = (HotItemViewHolder) holder;
        IndexHomeEntity.DataBean.QueryListBean bean = queries.get(position);
        viewHolder.titleView.setText(ellipsize(bean.name));
        @DrawableRes
        int flagIconRes = getFlagIconRes(bean.flag);
        // Both branches set visibility because recycled rows keep their previous state; GONE also
        // frees the icon's space.
        if (flagIconRes != 0) {
            viewHolder.tagView.setImageResource(flagIconRes);
            viewHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tagView.setVisibility(View.GONE);
        }
        // Only the title takes taps, not the whole row.
        viewHolder.titleView.setOnClickListener(new HotItemClickListener(bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_hot_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return queries == null ? 0 : queries.size();
    }

    class HotItemClickListener implements View.OnClickListener {
        private final IndexHomeEntity.DataBean.QueryListBean bean;

        public HotItemClickListener(IndexHomeEntity.DataBean.QueryListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            // The listener may be null, and then taps do nothing.
            if (listener != null) {
                listener.onItemClick(bean.name);
            }
        }
    }

    private static class HotItemViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleView;
        public WKImageView tagView;

        public HotItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_doc_name);
            tagView = itemView.findViewById(R.id.iv_doc_tag);
        }
    }

    /**
     * Receives the untruncated query name of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(String text);
    }

}
