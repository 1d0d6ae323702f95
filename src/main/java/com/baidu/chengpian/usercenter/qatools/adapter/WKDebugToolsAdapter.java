package com.baidu.chengpian.usercenter.qatools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.usercenter.databinding.ItemQaDebugToolBinding;

import java.util.ArrayList;
import java.util.List;

import debugentity.DebugToolItem2;

/**
 * The grid of debug tools: one title per tool; a click reports the tool's position.
 */
public class WKDebugToolsAdapter extends RecyclerView.Adapter<WKDebugToolsAdapter.ToolViewHolder> {

    public final Context context;
    public final List<DebugToolItem2> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public WKDebugToolsAdapter(Context context, List<DebugToolItem2> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder(ItemQaDebugToolBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ToolViewHolder holder, int position) {
        holder.binding.tvName.setText(items.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public final ItemQaDebugToolBinding binding;

        public ToolViewHolder(ItemQaDebugToolBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
