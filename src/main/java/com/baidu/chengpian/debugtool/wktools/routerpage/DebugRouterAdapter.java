/*
 * Renders each DebugRouterEntity as a row showing its title and router string. setData copies the
 * list and stores the click listener. Each view holder keeps the entity bound to it and forwards
 * row taps to that listener, while the row's tip icon opens a DebugRouterTipView for the entity.
 * Before setData is called the list is null and the count is 0.
 */
package com.baidu.chengpian.debugtool.wktools.routerpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;

import java.util.ArrayList;
import java.util.List;

public class DebugRouterAdapter extends RecyclerView.Adapter<DebugRouterAdapter.DebugRouterViewHolder> {

    public List<DebugRouterEntity> mList;
    public OnRouterClickListener mListener;

    @Override
    public void onBindViewHolder(@NonNull DebugRouterViewHolder holder, int position) {
        holder.setData(mList.get(position));
    }

    @NonNull
    @Override
    public DebugRouterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_debug_router_item, viewGroup, false);
        return new DebugRouterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<DebugRouterEntity> list, OnRouterClickListener listener) {
        // Copying into a new ArrayList means later changes to the caller's list do not reach the
        // rows; the passed list must not be null.
        mList = new ArrayList<DebugRouterEntity>();
        mList.addAll(list);
        mListener = listener;
        notifyDataSetChanged();
    }

    public interface OnRouterClickListener {
        void onClick(DebugRouterEntity entity);
    }

    public class DebugRouterViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView subtitle;
        public ImageView tipImageView;
        public DebugRouterEntity entity;

        public DebugRouterViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.debug_tools_title);
            subtitle = (TextView) itemView.findViewById(R.id.debug_tools_subtitle);
            tipImageView = (ImageView) itemView.findViewById(R.id.debug_tools_tip);
            // Set once per holder; handleClick reads entity and mListener at tap time, so it
            // follows rebinding and later setData calls.
            itemView.setOnClickListener(this::handleClick);
        }

        private void handleClick(View v) {
            if (mListener != null) {
                mListener.onClick(entity);
            }
        }

        public void setData(DebugRouterEntity info) {
            // A null entry keeps the text and entity from the holder's previous binding.
            if (info != null) {
                entity = info;
                title.setText(info.title);
                subtitle.setText(info.router);
                // A new listener is made on each bind so the dialog shows this bound entry.
                tipImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DebugRouterTipView tipView = new DebugRouterTipView(itemView.getContext(), info);
                        tipView.setCanceledOnTouchOutside(true);
                        tipView.show();
                    }
                });
            }
        }
    }
}
