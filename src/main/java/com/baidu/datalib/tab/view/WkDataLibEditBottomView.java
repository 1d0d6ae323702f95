/*
 * Bottom toolbar for edit mode of the data library list. It inflates two alternative panels: a row
 * of fixed buttons (share, add, delete, rename) and a tool grid that starts with five columns.
 * Taps on either panel go to one EditBottomViewClickListener. Callers report every selection
 * change through setSelectedCount, which keeps selectedItems in step with the checked entries and
 * then chooses, by source, which panel and buttons show. For edit_doc, buildToolItems builds the
 * tool list for the adapter, and taps come back through ToolItemClickListener. setVisibility with
 * a source clears the selection when hiding and sends a statistics event when showing.
 */
package com.baidu.datalib.tab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.adapter.DataLibFolderDetailToolAdapter;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.view.WkDataLibListFragment;

import app.folderdetail.FolderDetailState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stats2.ProtocolManager;

public class WkDataLibEditBottomView extends FrameLayout implements View.OnClickListener {
    /**
     * Holds the fixed buttons. Each setSelectedCount branch that touches it shows exactly one of
     * this and editDocToolsLayout and hides the other.
     */
    public ConstraintLayout toolsLayout;
    public ConstraintLayout editDocToolsLayout;
    public TextView shareButton, addButton, deleteButton, renameButton;
    public RecyclerView toolsRecyclerView;
    public DataLibFolderDetailToolAdapter toolAdapter;
    public GridLayoutManager gridLayoutManager;
    public EditBottomViewClickListener clickListener;
    /**
     * Running copy of the checked entries. setSelectedCount updates it one change at a time, and
     * setVisibility(int, String, String) empties it when the view is hidden.
     */
    public List<SelectedItemEntity> selectedItems = new ArrayList<>();
    /**
     * Set from the first selected item only when exactly one item is selected. The shown code
     * never resets it, so it can keep an earlier selection after the count changes. buildToolItems
     * reads it to decide whether to add rename.
     */
    public SelectedItemEntity selectedEntity;

    public WkDataLibEditBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WkDataLibEditBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WkDataLibEditBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WkDataLibEditBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Static accessor used by ToolItemClickListener; it returns null until a listener has been
     * set.
     */
    public static EditBottomViewClickListener getClickListener(WkDataLibEditBottomView view) {
        return view.clickListener;
    }

    /**
     * Implementers must supply onShare, onAdd, onRename and onDelete. The grid-only actions
     * default to doing nothing.
     */
    public interface EditBottomViewClickListener {
        void onShare();//分享

        void onAdd();//添加至我的

        default void onExportPdf() {
        }//导出为PDF

        default void onCopyTo() {
        }//复制到其他目录

        default void onMoveTo() {
        }//移动到其他目录

        default void onConvertToPpt() {
        }//一键生成ppt

        default void onSend() {
        }//发送

        void onRename();//重命名

        void onDelete();//删除
    }

    /**
     * Every constructor calls this. The view must be inflated into this frame first, because every
     * findViewById here and in initRecyclerView looks inside the inflated layout.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_data_lib_edit_bottom_view, this);
        toolsLayout = findViewById(R.id.cl_tools);
        shareButton = findViewById(R.id.bottom_share_btn);
        addButton = findViewById(R.id.bottom_add_btn);
        deleteButton = findViewById(R.id.bottom_delete_btn);
        renameButton = findViewById(R.id.bottom_rename_btn);
        initRecyclerView();
        shareButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
    }

    /**
     * The adapter reports taps to a ToolItemClickListener bound to this view. The five starting
     * columns are later narrowed by setSelectedCount to the number of tools.
     */
    public final void initRecyclerView() {
        editDocToolsLayout = findViewById(R.id.cl_edit_doc_tools);
        toolsRecyclerView = findViewById(R.id.rv_tools_recyclerView);
        toolAdapter = new DataLibFolderDetailToolAdapter(getContext());
        toolAdapter.setOnItemClickListener(new ToolItemClickListener(this));
        toolsRecyclerView.setAdapter(toolAdapter);
        gridLayoutManager = new ToolGridLayoutManager(this, getContext(), 5);
        toolsRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that arrive before a listener is set are ignored. An id other than the four buttons
        // matches no branch and does nothing.
        if (clickListener == null) {
            return;
        }
        if (id == R.id.bottom_add_btn) {
            clickListener.onAdd();
        } else if (id == R.id.bottom_delete_btn) {
            clickListener.onDelete();
        } else if (id == R.id.bottom_rename_btn) {
            clickListener.onRename();
        } else if (id == R.id.bottom_share_btn) {
            clickListener.onShare();
        }
    }

