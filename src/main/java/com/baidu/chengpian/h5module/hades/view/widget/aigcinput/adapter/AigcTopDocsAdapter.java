/*
 * Keeps a list of UploadFileEntity objects for a RecyclerView. setData replaces the whole contents
 * and redraws every row. Each row is a plain View created in code rather than inflated from a
 * layout, and binding passes that position's entity to the holder.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.sso.multiupload.UploadFileEntity;

import java.util.ArrayList;
import java.util.List;

public class AigcTopDocsAdapter extends RecyclerView.Adapter<AigcTopDocsAdapter.DocViewHolder> {

    /**
     * The adapter owns this list and never reassigns it, so setData copies elements in and later
     * edits to the caller's list are not seen.
     */
    public List<UploadFileEntity> docs = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<UploadFileEntity> data) {
        docs.clear();

        // A null or empty argument leaves the list cleared, so the adapter then shows no rows.
        if (data != null && !data.isEmpty()) {
            docs.addAll(data);
        }
        // This refreshes the whole list, so no per-item change animations run.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @NonNull
    @Override
    public DocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        return new DocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocViewHolder holder, int position) {
        holder.setData(docs.get(position));
    }

    public static class DocViewHolder extends RecyclerView.ViewHolder {

        public DocViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setData(UploadFileEntity item) {

        }
    }
}
