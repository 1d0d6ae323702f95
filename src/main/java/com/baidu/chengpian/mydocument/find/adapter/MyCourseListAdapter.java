/*
 * Keeps its own copy of course entries and binds each one to a CmViewHolder inflated from
 * my_doc_course_ca_item, the same row the collection list uses, with the fixed tag "2" as the last
 * argument. The constructor or setCourseData fills the list. onCreateViewHolder gives each new
 * holder the listener current at that time, so the listener has to be set first.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程 列表适配器
 */
public class MyCourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {

    public IAdapter.OnItemClickListener onItemClickListener;
    public ArrayList<CourseListEntity> courseList = new ArrayList<>();
    public Context context;

    /**
     * Copies the list; a null list makes addAll throw NullPointerException.
     */
    public MyCourseListAdapter(Context context, List<CourseListEntity> list) {
        this.context = context;
        courseList.clear();
        courseList.addAll(list);
    }

    @Override
    public void setOnItemClickListener(IAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Null data is ignored; the caller must notify the RecyclerView after a change.
     */
    public void setCourseData(List<CourseListEntity> data) {
        if (courseList != null && data != null) {
            courseList.clear();
            courseList.addAll(data);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseListEntity info = courseList.get(position);
        if (holder instanceof CmViewHolder && info != null) {
            CmViewHolder cHolder = (CmViewHolder) holder;
            // A time of 0 counts as unset and falls back to the creation time, so mTime 0 with
            // mCreateTime 500 passes 500.
            long time = info.mTime;
            if (time == 0) {
                time = info.mCreateTime;
            }
            cHolder.setData(position, info.mTitle, time, info.mVideoCount, "2");
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CmViewHolder(LayoutInflater.from(context).inflate(R.layout.my_doc_course_ca_item, parent, false), onItemClickListener);
    }
}
