/*
 * Builds the top bar of a folder detail screen, which switches between a normal mode (back, title,
 * filter and folder icons) and an editing mode (select-all and cancel texts). Clicks on the four
 * tappable children all go through one shared NavBarClickListener to handler methods. Those
 * handlers finish the host activity, forward to the editor listener, or open a filter popup.
 * Folder ids picked in the popup are kept in selectedFolders, so the next popup starts from that
 * choice. They are also sent to the DocListCallback as one comma-joined string, so setProtocol
 * must be called before a filter is chosen.
 */
package com.baidu.datalib.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.tab.widget.FilterPopupWindow;

import datalib.callback.DocListCallback;

import java.util.ArrayList;
import java.util.List;

public class FolderDetailNavBar extends FrameLayout {
    public WKImageView backButton;
    public WKImageView folderButton;
    public WKTextView titleView;
    public WKImageView filterButton;
    public WKTextView cancelView;
    public ConstraintLayout editorWrapper;
    public WKTextView selectAllView;
    public int pageType;

    /**
     * Starts empty and is replaced wholesale by onFilterSelected with whatever list the popup
     * returns, which may be null.
     */
    public List<String> selectedFolders = new ArrayList<>();

    public DocListCallback mIFolderDetailProtocol;

    public OnNavBarEditorClickListener editorClickListener;

    /**
     * Field initializers run before the constructor bodies call initView, so this listener already
     * exists when it is attached to the children.
     */
    public View.OnClickListener clickListener = new NavBarClickListener(this);

    public FolderDetailNavBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FolderDetailNavBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FolderDetailNavBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FolderDetailNavBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    // Joins the ids with commas; "0" when there is nothing to filter by
    public final String joinFilterIds(List<String> folderIds) {
        if (folderIds != null && folderIds.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // Every id except the last gets a trailing comma, so ["12","34","56"] becomes
            // "12,34,56" and a single id has no comma at all.
            for (int i = 0; i < folderIds.size(); i++) {
                if (i != folderIds.size() - 1) {
                    builder.append(folderIds.get(i)).append(",");
                } else {
                    builder.append(folderIds.get(i));
                }
            }
            return builder.toString();
        } else {
            return "0";
        }
    }


    public final void initView(@NonNull Context context) {
        // Inflating with this as root attaches the layout's views inside the bar, which is what
        // lets the findViewById lookups below find them; every id must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_folder_detail_nav_bar, this);
        titleView = findViewById(R.id.tv_nav_title);
        backButton = findViewById(R.id.iv_back);
        filterButton = findViewById(R.id.iv_filter);
        editorWrapper = findViewById(R.id.constraint_editor_wrapper);
        selectAllView = findViewById(R.id.tv_all);
        cancelView = findViewById(R.id.tv_cancel);
        folderButton = findViewById(R.id.iv_folder);

        // folderButton gets no listener here, so inside this class it is only shown or hidden.
        backButton.setOnClickListener(clickListener);
        filterButton.setOnClickListener(clickListener);
        selectAllView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }

    public void setProtocol(DocListCallback protocol) {
        this.mIFolderDetailProtocol = protocol;
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setOnNavBarEditorClickListener(OnNavBarEditorClickListener listener) {
        this.editorClickListener = listener;
    }

    public void showFilter(boolean showFilter) {
        if (filterButton != null) {
            filterButton.setVisibility(showFilter ? VISIBLE : GONE);
        }
    }

    public void showEditor(boolean show, boolean selectAll) {
        if (editorWrapper != null) {
            editorWrapper.setVisibility(show ? VISIBLE : GONE);
        }
        // The label is updated even when editorWrapper is null; it switches between the two texts
        // according to selectAll.
        selectAllView.setText(selectAll?"取消全选":"全选");
    }

    public final void onFilterSelected(List filter) {
        this.selectedFolders = filter;
        // The button shows as selected only when at least one folder is chosen; an empty or null
        // list leaves it unselected and sends "0" to the callback.
        filterButton.setSelected(filter != null && !filter.isEmpty());
        String folderIds = joinFilterIds(filter);
        mIFolderDetailProtocol.invokeFilter(folderIds);
    }

    public final void handleBackClick() {
        // Back only closes the screen when the host is the folder detail activity; in any other
        // context the click does nothing.
        if (getContext() instanceof WkDataLibFolderDetailActivity) {
            ((WkDataLibFolderDetailActivity) getContext()).finish();
        }
    }

    public final void handleCancelClick() {
        if (editorClickListener != null) {
            editorClickListener.onCancelClick();
        }
    }

    public final void handleFilterClick() {
        // Unlike handleBackClick, this casts without checking, so the bar must be hosted by the
        // folder detail activity when the filter is tapped.
        WkDataLibFolderDetailActivity activity = (WkDataLibFolderDetailActivity) getContext();
        String type = WkDataLibFolderDetailActivity.getPageTypeStr(pageType);
        BdStatisticsService.getInstance().sendEvent("7021", "act_id", "7021", "type", type);

        // The popup receives the current selection and the page type string, and its result comes
        // back through onFilterSelected.
        FilterPopupWindow popupWindow = new FilterPopupWindow(activity, selectedFolders, type, list -> onFilterSelected(list));
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(filterButton);
        } else {
            popupWindow.dismiss();
        }
    }

    public final void handleSelectAllClick() {
        if (editorClickListener != null) {
            editorClickListener.onSelectAllClick();
        }
    }

    public final void setFolderIconVisible(boolean show) {
        if (folderButton != null) {
            folderButton.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public interface OnNavBarEditorClickListener {
        void onSelectAllClick();

        void onCancelClick();
    }

    public void setPageType(int pageType) {
        // Only type 8 changes the icon, and no other type makes it visible again, so once hidden
        // it stays hidden.
        this.pageType = pageType;
        // page type 8 hides the folder icon
        if (pageType == 8)
            setFolderIconVisible(false);
    }

    /**
     * Dispatches by the clicked view's id to the bar's handlers; a click from a view with any
     * other id is ignored.
     */
    public class NavBarClickListener implements View.OnClickListener {

        private final FolderDetailNavBar navBar;

        public NavBarClickListener(FolderDetailNavBar navBar) {

            this.navBar = navBar;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                navBar.handleBackClick();
            } else if (id == R.id.iv_filter) {
                navBar.handleFilterClick();
            } else if (id == R.id.tv_all) {
                navBar.handleSelectAllClick();
            } else if (id == R.id.tv_cancel) {
                navBar.handleCancelClick();
            }
        }
    }
}
