/*
 * Lists VideoItems in a RecyclerView and colors each title by whether the item is locked or
 * currently playing. A trial icon is shown for unlocked, unpurchased items that are not playing.
 * Clicking a locked row only shows a toast; clicking an unlocked row passes its position to the
 * listener. The playing highlight moves only when refreshData(int) marks a new item, and
 * refreshData(List) replaces the whole list.
 */
package com.baidu.chengpian.base.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import player2.VideoItem;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    private Context       context;
    private List<VideoItem> items = new ArrayList<>();
    public OnVideoItemClickListener itemClickListener;

    public VideoListAdapter(Context context, List<VideoItem> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }


    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        VideoViewHolder viewHolder = new VideoViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    /**
     * Sets the playing flag on the item at playPosition and clears it on every other item; a
     * position outside the list, such as -1, leaves no item playing. For example, with three items
     * and playPosition 1, only items.get(1) ends up playing.
     */
    public void refreshData(int playPosition) {
        // 把播放的视频置为true
        for (int i = 0; i < items.size(); i++) {
            VideoItem videoItem = items.get(i);
            if (i == playPosition) {
                videoItem.setPlaying(true);
            } else {
                videoItem.setPlaying(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents rather than the list object, so the adapter keeps its own list; a null
     * argument leaves it empty.
     */
    public void refreshData(List<VideoItem> videoItems) {
        items.clear();
        if (videoItems != null) {
            items.addAll(videoItems);
        }
        notifyDataSetChanged();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView durationText;
        private ImageView tryIcon;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_course_tile);
            durationText = itemView.findViewById(R.id.tv_course_duration);
            tryIcon = itemView.findViewById(R.id.iv_try_icon);
        }

        public void bind(VideoItem videoItem, int position) {
            titleText.setText(videoItem.getTitle());
            durationText.setText(videoItem.getDuration());
            // The icon is hidden first because holders are recycled, and an earlier bind may have
            // made it visible.
            tryIcon.setVisibility(View.GONE);

            // A locked item stays gray even if it is marked playing; the playing color and the
            // trial icon apply only to unlocked items.
            if (!videoItem.isUnlocked()) {
                titleText.setTextColor(Color.parseColor("#999999"));
            } else {
                if (videoItem.isPlaying()) {
                    titleText.setTextColor(Color.parseColor("#1CB584"));
                } else {
                    titleText.setTextColor(Color.WHITE);
                    // 是否已销售，如果已销售，不显示试看的图标; 否则，显示试听的图标
                    if (!videoItem.isPurchased()) {
                        tryIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Captures the position at bind time; the full rebinds after each data change keep it
            // in step with items.
            itemView.setOnClickListener(new VideoItemClickListener(position));
        }
    }


    public interface OnVideoItemClickListener {
        void onItemClick(int position);
    }


    private class VideoItemClickListener implements View.OnClickListener {

        private final int position;

        public VideoItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The lock is read again from the list at click time, so a locked row never reaches
            // the listener.
            VideoItem videoItem = items.get(position);
            if (!videoItem.isUnlocked()) {
                WenkuToast.show("购买后可学习");
                return;
            }
            // Rebinds all rows but changes no playing flag itself, so the highlight stays where it
            // is until refreshData(int) is called.
            notifyDataSetChanged();

            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        }
    }


    public void setOnVideoItemClick(OnVideoItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
