/*
 * Shows tool icons in a RecyclerView and switches all items between a normal mode and an edit
 * mode. In normal mode an item may show a "hot" or "new" tag. In edit mode the tag is hidden, and
 * an add button and an edit background are shown instead. addData and removeData change the shared
 * list and notify only the affected position. setEdit rebinds every item.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.model.IconList;

import app.image.ImageLoader2;

import java.util.List;

public class ToolAdapter extends RecyclerView.Adapter {

    /**
     * item 是否是编辑模式
     */
    public boolean editMode;

    /**
     * 工具对象集合
     */
    public List<IconList> iconList;

    public Context context;

    public static class ToolViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public ImageView icon;

        public TextView nameText;

        public View addButton;

        public ImageView tagImage;

        public ToolViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.icon = itemView.findViewById(R.id.icon);
            this.nameText = itemView.findViewById(R.id.name);
            this.addButton = itemView.findViewById(R.id.iv_add);
            this.tagImage = itemView.findViewById(R.id.iv_tag);
        }
    }

    public ToolAdapter(Context context, List<IconList> iconList) {
        this.context = context;
        this.iconList = iconList;
    }

    /**
     * 绑定图标
     */
    public final void bindIcon(ImageView imageView, IconList icon) {
        // An mIconID of -1 means there is no local resource. When both a resource and a URL are
        // set, the resource is shown first and the loaded remote image then replaces it.
        if (icon.mIconID != -1) {
            imageView.setImageResource(icon.mIconID);
        }

        if (!TextUtils.isEmpty(icon.mIconUrl)) {
            ImageLoader2.getInstance().loadUrlSimple(context, icon.mIconUrl, imageView);
        }
    }

    /**
     * 工具栏增加数据
     * @param data 工具元素
     * @param index 添加位置
     */
    public void addData(IconList data, int index) {
        // index must be from 0 to size inclusive; other values make List.add throw
        // IndexOutOfBoundsException.
        if(iconList == null) {
            return;
        }

        iconList.add(index, data);
        // Notifies only the inserted position, so RecyclerView can animate that one item.
        notifyItemInserted(index);
    }

    /**
     * 删除一个数据
     * @param position 删除位置
     */
    public void removeData(int position) {
        // A position at or past the end of the list is ignored and nothing is removed.
        if(iconList != null && iconList.size() > position) {
            iconList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 查找第一个 mIndex 不小于 oldPos 的元素下标
     * @return 元素下标，找不到时为 0
     */
    public int findPosition(int oldPos) {
        // Scans the list in order and stops at the first match. For mIndex values [2, 5, 9],
        // oldPos 4 gives 1 and oldPos 10 gives 0, the same result as a match at the first element.
        int idx = 0;

        for(int i = 0; i < iconList.size(); i++) {
            IconList icon = iconList.get(i);
            if(oldPos <= icon.mIndex) {
                idx = i;
                break;
            }
        }

        return idx;
    }

    /**
     * 切换编辑模式
     */
    public void setEdit(boolean edit) {
        this.editMode = edit;
        // Every item must be rebound because the mode changes the look of all of them.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return iconList == null ? 0 : iconList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ToolViewHolder holder = (ToolViewHolder) viewHolder;
        IconList icon = iconList.get(position);

        // 图标
        bindIcon(holder.icon, icon);

        // 标题
        holder.nameText.setText(icon.mIconTitle);

        // The edit background is set here and cleared in normal mode, so a reused holder never
        // keeps the wrong background.
        if(editMode) {
            holder.tagImage.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
            // 编辑状态，添加编辑框
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.tools_edit_item_selector));
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.itemView.setBackground(null);
            // mType 1 shows the hot tag and 2 shows the new tag. Any other value hides the tag, so
            // a reused holder does not keep an old tag.
            if(icon.mType == 1) {
                holder.tagImage.setImageResource(R.drawable.ic_container_tool_hot);
                holder.tagImage.setVisibility(View.VISIBLE);
            } else if(icon.mType == 2) {
                holder.tagImage.setImageResource(R.drawable.ic_container_tool_new);
                holder.tagImage.setVisibility(View.VISIBLE);
            } else {
                holder.tagImage.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_tools_item,
                parent, false);
        return new ToolViewHolder(rootView);
    }

}
