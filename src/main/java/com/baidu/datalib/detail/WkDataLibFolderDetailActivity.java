package com.baidu.datalib.detail;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import datalib.api.DocLibApi;
import datalib.callback.DocDataHelper;
import datalib.callback.DocListCallback;
import datalib.callback.FolderOperationCallback;
import fenrevik.FolderDocSelector;
import app.config3.ApiConfig;
import app.docs.vip.BookFileLocator;
import app.docs.vip.DocListPresenter;
import app.docs.vip.FolderCreator;
import app.docs.vip.RecommendLoader;
import app.docs.vip.VipCardLoader;
import app.docs.vip.VipTaskLoader;
import app.folderdetail.FolderDetailState;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import app.callback2.DocShareInfo;
import app.doc.submit.NaConvCheckRequest;
import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.tab2.VipTaskInfoCallback;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.listener.DocRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.UpdateVipTaskEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskProgressEntity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.BDReaderRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKDocRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PayLauncher;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;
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
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.list.view.DataLibEditTagView;
import com.baidu.datalib.list.view.DataLibRefreshHeader;
import com.baidu.datalib.list.view.DatalibCollectionLoginTipView;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;
import com.baidu.datalib.tab.widget.WkDataLibToolsContainerView;
import com.bumptech.glide.Glide;

import component.toolkit.utils.toast.WenkuToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own callback for the presenter, the adapter's editor, upload and recommend
 * listeners, login, folder operations, VIP task info and the tag bar. Most behaviour therefore
 * enters through the overridden methods below rather than through outside calls.
 */
