/*
 * A RecyclerView adapter that shows a list of tool entries, each as one text label with an icon
 * drawn above it, built from a list of FolderDetailState. onCreateViewHolder inflates the same
 * item layout for every row, and onBindViewHolder fills a FuncViewHolder from the matching state.
 * It also attaches an ItemClickHandler that passes the state's own position field to whatever
 * OnItemClickListener is registered. updateData swaps in the whole list and refreshes every row;
 * until then the adapter reports zero items. States marked selected are drawn disabled and at half
 * opacity.
 */
package com.baidu.datalib.detail.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;

import app.folderdetail.FolderDetailState;

import java.util.List;

public class DataLibFolderDetailToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Null until updateData is first called; getItemCount treats null as an empty list.
     */
    public List<FolderDetailState> data;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DataLibFolderDetailToolAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns the base value, so every row shares one view type and onCreateViewHolder
        // ignores the type argument.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderDetailState state = data.get(position);
        FuncViewHolder viewHolder = (FuncViewHolder) holder;
        viewHolder.setData(state);
        // A fresh listener is attached on every bind and captures this row's state, so a recycled
        // view reports the state bound to it last. The reported number is state.position, not the
        // adapter position.
        viewHolder.itemView.setOnClickListener(new ItemClickHandler(this, state));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        View itemLayout =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_lib_detail_bottom_item_tool, parent, false);
        return new FuncViewHolder(itemLayout);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void updateData(List<FolderDetailState> list) {
        // The caller's list is kept as given; later changes to it show only after another notify
        // call.
        this.data = list;
        notifyDataSetChanged();
    }

    public static class FuncViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;

        public FuncViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
        }

        public void setData(FolderDetailState state) {
            // A null state leaves the holder showing whatever it was last bound with.
            if (state != null) {
                Resources resources = itemView.getContext().getResources();
                // The state's count field is used as a drawable resource id and placed on top of
                // the label.
                Drawable drawable = ResourcesCompat.getDrawable(resources, state.count, null);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                titleView.setText(state.title);
                // Both branches are needed because holders are recycled; without the else branch a
                // view that once showed a selected state would stay dimmed and disabled. A
                // disabled view does not fire its click listener, so selected tools cannot be
                // tapped.
                if (state.selected) {
                    itemView.setEnabled(false);
                    itemView.setAlpha(0.5f);
                } else {
                    itemView.setEnabled(true);
                    itemView.setAlpha(1.0f);
                }
            }
        }
    }
}
