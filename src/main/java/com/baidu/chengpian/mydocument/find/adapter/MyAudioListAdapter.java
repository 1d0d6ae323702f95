/*
 * Shows audio history entries in a RecyclerView, using CmViewHolder rows bound with type code "3".
 * The constructor copies the entries into the adapter's own list, and setAudioData replaces them
 * all at once.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.AudioHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class MyAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IAdapter {

    private ArrayList<AudioHistoryEntity> audios = new ArrayList<>();
    private Context context;
    /**
     * Each CmViewHolder receives this listener when it is created, so it must be set before the
     * list first lays out; holders that already exist keep the old listener.
     */
    private OnItemClickListener onItemClickListener;

    public MyAudioListAdapter(Context context, List<AudioHistoryEntity> list) {
        this.context = context;
        audios.clear();
        // list must be non-null. Its elements are copied into the adapter's own list, so adding to
        // or removing from the caller's list later does not change the adapter.
        audios.addAll(list);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CmViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.my_doc_course_ca_item,
                        viewGroup, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        AudioHistoryEntity audioEntity = audios.get(i);
        // A null entry is skipped, and the recycled view keeps whatever it last showed.
        if (recyclerViewHolder instanceof CmViewHolder && audioEntity != null) {
            ((CmViewHolder) recyclerViewHolder)
                    .setData(i, audioEntity.mTitle, audioEntity.mCreateTime,
                            audioEntity.mCounts, "3");
        }
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    public void setAudioData(List<AudioHistoryEntity> dataList) {
        // A null dataList leaves the current data in place. The adapter does not notify itself, so
        // the caller must refresh the RecyclerView after this call.
        if (audios != null && dataList != null) {
            audios.clear();
            audios.addAll(dataList);
        }
    }

}
