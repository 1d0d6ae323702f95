/*
 * Shows a pull-to-refresh, paged list of document items from a DocContractPresenter and switches
 * between normal mode and batch-selection mode (model 0 and 1) to delete or collect items. The
 * presenter must be set through setPresenter before initViews runs, or the host activity is
 * finished. initViews builds the adapter over the shared items list, picks an empty view,
 * registers a connectivity receiver and a handler for event 39, then calls presenter.start. The
 * presenter drives the screen through the DocContractView callbacks, and title-bar clicks, item
 * clicks and the bottom popup menu pass user actions back to it. Helper classes in this package
 * reach the fragment's state through public fields and the static accessors.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.listener.OnBackEventListener;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.DocContractPresenter;
import com.baidu.chengpian.mydocument.online.presenter.DocContractView;
import com.baidu.chengpian.mydocument.online.presenter.MyImportPresenter;
import com.baidu.chengpian.mydocument.online.view.adapter.CommonDocRecyclerAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.service.NetworkStateReceiver;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import dialogs.MediaBinder;

/**
 * The fragment handles clicks from both the list and the title bar. It is also the network
 * listener, the event handler and the back-event listener for its host.
 */
public class CommonDocFragment extends BaseFragment implements DocContractView, IAdapter.OnItemClickListener, NetworkStateReceiver.INetworkStateListener, EventHandler, View.OnClickListener, OnBackEventListener {

    public IRecyclerView recyclerView;
    public View footerPadding;
    public RelativeLayout rootLayout;
    /**
     * Backs the adapter. refreshAdapterData replaces its contents in place, and the checked flags
     * on its items drive every selection count and label.
     */
    public List<WenkuBookItem> items = new ArrayList<>();
    public PopupWindow menuPopup;
    public DocContractPresenter presenter;
    public MenuClickListener menuClickListener;
    public CommonDocRecyclerAdapter adapter;

    // 删除/移动到文件夹的菜单
    public View menuView;
    public WKTextView deleteText;
    public WKTextView collectText;
    public RelativeLayout deleteButton;

    // 顶部menu
    public RelativeLayout checkRoot;
    public WKTextView checkText;
    public WKCheckBox checkBox;
    public FrameLayout rightBtnLayout;
    public FrameLayout rightViewLayout;
    public WKTextView titleText;
    public WKImageView rightBtnImage;
    public WKTextView rightViewText;
    public WKImageView backButton;
    public WKImageView importImage;
    public WKImageView redPointImage;
    public WKTextView notNetworkText;

    /**
     * Mirrors the title check box. Title-check clicks invert it and onItemClick recomputes it.
     */
    public boolean allSelected = false;
    public NetworkStateReceiver netReceiver;
    public ProgressDialog progressDialog;
    /**
     * Stores the last value passed to showLinkImportOrNot.
     */
    public boolean showLinkImport = false;

    // 0: normal list, 1: batch selection
    public int model = 0;

    /**
     * Lets EmptyViewClickListener reach the private statistics method.
     */
    public static void reportBlankImport(CommonDocFragment fragment, int type) {
        fragment.onBlankImportClickStatistics(type);
    }

