/*
 * A RecyclerView adapter for a folder-picking list. Each row shows a folder's name, its document
 * count and a check box bound to the folder's inFolder flag, where "1" means selected. Tapping a
 * row flips that flag on the FolderEntity itself, mirrors it into the caller's state map and into
 * selectedIds, redraws the list and logs act 7146. refreshData swaps in a new list and can lock
 * the list so that only folders already selected stay tappable. The getters read inFolder across
 * the current list to return the selection as beans or as underscore-joined id and code strings.
 */
package com.baidu.datalib.detail.view.selectforlder;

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
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 资料库-选择文件夹适配器
 */
public class DataLibSelectFileFolderAdapter extends RecyclerView.Adapter {

    private List<FolderEntity> folders;         // 文件夹列表
    /**
     * This is the caller's map, held by reference; toggleFolder writes into it, so the caller sees
     * each change.
     */
    private HashMap<String, String> folderStates; // 文件夹状态
    /**
     * Values are always "1", so only the keys matter.
     */
    private HashMap<String, String> selectedIds;  // 已选中的文件夹ID集合
    private FolderRenameListener renameListener;
    private Context context;
    /**
     * Set from refreshData's showToDown argument, and false until refreshData is called.
     */
    private boolean limitSelection;              // 是否只允许操作已选中的文件夹

    public DataLibSelectFileFolderAdapter(Context context, List<FolderEntity> folders,
                                        HashMap<String, String> states, FolderRenameListener listener) {
        this.context = context;
        this.folders = folders;
        this.folderStates = states;
        this.renameListener = listener;
        // Starts empty, so no row is dimmed or locked before refreshData.
        this.selectedIds = new HashMap<>();
    }

    /**
     * 切换文件夹选中状态
     */
    private void toggleFolder(FolderEntity folder) {
        // 切换文件夹状态
        folder.inFolder = "1".equals(folder.inFolder) ? "0" : "1";
        
        // 更新状态映射
        if (folderStates != null && folderStates.get(folder.folderId) != null) {
            // Only keys the caller already put in the map are updated; a folder missing from it is
            // never added.
            folderStates.put(folder.folderId, folder.inFolder);
        }
        
        // 更新选中集合
        if (selectedIds != null) {
            // Keeps selectedIds in step with the flag. Unselecting the last locked folder empties
            // the map and lifts the lock, because every lock check needs a non-empty map.
            if ("1".equals(folder.inFolder)) {
                selectedIds.put(folder.folderId, "1");
            } else {
                selectedIds.remove(folder.folderId);
            }
        }
        
        // Redraws every row, not just this one, because the alpha of other rows depends on
        // selectedIds.
        notifyDataSetChanged();
        reportSelectionChange();
    }

    /**
     * 上报选择变更事件
     */
    private void reportSelectionChange() {
        // Type is "1" only when the list has at least two items and the second item's id is
        // "footer". For example, [header, footer, …] gives "1", and a one-item list gives "0".
        boolean isHeader = !(folders != null && folders.size() > 1 && "footer".equals(folders.get(1).folderId));
        BdStatisticsService.getInstance().addAct("7146", "act_id", "7146", "type", isHeader ? "0" : "1");
    }

    /**
     * 处理项目点击
     */
    private void handleItemClick(FolderEntity folder, View view) {
        // 限制选择且已有选中项时，点击的不是已选项则不允许点击
        if (selectedIds != null && selectedIds.size() > 0 && limitSelection) {
            // Taps on rows outside the locked set do nothing; these are the rows drawn at 0.3
            // alpha.
            if (TextUtils.isEmpty(selectedIds.get(folder.folderId))) return;
        }
        
        toggleFolder(folder);
    }

    @Override
    public int getItemViewType(int position) {
        if (folders != null && folders.size() > 0) {
            // Returns the folder's own type; onCreateViewHolder ignores it and builds a
            // FolderViewHolder for every type.
            return folders.get(position).type;
        }
        return 0;
    }

    /**
     * 获取已选文件夹列表
     */
    public List<CommonKeyValueBean> getSelectedFolders() {
        List<CommonKeyValueBean> selectedList = new ArrayList<>();
        
        if (folders != null && folders.size() > 0) {
            for (FolderEntity folder : folders) {
                // Header items are included here, unlike in getSelectedIds.
                if ("1".equals(folder.inFolder)) {
                    CommonKeyValueBean item = new CommonKeyValueBean(folder.folderId, folder.folderName);
                    selectedList.add(item);
                }
            }
        }
        
        return selectedList;
    }
    
