/*
 * Shows exactly two cards, the first for hot search words and the second for hot documents, each
 * with its own title, background image and nested vertical list. Each holder builds its child list
 * and child adapter once, when it is created. bind then gives that child adapter either the words
 * or the docs from the shared data field, chosen by the card's position.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;

public class SearchHotWordsAndDocsAdapter extends RecyclerView.Adapter<SearchHotWordsAndDocsAdapter.HotWordsViewHolder> {

    public class HotWordsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView backgroundView;
        public SearchHotWordsAndDocsChildAdapter childAdapter;
        public RecyclerView childRecyclerView;

        public HotWordsViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            backgroundView = (ImageView) view.findViewById(R.id.background);
            childRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_child);
            childRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            childAdapter = new SearchHotWordsAndDocsChildAdapter();
            childRecyclerView.setAdapter(childAdapter);
        }

        public void bind(int position) {
            if (position == 0) {
                titleView.setText("热门搜索");
                backgroundView.setImageResource(R.drawable.bg_search_hot_word);
            } else {
                titleView.setText("热门文档");
                backgroundView.setImageResource(R.drawable.bg_search_hot_doc);
            }

            // While data is null the nested list keeps what it last held; setData only stores the
            // reference, so new data reaches a card when that card is next bound.
            if (data != null) {
                childAdapter.setData(position == 0, position == 0 ? data.words : data.docs);
            }
        }
    }

    public HotWordAndDocEntity.DataBean data;

    @NonNull
    @Override
    public HotWordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HotWordsViewHolder holder = new HotWordsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_hot_words_and_docs_child, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotWordsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at two: position 0 is the words card and position 1 the docs card, matching the
        // two branches in bind.
        return 2;
    }

    public void setData(HotWordAndDocEntity.DataBean data) {
        this.data = data;
    }
}
