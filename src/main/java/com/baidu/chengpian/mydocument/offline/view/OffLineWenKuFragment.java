/*
 * Shows the offline documents of one folder in a pull-to-refresh list and switches between two
 * modes. In normal mode (adapterMode 0), a tap opens an item and a long press opens a file or
 * folder action dialog. The manage button enters edit mode (adapterMode 1): folders are dropped
 * from the list, taps toggle checks in mCheckedItems, and a bottom popup owned by the host
 * activity offers delete, move and collect. Loads go through OfflinePresenter and results arrive
 * in loadOfflineDataSuccess. Most exits from edit mode reload the data first, then call
 * performCancelEditOperation to reset the checks, the title bar and the popup.
 */
package com.baidu.chengpian.mydocument.offline.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.base.model.WenkuFolderItem;
import com.baidu.chengpian.mydocument.base.widget.CustomEditDialog;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.offline.view.adapter.OfflineRecyclerAdapter;
import com.baidu.chengpian.mydocument.offlinesearch.view.OfflineWenkuSearchActivity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import account.AccountManager;

import presenter.OfflinePresenter;

import statistics.StatisticsHelper;

public class OffLineWenKuFragment extends BaseFragment implements MultiPlayer,
                                                                  View.OnClickListener,
                                                                  OnRefreshListener,
                                                                  OnLoadMoreListener,
                                                                  IAdapter.OnItemClickListener {
    /**
     * Created in getExtraData from the launch bundle. initViews and most handlers use it without a
     * null check, so it must be set before the views are bound.
     */
    public OfflinePresenter presenter;
    /**
     * Set only by showLevelFolderStyle. It is true when the search box and new-folder button are
     * shown, which happens for folder id "0" or an empty title.
     */
    public boolean isRootStyle = false;
    /**
     * The host activity, cast in getExtraData. onStart registers this fragment with it and
     * onDestroy pops it from its stack.
     */
    public OfflineFragmentHost fragmentHost;
    public OfflineRecyclerAdapter adapter;
    public RelativeLayout searchLayout;
    public RelativeLayout titleBar;
    public RelativeLayout emptyView;
    public IRecyclerView contentRecycler;
    public WKTextView titleText;
    public WKImageView titleRightButton;
    public WKTextView titleRightView;
    public WKImageView backButton;
    /**
     * The list handed to the adapter in initViews and setData. Each load replaces its contents,
     * and entering edit mode removes its folder items.
     */
    public ArrayList<WenkuItem> mItems = new ArrayList<>();
    /**
     * Items checked in edit mode. It is kept in step with each item's own checked flag, and its
     * size drives the counts on the popup buttons.
     */
    public ArrayList<WenkuItem> mCheckedItems = new ArrayList<>();
    /**
     * Set together with adapterMode on entering and leaving edit mode. The tap and long-press
     * handlers test this flag, while onBackPressed and onRefresh test adapterMode.
     */
    public boolean isEditing = false;
    /**
     * Bound to the popup views. createPopupContextMenuWith reuses it through popupView's tag
     * instead of inflating again.
     */
    public ContextMenuViewHolder contextMenuHolder;

    public View popupView;
    /**
     * String-array resource for the long-press dialog, chosen in onItemLongClick by the item's
     * type.
     */
    public int dialogItemsRes = 0;

    /**
     * Registered in initViews for the download percent action. onDestroy unregisters it and sets
     * it to null, so the unregister happens only once.
     */
    public BroadcastReceiver progressReceiver = new RefreshReceiver(this);
    public int adapterMode = 0;

    public RelativeLayout titleCheckRoot;
    public WKCheckBox titleCheckBox;

    /**
     * Set when a move fragment is started from edit mode.
     */
    public boolean isMoving = false;

    /**
     * Holds the popup's labels so their counts can be updated, and handles the popup's delete,
     * move and collect buttons itself.
     */
    class ContextMenuViewHolder implements View.OnClickListener {
        public RelativeLayout moveLayout;
        public WKTextView deleteText;
        public WKTextView collectText;
        public WKTextView moveText;

        public ContextMenuViewHolder(View popupView) {

            moveLayout = popupView.findViewById(R.id.offline_manage_btn_move);
            deleteText = popupView.findViewById(R.id.tv_del);
            collectText = popupView.findViewById(R.id.tv_collect);
            moveText = popupView.findViewById(R.id.tv_move);

            popupView.findViewById(R.id.offline_manage_btn_delete).setOnClickListener(this);
            popupView.findViewById(R.id.offline_manage_btn_move).setOnClickListener(this);
            popupView.findViewById(R.id.offline_manage_btn_collect).setOnClickListener(this);

            moveLayout.setVisibility(View.VISIBLE);

        }

        @Override
        public void onClick(View view) {
            // Every popup button does nothing until at least one item is checked.
            if (mCheckedItems == null || mCheckedItems.size() <= 0) {
                return;
            }

            int id = view.getId();
            if (id == R.id.offline_manage_btn_delete) {
                // Delete asks for confirmation first. The actual delete and the exit from edit
                // mode happen in DeleteConfirmListener.
                checkDelete(mCheckedItems);
            } else if (id == R.id.offline_manage_btn_move) {
                performMoveOperation();
                StatisticsHelper.onEvent("offline_batch_move_file", R.string.stat_offline_batch_move_file);
                BdStatisticsService.getInstance().addAct("offline_batch_move_file", "act_id", 5207);
            } else if (id == R.id.offline_manage_btn_collect) {
                // Only checked books are gathered for collecting; any other item type is skipped.
                List<WenkuBookItem> mBookItem = new ArrayList<>();
                for (WenkuItem item : mCheckedItems) {
                    if (item instanceof WenkuBookItem) {
                        mBookItem.add((WenkuBookItem) item);
                    }
                }
                StatisticsHelper.onEvent("offline_batch_collect_file", R.string.stat_offline_batch_collect_file);
                BdStatisticsService.getInstance().addAct("offline_batch_collect_file", "act_id", 5206);
                // Without a network connection a toast is shown, and edit mode stays on with the
                // selection kept.
                if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())) {
                    WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(),
                            R.string.network_not_available);
                    return;
                }

                // Up to 100 books go to the presenter in one call. A larger batch is refused whole
                // with a warning toast and edit mode stays on; for example, 101 checked books
                // collect nothing rather than the first 100.
                if (mBookItem.size() <= 100) {
                    presenter.collectBooks(mBookItem, OffLineWenKuFragment.this, getContext());
                } else {
                    WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(),
                            R.string.collect_max_warning);
                    return;
                }
                // After a successful collect request, the folder is reloaded and edit mode is
                // left, which restores the folders removed on entering it.
                presenter.loadOfflineData(presenter.folderId);
                performCancelEditOperation();
                contentRecycler.setRefreshEnabled(true);
            }
        }
    }

    /**
     * Returns to normal mode. It clears the checks both in mCheckedItems and on every item, resets
     * the popup counts, the adapter state and the title bar, and dismisses the activity's popup.
     * It does not reload, so callers that need the folder items back call
     * presenter.loadOfflineData first.
     */
    void performCancelEditOperation() {
        //cancel edit operation
        isEditing = false;

        mCheckedItems.clear();
        if (mItems != null) {
            for (WenkuItem item : mItems) {
                item.setChecked(false);
            }
        }
        updateText(0);
        adapterMode = 0;
        adapter.setAdapterState(0);
        // The title-bar reset is skipped when these views are not bound; the adapter state above
        // is still reset.
        if (backButton != null && titleCheckRoot != null) {
            backButton.setVisibility(View.VISIBLE);
            titleCheckRoot.setVisibility(View.GONE);

            titleCheckBox.setChecked(false);
            // Only folder id "0" gets its search box and new-folder button back; other folders
            // keep them hidden.
            if (presenter.folderId.equals("0")) {
                showSearchBox(true);
                showNewFolderBtn(true);
            }
            final Drawable drawable = AccountManager.getInstance().getAppService().getAppContext().getResources()
                    .getDrawable(R.drawable.md_ic_manager);
            titleRightView.setText("");
            titleRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // Pull-to-refresh is re-enabled here because entering edit mode turned it off.
            contentRecycler.setRefreshEnabled(true);
            Activity activity = getActivity();
            // The popup lives on the host activity, so dismissing it needs a live activity. The
            // cast assumes the host is OfflineWenkuActivity.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            OfflineWenkuActivity offlineWenkuActivity = ((OfflineWenkuActivity) activity);
            if (offlineWenkuActivity.popupWindow != null && offlineWenkuActivity.popupWindow.isShowing()) {
                offlineWenkuActivity.popupWindow.dismiss();
            }

        }
    }

    private void performCreateNewFolder() {
        // At folder level 1 or deeper a toast refuses the request, so new folders are created only
        // at level 0.
        if (presenter.folderLevel >= 1) {
            WenkuToast.showShort(mContext, R.string.error_createfolder_level);
            return;
        }
        CustomEditDialog dialog = new CustomEditDialog(mContext,
                mContext.getResources().getString(R.string.create_folder),
                mContext.getResources().getString(R.string.create_folder), 1);
        // The typed name comes back through FolderNameListener, which acts only on newFolder.
        dialog.setListener(new FolderNameListener(this));
        dialog.show();
    }

    private void performMoveOperation() {
        // The presenter decides through checkMovable whether the current selection may be moved.
        if (!presenter.checkMovable(adapter)) {
            return;
        }

        if (mCheckedItems.size() > 0) {
            isMoving = true;
            // The checked items are copied before performCancelEditOperation clears mCheckedItems.
            // Without the copy, the bundle would hold the cleared list and the move fragment would
            // get no items.
            ArrayList<WenkuItem> checkList = new ArrayList<>();
            checkList.addAll(mCheckedItems);
            Bundle args = new Bundle();
            // The move fragment receives the source folder id and the copied item list under these
            // two keys.
            args.putString("move_folder_id", presenter.currentFolder.folderId);
            args.putSerializable("key_folder_checked", checkList);
            this.performCancelEditOperation();
            ((OfflineWenkuActivity) getActivity()).startMoveFragment(args);
        }
    }

    private void performRenameFolderOperation(final WenkuFolder folder) {
        // The dialog is pre-filled with the folder's current name. The result is handled by
        // RenameFolderListener, which acts only on renameFolder.
        CustomEditDialog dialog = new CustomEditDialog(mContext,
                mContext.getResources().getString(R.string.mywenku_rename_folder), folder.folderName, 2);
        dialog.setListener(new RenameFolderListener(this, folder));
        dialog.show();
    }

    /**
     * Passing true hides the search box and new-folder button and clears isRootStyle; passing
     * false shows both and sets it.
     */
    private void showLevelFolderStyle(boolean isLevelFolder) {
        showNewFolderBtn(!isLevelFolder);
        showSearchBox(!isLevelFolder);
        isRootStyle = !isLevelFolder;
    }

    private void showNewFolderBtn(boolean show) {
        // Does nothing while the button is not bound; the same holds for the search box below.
        if (titleRightButton != null) {
            if (show) {
                titleRightButton.setVisibility(View.VISIBLE);
            } else {
                titleRightButton.setVisibility(View.GONE);
            }
        }
    }

    private void showSearchBox(boolean show) {
        if (searchLayout != null) {
            if (show) {
                searchLayout.setVisibility(View.VISIBLE);
            } else {
                searchLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updateCollectText(int size) {
        if (contextMenuHolder != null && contextMenuHolder.collectText != null) {
            // With zero items checked the plain label is shown; otherwise the count is filled into
            // R.string.collect, for example 3 gives the collect label with 3.
            contextMenuHolder.collectText.setText(size == 0 ? getActivity().getString(R.string.reader_menu_collect) :
                    getActivity().getString(R.string.collect, size));
        }
    }

    private void updateDelText(int size) {
        if (contextMenuHolder != null && contextMenuHolder.deleteText != null) {
            // The colour also marks the state: grey with nothing checked, the fail colour once
            // something is checked.
            if (size == 0) {
                contextMenuHolder.deleteText.setText(getActivity().getString(R.string.delete));
                contextMenuHolder.deleteText.setTextColor(AccountManager.getInstance().getAppService()
                        .getAppContext().getResources().getColor(R.color.color_777777));
            } else {
                contextMenuHolder.deleteText.setText(getActivity().getString(R.string.del, size));
                contextMenuHolder.deleteText.setTextColor(AccountManager.getInstance().getAppService()
                        .getAppContext().getResources().getColor(R.color.text_color_fail));
            }
        }
    }

    private void updateMoveText(int size) {
        if (contextMenuHolder != null && contextMenuHolder.moveText != null) {
            // Same pattern as the other labels: plain text at zero, count-formatted text
            // otherwise.
            contextMenuHolder.moveText
                    .setText(size == 0 ? getActivity().getString(R.string.manage_move) : getActivity()
                            .getString(R.string.move, size));
        }
    }

    /**
     * Called from RefreshReceiver. Posting through MainThreadHandler keeps view work out of
     * onReceive itself.
     */
    void updateProgress(final boolean refresh) {
        MainThreadHandler.post(new ProgressUpdateRunnable(this, refresh));
    }

    /**
     * Keeps all three popup labels in step with the checked count. Each update does nothing until
     * the popup holder exists.
     */
    private void updateText(int size) {
        updateDelText(size);
        updateCollectText(size);
        updateMoveText(size);
    }

    private void checkDelete(List<WenkuItem> list) {
        if (list == null) {
            return;
        }
        MessageDialog dialog = new MessageDialog(mContext);
        // The confirmation text shows the count. The same list object is handed to
        // DeleteConfirmListener, so the confirmed delete uses whatever it holds at that moment.
        dialog.setMessageText(getString(R.string.mywenku_delete_confirm, list.size()));
        dialog.setListener(new DeleteConfirmListener(this, list));
        dialog.show();
    }

    /**
     * Inflates the popup view once and caches its holder in the view tag, so later edit sessions
     * reuse the same views. The PopupWindow is stored on the host activity: it is created on first
     * use and given this content view afterwards. It is shown at the bottom centre only when the
     * title bar is bound.
     */
    private void createPopupContextMenuWith() {
        if (null != popupView && null != popupView.getTag()) {
            contextMenuHolder = (ContextMenuViewHolder) popupView.getTag();
        } else {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.md_common_del_collect_menu, null, false);
            contextMenuHolder = new ContextMenuViewHolder(popupView);
            popupView.setTag(contextMenuHolder);
        }
        if (((OfflineWenkuActivity) this.getActivity()).popupWindow == null) {
            ((OfflineWenkuActivity) this.getActivity()).popupWindow =
                    new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            ((OfflineWenkuActivity) this.getActivity()).popupWindow.setContentView(popupView);
        }
        ((OfflineWenkuActivity) this.getActivity()).popupWindow
                .setAnimationStyle(R.style.md_Animation_BoundIn);

        if (null != titleBar) {
            ((OfflineWenkuActivity) this.getActivity()).popupWindow
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ((OfflineWenkuActivity) this.getActivity()).popupWindow
                    .showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void itemLongClickCancelStatistics() {
        StatisticsHelper.onEvent("item_long_click_cancel", R.string.page_offline_wenku);
        BdStatisticsService.getInstance().addAct("item_long_click_cancel", "act_id", 5093, "type", 0);
    }

    private void itemLongClickStatistics() {
        StatisticsHelper.onEvent("item_long_click", R.string.page_offline_wenku);
        BdStatisticsService.getInstance().addAct("item_long_click", "act_id", 5092, "type", 0);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Long presses are ignored in edit mode, where taps handle selection.
        if (isEditing) {
            return;
        }

        // List positions run two ahead of the adapter index, so position 2 maps to the adapter's
        // first item. A null item is ignored.
        WenkuItem item = adapter.getItem(position - 2);
        if (item == null) {
            return;
        }
        final CommonDocDialog dialog = new CommonDocDialog(getActivity());
        AdapterView.OnItemClickListener onItemClickListener = null;
        // Books get the file menu, which also logs the long-press event; folders get the folder
        // menu without a statistics event.
        if (adapter.getItem(position - 2) instanceof WenkuBookItem) {
            onItemClickListener = new FileItemClickListener(item, dialog);
            itemLongClickStatistics();
            dialogItemsRes = R.array.md_offline_wenku_file;
        } else if (adapter.getItem(position - 2) instanceof WenkuFolderItem) {
            dialogItemsRes = R.array.md_my_wenku_directory;
            onItemClickListener = new FolderClickListener(item, dialog);
        }

        dialog.setItems(dialogItemsRes, onItemClickListener);
        dialog.show();
    }

    @Override
    public ArrayList<WenkuItem> getmCheckedItems() {
        return mCheckedItems;
    }

    @Override
    public void loadOfflineDataSuccess(ArrayList<WenkuItem> allItemList) {
        // A null list or unbound views skip the whole update, but isLoading is still cleared
        // below, and the title buttons check that flag before acting.
        if (allItemList != null && emptyView != null && contentRecycler != null) {
            if (allItemList.size() != 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setClickable(true);
            }
            mItems.clear();
            mItems.addAll(allItemList);

            // The manage view shows only when the last loaded item is not a folder; a list holding
            // only folders hides it. At folder "0" the new-folder button is re-anchored: left of
            // the manage view when it shows, at the parent's right edge when it is hidden. Passing
            // 0 to addRule clears the other rule.
            if (mItems.size() > 0 && !(mItems.get(mItems.size() - 1) instanceof WenkuFolderItem)) {
                titleRightView.setVisibility(View.VISIBLE);
                if (presenter.folderId.equals("0")) {
                    RelativeLayout.LayoutParams lp =
                            (RelativeLayout.LayoutParams) titleRightButton.getLayoutParams();
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    lp.addRule(RelativeLayout.LEFT_OF, titleRightView.getId());
                    titleRightButton.setLayoutParams(lp);
                }
            } else {
                titleRightView.setVisibility(View.GONE);
                if (presenter.folderId.equals("0")) {
                    RelativeLayout.LayoutParams lp =
                            (RelativeLayout.LayoutParams) titleRightButton.getLayoutParams();
                    lp.addRule(RelativeLayout.LEFT_OF, 0);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    titleRightButton.setLayoutParams(lp);
                }
            }

            // After this the refresh spinner is stopped, which ends a pull-to-refresh started in
            // onRefresh.
            adapter.setData(mItems);
            if (contentRecycler != null) {
                contentRecycler.setRefreshing(false);
            }
        }
        presenter.isLoading = false;
    }

    @Override
    public void getExtraData(Bundle data) {
        // Creates the presenter and reads the folder from the bundle. The host activity must
        // implement OfflineFragmentHost, or the cast throws.
        presenter = new OfflinePresenter(this);
        fragmentHost = (OfflineFragmentHost) getActivity();
        presenter.parseArguments(data);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Uses the same offset of two between list position and adapter index as the long-press
        // handler.
        WenkuItem item = adapter.getItem(position - 2);
        // In edit mode a tap toggles the item's checked flag and its membership in mCheckedItems,
        // then updates the counts. The contains checks stop an item from being added twice.
        if (isEditing) {
            if (item.isChecked()) {
                adapter.getItem(position - 2).setChecked(false);
                if (mCheckedItems.contains(item)) {
                    mCheckedItems.remove(item);
                    updateText(mCheckedItems.size());
                    item.setChecked(false);
                }
            } else {
                adapter.getItem(position - 2).setChecked(true);
                if (!mCheckedItems.contains(item)) {
                    mCheckedItems.add(item);
                    updateText(mCheckedItems.size());
                    item.setChecked(true);
                }
            }
            // The header checkbox mirrors whether the checked count equals the adapter's item
            // count; for example, 3 checked of 3 items ticks it.
            if (mCheckedItems.size() == adapter.getItemCount()) {
                titleCheckBox.setChecked(true);
            } else {
                titleCheckBox.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            // In normal mode the presenter opens the tapped item.
            WenkuItem mWenkuItem =  adapter.getItem(position - 2);
            presenter.openItem(mWenkuItem, mContext);
        }

    }

    @Override
    public void startNewFragment(Bundle args) {
        ((OfflineWenkuActivity) getActivity()).startNewFragment(args);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.md_fragment_off_line_wen_ku;
    }

    @Override
    public void setTitleTitle(String title) {
        // An empty title selects the root layout; any other title is shown and selects the
        // nested-folder layout.
        if (NumberFormatUtils.isEmpty(title)) {
            showLevelFolderStyle(false);
        } else {
            if (titleText != null) {
                titleText.setText(title);
            }
            showLevelFolderStyle(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        // Binds the title bar and list, registers the progress receiver and builds the adapter
        // around presenter. The title starts with the offline label, the new-folder image and the
        // manage icon, then the folder id picks the root or nested layout.
        super.initViews();

        // With no container nothing is bound or registered.
        if (mContainer == null) {
            return;
        }

        titleCheckRoot = mContainer.findViewById(R.id.title_check_root);
        titleCheckBox = mContainer.findViewById(R.id.title_checkbox);
        backButton = mContainer.findViewById(R.id.backbutton);
        titleText = mContainer.findViewById(R.id.title);
        titleRightButton = mContainer.findViewById(R.id.title_right_btn);
        titleRightView = mContainer.findViewById(R.id.title_right_view);
        searchLayout = mContainer.findViewById(R.id.offline_wenku_search);
        titleBar = mContainer.findViewById(R.id.offline_wenku_title_bar);
        contentRecycler = mContainer.findViewById(R.id.offline_content);
        emptyView = mContainer.findViewById(R.id.offline_wenku_empty_view);
        searchLayout.setOnClickListener(this);
        titleCheckRoot.setOnClickListener(this);
        titleRightButton.setOnClickListener(this);
        titleRightView.setOnClickListener(this);
        backButton.setOnClickListener(this);

        titleText.setText(R.string.my_wenku_offline_text);
        titleRightButton.setImageDrawable(AccountManager.getInstance().getAppService().getAppContext().getResources()
                .getDrawable(R.drawable.md_offline_new_folder));
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightView.setVisibility(View.VISIBLE);
        final Drawable drawable = AccountManager.getInstance().getAppService().getAppContext().getResources()
                .getDrawable(R.drawable.md_ic_manager);
        titleRightView.setText("");
        titleRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // This registration is matched by the unregister in onDestroy.
        mContext.registerReceiver(progressReceiver,
                new IntentFilter("com.baidu.chengpian.base.net.download.DownloadIntent.Percent"));
        contentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the presenter too, which is why presenter must already exist here.
        adapter = new OfflineRecyclerAdapter(mContext, mItems, presenter);
        contentRecycler.setIAdapter(adapter);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        titleCheckRoot.setOnClickListener(this);

        View foodView = mContext.getLayoutInflater().inflate(R.layout.md_listview_footer, null);
        contentRecycler.addFooterView(foodView);

        // Folder "0" keeps the root layout. Any other folder hides search and new-folder, and
        // shows the current folder's name when it has one.
        if (presenter.folderId.equals("0")) {
            showLevelFolderStyle(false);
        } else {
            showLevelFolderStyle(true);
            if (presenter.currentFolder != null && !TextUtils.isEmpty(presenter.currentFolder.folderName)) {
                titleText.setText(presenter.currentFolder.folderName);
            }
        }

        contentRecycler.setRefreshEnabled(true);
        RefreshDrawableHeaderView header = new RefreshDrawableHeaderView(getContext());
        contentRecycler.setRefreshHeaderView(header);
        // Pull-to-refresh calls onRefresh; item taps and long presses come back through this
        // fragment as the adapter's listener.
        contentRecycler.setOnRefreshListener(this);
        ((IAdapter) contentRecycler.getIAdapter()).setOnItemClickListener(this);

        titleRightButton.setOnClickListener(this);
        titleRightView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
    }

    @Override
    public void onLoadMore() {
        Logger.e("onLoadMore");

    }

    @Override
    public void onItemRightBtnClick(WenkuBookItem item, View view, int position) {
        // not implemented

    }

    @Override
    public boolean onBackPressed() {
        if (getActivity() == null) {
            return false;
        }
        if (((OfflineWenkuActivity) getActivity()).popupWindow != null &&
                ((OfflineWenkuActivity) getActivity()).popupWindow.isShowing()) {
            ((OfflineWenkuActivity) getActivity()).popupWindow.dismiss();
        }
        if (adapterMode != 0) {
            presenter.loadOfflineData(presenter.folderId);
            performCancelEditOperation();
            contentRecycler.setRefreshEnabled(true);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.offline_wenku_search) {
            // The search box opens the offline search activity.
            OfflineWenkuSearchActivity.startOfflineSearchActivity(getContext());
        } else if (id == R.id.title_check_root) {
            // Select-all toggle. When every adapter item is already checked it clears all;
            // otherwise it checks every item in mItems, so 2 of 5 checked becomes 5 of 5.
            if (mCheckedItems.size() == adapter.getItemCount()) {
                titleCheckBox.setChecked(false);
                mCheckedItems.clear();
                updateText(mCheckedItems.size());
                for (WenkuItem item : mItems) {
                    item.setChecked(false);
                }
            } else {
                titleCheckBox.setChecked(true);
                mCheckedItems.clear();
                mCheckedItems.addAll(mItems);
                updateText(mCheckedItems.size());
                for (WenkuItem item : mItems) {
                    item.setChecked(true);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.title_right_btn) {
            // Ignored while a load is running; loadOfflineDataSuccess clears isLoading.
            if (presenter.isLoading) {
                return;
            }
            performCreateNewFolder();

            StatisticsHelper.onEvent("offline_new_folder_click", R.string.stat_offline_new_folder_click);
            BdStatisticsService.getInstance().addAct("offline_new_folder_click", "act_id", 5202);
        } else if (id == R.id.title_right_view) {
            if (presenter.isLoading) {
                return;
            }
            // Entering edit mode removes the folder items from mItems so only files can be
            // checked. The reload on leaving edit mode brings them back.
            if (!isEditing) {
                if (mItems.size() > 0) {
                    Iterator<WenkuItem> iterator = mItems.iterator();
                    while (iterator.hasNext()) {
                        WenkuItem item = iterator.next();
                        if (item instanceof WenkuFolderItem) {
                            iterator.remove();
                        }
                    }
                }
                adapterMode = 1;
                adapter.setAdapterState(1);
                showSearchBox(false);
                showNewFolderBtn(false);
                titleBar.setVisibility(View.VISIBLE);
                isEditing = true;
                // Pull-to-refresh is turned off while editing, since onRefresh would reload and
                // leave edit mode.
                contentRecycler.setRefreshEnabled(false);
                // The text label replaces the manage icon while editing;
                // performCancelEditOperation restores the icon.
                titleRightView.setText("取消");
                titleRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                backButton.setVisibility(View.GONE);
                titleCheckRoot.setVisibility(View.VISIBLE);

                // Shows the bottom popup with delete, move and collect for the checked items.
                createPopupContextMenuWith();

                StatisticsHelper.onEvent("offline_manage_click", R.string.stat_offline_manage_click);
                BdStatisticsService.getInstance().addAct("offline_manage_click", "act_id", 5204);
            } else {    //退出按钮
                // Reloads first so the removed folders come back, then resets to normal mode.
                presenter.loadOfflineData(presenter.folderId);
                performCancelEditOperation();

                contentRecycler.setRefreshEnabled(true);
            }
            // The adapter is set again after either branch, so the list redraws with the adapter's
            // new state.
            contentRecycler.setIAdapter(adapter);

        } else if (id == R.id.backbutton) {
            // The back button goes through the activity, which reaches onBackPressed here only if
            // the host forwards it.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host's stack is popped before the receiver is unregistered.
        fragmentHost.popBackHandedFragmentStack();

        if (this.progressReceiver == null) {
            return;
        }
        // An unregister failure is only logged. The field is then set to null, so a later call
        // returns early.
        try {
            this.mContext.unregisterReceiver(this.progressReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.progressReceiver = null;
    }

    @Override
    public void onRefresh() {
        presenter.parseArguments(getArguments());
        String folderID = presenter.folderId;
        if (!folderID.equals("0")) {
            if (titleBar != null) {
                titleBar.setVisibility(View.VISIBLE);
                showLevelFolderStyle(true);
            }
        }
        if (presenter.folderId.equals("99999")) {
            showLevelFolderStyle(true);
            if (contentRecycler != null) {
                contentRecycler.setRefreshing(false);
            }
        } else {
            if (folderID.equals("0")) {
                showLevelFolderStyle(false);
            } else {
                showLevelFolderStyle(true);
            }
            presenter.loadOfflineData(presenter.folderId);
            performCancelEditOperation();
        }
        // Only reachable with id "99999", since every other path leaves edit mode above. It keeps
        // the title bar visible and the search box hidden.
        if (adapterMode == 1) {
            if (titleBar != null) {
                titleBar.setVisibility(View.VISIBLE);
            }
            showSearchBox(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCheckedItems != null && mItems != null) {
            mCheckedItems.clear();
            // 上次选中的关闭
            for (WenkuItem item : mItems) {
                item.setChecked(false);
            }
        }
        presenter.loadOfflineData(presenter.folderId);
        performCancelEditOperation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks this fragment as the host's selected one each time it starts.
        fragmentHost.setSelectedFragment(this);
    }

    /**
     * Handles the book long-press menu by row index: 0 collects the book, 1 deletes it from the
     * current folder, 2 only logs a cancel event. Every choice closes the dialog.
     */
    private class FileItemClickListener implements AdapterView.OnItemClickListener {
        public WenkuItem item;
        public CommonDocDialog dialog;

        public FileItemClickListener(final WenkuItem item, CommonDocDialog dialog) {
            this.item = item;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    if (item instanceof WenkuBookItem) {
                        presenter.collectBook(((WenkuBookItem) item), OffLineWenKuFragment.this, getContext());
                        StatisticsHelper.onEvent("offline_collect_file", R.string.stat_offline_collect_file);
                        BdStatisticsService.getInstance().addAct("offline_collect_file", "act_id", 5208);
                    }
                    break;

                case 1:
                    List<WenkuItem> name = new ArrayList<>();
                    name.add(item);
                    // The single-item delete runs at once, without the confirmation used for batch
                    // delete.
                    presenter.deleteItems(presenter.folderId, name, true);
                    StatisticsHelper.onEvent("offline_delete_file", R.string.stat_offline_delete_file);
                    BdStatisticsService.getInstance().addAct("offline_delete_file", "act_id", 5209);
                    break;

                case 2:
                    itemLongClickCancelStatistics();
                    break;
                default:
                    break;
            }

            // Closes the dialog for every row, including indexes with no action.
            dialog.dismiss();
        }
    }

    /**
     * Handles the folder long-press menu: row 0 opens the rename dialog, row 1 deletes the folder,
     * and every choice closes the dialog.
     */
    private class FolderClickListener implements AdapterView.OnItemClickListener {
        public WenkuItem item;
        public WenkuFolder folder;
        public CommonDocDialog dialog;

        public FolderClickListener(final WenkuItem item, CommonDocDialog dialog) {
            this.item = item;
            // The cast means this listener must only be built for folder items, as onItemLongClick
            // does.
            this.folder = ((WenkuFolderItem) item).mFolder;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    performRenameFolderOperation(folder);
                    break;

                case 1:
                    List<WenkuItem> name = new ArrayList<>();
                    name.add(item);
                    presenter.deleteItems(presenter.folderId, name, true);
                    StatisticsHelper.onEvent("offline_delete_file", R.string.stat_offline_delete_file);
                    BdStatisticsService.getInstance().addAct("offline_delete_file", "act_id", 5209);
                    break;

                default:
                    break;
            }

            dialog.dismiss();
        }
    }

}
