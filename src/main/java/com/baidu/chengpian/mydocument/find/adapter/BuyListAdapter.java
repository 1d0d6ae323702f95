/*
 * Builds row holders for a buy list in which one adapter instance shows a single content kind,
 * fixed by the listType given at construction. The framework's onCreateViewHolder hands off to
 * createHolder, which chooses the holder class from listType rather than from viewType.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerAdapter;
import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;

/**
 * Buy list adapter
 */
public class BuyListAdapter extends BaseRecyclerAdapter {

    private String listType;

    public BuyListAdapter(String listType) {
        this.listType = listType;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one adapter gets the same holder kind. listType
        // must be non-null for the String switch, and any value other than the three listed falls
        // back to the document holder.
        switch (listType) {
            case "文集":
                return MyCorpusListHolder.getHolder(parent);
            case "课程":
                return MyCourseListHolder.getHolder(parent);
            case "音频":
                return MyAudioListHolder.getHolder(parent);
            default:
                return MyDocListHolder.getHolder(parent);
        }
    }
}
