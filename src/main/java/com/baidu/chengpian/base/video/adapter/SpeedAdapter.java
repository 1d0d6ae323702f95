/*
 * Shows LabelConfig entries as selectable text rows in a RecyclerView and keeps one of them
 * marked. A click clears the enabled flag on every entry and sets it on the clicked one. It then
 * rebinds all rows so the selected state is redrawn, and passes that entry's label and scale to
 * the listener given to setOnSpeedItemClick.
 */
package com.baidu.chengpian.base.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.ArrayList;
import java.util.List;

import model.LabelConfig;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder> {
    private Context       context;
    /**
     * Holds a copy of the constructor's list, but the LabelConfig objects themselves are shared,
     * so the enabled flags changed on click are also seen through the caller's entries.
     */
    private List<LabelConfig> items = new ArrayList<>();

    public OnSpeedItemClickListener itemClickListener;


    public SpeedAdapter(Context context, List<LabelConfig> items) {
        this.context = context;
        // Unlike VideoListAdapter, there is no null check here, so a null list makes addAll throw.
        this.items.addAll(items);
    }


    @NonNull
    @Override
    public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_speed, parent, false);
        SpeedViewHolder viewHolder = new SpeedViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SpeedViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    public class SpeedViewHolder extends RecyclerView.ViewHolder {

        private TextView speedText;

        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);
            speedText = itemView.findViewById(R.id.tv_item_speed);
        }

        public void bind(LabelConfig label) {
            speedText.setText(label.label);
            speedText.setSelected(label.enabled);

            // A new listener is set on each bind, so a recycled row reports the entry it now shows
            // and not the one it showed before.
            itemView.setOnClickListener(new SpeedItemClickListener(label));
        }
    }


    public interface OnSpeedItemClickListener {
        void onItemClick(String item, float scale);
    }


    private class SpeedItemClickListener implements View.OnClickListener {

        private final LabelConfig     label;

        public SpeedItemClickListener(LabelConfig label) {
            this.label = label;
        }

        @Override
        public void onClick(View v) {
            for (LabelConfig item : items) {
                item.enabled = false;
            }

            label.enabled = true;
            // Without a full rebind, the row selected before would keep its selected look next to
            // the new one.
            notifyDataSetChanged();

            if (itemClickListener != null) {
                itemClickListener.onItemClick(label.label, label.scale);
            }
        }
    }


    public void setOnSpeedItemClick(OnSpeedItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
