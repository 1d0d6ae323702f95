/*
 * Feeds a RecyclerView with IconList entries, one row per entry, each showing an icon, a title and
 * an optional remove marker. The list given to the constructor is the one the adapter changes, so
 * addData and removeData edit the caller's list directly and then send the matching item
 * notification. setEdit switches editMode and rebinds every row, and onBindViewHolder uses that
 * flag to show the remove marker and edit background from index 4 onward. Every method first calls
 * MagiRain.interceptMethod; when it returns true, the method's own body is skipped and MagiRain
 * supplies any return value.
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
import com.baidu.magirain.method.MagiRain;

import java.util.List;

import app.image.ImageLoader2;

public class CommonToolAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so outside changes to this list also need a notify call to
     * reach the view.
     */
    public List<IconList> iconList;

    public Context context;

    /**
     * Read only in onBindViewHolder; change it through setEdit so that visible rows are redrawn.
     */
    public boolean editMode = false;


    public CommonToolAdapter(Context context, List<IconList> iconList) {
        this.context = context;
        this.iconList = iconList;
    }


    /**
     * Sets the local resource first when mIconID is not -1, then requests the URL image when
     * mIconUrl is non-empty, so an item with both shows the resource until the URL load fills the
     * same view.
     */
    private void loadIcon(ImageView iconView, IconList item) {
        if(MagiRain.interceptMethod(this, new Object[]{iconView, item}, "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "setImag", "V", "Landroid/widget/ImageView;Lcom/baidu/chengpian/uniformcomponent/model/IconList;")){
            MagiRain.doElseIfBody();
        } else {
            if (item.mIconID != -1) {
                iconView.setImageResource(item.mIconID);
            }
            if (!TextUtils.isEmpty(item.mIconUrl)) {
                ImageLoader2.getInstance().loadUrl(context,item.mIconUrl,iconView);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "getItemCount", "I", "")){
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // A null list counts as zero rows, so the adapter can be attached before any data exists.
        return null != iconList ? iconList.size() : 0;
    }

    public void addData(IconList item) {
        if (MagiRain.interceptMethod(this, new Object[]{item}, "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "addData", "V", "Lcom/baidu/chengpian/uniformcomponent/model/IconList;")){
            MagiRain.doElseIfBody();
        }else{
            // With no list there is nowhere to add, so the item is dropped and no notification is
            // sent.
            if(iconList == null){
                return ;
            }
            iconList.add(item);
            // The item is appended, so its position is the new size minus one; a list of 4 grows
            // to 5 and position 4 is reported.
            notifyItemInserted(iconList.size() - 1);
        }
    }

    public boolean containsItem(IconList iconList) {
        if (MagiRain.interceptMethod(this, new Object[]{iconList}, "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "containsItem", "Z", "Lcom/baidu/chengpian/uniformcomponent/model/IconList;")){
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        if (this.iconList == null) {
            return true;
        }
        return this.iconList.contains(iconList);
    }

    public void removeData(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "removeData", "V", "I")){
            MagiRain.doElseIfBody();
        }else{
            // Positions at or past the current size are ignored, so removing from an emptied list
            // does nothing.
            if (iconList != null && iconList.size() > position) {
                iconList.remove(position);
                // notifyItemRemoved lets later rows move up by one position rather than rebinding
                // the whole list.
                notifyItemRemoved(position);
            }
        }
    }

    public void setEdit(boolean editMode){
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(editMode)}, "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "setEdit", "V", "Z")){
            MagiRain.doElseIfBody();
        }else{
            this.editMode = editMode;
            // A full refresh is needed because the remove marker and background of every visible
            // row depend on editMode.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")){
            MagiRain.doElseIfBody();
        }else{
            ToolViewHolder vh = (ToolViewHolder) holder;
            IconList item = iconList.get(position);
            loadIcon(vh.iconView, item);
            vh.nameView.setText(item.mIconTitle);
            // The tag view is hidden on every bind, whatever the item holds.
            vh.tagView.setVisibility(View.GONE);
            // only items after the first four can be removed, and only in edit mode
            if (editMode && position > 3) {
                vh.removeView.setVisibility(View.VISIBLE);
                vh.rootView.setBackground(context.getResources().getDrawable(R.drawable.tools_edit_item_selector));
            } else {
                // Recycled holders may still carry the edit background from an earlier bind, so it
                // is cleared explicitly here.
                vh.rootView.setBackground(null);
                vh.removeView.setVisibility(View.GONE);
            }


        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int vieportType) {
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(vieportType)}, "com/baidu/chengpian/h5module/view/adapter/CommonToolAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")){
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to resolve layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_tools_common_item, parent,
                false);
        ToolViewHolder holder = new ToolViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row's child views once when the layout is inflated, so binding does not repeat
     * findViewById.
     */
    static class ToolViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView iconView;
        public TextView nameView;
        public View tagView;
        public View removeView;

        public ToolViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            iconView = (ImageView) rootView.findViewById(R.id.icon);
            nameView = (TextView) rootView.findViewById(R.id.name);
            tagView = rootView.findViewById(R.id.iv_tag);
            removeView = rootView.findViewById(R.id.iv_remove);
        }
    }

}
