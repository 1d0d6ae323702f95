/*
 * Shows folder entries in a RecyclerView, each row with a title, an icon chosen by folder type, an
 * optional count subtitle and an optional limited-free badge. Rows are replaced with setData or
 * appended with addData, and both redraw the whole list; generatorFolders builds a fixed set of
 * six entries from string resources that a caller can hand to setData. Clicks go through a
 * FolderItemClickListener created on each bind, which reads the adapter's public itemClickListener
 * at click time. notifyFolderItemChanged fills in the count for the first matching entry that has
 * no subtitle yet and redraws only that row.
 */
package com.baidu.chengpian.importmodule.ai.convert.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件：用于多选导入选择文件夹的根目录
 */
public class FolderForMultiSelAdapter extends RecyclerView.Adapter<FolderForMultiSelAdapter.FolderHolder> {

    /**
     * Used only to resolve strings in generatorFolders and updateFolderCount; row layouts are
     * inflated with the parent's context instead.
     */
    public Context context;

    /**
     * The list object belongs to the adapter, but its entries are the caller's own objects, so the
     * num and subtitle edits made by updateFolderCount also show in the caller's entities.
     */
    public List<FolderInfoEntity> folders = new ArrayList<>();

    /**
     * Read on every click by FolderItemClickListener; while it is null, clicks do nothing.
     */
    public OnItemClickListener itemClickListener;

    public FolderForMultiSelAdapter(@NonNull Context context) {
        this.context = context;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setData(@NonNull List<FolderInfoEntity> data) {
        // Clearing first makes setData a replacement, whereas addData keeps existing rows and
        // appends after them.
        folders.clear();
        folders.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(@NonNull List<FolderInfoEntity> data) {
        folders.addAll(data);
        // Redraws every row even though only the appended tail is new.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(FolderInfoEntity item);
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convert_folder, parent, false);
        return new FolderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        FolderInfoEntity folderInfoEntity = folders.get(position);
        holder.bindData(folderInfoEntity);
        // A new listener is made on each bind and captures this row's entity, so a click reports
        // the entity that was bound to the row when it was last drawn.
        holder.itemView.setOnClickListener(new FolderItemClickListener(this, folderInfoEntity));
    }

    /**
     * Builds a new list and leaves the adapter's rows untouched. The order is fixed: recent edit,
     * download, upload, collect, recent browse, bought. None of these is LOCAL_FILE, so all six
     * show the generic folder icon.
     */
    public List<FolderInfoEntity> generatorFolders() {
        List<FolderInfoEntity> folders = new ArrayList<>();
        folders.add(new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_RECENT_EDIT, context.getString(R.string.folder_recent_edit)));
        folders.add(new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_MY_DOWNLOAD, context.getString(R.string.folder_my_download)));
        folders.add(new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_MY_UPLOAD, context.getString(R.string.folder_my_upload)));
        folders.add(new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_MY_COLLECT, context.getString(R.string.folder_my_collect)));
        folders.add(new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_RECENT_BROWSE, context.getString(R.string.folder_recent_browse)));
        folders.add(new FolderInfoEntity(FolderInfoEntity.FOLDER_TYPE_MY_BOUGHT, context.getString(R.string.folder_my_bought)));
        return folders;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }


    public static class FolderHolder extends RecyclerView.ViewHolder {

        public ImageView folderIcon;
        public TextView titleView;
        public TextView numView;
        public ImageView freeIcon;
        public FolderHolder(@NonNull View itemView) {
            super(itemView);
            folderIcon = itemView.findViewById(R.id.iv_folder);
            titleView = itemView.findViewById(R.id.tv_title);
            numView = itemView.findViewById(R.id.tv_num);
            freeIcon = itemView.findViewById(R.id.iv_free);
        }

        public void bindData(@NonNull FolderInfoEntity entity) {
            titleView.setText(entity.title);
            // Only the LOCAL_FILE type gets the local icon; every other type, SELF_DEFINE
            // included, falls to the generic icon.
            if (entity.type == FolderInfoEntity.FOLDER_TYPE_LOCAL_FILE) {
                folderIcon.setImageResource(R.drawable.ic_local_folder_small);
            } else {
                folderIcon.setImageResource(R.drawable.ic_folder_small);
            }
            // Holders are recycled, so each branch must set visibility explicitly; GONE lets a row
            // with a null or empty subtitle collapse the count line.
            if (!TextUtils.isEmpty(entity.subtitle)) {
                numView.setVisibility(View.VISIBLE);
                numView.setText(entity.subtitle);
            } else {
                numView.setVisibility(View.GONE);
            }

            // Set in both branches for the same recycling reason, so a badge from a previous
            // entity never lingers.
            if (entity.isLimitedFree) {
                freeIcon.setVisibility(View.VISIBLE);
            } else {
                freeIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 返回更新了数量的item，-1没有更新
     */
    private int updateFolderCount(int type, int num) {
        // Takes the first entry in list order whose type matches and whose subtitle is still
        // empty. For example, with the generated list, type 1 and num 3 updates index 1 and
        // returns 1; a later call with type 1 and num 5 skips it and returns -1, so the count
        // stays 3.
        for (int i = 0; i < folders.size(); i++) {
            FolderInfoEntity entity = folders.get(i);
            if (type == entity.type && TextUtils.isEmpty(entity.subtitle)) {
                entity.num = num;
                entity.subtitle = context.getString(R.string.folder_doc_count_des, num);
                return i;
            }
        }
        return -1;
    }

    public void notifyFolderItemChanged(int type, int num) {
        // Any exception from the update or the notify call is printed and swallowed, so the caller
        // never sees a failure and the row is simply not refreshed.
        try {
            int index = updateFolderCount(type, num);
            // -1 means no entry matched, so nothing is redrawn.
            if (index != -1) {
                notifyItemChanged(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
