/*
 * Shows one recorded clipboard entry as a list row with its time and content. onCreateViewHolder
 * inflates the row layout, PasteboardViewHolder looks up the two text views, and bindData fills
 * them on each bind.
 */
package com.baidu.chengpian.debugtool.wktools.commontool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.DebugUtils;
import com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugPasteboardItem;

public class DebugPasteboardAdapterDelegate extends DebugAdapterDelegate<DebugPasteboardItem, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, DebugPasteboardItem item) {
        // Holders of any other type are left unchanged.
        if (viewHolder instanceof PasteboardViewHolder) {
            PasteboardViewHolder holder = (PasteboardViewHolder) viewHolder;
            holder.bindData(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_qa_debug_tool_pasteboard, parent, false);
        return new PasteboardViewHolder(root);
    }

    public static class PasteboardViewHolder extends RecyclerView.ViewHolder {
        public TextView mPasteboardTime;
        public TextView mPasteboardContent;

        public PasteboardViewHolder(@NonNull View itemView) {
            super(itemView);
            mPasteboardTime = (TextView) itemView.findViewById(R.id.tv_pasteboard_time);
            mPasteboardContent = (TextView) itemView.findViewById(R.id.tv_pasteboard_content);
        }

        public void bindData(DebugPasteboardItem item) {
            // The numeric timestamp is converted to a string before DebugUtils.getTimeDayAndTime2
            // formats it for display.
            mPasteboardTime.setText(DebugUtils.getTimeDayAndTime2(String.valueOf(item.timestamp)));
            // The clipboard text is set exactly as stored, with no trimming or length limit here.
            mPasteboardContent.setText(item.pasteboard);
        }
    }
}
