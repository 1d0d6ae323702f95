/*
 * Lists folders in a selection dialog, each row showing a checkbox whose state is the folder's
 * inFolder string, where "1" means selected. Each FolderEntity's type field picks the row: type 0
 * toggles when tapped anywhere, type 1 toggles from its checkbox and opens a rename input from its
 * name, and other types fall back to the plain row. Toggling flips inFolder, copies it into
 * folderStates for ids already present there, rebinds the row and logs a statistic. Callers read
 * the result through getSelectedFolderList, getSelectedIds and getUnselectedIds, and renames go to
 * the FolderRenameListener given at construction.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.entity.FolderEntity;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;

import com.baidu.chengpian.bdreader.menu.MenuManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectFileFolderAdapter extends RecyclerView.Adapter {
  public Context context;
  public List<FolderEntity> folders;
  /**
   * Maps a folderId to its inFolder string; toggleSelection only updates keys that are already
   * present and never adds new ones.
   */
  public HashMap<String, String> folderStates;
  public FolderRenameListener renameListener;

  public SelectFileFolderAdapter(Context context, List<FolderEntity> folders,
                                 HashMap<String, String> folderStates, FolderRenameListener renameListener) {
    this.context = context;
    this.folders = folders;
    this.folderStates = folderStates;
    this.renameListener = renameListener;
  }

  @Override
  public int getItemViewType(int position) {
    // The type field is returned unchanged, so onCreateViewHolder must handle whatever values the
    // entities carry; an empty or null list reports 0.
    if (folders != null && folders.size() > 0) {
      FolderEntity folder = folders.get(position);
      return folder.type;
    }
    return 0;
  }

  public List<CommonKeyValueBean> getSelectedFolderList() {
    List<CommonKeyValueBean> selectedFolders = new ArrayList<>();
    if (folders != null && folders.size() > 0) {
      for (FolderEntity folder : folders) {
        // Unlike getSelectedIds, this list does not skip the "header" entry, so a selected header
        // is included as a key/value pair.
        if ("1".equals(folder.inFolder)) {
          selectedFolders.add(new CommonKeyValueBean(folder.folderId, folder.folderName));
        }
      }
    }
    return selectedFolders;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    FolderEntity folder = folders.get(position);
    if (holder instanceof SelectFolderViewHolder) {
      SelectFolderViewHolder folderViewHolder = (SelectFolderViewHolder) holder;
      folderViewHolder.nameView.setText(folder.folderName);
      folderViewHolder.countView.setText(String.format("%s篇", folder.docNum));
      folderViewHolder.checkBox.setChecked("1".equals(folder.inFolder));
      // The lambdas capture position and folder as of this bind, and notifyItemChanged after a
      // toggle rebinds the row so the captured values stay current.
      folderViewHolder.rootLayout
          .setOnClickListener(v -> onRowToggled(position, folder, v));
    } else if (holder instanceof SelectEditFolderViewHolder) {
      SelectEditFolderViewHolder editViewHolder = (SelectEditFolderViewHolder) holder;
      editViewHolder.nameView.setText(folder.folderName);
      editViewHolder.checkBox.setChecked("1".equals(folder.inFolder));
      editViewHolder.checkBox
          .setOnClickListener(v -> onCheckBoxToggled(position, folder, v));
      editViewHolder.nameView
          .setOnClickListener(v -> showFolderDialog(folder, v));
    }
  }

  /**
   * 处理行点击
   */
  private void onRowToggled(int position, FolderEntity folder, View v) {
    toggleSelection(position, folder);
  }

  /**
   * 处理复选框点击
   */
  private void onCheckBoxToggled(int position, FolderEntity folder, View v) {
    toggleSelection(position, folder);
  }

  /**
   * 切换收藏夹选中状态
   */
  private void toggleSelection(int position, FolderEntity folder) {
    // Any value other than "1", including null or "", becomes "1", so a folder with no state is
    // selected on its first toggle.
    folder.inFolder = "1".equals(folder.inFolder) ? "0" : "1";
    if (folderStates != null && folderStates.get(folder.folderId) != null) {
      folderStates.put(folder.folderId, folder.inFolder);
    }
    // The checkbox is not set here directly; rebinding the row applies the new inFolder to it in
    // onBindViewHolder.
    notifyItemChanged(position);
    reportSelectionStat();
  }

  /**
   * 记录统计
   */
  private void reportSelectionStat() {
    int type = 1;
    // Only the second entry is checked: when folders.get(1) has id "footer", type becomes 0,
    // otherwise it stays 1.
    if (folders != null && folders.size() > 1 && "footer".equals(folders.get(1).folderId)) {
      type = 0;
    }
    // The reported value is the inverse of type: a "footer" second entry logs "1", and any other
    // list logs "0".
    BdStatisticsService.getInstance()
        .addActWithParams("7146", "act_id", "7146", "type", type != 0 ? "0" : "1");
  }

  /**
   * 重命名通知
   */
  private void notifyRename(String folderId, String folderName) {
    if (renameListener != null) {
      renameListener.onFolderRenamed(folderId, folderName);
    }
  }

  /**
   * 显示文件夹对话框
   */
  private void showFolderDialog(FolderEntity folder, View view) {
    // The dialog is reached through the static MenuManager.rootView; when it is null no input
    // appears, but the 7144 statistic is still recorded.
    BusinessRootView rootView = MenuManager.rootView;
    if (rootView != null) {
      // notifyRename is passed as the callback, so a confirmed name reaches renameListener, if one
      // was given, together with the folder id.
      rootView.showRenameInput(folder.folderName, false, this::notifyRename);
    }
    BdStatisticsService.getInstance().addAct("7144");
  }

  @Override
  public int getItemCount() {
    return folders == null ? 0 : folders.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Type 0 and any unknown type both inflate the plain selectable row; only type 1 gets the edit
    // layout.
    if (viewType == 0) {
      View view =
          LayoutInflater.from(context).inflate(R.layout.item_dialog_select_file_folder, parent, false);
      return new SelectFolderViewHolder(view);
    } else if (viewType == 1) {
      View view =
          LayoutInflater.from(context).inflate(R.layout.item_dialog_select_file_folder_edit, parent, false);
      return new SelectEditFolderViewHolder(view);
    }
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_dialog_select_file_folder, parent, false);
    return new SelectFolderViewHolder(view);
  }

  static class SelectFolderViewHolder extends RecyclerView.ViewHolder {
    public WKTextView nameView;
    public WKTextView countView;
    public WKCheckBox checkBox;
    public ConstraintLayout rootLayout;

    public SelectFolderViewHolder(@NonNull View itemView) {
      super(itemView);
      this.rootLayout = itemView.findViewById(R.id.constraint_root);
      this.nameView = itemView.findViewById(R.id.tv_folder_name);
      this.countView = itemView.findViewById(R.id.tv_file_count);
      this.checkBox = itemView.findViewById(R.id.cb_sel);
    }
  }

  static class SelectEditFolderViewHolder extends RecyclerView.ViewHolder {
    public WKTextView nameView;
    public WKCheckBox checkBox;

    public SelectEditFolderViewHolder(@NonNull View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_folder_name);
      checkBox = itemView.findViewById(R.id.cb_sel);
    }
  }

  /**
   * 获取选中的收藏夹ID
   */
  public String getSelectedIds() {
    if (folders != null && folders.size() > 0) {
      StringBuilder sb = new StringBuilder();
      for (FolderEntity folder : folders) {
        if ("1".equals(folder.inFolder) && !"header".equals(folder.folderId)) {
          // Each id is followed by "_", so selected ids "a" and "b" give "a_b_" with a trailing
          // separator, and no matches give "".
          sb.append(folder.folderId).append("_");
        }
      }
      return sb.toString();
    }
    return "";
  }

  /**
   * 获取未选中的收藏夹ID
   */
  public String getUnselectedIds() {
    if (folders != null && folders.size() > 0) {
      StringBuilder sb = new StringBuilder();
      for (FolderEntity folder : folders) {
        // Mirrors getSelectedIds but keeps entries whose inFolder is not "1", null included, and
        // again skips "header".
        if (!"1".equals(folder.inFolder) && !"header".equals(folder.folderId)) {
          sb.append(folder.folderId).append("_");
        }
      }
      return sb.toString();
    }
    return "";
  }

  /**
   * 更新数据
   */
  public void setData(List<FolderEntity> folders) {
    // The list reference itself is stored, not a copy, so later caller changes to it show here; a
    // null list gives a count of 0.
    this.folders = folders;
    notifyDataSetChanged();
  }
}
