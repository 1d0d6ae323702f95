/*
 * Drives a RecyclerView that shows a user's folders, with an optional VIP document card kept as
 * the last row, and an edit mode where folders can be checked for bulk actions. Each
 * DocCardItemEntity's count field doubles as the row's view type: 0 means a folder row and 1 means
 * the VIP card. The public mutators change the shared folderItems list in place and then redraw
 * the whole list. Selection state lives on each FolderEntity's isChecked flag; select-all changes
 * are broadcast through EventDispatcher as event 146.
 */
package com.baidu.datalib.list.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocCardItemEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.holder.FolderHolder;
import com.baidu.datalib.list.holder.VipFolderCardHolder;
import com.baidu.datalib.list.protocol.IEditListener;
import com.baidu.datalib.list.view.DataLibVipFolderCardView;

import app.folder.DefaultFolderManager;

import java.util.ArrayList;
import java.util.List;

public class WkDataLibFolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned and mutated in place by this adapter; null until setData is called, and most methods
     * do nothing while it is null.
     */
    public List<DocCardItemEntity> folderItems;
    /**
     * Cached by getSelectedCount only when exactly one folder is checked; it is never cleared, so
     * it can still hold an earlier folder after the selection changes.
     */
    public Pair<String, String> onlySelectedFolder;
    public boolean isSelectAll;
    public boolean editStatus;
    public IEditListener editListener;

    public WkDataLibFolderListAdapter(@NonNull IEditListener editListener) {
        this.editStatus = false;

        this.editListener = editListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the VIP card, everything else is a folder
        if (viewType != 1) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_data_lib_list_item_folder, parent, false);
            return new FolderHolder(rootView, 2);
        } else {
            DataLibVipFolderCardView rootView = new DataLibVipFolderCardView(parent.getContext());
            return new VipFolderCardHolder(rootView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (folderItems == null) {
            return;
        }
        // Rows are skipped rather than bound when the entry is null.
        DocCardItemEntity docCardItemEntity = folderItems.get(position);
        if (docCardItemEntity == null) {
            return;
        }
        // The holder's type and the entry's count are both checked, so a row whose holder does not
        // match its entry is left as it was.
        if (holder instanceof FolderHolder && docCardItemEntity.count == 0) {
            ((FolderHolder)holder).setFolderData(docCardItemEntity.folder, position, editStatus, false, editListener);
        } else if (holder instanceof VipFolderCardHolder && docCardItemEntity.count == 1) {
            ((VipFolderCardHolder)holder).setData(docCardItemEntity.docCard);
        }
    }

    @Override
    public int getItemCount() {
        return folderItems == null ? 0 : folderItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (folderItems == null) {
            // A null list or null entry falls back to the default view type, which
            // onCreateViewHolder treats as a folder.
            return super.getItemViewType(position);
        }
        DocCardItemEntity folderItem = folderItems.get(position);
        if (folderItem == null) {
            return super.getItemViewType(position);
        }
        return folderItem.count;
    }

    public void setData(List<DocCardItemEntity> folderList) {
        // The previous list is cleared in place unless it is the same object, so any other code
        // holding that old reference sees it empty.
        if (folderItems != null && folderItems != folderList) {
            folderItems.clear();
        }
        folderItems = folderList;
        // Runs before notifyDataSetChanged so the default-folder resolution happens before the
        // rows are bound.
        syncCache();
        notifyDataSetChanged();
    }

    // Hands the current list to the default folder manager once it has loaded
    public final void syncCache() {
        if (DefaultFolderManager.getInstance().isLoaded()) {
            DefaultFolderManager.getInstance().resolveDefaultFolder(folderItems);
        }
    }

    /**
     * Keeps at most one VIP card at the end of the list: it adds, replaces or removes the card
     * based on showPackage, and does nothing while in edit mode.
     */
    public void addOrUpdateVipCard(SearchVipDocCardBean.DataBean dataBean) {
        if (folderItems == null || dataBean == null || editStatus) {
            return;
        }
        //1. 如果为空，则添加
        if (folderItems.size() == 0) {
            if (dataBean.showPackage) {
                DocCardItemEntity item = new DocCardItemEntity();
                item.count = 1;
                item.docCard = dataBean;
                folderItems.add(folderItems.size(), item);
            }
        } else {
            // Only the last entry is checked for an existing card, since cards are only ever
            // appended.
            DocCardItemEntity lastItem = folderItems.get(folderItems.size() - 1);
            if (lastItem.count == 1) {
                if (!dataBean.showPackage) {
                    folderItems.remove(lastItem);
                } else {
                    lastItem.docCard = dataBean;
                }
            } else {
                if (dataBean.showPackage) {
                    DocCardItemEntity item = new DocCardItemEntity();
                    item.count = 1;
                    item.docCard = dataBean;
                    folderItems.add(folderItems.size(), item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void addData(List<DocCardItemEntity> folderList) {
        if (folderItems == null || folderList == null) {
            return;
        }
        //添加之前先处理一下编辑态的操作
        if (editStatus && isSelectAll) {
            for (DocCardItemEntity docCardItemEntity : folderList) {
                if (docCardItemEntity.count == 0 && docCardItemEntity.folder != null) {
                    docCardItemEntity.folder.isChecked = true;
                }
            }
        }
        folderItems.addAll(folderList);
        notifyDataSetChanged();

        //通知一下全选按钮
        if (editStatus && isSelectAll) {
            SelectedItemEntity entity = new SelectedItemEntity();
            entity.selectedItemType = 4;
            // The count reported is the full list size after appending, for example 20 existing
            // plus 20 new gives 40.
            entity.selectedCount = folderItems.size();
            EventDispatcher.getInstance().sendEvent(new Event(146, entity));
        }
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    /**
     * Entering edit mode strips VIP card entries (count 1) so only folders can be selected, and
     * leaving it unchecks every folder; a repeated call with the same value is ignored.
     */
    public void setEditStatus(boolean editStatus) {
        if (this.editStatus == editStatus) {
            return;
        }
        this.editStatus = editStatus;
        if (folderItems == null) {
            return;
        }
        if (editStatus) {
            // 切换到编辑状态下，需要把VIP卡片移除
            for (int i = 0; i < folderItems.size(); i++) {
                DocCardItemEntity docCardItemEntity = folderItems.get(i);
                if (docCardItemEntity.count == 1) {
                    folderItems.remove(docCardItemEntity);
                }
            }
        } else {
            for (DocCardItemEntity docCardItemEntity : folderItems) {
                if (docCardItemEntity != null && docCardItemEntity.folder != null
                        && docCardItemEntity.count == 0) {
                    docCardItemEntity.folder.isChecked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Nothing changes, and no event is sent, when the list is null; otherwise each folder's
     * checked flag is set to the given value.
     */
    public void setSelectedAll(boolean isSelectAll) {
        if (folderItems != null) {
            this.isSelectAll = isSelectAll;
            for (DocCardItemEntity docCardItemEntity : folderItems) {
                if (docCardItemEntity != null && docCardItemEntity.folder != null
                        && docCardItemEntity.count == 0) {
                    docCardItemEntity.folder.isChecked = isSelectAll;
                }
            }
            notifyDataSetChanged();
            SelectedItemEntity entity = new SelectedItemEntity();
            entity.selectedItemType = 4;
            // Reports the whole list size when selecting all and 0 when clearing.
            entity.selectedCount = isSelectAll ? folderItems.size() : 0;
            EventDispatcher.getInstance().sendEvent(new Event(146, entity));
        }
    }

    /**
     * Counts checked folder rows and, as a side effect, caches the id and name of the folder when
     * exactly one is checked.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        FolderEntity onlySelectedFolder = null;
        if (folderItems != null) {
            for (DocCardItemEntity docCardItemEntity : folderItems) {
                if (docCardItemEntity != null && docCardItemEntity.folder != null
                        && docCardItemEntity.count == 0) {
                    if (docCardItemEntity.folder.isChecked) {
                        selectedCount++;
                        onlySelectedFolder = docCardItemEntity.folder;
                    }
                }
            }
            if (selectedCount == 1 && onlySelectedFolder != null) {
                this.onlySelectedFolder = new Pair<>(onlySelectedFolder.folderId, onlySelectedFolder.folderName);
            }
        }
        return selectedCount;
    }

    /**
     * Returns the pair cached by the last call to getSelectedCount that found exactly one folder,
     * so call getSelectedCount first.
     */
    public Pair<String, String> getOnlyOneSelectedItem() {
        return onlySelectedFolder;
    }

    /**
     * Only collects the ids of checked folders; the list itself is left unchanged.
     */
    public List<String> deleteSelectedItem() {
        List<String> selectedItem = new ArrayList<>();
        if (folderItems != null) {
            for (DocCardItemEntity itemEntity : folderItems) {
                if (itemEntity != null && itemEntity.folder != null && itemEntity.count == 0
                        && itemEntity.folder.isChecked) {
                    selectedItem.add(itemEntity.folder.folderId);
                }
            }
        }
        return selectedItem;
    }

    public boolean isEmptyList(){
        return (folderItems == null || folderItems.size() <= 0);
    }

    /**
     * Copies updateTime, docNum and createTime from fresh folder data onto matching rows, matched
     * by folderId.
     */
    public void updateFolderList(List<FolderEntity> needUpdateList) {
        if (null == needUpdateList || needUpdateList.size() == 0 || folderItems == null) {
            return;
        }

        // The search starts at the row holding the first updated folder's id, or at row 0 if no
        // row matches.
        int beginItem = -1;
        String firstFolderId = needUpdateList.get(0).folderId;

        for (int i = 0; i < folderItems.size(); i++) {
            DocCardItemEntity docCardItemEntity = folderItems.get(i);
            if (docCardItemEntity != null && docCardItemEntity.folder != null) {
                if (docCardItemEntity.folder.folderId != null
                        && docCardItemEntity.folder.folderId.equals(firstFolderId)) {
                    beginItem = i;
                    break;
                }
            }
        }

        for (FolderEntity folder : needUpdateList) {
            // Each updated folder is looked up from beginItem onward and stops at its first match,
            // so updates are expected to sit at or after the first one's position.
            for (int curr = Math.max(beginItem, 0); curr < folderItems.size(); curr++) {
                DocCardItemEntity docCardItemEntity = folderItems.get(curr);
                if (docCardItemEntity != null && docCardItemEntity.folder != null) {
                    if (folder.folderId.equals(docCardItemEntity.folder.folderId)) {
                        docCardItemEntity.folder.updateTime = folder.updateTime;
                        docCardItemEntity.folder.docNum = folder.docNum;
                        docCardItemEntity.folder.createTime = folder.createTime;
                        break;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Builds an underscore-joined id string for the page of 20 rows that contains startIndex.
     */
    public String getUpdateFolderIds(int startIndex) {

        // Integer division already rounds down, so startIndex 45 gives page 2 and rows 40 to 59.
        int folderIndex = (int) Math.floor(startIndex / 20);
        StringBuilder folderIds = new StringBuilder("");

        try {
            if (folderItems != null) {
                int start = folderIndex * 20;
                int end = (folderIndex + 1) * 20;
                // Stops at the end of the list, so a short last page yields fewer ids.
                for (int i = start; (i < end && folderItems.size() > i); i++) {
                    DocCardItemEntity itemEntity = folderItems.get(i);
                    // Rows without a folder, such as the VIP card, add no id and no separator.
                    if (itemEntity == null || itemEntity.folder == null) {
                        continue;
                    }

                    if (folderIds.length() != 0) {
                        folderIds.append("_");
                    }
                    folderIds.append(itemEntity.folder.folderId);
                }
            }
        } catch (Exception e) {
            // An exception here is printed, and the ids gathered so far are still returned.
            e.printStackTrace();
        }

        return folderIds.toString();
    }
}
