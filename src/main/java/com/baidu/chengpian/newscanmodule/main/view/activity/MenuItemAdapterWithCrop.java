package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The second row of the crop screen's menu: the items of the chosen menu, one of them selected.
 * Selecting an item passes its crop tips on.
 */
public class MenuItemAdapterWithCrop extends RecyclerView.Adapter<MenuItemAdapterWithCrop.ItemHolder> {

    public interface OnItemClickListener {
        void onCropTips(String tips);
    }

    private final Context context;
    private final List<CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int selectPosition;

    public MenuItemAdapterWithCrop(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The item marked as selected by the server is selected, else the first one.
     */
    public void setData(List<CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).select || items.get(i).isSelected) {
                selectPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
        notifySelected();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    private void select(int position) {
        if (position < 0 || position >= items.size() || position == selectPosition) {
            return;
        }
        int old = selectPosition;
        selectPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
        notifySelected();
    }

    private void notifySelected() {
        if (onItemClickListener != null && selectPosition < items.size()) {
            onItemClickListener.onCropTips(items.get(selectPosition).cropTips);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.view_picture_crop_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.nameView.setText(items.get(position).name);
        holder.itemView.setSelected(position == selectPosition);
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_menu_name);
        }
    }
}
