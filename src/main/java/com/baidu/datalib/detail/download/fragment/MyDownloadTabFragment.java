/*
 * Fragment that shows one document list of the data library and lets the user select items and act
 * on them. Arguments read in getExtraData, above all pageType, configure the views, adapter and
 * helpers built in onLazyInitView, so they must be set first. DocListPresenter loads pages and
 * calls back onFetchDataSuccess or onFetchDataFailure, which fill the FolderDocSelector returned
 * by getDataHelper; notifyEntitiesDataChanged then pushes its entities to the adapter, nav bar and
 * tools panel. Selection changes go through setEditing, which keeps mEditing, the nav bar, the
 * tool grid from getTools and the list padding in step. The static methods at the end give helper
 * classes access to private state.
 */
package com.baidu.datalib.detail.download.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.UpdateVipTaskEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskProgressEntity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.BDReaderRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.adapter.DataLibFolderDetailToolAdapter;
import com.baidu.datalib.detail.adapter.FolderDetailAdapter;
import com.baidu.datalib.detail.holder.FileUploadViewHolder;
import com.baidu.datalib.detail.protocol.IFolderDetailEntitiesDataListener;
import com.baidu.datalib.detail.protocol.IFolderDetailItemEditorListener;
import com.baidu.datalib.detail.protocol.IFolderDetailUploadItemListener;
import com.baidu.datalib.detail.view.FolderDetailEmptyView;
import com.baidu.datalib.detail.view.FolderDetailInviteFriendDialog;
import com.baidu.datalib.detail.view.FolderDetailNavBar;
import com.baidu.datalib.detail.view.FolderDetailOperationBannerView;
import com.baidu.datalib.detail.view.FolderDetailRecommendView;
import com.baidu.datalib.detail.view.selectforlder.DataLibSelectFolderMenu;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.list.entity.ScrollEntity;
import com.baidu.datalib.list.view.DataLibRefreshHeader;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;
import com.baidu.datalib.tab.widget.WkDataLibToolsContainerView;
import com.bumptech.glide.Glide;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

import app.account.ServiceRegistry;

import app.util5.ActivityStackManager;
import ReaderServices.MainThreadHandler;
import app.util5.PrefsStore;

import app.config3.ApiConfig;

import fenrevik.FolderDocSelector;

import datalib.api.DocLibApi;

import datalib.callback.FolderOperationCallback;

import datalib.callback.DocDataHelper;
import datalib.callback.DocListCallback;
import app.tab2.VipTaskInfoCallback;

import app.docs.vip.BookFileLocator;
import app.docs.vip.DocListPresenter;
import app.docs.vip.FolderCreator;
import app.docs.vip.RecommendLoader;
import app.docs.vip.VipCardLoader;
import app.docs.vip.VipTaskLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.callback2.DocShareInfo;

import app.folderdetail.FolderDetailState;

/**
 * Tab page that shows one document list of the data library: collection, download, custom folder,
 * upload or notes, chosen by pageType. It is the view passed to DocListPresenter and also the
 * listener for the adapter, nav bar, login and upload callbacks, so most of its methods are called
 * from outside.
 */
