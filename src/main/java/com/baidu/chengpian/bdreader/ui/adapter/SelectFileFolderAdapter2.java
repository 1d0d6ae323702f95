/*
 * Shows a list of folders in a RecyclerView and lets the user tick them, using one of two row
 * layouts chosen by each entity's type. The selection lives in each FolderEntity's inFolder field,
 * where "1" means ticked. A tap flips that field, copies it into the shared selectionMap when the
 * folder already has a key there, redraws the row and logs a statistics event. The caller reads
 * the result back through getSelectedFolders or the two underscore-joined id strings. setData
 * swaps in a new list and redraws every row.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.entity.FolderEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.ICreateFolderListener;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectFileFolderAdapter2 extends RecyclerView.Adapter {
    private List<FolderEntity> entities;
    /**
     * Shared with the caller, and only keys that already exist are overwritten, so toggling never
     * adds entries to this map.
     */
    private HashMap<String, String> selectionMap;
    private Context context;
    private FolderRenameListener renameListener;
    private ICreateFolderListener createFolderListener;

    public SelectFileFolderAdapter2(Context context, List<FolderEntity> entities, HashMap<String, String> selectionMap,
                                    FolderRenameListener renameListener) {
        this.context = context;
        this.entities = entities;
        this.selectionMap = selectionMap;
        this.renameListener = renameListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (entities != null && entities.size() > 0) {
            // Type 0 is a plain row and type 1 is an editable row; onCreateViewHolder falls back
            // to the plain layout for any other value.
            return entities.get(position).type;
        }
        return 0;
    }

    public List<CommonKeyValueBean> getSelectedFolders() {
        List<CommonKeyValueBean> list = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (FolderEntity entity: entities) {
                // Only the exact string "1" counts as selected, so a null inFolder is treated as
                // unselected; unlike the joined-id methods, this list does not skip the "header"
                // entry.
                if ("1".equals(entity.inFolder)) {
                    list.add(new CommonKeyValueBean(entity.folderId, entity.folderName));
                }
            }
        }

        return list;
    }

    public String getSelectedIdsJoined() {
        if (entities != null && entities.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (FolderEntity entity: entities) {
                if ("1".equals(entity.inFolder)) {
                    // The "header" entry is left out, and each id gets a trailing "_", so selected
                    // ids a and b give "a_b_", while no selection gives "".
                    if (TextUtils.equals("header", entity.folderId)) {
                        continue;
                    }
                    stringBuilder.append(entity.folderId);
                    stringBuilder.append("_");
                }
            }

            return stringBuilder.toString();
        }
        return "";
    }

    public String getUnselectedIdsJoined() {
        if (entities != null && entities.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (FolderEntity entity : entities) {
                // This is the complement of getSelectedIdsJoined: any inFolder value other than
                // "1", including null, lands here, again without "header".
                if (!"1".equals(entity.inFolder)) {
                    if (TextUtils.equals("header", entity.folderId)) {
                        continue;
                    }

                    stringBuilder.append(entity.folderId);
                    stringBuilder.append("_");
                }
            }

            return stringBuilder.toString();
        }

        return "";
    }

    public void setData(List<FolderEntity> entities) {
        // The list is kept by reference, so toggles later write straight into the entities the
        // caller passed in.
        this.entities = entities;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_file_folder, parent, false);
            return new FolderViewHolder(root);
        } else if (viewType == 1){
            View root = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_file_folder_edit, parent, false);
            return new FolderEditViewHolder(root);
        }

        View root = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_file_folder, parent, false);
        return new FolderViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderEntity entity = entities.get(position);
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder viewHolder = (FolderViewHolder)holder;

            viewHolder.nameView.setText(entity.folderName);

            // A null or empty docNum is shown as "0篇".
            String count = TextUtils.isEmpty(entity.docNum) ? "0" : entity.docNum;
            viewHolder.countView.setText(String.format("%s篇", count));

            viewHolder.checkBox.setChecked("1".equals(entity.inFolder));
            // The lambda captures the position and entity from this bind; the listener is set
            // again on every rebind.
            viewHolder.rootLayout.setOnClickListener(v -> onRowClicked(position, entity, v));
        } else if (holder instanceof FolderEditViewHolder) {
            FolderEditViewHolder viewHolder = (FolderEditViewHolder)holder;
            viewHolder.nameView.setText(entity.folderName);
            viewHolder.checkBox.setChecked("1".equals(entity.inFolder));
            viewHolder.checkBox.setOnClickListener(v -> onCheckClicked(position, entity, v));
            // On the edit row, tapping the name opens the rename flow instead of toggling; only
            // the checkbox toggles.
            viewHolder.nameView.setOnClickListener(v -> notifyCreateFolder(entity, v));
        }
    }

    private void onRowClicked(int position, FolderEntity entity, View v) {
        toggleSelection(position, entity);
    }

    private void onCheckClicked(int position, FolderEntity entity, View v) {
        toggleSelection(position, entity);
    }

    private void toggleSelection(int position, FolderEntity entity) {
        // Anything other than "1", such as null or "0", becomes "1", and "1" becomes "0".
        entity.inFolder = "1".equals(entity.inFolder) ? "0" : "1";
        // A folder with no key in selectionMap is left out of it.
        if (selectionMap != null && selectionMap.get(entity.folderId) != null) {
            selectionMap.put(entity.folderId, entity.inFolder);
        }
        // Only this row is rebound, so its checkbox shows the new state.
        notifyItemChanged(position);

        reportSelectionStats();
    }

    private void reportSelectionStats() {
        // The "type" value depends only on whether the second entry is "footer": a list such as
        // [folder, footer] sends "1", and any other list, including one with fewer than two
        // entries, sends "0".
        boolean isSelected = true;
        if (entities != null && entities.size() > 1) {
            if (TextUtils.equals("footer", entities.get(1).folderId)) {
                isSelected = false;
            }
        }
        BdStatisticsService.getInstance().addActWithParams("7146", "act_id",
                "7146", "type", isSelected ? "0" : "1");
    }

    private void notifyCreateFolder(FolderEntity entity, View v) {
        if (createFolderListener != null) {
            // Passes the folder's current name, false and the constructor's rename listener; with
            // no listener set, no dialog opens, but event 7144 is still logged.
            createFolderListener.showFolderEditDialog(entity.folderName, false, renameListener);
        }
        BdStatisticsService.getInstance().addAct("7144");
    }

    public void setCreateFolderListener(@NonNull ICreateFolderListener createFolderListener) {
        this.createFolderListener = createFolderListener;
    }

    /**
     * Holder for type 0 rows, where a click anywhere on the root layout toggles the selection.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        private WKCheckBox checkBox;
        private ConstraintLayout rootLayout;
        private WKTextView nameView;
        private WKTextView countView;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.constraint_root);
            nameView = itemView.findViewById(R.id.tv_folder_name);
            countView = itemView.findViewById(R.id.tv_file_count);
            checkBox = itemView.findViewById(R.id.cb_sel);
        }
    }

    /**
     * Holder for type 1 rows, which have no count view; binding wires the checkbox and the name
     * separately.
     */
    static class FolderEditViewHolder extends RecyclerView.ViewHolder {
        private WKCheckBox checkBox;
        private WKTextView nameView;

        public FolderEditViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_folder_name);
            checkBox = itemView.findViewById(R.id.cb_sel);
        }
    }
}