public class WkDataLibFolderDetailActivity extends BaseActivity
        implements DocListCallback,
        IFolderDetailItemEditorListener,
        IFolderDetailEntitiesDataListener,
        ILoginListener,
        FolderDetailRecommendView.OnRecommendViewClickListener,
        IFolderDetailUploadItemListener,
        FolderOperationCallback,
        VipTaskInfoCallback,
        DataLibEditTagView.EditTagViewListener {

    /**
     * Intent extra keys read back in getExtraData; each starter below must write the same keys for
     * the page to pick them up.
     */
    public static final String PAGE_TYPE_KEY = "page_type";
    public static final String PAGE_TITLE_KEY = "page_title";
    public static final String CUSTOM_FOLDER_ID_KEY = "custom_folder_id";
    public static final String WENKU_BOOK = "wenku_book";
    public static final String PAGE_PACK_ID_KEY = "pack_id";
    public static final String PAGE_TAB_INDEX_KEY = "tab_index";
    public static final String PAGE_EDIT_TAG_ID_KEY = "edit_tag_id_key";
    public static final String UPLOAD_DOC_ID_KEY = "uploadDocId";
    public static final String PAGE_FROM_KEY = "page_from_key";//页面来源
    /**
     * Page kinds held in pageType; most branches in this class switch on them, and getPageTypeStr
     * maps each one to the type string sent with statistics. A missing extra falls back to
     * PAGE_TYPE_COLLECT.
     */
    public static final int PAGE_TYPE_COLLECT = 0;
    public static final int PAGE_TYPE_DOWNLOAD = 1;
    public static final int PAGE_TYPE_CUSTOM = 2;
    public static final int PAGE_TYPE_UPLOAD = 3;
    public static final int PAGE_TYPE_NOTES = 4;
    public static final int PAGE_TYPE_PACK = 5;
    public static final int PAGE_TYPE_BROWSE_HISTORY = 6;
    public static final int PAGE_TYPE_EDIT_DOCS = 7;
    public static final int PAGE_TYPE_EDIT_DOCS_TAG = 8;

    public static final int EMBED_FLOOR_HIDE = 0;
    public static final int EMBED_FLOOR_VIP = 1;
    public static final int EMBED_FLOOR_CHOICENESS = 2;
    /**
     * Static, so it is shared by every instance of this page; onResume hands it to the adapter's
     * updateOneClickItem on each resume after the first, when it is not empty.
     */
    public static String mItemClickId = "";
    /**
     * Static gate for the download notice; showDownloadNotice also needs the persisted display
     * count to be below three.
     */
    public static boolean sShouldShowDownloadNotice = true;
    public FolderDetailNavBar navBar;
    public FolderDetailAdapter folderAdapter;
    public IRecyclerView recyclerView;
    public FolderDetailEmptyView emptyView;
    public NetworkErrorView errorView;
    public WenkuCommonLoadingView loadingView;
    public RecyclerView toolsRecyclerView;
    public DataLibFolderDetailToolAdapter toolAdapter;
    public WenkuCommonLoadingView deleteLoadingView;
    public RelativeLayout deleteLoadingContainer;
    /**
     * One of the PAGE_TYPE_* values, set from the intent in getExtraData before the views are
     * built.
     */
    public int pageType;
    public String customFolderId;
    /**
     * "0" means no filter (see hasActiveFilter); any other value makes fetched and post-delete
     * lists go through setFilteredData instead of setData.
     */
    public String filterType = "0";
    /**
     * Set by onAddDocToFolderSuccess and used up by the first checkRecommendScroll that gets past
     * its data checks.
     */
    public boolean scrollToRecommend = false;
    /**
     * True between onResume and onPause; the upload-success and collect-sync toasts only show
     * while it is set.
     */
    public boolean isResumed;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public FolderCreator operationHelper;
    public RecommendLoader loaderHelper;
    public VipCardLoader tipHelper;
    public VipTaskLoader cloudHelper;
    public DocListPresenter presenter;
    /**
     * Gate for requestRecommend. refreshFolderData, onRecommendRefreshClick and
     * updateEmptyStateAfterFetch set it, and requestRecommend clears it, so recommendations load
     * at most once per setting.
     */
    public boolean needRefresh = true;

    /**
     * False until the first onResume, which uses it to tell the first resume from later ones.
     */
    public boolean isInitialized = false;

    public FolderDetailOperationBannerView operationBannerView;
    /**
     * Doc id handed along with the next recommendation data in onFetchRecommendDataSuccess, then
     * cleared.
     */
    public String pendingDocId;
    public boolean selectFolderMenuOpen = false;
    /**
     * Created lazily by getDataHelper; read it through that method, since the field is null until
     * the first call.
     */
    public FolderDocSelector dataHelper;
    /**
     * Tag bar index; -1 means no tag chosen yet, the only state in which a refresh on the
     * edit-docs page fills or hides the tag bar.
     */
    public int tabIndex = -1;
    /**
     * Counter shared by pollDocStatus, which caps it at 30 tries, and delayedRefresh, which picks
     * its delay from it; restartRefreshLoop and onTransCodingChecked reset it to 0.
     */
    public int retryCount = 0;
    public BDReaderRenameInputMenu folderRenameMenu;
    public ConstraintLayout deleteContainer;
    public View maskView;
    public ConstraintLayout downloadNoticeLayout;
    public WKImageView downloadNoticeClose;
    public WKDocRenameInputMenu docRenameMenu;
    /**
     * Set through setUploadPending; the next refresh result on the upload page clears it, after a
     * success toast when rows came back while resumed.
     */
    public boolean uploadPending = false;
    public DatalibCollectionLoginTipView loginTipView;
    /**
     * Set by setPendingCollectSync; the next collect-page fetch clears it, showing the sync toast
     * first on success while resumed.
     */
    public boolean syncCollectPending = false;
    public WenkuBook wenkuBook;
    public String packId;
    public String editTagId;
    public String uploadDocId;
    /**
     * Makes checkPendingUploadDoc act at most once per activity instance.
     */
    public boolean uploadDocChecked = false;
    /**
     * The same handler instance is passed to both registerEventHandlers and
     * unregisterEventHandlers, so each removal matches its registration.
     */
    public EventHandler eventHandler = new BusEventHandler(this);
    public DataLibEditTagView editTagView;
    public String pageTitle;
    public String pageFromKey;
    public String editTagTitle;
    public DataLibSelectFolderMenu selectFolderMenu;
    /**
     * Kept so that a hide arriving while it still runs reverses it instead of starting a second
     * animation.
     */
    public ObjectAnimator selectFolderAnimator;

    /**
     * Starts the page with an empty from-key; see the five-argument overload.
     */
    public static void startFolderDetailActivity(Context context, int type, String title, String folderId) {
        startFolderDetailActivity(context, type, title, folderId, "");
    }

    /**
     * Edit mode follows the selection: any selected entity turns it on, none turns it off.
     */
    @Override
    public void notifySelectedDocEntitiesChange() {
        setEditingState(getDataHelper().getSelectedCount() > 0);
    }

    /**
     * Runs the shared success handling first, then manages the tag bar on refreshes only. On the
     * edit-docs page with rows, it scrolls to the top and, while no tag is chosen, shows the bar
     * with the returned tags. An empty result with no tag chosen hides it, and other page types
     * hide it. Once a tag is chosen, refreshes leave the bar's visibility as it is.
     */
    @Override
    public void onFetchDataSuccess(boolean isRefresh, @NonNull List<CollectDataEntity.DataEntity.ListEntity> dataEntities,
            List<EditDocEntity.EditDocTagInfo> tagInfos) {
        onFetchDataSuccess(isRefresh, dataEntities);
        if (isRefresh) {
            if (pageType == PAGE_TYPE_EDIT_DOCS) {
                if (dataEntities != null && dataEntities.size() > 0) {
                    recyclerView.scrollToPosition(0);
                    if (tabIndex == -1 && tagInfos != null && tagInfos.size() > 0) {
                        editTagView.setVisibility(View.VISIBLE);
                        editTagView.setData(tagInfos);
                        for (int i = 0; i < tagInfos.size() + 1; i++) {
                            BdStatisticsService.getInstance().addAct("7961", "act_id", "7961");
                        }
                    }
                } else if (tabIndex == -1) {
                    editTagView.setVisibility(View.GONE);
                }
            } else {
                editTagView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each starter builds its own intent with the keys read by getExtraData; extras it leaves out
     * come back null, or PAGE_TYPE_COLLECT for the type.
     */
    public static void startFolderDetailActivity(
            Context context, int type, String title, String folderId, String fromKey) {
        Intent intent = new Intent(context, WkDataLibFolderDetailActivity.class);
        intent.putExtra(PAGE_TYPE_KEY, type);
        intent.putExtra(PAGE_TITLE_KEY, title);
        intent.putExtra(CUSTOM_FOLDER_ID_KEY, folderId);
        intent.putExtra(PAGE_FROM_KEY, fromKey);
        context.startActivity(intent);
    }

    /**
     * forceEditing keeps edit mode on even with nothing selected; when false this matches the
     * no-argument version.
     */
    public void notifySelectedDocEntitiesChange(boolean forceEditing) {
        final boolean hasSelected = forceEditing || getDataHelper().getSelectedCount() > 0;
        setEditingState(hasSelected);
    }

    /**
     * Also passes a book, read back in getExtraData and used by showFreeDocPrompt.
     */
    public static void startFolderDetailActivity(
            Context context,
            int type,
            String title,
            String folderId,
            String fromKey,
            WenkuBook book) {
        Intent intent = new Intent(context, WkDataLibFolderDetailActivity.class);
        intent.putExtra(PAGE_TYPE_KEY, type);
        intent.putExtra(PAGE_TITLE_KEY, title);
        intent.putExtra(CUSTOM_FOLDER_ID_KEY, folderId);
        intent.putExtra(PAGE_FROM_KEY, fromKey);
        intent.putExtra(WENKU_BOOK, (Serializable) book);
        context.startActivity(intent);
    }

    /**
     * Also passes the id of a just-uploaded doc, which checkPendingUploadDoc looks for on the
     * first refresh of the upload page.
     */
    public static void startFolderDetailActivity(
            Context context, int type, String title, String folderId, String fromKey,
            String uploadDocId) {
        Intent intent = new Intent(context, WkDataLibFolderDetailActivity.class);
        intent.putExtra(PAGE_TYPE_KEY, type);
        intent.putExtra(PAGE_TITLE_KEY, title);
        intent.putExtra(CUSTOM_FOLDER_ID_KEY, folderId);
        intent.putExtra(PAGE_FROM_KEY, fromKey);
        intent.putExtra(UPLOAD_DOC_ID_KEY, uploadDocId);
        context.startActivity(intent);
    }

    /**
     * Removes exactly the shelf listener and the twelve event ids added in registerEventHandlers;
     * an id left registered would keep delivering events to eventHandler after onDestroy.
     */
    private void unregisterEventHandlers() {
        // 取消注册书架数据监听器
        ServiceRegistry.getInstance().getShelfManager().removeListener(this);

        // 取消注册事件监听器
        EventDispatcher.getInstance().removeEventHandler(150, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(160, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(161, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(251, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(159, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(184, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(185, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(264, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(265, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(266, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(267, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(308, eventHandler);
    }

    /**
     * View type rule shared with updateEmptyViewVisibility: 2 on the upload page, 1 for a
     * logged-out user with no filter, otherwise 0.
     */
    private void initEmptyView() {
        if (emptyView == null) {
            return;
        }
        emptyView.setUploadFileBtnClickListener(new UploadClickListener(this));
        emptyView.setPageType(pageType);
        if (pageType == PAGE_TYPE_UPLOAD) {
            emptyView.setViewType(2);
        } else if (!ProtocolManager.getInstance().getLoginProvider().isLogin()
                && !hasActiveFilter()) {
            emptyView.setViewType(1);
        } else {
            emptyView.setViewType(0);
        }
    }

    /**
     * Clicks on the transparent error view go to onNetworkRetry.
     */
    private void initNetworkErrorView() {
        if (errorView == null) {
            return;
        }
        errorView.setBgColor(Color.TRANSPARENT);
        errorView.setOnClickListener(this::onNetworkRetry);
    }

    /**
     * Needs presenter to exist, since the filter check reads presenter.getCurrentList(); both
     * edit-doc page types never show the filter.
     */
    private void refreshNavBar() {
        if (navBar == null) {
            return;
        }
        navBar.showEditor(isEditing(), getDataHelper().isAllSelected());
        final boolean navFilterVisible;
        if (PAGE_TYPE_EDIT_DOCS == pageType || PAGE_TYPE_EDIT_DOCS_TAG == pageType) {
            navFilterVisible = false;
        } else {
            // 编辑态下不显示筛选，无数据同样不显示筛选
            navFilterVisible = !isEditing() && presenter.getCurrentList().size() > 0;
        }
        navBar.showFilter(navFilterVisible);
    }

    /**
     * With no network the error view stays up and nothing is requested; otherwise reloadData shows
     * the spinner and refreshes.
     */
    private void onNetworkRetry(View view) {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            reloadData();
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from initViews after initPresenters; every id added here has a matching removal in
     * unregisterEventHandlers.
     */
    private void registerEventHandlers() {
        // 注册书架数据监听器
        ServiceRegistry.getInstance().getShelfManager().addListener(this);

        // 注册事件监听器
        EventDispatcher.getInstance().addEventHandler(150, eventHandler);
        EventDispatcher.getInstance().addEventHandler(160, eventHandler);
        EventDispatcher.getInstance().addEventHandler(161, eventHandler);
        EventDispatcher.getInstance().addEventHandler(251, eventHandler);
        EventDispatcher.getInstance().addEventHandler(159, eventHandler);
        EventDispatcher.getInstance().addEventHandler(184, eventHandler);
        EventDispatcher.getInstance().addEventHandler(185, eventHandler);
        EventDispatcher.getInstance().addEventHandler(264, eventHandler);
        EventDispatcher.getInstance().addEventHandler(265, eventHandler);
        EventDispatcher.getInstance().addEventHandler(266, eventHandler);
        EventDispatcher.getInstance().addEventHandler(267, eventHandler);
        EventDispatcher.getInstance().addEventHandler(308, eventHandler);
    }

    /**
     * calculateScrollOnEdit must run before mEditing is updated, because it compares the old value
     * with the new one to tell entering edit mode from leaving it; the upload page skips that
     * bookkeeping. applyEditingScroll runs after the nav bar, toolbar and padding have been
     * refreshed for the new state.
     */
    private void setEditingState(boolean status) {
        if (pageType != PAGE_TYPE_UPLOAD) {
            calculateScrollOnEdit(status);
        }
        mEditing = status;
        editTagView.setIsEditing(status);
        // 选中状态只能在编辑状态下维持，退出编辑状态需要取消所有选中
        getDataHelper().setEditing(status);
        refreshNavBar();
        refreshDeleteToolbar();
        refreshRecyclerPadding();
        applyEditingScroll(status);
        // The login tip shows only on the collect page for a logged-out user with local collect,
        // when the presenter's list has rows and edit mode is off; every other case hides it.
        if (pageType == PAGE_TYPE_COLLECT) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()
                    && WKConfig.getInstance().isLocalCollect()) {
                if (presenter != null && presenter.getCurrentList().size() > 0) {
                    if (status) {
                        loginTipView.setVisibility(View.GONE);
                    } else {
                        loginTipView.setVisibility(View.VISIBLE);
                    }
                } else {
                    loginTipView.setVisibility(View.GONE);
                }
            } else {
                loginTipView.setVisibility(View.GONE);
            }
        } else {
            loginTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Values outside the PAGE_TYPE_* range give an empty string.
     */
    public static String getPageTypeStr(int type) {
        String res = "";
        switch (type) {
            case PAGE_TYPE_COLLECT:
                res = "d_collect";
                break;
            case PAGE_TYPE_DOWNLOAD:
                res = "d_download";
                break;
            case PAGE_TYPE_CUSTOM:
                res = "d_folder";
                break;
            case PAGE_TYPE_UPLOAD:
                res = "d_upload";
                break;
            case PAGE_TYPE_NOTES:
                res = "d_notes";
                break;
            case PAGE_TYPE_PACK:
                res = "d_pack";
                break;
            case PAGE_TYPE_BROWSE_HISTORY:
                res = "d_view_folder";
                break;
            case PAGE_TYPE_EDIT_DOCS:
                res = "d_edit_folder";
                break;
            case PAGE_TYPE_EDIT_DOCS_TAG:
                res = "d_tag";
                break;
        }
        return res;
    }

    /**
     * Refresh and load-more start disabled; refreshListState turns them on once data has arrived.
     */
    private void initRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置适配器
        folderAdapter = new FolderDetailAdapter(pageType, pageFromKey);
        folderAdapter.setIFolderDetail(this);
        folderAdapter.setEditorListener(this);
        folderAdapter.setUploadItemListener(this);
        folderAdapter.setOnRecommendViewClickListener(this);
        recyclerView.setIAdapter(folderAdapter);
        // The cast and null check throw if the view has another item animator or none; the failure
        // is only logged, and change animations then stay as they were.
        try {
            // 关闭条目变化动画
            DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
            Objects.requireNonNull(animator).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // 设置自定义刷新头
        refreshHeader = new DataLibRefreshHeader(this);
        recyclerView.setRefreshHeaderView(refreshHeader);
        // 设置自定义上拉加载Footer
        footerView = new ListFooterView(this);
        footerView.toSetVisibility(View.GONE);
        recyclerView.setLoadMoreFooterView(footerView);
        // 设置刷新监听器
        recyclerView.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * The argument is true when the empty view should show, as computed by updateListVisibility;
     * the view type is recomputed each time because login and filter state can change between
     * fetches.
     */
    private void updateEmptyViewVisibility(boolean hasData) {
        if (emptyView == null) {
            return;
        }
        if (pageType == PAGE_TYPE_UPLOAD) {
            emptyView.setViewType(2);
        } else if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && !hasActiveFilter()) {
            emptyView.setViewType(1);
        } else {
            emptyView.setViewType(0);
        }
        emptyView.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * Error view and list are exclusive: showing one hides the other.
     */
    private void updateErrorViewVisibility(boolean hasError) {
        if (errorView != null) {
            errorView.setVisibility(hasError ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(hasError ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Hidden again by updateListVisibility on the first result, success or failure.
     */
    private void setLoadingVisibility(boolean visible) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        loadingView.showLoadingView(visible);
    }

    /**
     * Both fixed-title starters pass an empty folder id.
     */
    public static void startCollectFolderDetailActivity(Context context) {
        startFolderDetailActivity(context,
                PAGE_TYPE_COLLECT, "我的收藏", "");
    }

    public static void startCustomFolderDetailActivity(Context context, String title, String folderId) {
        startFolderDetailActivity(context,
                PAGE_TYPE_CUSTOM, title, folderId);
    }

    /**
     * The pack id goes under PAGE_PACK_ID_KEY and becomes the presenter's doc id in
     * initPresenters; no folder id is sent.
     */
    public static void startPackFolderDetailActivity(
            Context context, String title, String packId, String fromKey) {
        Intent intent = new Intent(context, WkDataLibFolderDetailActivity.class);
        intent.putExtra(PAGE_TYPE_KEY, PAGE_TYPE_PACK);
        intent.putExtra(PAGE_TITLE_KEY, title);
        intent.putExtra(PAGE_PACK_ID_KEY, packId);
        intent.putExtra(PAGE_FROM_KEY, fromKey);
        context.startActivity(intent);
    }

    /**
     * Only the type and title are sent; getExtraData then uses the title as editTagTitle, the
     * category for every refresh and load-more on this page.
     */
    public static void startRecentEditSomeTagDetailActivity(Context context, String title){
        Intent intent = new Intent(context, WkDataLibFolderDetailActivity.class);
        intent.putExtra(PAGE_TYPE_KEY, PAGE_TYPE_EDIT_DOCS_TAG);
        intent.putExtra(PAGE_TITLE_KEY, title);
        context.startActivity(intent);
    }

    public static void startUploadFolderDetailActivity(Context context) {
        startFolderDetailActivity(context,
                PAGE_TYPE_UPLOAD, "我的上传", "");
    }

    /**
     * Posted to the container's message queue, so AnimationInitTask runs later on the UI thread
     * rather than inside initViews.
     */
    public final void updateDeleteContainerLayout() {
        if (deleteContainer == null) return;
        deleteContainer.post(new AnimationInitTask(this));
    }

    /**
     * Touches on the delete loading overlay go to ActivityTouchListener.
     */
    public final void initTouchListener() {
        //加载蒙层的触摸事件
        deleteLoadingContainer.setOnTouchListener(new ActivityTouchListener(this));
    }

    /**
     * Assigned through setSlideAnimation; refreshDeleteToolbar does nothing while it is null.
     */
    public TranslateAnimation slideAnimation;

    /**
     * While editing, the toolbar is rebuilt from getTools for the current selection count, and an
     * empty tool list hides it. Columns are capped at five, so 8 tools give 5 columns and 3 give
     * 3. The slide-in animation and stat 7123 only happen when the container goes from hidden to
     * shown; an already visible container just gets new data.
     */
    public final void refreshDeleteToolbar() {
        if (deleteContainer == null || slideAnimation == null) return;

        //根据当前状态展示对应的底部栏
        if (this.isEditing()) {
            List<FolderDetailState> toolStates = getTools(getDataHelper().getSelectedCount());
            if (toolStates.size() == 0) {
                slideAnimation.cancel();
                deleteContainer.setVisibility(View.GONE);
                return;
            }
            int spanCount = Math.min(toolStates.size(), 5);
            gridLayoutManager.setSpanCount(spanCount);
            toolAdapter.updateData(toolStates);

            //判断是否已展示
            if (deleteContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            deleteContainer.setVisibility(View.VISIBLE);
            // 显示动画
            slideAnimation.cancel();
            deleteContainer.startAnimation(slideAnimation);
            reportStat7123();
        } else {
            slideAnimation.cancel();
            deleteContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only upload, pack and edit-docs pages ask for card data. Ids of non-null entities are joined
     * with commas, so ids a1 and b2 plus a null entry give "a1,b2"; an empty list still sends a
     * request with an empty id string.
     */
    public final void fetchDocStatuses(List<CollectDataEntity.DataEntity.ListEntity> dataEntities) {
        if (dataEntities != null) {
            int contained = pageType;
            boolean containsType =
                    contained == PAGE_TYPE_UPLOAD
                            || contained == PAGE_TYPE_PACK
                            || contained == PAGE_TYPE_EDIT_DOCS;
            if (containsType) {
                StringBuilder docIds = new StringBuilder();
                for (CollectDataEntity.DataEntity.ListEntity entity : dataEntities) {
                    if (entity != null) {
                        if (docIds.length() > 0) {
                            docIds.append(",");
                        }
                        docIds.append(entity.mDocId);
                    }
                }
                DocLibApi.getInstance().fetchVipCard(docIds.toString(), new DataLoadCallback(this));
            }
        }
    }

    /**
     * The title is set only when present, so otherwise the nav bar keeps its layout default.
     */
    public final void initNavBar() {
        if (navBar == null) {
            return;
        }
        // 初始化导航栏
        if (!TextUtils.isEmpty(pageTitle)) {
            navBar.setTitle(pageTitle);
        }
        navBar.setProtocol(this);
        navBar.setPageType(pageType);
        navBar.setOnNavBarEditorClickListener(new NavBarEditorListener(this));
    }

    /**
     * Recomputes list state as a successful refresh, then sets the bottom padding: 52 dp when
     * there are entities, 0 when there are none.
     */
    public final void refreshRecyclerPadding() {
        refreshListState(true, true);
        if (recyclerView != null) {
            int bottomMargin = getDataHelper().getDocEntities().size() > 0 ? DeviceUtils2.dpToPxGlobal(52.0F) : 0;
            recyclerView.setPadding(0, 0, 0, bottomMargin);
        }
    }

    /**
     * The banner is left as it is only on the download page opened from the two download sources
     * with cloudHelper built; there scheduleDelayedAction runs, which acts only for VIP users.
     * Every other case hides the banner.
     */
    public final void updateOperationBanner() {
        if (this.pageType == PAGE_TYPE_DOWNLOAD
                && ("from_type_download_finish".equals(pageFromKey) || "from_type_reader_auto_jump_my_download".equals(pageFromKey))
                && cloudHelper != null) {
            scheduleDelayedAction();
        } else {
            operationBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新上传项目状态
     */
    public final void updateUploadItemStatus(int status, String filePath, int progress, String fileId) {
        // The presenter's copy is updated first; the loop then patches matching local rows that
        // have a bound FileUploadViewHolder. Rows without one keep their old mDocStatus until the
        // next refresh. Status 161 sets the transcoding view and "1", 160 the failure view and
        // "0", 159 sets "3", and 251 stores fileId as docId; other values change nothing. Any
        // exception is logged and ends the loop.
        try {
            presenter.updateLocalDocStatus(status, filePath, fileId);
            List<DataLibItemEntity> docItems = this.getDataHelper().getAllEntities();
            for (int i = 0; i < docItems.size(); i++) {
                DataLibItemEntity item = docItems.get(i);
                if (item == null || TextUtils.isEmpty(filePath) || item.docItem == null || !item.docItem.mIsLocal ||
                        TextUtils.isEmpty(item.docItem.mLocalFilePath) ||
                        !item.docItem.mLocalFilePath.equals(filePath)) {
                    continue;
                }
                // 列表的适配器位置比数据下标多出两个头部位置
                if (recyclerView.findViewHolderForAdapterPosition(i + 2) instanceof FileUploadViewHolder) {
                    FileUploadViewHolder viewHolder = (FileUploadViewHolder) recyclerView
                            .findViewHolderForAdapterPosition(i + 2);
                    if (viewHolder != null) {
                        if (status == 161) {
                            viewHolder.setUpUploadSuccessAndTranscoding();
                            item.docItem.mDocStatus = "1";
                        } else if (status == 160) {
                            viewHolder.setUpUploadFail();
                            item.docItem.mDocStatus = "0";
                        } else if (status == 159) {
                            item.docItem.mDocStatus = "3";
                        } else if (status == 251) {
                            item.docItem.docId = fileId;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before reloadData, updateOperationBanner and showFreeDocPrompt, which use these
     * helpers. The presenter gets the folder id for custom folders and the pack id for packs.
     */
    public final void initPresenters() {
        presenter = new DocListPresenter(this, pageType);
        presenter.setFolderId(customFolderId);
        presenter.setDocId(packId);
        loaderHelper = new RecommendLoader(this);
        tipHelper = new VipCardLoader(this);
        operationHelper = new FolderCreator(this);
        convertHelper = new BookFileLocator(pageType);
        cloudHelper = new VipTaskLoader(this);
    }

    public final void initSelectFolderMenu() {
        selectFolderMenu = findViewById(R.id.select_folder_menu);
    }

    /**
     * The grid starts with 5 columns; refreshDeleteToolbar lowers this to the tool count when
     * there are fewer than 5 tools.
     */
    public final void initToolsView() {
        toolsRecyclerView = findViewById(R.id.tools_recyclerView);
        toolAdapter = new DataLibFolderDetailToolAdapter(this);
        toolsRecyclerView.setAdapter(toolAdapter);
        gridLayoutManager = new WkDataLibFolderDetailLayoutManager(this, this, 5);
        toolsRecyclerView.setLayoutManager(gridLayoutManager);
        toolAdapter.setOnItemClickListener(new ToolItemClickListener(this));
    }

    /**
     * Any value other than "0", including an empty string, counts as an active filter.
     */
    public final boolean hasActiveFilter() {
        return !TextUtils.equals(filterType, "0");
    }

    /**
     * Returns true only when it has opened the payment page instead of letting the tool run. That
     * needs a single selection that is a PPT, a non-VIP user, an edit-doc page and benefits
     * switched on. Every other case returns false and the caller carries on.
     */
    public final boolean checkPptConvertAllowed() {
        WenkuBook book = getCurrentWenkuBook();
        if (book == null) return false;
        if (!book.isPPT()) return false;
        if (WKConfig.getInstance().isVip()) return false;
        if (pageType == PAGE_TYPE_EDIT_DOCS || pageType == PAGE_TYPE_EDIT_DOCS_TAG) {
            if (WKConfig.getInstance().isOpenBenefits()) {
                PayLauncher.launchPay(
                        this,
                        "data_lib_ppt_send",
                        136, null, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Dialog callback from showDeleteConfirmDialog. Edit-doc pages delete by id, browse history
     * syncs the removal, and every other page deletes the selected docs.
     */
    public final void deleteSelectedDocs(DialogInterface dialogInterface, int which) {
        if (pageType == PAGE_TYPE_EDIT_DOCS || pageType == PAGE_TYPE_EDIT_DOCS_TAG) {
            presenter.deleteDocsByIds(getDataHelper().getSelectedEditDocs());
        } else if (pageType == PAGE_TYPE_BROWSE_HISTORY) {
            presenter.syncDeletedDocs(getDataHelper().getSelectedHistoryDocs());
        } else {
            presenter.deleteSelectedDocs(getDataHelper().getSelectedDocs());
        }
    }

    /**
     * Dialog callback from deleteCurrentItem; the dialog arguments are not used.
     */
    public final void confirmDeleteDocEntity(DocItemEntity entity, DialogInterface dialogInterface, int which) {
        presenter.deleteLocalDoc(entity);
    }

    /**
     * One-shot: the flag is cleared before the view is shown, so a second call does nothing until
     * the flag is set again.
     */
    public final void showPendingToolsContainer() {
        if (showToolsPending) {
            showToolsPending = false;
            showToolsContainerView();
        }
    }

    public boolean showToolsPending = false;

    /**
     * Runs on the task executor after a logout callback; login is checked again there before
     * reloading.
     */
    public final void reloadIfLoggedOut() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            reloadData();
        }
    }

    public ValueAnimator maskAnimator;

    /**
     * The animated value is the ARGB colour int produced by the ArgbEvaluator set up in showMask.
     */
    public final void updateMaskColor(ValueAnimator valueAnimator) {
        // 获取属性更新的值
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        // 修改蒙层背景颜色
        maskView.setBackgroundColor(animatedValue);
    }

    /**
     * Load-more path: asks the presenter for the next page within the current tag title.
     */
    public final void reloadPresenterTag() {
        if (presenter != null) {
            presenter.loadMore(editTagTitle);
        }
    }

    /**
     * Example: retryCount 5 waits 1000 ms, and 20 or more waits 10000 ms. The counter itself is
     * not changed here.
     */
    public final void delayedRefresh(String docId) {
        // 阶梯式延迟：前20次1秒，然后固定延迟10秒
        long delay = retryCount < 20 ? 1000L : 10000L;
        TaskExecutor2.executeDelayed(new DocSwitchTask(this, docId), delay);
    }

    /**
     * Acts only for a custom folder that has recommendation data after onAddDocToFolderSuccess set
     * the flag. The flag is cleared before the view checks, so missing views still use up the one
     * scroll. With a recommend view top margin of 0 or less, the list jumps to its last adapter
     * item, offset 10 dp.
     */
    public final void checkRecommendScroll() {
        if (pageType != PAGE_TYPE_CUSTOM) return;
        if (!getDataHelper().hasRecommendData()) return;
        if (!scrollToRecommend) return;
        scrollToRecommend = false; // 只滚动一次

        if (recyclerView == null || linearLayoutManager == null
                || folderAdapter == null) {
            return;
        }
        if (folderAdapter.getRecommendViewTopMargin() <= 0) {
            linearLayoutManager.scrollToPositionWithOffset(
                folderAdapter.getItemCount() - 1,
                DeviceUtils2.dpToPxGlobal(10.0F));
        }
    }

    //根据进入，退出编辑状态，滚动对应的高度
    public final void applyEditingScroll(boolean editing) {
        // Does nothing unless the adapter flagged that entering edit mode needs a scroll. Entering
        // scrolls up by one doc item height for type 0, or one embed item height for types 5 and
        // 6. Leaving scrolls down by the same amounts using revertScrollTopItemType, so the two
        // calls undo each other when the types match.
        if (!folderAdapter.needScrollListWhenEnterEditStatus) {
            return;
        }
        if (editing) {
            if (folderAdapter.scrollEntity != null) {
                switch (folderAdapter.scrollEntity.scrollTopItemType) {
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
            if (folderAdapter.scrollEntity != null) {
                switch (folderAdapter.scrollEntity.revertScrollTopItemType) {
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

    /**
     * Shared stat shape: the id also goes in act_id, along with the page type string from
     * getPageTypeStr; the fixed-id methods below send the same record.
     */
    public final void reportPageStat(@NonNull String statId) {
        BdStatisticsService.getInstance().addAct(statId,
                "act_id", statId,
                "type", getPageTypeStr(pageType));
    }

    public final void reportStat7034() {
        BdStatisticsService.getInstance().addAct("7034",
                "act_id", "7034",
                "type", getPageTypeStr(pageType));
    }

    public final void reportStat7035() {
        BdStatisticsService.getInstance().addAct("7035",
                "act_id", "7035",
                "type", getPageTypeStr(pageType));
    }

    public final void reportStat7123() {
        BdStatisticsService.getInstance().addAct("7123",
                "act_id", "7123",
                "type", getPageTypeStr(pageType));
    }

    public final void reportStat7317() {
        BdStatisticsService.getInstance().addAct("7317",
                "act_id", "7317",
                "type", getPageTypeStr(pageType));
    }

    /**
     * Entry stat by page type; notes, pack, browse history and edit-docs pages send nothing. The
     * upload page sends type 0 when opened from the outer import source, else 1.
     */
    public final void reportPageTypeStat() {
        if (pageType == PAGE_TYPE_COLLECT) {
            BdStatisticsService.getInstance().addAct("7017",
                    "act_id", "7017");
        } else if (pageType == PAGE_TYPE_DOWNLOAD) {
            BdStatisticsService.getInstance().addAct("7018",
                    "act_id", "7018");
        } else if (pageType == PAGE_TYPE_CUSTOM) {
            BdStatisticsService.getInstance().addAct("7120",
                    "act_id", "7120");
        } else if (pageType == PAGE_TYPE_UPLOAD) {
            int from = "from_type_outer_import_upload_datalib".equals(pageFromKey) ? 0 : 1;
            BdStatisticsService.getInstance().addAct("7181", "act_id", "7181", "type", from);
        } else if (pageType == PAGE_TYPE_EDIT_DOCS_TAG) {
            BdStatisticsService.getInstance().addAct("7952", "act_id", "7952");
        }
    }

    /**
     * Only the first selected entity is checked. In every tool state built here, the count field
     * carries the drawable id, and position identifies the tool (11 here).
     */
    public final void appendPptConvertTool(List<FolderDetailState> state) {
        List<DataLibItemEntity> is = getDataHelper().getSelectedEntities();
        if (is != null && is.size() > 0) {
            DataLibItemEntity entity = is.get(0);
            if (entity != null && entity.docItem != null && entity.docItem.isSupportPptConv) {
                FolderDetailState pptConvState = new FolderDetailState();
                pptConvState.position = 11;
                pptConvState.title = WkDataLibTabFragment.sConvPptText;
                pptConvState.count = R.drawable.ic_one_key_convert_to_ppt;
                state.add(pptConvState);
            }
        }
    }

    /**
     * Passes whatever getCurrentWenkuBook returns, which is null without a single valid selection.
     */
    public void convPpt() {
        WenkuBook book = getCurrentWenkuBook();
        DocLibApi.getInstance().openPptConversion(this, book, false);
    }

    /**
     * Logged-out users get a login request with code 274, which onLoginSuccess answers by running
     * ReloadCallback. When logged in, the first selected doc is moved unless its myFolder is
     * already "1".
     */
    public final void collectFirstDoc() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            List<DataLibItemEntity> list = getDataHelper().getSelectedEntities();
            if (list != null && list.size() > 0) {
                DataLibItemEntity item = list.get(0);
                // 如果已经被收藏，直接返回
                if ("1".equals(item.docItem.myFolder)) {
                    return;
                }
                String docId = item.docItem.docId;
                String docTitle = item.docItem.title;
                presenter.moveDoc(docId, docTitle, new MarkFolderCallback(this, item));
            }
        } else {
            ServiceRegistry.getInstance().getShelfManager().requestLogin(
                    this, 274);
        }
    }

    /**
     * selected is true exactly when num is 0 or less; the move and delete states use the same
     * rule.
     */
    public final void appendCopyTool(List<FolderDetailState> state, int num) {
        FolderDetailState copyState = new FolderDetailState();
        copyState.position = 8;
        copyState.title = getString(R.string.edit_copy);
        copyState.count = R.drawable.ic_folder_copy;
        if (num > 0) {
            copyState.selected = false;
        } else {
            copyState.selected = true;
        }
        state.add(copyState);
    }

    /**
     * Asks before removing one row; the positive button goes to confirmDeleteDocEntity.
     */
    @Override
    public void deleteCurrentItem(DocItemEntity data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除此条记录？");
        builder.setPositiveButton("确定", (dialog, which) -> confirmDeleteDocEntity(data, dialog, which));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Custom folders only. While more pages remain, recommendations are removed, so they only stay
     * once the last page has loaded. On the last page with data, needRefresh is set so
     * requestRecommend loads them again. An empty folder returns here and is left to
     * checkRecommendLoading.
     */
    public final void updateEmptyStateAfterFetch() {
        if (this.pageType == PAGE_TYPE_CUSTOM) {
            if (presenter.isCanLoadMore()) {
                getDataHelper().removeRecommendData();
            } else {
                if (getDataHelper().isDataEmpty()) {
                    return;
                }
                needRefresh = true;
                requestRecommend();
            }
        }
    }

    /**
     * Reads the first selected entity, so it needs a non-empty selection; a missing or
     * non-numeric docType adds no export entries. doc, pdf, xls and ppt each get two export entries
     * plus print, txt gets one export entry, and any other extension adds nothing.
     */
    public final void appendExportTools(List<FolderDetailState> states) {
        String fileType;
        try {
            fileType = FileTypeUtils.getExtensionName(Integer.parseInt(getDataHelper().getSelectedEntities().get(0).docItem.docType));
        } catch (NumberFormatException e) {
            fileType = "";
        }
        // firstExport is the file's own format and secondExport the other one, so a pdf gets PDF
        // then Word while doc, xls and ppt get their own format then PDF.
        FolderDetailState firstExport = new FolderDetailState();
        firstExport.position = 3;

        FolderDetailState secondExport = new FolderDetailState();
        secondExport.position = 4;

        FolderDetailState printState = new FolderDetailState();
        printState.position = 5;
        printState.title = getString(R.string.edit_print_add);
        printState.count = R.drawable.ic_folder_print;

        if ("doc".equals(fileType)) {
            firstExport.title = getString(R.string.edit_export_template, "Word");
            firstExport.count = R.drawable.ic_export_word;
            secondExport.title = getString(R.string.edit_export_template, "PDF");
            secondExport.count = R.drawable.ic_export_pdf;

            states.add(firstExport);
            states.add(secondExport);
            states.add(printState);
        } else if ("pdf".equals(fileType)) {
            firstExport.title = getString(R.string.edit_export_template, "PDF");
            firstExport.count = R.drawable.ic_export_pdf;
            secondExport.title = getString(R.string.edit_export_template, "Word");
            secondExport.count = R.drawable.ic_export_word;

            states.add(firstExport);
            states.add(secondExport);
            states.add(printState);
        } else if ("xls".equals(fileType)) {
            firstExport.title = getString(R.string.edit_export_template, "Excel");
            firstExport.count = R.drawable.ic_export_excel;
            secondExport.title = getString(R.string.edit_export_template, "PDF");
            secondExport.count = R.drawable.ic_export_pdf;

            states.add(firstExport);
            states.add(secondExport);
            states.add(printState);
        } else if ("ppt".equals(fileType)) {
            firstExport.title = getString(R.string.edit_export_template, "PPT");
            firstExport.count = R.drawable.ic_export_ppt;
            secondExport.title = getString(R.string.edit_export_template, "PDF");
            secondExport.count = R.drawable.ic_export_pdf;

            states.add(firstExport);
            states.add(secondExport);
            states.add(printState);
        } else if ("txt".equals(fileType)) {
            firstExport.title = getString(R.string.edit_export_template, "TXT");
            firstExport.count = R.drawable.ic_export_txt;

            states.add(firstExport);
        }
    }

    /**
     * Called on every resume: the tab fragment's static flag and its saved preference are both
     * reset for the collect or download page.
     */
    public final void resetDataLibFlags() {
        if (this.pageType == PAGE_TYPE_COLLECT) {
            WkDataLibTabFragment.isDataLibDocCollected = false;
            PrefsStore.getInstance().saveBoolean("key_data_lib_doc_collected", false);
        } else if (this.pageType == PAGE_TYPE_DOWNLOAD) {
            WkDataLibTabFragment.isDataLibDocDownloaded = false;
            PrefsStore.getInstance().saveBoolean("key_data_lib_doc_downloaded", false);
        }
    }

    /**
     * Steps run in this order: event 162, close the dialog, finish activities above the shelf
     * target class, event 156, then open the new folder and show the toast.
     */
    @Override
    public void folderAdded(String folderId, String folderName) {
        final EventDispatcher dispatcher = EventDispatcher.getInstance();
        final Event refreshFolderEvent = new Event(162, null);
        dispatcher.sendEvent(refreshFolderEvent);
        hideAddOrRenameFolderDialog();
        ActivityStackManager.getInstance().finishAllAbove(
            ServiceRegistry.getInstance().getShelfManager().getTargetClass());
        final Event updateTabEvent = new Event(156, null);
        dispatcher.sendEvent(updateTabEvent);
        ServiceRegistry.getInstance().getActionHandler().openFolder(
            this, folderName, folderId);
        WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(), "新建成功");
    }

    /**
     * Only error 10003 on an add gets its own message; every other add error and every rename
     * error gets a generic one.
     */
    @Override
    public void folderOperateFailed(int errorNo, boolean isAddAction) {
        String tips;
        if (isAddAction) {
            switch (errorNo) {
                case 10003:
                    tips = "文件夹数量已达上限";
                    break;
                default:
                    tips = "添加文件夹失败";
                    break;
            }
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(), tips);
        } else {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(),
                    "重命名文件夹失败");
        }
    }

    /**
     * Reads and then clears the upload service's static start time and extension, so each upload
     * is reported once. A start time of 0 means nothing is pending, and a non-positive duration is
     * dropped without clearing. Example: a start of 1000 and a current time of 4500 give a
     * duration of 3500 ms.
     */
    public final void reportBosUploadStat(String docId) {
        if (WKBosUploadService.startBosUploadTime == 0) {
            return;
        }
        long uploadDuration = System.currentTimeMillis() - WKBosUploadService.startBosUploadTime;
        if (uploadDuration <= 0) {
            return;
        }
        BdStatisticsService.getInstance().addAct("8051", "act_id", "8051",
                "duration", uploadDuration, "type",
                WKBosUploadService.statisticsFileEXT, "docId", docId);
        WKBosUploadService.startBosUploadTime = 0;
        WKBosUploadService.statisticsFileEXT = "";
    }

    /**
     * Uses position 4, the same position as the second export entry in appendExportTools.
     */
    public final void appendPdfExportTool(List<FolderDetailState> states) {
        FolderDetailState state = new FolderDetailState();
        state.title = getString(R.string.edit_export_template, "PDF");
        state.count = R.drawable.ic_export_pdf;
        state.position = 4;
        states.add(state);
    }

    /**
     * Builds the selector on first use with this page's filter mode; browse history and edit-docs
     * pages are marked loaded from the start.
     */
    @Override
    public DocDataHelper getDataHelper() {
        if (dataHelper == null) {
            dataHelper = new FolderDocSelector(this);
            dataHelper.setFilterMode(pageType);
            if (pageType == PAGE_TYPE_BROWSE_HISTORY
                    || pageType == PAGE_TYPE_EDIT_DOCS) {
                dataHelper.setLoaded(true);
            }
        }
        return dataHelper;
    }

    /**
     * Missing extras come back null, and a missing type becomes PAGE_TYPE_COLLECT. On the tag page
     * the title doubles as editTagTitle, the category passed on every refresh and load-more.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        pageType = intent.getIntExtra(PAGE_TYPE_KEY, PAGE_TYPE_COLLECT);
        pageTitle = intent.getStringExtra(PAGE_TITLE_KEY);
        customFolderId = intent.getStringExtra(CUSTOM_FOLDER_ID_KEY);
        pageFromKey = intent.getStringExtra(PAGE_FROM_KEY);
        wenkuBook = (WenkuBook) intent.getSerializableExtra(WENKU_BOOK);
        packId = intent.getStringExtra(PAGE_PACK_ID_KEY);
        editTagId = intent.getStringExtra(PAGE_EDIT_TAG_ID_KEY);
        uploadDocId = intent.getStringExtra(UPLOAD_DOC_ID_KEY);
        if (pageType == PAGE_TYPE_EDIT_DOCS_TAG) {
            editTagTitle = pageTitle;
        }
    }

    @Override
    public IRecyclerView getIRecyclerView() {
        return recyclerView;
    }

    public boolean mEditing = false;
    public ListFooterView footerView;
    public BookFileLocator convertHelper;
    public DataLibRefreshHeader refreshHeader;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_data_lib_folder_detail_layout;
    }

    /**
     * Builds the bottom toolbar for num selected docs. position identifies each tool, count holds
     * its icon, and selected is set on move, copy and delete when num is 0 or less. The notes
     * page, like any unlisted type, gets an empty list, which makes refreshDeleteToolbar hide the
     * bar. Example: a download page with one selected pdf that supports conversion gets convert,
     * share, send, copy, PDF, Word, print and delete, eight tools.
     */
    public List<FolderDetailState> getTools(int num) {
        List<FolderDetailState> states = new ArrayList<>();
        switch (pageType) {
            case PAGE_TYPE_COLLECT:
            case PAGE_TYPE_CUSTOM:
                if (num == 1) {//分享
                    appendShareTool(states);
                }
                // Move is left out only on the collect page for a logged-out user with local
                // collect.
                if (pageType != PAGE_TYPE_COLLECT
                        || ProtocolManager.getInstance().getLoginProvider().isLogin()
                        || !WKConfig.getInstance().isLocalCollect()) {
                    appendMoveTool(states, num);
                }
                FolderDetailState deleteState = new FolderDetailState();
                deleteState.position = 6;
                // The delete title carries the count whenever num is 0 or more.
                deleteState.title = (num >= 0 ? getString(R.string.edit_delete_count, num) : getString(R.string.edit_delete));
                deleteState.count = R.drawable.ic_folder_delete;
                deleteState.total = num;
                states.add(deleteState);
                if (num > 0) {
                    deleteState.selected = false;
                } else {
                    deleteState.selected = true;
                }

                break;
            case PAGE_TYPE_DOWNLOAD:
            case PAGE_TYPE_PACK:
                if (num == 1) {
                    appendPptConvertTool(states);//增加ppt转换
                    appendShareTool(states);//分享
                    appendSendTool(states);//发送
                    appendCopyTool(states, num);//复制
                    appendExportTools(states);//导出
                } else {
                    appendCopyTool(states, num);//复制
                }
                // Pack pages get no delete tool.
                if (pageType != PAGE_TYPE_PACK) {
                    FolderDetailState deleteState1 = new FolderDetailState();
                    deleteState1.position = 6;
                    deleteState1.title = (num >= 0 ? getString(R.string.edit_delete_count, num) : getString(R.string.edit_delete));
                    deleteState1.count = R.drawable.ic_folder_delete;
                    deleteState1.total = num;
                    states.add(deleteState1);
                    if (num > 0) {
                        deleteState1.selected = false;
                    } else {
                        deleteState1.selected = true;
                    }
                }
                break;
            case PAGE_TYPE_UPLOAD:
                if (num == 1) {
                    appendPptConvertTool(states);//增加ppt转换
                    appendSendTool(states);//发送
                    appendCopyTool(states, num);//复制
                } else {
                    appendCopyTool(states, num);//复制
                }
                FolderDetailState deleteState2 = new FolderDetailState();
                deleteState2.position = 6;
                deleteState2.title = (num >= 0 ? getString(R.string.edit_delete_count, num) : getString(R.string.edit_delete));
                deleteState2.count = R.drawable.ic_folder_delete;
                deleteState2.total = num;
                states.add(deleteState2);
                if (num > 0) {
                    deleteState2.selected = false;
                } else {
                    deleteState2.selected = true;
                }
                break;
            case PAGE_TYPE_EDIT_DOCS:
            case PAGE_TYPE_EDIT_DOCS_TAG:
                if (num == 1) {
                    // Reads the first selected entity. A docType of "23" gets none of convert,
                    // send or PDF export, and mind maps get no PDF export. Rename is added when
                    // mSrcType is 2.
                    DataLibItemEntity entity = getDataHelper().getSelectedEntities().get(0);
                    if (!String.valueOf(23).equals(entity.docItem.docType)) {
                        appendPptConvertTool(states);//增加ppt转换
                        appendSendTool(states);//发送
                        if (!FileTypeUtils.isMindMap(entity.docItem.docType)) {
                            appendPdfExportTool(states);//导出PDF
                        }
                    }

                    if (entity.docItem.mSrcType == 2) {
                        //重命名
                        FolderDetailState folderState = new FolderDetailState();
                        folderState.position = 9;
                        folderState.title = getString(R.string.edit_rename);
                        folderState.count = R.drawable.ic_edit_rename;
                        states.add(folderState);
                    }
                }

                FolderDetailState deleteState3 = new FolderDetailState();
                deleteState3.position = 6;
                deleteState3.title = (num >= 0 ? getString(R.string.edit_delete_count, num) : getString(R.string.edit_delete));
                deleteState3.count = R.drawable.ic_folder_delete;
                deleteState3.total = num;
                states.add(deleteState3);
                if (num > 0) {
                    deleteState3.selected = false;
                } else {
                    deleteState3.selected = true;
                }
                break;
            case PAGE_TYPE_BROWSE_HISTORY:
                // With one selection, a shareFolder entry gets the add tool at position 10, shown
                // as already added and selected when myFolder is "1". Any other entry gets share
                // unless a selected doc has docType "23".
                if (num == 1) {
                    List<DataLibItemEntity> entities = getDataHelper().getSelectedEntities();
                    DataLibItemEntity entity = entities.get(0);
                    if (!"shareFolder".equals(entity.docItem.contentType)) {
                        boolean chatLog = false;
                        for (DataLibItemEntity item : entities) {
                            if (String.valueOf(23).equals(item.docItem.docType)) {
                                chatLog = true;
                                break;
                            }
                        }
                        if (!chatLog) {
                            appendShareTool(states);//分享
                        }
                    } else {
                        FolderDetailState collectState = new FolderDetailState();
                        collectState.position = 10;
                        if ("1".equals(entity.docItem.myFolder)) {
                            collectState.title = getString(R.string.edit_added);
                            collectState.count = R.drawable.ic_edit_added;
                            collectState.selected = true;
                        } else {
                            collectState.title = getString(R.string.edit_add);
                            collectState.count = R.drawable.ic_edit_add;
                        }
                        states.add(collectState);
                    }
                }
                FolderDetailState deleteState4 = new FolderDetailState();
                deleteState4.position = 6;
                deleteState4.title = (num >= 0 ? getString(R.string.edit_delete_count, num) : getString(R.string.edit_delete));
                deleteState4.count = R.drawable.ic_folder_delete;
                deleteState4.total = num;
                if (num > 0) {
                    deleteState4.selected = false;
                } else {
                    deleteState4.selected = true;
                }
                states.add(deleteState4);
                break;
        }
        return states;
    }

    /**
     * Upload page only; onResume calls it on the first resume.
     */
    public final void openCloudSyncIfNeeded() {
        if (pageType == PAGE_TYPE_UPLOAD) {
            ServiceRegistry.getInstance().getShelfManager().openBravoRio(this,
                    new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder()
                            .setFrom("my_upload").build());
        }
    }

    /**
     * Position 7; selected follows the same num rule as copy and delete.
     */
    public final void appendMoveTool(List<FolderDetailState> states, int num) {
        FolderDetailState state = new FolderDetailState();
        state.position = 7;
        state.title = getString(R.string.edit_move);
        state.count = R.drawable.ic_folder_move;
        if (num > 0) {
            state.selected = false;
        } else {
            state.selected = true;
        }
        states.add(state);
    }

    /**
     * Both hide helpers fade the mask out as well, but only when their menu exists.
     */
    public void hideAddOrRenameFolderDialog() {
        if (folderRenameMenu != null) {
            folderRenameMenu.hide();
            showMask(false);
        }
    }

    public void hideDocRenameInputMenu() {
        if (docRenameMenu != null) {
            docRenameMenu.hide();
            showMask(false);
        }
    }

    public void hideMoveCopyFolderDialog() {
        if (selectFolderMenu != null) {
            showSelectFolderMenu(false, false, false);
        }
    }

    /**
     * Reads mEditing before setEditingState changes it. Entering edit mode records scroll data
     * from the first visible position; leaving records revert data only when the adapter flagged
     * that a scroll is needed. A call with the current state does nothing.
     */
    public final void calculateScrollOnEdit(boolean status) {
        if (mEditing && !status) {
            // 退出编辑,考虑滚动问题
            if (folderAdapter.needScrollListWhenEnterEditStatus) {
                folderAdapter.calculateRevertScrollList(linearLayoutManager
                        .findFirstVisibleItemPosition());
            }
        } else if (!mEditing && status) {
            // 进入编辑，计算需要滚动的距离
            folderAdapter.calculateScrollList(linearLayoutManager
                    .findFirstVisibleItemPosition());
        }
    }

    /**
     * Stops any refresh in progress. Pull-to-refresh is enabled only outside edit mode with data;
     * load-more needs data and a presenter that can load more, and the footer is hidden otherwise.
     * A failure puts the footer into its error state with the network message.
     */
    public final void refreshListState(boolean isRefresh, boolean success) {
        if (recyclerView == null) {
            return;
        }
        updateListVisibility(isRefresh, success);
        // 计算状态
        boolean isEmpty = getDataHelper().getDocEntities().isEmpty();
        boolean isEditMode = isEditing();
        // 刷新控制
        boolean refreshEnable = !isEditMode && !isEmpty;
        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(refreshEnable);
        refreshHeader.onComplete();
        // 加载更多控制
        boolean loadMoreEnable = !isEmpty && presenter.isCanLoadMore();
        recyclerView.setLoadMoreEnabled(loadMoreEnable);
        footerView.toSetVisibility(!loadMoreEnable ? View.GONE : View.VISIBLE);
        if (success) {
            footerView.onComplete();//重置Footer状态
            footerView.setText(loadMoreEnable ? "上拉加载更多" : "");
        } else {
            // 加载错误显示
            footerView.onError();
            footerView.setText(getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    /**
     * Order matters: views are found first, then initPresenters builds the helpers before event
     * registration, updateOperationBanner, reloadData and showFreeDocPrompt, all of which use
     * them. refreshFolderData returns silently if called before the presenter exists.
     */
    @Override
    public void initViews() {
        super.initViews();
        // 初始化导航栏
        navBar = findViewById(R.id.nav_bar_view);
        // 初始化编辑标签栏
        editTagView = findViewById(R.id.edit_tag_veiw);
        editTagView.setChangeTabListener(this);
        // 初始化列表控件
        recyclerView = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.loading_view);
        // 删除操作加载态
        deleteLoadingContainer = findViewById(R.id.delete_loading_container_view);
        deleteLoadingView = findViewById(R.id.delete_loading_view);// 空态视图
        emptyView = findViewById(R.id.empty_view);// 错误视图
        errorView = findViewById(R.id.error_view); //编辑态操作按钮容器
        deleteContainer = findViewById(R.id.delete_container);
        folderRenameMenu = findViewById(R.id.add_folder_view);
        maskView = findViewById(R.id.add_folder_mask);
        maskView.setOnClickListener(new DialogHideClickListener(this));
        downloadNoticeLayout = findViewById(R.id.cl_download_notice);
        downloadNoticeClose = findViewById(R.id.iv_download_notice_close);
        downloadNoticeClose.setOnClickListener(new DownloadNoticeClickListener(this));

        operationBannerView = findViewById(R.id.view_operation_banner);
        docRenameMenu = findViewById(R.id.doc_rename_view);
        loginTipView = findViewById(R.id.collection_login_tip);
        showDownloadNotice();

        initToolsView();
        // 初始化导航栏
        initNavBar();
        // 初始化RecyclerView
        initRecyclerView();
        updateDeleteContainerLayout();
        // 初始化移动复制框
        initSelectFolderMenu();
        // 初始化空视图
        initEmptyView();
        //初始化错误视图
        initNetworkErrorView();
        // 初始化触摸事件监听
        initTouchListener();
        // 初始化辅助工具
        initPresenters();
        // 注册事件监听器
        registerEventHandlers();
        // 埋点上报
        reportPageTypeStat();
        //运营位
        updateOperationBanner();
        reloadData();
        showFreeDocPrompt();
    }

    /**
     * Ignored when the current filter is empty or the value is unchanged. Switching back to "0"
     * refetches from the server; any other value filters the presenter's current list locally and
     * rechecks recommendations.
     */
    @Override
    public void invokeFilter(String filterType) {
        // 筛选条件变化处理
        if (!TextUtils.isEmpty(this.filterType) && !TextUtils.equals(this.filterType, filterType)) {
            this.filterType = filterType;
            if (TextUtils.equals(filterType, "0")) {
                refreshFolderData();
            } else {
                //过滤列表数据
                getDataHelper().setFilteredData(presenter.getCurrentList(), this.filterType);
                //刷新推荐数据
                checkRecommendLoading();
            }
        }
    }

    @Override
    public boolean isEditing() {
        return mEditing;
    }

    public boolean isUploadActivity() {
        return pageType == PAGE_TYPE_UPLOAD;
    }

    /**
     * Read-only books stop with their own toast. Edit-doc pages go to openBookDetail. Elsewhere a
     * book with a local original file opens through openDownloadOrBackup, and one without goes to
     * openBookDetail. With no valid single selection the book is null, and openBookDetail shows
     * its failure toast.
     */
    public final void onDownloadClick() {
        WenkuBook book = getCurrentWenkuBook();
        boolean alreadyDownloaded = book != null && BookFileLocator.getOriginalFile(book) != null;
        boolean readOnly = book != null && book.isReadOnly();
        if (readOnly) {
            WenkuToast.show(book.mReadOnlyToast);
            return;
        }
        if (pageType == PAGE_TYPE_EDIT_DOCS
                || pageType == PAGE_TYPE_EDIT_DOCS_TAG) {
            openBookDetail();
        } else {
            if (alreadyDownloaded) {
                openDownloadOrBackup();
            } else {
                openBookDetail();
            }
        }
    }

    public final void appendSendTool(List<FolderDetailState> states) {
        FolderDetailState state = new FolderDetailState();
        state.position = 2;
        state.title = getString(R.string.edit_send_add);
        state.count = R.drawable.ic_folder_send;
        states.add(state);
    }

    /**
     * Each call counts one try, and the 31st call resets the counter to 0 and stops; an empty id
     * also resets and stops. Otherwise a transcoding check request goes out with a
     * TransCodingCheckCallback.
     */
    public final void pollDocStatus(String id) {
        if (++retryCount > 30) {
            retryCount = 0;
            return;
        }
        if (TextUtils.isEmpty(id)) {
            retryCount = 0;
            return;
        }
        NaConvCheckRequest request = new NaConvCheckRequest(id);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(),
                new TransCodingCheckCallback(this, id));
    }

    public final void appendShareTool(List<FolderDetailState> states) {
        FolderDetailState state = new FolderDetailState();
        state.position = 1;
        state.title = getString(R.string.edit_share);
        state.count = R.drawable.ic_folder_share;
        states.add(state);
    }

    /**
     * Clears the selection, and with it edit mode, once the selected doc's original file exists
     * locally.
     */
    public final void refreshIfBookAvailable() {
        WenkuBook book = getCurrentWenkuBook();
        if (book != null && BookFileLocator.getOriginalFile(book) != null) {
            clearSelection();
        }
    }

    /**
     * Hides the spinner, then picks the error or empty state. The edit-docs page shows the error
     * on any failed refresh; other pages only when a failed refresh leaves no entities. The empty
     * view shows only on success with no data.
     */
    public final void updateListVisibility(boolean isRefresh, boolean success) {
        setLoadingVisibility(false);
        boolean emptyData = getDataHelper().getDocEntities().isEmpty();
        boolean showError;
        if (pageType == PAGE_TYPE_EDIT_DOCS) {
            showError = isRefresh && !success;
        } else {
            showError = isRefresh && !success && emptyData;
        }
        updateErrorViewVisibility(showError);
        boolean showEmptyView = success && getDataHelper().isDataEmpty();
        updateEmptyViewVisibility(showEmptyView);
    }

    /**
     * Runs once, on the first refresh of the upload page that has an uploadDocId. A matching doc
     * whose mMainStatus is "3" ends it without polling. A match with another status, no match, or
     * a match with an empty status leads to pollDocStatus, and the id is then cleared.
     */
    public final void checkPendingUploadDoc(boolean isRefresh) {
        if (!isRefresh || pageType != PAGE_TYPE_UPLOAD) return;
        if (TextUtils.isEmpty(uploadDocId)) return;
        if (uploadDocChecked) return;
        uploadDocChecked = true;

        List<DataLibItemEntity> entities = getDataHelper().getAllEntities();
        for (DataLibItemEntity entity : entities) {
            if (entity == null || entity.docItem == null) continue;
            if (TextUtils.isEmpty(entity.docItem.mMainStatus)) continue;
            if (TextUtils.isEmpty(entity.docItem.docId)) continue;
            if (uploadDocId.equals(entity.docItem.docId)) {
                if (entity.docItem.mMainStatus.equals("3")) {
                    return;
                } else {
                    break;
                }
            }
        }
        pollDocStatus(uploadDocId);
        uploadDocId = null;
    }

    /**
     * Opens the shared folder dialog in add mode with an empty parent id.
     */
    public final void showAddFolderDialog() {
        showAddOrRenameFolderDialog("", getString(R.string.doc_add_text), true, false,
                new FolderRenameListenerImpl(this));
    }

    /**
     * Nothing happens with an empty selection; the message includes the selected count.
     */
    public final void showDeleteConfirmDialog() {
        if (getDataHelper().getSelectedCount() <= 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_dialog_message,
                getDataHelper().getSelectedCount()));
        builder.setPositiveButton("确定", this::deleteSelectedDocs);
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * The persisted count grows by one each time the notice shows, so it appears at most three
     * times on the download page. A stored 2 shows it and saves 3, after which it stays hidden.
     */
    public final void showDownloadNotice() {
        int noticeType = PrefsStore.getInstance().getInt("key_folder_detail_download_notice_display_times", 0);
        boolean showNotice = pageType == PAGE_TYPE_DOWNLOAD && noticeType < 3 && sShouldShowDownloadNotice;
        if (showNotice) {
            noticeType++;
            PrefsStore.getInstance().commitInt("key_folder_detail_download_notice_display_times", noticeType);
            downloadNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            downloadNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Listener callback that feeds the adapter. The nav bar, toolbar and padding follow, and the
     * one-time recommend scroll is checked last so it sees the new item count.
     */
    @Override
    public void notifyEntitiesDataChanged() {
        List<DataLibItemEntity> entities = getDataHelper().getAllEntities();
        this.folderAdapter.setData(entities);
        refreshNavBar();
        refreshDeleteToolbar();
        refreshRecyclerPadding();
        checkRecommendScroll();
    }

    /**
     * The progress toast is shown before the book is looked up, so it appears even when the lookup
     * fails.
     */
    public final void openBookDetail() {
        fetchBookInfoTip();
        WenkuBook book = getCurrentWenkuBook();
        if (book != null) {
            ServiceRegistry.getInstance().getShelfManager().downloadBook(this, book, new LoadCallback(this));
        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(),
                    com.baidu.chengpian.uniformcomponent.R.string.source_doc_get_info_fail);
        }
    }

    /**
     * Both the folder id and the doc id must be non-empty, so this does nothing without a custom
     * folder id.
     */
    @Override
    public void onAddDocToFolderClick(String docId) {
        if (!TextUtils.isEmpty(customFolderId) && !TextUtils.isEmpty(docId)) {
            presenter.updateDocName(customFolderId, docId);
        }
    }

    /**
     * Sets the recommend scroll flag and the pending doc id before refreshing, so the following
     * fetch and recommendation load can use them.
     */
    @Override
    public void onAddDocToFolderSuccess(String docId) {
        scrollToRecommend = true;
        pendingDocId = docId;
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(),
                R.string.doc_add_success);
        refreshFolderData();
    }

    /**
     * Choosing the current tab again is ignored. A new tab changes editTagTitle, the category for
     * the reload, and the selection is cleared first.
     */
    @Override
    public void onClickTab(int pos, String title) {
        if (this.tabIndex == pos) {
            return;
        }
        BdStatisticsService.getInstance().addAct("7962", "act_id", "7962");
        this.tabIndex = pos;
        this.editTagTitle = title;
        clearSelection();
        reloadData();
    }

    /**
     * Rebuilds the selector from the presenter's list, filtered when a filter is active; the login
     * tip follows the same rule as onFetchDataSuccess. The selection count is then re-read, which
     * leaves edit mode if nothing is selected.
     */
    @Override
    public void onDeleteDocsSuccess() {
        WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getContext(),
                R.string.edit_delete_success);
        List<CollectDataEntity.DataEntity.ListEntity> data = presenter.getCurrentList();
        if (hasActiveFilter()) {
            getDataHelper().setFilteredData(data, filterType);
        } else {
            getDataHelper().setData(data);
        }
        if (pageType == PAGE_TYPE_COLLECT) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()
                    && WKConfig.getInstance().isLocalCollect() && data.size() > 0) {
                loginTipView.setVisibility(View.VISIBLE);
            } else {
                loginTipView.setVisibility(View.GONE);
            }
        } else {
            loginTipView.setVisibility(View.GONE);
        }
        notifySelectedDocEntitiesChange();

        checkRecommendLoading();

        reportStat7035();
    }

    /**
     * Shows the blocking overlay and runs RefreshRunnable after 2000 ms.
     */
    @Override
    public void onDeleteMyUploadDocsSuccess() {
        deleteLoadingContainer.setVisibility(View.VISIBLE);
        deleteLoadingView.showLoadingView(true);
        TaskExecutor2.executeDelayed(new RefreshRunnable(this), 2000L);
    }

    /**
     * Listeners come off here; they were registered in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventHandlers();
    }

    /**
     * The selection is cleared and the rename menu closed before the refresh; a silent rename
     * skips the toast.
     */
    @Override
    public void onDocRenamed(@NonNull String fileName, @NonNull String fileId, boolean isSilentRename) {
        clearSelection();
        hideDocRenameInputMenu();
        refreshFolderData();
        if (!isSilentRename) {
            WenkuToast.showLong(this, R.string.edit_rename_success);
        }
    }

    /**
     * On the collect page the overlays close and a pending sync is dropped without its toast; a
     * failed upload-page refresh also drops uploadPending.
     */
    @Override
    public void onFetchDataFailure(boolean isRefresh) {
        if (pageType == PAGE_TYPE_COLLECT) {
            loginTipView.setVisibility(View.GONE);
            deleteLoadingContainer.setVisibility(View.GONE);
            deleteLoadingView.showLoadingView(false);
            syncCollectPending = false;
        }
        refreshListState(isRefresh, false);
        if (isRefresh && pageType == PAGE_TYPE_UPLOAD && uploadPending) {
            uploadPending = false;
        }
    }

    /**
     * Handles toasts and overlays first, then list state, card data for the ids, and the selector
     * update; recommendations are checked only on refresh. updateEmptyStateAfterFetch and
     * checkPendingUploadDoc come last, since they read the updated selector.
     */
    @Override
    public void onFetchDataSuccess(boolean isRefresh, @NonNull List<CollectDataEntity.DataEntity.ListEntity> dataEntities) {
        if (isRefresh && pageType == PAGE_TYPE_UPLOAD && uploadPending) {
            if (isResumed && dataEntities.size() > 0) {
                WenkuToast.show("上传成功");
            }
            uploadPending = false;
        }
        if (pageType == PAGE_TYPE_COLLECT) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()
                    && WKConfig.getInstance().isLocalCollect()
                    && dataEntities != null && dataEntities.size() > 0) {
                loginTipView.setVisibility(View.VISIBLE);
            } else {
                loginTipView.setVisibility(View.GONE);
            }
        } else {
            loginTipView.setVisibility(View.GONE);
        }
        if (pageType == PAGE_TYPE_COLLECT) {
            deleteLoadingContainer.setVisibility(View.GONE);
            deleteLoadingView.showLoadingView(false);
            if (isResumed && syncCollectPending) {
                ToastUtils2.showCenterToast("已将本地收藏同步至账号");
            }
            syncCollectPending = false;
        }

        refreshListState(isRefresh, true);

        fetchDocStatuses(dataEntities);

        if (hasActiveFilter()) {
            getDataHelper().setFilteredData(dataEntities, filterType);
        } else {
            getDataHelper().setData(dataEntities);
        }
        if (isRefresh) {
            // 刷新推荐数据
            checkRecommendLoading();
        }
        updateEmptyStateAfterFetch();
        checkPendingUploadDoc(isRefresh);
    }

    @Override
    public void onFetchRecommendDataFailure() {
    }

    /**
     * Applied only once no more pages can load; pendingDocId goes along and is then cleared.
     */
    @Override
    public void onFetchRecommendDataSuccess(@NonNull RecommendResponse.Data data) {
        if (!presenter.isCanLoadMore()) {
            getDataHelper().setRecommendData(data, pendingDocId);
            pendingDocId = null;
        }
    }

    /**
     * A card with no doc info list is removed instead of shown.
     */
    @Override
    public void onFetchVipCardDataSuccess(VipCardInfo.DataEntity dataEntity) {
        if (dataEntity.docInfoList != null && !dataEntity.docInfoList.isEmpty()) {
            getDataHelper().setVipCardData(dataEntity);
        } else {
            //如果数据为空，那么移除对应显示。
            getDataHelper().removeVipCardData();
        }
    }

    /**
     * Empty URLs are ignored. Each show adds one to the persisted count and saves the time;
     * showFreeDocPrompt needs the count under 3 and the saved time not today.
     */
    @Override
    public void onGetInviteUrl(String inviteUrl) {
        if (TextUtils.isEmpty(inviteUrl)) {
            return;
        }
        FolderDetailInviteFriendDialog dialog = new FolderDetailInviteFriendDialog(this);
        dialog.setInviteUrl(inviteUrl);
        dialog.show();
        BdStatisticsService.getInstance().addSimpleAct("7646");
        int displayTimes = PrefsStore.getInstance().getInt("key_data_lib_download_invite_dialog_shown_times", 0);
        PrefsStore.getInstance().commitInt("key_data_lib_download_invite_dialog_shown_times", displayTimes + 1);
        PrefsStore.getInstance().commitLong("key_data_lib_download_invite_dialog_shown_today",
                System.currentTimeMillis());
    }

    /**
     * Only the first week task with taskId 3 reaches the banner.
     */
    @Override
    public void onGetVipTaskInfoSuccess(VipTaskProgressEntity.DataBean data) {
        if (data != null && data.weekTask != null) {
            for (VipTaskEntity task : data.weekTask) {
                if (task.taskId == 3) {
                    if (operationBannerView != null) {
                        operationBannerView.setTaskProgressData(task);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A pending tools view is shown only if the user stayed logged out.
     */
    @Override
    public void onLoginDismiss() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            TaskExecutor2.execute(this::showPendingToolsContainer);
        }
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Code 272 runs NewDocCallback and 274, the code used by collectFirstDoc, runs ReloadCallback,
     * each through runAfterLogin. Any other code schedules PermissionCheckTask after 800 ms and,
     * except on the collect page, runs VipPayCallback with that code.
     */
    @Override
    public void onLoginSuccess(int requestCode) {
        if (requestCode == 272) {
            ServiceRegistry.getInstance().getCacheManager().runAfterLogin(new NewDocCallback(this));
        } else if (requestCode == 274) {
            ServiceRegistry.getInstance().getCacheManager().runAfterLogin(new ReloadCallback(this));
        } else {
            TaskExecutor2.executeDelayed(new PermissionCheckTask(this), 800L);

            if (pageType == PAGE_TYPE_COLLECT) {
                return;
            }
            ServiceRegistry.getInstance().getCacheManager().runAfterLogin(new VipPayCallback(this, requestCode));
        }
    }

    @Override
    public void onLogoutSuccess() {
        TaskExecutor2.execute(this::reloadIfLoggedOut);
    }

    /**
     * Clearing isResumed suppresses the upload and sync toasts while the page is in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Forces needRefresh so requestRecommend runs even if recommendations have already loaded.
     */
    @Override
    public void onRecommendRefreshClick() {
        needRefresh = true;
        requestRecommend();
    }

    /**
     * For request 115, a non-empty result with any denial opens the settings dialog; otherwise,
     * including an empty result array, the download flow continues.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 115) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启存储权限",
                        new SilentCallback(this));
            } else {
                onDownloadClick();
            }
        }
    }

    /**
     * The first resume only marks the page initialized. Later resumes refresh the item named by
     * the static mItemClickId. On the upload page the doc assistant is opened on the first resume only.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Runs on every resume, not just the first.
        resetDataLibFlags();
        if (isInitialized) {
            if (!TextUtils.isEmpty(mItemClickId)) {
                if (this.folderAdapter != null) {
                    this.folderAdapter.updateOneClickItem(mItemClickId);
                }
            }
        } else {
            isInitialized = true;
            openCloudSyncIfNeeded();
        }
    }

    /**
     * Only a task with taskId 3 updates the banner.
     */
    public void onUpdateVipTaskInfoSuccess(UpdateVipTaskEntity.DataBean data) {
        if (data != null && data.task != null && data.task.taskId == 3) {
            if (operationBannerView != null) {
                operationBannerView.setTaskProgressData(data.task);
            }
        }
    }

    /**
     * Clearing first makes the selection count 0, so notifySelectedDocEntitiesChange leaves edit
     * mode; then every row redraws.
     */
    public final void clearSelection() {
        getDataHelper().clearSelected();
        notifySelectedDocEntitiesChange();
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike refreshFolderData, this shows the full-page spinner first.
     */
    public final void reloadData() {
        setLoadingVisibility(true);
        refreshFolderData();
    }

    /**
     * Acts only for a free book passed in the intent, when the page was opened from one of the two
     * reader sources, and only while the invite dialog has shown fewer than 3 times and not today.
     */
    public final void showFreeDocPrompt() {
        WenkuBook book = wenkuBook;
        boolean fromDownload = "from_type_reader_goto_my_download".equals(pageFromKey)
                || "from_type_reader_auto_jump_my_download".equals(pageFromKey);
        if (book != null && book.isFreeDoc() && fromDownload) {
            int displayTimes = PrefsStore.getInstance().getInt("key_data_lib_download_invite_dialog_shown_times", 0);
            long lastShownTimestamp = PrefsStore.getInstance().getLong("key_data_lib_download_invite_dialog_shown_today",
                    0L);
            boolean alreadyShownToday = DateUtils.isToday(lastShownTimestamp);
            if (displayTimes < 3 && !alreadyShownToday) {
                presenter.loadRootFolder();
            }
        }
    }

    /**
     * Clears needRefresh before loading, so repeat calls do nothing until something sets it again.
     * Custom folders load by title; other pages use the default load.
     */
    public final void requestRecommend() {
        if (needRefresh) {
            needRefresh = false;
            getDataHelper().removeVipCardData();
            //拉取推荐
            if (pageType == PAGE_TYPE_CUSTOM) {
                loaderHelper.loadRecommendByTitle("doc");
            } else {
                loaderHelper.loadRecommendDefault("doc");
            }
        }
    }

    /**
     * Collect, custom and browse history only. With data, the top banner tip is loaded; with none,
     * the VIP card is removed and recommendations are requested.
     */
    public final void checkRecommendLoading() {
        if (pageType == PAGE_TYPE_COLLECT || pageType == PAGE_TYPE_CUSTOM || pageType == PAGE_TYPE_BROWSE_HISTORY) {
            boolean needLoad = !getDataHelper().isDataEmpty();
            if (needLoad) {
                showTopBannerTip();
            } else {
                getDataHelper().removeVipCardData();
                //请求推荐
                requestRecommend();
            }
        }
    }

    /**
     * The flag is stored on every page, but only a logged-in collect page acts on it: false
     * refreshes now, and true refreshes through RefreshTask after 1000 ms.
     */
    public final void setPendingCollectSync(boolean pending) {
        syncCollectPending = pending;
        if (pageType == PAGE_TYPE_COLLECT && ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (!pending) {
                refreshFolderData();
            } else {
                TaskExecutor2.executeDelayed(new RefreshTask(this), 1000L);
            }
        }
    }

    /**
     * Empty or unchanged titles are ignored; the nav bar is updated only if it exists.
     */
    @Override
    public void setTitle(String title) {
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

    /**
     * Loads the cover as a bitmap and hands it, with the book and share info, to ShareCoverTarget;
     * without a single valid selection nothing happens.
     */
    public void shareSingleDoc(DocShareInfo info) {
        WenkuBook book = getCurrentWenkuBook();
        if (book != null) {
            Glide.with(
                    ProtocolManager.getInstance().getHostProvider().getContext())
                    .asBitmap()
                    .load(book.mCoverUrl)
                    .into(new ShareCoverTarget(this, book, info));
        }
    }

    /**
     * The mask is shown after the menu, and only when the menu exists.
     */
    public void showAddOrRenameFolderDialog(String parentFolderId, String currentName, boolean isAdd, boolean isMove, FolderRenameListener listener) {
        if (folderRenameMenu != null) {
            folderRenameMenu.setFrom("dataLib");
            folderRenameMenu.show(parentFolderId, currentName, isAdd, isMove, listener);
            showMask(true);
        }
    }

    /**
     * Stat 7780 is recorded even when the menu is missing.
     */
    public void showDocRenameInputMenu(@NonNull String enterFrom, @NonNull String title, @NonNull String docId, @NonNull DocRenameListener docRenameListener) {
        if (docRenameMenu != null) {
            showMask(true);
            docRenameMenu.show(
                    enterFrom,
                    title,
                    false,
                    FileTypeUtils.isPpt(docId),
                    FileTypeUtils.isPdf(docId),
                    FileTypeUtils.isMindMap(docId),
                    docId,
                    docRenameListener);
        }
        BdStatisticsService.getInstance().addSimpleAct("7780");
    }

    /**
     * Builds a new animator on each call. Showing fades from #00000000 to #99000000 over 350 ms
     * and hiding runs the reverse, while visibility changes at once.
     */
    public void showMask(boolean show) {
        if (show) {
            maskView.setVisibility(View.VISIBLE);
            maskAnimator = ValueAnimator.ofObject(
                    new ArgbEvaluator(),
                    Color.parseColor("#00000000"),
                    Color.parseColor("#99000000")
            );
        } else {
            maskView.setVisibility(View.GONE);
            maskAnimator = ValueAnimator.ofObject(
                    new ArgbEvaluator(),
                    Color.parseColor("#99000000"),
                    Color.parseColor("#00000000")
            );
        }

        maskAnimator.cancel();
        maskAnimator.setDuration(350);
        maskAnimator.removeAllListeners();
        maskAnimator.addUpdateListener(this::updateMaskColor);
        maskAnimator.start();
    }

    /**
     * Showing hands the selection to the menu with a CopyMoveResultListener and leaves the mask
     * and open flag alone. Hiding reverses a running animator and returns; otherwise it slides the
     * menu down by its height over 350 ms and fades the mask out.
     */
    public void showSelectFolderMenu(boolean show, boolean isCopy, boolean hasSelectOtherTime) {
        if (selectFolderMenu == null) {
            return;
        }
        if (show) {
            List<DataLibItemEntity> entities = getDataHelper().getSelectedEntities();
            selectFolderMenu.show(entities, pageType, customFolderId,
                    hasSelectOtherTime, new CopyMoveResultListener(this, show, isCopy, hasSelectOtherTime),
                    isCopy);
        } else {
            if (selectFolderAnimator != null && selectFolderAnimator.isRunning()) {
                selectFolderAnimator.reverse();
                selectFolderMenuOpen = false;
                return;
            }
            selectFolderAnimator = ObjectAnimator.ofFloat(selectFolderMenu, "translationY", 0.0F, selectFolderMenu.getHeight());
            selectFolderMenuOpen = false;
            selectFolderAnimator.setDuration(350);
            selectFolderAnimator.start();
            showMask(show);
        }
    }

    /**
     * Collect and browse history only: recommendations are dropped and a VIP card is requested
     * using the first entity's title.
     */
    public final void showTopBannerTip() {
        if (pageType == PAGE_TYPE_COLLECT
                || pageType == PAGE_TYPE_BROWSE_HISTORY) {
            getDataHelper().removeRecommendData();
            DataLibItemEntity entity = getDataHelper().getEntity(0);
            if (entity != null && entity.docItem != null) {
                tipHelper.loadVipCard(entity.docItem.title);
            }
        }
    }

    /**
     * The overlay shows only on a logged-in collect page with local collect; onFetchDataSuccess
     * and onFetchDataFailure hide it again on that page.
     */
    public final void showCollectLoading() {
        if (pageType == PAGE_TYPE_COLLECT
                && ProtocolManager.getInstance().getLoginProvider().isLogin()
                && WKConfig.getInstance().isLocalCollect()) {
            deleteLoadingContainer.setVisibility(View.VISIBLE);
            deleteLoadingView.showLoadingView(true);
        }
    }

    /**
     * Builds a book from the single selected entity and returns null without a title and doc id.
     * On the download page a cached local id replaces mWkId, and the server id moves to
     * mCopyDocId. A parse failure skips the remaining fields: a docType of "abc" leaves extension,
     * size and page count unset.
     */
    public final WenkuBook getCurrentWenkuBook() {
        DataLibItemEntity entity = getDataHelper().getSingleSelectedEntity();
        if (entity == null || entity.docItem == null
                || TextUtils.isEmpty(entity.docItem.title)
                || TextUtils.isEmpty(entity.docItem.docId)) {
            return null;
        }
        WenkuBook book = new WenkuBook();
        book.mWkId = entity.docItem.docId;
        book.mTitle = entity.docItem.title;
        book.mCoverUrl = entity.docItem.thumbUrl;
        book.mSrcType = entity.docItem.mSrcType;

        // 我的下载页面查询本地文件对应的id
        if (pageType == PAGE_TYPE_DOWNLOAD) {
            String localDocId = ServiceRegistry.getInstance().getShelfManager().getCachedValue(entity.docItem.docId);
            if (!TextUtils.isEmpty(localDocId)) {
                book.mWkId = localDocId;
                book.mCopyDocId = entity.docItem.docId;
            }
        }
        try {
            if (!TextUtils.isEmpty(entity.docItem.docType)) {
                book.mExtName = FileTypeUtils.getExtensionName(
                        Integer.parseInt(entity.docItem.docType));
            }
            if (!TextUtils.isEmpty(entity.docItem.mSize)) {
                book.mSize = Integer.parseInt(entity.docItem.mSize);
            }
            book.mPageNum = entity.docItem.pageNum;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return book;
    }

    /**
     * 0.4 dims the window, 1.0 restores it.
     */
    public final void setWindowAlpha(boolean hide) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = hide ? 0.4f : 1.0f;
        getWindow().setAttributes(attributes);
    }

    /**
     * Non-VIP users get nothing; VIP users get RefreshTask after 1000 ms.
     */
    public final void scheduleDelayedAction() {
        if (WKConfig.getInstance().isVip()) {
            TaskExecutor2.executeDelayed(new RefreshTask(this), 1000L);
        }
    }

    /**
     * Request code 17 on the download page, 18 elsewhere; the window is dimmed right after the
     * reader call.
     */
    public final void openDownloadOrBackup() {
        WenkuBook book = getCurrentWenkuBook();
        if (book != null) {
            int requestCode = pageType == PAGE_TYPE_DOWNLOAD ? 17 : 18;
            book.mFromViewPosition = "FolderDetailForDownloadOrBackUp";
            ServiceRegistry.getInstance().getShelfManager().openReader(this,
                    requestCode, book, new DialogListener(this), false);
            setWindowAlpha(true);
        }
    }

    public final void openBookShelf() {
        ServiceRegistry.getInstance().getShelfManager().openBookShelf(this);
    }

    public final void fetchBookInfoTip() {
        WenkuToast.showShort(
                ProtocolManager.getInstance().getHostProvider().getContext(), "文件获取中");
    }

    /**
     * Records stat 7452, then runs the download flow.
     */
    public final void openCloudSync() {
        reportPageStat("7452");
        onDownloadClick();
    }

    /**
     * Built fresh on each call with a MakeFolderActionHandler.
     */
    public final void showToolsContainerView() {
        WkDataLibToolsContainerView toolView =
                new WkDataLibToolsContainerView(
                        this,
                        false,
                        new MakeFolderActionHandler(this));
        toolView.show();
    }

    /**
     * Edit-doc pages open the book and record 8068. Other pages record 7453; VIP users, or any
     * user while openFlag is set, share the book when it has an id. Anyone else gets the VIP pay
     * page with a convert source tag.
     */
    public final void onConvertPptClick() {
        if (pageType == PAGE_TYPE_EDIT_DOCS
                || pageType == PAGE_TYPE_EDIT_DOCS_TAG) {
            try {
                ServiceRegistry.getInstance().getShelfManager().openBook(this, getCurrentWenkuBook());
            } catch (Exception e) {
                e.printStackTrace();
            }
            reportPageStat("8068");
        } else {
            reportPageStat("7453");
            if (WKConfig.getInstance().isVip() || WKConfig.getInstance().openFlag) {
                WenkuBook book = getCurrentWenkuBook();
                if (book != null && !TextUtils.isEmpty(book.mWkId)) {
                    try {
                        ServiceRegistry.getInstance().getShelfManager().shareBook(this, book);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String vipPayUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=reader_template_doc_convert_vip";
                ServiceRegistry.getInstance().getSettingsManager().openH5Page(this, "示例VIP", false, vipPayUrl, false);
            }
        }
    }

    /**
     * Does nothing before initPresenters. needRefresh is set so the recommendation check after
     * this fetch can reload.
     */
    public final void refreshFolderData() {
        if (presenter != null) {
            needRefresh = true;
            presenter.refreshWithCategory(editTagTitle);
        }
    }

    /**
     * Records 7454; non-VIP users get the VIP pay page with a print source tag.
     */
    public final void onPrintClick() {
        reportPageStat("7454");
        if (WKConfig.getInstance().isVip()) {
            WenkuBook book = getCurrentWenkuBook();
            if (book != null) {
                TextUtils.isEmpty(book.mWkId);
            }
        } else {
            String vipPayUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=download_folder_printfile";
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(this, "示例VIP", false, vipPayUrl, false);
        }
    }

    /**
     * Starts a fresh polling cycle: retryCount goes back to 0, and FolderRefreshTask runs after
     * 500 ms.
     */
    public final void restartRefreshLoop(boolean isUiRefresh) {
        retryCount = 0;
        TaskExecutor2.executeDelayed(new FolderRefreshTask(this, isUiRefresh), 500L);
    }

    /**
     * The static bridges from here on give the listener, callback and task classes, each holding
     * an owner, access to this activity's fields and methods.
     */
    static TranslateAnimation getSlideAnimation(WkDataLibFolderDetailActivity owner) {
        return owner.slideAnimation;
    }

    static void setSlideAnimation(WkDataLibFolderDetailActivity owner, TranslateAnimation animation) {
        owner.slideAnimation = animation;
    }

    static void invokeOnDownloadClick(WkDataLibFolderDetailActivity owner) {
        owner.onDownloadClick();
    }

    static int getPageType(WkDataLibFolderDetailActivity owner) {
        return owner.pageType;
    }

    static boolean isUploadDocChecked(WkDataLibFolderDetailActivity owner) {
        return owner.uploadDocChecked;
    }

    static void setUploadDocChecked(WkDataLibFolderDetailActivity owner, boolean value) {
        owner.uploadDocChecked = value;
    }

    static void invokePollDocStatus(WkDataLibFolderDetailActivity owner, String id) {
        owner.pollDocStatus(id);
    }

    static void invokeRefreshIfBookAvailable(WkDataLibFolderDetailActivity owner) {
        owner.refreshIfBookAvailable();
    }

    static void invokeRefreshFolderData(WkDataLibFolderDetailActivity owner) {
        owner.refreshFolderData();
    }

    static void invokeReloadData(WkDataLibFolderDetailActivity owner) {
        owner.reloadData();
    }

    static void invokeShowCollectLoading(WkDataLibFolderDetailActivity owner) {
        owner.showCollectLoading();
    }

    static void invokeSetPendingCollectSync(WkDataLibFolderDetailActivity owner, boolean pending) {
        owner.setPendingCollectSync(pending);
    }

    static RelativeLayout getDeleteLoadingContainer(WkDataLibFolderDetailActivity owner) {
        return owner.deleteLoadingContainer;
    }

    static WenkuCommonLoadingView getDeleteLoadingView(WkDataLibFolderDetailActivity owner) {
        return owner.deleteLoadingView;
    }

    static void invokeSetWindowAlpha(WkDataLibFolderDetailActivity owner, boolean hide) {
        owner.setWindowAlpha(hide);
    }

    static DocListPresenter getPresenter(WkDataLibFolderDetailActivity owner) {
        return owner.presenter;
    }

    static void setUploadPending(WkDataLibFolderDetailActivity owner, boolean value) {
        owner.uploadPending = value;
    }

    static FolderCreator getOperationHelper(WkDataLibFolderDetailActivity owner) {
        return owner.operationHelper;
    }

    static void invokeOpenDownloadOrBackup(WkDataLibFolderDetailActivity owner) {
        owner.openDownloadOrBackup();
    }

    static ListFooterView getFooterView(WkDataLibFolderDetailActivity owner) {
        return owner.footerView;
    }

    static void invokeShowAddFolderDialog(WkDataLibFolderDetailActivity owner) {
        owner.showAddFolderDialog();
    }

    static void invokeOpenCloudSync(WkDataLibFolderDetailActivity owner) {
        owner.openCloudSync();
    }

    static FolderDetailAdapter getFolderAdapter(WkDataLibFolderDetailActivity owner) {
        return owner.folderAdapter;
    }

    static boolean isShowToolsPending(WkDataLibFolderDetailActivity owner) {
        return owner.showToolsPending;
    }

    static void setShowToolsPending(WkDataLibFolderDetailActivity owner, boolean value) {
        owner.showToolsPending = value;
    }

    static VipTaskLoader getCloudHelper(WkDataLibFolderDetailActivity owner) {
        return owner.cloudHelper;
    }

    static void invokeCollectFirstDoc(WkDataLibFolderDetailActivity owner) {
        owner.collectFirstDoc();
    }

    static void invokeDelayedRefresh(WkDataLibFolderDetailActivity owner, String docId) {
        owner.delayedRefresh(docId);
    }

    static void updateFileTransferState(WkDataLibFolderDetailActivity owner, int status, String filePath, int progress, String fileId) {
        owner.updateUploadItemStatus(status, filePath, progress, fileId);
    }

    /**
     * The adapter redraws its current data right after the refresh request goes out.
     */
    static void invokeRefreshDataAndAdapter(WkDataLibFolderDetailActivity owner) {
        owner.refreshFolderData();
        owner.folderAdapter.notifyDataSetChanged();
    }

    /** The window is dimmed while one document is being shared. */
    static void setSharingSingleDoc(WkDataLibFolderDetailActivity owner, boolean sharing) {
        owner.setWindowAlpha(sharing);
    }

    static void onSingleDocToolClick(WkDataLibFolderDetailActivity owner) {
        owner.reportStat7317();
    }

    /**
     * Returns true when checkPptConvertAllowed has opened the payment page.
     */
    static boolean interceptSingleDocTool(WkDataLibFolderDetailActivity owner) {
        return owner.checkPptConvertAllowed();
    }

    static void performSingleDocTool(WkDataLibFolderDetailActivity owner) {
        owner.onDownloadClick();
    }

    static void handleThirdTool(WkDataLibFolderDetailActivity owner) {
        owner.openCloudSync();
    }

    static void handleFourthTool(WkDataLibFolderDetailActivity owner) {
        owner.onConvertPptClick();
    }

    static void handleFifthTool(WkDataLibFolderDetailActivity owner) {
        owner.onPrintClick();
    }

    static void handleSixthTool(WkDataLibFolderDetailActivity owner) {
        owner.showDeleteConfirmDialog();
    }

    static void handleTenthTool(WkDataLibFolderDetailActivity owner) {
        owner.collectFirstDoc();
    }

    static void invokeLoadMoreData(WkDataLibFolderDetailActivity owner) {
        owner.reloadPresenterTag();
    }

    /**
     * Clearing the selection also ends edit mode through notifySelectedDocEntitiesChange.
     */
    static void exitEditMode(WkDataLibFolderDetailActivity owner) {
        owner.clearSelection();
    }

    /**
     * Refreshes the nav bar so its all-selected state matches the selector.
     */
    static void updateSelectAllState(WkDataLibFolderDetailActivity owner) {
        owner.refreshNavBar();
    }

    /** Transcoding has ended either way: polling starts afresh and the list shows the result. */
    static void onTransCodingChecked(WkDataLibFolderDetailActivity owner, boolean success) {
        owner.retryCount = 0;
        owner.refreshFolderData();
    }

    static void invokeReportBosUpload(WkDataLibFolderDetailActivity owner, String docId) {
        owner.reportBosUploadStat(docId);
    }
}
