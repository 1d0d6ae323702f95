package com.baidu.chengpian.uniformcomponent.ui.widget.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiles of the school card's grid: one per document (its title) and a last "more" tile. Every
 * tile hands its click to the card's listener, so a tap anywhere opens the card's page.
 */
public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.TileHolder> {

    private final List<SyleNiaEntity.SchoolDocItem> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    public void setItems(List<SyleNiaEntity.SchoolDocItem> list, View.OnClickListener listener) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        clickListener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TileHolder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        SyleNiaEntity.SchoolDocItem item = items.get(position);
        holder.title.setText(item.isMore ? "更多" : item.docTitle);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TileHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TileHolder(@NonNull TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
