/*
 * Shows quick-access entries in a RecyclerView, one row per entry with title, version and author.
 * setData copies the given list into the adapter and stores a click listener, then redraws
 * everything. Each view holder keeps the entity it last bound, and a row click passes that entity
 * to the listener.
 */
package com.baidu.chengpian.debugtool.wktools.quickaccess;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;

import java.util.ArrayList;
import java.util.List;

public class DebugQuickAccessAdapter extends RecyclerView.Adapter<DebugQuickAccessAdapter.QuickAccessViewHolder>{
    private List<DebugQuickAccessEntity> mList;
    private OnQuickAccessClickListener mListener;
    @NonNull
    @Override
    public QuickAccessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_debug_quick_access, parent, false );
        return new QuickAccessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickAccessViewHolder holder, int position) {
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is zero until setData has been called, so an empty list shows before any data
        // arrives.
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<DebugQuickAccessEntity> list, OnQuickAccessClickListener listener){
        // The adapter fills a new list of its own, so later adds or removes on the caller's list
        // do not change the rows shown.
        mList = new ArrayList<>();
        mList.addAll(list);
        mListener = listener;
        // Every row is rebound after the update, with no per-item change tracking.
        notifyDataSetChanged();
    }

    public class QuickAccessViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView author;
        private TextView version;
        private DebugQuickAccessEntity entity;
        public QuickAccessViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.debug_tools_title);
            version = itemView.findViewById(R.id.debug_tools_version);
            author = itemView.findViewById(R.id.debug_tools_subtitle);
            // The listener and entity are read when the click happens, not when the row is
            // created. A recycled row therefore reports the entity bound most recently.
            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClick(entity);
                }
            });
        }

        public void setData(DebugQuickAccessEntity data) {
            // A null entry leaves the row's old text and entity in place.
            if (data == null) {
                return;
            }
            entity = data;
            title.setText(data.title);
            version.setText(data.version);
            // The author text goes into the view with the subtitle id.
            author.setText(data.author);
        }
    }

    public interface OnQuickAccessClickListener{
        void onClick(DebugQuickAccessEntity entity);
    }
}
