/*
 * Plays one looping AlphaVideo per guide step, taken from a list of URLs. Each bind tags the row's
 * video with its URL and asks the history store from ServiceRegistry to fetch that URL. It hands
 * the request a VideoLoadCallback holding this adapter, the URL and the holder. The callback later
 * checks the tag before sizing and playing the video, so the tag must be set before the request is
 * made.
 */
package com.baidu.chengpian.wkappwidgetbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.searchbox.afx.AlphaVideo;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class AppWidgetGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> sourceUrls = new ArrayList<>();

    public AppWidgetGuideAdapter(@NonNull Context context, List<String> sourceUrls) {
        this.context = context;
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not change the item count or URLs.
        this.sourceUrls.addAll(sourceUrls);
    }

    @Override
    public int getItemCount() {
        return sourceUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof VideoViewHolder)) return;

        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        String url = sourceUrls.get(position);
        // Marks the holder with its current URL, so a load for an earlier binding leaves it alone.
        videoHolder.video.setTag(url);

        // The callback reads this adapter's context to look up the local file once the load
        // succeeds.
        ServiceRegistry.getInstance().getHistoryStore().requestData(context, url, new VideoLoadCallback(this, url, videoHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_app_widget_step_item, parent, false);
        return new VideoViewHolder(view);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public AlphaVideo video;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            video = itemView.findViewById(R.id.video);
        }
    }
}
