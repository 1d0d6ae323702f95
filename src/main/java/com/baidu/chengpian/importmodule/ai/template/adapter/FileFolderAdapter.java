/*
 * Shows folder entries in a RecyclerView, each row drawn by FolderHolder with a title, an icon, an
 * optional count line and a free badge. generatorFolders builds the default entries and logs a
 * statistics event per title, and the caller then passes them to setData or addData, which replace
 * or extend the shared items list. notifyFolderItemChanged later fills in one entry's count by
 * type and redraws just that row. Each row's clicks go through a FolderClickListener, which looks
 * up itemClickListener only when the row is clicked.
 */
package com.baidu.chengpian.importmodule.ai.template.adapter;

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

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.template.model.FileFolderInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class FileFolderAdapter extends RecyclerView.Adapter<FileFolderAdapter.FolderHolder> {
    public List<FileFolderInfoEntity> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener itemClickListener;

    public FileFolderAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Used by FolderClickListener to read the current listener, which is null until
     * setOnItemClickListener is called.
     */
    public static OnItemClickListener getOnItemClickListener(FileFolderAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Finds the first entry of this type whose subtitle is still empty, stores the count and a
     * formatted subtitle on it, and returns its index, or -1 if none matches. A filled entry is
     * skipped afterwards, so a second call for the same type returns -1. The type 6 entry has a
     * preset subtitle and is never matched. Example: on the default list, type 2 with count 5
     * returns 2.
     */
    private int updateFolderCount(int type, int count) {
        for (int i = 0; i < items.size(); i ++) {
            FileFolderInfoEntity info = items.get(i);
            if (type == info.type && TextUtils.isEmpty(info.subtitle)) {
                info.num = count;
                info.subtitle = context.getString(R.string.folder_doc_count_des, count);
                return i;
            }
        }
        return -1;
    }

    public void addData(@NonNull List<FileFolderInfoEntity> data) {
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list with the type 6 local-file entry first, which has a preset subtitle and
     * no free badge, followed by types 1 to 5. items is left unchanged, and every call sends the
     * events again, one per title.
     */
    public List<FileFolderInfoEntity> generatorFolders() {
        List<FileFolderInfoEntity> data = new ArrayList<>();
        FileFolderInfoEntity localFolder = new FileFolderInfoEntity(6, context.getString(R.string.folder_local_file));
        localFolder.subtitle = context.getString(R.string.folder_local_file_count_des);
        localFolder.isLimitedFree = false;
        data.add(localFolder);
        data.add(new FileFolderInfoEntity(1, context.getString(R.string.folder_my_download)));
        data.add(new FileFolderInfoEntity(2,  context.getString(R.string.folder_my_upload)));
        data.add(new FileFolderInfoEntity(3,  context.getString(R.string.folder_my_collect)));
        data.add(new FileFolderInfoEntity(4,  context.getString(R.string.folder_recent_browse)));
        data.add(new FileFolderInfoEntity(5,  context.getString(R.string.folder_my_bought)));

        for (FileFolderInfoEntity dataBean : data) {
            if (dataBean != null && dataBean.title != null) {
                BdStatisticsService.getInstance().sendEvent("8442", "act_id", "8442", "isCustom", "0", "title", dataBean.title);
            }
        }
        return data;
    }

    public interface OnItemClickListener {
        void onItemClick(FileFolderInfoEntity data);
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ppt_template_file_folder, parent, false);
        return new FolderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        final FileFolderInfoEntity item = items.get(position);
        holder.bindData(item);
        // The listener is rebuilt on each bind, so a recycled row reports the entity now at its
        // position.
        holder.itemView.setOnClickListener(new FolderClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void notifyFolderItemChanged(int type, int count){
        try {
            // Exceptions are printed and swallowed, and no row is redrawn when no entry matches.
            int findItemPosition = updateFolderCount(type, count);
            if (findItemPosition != -1) {
                notifyItemChanged(findItemPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setData(@NonNull List<FileFolderInfoEntity> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
    public static class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView folderIcon; // 文件夹图标
        public TextView titleView;
        public TextView numView;
        public ImageView freeIcon;

        public FolderHolder(@NonNull View itemView) {
            super(itemView);
            folderIcon = (ImageView) itemView.findViewById(R.id.iv_folder);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            freeIcon = (ImageView) itemView.findViewById(R.id.iv_free);
        }

        /**
         * Visibility is set in both branches because recycled rows keep the previous row's state.
         * The count line stays hidden until the entry's subtitle is filled.
         */
        public void bindData(@NonNull FileFolderInfoEntity item) {
            titleView.setText(item.title);
            if (item.type == 6) {
                folderIcon.setImageResource(R.drawable.ic_local_folder_small);
            } else {
                folderIcon.setImageResource(R.drawable.ic_folder_small);
            }
            if (!TextUtils.isEmpty(item.subtitle)) {
                numView.setVisibility(View.VISIBLE);
                numView.setText(item.subtitle);
            } else {
                numView.setVisibility(View.GONE);
            }
            if (item.isLimitedFree) {
                freeIcon.setVisibility(View.VISIBLE);
            } else {
                freeIcon.setVisibility(View.GONE);
            }
        }
    }

}