public class MyDownloadTabFragment extends BaseFragment implements VipTaskInfoCallback,
        IFolderDetailItemEditorListener, IFolderDetailEntitiesDataListener,
        ILoginListener,
        FolderDetailRecommendView.OnRecommendViewClickListener,
        IFolderDetailUploadItemListener, DocListCallback,
        FolderOperationCallback, MyDownloadFragment.OnDownloadEditorListener {

    /**
     * Bundle keys read by getExtraData. Only PAGE_TYPE_KEY has a default (PAGE_TYPE_COLLECT);
     * every other value stays null when its key is absent.
     */
    public static final String CUSTOM_FOLDER_ID_KEY = "custom_folder_id";
    public static final String PAGE_TITLE_KEY = "page_title";
    public static final String PAGE_TYPE_KEY = "page_type";
    public static final String PAGE_FROM_KEY = "page_from_key";
    public static final String WENKU_BOOK = "wenku_book";
    public static final String PAGE_TAB_INDEX_KEY = "tab_index";

    /**
     * pageType values. They choose the adapter layout, the empty-view type, which tools getTools
     * builds, whether recommendations or VIP cards load, and the statistics label from
     * getPageTypeStr.
     */
    public static final int PAGE_TYPE_COLLECT = 0; // 收藏
    public static final int PAGE_TYPE_DOWNLOAD = 1; // 下载
    public static final int PAGE_TYPE_CUSTOM = 2; // 自定义文件夹
    public static final int PAGE_TYPE_UPLOAD = 3; // 上传tab
    public static final int PAGE_TYPE_NOTES = 4;  // 笔记

    public static final int EMBED_FLOOR_HIDE = 0; // 内嵌楼层隐藏
    public static final int EMBED_FLOOR_VIP = 1; // 内嵌楼层显示vip
    public static final int EMBED_FLOOR_CHOICENESS = 2;// 内嵌楼层显示精选

    public DataLibRefreshHeader refreshHeader;
    public ListFooterView footerView;
    public RelativeLayout deleteLoadingContainer;
    public ConstraintLayout deleteContainer;

    public ConstraintLayout downloadNoticeLayout;
    public WKImageView noticeCloseView;
    public FolderDetailOperationBannerView operationBanner;

    public View maskView;
    /**
     * Rebuilt on every showMask call. Its update listener writes the animated ARGB colour into
     * maskView's background.
     */
    public ValueAnimator maskAnimator;

    /**
     * Slides selectFolderMenu out of view. It is kept in a field so that a hide request arriving
     * while it still runs can reverse it instead of starting a second slide.
     */
    public ObjectAnimator selectFolderAnimator;

    /**
     * The first visible position of linearLayoutManager drives the edit-mode scroll calculation.
     * The span count of gridLayoutManager is reset each time the tool list changes in
     * updateToolsPanel.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    public int pageType;
    public String pageTitle;
    public String customFolderId;
    public String pageFromKey;
    public WenkuBook wenkuBook;
    public String tabIndex;

    /**
     * Static, so every instance shares it. After the first resume, onResume asks the adapter to
     * refresh the item with this id when the id is non-empty.
     */
    public static String mItemClickId = "";

    public DocListPresenter presenter;
    public FolderDetailAdapter folderAdapter;

    public FolderDetailNavBar navBar;
    public IRecyclerView recyclerView;
    public WenkuCommonLoadingView loadingView; // 全页
    public WenkuCommonLoadingView deleteLoadingView;
    public FolderDetailEmptyView emptyView;
    public NetworkErrorView networkErrorView;
    public ImageView addButton;
    public BDReaderRenameInputMenu renameMenu;

    public RecyclerView toolsRecyclerView;
    public DataLibFolderDetailToolAdapter toolAdapter;

    public DataLibSelectFolderMenu selectFolderMenu;

    /**
     * Created together in initHelpers. The field names do not match the types, so go by the type:
     * moveHelper loads recommendations, noticeHelper loads VIP cards, and inviteHelper is a
     * VipTaskLoader.
     */
    public RecommendLoader moveHelper;
    public VipCardLoader noticeHelper;
    /**
     * Use getDataHelper rather than this field directly. The field is created lazily there, with
     * its filter mode set from pageType, and stays null until the first call.
     */
    public FolderDocSelector dataHelper;
    public FolderCreator addDocHelper;
    public BookFileLocator tabHelper;

    public VipTaskLoader inviteHelper;

    /**
     * Written only in setEditing. It is true while at least one entity is selected, or while the
     * select-all toggle forces editing on after unselecting everything.
     */
    public boolean mEditing = false;
    /**
     * False until the first onResume. That first call only sets it, so the clicked-item refresh
     * runs only on later resumes.
     */
    public boolean isInitialized = false;
    /**
     * Set from outside through setToolsPendingShow. showToolsIfPending clears it and opens the
     * tools container once, after a logout succeeds.
     */
    public boolean toolsPendingShow = false;

    /**
     * Set when the two-second upload check timer is armed. While it is true,
     * scheduleUploadStatusCheck arms no further timer.
     */
    public boolean uploadCheckScheduled = false;
    public Timer checkTimer = null;
    public TimerTask checkTimerTask = null;

    /**
     * Static, so it is shared by all instances and survives recreation of this fragment.
     * showDownloadNotice shows the notice only while it is true and the stored display count is
     * below 3.
     */
    public static boolean sShouldShowDownloadNotice = true; // 是否显示下载提示文案

    /**
     * The value "0" means no filter; isFilterActive compares against it. While any other group id
     * is set, loaded data goes through setFilteredData instead of setData.
     */
    public String filterId = "0";

    /**
     * A one-shot flag read by loadDataIfNeeded, which clears it before it loads.
     * refreshFolderList, onRecommendRefreshClick and loadMoreIfNeeded set it again so that the
     * next call reloads recommendations.
     */
    public boolean needsRefresh = true; // 推荐数据是否需要加载

    public EventHandler eventHandler;
    /**
     * Set with pendingAddDocId in onAddDocToFolderSuccess. scrollToRecommendIfNeeded clears it
     * after one scroll, and onFetchRecommendDataSuccess passes the id on once and then clears it.
     */
    public boolean scrollToRecommend = false; // 是否需要滚动到推荐列表
    public String pendingAddDocId; // 添加文档数据id
    /**
     * Assigned only through the static setSlideAnimation. Until it is set, updateToolsPanel
     * returns at once, so the bottom tool bar neither shows nor hides.
     */
    public TranslateAnimation slideAnimation;

    public boolean folderMenuAnimating = false;

    /**
     * One handler instance is created per fragment. unregisterEventHandlers can only remove it
     * because it passes the same instance that registerEventHandlers added.
     */
    public MyDownloadTabFragment() {
        eventHandler = new MyDownloadTabFragment$FragmentEventHandler(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_download_tab_detail;
    }

    /**
     * The views are found first because the setup steps below use them. initHelpers must run
     * before showLoadingAndRefresh and setupViewPagerBookCheck, which use presenter;
     * refreshFolderList does nothing while presenter is null. setupToolsRecycler has to create
     * gridLayoutManager before any tools update.
     */
    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        navBar = mContainer.findViewById(R.id.nav_bar_view);
        recyclerView = mContainer.findViewById(R.id.recyclerView);
        loadingView = mContainer.findViewById(R.id.loading_view);
        deleteLoadingContainer = mContainer.findViewById(R.id.delete_loading_container_view);
        deleteLoadingView = mContainer.findViewById(R.id.delete_loading_view);
        emptyView = mContainer.findViewById(R.id.empty_view);
        networkErrorView = mContainer.findViewById(R.id.error_view);
        deleteContainer = mContainer.findViewById(R.id.delete_container);
        addButton = mContainer.findViewById(R.id.add_btn);
        // Only the upload page shows the add button. setEditing hides it again while items are
        // selected on that page.
        addButton.setVisibility(pageType == PAGE_TYPE_UPLOAD ? View.VISIBLE : View.GONE);
        addButton.setOnClickListener(new StatisticsClickListener(this));
        renameMenu = mContainer.findViewById(R.id.add_folder_view);

        maskView = mContainer.findViewById(R.id.add_folder_mask);
        maskView.setOnClickListener(new DialogDismissClickListener(this));

        downloadNoticeLayout = mContainer.findViewById(R.id.cl_download_notice);
        noticeCloseView = mContainer.findViewById(R.id.iv_download_notice_close);
        noticeCloseView.setOnClickListener(new NoticeDismissClickListener(this));
        operationBanner = mContainer.findViewById(R.id.view_operation_banner);
        showDownloadNotice();

        setupToolsRecycler();
        setupNavBar();
        setupRecyclerView();
        scheduleToolsLayout();
        findSelectFolderMenu();
        setupEmptyView();
        setupNetworkError();
        setupTouchBlocker();
        initHelpers();
        registerEventHandlers();
        statOpenPage();
        setupOperationBanner();
        showLoadingAndRefresh();
        setupViewPagerBookCheck();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. For the collect and download pages it clears both the static flag
        // and the stored preference; other page types touch neither.
        resetDocCollectedFlags();

        // The first call only marks the fragment as initialized. Later resumes refresh the item
        // whose id is in mItemClickId, when both the id and the adapter exist.
        if (isInitialized) {
            if (!TextUtils.isEmpty(mItemClickId)) {
                if (folderAdapter != null) {
                    folderAdapter.updateOneClickItem(mItemClickId);
                }
            }
        } else {
            isInitialized = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending upload status refresh so that its timer does not fire while the page is
        // paused.
        cancelUploadStatusCheck();
    }

    /**
     * DESC: 重置文档收藏/下载状态位
     */
    private void resetDocCollectedFlags() {
        if (pageType == PAGE_TYPE_COLLECT) {
            WkDataLibTabFragment.isDataLibDocCollected = false;
            PrefsStore.getInstance().putBoolean("key_data_lib_doc_collected", false);
        } else if (pageType == PAGE_TYPE_DOWNLOAD) {
            WkDataLibTabFragment.isDataLibDocDownloaded = false;
            PrefsStore.getInstance().putBoolean("key_data_lib_doc_downloaded", false);
        }

    }

    /**
     * DESC: 展示离线存档提示，最多展示3次
     */
    private void showDownloadNotice() {
        // The stored count goes up only when the notice is shown. For example, a stored 2 shows
        // the notice and saves 3, and from then on a stored 3 keeps it hidden. Pages other than
        // the download page hide the layout and leave the count unchanged.
        final int displayTimes = PrefsStore.getInstance().getInt(
                "key_folder_detail_download_notice_display_times", 0);

        if (pageType == PAGE_TYPE_DOWNLOAD
                && displayTimes < 3
                && sShouldShowDownloadNotice) {
            PrefsStore.getInstance().putInt(
                    "key_folder_detail_download_notice_display_times",
                    displayTimes + 1);

            downloadNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            downloadNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * DESC: 初始化helper
     */
    private void initHelpers() {
        // The presenter reports back through this fragment's DocListCallback methods.
        // customFolderId comes from the arguments and may be null on pages other than the custom
        // folder page.
        presenter = new DocListPresenter(this, pageType);
        presenter.setFolderId(customFolderId);

        moveHelper = new RecommendLoader(this);
        noticeHelper = new VipCardLoader(this);
        addDocHelper = new FolderCreator(this);
        tabHelper = new BookFileLocator(pageType);
        inviteHelper = new VipTaskLoader(this);
    }

    /**
     * DESC: 注册事件
     */
    private void registerEventHandlers() {
        // Each id registered here is removed again in unregisterEventHandlers during onDestroy.
        // The two lists have to stay identical, or the handler keeps receiving events after the
        // fragment is destroyed. Ids 159, 160 and 161 are also the type values that
        // updateUploadStatus handles.
        ServiceRegistry.getInstance().getShelfManager().addListener(this);
        EventDispatcher.getInstance().addEventHandler(150, eventHandler);
        EventDispatcher.getInstance().addEventHandler(160, eventHandler);
        EventDispatcher.getInstance().addEventHandler(161, eventHandler);
        EventDispatcher.getInstance().addEventHandler(159, eventHandler);
        EventDispatcher.getInstance().addEventHandler(184, eventHandler);
        EventDispatcher.getInstance().addEventHandler(185, eventHandler);
    }

    private void openFolderPage() {
        ServiceRegistry.getInstance().getActionHandler().startUploadFile(mContext);
    }

    @Override
    public int getEntitiesSize() {
        // Counts the presenter's full current list, not the possibly filtered entities held by the
        // data helper.
        return presenter.getCurrentList().size();
    }

    /**
     * DESC: 设置recyclerView base属性
     */
    private void setupRecyclerView() {
        if (recyclerView == null) {
            return;
        }

        // The layout manager is kept in a field because the edit-mode scroll code reads its first
        // visible position.
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        folderAdapter = new FolderDetailAdapter(pageType, pageFromKey);
        folderAdapter.setIFolderDetail(this);
        folderAdapter.setEditorListener(this);
        folderAdapter.setUploadItemListener(this);
        folderAdapter.setOnRecommendViewClickListener(this);
        recyclerView.setIAdapter(folderAdapter);
        // Turns off change animations so that notifyItemChanged does not cross-fade rows. The cast
        // throws if the item animator is missing or of another class; the exception is only
        // printed, and setup continues.
        try {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both gestures stay off until updateListState enables them after the first response,
        // based on whether the list is empty and whether more pages exist.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        refreshHeader = new DataLibRefreshHeader(mContext);
        recyclerView.setRefreshHeaderView(refreshHeader);
        footerView = new ListFooterView(mContext);
        footerView.toSetVisibility(View.GONE);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setOnRefreshListener(new DownloadRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new MyDownloadTabFragment$LoadMoreListener(this));
    }

    /**
     * DESC: 加载推荐数据，如果需要的话
     */
    private void loadDataIfNeeded() {
        // Runs at most once per set of needsRefresh. It removes the VIP card first. The custom
        // folder page asks for recommendations by title and every other page asks for the default
        // set, both with "doc".
        if (needsRefresh) {
            needsRefresh = false;
            getDataHelper().removeVipCardData();

            if (pageType == PAGE_TYPE_CUSTOM) {
                moveHelper.loadRecommendByTitle("doc");
            } else {
                moveHelper.loadRecommendDefault("doc");
            }
        }
    }

    /**
     * DESC: 获取外部数据
     *
     * @param data
     */
    @Override
    public void getExtraData(Bundle data) {
        super.getExtraData(data);
        // pageType defaults to PAGE_TYPE_COLLECT. The other fields stay null when their keys are
        // missing, including wenkuBook, which comes from a serializable cast.
        pageType = data.getInt(PAGE_TYPE_KEY, PAGE_TYPE_COLLECT);
        pageTitle = data.getString(PAGE_TITLE_KEY);
        customFolderId = data.getString(CUSTOM_FOLDER_ID_KEY);
        pageFromKey = data.getString(PAGE_FROM_KEY);
        wenkuBook = (WenkuBook) data.getSerializable(WENKU_BOOK);
        tabIndex = data.getString(PAGE_TAB_INDEX_KEY);
    }

    @Override
    public boolean isEditing() {
        return mEditing;
    }

    private boolean isFilterActive() {
        return !TextUtils.equals(filterId, "0");
    }

    @Override
    public boolean isAllSelected() {
        return getDataHelper().isAllSelected();
    }

    @Override
    public void onSelectAllClick() {
        // 全选事件
        if (getDataHelper().isAllSelected()) {
            getDataHelper().unselectAll();
            notifySelectedDocEntitiesChange(true);
        } else {
            getDataHelper().selectAll();
            notifySelectedDocEntitiesChange();
        }
        folderAdapter.notifyDataSetChanged();
        statSelectAll();
    }

    @Override
    public void onDeselectAllClick() {
        // 全不选事件
        clearSelection();
    }

    @Override
    public void onRecommendRefreshClick() {
        // Sets the flag first so that loadDataIfNeeded reloads even though recommendations were
        // loaded before.
        needsRefresh = true;
        loadDataIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventHandlers();
        cancelUploadStatusCheck();
    }

    private void unregisterEventHandlers() {
        ServiceRegistry.getInstance().getShelfManager().removeListener(this);
        EventDispatcher.getInstance().removeEventHandler(150, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(160, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(161, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(159, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(184, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(185, eventHandler);
    }

    @Override
    public void onFetchRecommendDataFailure() {

    }

    @Override
    public void onFetchRecommendDataSuccess(@NonNull RecommendResponse.Data data) {
        // Recommendation data is applied only when the presenter has no more pages, so the
        // recommendation block appears after the last page. pendingAddDocId is handed over once
        // and then cleared.
        if (!presenter.isCanLoadMore()) {
            getDataHelper().setRecommendData(data, pendingAddDocId);
            pendingAddDocId = null;
        }

    }

    @Override
    public void onFetchVipCardDataSuccess(VipCardInfo.DataEntity card) {
        // A card with a null or empty document list removes any VIP card currently shown instead
        // of showing an empty one.
        List<VipCardInfo.DocInfo> docList = card.docInfoList;
        if (docList == null || docList.isEmpty()) {
            getDataHelper().removeVipCardData();
        } else {
            getDataHelper().setVipCardData(card);
        }
    }

    /**
     * Returns null when no single selected entity exists, or when it lacks a doc item, title or
     * docId. Callers use null to skip their action or to show a failure toast.
     */
    private WenkuBook buildWenkuBook() {
        DataLibItemEntity first = getDataHelper().getSingleSelectedEntity();
        if (first == null) {
            return null;
        }

        DocItemEntity docItem = first.docItem;
        if (docItem == null || TextUtils.isEmpty(docItem.title) ||
                TextUtils.isEmpty(first.docItem.docId)) {
            return null;
        }

        WenkuBook book = new WenkuBook();
        book.mWkId = first.docItem.docId;
        book.mTitle = first.docItem.title;
        book.mCoverUrl = first.docItem.thumbUrl;
        if (!TextUtils.isEmpty(first.docItem.docType)) {
            book.mExtName = FileTypeUtils.getExtensionName(Integer.parseInt(first.docItem.docType));
        }

        // On the download page the shelf manager's cached value, when non-empty, replaces mWkId
        // and the list id moves to mCopyDocId. For example, list id A with cached value B gives
        // mWkId B and mCopyDocId A.
        if (pageType == PAGE_TYPE_DOWNLOAD) {
            String wkId = ServiceRegistry.getInstance().getShelfManager()
                    .getCachedValue(first.docItem.docId);
            if (!TextUtils.isEmpty(wkId)) {
                book.mWkId = wkId;
                book.mCopyDocId = first.docItem.docId;
            }
        }


        // A non-numeric mSize throws before pageNum is copied, so both keep their defaults. The
        // exception is only printed, and the book is still returned.
        try {
            if (!TextUtils.isEmpty(first.docItem.mSize)) {
                book.mSize = Integer.parseInt(first.docItem.mSize);
            }
            book.mPageNum = first.docItem.pageNum;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return book;
    }

    /**
     * DESC: 获取数据辅助类对象
     *
     * @return
     */
    @Override
    public DocDataHelper getDataHelper() {
        // Creates the helper on first use, with its filter mode taken from pageType. Every other
        // method reaches the helper through this getter.
        if (dataHelper == null) {
            dataHelper = new FolderDocSelector(this);
            dataHelper.setFilterMode(pageType);
        }

        return dataHelper;
    }

    @Override
    public void notifySelectedDocEntitiesChange() {
        // Edit mode is on exactly when at least one entity is selected.
        setEditing(getDataHelper().getSelectedCount() > 0);
    }

    /**
     * Keeps edit mode on when shouldEditing is true, even with nothing selected. onSelectAllClick
     * uses this when it unselects everything.
     */
    public void notifySelectedDocEntitiesChange(boolean shouldEditing) {
        setEditing(shouldEditing || getDataHelper().getSelectedCount() > 0);
    }

    @Override
    public void deleteCurrentItem(DocItemEntity docItem) {
        // Confirms deleting a single record. The positive button hands the item to
        // presenter.deleteLocalDoc through onDeleteEntityConfirmed; the negative button only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确定要删除此条记录？");
        builder.setPositiveButton("确定", (dialog, which) -> onDeleteEntityConfirmed(docItem,
                dialog, which));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * DESC: 上传状态变化时更新对应条目
     *
     * @param type
     * @param localPath
     * @param progress
     */
    public final void updateUploadStatus(final int type, final String localPath, final int progress) {

        try {
            // The presenter's copy of the local doc is updated first, with null as the third
            // argument, before the visible rows are touched.
            presenter.updateLocalDocStatus(type, localPath, null);

            List<DataLibItemEntity> data = getDataHelper().getAllEntities();
            for (int i = 0; i < data.size(); i++) {
                DataLibItemEntity lib = data.get(i);
                // Only local entities whose mLocalFilePath equals localPath match. An empty
                // localPath makes every entity skip.
                if (lib == null || TextUtils.isEmpty(localPath) || lib.docItem == null
                        || !lib.docItem.mIsLocal || TextUtils.isEmpty(lib.docItem.mLocalFilePath) ||
                        !lib.docItem.mLocalFilePath.equals(localPath)) {
                    continue;
                }

                // The entity index is shifted by 2 to get the adapter position in the recycler
                // view; for example, entity 0 is looked up at position 2. Only rows that are
                // currently bound are found, and the status field of an off-screen entity is left
                // unchanged.
                if (recyclerView.findViewHolderForAdapterPosition(i + 2)
                        instanceof FileUploadViewHolder) {
                    FileUploadViewHolder myHolder = (FileUploadViewHolder) recyclerView
                            .findViewHolderForAdapterPosition(i + 2);
                    if (myHolder == null) {
                        continue;
                    }

                    // Type 161 marks success and transcoding with status "1". Type 160 marks
                    // failure with "0". Type 159 moves the progress bar and sets "3". Any other
                    // type changes nothing.
                    if (type == 161) {
                        myHolder.setUpUploadSuccessAndTranscoding();
                        lib.docItem.mDocStatus = "1";
                    } else if (type == 160) {
                        myHolder.setUpUploadFail();
                        lib.docItem.mDocStatus = "0";
                    } else if (type == 159) {
                        myHolder.updateProgressBarProgress(progress);
                        lib.docItem.mDocStatus = "3";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DESC: 请求结束后更新列表及刷新/加载更多状态
     *
     * @param refresh 是否是刷新请求
     * @param success 是否是成功的回调
     */
    private void updateListState(boolean refresh, boolean success) {
        // Does nothing until the fragment has a context and a recycler view.
        if (mContext == null || recyclerView == null) { // 未绑定view
            return;
        }

        updateEmptyAndLoading(refresh, success);
        scheduleUploadStatusCheck(refresh, success); // 有上传中的文档时延时刷新

        boolean empty = getDataHelper().getDocEntities().isEmpty();
        boolean editing = isEditing();
        // Pull-to-refresh is allowed only when the page is not in edit mode and has documents.
        boolean refreshEnabled = !editing && !empty;

        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(refreshEnabled);
        refreshHeader.onComplete();

        // Load-more and the footer are enabled only when the list is non-empty and the presenter
        // reports more pages. For example, 20 documents with more pages give a visible footer
        // reading "pull up to load more".
        boolean hasMore = !empty && presenter.isCanLoadMore();
        recyclerView.setLoadMoreEnabled(hasMore);

        footerView.toSetVisibility(!hasMore ? View.GONE : View.VISIBLE);

        if (success) {
            footerView.onComplete();
            footerView.setText(hasMore ? "上拉加载更多" : "");
        } else {
            footerView.onError();
            // The failure text is set only while the activity is neither finishing nor destroyed.
            if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                footerView.setText(mContext.getString(
                        com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
            }
        }
    }

    /**
     * DESC: 上传tab中有未完成的文档时，2秒后刷新
     */
    public final void scheduleUploadStatusCheck(boolean refresh, boolean success) {
        // Arms a check only on the upload page after a successful refresh with entities, and only
        // if none is armed yet. An item counts as uploading when its mMainStatus is not "3" and
        // its mDocStatus is not "0"; for example, main "1" with doc status "3" qualifies.
        List<DataLibItemEntity> docList = getDataHelper()
                .getAllEntities();
        if (pageType == PAGE_TYPE_UPLOAD && !uploadCheckScheduled
                && refresh && success && docList != null && docList.size() > 0) {

            boolean isUploading = false;
            for (DataLibItemEntity lib : docList) {
                if (lib != null && lib.docItem != null && !lib.docItem.mMainStatus.equals("3")
                        && !lib.docItem.mDocStatus.equals("0")) {
                    isUploading = true;
                }
            }

            if (isUploading) {
                uploadCheckScheduled = true;
                // A fresh Timer is created each time. java.util.Timer runs RefreshTimerTask on its
                // own background thread, not on the main thread, 2000 ms later.
                checkTimer = new Timer();
                checkTimerTask = new MyDownloadTabFragment$RefreshTimerTask(this);
                checkTimer.schedule(checkTimerTask, 2000L);
            }
        }
    }

    public final void cancelUploadStatusCheck() {
        // Both the timer and the task are cancelled and cleared, so a later schedule builds new
        // ones.
        if (checkTimer != null) {
            checkTimer.purge();
            checkTimer.cancel();
            checkTimer = null;
        }

        if (checkTimerTask != null) {
            checkTimerTask.cancel();
            checkTimerTask = null;
        }
    }

    /**
     * DESC: 更新新的列表数据
     */
    @Override
    public void notifyEntitiesDataChanged() {
        // Gives the adapter every entity from the helper. It then brings the nav bar, tool panel,
        // list padding and recommendation scroll up to date in that order.
        final List<DataLibItemEntity> source = getDataHelper()
                .getAllEntities();
        folderAdapter.setData(source);
        updateNavBar();
        updateToolsPanel();
        updateListPadding();
        scrollToRecommendIfNeeded();
    }

    private void updateEmptyAndLoading(boolean refresh, boolean success) {
        // The loading view is hidden on every result. The full-page error shows only when a
        // refresh failed and there are no documents, so a failed load-more never hides the list.
        // The empty view shows only on success with an empty helper.
        showLoadingView(false);
        updateErrorVisibility(refresh && !success && getDataHelper().getDocEntities()
                .isEmpty());
        showEmptyView(success && getDataHelper().isEmpty());
    }

    /**
     * The error view and the list are exclusive: showing one hides the other.
     */
    private void updateErrorVisibility(boolean show) {
        if (networkErrorView != null) {
            networkErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(!show ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoadingView(boolean show) {
        if (loadingView == null) {
            return;
        }

        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        loadingView.showLoadingView(show);
    }

    private void showEmptyView(boolean show) {
        if (emptyView == null) {
            return;
        }

        // The upload page uses empty type 2. Other pages use type 1 when logged out with no
        // filter, and type 0 otherwise. setupEmptyView applies the same rule, and the two must
        // stay in step.
        if (pageType == PAGE_TYPE_UPLOAD) {
            emptyView.setViewType(2);
        } else {
            boolean login = ProtocolManager.getInstance().getLoginProvider().isLogin();
            if (!login && !isFilterActive()) {
                emptyView.setViewType(1);
            } else {
                emptyView.setViewType(0);
            }
        }

        emptyView.setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    /**
     * Reloads only while the user is still logged out.
     */
    private void loadWhenNotLoggedIn() {
        boolean logined = ProtocolManager.getInstance().getLoginProvider().isLogin();
        if (!logined) {
            showLoadingAndRefresh();
        }
    }

    private void showLoadingAndRefresh() {
        showLoadingView(true);
        refreshFolderList();
    }

    /**
     * Opens the shared rename menu in add mode with an empty default name and no cancel option.
     * FolderRenameCallback receives the entered name.
     */
    private void showAddFolderDialog() {
        showAddOrRenameFolderDialog("", getString(R.string.doc_add_text), true, false,
                new FolderRenameCallback(this));
    }

    /**
     * Runs before setEditing stores the new state, so mEditing still holds the old value. Entering
     * edit mode computes the scroll plan from the first visible row. Leaving computes the revert
     * plan only when the adapter asked for scrolling.
     */
    private void updateScrollForEditing(boolean shouldEditing) {
        if (mEditing && !shouldEditing) {
            if (folderAdapter.needScrollListWhenEnterEditStatus) {
                // 退出编辑状态
                folderAdapter.calculateRevertScrollList(linearLayoutManager
                        .findFirstVisibleItemPosition());
            }
        } else if (!mEditing && shouldEditing) {
            folderAdapter.calculateScrollList(
                    linearLayoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * DESC: 进入/退出编辑态时按顶部条目类型滚动列表
     */
    private void scrollListForEditing(boolean shouldEditing) {
        // Applies the plan computed in updateScrollForEditing after the padding change. Top item
        // type 0 scrolls by the doc item height and types 5 and 6 by the embed item height: up on
        // entering edit mode, back down by the same amount on leaving. For example, a
        // heightDocItem of 200 scrolls by -200 on entering and by +200 on leaving.
        if (folderAdapter.needScrollListWhenEnterEditStatus) {
            if (shouldEditing) {
                ScrollEntity scrollEntity = folderAdapter.scrollEntity;
                if (scrollEntity != null) {
                    switch (scrollEntity.scrollTopItemType) {
                        case 0:
                            recyclerView.scrollBy(0, -folderAdapter.heightDocItem);
                            break;
                        case 5:
                        case 6:
                            recyclerView.scrollBy(0, -folderAdapter.heightEmbedItem);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                ScrollEntity scrollEntity = folderAdapter.scrollEntity;
                if (scrollEntity != null) {
                    switch (scrollEntity.revertScrollTopItemType) {
                        case 0:
                            recyclerView.scrollBy(0, folderAdapter.heightDocItem);
                            break;
                        case 5:
                        case 6:
                            recyclerView.scrollBy(0, folderAdapter.heightEmbedItem);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private void scheduleToolsLayout() {
        if (deleteContainer == null) {
            return;
        }

        // Posting queues MyDownloadTabFragment$AnimationStarter on the view's message queue, so it
        // runs after this init pass.
        deleteContainer.post(new MyDownloadTabFragment$AnimationStarter(this));
    }

    /**
     * DESC: 初始化工具栏tools adpater
     */
    private void setupToolsRecycler() {
        toolsRecyclerView = mContainer.findViewById(R.id.tools_recyclerView);
        toolAdapter = new DataLibFolderDetailToolAdapter(mContext);
        toolsRecyclerView.setAdapter(toolAdapter);
        // Starts with five columns; updateToolsPanel resets the span count to fit the current
        // tools.
        gridLayoutManager = new VerticalScrollGridLayoutManager
                (this, mContext, 5);
        toolsRecyclerView.setLayoutManager(gridLayoutManager);
        toolAdapter.setOnItemClickListener(new ToolItemClickListener(this));
    }

    private void setupTouchBlocker() {
        // The listener is set on the full-screen delete loading overlay, which is shown while
        // upload deletions finish.
        deleteLoadingContainer.setOnTouchListener(new TouchConsumeListener(this));
    }

    private void setupEmptyView() {
        if (emptyView == null) {
            return;
        }

        emptyView.setUploadFileBtnClickListener(new MyDownloadTabFragment$UploadButtonListener(this));
        emptyView.setPageType(pageType);
        if (pageType == PAGE_TYPE_UPLOAD) {
            emptyView.setViewType(2);
        } else {
            boolean login = ProtocolManager.getInstance().getLoginProvider().isLogin();
            if (!login && !isFilterActive()) {
                emptyView.setViewType(1);
            } else {
                emptyView.setViewType(0);
            }
        }
    }

    private void setupNetworkError() {
        if (networkErrorView == null) {
            return;
        }

        networkErrorView.setBgColor(Color.TRANSPARENT);
        networkErrorView.setOnClickListener(v -> onErrorViewClick(v));
    }

    /**
     * DESC: 设置nav bar
     */
    private void setupNavBar() {
        if (navBar == null) {
            return;
        }

        if (!TextUtils.isEmpty(pageTitle)) {
            navBar.setTitle(pageTitle);
        }

        // The nav bar calls back into this fragment, which implements its protocol, for filter and
        // edit actions.
        navBar.setProtocol(this);
        navBar.setPageType(pageType);
        navBar.setOnNavBarEditorClickListener(new NavBarEditorClickListener(this));
    }

    /**
     * DESC: 更新编辑态navbar
     */
    private void updateNavBar() {
        // The filter is offered only outside edit mode and when the presenter's list has items.
        // The parent fragment's editor bar is updated afterwards.
        if (navBar == null) {
            return;
        }

        navBar.showEditor(isEditing(), getDataHelper().isAllSelected());
        boolean enable = !isEditing() && presenter.getCurrentList().size() > 0;
        navBar.showFilter(enable);

        MyDownloadFragment.notifyUpdateEditorBar();
    }

    private void onDeleteEntityConfirmed(DocItemEntity docItem, DialogInterface dialog, int which) {
        presenter.deleteLocalDoc(docItem);
    }

    public void hideMoveCopyFolderDialog() {
        if (selectFolderMenu != null) {
            showSelectFolderMenu(false, false, false);
        }
    }

    public void hideAddOrRenameFolderDialog() {
        if (renameMenu != null) {
            renameMenu.hide();
            showMask(false);
        }
    }

    public void showAddOrRenameFolderDialog(String defaultName, String folderName,
                                            boolean isAdding, boolean canCancel,
                                            FolderRenameListener listener) {
        if (renameMenu != null) {
            renameMenu.setFrom("dataLib");
            renameMenu.show(defaultName, folderName, isAdding, canCancel, listener);
            showMask(true);
        }
    }

    /**
     * Builds a new 350 ms ARGB fade each call: from transparent to 0x99 black when showing, and
     * the reverse when hiding. The view's visibility changes immediately, before the fade starts.
     */
    public void showMask(boolean show) {
        if (show) {
            maskView.setVisibility(View.VISIBLE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor(
                    "#00000000"), Color.parseColor(
                    "#99000000"));
        } else {
            maskView.setVisibility(View.GONE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    Color.parseColor("#99000000"), Color.parseColor(
                            "#00000000"));
        }
        maskAnimator.cancel();
        maskAnimator.setDuration(350L);
        maskAnimator.removeAllListeners();
        maskAnimator.addUpdateListener(animation -> applyMaskColor(animation));
        maskAnimator.start();
    }

    private void applyMaskColor(ValueAnimator animator) {
        int color = (Integer) animator.getAnimatedValue();
        maskView.setBackgroundColor(color);
    }

    @Override
    public void folderOperateFailed(int errCode, boolean adding) {
        if (adding) {
            if (errCode == 10003) {
                WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(),
                        "文件夹数量已达上限");
            } else {
                WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(),
                        "添加文件夹失败");
            }
        } else {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(),
                    "重命名文件夹失败");
        }
    }

    @Override
    public void folderAdded(String id, String name) {
        // Event 162 is sent and the dialog is closed before the stack is trimmed and event 156 is
        // sent. The new folder then opens, followed by the success toast.
        EventDispatcher.getInstance().sendEvent(new Event(162, null));

        hideAddOrRenameFolderDialog();
        // Screens above the main one are closed before event 156 is sent, so the new folder
        // opens on top of the main screen.
        ActivityStackManager.getInstance().finishAllAbove(
                ServiceRegistry.getInstance().getShelfManager().getTargetClass());
        EventDispatcher.getInstance().sendEvent(new Event(156, null));

        ServiceRegistry.getInstance().getActionHandler().openFolder
                (mContext, name, id);

        WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(),
                "新建成功");
    }

    /**
     * Sets needsRefresh again so that recommendations reload after this refresh. Does nothing
     * before initHelpers has created the presenter.
     */
    private void refreshFolderList() {
        if (presenter != null) {
            needsRefresh = true;
            presenter.refreshWithCategory(null);
        }
    }

    /**
     * DESC: 编辑态时展示底部工具栏
     */
    private void updateToolsPanel() {
        // In edit mode the tools are rebuilt for the current selected count each time. The
        // slide-in animation and the statistic run only when the container was not already
        // visible. Leaving edit mode hides the container without animation.
        if (deleteContainer == null || slideAnimation == null) {
            return;
        }

        if (isEditing()) {
            List<FolderDetailState> list = getTools(getDataHelper()
                    .getSelectedCount());
            int maxNumber = 5;
            // At most five columns: 3 tools give 3 columns, and 8 tools give 5 columns over two
            // rows. An empty list still gets one column, because GridLayoutManager rejects a span
            // count below 1.
            int numColumn = Math.max(1, Math.min(list.size(), maxNumber));
            gridLayoutManager.setSpanCount(numColumn);
            toolAdapter.updateData(list);

            if (deleteContainer.getVisibility() == View.VISIBLE) {
                return;
            }

            deleteContainer.setVisibility(View.VISIBLE);
            slideAnimation.cancel();
            deleteContainer.startAnimation(slideAnimation);
            statAddDoc();
        } else {
            slideAnimation.cancel();
            deleteContainer.setVisibility(View.GONE);
        }
    }

    /**
     * DESC: 添加复制工具
     *
     * @param tools
     */
    private void addCopyTool(List<FolderDetailState> tools, int count) {
        // position identifies the tool, count holds the drawable resource, and selected is true
        // when nothing is selected.
        FolderDetailState copy = new FolderDetailState();
        copy.position = 8;
        copy.title = getString(R.string.edit_copy);
        copy.count = R.drawable.ic_folder_copy;
        copy.selected = count <= 0 ? true : false;
        tools.add(copy);
    }

    /**
     * DESC: 添加移动工具
     *
     * @param tools
     */
    public final void addMoveTool(List<FolderDetailState> tools) {
        FolderDetailState move = new FolderDetailState();
        move.position = 7;
        move.title = getString(R.string.edit_move);
        move.count = R.drawable.ic_folder_move;
        tools.add(move);
    }

    /**
     * Adds the one-key PPT tool only when the first selected entity supports PPT conversion.
     */
    private void addConvertPptTool(List<FolderDetailState> tools) {
        List<DataLibItemEntity> selectItems = getDataHelper().getSelectedEntities();

        if (selectItems != null && selectItems.size() > 0) {
            DataLibItemEntity lib = selectItems.get(0);

            if (lib != null && lib.docItem != null && lib.docItem.isSupportPptConv) {
                FolderDetailState convPpt = new FolderDetailState();
                convPpt.position = 11;
                convPpt.title = WkDataLibTabFragment.sConvPptText;
                convPpt.count = R.drawable.ic_one_key_convert_to_ppt;

                tools.add(convPpt);
            }
        }
    }

    /**
     * Opens the reader with source 17 on the download page and 18 on every other page, then dims
     * the window to 0.4 alpha. invokeSetDimmed is the static route for undoing the dim.
     */
    private void openDownloadOrBackup() {
        WenkuBook wenkuBook = buildWenkuBook();
        if (wenkuBook == null) {
            return;
        }

        int from;
        if (pageType == PAGE_TYPE_DOWNLOAD) {
            from = 17;
        } else {
            from = 18;
        }

        wenkuBook.mFromViewPosition = "FolderDetailForDownloadOrBackUp";


        ServiceRegistry.getInstance().getShelfManager().openReader(mContext, from, wenkuBook,
                new MyDownloadTabFragment$FolderOperationListener(this), false);
        setWindowDimmed(true);
    }

    /**
     * The loading toast shows before the book is built. A null book shows the failure toast
     * instead of downloading. The download result goes to MyDownloadTabFragment$ResultCallback.
     */
    private void openBookPreview() {
        showFileLoadingToast();
        WenkuBook wenkuBook = buildWenkuBook();
        if (wenkuBook != null) {
            ServiceRegistry.getInstance().getShelfManager().downloadBook(mContext,
                    wenkuBook, new MyDownloadTabFragment$ResultCallback(this));
        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(),
                    com.baidu.chengpian.uniformcomponent.R.string.source_doc_get_info_fail);
        }
    }

    private void showFileLoadingToast() {
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "文件获取中");
    }

    private void setWindowDimmed(boolean dimmed) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = dimmed ? 0.4f : 1.0f;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onGetInviteUrl(String inviteUrl) {
        // An empty URL shows nothing and changes no counter. Each dialog shown increments the
        // stored count and saves the current time. setupViewPagerBookCheck reads both to limit the
        // dialog to three showings, at most one per day.
        if (TextUtils.isEmpty(inviteUrl)) {
            return;
        }

        FolderDetailInviteFriendDialog inviteDialog = new FolderDetailInviteFriendDialog
                (mContext);
        inviteDialog.setInviteUrl(inviteUrl);
        inviteDialog.show();

        // 统计
        BdStatisticsService.getInstance().addSimpleAct("7646");

        int shownTime = PrefsStore.getInstance().getInt(
                "key_data_lib_download_invite_dialog_shown_times", 0);
        PrefsStore.getInstance().putInt("key_data_lib_download_invite_dialog_shown_times",
                shownTime + 1);
        PrefsStore.getInstance().putLong("key_data_lib_download_invite_dialog_shown_today",
                System.currentTimeMillis());
    }

    @Override
    public void onAddDocToFolderSuccess(String docId) {
        // Stores the scroll request and doc id before refreshing, so the next recommendation and
        // entity callbacks can use them.
        scrollToRecommend = true;
        pendingAddDocId = docId;
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(),
                R.string.doc_add_success);
        refreshFolderList();
    }

    private void scrollToRecommendIfNeeded() {

        // Acts only on the custom folder page when recommendation data exists. It consumes the
        // scroll request once and scrolls to the last adapter item, 10 dp from the top, only while
        // the recommendation view's top margin is 0 or less.
        if (pageType != PAGE_TYPE_CUSTOM) {
            return;
        }

        if (!getDataHelper().hasRecommendData()) {
            return;
        }

        if (scrollToRecommend) {
            scrollToRecommend = false;
            if (recyclerView != null && linearLayoutManager != null && folderAdapter != null) {
                if (folderAdapter.getRecommendViewTopMargin() <= 0) {
                    linearLayoutManager.scrollToPositionWithOffset(
                            folderAdapter.getItemCount() - 1,
                            DensityUtils2.dp2px(10.0F));
                }
            }
        }
    }

    /**
     * The order matters. The scroll plan is computed while mEditing is still old, then the state
     * is stored, and the nav bar, tools and padding are updated before the planned scroll is
     * applied. On the upload page the add button is toggled instead of scrolling.
     */
    private void setEditing(boolean shouldEditing) {
        if (pageType == PAGE_TYPE_UPLOAD) {
            addButton.setVisibility(shouldEditing ? View.GONE : View.VISIBLE);
        } else {
            updateScrollForEditing(shouldEditing);
        }

        mEditing = shouldEditing;

        getDataHelper().setEditing(shouldEditing);
        updateNavBar();
        updateToolsPanel();
        updateListPadding();
        scrollListForEditing(shouldEditing);

        MyDownloadFragment.notifyEditorStatusChanged(mEditing);
    }

    private void fetchDocStatusForList(List<CollectDataEntity.DataEntity.ListEntity> data) {
        // Download page only. Non-null items' ids are joined with commas (for example A, null, B
        // gives "A,B"), and VIP card data for them is requested in a single call.
        if (data != null && pageType == PAGE_TYPE_DOWNLOAD) {
            StringBuilder docIds = new StringBuilder();

            for (CollectDataEntity.DataEntity.ListEntity item : data) {
                if (item == null) {
                    continue;
                }
                if (docIds.length() > 0) {
                    docIds.append(",");
                }
                docIds.append(item.mDocId);
            }
            DocLibApi.getInstance().fetchVipCard(docIds.toString(),
                    new DocListResponseHandler(this));
        }
    }

    /**
     * DESC: 统计
     *
     * @param actNo
     */
    private void sendStatisticsClick(@NonNull String actNo) {
        // The act number is used both as the event id and as the act_id value, with the page type
        // label attached.
        String eventId = actNo;
        BdStatisticsService.getInstance().logEvent(eventId,
                "act_id", actNo,
                "type", getPageTypeStr(pageType));
    }

    @Override
    public void onFetchDataSuccess(boolean refresh, @NonNull List<CollectDataEntity.DataEntity
            .ListEntity> data) {
        // The list state is updated and the VIP card request sent before the helper receives the
        // new data. An active filter routes the data through setFilteredData with filterId. The
        // upload page loads no recommendations or cards.
        updateListState(refresh, true);
        fetchDocStatusForList(data);

        if (isFilterActive()) {
            getDataHelper().setFilteredData(data, filterId);
        } else {
            getDataHelper().setData(data);
        }

        if (pageType != PAGE_TYPE_UPLOAD) {
            if (refresh) {
                loadNextPageOrRefresh();
            }
            loadMoreIfNeeded();
        }
    }

    @Override
    public void onFetchDataFailure(boolean refresh) {
        updateListState(refresh, false);
    }

    private void loadNextPageOrRefresh() {

        // The download page returns at once, since its VIP cards come from fetchDocStatusForList,
        // and the upload page does nothing. Other pages load a VIP card for a non-empty list, or
        // recommendations for an empty one.
        if (pageType == PAGE_TYPE_DOWNLOAD) {
            return;
        }

        if (pageType != PAGE_TYPE_UPLOAD) {
            if (!getDataHelper().isEmpty()) {
                showNoticeForTitle();
            } else {
                getDataHelper().removeVipCardData();
                loadDataIfNeeded();
            }
        }
    }

    private void showNoticeForTitle() {

        // The custom folder page shows no VIP card. Other pages drop recommendations and request a
        // card based on the title of the first entity.
        if (pageType == PAGE_TYPE_CUSTOM) {
            return;
        }

        getDataHelper().removeRecommendData();
        DataLibItemEntity data = getDataHelper().getEntity(0);
        if (data != null && data.docItem != null) {
            noticeHelper.loadVipCard(data.docItem.title);
        }
    }

    /**
     * DESC: 自定义文件夹无更多数据时加载推荐
     */
    private void loadMoreIfNeeded() {
        // Custom folder page only. While more pages exist, recommendations are removed so that
        // they do not sit mid-list; on the last non-empty page they are reloaded.
        if (pageType == PAGE_TYPE_CUSTOM) {
            boolean hasMore = presenter.isCanLoadMore();
            if (hasMore) {
                getDataHelper().removeRecommendData();
            } else {
                if (!getDataHelper().isEmpty()) {
                    needsRefresh = true;
                    loadDataIfNeeded();
                }
            }
        }
    }

    @Override
    public void onGetVipTaskInfoSuccess(VipTaskProgressEntity.DataBean dataBean) {
        // Only the first weekly task with id 3 is passed to the banner.
        if (dataBean != null && dataBean.weekTask != null) {
            for (VipTaskEntity vipTaskEntity : dataBean.weekTask) {
                if (vipTaskEntity.taskId == 3) {
                    if (operationBanner != null) {
                        operationBanner.setTaskProgressData(vipTaskEntity);
                        break;
                    }
                }
            }
        }
    }

    public void onUpdateVipTaskInfoSuccess(UpdateVipTaskEntity.DataBean dataBean) {
        if (dataBean != null && dataBean.task != null) {
            VipTaskEntity param = dataBean.task;
            if (param.taskId == 3) {
                if (operationBanner != null) {
                    operationBanner.setTaskProgressData(param);
                }
            }
        }
    }

    @Override
    public void invokeFilter(String groupId) {
        // Ignored when the current filterId is empty or unchanged. Switching to "0" reloads from
        // the server; any other id filters the presenter's current list locally and then updates
        // the notice or recommendations.
        if (TextUtils.isEmpty(filterId) || TextUtils.equals(filterId, groupId)) {
            return;
        }

        filterId = groupId;
        if (TextUtils.equals(groupId, "0")) {
            refreshFolderList();
        } else {
            getDataHelper().setFilteredData(presenter.getCurrentList(), filterId);
            loadNextPageOrRefresh();
        }
    }

    @Override
    public void setTitle(String title) {
        // Empty or unchanged titles are ignored; otherwise the title is stored and shown on the
        // nav bar.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (TextUtils.equals(title, pageTitle)) {
            return;
        }

        pageTitle = title;
        if (navBar != null) {
            navBar.setTitle(title);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        lazyInit();
    }

    /**
     * Builds the bottom tools for the selected count. For example, on the collect page one
     * selection gives share, move and delete, and three selections give move and delete. On the
     * upload page one selection gives send, copy and delete. The notes page and unknown types get
     * an empty list.
     */
    public List<FolderDetailState> getTools(int count) {
        List<FolderDetailState> tools = new ArrayList<>();

        switch (pageType) {
            case PAGE_TYPE_COLLECT:
            case PAGE_TYPE_CUSTOM: {
                boolean single = count == 1;
                if (single) {
                    FolderDetailState shareTool = new FolderDetailState();
                    shareTool.position = 1;
                    shareTool.title = getString(R.string.edit_share);
                    shareTool.count = R.drawable.ic_folder_share;
                    tools.add(shareTool);
                }
                addMoveTool(tools);
                FolderDetailState delete = new FolderDetailState();
                delete.position = 6;
                delete.title = count > 0 ? getString(R.string.edit_delete_count, count)
                        : getString(R.string.edit_delete);
                delete.count = R.drawable.ic_folder_delete;
                delete.total = count;
                tools.add(delete);
            }
            break;
            case PAGE_TYPE_DOWNLOAD: {
                boolean single = count == 1;

                // With one selection on the download page the tools are ordered as optional PPT
                // conversion, share, send, copy, the format exports and print. Any other count
                // gets only copy before delete.
                if (single) {
                    addConvertPptTool(tools);

                    FolderDetailState share = new FolderDetailState();
                    share.position = 1;
                    share.title = getString(R.string.edit_share);
                    share.count = R.drawable.ic_folder_share;
                    tools.add(share);

                    FolderDetailState send = new FolderDetailState();
                    send.position = 2;
                    send.title = getString(R.string.edit_send_add);
                    send.count = R.drawable.ic_folder_send;
                    tools.add(send);

                    addCopyTool(tools, count);
                    addExportTools(tools);
                } else {
                    addCopyTool(tools, count);
                }

                FolderDetailState delete = new FolderDetailState();
                delete.position = 6;
                delete.title = count >= 0 ? getString(R.string.edit_delete_count, count)
                        : getString(R.string.edit_delete);
                delete.count = R.drawable.ic_folder_delete;
                delete.total = count;
                delete.selected = count <= 0 ? true : false;
                tools.add(delete);
            }
            break;
            case PAGE_TYPE_UPLOAD:
                boolean single = count == 1;
                if (single) {
                    FolderDetailState send = new FolderDetailState();
                    send.position = 2;
                    send.title = getString(R.string.edit_send_add);
                    send.count = R.drawable.ic_folder_send;
                    tools.add(send);

                    addCopyTool(tools, count);
                } else {
                    addCopyTool(tools, count);
                }
                FolderDetailState delete = new FolderDetailState();
                delete.position = 6;
                delete.title = count >= 0 ? getString(R.string.edit_delete_count, count)
                        : getString(R.string.edit_delete);
                delete.count = R.drawable.ic_folder_delete;
                delete.total = count;
                delete.selected = count <= 0 ? true : false;
                tools.add(delete);
                break;
            default:

                break;
        }

        return tools;
    }

    /**
     * DESC: 按文档类型添加导出与打印工具
     *
     * @param tools
     */
    private void addExportTools(List<FolderDetailState> tools) {
        // Reads the first selected entity; a missing or non-numeric docType adds nothing. The
        // type-3 item carries the document's own format and the type-4 item the other one: a
        // "pdf" gets PDF then Word, a "doc" gets Word then PDF. A txt gets one export and no
        // print, and other types get nothing.
        List<DataLibItemEntity> selectItems = getDataHelper()
                .getSelectedEntities();
        // The list is read without a size check; getTools calls this only when the selected count
        // is 1.
        String type = selectItems.get(0).docItem.docType;
        String typeString;
        try {
            typeString = FileTypeUtils.getExtensionName(Integer.parseInt(type));
        } catch (NumberFormatException e) {
            typeString = "";
        }

        FolderDetailState word = new FolderDetailState();
        word.position = 3;

        FolderDetailState pdf = new FolderDetailState();
        pdf.position = 4;

        FolderDetailState printFile = new FolderDetailState();
        printFile.position = 5;
        printFile.title = getString(R.string.edit_print_add);
        printFile.count = R.drawable.ic_folder_print;

        if ("doc".equals(typeString)) {
            word.title = getString(R.string.edit_export_template, "Word");
            word.count = R.drawable.ic_export_word;
            pdf.title = getString(R.string.edit_export_template, "PDF");
            pdf.count = R.drawable.ic_export_pdf;
            tools.add(word);
            tools.add(pdf);
            tools.add(printFile);
        } else if ("pdf".equals(typeString)) {
            word.title = getString(R.string.edit_export_template, "PDF");
            word.count = R.drawable.ic_export_pdf;
            pdf.title = getString(R.string.edit_export_template, "Word");
            pdf.count = R.drawable.ic_export_word;
            tools.add(word);
            tools.add(pdf);
            tools.add(printFile);
        } else if ("xls".equals(typeString)) {
            word.title = getString(R.string.edit_export_template, "Excel");
            word.count = R.drawable.ic_export_excel;
            pdf.title = getString(R.string.edit_export_template, "PDF");
            pdf.count = R.drawable.ic_export_pdf;
            tools.add(word);
            tools.add(pdf);
            tools.add(printFile);
        } else if ("ppt".equals(typeString)) {
            word.title = getString(R.string.edit_export_template, "PPT");
            word.count = R.drawable.ic_export_ppt;
            pdf.title = getString(R.string.edit_export_template, "PDF");
            pdf.count = R.drawable.ic_export_pdf;
            tools.add(word);
            tools.add(pdf);
            tools.add(printFile);
        } else if ("txt".equals(typeString)) {
            word.title = getString(R.string.edit_export_template, "TXT");
            word.count = R.drawable.ic_export_txt;
            tools.add(word);
        }
    }

    /**
     * DESC: 更新底栏padding边距
     */
    private void updateListPadding() {
        // First reapplies updateListState as if a refresh had succeeded, which hides the loading
        // and error views. It then reserves 52 dp of bottom padding for the tool bar whenever any
        // document entity exists.
        updateListState(true, true);
        if (recyclerView != null) {
            boolean hasTools = getDataHelper().getDocEntities().size()
                    > 0;
            int hardcodeFakeToolBarHeight = hasTools ? DensityUtils2.dp2px(52.0F) : 0;

            recyclerView.setPadding(0, 0, 0, hardcodeFakeToolBarHeight);
        }
    }

    public void convPpt() {

        WenkuBook wenkuBook = buildWenkuBook();
        // Uses the single selected document, or null when buildWenkuBook finds none, and the
        // fragment's context cast to Activity.
        DocLibApi.getInstance().openPptConversion((Activity) getContext(), wenkuBook, false);
    }

    /**
     * Maps pageType to the label sent with the statistics events; unknown types give an empty
     * label.
     */
    public static String getPageTypeStr(int pageType) {
        switch (pageType) {
            case PAGE_TYPE_COLLECT:
                return "d_collect";
            case PAGE_TYPE_DOWNLOAD:
                return "d_download";
            case PAGE_TYPE_CUSTOM:
                return "d_folder";
            case PAGE_TYPE_UPLOAD:
                return "d_upload";
            case PAGE_TYPE_NOTES:
                return "d_notes";
            default:
                return "";
        }
    }

    private void statSelectAll() {
        BdStatisticsService.getInstance().logEvent("7034", "act_id", "7034", "type",
                getPageTypeStr(pageType));
    }

    private void statDownloadDelete() {
        BdStatisticsService.getInstance().logEvent("7035", "act_id", "7035", "type",
                getPageTypeStr(pageType));
    }

    private void statAddDoc() {
        BdStatisticsService.getInstance().logEvent("7123", "act_id", "7123", "type",
                getPageTypeStr(pageType));
    }

    private void statAddFolder() {
        BdStatisticsService.getInstance().logEvent("7317", "act_id", "7317", "type",
                getPageTypeStr(pageType));
    }

    /**
     * Logs a page-open event for the collect, download, custom folder and upload pages. The notes
     * page logs nothing.
     */
    private void statOpenPage() {
        if (pageType == PAGE_TYPE_COLLECT) {
            BdStatisticsService.getInstance().logEvent("7017", "act_id", "7017");
        } else if (pageType == PAGE_TYPE_DOWNLOAD) {
            BdStatisticsService.getInstance().logEvent("7018", "act_id", "7018");
        } else if (pageType == PAGE_TYPE_CUSTOM) {
            BdStatisticsService.getInstance().logEvent("7120", "act_id", "7120");
        } else if (pageType == PAGE_TYPE_UPLOAD) {
            BdStatisticsService.getInstance().logEvent("7181", "act_id", "7181");
        }
    }

    @Override
    public void onLoginSuccess(final int length) {
        // Refreshes through RefreshAfterCheckTask 800 ms later on the main thread. It also queues
        // VipPayResultCallback with the given length to run after login.
        MainThreadHandler.postDelayed(new RefreshAfterCheckTask(this), 800L);
        ServiceRegistry.getInstance().getCacheManager().runAfterLogin(new VipPayResultCallback(this, length));
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginDismiss() {
        // Reloads only if the login screen closed while the user is still logged out.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            MainThreadHandler.post(() -> loadWhenNotLoggedIn());
        }
    }

    @Override
    public void onLogoutSuccess() {
        MainThreadHandler.post(() -> showToolsIfPending());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 115 is handled here. When any permission is denied, a dialog points to the
        // settings page; an empty result array goes on to onDownloadClick just as a full grant
        // does.
        if (requestCode == 115) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialogWithCallback(mContext,
                        "请前往设置页面开启存储权限", null);
            } else {
                onDownloadClick();
            }
        }
    }

    private void setupOperationBanner() {
        // The banner is used only on the download page when the page was opened from one of the
        // two reader or download sources. Every other case hides it.
        if (pageType == PAGE_TYPE_DOWNLOAD
                && ("from_type_download_finish".equals(pageFromKey)
                || "from_type_reader_auto_jump_my_download".equals(pageFromKey))
                && inviteHelper != null) {
            fetchVipTaskDelayed();
        } else {
            operationBanner.setVisibility(View.GONE);
        }
    }

    private void fetchVipTaskDelayed() {
        // Only VIP users get DeferredBindTask, posted after one second; for others the banner's
        // visibility is left as it is.
        if (WKConfig.getInstance().isVip()) {
            MainThreadHandler.postDelayed(new DeferredBindTask(this), 1000L);
        }
    }

    private void clearPresenterCallback() {
        if (presenter != null) {
            presenter.setDownloadCallback(null);
        }
    }

    /**
     * A read-only book shows its own toast and stops. A book with a local original file opens
     * through the reader path; any other case, including a null book, goes to the download path.
     */
    private void onDownloadClick() {
        WenkuBook wenkuBook = buildWenkuBook();
        boolean local = wenkuBook != null && BookFileLocator.getOriginalFile
                (wenkuBook) != null;
        if (wenkuBook != null && wenkuBook.isReadOnly()) {
            WenkuToast.show(wenkuBook
                    .mReadOnlyToast);
            return;
        }

        if (local) {
            openDownloadOrBackup();
        } else {
            openBookPreview();
        }
    }

    private void clearSelectionIfLocal() {
        WenkuBook wenkuBook = buildWenkuBook();
        if (wenkuBook != null && BookFileLocator.getOriginalFile(wenkuBook) != null) {
            clearSelection();
        }
    }

    private void onDownloadButtonClick() {
        sendStatisticsClick("7452");
        onDownloadClick();
    }

    private void onConvertVipClick() {
        sendStatisticsClick("7453");
        String param = "?vipPaySource=reader_template_doc_convert_vip";
        // A non-VIP user with openFlag off is sent to the VIP pay page with this page's source
        // parameter. Otherwise the book is shared when it has a non-empty mWkId, and any exception
        // is only printed.
        if (!WKConfig.getInstance().isVip() && !WKConfig.getInstance().openFlag) {
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(mContext, "示例VIP",
                    false, ApiConfig.ApiEndpoints.vipPayUrl + param, false);
            return;
        }
        WenkuBook wenkuBook = buildWenkuBook();
        if (wenkuBook != null && !TextUtils.isEmpty(wenkuBook.mWkId)) {
            try {
                ServiceRegistry.getInstance().getShelfManager()
                        .shareBook(mContext, wenkuBook);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onPrintFileClick() {
        sendStatisticsClick("7454");
        String param = "?vipPaySource=download_folder_printfile";
        // A non-VIP user is sent to the VIP pay page with the print source parameter.
        if (!WKConfig.getInstance().isVip()) {
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(mContext, "示例VIP",
                    false, ApiConfig.ApiEndpoints.vipPayUrl + param, false);
            return;
        }
        WenkuBook wkBook = buildWenkuBook();
        if (wkBook != null) {
            TextUtils.isEmpty(wkBook.mWkId);
        }
    }

    public void shareSingleDoc(DocShareInfo shareData) {
        WenkuBook wkBook = buildWenkuBook();

        // Glide loads the cover as a bitmap; MyDownloadTabFragment$CoverBitmapTarget receives it
        // together with the book and the share data.
        if (wkBook != null) {
            Glide.with(ProtocolManager.getInstance().getHostProvider().getContext()).asBitmap()
                    .load(wkBook.mCoverUrl)
                    .into(new MyDownloadTabFragment$CoverBitmapTarget(this, wkBook, shareData));
        }
    }

    private void showDeleteConfirm() {
        // Does nothing with zero selected; otherwise the dialog message includes the selected
        // count.
        if (getDataHelper().getSelectedCount() <= 0) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.delete_dialog_message, getDataHelper()
                .getSelectedCount()));
        builder.setPositiveButton("确定", (dialog, which) -> onDeleteConfirmed
                (dialog, which));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void findSelectFolderMenu() {
        selectFolderMenu = mContainer.findViewById(R.id.select_folder_menu);
    }

    public void showSelectFolderMenu(boolean show, boolean copyOrMove, boolean
            addFolderEnabled) {
        if (selectFolderMenu == null) {
            return;
        }

        // Showing passes the selected entities, pageType and current folder id to the menu. Hiding
        // while a slide still runs reverses it and returns without touching the mask. Otherwise
        // the menu slides down by its own height over 350 ms and the mask fades.
        if (show) {
            List<DataLibItemEntity> source = getDataHelper().getSelectedEntities();
            selectFolderMenu.show(source, pageType, customFolderId,
                    addFolderEnabled, new MyDownloadTabFragment$MoveCopyResultListener(this,
                            show, copyOrMove, addFolderEnabled), copyOrMove);
        } else {
            if (selectFolderAnimator != null && selectFolderAnimator.isRunning()) {
                selectFolderAnimator.reverse();
                folderMenuAnimating = false;
                return;
            }

            selectFolderAnimator = ObjectAnimator.ofFloat(selectFolderMenu, "translationY", 0.0F,
                    selectFolderMenu.getHeight());
            folderMenuAnimating = false;
            selectFolderAnimator.setDuration(350L);
            selectFolderAnimator.start();
            showMask(show);
        }
    }

    private void onErrorViewClick(View v) {
        // With a network connection the error view's click reloads the page with the loading view;
        // without one, the error view stays visible.
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            showLoadingAndRefresh();
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        List<String> docIds = getDataHelper().getSelectedDocs();
        presenter.deleteSelectedDocs(docIds);
    }

    private void showToolsIfPending() {
        // One-shot: the flag is cleared before the tools container opens, so a second logout does
        // not open it again.
        if (toolsPendingShow) {
            toolsPendingShow = false;
            showToolsContainer();
        }
    }

    private void showToolsContainer() {
        WkDataLibToolsContainerView toolsContainer = new WkDataLibToolsContainerView(mContext,
                false, new MyDownloadTabFragment$CreateFolderCallback(this));
        toolsContainer.show();
    }

    /**
     * Unselecting all leaves edit mode through notifySelectedDocEntitiesChange, and the full
     * adapter refresh clears every checkbox.
     */
    private void clearSelection() {
        getDataHelper().unselectAll();
        notifySelectedDocEntitiesChange();
        folderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddDocToFolderClick(String docId) {
        // Acts only when both the custom folder id and the doc id are non-empty.
        if (!TextUtils.isEmpty(customFolderId) && !TextUtils.isEmpty(docId)) {
            presenter.updateDocName(customFolderId, docId);
        }
    }

    @Override
    public void onDeleteDocsSuccess() {
        WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(),
                R.string.edit_delete_success);

        // Rebuilds the helper from the presenter's list, which already reflects the deletion, and
        // keeps the active filter. Edit mode is then recomputed from the remaining selection
        // before the notice or recommendations are updated.
        if (isFilterActive()) {
            getDataHelper().setFilteredData(presenter
                    .getCurrentList(), filterId);
        } else {
            getDataHelper().setData(presenter.getCurrentList());
        }

        notifySelectedDocEntitiesChange();
        loadNextPageOrRefresh();
        statDownloadDelete();
    }

    @Override
    public void onDeleteMyUploadDocsSuccess() {
        // The loading overlay stays up until DeleteDocsSuccessTask runs 2000 ms later.
        deleteLoadingContainer.setVisibility(View.VISIBLE);
        deleteLoadingView.showLoadingView(true);

        MainThreadHandler.postDelayed(new DeleteDocsSuccessTask(this),
                2000L);
    }

    @Override
    public IRecyclerView getIRecyclerView() {
        return recyclerView;
    }

    private void setupViewPagerBookCheck() {
        if (wenkuBook != null && wenkuBook.isFreeDoc()) {
            if ("from_type_reader_goto_my_download"
                    .equals(pageFromKey) || "from_type_reader_auto_jump_my_download".equals
                            (pageFromKey)) {
                // For example, two earlier showings with the last one yesterday load the root
                // folder; a third stored showing, or one today, skips the load.
                int shownTimes = PrefsStore.getInstance().getInt
                        ("key_data_lib_download_invite_dialog_shown_times",
                                0);
                long lastShownTime = PrefsStore.getInstance().getLong
                        ("key_data_lib_download_invite_dialog_shown_today", 0L);

                boolean isWithinThreshold = shownTimes < 3 && !DateUtils
                        .isToday(lastShownTime);

                // 最多展示3次，且每天只展示一次
                if (isWithinThreshold) {
                    presenter.loadRootFolder();
                }
            }
        }
    }

    /**
     * Static accessors used by the helper listener and task classes to reach fields and private
     * methods. Go by each body rather than by the name, since several different names forward to
     * the same method.
     */
    static VipTaskLoader getInviteHelper(MyDownloadTabFragment owner) {
        return owner.inviteHelper;
    }

    static ConstraintLayout getDownloadNoticeLayout(MyDownloadTabFragment owner) {
        return owner.downloadNoticeLayout;
    }

    static WenkuCommonLoadingView getDeleteLoadingView(MyDownloadTabFragment owner) {
        return owner.deleteLoadingView;
    }

    static FolderCreator getAddDocHelper(MyDownloadTabFragment owner) {
        return owner.addDocHelper;
    }

    static TranslateAnimation getSlideAnimation(MyDownloadTabFragment owner) {
        return owner.slideAnimation;
    }

    static void setSlideAnimation(MyDownloadTabFragment owner, TranslateAnimation animation) {
        owner.slideAnimation = animation;
    }

    static void setToolsPendingShow(MyDownloadTabFragment owner, boolean value) {
        owner.toolsPendingShow = value;
    }

    static void invokeOpenFolderPage(MyDownloadTabFragment owner) {
        owner.openFolderPage();
    }

    static ListFooterView getFooterView(MyDownloadTabFragment owner) {
        return owner.footerView;
    }

    static void invokeClearSelection(MyDownloadTabFragment owner) {
        owner.clearSelection();
    }

    static int getPageType(MyDownloadTabFragment owner) {
        return owner.pageType;
    }

    static FolderDetailAdapter getFolderAdapter(MyDownloadTabFragment owner) {
        return owner.folderAdapter;
    }

    static RelativeLayout getDeleteLoadingContainer(MyDownloadTabFragment owner) {
        return owner.deleteLoadingContainer;
    }

    static boolean isPendingToolsShow(MyDownloadTabFragment owner) {
        return owner.toolsPendingShow;
    }

    static Activity getHostActivity(MyDownloadTabFragment owner) {
        return owner.mContext;
    }

    static Activity getShareContext(MyDownloadTabFragment owner) {
        return owner.mContext;
    }

    static void refreshData(MyDownloadTabFragment owner) {
        owner.refreshFolderList();
    }

    static void invokeResetPageType(MyDownloadTabFragment owner) {
        owner.refreshFolderList();
    }

    static void invokeRefreshAfterMove(MyDownloadTabFragment owner) {
        owner.refreshFolderList();
    }

    static void invokeLoadData(MyDownloadTabFragment owner) {
        owner.showLoadingAndRefresh();
    }

    /**
     * Starts a refresh and also redraws the whole adapter immediately, before the new data
     * arrives.
     */
    static void invokeLoadNextPage(MyDownloadTabFragment owner) {
        owner.refreshFolderList();
        if (owner.folderAdapter != null) {
            owner.folderAdapter.notifyDataSetChanged();
        }
    }

    static void invokeUpdateFileState(MyDownloadTabFragment owner, int type, String localPath, int progress) {
        owner.updateUploadStatus(type, localPath, progress);
    }

    static void invokeConvertAction(MyDownloadTabFragment owner) {
        owner.clearSelectionIfLocal();
    }

    static void invokeShowSelectDialog(MyDownloadTabFragment owner) {
        owner.showAddFolderDialog();
    }

    static void invokeSetDimmed(MyDownloadTabFragment owner, boolean dimmed) {
        owner.setWindowDimmed(dimmed);
    }

    static void invokeOnResultSuccess(MyDownloadTabFragment owner) {
        owner.openDownloadOrBackup();
    }

    static void invokeUploadFile(MyDownloadTabFragment owner) {
        owner.openFolderPage();
    }

    /** The add button of the upload tab starts an upload. */
    static void invokeCheckTimerTask(MyDownloadTabFragment owner) {
        owner.openFolderPage();
    }

    static void invokeSelectAllStat(MyDownloadTabFragment owner) {
        owner.statSelectAll();
    }

    static void invokeDeselectAll(MyDownloadTabFragment owner) {
        owner.clearSelection();
    }

    static void invokeStatDelete(MyDownloadTabFragment owner) {
        owner.statAddFolder();
    }

    static void invokeDownloadAction(MyDownloadTabFragment owner) {
        owner.onDownloadClick();
    }

    static void invokeDownloadClick(MyDownloadTabFragment owner) {
        owner.onDownloadButtonClick();
    }

    static void invokeConvertVipClick(MyDownloadTabFragment owner) {
        owner.onConvertVipClick();
    }

    static void invokePrintClick(MyDownloadTabFragment owner) {
        owner.onPrintFileClick();
    }

    static void invokeShowDeleteDialog(MyDownloadTabFragment owner) {
        owner.showDeleteConfirm();
    }
}
