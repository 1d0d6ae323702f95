/*
 * Keeps its own copy of collection history entries and binds each one to a CmViewHolder inflated
 * from my_doc_course_ca_item, passing the title, reading time, document count and the fixed tag
 * "4". Data comes in through the constructor or setCorpusData. onCreateViewHolder hands each new
 * holder the listener set at that moment, so setOnItemClickListener has to be called first.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.CorpusHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 合集 列表适配器
 */
public class MyCorpusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {

    public IAdapter.OnItemClickListener onItemClickListener;
    public ArrayList<CorpusHistoryEntity> corpusList = new ArrayList<>();
    public Context context;

    /**
     * Copies the list, so later changes to the caller's list are not seen here; a null list makes
     * addAll throw NullPointerException.
     */
    public MyCorpusListAdapter(Context context, List<CorpusHistoryEntity> list) {
        this.context = context;
        corpusList.clear();
        corpusList.addAll(list);
    }

    @Override
    public void setOnItemClickListener(IAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return corpusList.size();
    }

    /**
     * Null data leaves the entries as they are; nothing notifies the RecyclerView here, so the
     * caller must refresh it after a change.
     */
    public void setCorpusData(List<CorpusHistoryEntity> data) {
        if (corpusList != null && data != null) {
            corpusList.clear();
            corpusList.addAll(data);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CorpusHistoryEntity info = corpusList.get(position);
        if (holder instanceof CmViewHolder && info != null) {
            ((CmViewHolder) holder).setData(position, info.mTitle, info.mReadingTime, info.mDocCount, "4");
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CmViewHolder(LayoutInflater.from(context).inflate(R.layout.my_doc_course_ca_item, parent, false), onItemClickListener);
    }
}
