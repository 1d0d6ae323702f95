/*
 * Adapter that binds video items to rows, each holding an ExoPlayer PlayerView. setData copies the
 * given items into a list owned by the adapter and redraws all rows. Binding a row makes the
 * shared VideoPlayerManager play that one item in the row's player view.
 */
package com.baidu.chengpian.debugtool.wktools.snaprv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import player2.VideoItem;
import player2.VideoPlayerManager;

public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.SnapRecyclerViewHolder> {

    public List<VideoItem> mDataList;

    @Override
    public void onBindViewHolder(@NonNull SnapRecyclerViewHolder holder, int position) {

        // Skips binding when the list is null, empty or shorter than the position, which leaves
        // the holder showing whatever it held before.
        if (mDataList != null && !mDataList.isEmpty() && position < mDataList.size()) {
            holder.setData(mDataList.get(position));
        }

    }

    @NonNull
    @Override
    public SnapRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_snap_rv, parent, false);

        return new SnapRecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null, so the adapter reports zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The adapter keeps its own copy, so later changes to the caller's list have no effect until
     * setData is called again. A null argument throws from addAll.
     */
    public void setData(List<VideoItem> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public static class SnapRecyclerViewHolder extends RecyclerView.ViewHolder {

        public PlayerView mPlayerView;

        public SnapRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            mPlayerView = (PlayerView) itemView.findViewById(R.id.player_view);
        }

        public void setData(VideoItem item) {
            // Wraps the item in a one-element list and starts at index 0, so each bind plays just
            // this row's video.
            VideoPlayerManager.getInstance().play(mPlayerView, java.util.Collections.singletonList(item), 0);
        }
    }
}