    public void setEditBottomViewClickListener(EditBottomViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * itemEntity is the entry just toggled, and it carries the new total in selectedCount.
     * deleteCount picks the layout: 0 shows source-specific tools, 1 shows only delete, and any
     * other value leaves visibility as it was.
     */
    public void setSelectedCount(SelectedItemEntity itemEntity, int deleteCount, int supportSpanCount, String source) {
        deleteButton.setVisibility(View.VISIBLE);
        int selectedCount = itemEntity.selectedCount;
        // A negative count falls back to the plain delete label. Zero still gets the counted label
        // but is disabled at half opacity below; for example, 3 gives the counted label with 3,
        // enabled and fully opaque.
        String title = selectedCount >= 0 ? getContext().getString(R.string.edit_delete_count, selectedCount)
                : getContext().getString(R.string.edit_delete);
        deleteButton.setText(title);
        if (selectedCount > 0) {
            deleteButton.setEnabled(true);
            deleteButton.setAlpha(1.0f);
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setAlpha(0.5f);
        }
        // Checking a select-all entry that has allList replaces the whole list with allList. Any
        // other check appends itemEntity itself.
        if (itemEntity.checked) {//单独点击列表选中的
            if (itemEntity.isSelectAll && itemEntity.allList != null) {//全选
                selectedItems.clear();
                selectedItems.addAll(itemEntity.allList);
            } else {
                selectedItems.add(itemEntity);
            }
        } else {//取消选中的
            // A new total of zero empties the list outright. Otherwise every entry whose non-null
            // id equals the unchecked item's id is removed, so entries with a null id are not
            // removed by this loop.
            if (selectedCount == 0) {
                selectedItems.clear();
            } else {
                Iterator<SelectedItemEntity> iterator = selectedItems.iterator();
                while (iterator.hasNext()) {
                    SelectedItemEntity entity = iterator.next();
                    if (entity.id != null && entity.id.equals(itemEntity.id)) {
                        iterator.remove();
                    }
                }
            }
        }
        // The fixed-button panel is used for browse and folder, and the tool grid for edit_doc.
        if (deleteCount == 0) {
            if ("browse".equals(source)) {
                editDocToolsLayout.setVisibility(GONE);
                toolsLayout.setVisibility(View.VISIBLE);
                renameButton.setVisibility(View.GONE);
                // A single selected item of selectedItemType 3 swaps share for add. Every other
                // selection hides add and shows share only for exactly one item.
                if (selectedCount == 1 && selectedItems.size() > 0 && selectedItems.get(0).selectedItemType == 3) {
                    addButton.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.GONE);
                    // When myFolder is true and the login provider reports a logged-in user, add
                    // becomes a disabled "added" state. Otherwise it returns to the enabled add
                    // state. Both branches set icon, colour, text and enabled together, so no
                    // state left over from an earlier selection survives.
                    if (selectedItems.get(0).myFolder && ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                        addButton.setCompoundDrawablesWithIntrinsicBounds(null,
                                ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_added), null, null);
                        addButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1f1f1f_50));
                        addButton.setText(R.string.edit_added);
                        addButton.setEnabled(false);
                    } else {
                        addButton.setCompoundDrawablesWithIntrinsicBounds(null,
                                ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_add), null, null);
                        addButton.setTextColor(ContextCompat.getColor(getContext(),
                                com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
                        addButton.setText(R.string.edit_add);
                        addButton.setEnabled(true);
                    }
                } else {
                    // With more than one item selectedEntity is not refreshed, but share is then
                    // hidden by the count check anyway.
                    if (selectedCount == 1 && selectedItems.size() > 0) selectedEntity = selectedItems.get(0);
                    shareButton.setVisibility(selectedCount == 1 ? VISIBLE : GONE);//分享
                    // A single document whose singleDocType is "23" hides share even though the
                    // count is one.
                    if (selectedCount == 1 && selectedEntity != null && String.valueOf(23).equals(selectedEntity.singleDocType)) {
                        shareButton.setVisibility(GONE);//类型23的文档隐藏分享
                    }
                    addButton.setVisibility(GONE);
                }
            } else if ("folder".equals(source)) {
                editDocToolsLayout.setVisibility(GONE);
                toolsLayout.setVisibility(View.VISIBLE);
                shareButton.setVisibility(GONE);
                // Rename is offered only for exactly one selected item.
                renameButton.setVisibility(selectedCount == 1 ? VISIBLE : GONE);//重命名
                addButton.setVisibility(GONE);
            } else if ("edit_doc".equals(source)) {
                toolsLayout.setVisibility(GONE);
                editDocToolsLayout.setVisibility(VISIBLE);
                // selectedEntity stays null until a single selection sets it, so its fields are
                // read only when it is set.
                if (selectedCount == 1 && selectedItems.size() > 0) {
                    selectedEntity = selectedItems.get(0);
                }
                // With no entity, the PPT and mind-map flags are false and the doc type is null.
                // One selected item then yields send, export PDF and delete.
                boolean hasEntity = selectedEntity != null;
                List<FolderDetailState> tools = buildToolItems(selectedCount, hasEntity && selectedEntity.isSupportConvPpt,
                        hasEntity && selectedEntity.isMindMap, source, hasEntity ? selectedEntity.singleDocType : null);
                // Columns track the tool count up to five: for example, three tools give three
                // columns and six would still give five. The count is never zero, since
                // buildToolItems always adds a delete entry.
                int spanCount = Math.min(tools.size(), 5);
                gridLayoutManager.setSpanCount(spanCount);
                toolAdapter.updateData(tools);
            }
        } else if (deleteCount == 1) {
            // Only the delete button stays visible, as setSelectedCount made it visible at its
            // start.
            editDocToolsLayout.setVisibility(GONE);
            toolsLayout.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
            renameButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each entry's position is the action code ToolItemClickListener switches on, and count holds
     * a drawable resource id for the icon. With count 1 the order is convert-to-PPT, send, export
     * PDF, rename, delete, where only delete is always present. Any other count yields a delete
     * entry alone. For example, PPT support, not a mind map, type other than 23 and srcType 2 give
     * five entries.
     */
    public final List<FolderDetailState> buildToolItems(int count, boolean isSupportConvPpt, boolean isMindMap, String source, String singleDocType) {
        List<FolderDetailState> tools = new ArrayList<>();
        //编辑文档内工具栏选项
        if (count == 1) {
            if (isSupportConvPpt) {//支持一键ppt
                FolderDetailState convPpt = new FolderDetailState();
                convPpt.position = 11;
                convPpt.title = WkDataLibTabFragment.sConvPptText;
                convPpt.count = R.drawable.ic_one_key_convert_to_ppt;
                tools.add(convPpt);
            }
            // A singleDocType of "23" drops send here and export PDF below.
            if (!String.valueOf(23).equals(singleDocType)) {
                FolderDetailState convPpt = new FolderDetailState();
                convPpt.position = 2;
                convPpt.title = getContext().getString(R.string.edit_send);
                convPpt.count = R.drawable.ic_folder_send;
                tools.add(convPpt);
            }
            // Export PDF needs source edit_doc and is skipped for mind maps.
            if ("edit_doc".equals(source) && !isMindMap && !String.valueOf(23).equals(singleDocType)) {//暂不支持思维导图导出为PDF
                FolderDetailState exportPdf = new FolderDetailState();
                exportPdf.position = 4;
                exportPdf.title = getContext().getString(R.string.edit_export_template, "PDF");
                exportPdf.count = R.drawable.ic_export_pdf;
                tools.add(exportPdf);
            }
            // Rename depends on the selectedEntity field, not on a parameter, and is added only
            // when its srcType is 2.
            if (selectedEntity != null && selectedEntity.srcType == 2) {
                FolderDetailState exportPdf = new FolderDetailState();
                exportPdf.position = 9;
                exportPdf.title = getContext().getString(R.string.edit_rename);
                exportPdf.count = R.drawable.ic_edit_rename;
                tools.add(exportPdf);
            }

            FolderDetailState delete = new FolderDetailState();
            delete.position = 6;
            delete.title = getContext().getString(R.string.edit_delete_count, count);
            delete.count = R.drawable.ic_folder_delete;
            // total carries the raw selection count alongside the formatted title.
            delete.total = count;
            tools.add(delete);
        } else {
            FolderDetailState deleteTool = new FolderDetailState();
            deleteTool.position = 6;
            deleteTool.title = count >= 0 ? getContext().getString(R.string.edit_delete_count, count)
                    : getContext().getString(R.string.edit_delete);
            deleteTool.count = R.drawable.ic_folder_delete;
            deleteTool.total = count;
            // selected is true only when the count is zero or negative.
            if (count > 0) {
                deleteTool.selected = false;
            } else {
                deleteTool.selected = true;
            }
            tools.add(deleteTool);
        }
        return tools;
    }

    public void setVisibility(int visibility, String source, String singleDocType) {
        setVisibility(visibility);
        // Any value other than VISIBLE, such as GONE or INVISIBLE, drops the tracked selection so
        // the next session starts empty.
        if (visibility != VISIBLE) {
            selectedItems.clear();
        } else {
            // Showing the view sends event 7123 with a type that WkDataLibListFragment derives
            // from source and singleDocType.
            BdStatisticsService.getInstance().sendEvent("7123",
                    "act_id",
                    "7123",
                    "type",
                    WkDataLibListFragment.getStatisticType(source, singleDocType));
        }
    }
}