    /**
     * 获取已选文件夹ID（用_拼接，不含header）
     */
    public String getSelectedIds() {
        if (folders != null && folders.size() > 0) {
            StringBuilder idsStringBuilder = new StringBuilder();
            
            for (FolderEntity folder : folders) {
                // Selected header, f1 and f2 give "f1_f2". The separator goes only between ids, so
                // there is no trailing _.
                if ("1".equals(folder.inFolder) && !"header".equals(folder.folderId)) {
                    if (idsStringBuilder.length() > 0) {
                        idsStringBuilder.append("_");
                    }
                    idsStringBuilder.append(folder.folderId);
                }
            }
            
            return idsStringBuilder.toString();
        }
        
        return "";
    }
    
    /**
     * 获取已选文件夹code（用_拼接）
     * 注：只有header有code
     * 我的上传 4
     * 我的收藏 1
     * 我的下载 8
     */
    public String getSelectedCodes() {
        if (folders != null && folders.size() > 0) {
            StringBuilder codesStringBuilder = new StringBuilder();
            
            for (FolderEntity folder : folders) {
                if ("1".equals(folder.inFolder)) {
                    if (codesStringBuilder.length() > 0) {
                        codesStringBuilder.append("_");
                    }
                    
                    // A selected header named 我的收藏 plus a selected folder f1 give "1_f1".
                    if ("header".equals(folder.folderId)) {
                        if ("我的收藏".equals(folder.folderName)) {
                            codesStringBuilder.append("1");
                        } else if ("我的上传".equals(folder.folderName)) {
                            codesStringBuilder.append("4");
                        } else if ("我的下载".equals(folder.folderName)) {
                            codesStringBuilder.append("8");
                        }
                    } else {
                        codesStringBuilder.append(folder.folderId);
                    }
                }
            }
            
            return codesStringBuilder.toString();
        }
        
        return "";
    }
    
    /**
     * 获取未选文件夹code（每项后接_）
     * 注：header统一记为1
     */
    public String getUnselectedCodes() {
        if (folders != null && folders.size() > 0) {
            StringBuilder codesStringBuilder = new StringBuilder();
            
            for (FolderEntity folder : folders) {
                if (!"1".equals(folder.inFolder)) {
                    if ("header".equals(folder.folderId)) {
                        codesStringBuilder.append("1");
                    } else {
                        codesStringBuilder.append(folder.folderId);
                    }
                    
                    // Every unselected item, header included, is followed by _. An unselected
                    // header and folder f1 give "1_f1_".
                    codesStringBuilder.append("_");
                }
            }
            
            return codesStringBuilder.toString();
        }
        
        return "";
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderEntity folder = folders.get(position);
        
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderHolder = (FolderViewHolder) holder;
            folderHolder.folderNameView.setText(folder.folderName);
            folderHolder.fileCountView.setText(String.format("%s篇", folder.docNum));
            folderHolder.checkBox.setChecked("1".equals(folder.inFolder));
            
            // 设置透明度（如果有限制选择）
            if (selectedIds != null && selectedIds.size() > 0 && limitSelection) {
                if (!selectedIds.containsKey(folder.folderId)) {
                    folderHolder.rootLayout.setAlpha(0.3f);
                } else {
                    folderHolder.rootLayout.setAlpha(1.0f);
                }
            } else {
                folderHolder.rootLayout.setAlpha(1.0f);
            }
            
            // 设置点击事件
            folderHolder.rootLayout.setOnClickListener(v -> handleItemClick(folder, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_file_folder, parent, false);
        return new FolderViewHolder(view);
    }

    /**
     * 更新数据
     */
    public void refreshData(boolean limitSelection, List<FolderEntity> dataList, boolean showToDown) {
        // Only a true limitSelection argument rebuilds selectedIds; with false, the previous set
        // is kept.
        if (limitSelection) {
            selectedIds = new HashMap<>();
            // The locked set is seeded from the items already marked "1" in the new list. When
            // showToDown is false, the set stays empty and nothing is dimmed.
            if (showToDown) {
                // dataList must not be null when both flags are true, because it is iterated here.
                for (FolderEntity folder : dataList) {
                    if ("1".equals(folder.inFolder)) {
                        selectedIds.put(folder.folderId, "1");
                    }
                }
            }
        }
        this.folders = dataList;
        // The lock flag follows showToDown, not the limitSelection argument.
        this.limitSelection = showToDown;
        notifyDataSetChanged();
    }

    /**
     * ViewHolder定义
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout rootLayout;
        private WKTextView folderNameView;
        private WKTextView fileCountView;
        private WKCheckBox checkBox;

        /**
         * Looks up the row's views once so that onBindViewHolder can reuse them on each bind.
         */
        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.constraint_root);
            folderNameView = itemView.findViewById(R.id.tv_folder_name);
            fileCountView = itemView.findViewById(R.id.tv_file_count);
            checkBox = itemView.findViewById(R.id.cb_sel);
        }
    }
}
