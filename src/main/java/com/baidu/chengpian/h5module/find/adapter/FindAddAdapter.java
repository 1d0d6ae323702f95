/*
 * Shows a list of document tags in a RecyclerView: each row has the tag name and, where one is
 * known, an icon looked up by the tag's type. onCreateViewHolder and onBindViewHolder first pass
 * through a MagiRain interception check, then hand off to createItemViewHolder and bindViewHolder.
 * addData and removeData edit the shared tags list in place and send the matching item
 * notifications. Each row's click goes to an ItemClickListener that holds this adapter.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.bean.FindDocLabelBean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;
import com.bumptech.glide.Glide;

import ReaderServices.PreferenceHelper;

import java.util.List;
import java.util.Map;

import account.AccountManager;

public class FindAddAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so addData and removeData change the caller's own list. A
     * null list is tolerated and gives zero rows.
     */
    public List<FindDocLabelBean.ItemTag> tags;

    public Context context;
    public LayoutInflater inflater;

    /**
     * Maps a tag's type to its icon URL. A missing or empty entry means the row shows no icon.
     */
    public Map<String, String> iconUrls;

    public FindAddAdapter(Context context, List<FindDocLabelBean.ItemTag> tags, Map<String, String> iconUrls){
        this.tags = tags;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.iconUrls = iconUrls;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If the interception hook claims this call, its returned value is used as the holder;
        // otherwise creation goes to createItemViewHolder.
        if (MagiRain.interceptMethod(this, new Object[]{parent, viewType},
                "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter", "onCreateViewHolder",
                "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{holder, position},
                "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter", "onBindViewHolder", "V",
                "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter",
                "getItemCount", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return tags != null ? tags.size() : 0;
    }


    /**
     * Looks up the title, icon and clickable container views once, so binding a recycled row needs
     * no further findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleView;

        public ImageView tagIcon;

        public View itemLayout;

        public ViewHolder(View view) {
            super(view);
            titleView = (WKTextView) view.findViewById(R.id.tv_title);
            tagIcon = (ImageView) view.findViewById(R.id.img_tag);
            itemLayout = view.findViewById(R.id.ll_item);
        }
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // This interception key reuses the name onCreateViewHolder; it differs from the override's
        // key only by the ViewHolder return descriptor.
        if (MagiRain.interceptMethod(this, new Object[]{parent, viewType},
                "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter", "onCreateViewHolder",
                "Lcom/baidu/chengpian/h5module/find/adapter/FindAddAdapter$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (ViewHolder) MagiRain.doReturnElseIfBody();
        }
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the layout params resolve against it.
        return new ViewHolder(inflater.inflate(R.layout.find_drag_add_item_layout, parent, false));
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        if (MagiRain.interceptMethod(this, new Object[]{holder, position},
                "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter", "onBindViewHolder", "V",
                "Lcom/baidu/chengpian/h5module/find/adapter/FindAddAdapter$ViewHolder;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Skips binding when the position is past the end or the slot is null, so the recycled
        // views keep whatever they showed before.
        if (tags == null || tags.size() <= position || tags.get(position) == null) {
            return;
        }
        // With a null iconUrls or an empty type, tagIcon is hidden so a recycled view does not
        // keep its earlier icon.
        if (iconUrls != null && !TextUtils.isEmpty(tags.get(position).type)) {
            String iconUrl = iconUrls.get(tags.get(position).type);
            // The icon needs both a non-empty URL and a stored flag that defaults to true. The
            // flag's key is the constant prefix plus the tag name, so a tag named "Law" reads
            // "KEY_FIND_DOC_ITEM_LABEL_SHOW" + "Law". The icon is hidden only once that flag is
            // stored as false.
            if (!TextUtils.isEmpty(iconUrl) && PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext())
                    .getBoolean("KEY_FIND_DOC_ITEM_LABEL_SHOW"+tags.get(position).name, true)) {
                holder.tagIcon.setVisibility(View.VISIBLE);
                // Glide is given the application context, so the load is not tied to an activity's
                // lifecycle.
                Glide.with(AccountManager.getInstance().getAppProvider().getAppContext()).asBitmap().load(iconUrl).into(holder.tagIcon);
            } else {
                holder.tagIcon.setVisibility(View.GONE);
            }
        } else {
            holder.tagIcon.setVisibility(View.GONE);
        }
        holder.titleView.setText(tags.get(position).name);
        holder.titleView.setTextSize(13);
        ClickUtils.initClick(holder.itemLayout);
        // A fresh ItemClickListener carrying this adapter replaces any listener left from an
        // earlier bind of this recycled row.
        holder.itemLayout.setOnClickListener(new ItemClickListener(this));
    }


    /**
     * Does nothing when tags is null or the position is at or past the end. Otherwise it removes
     * the row and tells RecyclerView that only that index went away, so later rows shift up by
     * one.
     */
    public void removeData(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{position},
                "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter", "removeData", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (tags != null && tags.size() > position) {
            tags.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 添加文档标签
     */
    public void addData(FindDocLabelBean.ItemTag tag) {
        if (MagiRain.interceptMethod(this, new Object[]{tag},
                "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter", "addData", "V",
                "Lcom/baidu/chengpian/h5module/find/bean/FindDocLabelBean$ItemTag;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (tags == null) {
            return;
        }
        // Inserting at index 0 moves every existing row down by one; notifyItemInserted(0) reports
        // just that single insertion.
        tags.add(0, tag);
        notifyItemInserted(0);
    }

    /**
     * 是否存在标签的金刚位
     */
    public boolean isHasTag(int position) {
        if (MagiRain.interceptMethod(this, new Object[]{position}, "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter",
                "isHasTag", "Z", "I")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Repeats bindViewHolder's icon-URL test but leaves out the stored show flag, so it can
        // return true for a row whose icon is hidden.
        if (tags != null && tags.size() > position && tags.get(position) != null
                && iconUrls != null && !TextUtils.isEmpty(tags.get(position).type)
                && !TextUtils.isEmpty(iconUrls.get(tags.get(position).type))) {
            return true;
        }
        return false;
    }
}