    public static DocContractPresenter presenterOf(CommonDocFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Returns the dialog it stores so that the caller can pass it on in one expression.
     */
    public static ProgressDialog setProgressDialog(CommonDocFragment fragment, ProgressDialog dialog) {
        fragment.progressDialog = dialog;
        return dialog;
    }

    /**
     * Sets the right-side title controls from presenter.getType() and returns early until the
     * views and the activity exist. Types 6 to 8 show the manage icon only when items is
     * non-empty. Type 9 only resets the icon and does not change visibility. Type 10 hides both
     * controls. Any other type leaves the bar unchanged.
     */
    private void changeTitleModel() {
        if (presenter == null || rightBtnLayout == null || rightBtnImage == null || rightViewText == null || rightViewLayout == null
                || getActivity() == null) {
            return;
        }
        switch (presenter.getType()) {
            case 6:
            case 7:
            case 8:
                rightBtnLayout.setVisibility(View.GONE);
                if (items != null && items.size() > 0) {
                    rightViewText.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.md_ic_manager), null, null, null);
                    rightViewText.setText("");
                    rightViewLayout.setVisibility(View.VISIBLE);
                } else {
                    rightViewLayout.setVisibility(View.GONE);
                }
                return;
            case 9:
                if (items != null && items.size() > 0) {
                    rightViewText.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.md_ic_manager), null, null, null);
                    rightViewText.setText("");
                }
                return;
            case 10:
                rightBtnLayout.setVisibility(View.GONE);
                rightViewLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    private void dissMissMenu() {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Scans the whole list each time it is called, so delete labels and the confirmation text cost
     * time in proportion to the list size. Returns 0 when items is null.
     */
    private int getSelectNums() {
        int num = 0;
        if (items != null) {
            for (WenkuBookItem item : items) {
                if (item.isChecked()) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Must run after initViews creates the adapter. The menu listener created here is attached
     * only when showDelMenu inflates the popup.
     */
    private void setListener() {
        menuClickListener = new MenuClickListener();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Pairs with registerReceiver. netReceiver stays null if initViews returned early for a
     * missing presenter, and then nothing is unregistered.
     */
    private void unRegisterReceiver() {
        if (netReceiver != null) {
            getActivity().unregisterReceiver(netReceiver);
        }
    }

    private void initRedPointState() {
        boolean redPointLinkRecognition = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getBoolean("red_point_link_recognition", true);
        if (presenter != null) {
            redPointImage.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the title bar to its batch-selection look and applies allCheck to every item. When
     * all items are checked, the labels carry the count: with 5 items, the del and collect strings
     * are formatted with 5. Otherwise the no-number strings are used. The adapter is not refreshed
     * here, so callers call notifyDataSetChanged afterwards.
     */
    private void setSelectListState(boolean allCheck) {
        int size;
        checkRoot.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        rightBtnLayout.setVisibility(View.GONE);
        importImage.setVisibility(View.GONE);
        redPointImage.setVisibility(View.GONE);
        rightViewText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightViewText.setText(getActivity().getString(R.string.cancel));
        if (allCheck) {
            allSelected = true;
            checkBox.setChecked(true);
            // Items must be checked before updateDelText runs, because that method picks the label
            // colour from getSelectNums.
            batChoiceState(true);
            size = items.size();
            updateDelText(getActivity().getString(R.string.del, size));

            updateCollectText(getActivity().getString(R.string.collect, size));

        } else {
            allSelected = false;
            checkBox.setChecked(false);
            batChoiceState(false);
            updateDelText(getActivity().getString(R.string.del_with_no_num));
            updateCollectText(getActivity().getString(R.string.collect_with_no_num));
        }
    }

    private void batChoiceState(boolean checked) {
        if (items != null) {
            if (checked) {
                for (WenkuBookItem item : items) {
                    item.setChecked(true);
                }
            } else {
                for (WenkuBookItem item : items) {
                    item.setChecked(false);
                }
            }
        }
    }

    /**
     * Handles the bottom popup's buttons. Delete goes through a confirmation dialog. Collect shows
     * a blocking progress dialog and calls the presenter directly; disProgressDialog or
     * resetViewState dismisses that dialog later.
     */
    private class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.offline_manage_btn_delete) {
                checkDelete();
            } else if (id == R.id.offline_manage_btn_collect) {
                progressDialog = ProgressDialog.show(getActivity(), null, "正在处理中...", false);
                if (presenter != null) {
                    presenter.onClickBatCollect(v);
                }
            }
        }

    }

    /**
     * Installs the refresh header and the load-more footer and wires them to RefreshListener and
     * LoadMoreListener. setHasMoreDate and stopRefresh only act on the footer when it is the
     * ListFooterView set here.
     */
    public void refreshBody() {
        RefreshDrawableHeaderView header = new RefreshDrawableHeaderView(getContext());
        if (presenter.isShowImportView()) {
            importImage.setVisibility(View.VISIBLE);
        }
        ListFooterView footer = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(header);
        recyclerView.setLoadMoreFooterView(footer);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Listens for connectivity broadcasts so that onNetStateReceived can show or hide the
     * no-network banner.
     */
    private void registerReceiver() {
        netReceiver = new NetworkStateReceiver();
        netReceiver.setListener(this);
        getActivity().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Does nothing when no item is checked. Otherwise it asks for confirmation, showing the
     * selected count, and DeleteConfirmCallback runs the delete on the positive button.
     */
    public void checkDelete() {
        if (items == null || getSelectNums() <= 0) {
            return;
        }
        MessageDialog deleteDialog = new MessageDialog(mContext, R.style.md_TransparentDialog);
        deleteDialog.setMessageText(getString(R.string.delete_confirm, getSelectNums()));
        deleteDialog.setListener(new DeleteConfirmCallback(this));
        deleteDialog.show();
    }

    /**
     * Disabling turns off load-more and hides the footer. Enabling restores load-more only if the
     * presenter reports more data. Refresh is then set to the enable value in both cases, which
     * overrides the refresh-enable done inside setHasMoreDate.
     */
    private void resetRefreshLoadMoreState(boolean enable) {
        if (recyclerView == null) {
            return;
        }
        if (!enable) {
            setHasMoreDate(false);
        } else {
            if (presenter != null && presenter.hasLoadMoreData()) {
                setHasMoreDate(true);
            }
        }
        recyclerView.setRefreshEnabled(enable);
    }

    /**
     * Touching outside does not close this dialog. Its close button runs CloseDialogCallback,
     * which presses back on the activity.
     */
    private void showCreatShotcutdialog() {
        MediaBinder dialog = new MediaBinder(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCloseClickListener(new CloseDialogCallback(this));
        dialog.show();
    }

    public void setPresenter(DocContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDelMenu() {
        // Inflates a new popup on each call. Only the delete button is shown and wired; the move
        // and collect buttons are hidden. footerPadding stays visible while the menu is open, and
        // resetViewState hides it again.
        menuView = LayoutInflater.from(mContext).inflate(R.layout.md_common_del_collect_menu, null, false);
        menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteText = (WKTextView) menuView.findViewById(R.id.tv_del);
        deleteButton = (RelativeLayout) menuView.findViewById(R.id.offline_manage_btn_delete);
        deleteButton.setOnClickListener(menuClickListener);
        menuView.findViewById(R.id.offline_manage_btn_move).setVisibility(View.GONE);
        menuView.findViewById(R.id.offline_manage_btn_collect).setVisibility(View.GONE);
        menuPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        menuPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        footerPadding.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCollectText(String text) {
        if (collectText != null) {
            collectText.setText(text);
        }
    }

    @Override
    public void showLinkImportOrNot(boolean isShow) {
        showLinkImport = isShow;
        initRedPointState();
        // Only the import presenter's empty view has the link-import entry. Any error while
        // looking it up is swallowed.
        if (presenter != null && presenter instanceof MyImportPresenter) {
            if (emptyView != null) {
                try {
                    if (isShow) {
                        emptyView.findViewById(R.id.empty_link_to_doc_root).setVisibility(View.VISIBLE);
                    } else {
                        emptyView.findViewById(R.id.empty_link_to_doc_root).setVisibility(View.GONE);
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
        // Long presses are ignored within 1000 ms of the previous one, and also while in batch
        // mode.
        if (ClickUtils2.isFastClick(1000)) {
            return;
        }
        if (model == 0) {
            if (presenter != null) {
                presenter.onItemLongClicked(null, v, position, 0);
            }
        }
    }

    @Override
    public void openLinkImportDoc(String wkId) {
        ServiceLocator.getInstance().getWebProvider().openWebPage(getActivity(), "橙篇", wkId, true);
    }

    @Override
    public DocContractPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void refreshAdapterData(List<WenkuBookItem> items) {
        // Copies the given list into items instead of keeping the caller's list, so the adapter
        // sees the presenter's later changes only through another call. It also re-enables
        // pull-to-refresh, which initViews and isLoadData turn off.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        adapter.setData(this.items);
        adapter.notifyDataSetChanged();
        recyclerView.setRefreshEnabled(true);
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onItemClick(View v, int position) {
        Logger.d("CommonDocFragment", "onItemClick:position:" + position + ":size:" + items.size());
        // Positions at or past the end of items are ignored, and so are fast repeat taps.
        if (position >= items.size()) {
            return;
        }
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        // The presenter handles the click before the checked flag is read, so batch mode below
        // sees the state the presenter leaves.
        if (presenter != null) {
            presenter.onItemClicked(null, v, position, 0);
        }
        if (model == 1) {
            boolean isSelect = items.get(position).isChecked();
            if (!isSelect) {
                allSelected = false;
                checkBox.setChecked(false);
            } else {
                // Counts checked items from the start and stops at the first unchecked one. The
                // box is marked all-selected only when every item is checked: 3 of 3 sets it, 2 of
                // 3 does not. Unchecking any item clears the box right away.
                int counter = 0;
                for (WenkuBookItem item : items) {
                    if (item.isChecked()) {
                        counter++;
                    } else {
                        break;
                    }
                }
                if (counter == items.size()) {
                    allSelected = true;
                    checkBox.setChecked(true);
                }
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.md_doclist_common_layout;
    }

    /**
     * Uses text_color_fail when at least one item is checked and color_777777 otherwise, so
     * callers must update the checked flags first.
     */
    @Override
    public void updateDelText(String text) {
        if (deleteText != null) {
            deleteText.setText(text);
            if (getSelectNums() > 0) {
                deleteText.setTextColor(mContext.getResources().getColor(R.color.text_color_fail));
            } else {
                deleteText.setTextColor(mContext.getResources().getColor(R.color.color_777777));
            }
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Removes the row from the adapter's data and shows the empty view once nothing is left. The
     * full notifyDataSetChanged also rebinds the remaining rows, whose positions have shifted.
     */
    @Override
    public void notifyItemRemoved(int position) {
        if (adapter != null) {
            adapter.removeDataPosition(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                showEmptyView(true);
            }
        }
    }

    /**
     * Acts only when the ListFooterView from refreshBody is present. It sets both the footer
     * visibility and load-more from the flag, and it always re-enables refresh.
     */
    @Override
    public void setHasMoreDate(boolean hasMoreDate) {
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null &&
                recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
            ListFooterView footer = (ListFooterView) recyclerView.getLoadMoreFooterView();
            if (hasMoreDate) {
                footer.setFooterVisibility(View.VISIBLE);
            } else {
                footer.setFooterVisibility(View.GONE);
            }
            recyclerView.setLoadMoreEnabled(hasMoreDate);
            recyclerView.setRefreshEnabled(true);
        }
    }

    /**
     * Ends the refresh spinner. A status of -1 leaves the load-more footer as it is; any other
     * status finishes its loading state.
     */
    @Override
    public void stopRefresh(int status, boolean notifyData) {
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);
            if (notifyData) {
                adapter.notifyDataSetChanged();
            }
            if (status != -1) {
                View footerView = recyclerView.getLoadMoreFooterView();
                if (footerView instanceof ListFooterView) {
                    ((ListFooterView) footerView).finishLoading();
                }
            }
        }
    }

    @Override
    public void setLoadMoreComplete() {
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null) {
            View footerView = recyclerView.getLoadMoreFooterView();
            ((ListFooterView) footerView).finishLoading();
        }
    }

    @Override
    public int getModel() {
        return model;
    }

    /**
     * Chooses one of three actions from the item's book. An uploaded book is queued for download
     * with import type 7 and its time converted from milliseconds to seconds, so 12345000 becomes
     * 12345. A link book does nothing. Any other book needs a login and a local path and is then
     * converted.
     */
    @Override
    public void onItemRightBtnClick(WenkuBookItem item, View v, int position) {
        if (item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
            item.mBook.mImportType = 7;
            item.mBook.mAddMyWenkuTime = item.mBook.mCreateTimeExpand / 1000;
            AccountManager.getInstance().getDownloadService().download(mContext, item.mBook, "na_upload", -1);
            item.extendShowRightBtn = false;
            notifyItemChanged(position);
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.doc_start_download);
            BdStatisticsService.getInstance().addAct("ai_pic_offlice", "act_id", 5291);
        } else if (item.mBook.isLinkBook()) {
            // 从链接导入的文档暂不支持转换
        } else {
            if (!AccountManager.getInstance().getLoginProvider().isLogin()) {
                ServiceLocator.getInstance().getMainProvider().openLogin(getActivity(), 5);
            } else {
                if (TextUtils.isEmpty(item.mBook.mPath)) {
                    WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.file_loss);
                    return;
                }
                // With a server id, the convert request goes through the main provider and
                // ImportDataCallback finishes the work. Without one, the status is set here and
                // ConvertTask clears the cache and converts on a background thread, then redraws
                // the row on the main thread.
                if (!TextUtils.isEmpty(item.mBook.mWkId)) {
                    ServiceLocator.getInstance().getMainProvider().requestConvert(item.mBook.mWkId, new ImportDataCallback(this, item, position));
                } else {
                    // These are the same status values that ImportDataCallback.onSuccess sets, so
                    // both paths leave the book in the same state.
                    item.mBook.mPriStatus = 1;
                    item.mBook.mSubstatus = 12;
                    MainThreadHandler.runInBackground(new ConvertTask(this, item, position));
                }
                BdStatisticsService.getInstance().addAct("ai_pic_convert_nums", "act_id", 5290);
            }
        }
    }

    /**
     * Maps empty-view entry types 0 to 3 (image, voice, link and PC, as passed by
     * EmptyViewClickListener) to statistics actions. Any other type is not reported.
     */
    private void onBlankImportClickStatistics(int type) {
        switch (type) {
            case 0:
                BdStatisticsService.getInstance().addAct("import_blank_pic", "act_id", 5436);
                break;
            case 1:
                BdStatisticsService.getInstance().addAct("import_blank_voice", "act_id", 5437);
                break;
            case 2:
                BdStatisticsService.getInstance().addAct("import_blank_link", "act_id", 5438);
                break;
            case 3:
                BdStatisticsService.getInstance().addAct("import_blank_pc", "act_id", 5439);
                break;
        }
    }

    @Override
    public void onNetStateReceived(boolean available) {
        // The banner changes only for presenters that ask for it. Otherwise connectivity changes
        // are ignored.
        if (presenter != null && presenter.shouldShowNetwork()) {
            if (available) {
                notNetworkText.setVisibility(View.GONE);
            } else {
                notNetworkText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNetTypeReceived(boolean isValid) {
    }

    @Override
    public void showEmptyView(boolean isEmpty) {
        if (isDetached()) {
            return;
        }
        if (emptyView != null && rightViewLayout != null) {
            if (isEmpty) {
                emptyView.setVisibility(View.VISIBLE);
                rightViewLayout.setVisibility(View.INVISIBLE);
                rightViewLayout.setEnabled(false);
            } else {
                emptyView.setVisibility(View.GONE);
                rightViewLayout.setVisibility(View.VISIBLE);
                rightViewLayout.setEnabled(true);
                changeTitleModel();
            }
        }
    }

    /**
     * Added to the list as a header in initViews and shown or hidden through its visibility. Its
     * layout depends on whether the presenter is a MyImportPresenter.
     */
    public View emptyView;

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = mContainer.findViewById(R.id.common_recycler);
        rootLayout = mContainer.findViewById(R.id.root);
        backButton = mContainer.findViewById(R.id.backbutton);
        redPointImage = mContainer.findViewById(R.id.iv_red_point);
        rightBtnImage = mContainer.findViewById(R.id.title_right_btn);
        importImage = mContainer.findViewById(R.id.wkv_import);
        titleText = (WKTextView) mContainer.findViewById(R.id.title);
        rightViewText = (WKTextView) mContainer.findViewById(R.id.title_right_view);
        notNetworkText = (WKTextView) mContainer.findViewById(R.id.tv_not_network);
        checkBox = (WKCheckBox) mContainer.findViewById(R.id.title_checkbox);
        checkText = (WKTextView) mContainer.findViewById(R.id.title_check_text);
        footerPadding = mContainer.findViewById(R.id.view_footer_padding);
        checkRoot = (RelativeLayout) mContainer.findViewById(R.id.title_check_root);
        rightBtnLayout = (FrameLayout) mContainer.findViewById(R.id.layout_right_btn);
        rightViewLayout = (FrameLayout) mContainer.findViewById(R.id.layout_right_view);
        mContainer.findViewById(R.id.backbutton).setOnClickListener(this);
        mContainer.findViewById(R.id.layout_right_view).setOnClickListener(this);
        mContainer.findViewById(R.id.layout_right_btn).setOnClickListener(this);
        mContainer.findViewById(R.id.title_check_root).setOnClickListener(this);
        mContainer.findViewById(R.id.wkv_import).setOnClickListener(this);
        mContainer.findViewById(R.id.iv_red_point).setOnClickListener(this);
        // Views are found and wired first. The activity is then finished if no presenter was set,
        // because every step after this point uses it.
        if (presenter == null) {
            getActivity().finish();
            return;
        }
        adapter = new CommonDocRecyclerAdapter(mContext, items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setIAdapter(adapter);
        titleText.setText(presenter.getTitle());
        if (presenter instanceof MyImportPresenter) {
            emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_import_empty_view, null);
            EmptyViewClickListener emptyViewClickListener = new EmptyViewClickListener(this);
            emptyView.findViewById(R.id.empty_image_to_doc_root).setOnClickListener(emptyViewClickListener);
            emptyView.findViewById(R.id.empty_voice_to_doc_root).setOnClickListener(emptyViewClickListener);
            emptyView.findViewById(R.id.empty_link_to_doc_root).setOnClickListener(emptyViewClickListener);
            emptyView.findViewById(R.id.empty_pc_import_root).setOnClickListener(emptyViewClickListener);
        } else {
            emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);
        changeTitleModel();
        registerReceiver();
        refreshBody();
        setListener();
        // Refresh and load-more stay off until the presenter's data arrives through
        // refreshAdapterData, setHasMoreDate or stopRefresh.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        presenter.start();
        presenter.showLinkImportIconOrNot(getActivity());
        // onDestroyView removes this handler again.
        EventDispatcher.getInstance().addEventHandler(39, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        initRedPointState();
    }

    /**
     * When a prompt is pending and the preference allows it, consumes the back press once to show
     * the shortcut dialog. The pending flag is cleared in either case, so the next back press goes
     * through.
     */
    @Override
    public boolean onBackEvent() {
        if (WKConfig.getInstance().pendingShortcutPrompt) {
            WKConfig.getInstance().pendingShortcutPrompt = false;
            boolean needsShow = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getBoolean("key_show_imgTxt_shortcut", true);
            if (needsShow) {
                showCreatShotcutdialog();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void resetViewState() {
        model = 0;
        dissMissMenu();
        changeTitleModel();
        if (checkRoot == null || backButton == null || footerPadding == null ||
                adapter == null || importImage == null) {
            return;
        }
        checkRoot.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        if (presenter != null && presenter.isShowImportView()) {
            importImage.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        footerPadding.setVisibility(View.GONE);
        resetRefreshLoadMoreState(true);
    }

    @Override
    public void isLoadData() {
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void disProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backbutton) {
            // Back only works in normal mode; in batch mode the right title control is the way
            // out.
            if (model == 0) {
                // When a prompt is pending and enabled, shows the shortcut dialog instead of
                // leaving. The flag is cleared afterwards in both cases.
                if (WKConfig.getInstance().pendingShortcutPrompt) {
                    boolean needsShow = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getBoolean("key_show_imgTxt_shortcut", true);
                    if (!needsShow) {
                        getActivity().onBackPressed();
                    } else {
                        showCreatShotcutdialog();
                    }
                    WKConfig.getInstance().pendingShortcutPrompt = false;
                } else {
                    getActivity().onBackPressed();
                }
            }
        } else if (id == R.id.layout_right_view) {
            // The right title control switches modes. From 0 it enters batch mode with nothing
            // selected and refresh and load-more turned off. From 1 it restores normal mode
            // through resetViewState, which refreshes the adapter itself.
            switch (model) {
                case 0:
                    model = 1;
                    setSelectListState(false);
                    resetRefreshLoadMoreState(false);
                    presenter.onClickRight();
                    break;
                case 1:
                    resetViewState();
                    return;
                default:
                    return;
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.layout_right_btn) {
            if (presenter != null) {
                presenter.onClickRightTwoIv();
            }
        } else if (id == R.id.title_check_root) {
            // Inverts select-all for every item.
            setSelectListState(allSelected ? false : true);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.wkv_import) {
            if (presenter != null) {
                presenter.onClickImportView();
                BdStatisticsService.getInstance().addAct("my_import_btn_click", "act_id", 5268, "type", "1");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    @Override
    public void onEvent(Event event) {
        // The refresh is posted to the main thread, where RefreshDataTask touches the views and
        // the presenter.
        if (event.getType() == 39) {
            // 刷新数据
            MainThreadHandler.runOnMainThread(new RefreshDataTask(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventDispatcher.getInstance().removeEventHandler(39, this);
    }

}
