/*
 * A bottom-sheet style panel for choosing a folder to move or copy documents into, inflated from a
 * layout that supplies a title, a load-more list, a new-folder button, a finish button, a rename
 * input and an empty view. show records the documents (one id, or all ids joined by underscores),
 * the target folder, the copy/move flags and a listener, then marks the state initialized.
 * Load-more events return through refreshMenu to updateState. New-folder clicks open the rename
 * input, whose callback comes back through handleFolderRename to applyFolderName. The view hands
 * itself to a FolderListenerHolder and, as IMoveCopyFolderListener, reports move/copy success to
 * the listener with the isCopy flag.
 */
package com.baidu.datalib.detail.view.selectforlder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;
import com.baidu.chengpian.uniformcomponent.ui.widget.BDReaderRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.protocol.IMoveCopyFolderListener;
import com.baidu.datalib.list.entity.DataLibItemEntity;

import app.docs.vip.FolderListenerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data Library file folder selection menu
 * 数据文库文件夹选择菜单
 */
public class DataLibSelectFolderMenu extends RelativeLayout implements View.OnClickListener,IMoveCopyFolderListener {

    /**
     * 监听数据加载成功事件
     */
    public interface OnGetDataSuccessListener {

        /**
         * 获取数据成功
         */
        void onDataSuccess(boolean res);
    }

    // --- UI Components (UI 组件) ---
    public Context context;
    public TextView titleView;
    public IRecyclerView recyclerView;
    public BDReaderRenameInputMenu renameInputMenu;
    public TextView newFolderView;
    public LinearLayout emptyView;

    // --- State Management (状态管理) ---
    /**
     * 是否多选模式
     */
    public boolean isMultiple;
    public boolean isCopy;
    public String firstDocId;
    public String allDocIds;
    public int folderType;
    public String targetFolderId;
    public OnGetDataSuccessListener successListener;
    public boolean isMoveMode;

    public int mRn = 8;
    /**
     * Static, so every instance shares one page counter; only updateState with refresh true sets
     * it back to 0.
     */
    public static int sCurrentPage;

    /**
     * Once true, updateState returns at once, so later calls (load-more, a second show) change
     * nothing; no shown code sets it back to false.
     */
    public boolean isInitialized;

    public HashMap<String, String> selectedValues = new HashMap<>();

    public List<CommonKeyValueBean> keyValueList = new ArrayList<>();

    public FolderListenerHolder presenter;

    public DataLibSelectFolderMenu(Context context) {
        this(context, null);
    }

    public DataLibSelectFolderMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataLibSelectFolderMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be stored before initViews, which inflates through this field.
        this.context = context;
        initViews();
    }

    // --- View Initialization (视图初始化) ---

    /**
     * 更新数据状态
     *
     * @param refresh 是否刷新
     */
    public final void updateState(boolean refresh, boolean isFirst) {
        // Guard placed before the refresh check, so a refresh request after initialization does
        // not reset sCurrentPage.
        if (isInitialized) return;
        if (refresh) {
            sCurrentPage = 0;
        }
        isInitialized = true;
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // Attaches the inflated layout to this view; every findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.layout_data_lib_menu_select_file_folder, this);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        // Pull-to-refresh is off; new pages arrive only through load-more.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newFolderView = findViewById(R.id.tv_new_folder);
        newFolderView.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        recyclerView.setOnLoadMoreListener(new DataLibSelectFolderMenu$LoadMoreCallback(this));
        renameInputMenu = findViewById(R.id.rename_input_menu);
        emptyView = findViewById(R.id.empty_view);
        presenter = new FolderListenerHolder(this);
    }

    // --- Event Handling (事件处理) ---

    public final void finishSelection() {
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_finish) {
            // Drops rapid repeat taps so finishSelection is not run twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            finishSelection();
        } else if (viewId == R.id.tv_new_folder) {
            renameInputMenu.setFrom("dataLib");
            // renameListener is a field initializer, which runs before the constructor body, so it
            // already exists when this click can occur.
            renameInputMenu.show(getContext().getString(R.string.doc_add_text), true, renameListener);
            BdStatisticsService.getInstance().onEvent("7145");
        }
    }

    // --- Callbacks & Inner Classes (回调与内部类) ---

    public FolderRenameListener renameListener = new DataLibSelectFolderMenu$FolderRenameCallback(this);

    public static void refreshMenu(DataLibSelectFolderMenu menu, boolean refresh, boolean isFirst) {
        menu.updateState(refresh, isFirst);
    }

    public static void handleFolderRename(DataLibSelectFolderMenu menu, String input) {
        menu.applyFolderName(input);
    }

    public final void applyFolderName(String input) {
    }

    @Override
    public void onMoveCopySuccess() {
        if (successListener != null) {
            successListener.onDataSuccess(isCopy);
        }
    }

    @Override
    public void onMoveCopyFailed() {

    }

    /**
     * Sets fields even when docIds is null, leaving the previous document ids in place.
     */
    public void show(List<DataLibItemEntity> docIds, int folderType, String itemId, boolean isCopy, OnGetDataSuccessListener onGetDataSuccessListener, boolean isMoveMode) {
        if (docIds != null) {
            // With one entry, allDocIds is not touched, and firstDocId keeps its old value if that
            // entry or its docItem is null.
            if (docIds.size() == 1) {
                this.isMultiple = false;
                if (docIds.get(0) != null && docIds.get(0).docItem != null) {
                    this.firstDocId = docIds.get(0).docItem.docId;
                }
            } else {
                // An empty list also lands here: isMultiple becomes true, firstDocId null and
                // allDocIds empty.
                this.isMultiple = true;
                this.firstDocId = null;
                StringBuilder sb = new StringBuilder();
                for (DataLibItemEntity itemEntity : docIds) {
                    // The separator is added before the null check, so entries a, null, b give
                    // "a__b", and firstDocId becomes "a".
                    if (sb.length() > 0) {
                        sb.append("_");
                    }
                    if (itemEntity != null && itemEntity.docItem != null) {
                        sb.append(itemEntity.docItem.docId);
                        if (TextUtils.isEmpty(this.firstDocId)) {
                            this.firstDocId = itemEntity.docItem.docId;
                        }
                    }
                }
                this.allDocIds = sb.toString();
            }
        }
        this.isCopy = isCopy;
        this.folderType = folderType;
        this.targetFolderId = itemId;
        // Only the first show resets the page, because updateState returns early once
        // isInitialized is set.
        updateState(true, true);
        this.successListener = onGetDataSuccessListener;
        this.isMoveMode = isMoveMode;
        // Clears any selection left over from an earlier show.
        selectedValues.clear();
    }
}
