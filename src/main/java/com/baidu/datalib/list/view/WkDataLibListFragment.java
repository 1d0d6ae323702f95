/*
 * Shows one list tab of a document or audio-video library (browse history, favourites, downloads,
 * recent edits, folders) in a pull-to-refresh recycler view, chosen by contentType ("doc" or "av")
 * and tabType read from the fragment arguments. initViews finds a ViewStub, and onLazyInitView
 * inflates it and wires the adapter, header, footer and presenters. onResume then does the first
 * load or a later silent reload. refresh() asks DocListPresenter or HistoryPresenter for data,
 * which comes back through fetchedData or onLoadFail. Those callbacks fill the adapter, settle the
 * loading, empty and error views in finishLoadState, and may then request recommendation or VIP
 * embed cards, which arrive through fetchedRecommendData and fetchedEmbedData. Selection lives in
 * the adapter; onSelected and the send, share, delete and export actions read it and broadcast
 * status through EventDispatcher. Most methods first offer the call to the static interceptor $ic
 * and return its result when it gives one.
 */
package com.baidu.datalib.list.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PayLauncher;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.DocEditSendCarryEntity;
import com.baidu.datalib.list.adapter.WkDataLibListAdapter;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocEditorHighLightEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.EditDocCacheEntity;
import com.baidu.datalib.list.entity.EditDocTagCacheEntity;
import com.baidu.datalib.list.entity.ItemDataStatusEntity;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.entity.StatusChangeEntity;
import com.baidu.datalib.list.protocol.IEditListener;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Glide;

import component.toolkit.utils.FileUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.folder2.DocListPresenter;
import app.folder2.HistoryPresenter;
import app.folder2.RecommendPresenter;
import app.folder2.VipCardPresenter;

import app.account.ServiceRegistry;
import app.callback2.DocShareInfo;
import app.config3.ApiConfig;
import app.config3.StoragePaths;

import datalib.api.DocLibApi;

import contract.DocListView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import media.DownloadsUris;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

/**
 * Main data library list fragment
 */
public class WkDataLibListFragment extends BaseFragment implements DocListView, IEditListener,
        ILoginListener, DataLibRecommendView.OnRefreshClickListener, DataLibEditTagView.EditTagViewListener {
    /**
     * Static, so one value is shared by every instance; onResume on a doc browse tab passes a
     * non-empty value to updateOneClickInfo and leaves it unchanged.
     */
    public static String mItemClickId = "";
    /**
     * Static one-shot marker: onResume on a doc browse tab removes these local docs and then
     * resets the field to "", so the removal runs once per value.
     */
    public static String isLaunchedFromDocItemClickId = "";
    /**
     * Copied from the entity in handleSingleDocBrowseNow; static, so it describes the last single
     * doc shown by any instance.
     */
    public static boolean isNewUserBrowse;
    /**
     * Static debounce stamp shared by every instance: handleLoginSuccess skips its toast and
     * events when less than 500 ms have passed since the last stamp.
     */
    public static long loginTimeMillis;
    /**
     * Static debounce stamp for logout handling: onLoginFailed and onLogoutSuccess return early
     * within 500 ms of it, so several tab instances react to one logout only once.
     */
    public static long logoutTimeMillis;

    /**
     * When true, onClickTab reloads even for the index already selected and clears the flag.
     * onResume on a visible edit tag bar instead switches it to the all tab.
     */
    public static boolean mLinkImportSuccessClick;

    /**
     * Compared with WKConfig.tabIndex: values 1 and 2 make the doc browse list ask for an embed
     * card title instead of a recommendation, and pick the statistics id in fetchedEmbedData.
     */
    public static final int EMBED_FLOOR_HIDE = 0;
    public static final int EMBED_FLOOR_VIP = 1;
    public static final int EMBED_FLOOR_CHOICENESS = 2;

    /**
     * File names for FileUtils: onSaveCacheDocEditList and onSaveCacheTagDocEdit write them, and
     * loadCachedDocEdit reads both back.
     */
    public static final String KEY_CACHE_DATA = "docEditCache.cfg";
    public static final String KEY_CACHE_TAG_DATA = "docEditTagCache.cfg";

    /**
     * Possible tabType values; getStatisticType maps each of them, plus the literal "folder", to a
     * statistics type string.
     */
    public static final String TYPE_TAB_EDIT_DOC = "edit_doc";
    public static final String TYPE_TAB_EDIT_DOC_NAME = "最近编辑";
    public static final String TYPE_TAB_AI = "ai";
    public static final String TYPE_TAB_AI_NAME = "AI辅助写作";
    public static final String TYPE_TAB_BROWSE = "browse";
    public static final String TYPE_TAB_BROWSE_NAME = "最近浏览";
    public static final String TYPE_TAB_FAVORITE = "collect";
    public static final String TYPE_TAB_DOWNLOAD = "download";
    public static final String KEY_DOC_EDIT_DOC_ID = "doc_edit_doc_id";

    /**
     * Set by the static initializer when a class-init interceptor exists; while null, every method
     * runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * "doc" or "av"; getExtraData replaces it with the "type" argument, with no default, so it is
     * null when that argument is absent.
     */
    public String contentType = "doc";
    public String tabType = "browse";

    public static final String KEY_TAB_TYPE = "type_tab";
    /**
     * Taken from the "index" argument and echoed in each ItemDataStatusEntity event, so listeners
     * can tell which page the status belongs to.
     */
    public int startIndex = 0;
    /**
     * Found in initViews and inflated in onLazyInitView; every view field below stays null until
     * that inflation, which is why most view calls are null-checked.
     */
    public ViewStub layoutStub;
    public WkDataLibListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public DocListPresenter docPresenter;
    public HistoryPresenter avPresenter;
    public RecommendPresenter recommendPresenter;
    /**
     * Last recommendation shown; finishLoadState only shows the load-more hint while this is null,
     * and it is cleared whenever the list has real items.
     */
    public RecommendResponse.Data recommendData;
    /**
     * Last embed card data, passed back into adapter.setData on reload so the card survives a
     * refresh; fetchedData clears it when the adapter has no embed title.
     */
    public VipCardInfo.DataEntity vipCardInfo;
    public VipCardPresenter titleHelper;
    public IRecyclerView recyclerView;
    public WenkuCommonLoadingView loadingView;
    public DataLibEmptyView emptyView;
    public NetworkErrorView networkErrorView;
    public DataLibEditTagView editTagView;
    public ListFooterView footerView;
    public DataLibRefreshHeader refreshHeader;
    /**
     * "0" means no type filter; isFilterApplied and invokeFilter compare against it.
     */
    public String filterId = "0";
    /**
     * Tag title from the last onClickTab, passed to the doc presenter on reload and load-more.
     */
    public String tabTitle;
    /**
     * False until the first onResume, which does a full load with the spinner; later resumes
     * reload silently.
     */
    public boolean isInitialized = false;

    public boolean isEditSavePage = false;

    /** Index of the currently selected tab */
    public int tabIndex = -1;
    /** Flag to scroll the list to the top when refreshing data. */
    public boolean scrollToTopOnRefresh = false;

    /** 当前列表的推荐文档ID */
    public String mRecommendId = "";
    /** 当前列表的推荐文档标题 */
    public String mRecommendTitle = "";
    /** 请求本地推荐接口的标志 */
    public boolean shouldRequestRecommend = true;

    /**
     * Set when addFolderToList has to start a login first; exposed through shouldAddFolder and
     * setShouldAddFolder for the login callback.
     */
    public boolean isLoginPendingFolder = false;

    /**
     * Set by applyDocEditCache so the next fetchedData is applied even while the adapter is in
     * edit status; fetchedData clears it.
     */
    public boolean isDocEditSendPending;

    /**
     * Carry entity from the "docEditDocId" argument. It is used once: fetchedData nulls it after
     * passing it to the adapter, and ending an auto-send highlight nulls it too.
     */
    public DocEditSendCarryEntity docEditSendCarry;

    /** 选中要发送的书籍实例 */
    public WenkuBook selectedBook;
    /** 文档编辑-进行发送中 */
    public boolean isSendInProgress;
    /**
     * Row tapped for auto-send; prepareHighLightNow builds highLightEntity from it.
     */
    public DocItemEntity autoSendDocItem;
    /** 文档编辑-待发送高亮 */
    public boolean isDocEditHighlighting;
    /**
     * True between onResume and onPause.
     */
    public boolean isPageResumed;
    /**
     * Payload of event 252, built by prepareHighLightNow with the list's on-screen top.
     */
    public DocEditorHighLightEntity highLightEntity;
    /**
     * One handler instance is registered for events 150, 227 and 307 in onCreate and removed in
     * onDestroy; removal needs the same instance.
     */
    public EventHandler eventHandler = new WkDataLibListFragment$FragmentEventHandler(this);

    static {
        // Asks the class-init interceptor store for an interceptor, keeps it in $ic when one is
        // returned, and calls invokePostClinit when bit 1 of the result flags is set.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(225978881,
                    "Lcom/baidu/datalib/list/view/WkDataLibListFragment;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(225978881, "Lcom/baidu/datalib/list/view/WkDataLibListFragment;");
                }
            }
        }
    }

    public WkDataLibListFragment() {
        super();
        // With an interceptor present, it may run a replacement init body on this instance when
        // bit 1 of the context flag is set.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * Broadcasts event 139 with a false StatusChangeEntity. This is the same event onSelected
     * sends when the selection drops to zero in edit status, so onClickTab, onResume and
     * onDocEditAutoSendClick use it to leave edit status.
     */
    private void sendEditExitEvent() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65548, this) != null) {
            return;
        }
        EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, contentType, tabType)));
    }

    /**
     * Anything other than "0" counts as a filter; a null filterId also returns true, because
     * TextUtils.equals(null, "0") is false.
     */
    private boolean isFilterApplied() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65549, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return !TextUtils.equals(filterId, "0");
    }

    /**
     * Also caches the current selection in selectedBook. It returns true after opening the pay
     * page only when all of these hold: the book is a PPT, the tab is edit_doc, the user is not
     * VIP and benefits are open. sendItem stops in that case.
     */
    private boolean interceptPptSend() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65550, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        WenkuBook book = getSelectedWenkuBook();
        selectedBook = book;

        // 判断是否为编辑文档页，且选中了PPT类型的书籍
        if (book != null && book.isPPT() && TYPE_TAB_EDIT_DOC.equals(tabType)
                && !WKConfig.getInstance().isVip() && WKConfig.getInstance().isOpenBenefits()) {
            PayLauncher.launchPay(getActivity(), "data_lib_ppt_send", 135, null, true);
            return true;
        }
        return false;
    }

    /**
     * Pull-to-refresh handler: refresh and load-more stay off until finishLoadState re-enables
     * them, and shouldRequestRecommend is set so this reload may request a new recommendation.
     */
    private void refreshSilently() {
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        shouldRequestRecommend = true;
        refresh(false);
    }

    /**
     * Load-more handler; the footer's refreshing state guards against a second page request while
     * one is in flight. The page result comes back through fetchedData.
     */
    private void refreshByPresenter() {
        if (footerView.isRefreshing()) {
            return;
        }
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        footerView.onStart();
        if (TextUtils.equals(contentType, "av")) {
            if (avPresenter != null) {
                avPresenter.advancePage(tabType);
            }
        } else if (docPresenter != null) {
            docPresenter.refreshFolder(tabTitle);
        }
    }

    /**
     * The cache reload with the status code runs on every call. The toast, event 144 and
     * statistics are debounced through the static stamp: with calls at t=1000 and t=1300 ms, only
     * the first shows the toast.
     */
    private void handleLoginSuccess(int statusCode) {
        ServiceRegistry.getInstance().getCacheManager().load(new WkDataLibListFragment$LoadCallback(this, statusCode));

        if (System.currentTimeMillis() - loginTimeMillis < 500L) {
            return;
        }
        loginTimeMillis = System.currentTimeMillis();

        WenkuToast.showShort(getContext(), "登录成功");
        EventDispatcher.getInstance().sendEvent(new Event(144, new StatusChangeEntity(false, contentType, tabType)));
        BdStatisticsService.getInstance().trackAction("7040");
    }

    /**
     * Called from onCreate; paired with unregisterEventHandlers in onDestroy.
     */
    private void registerEventHandlers() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65554, this) != null) {
            return;
        }
        EventDispatcher.getInstance().addEventHandler(150, eventHandler);
        EventDispatcher.getInstance().addEventHandler(227, eventHandler);
        EventDispatcher.getInstance().addEventHandler(307, eventHandler);
    }

    /**
     * Presenter callback. A true flag replaces the list; a false flag appends dataList through
     * adapter.addData. Both paths end in finishLoadState(success, true).
     */
    @Override
    public void fetchedData(boolean success, List<DataLibItemEntity> dataList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZL(1048595, this, success, dataList) != null) {
            return;
        }
        // Runs before any early return, so the edit tab's PPT conversion info is requested even
        // when the result itself is dropped.
        fetchDocIdsInfo(dataList);

        if (success) {
            // While the user is selecting, a reload is ignored so the selection is not wiped,
            // unless a doc-edit send is pending. This return also skips finishLoadState.
            if (adapter.isEditStatus() && !isDocEditSendPending) {
                return;
            }

            if (isDocEditSendPending) {
                isDocEditSendPending = false;
            }
            // Empty result: shows the empty view, sends events 142 and 144, clears the rows while
            // keeping any recommendation or embed card, and resets the recommendation source ids.
            if (dataList == null || dataList.size() == 0) {
                updateEmptyView(true);
                EventDispatcher.getInstance().sendEvent(new Event(142, new ItemDataStatusEntity(contentType, startIndex, true)));
                EventDispatcher.getInstance().sendEvent(new Event(144, new StatusChangeEntity(false, contentType, tabType)));
                adapter.setData(new ArrayList<DataLibItemEntity>(), recommendData, vipCardInfo);
                updateRecommendIds(null);
            } else {
                updateEmptyView(false);
                recyclerView.setVisibility(View.VISIBLE);
                // A recommendation is kept only beside a list that isSingleDocList accepts; for
                // example, two document rows drop it.
                if (!isSingleDocList(dataList)) {
                    recommendData = null;
                }
                if (!hasEmbedTitle()) {
                    vipCardInfo = null;
                }
                // The carry is handed to the adapter once and then cleared, so later reloads do
                // not repeat it.
                adapter.setData(dataList, recommendData, vipCardInfo, docEditSendCarry);
                docEditSendCarry = null;
                // When logged out, statistics 7038 are sent along with event 144 carrying true;
                // when logged in, event 144 carries false.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    BdStatisticsService.getInstance().trackAction("7038");
                    EventDispatcher.getInstance().sendEvent(new Event(144, new StatusChangeEntity(true, contentType, tabType)));
                } else {
                    EventDispatcher.getInstance().sendEvent(new Event(144, new StatusChangeEntity(false, contentType, tabType)));
                }
                EventDispatcher.getInstance().sendEvent(new Event(142, new ItemDataStatusEntity(contentType, startIndex, false)));
                updateRecommendIds(dataList);
            }
            // Chooses between a recommendation request and an embed card after each full reload,
            // in both the empty and the filled case.
            showRecommendOrEmbedView();
        } else {
            adapter.addData(dataList);
        }
        finishLoadState(success, true);
    }

    /**
     * Edit-doc variant that also carries tags: the list goes through the plain overload first, and
     * the tag bar is updated only when the flag is true.
     */
    @Override
    public void fetchedData(boolean success, List<DataLibItemEntity> dataList,
            List<EditDocEntity.EditDocTagInfo> tagList) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(1048596, this, new Object[] { success, dataList, tagList }) != null) {
            return;
        }
        fetchedData(success, dataList);
        if (success) {
            updateTagListVisibility(dataList, tagList);
        }
    }

    /**
     * Full reload with the loading spinner.
     */
    public void refresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048636, this) != null) {
            return;
        }
        refresh(true);
    }

    /**
     * Creates the presenter on first use, so a reload can run before onLazyInitView has made it.
     * For a contentType other than "av" or "doc", only the spinner changes.
     */
    public void refresh(boolean isShowLoading) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048637, this, isShowLoading) != null) {
            return;
        }
        if (isShowLoading) {
            showLoading(true);
        }
        if (TextUtils.equals(contentType, "av")) {
            if (avPresenter == null) {
                avPresenter = new HistoryPresenter(this);
            }
            avPresenter.refresh(tabType);
        } else if (TextUtils.equals(contentType, "doc")) {
            if (docPresenter == null) {
                docPresenter = new DocListPresenter(this, tabType);
            }
            docPresenter.reloadWithTypeAndTag(filterId, tabTitle);
        }
    }

    /**
     * 完成加载状态
     */
    private void finishLoadState(boolean success, boolean isHasData) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(65556, this, new Object[] { success, isHasData }) != null) {
            return;
        }
        showLoading(false);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(
                    !adapter.isEditStatus() && emptyView.getVisibility() != View.VISIBLE && networkErrorView.getVisibility() != View.VISIBLE);
        }
        if (refreshHeader != null) {
            refreshHeader.onComplete();
        }
        if (footerView != null) {
            footerView.toSetVisibility(View.VISIBLE);
            // The load-more hint appears only when the presenter reports more data, no
            // recommendation is shown and the list is not empty. For example, a doc tab with
            // hasMoreData true, recommendData null and 20 rows shows the hint; the same list under
            // a recommendation shows blank text.
            if (isHasData) {
                footerView.onComplete();
                if (TextUtils.equals(contentType, "av")) {
                    if (avPresenter == null || !avPresenter.isCollected(tabType)) {
                        footerView.setText("");
                    } else {
                        if (recommendData == null && adapter != null && !adapter.isEmptyList()) {
                            footerView.setText("上拉加载更多");
                        } else {
                            footerView.setText("");
                        }
                    }
                } else {
                    if (docPresenter == null || !docPresenter.hasMoreData()) {
                        footerView.setText("");
                    } else {
                        if (recommendData == null && adapter != null && !adapter.isEmptyList()) {
                            footerView.setText("上拉加载更多");
                        } else {
                            footerView.setText("");
                        }
                    }
                }
                setEmptyViewVisible(false);
            } else {
                // With no data, a true flag shows the network error view through
                // setEmptyViewVisible, while a false flag turns the footer into its error state
                // with the cannot-load-more text.
                if (success) {
                    setEmptyViewVisible(true);
                } else {
                    footerView.onError();
                    footerView.setText(getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
                }
            }

            // Load-more is enabled from presenter state; on a doc browse tab it stays off whatever
            // hasMoreData says.
            if (TextUtils.equals(contentType, "av")) {
                if (avPresenter != null && recyclerView != null) {
                    recyclerView.setLoadMoreEnabled(avPresenter.isCollected(tabType));
                }
            } else if (TextUtils.equals(contentType, "doc")) {
                if (docPresenter != null && recyclerView != null) {
                    recyclerView.setLoadMoreEnabled(!TYPE_TAB_BROWSE.equals(tabType) && docPresenter.hasMoreData());
                }
            }
        }
    }

    /**
     * Maps the page kind and list to a statistics type. For example, ("doc", "edit_doc") gives
     * "d_edit", while ("av", "download") matches no branch and gives "".
     */
    public static String getStatisticType(String contentType, String tabType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65557, null, contentType, tabType);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (TextUtils.equals(contentType, "av")) {
            if (tabType.equals(TYPE_TAB_BROWSE)) {
                return "v_view";
            } else if (tabType.equals(TYPE_TAB_FAVORITE)) {
                return "v_collect";
            }
        } else {
            switch (tabType) {
                case TYPE_TAB_BROWSE:
                    return "d_view";
                case TYPE_TAB_FAVORITE:
                    return "d_collect";
                case TYPE_TAB_DOWNLOAD:
                    return "d_download";
                case TYPE_TAB_EDIT_DOC:
                    return "d_edit";
                case "folder":
                    return "d_folder";
            }
        }
        return "";
    }

    /**
     * Despite its name, this toggles networkErrorView. Showing it also hides the list and the
     * empty view, so the two placeholders are not visible at the same time.
     */
    private void setEmptyViewVisible(boolean visible) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65563, this, visible) != null) {
            return;
        }
        if (networkErrorView != null) {
            networkErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (visible) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            updateEmptyView(false);
        }
    }

    /**
     * Removes the same handler instance for the three events registered in onCreate.
     */
    private void unregisterEventHandlers() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65568, this) != null) {
            return;
        }
        EventDispatcher.getInstance().removeEventHandler(150, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(227, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(307, eventHandler);
    }

    /**
     * Only on the doc edit tab: it joins the docId of each row that has a docItem with commas,
     * e.g. ids a and b give "a,b". An empty list still fires the request, with "". The reply goes
     * to the PPT conversion callback.
     */
    private void fetchDocIdsInfo(List<DataLibItemEntity> dataList) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65570, this, dataList) == null) {
            if (dataList == null) {
                return;
            }
            if ("doc".equals(contentType) && TYPE_TAB_EDIT_DOC.equals(tabType)) {
                StringBuilder sDocId = new StringBuilder();
                for (DataLibItemEntity item : dataList) {
                    if (item.docItem != null) {
                        if (sDocId.length() > 0) {
                            sDocId.append(",");
                        }
                        sDocId.append(item.docItem.docId);
                    }
                }
                DocLibApi.getInstance().fetchVipCard(sDocId.toString(), new WkDataLibListFragment$PptConvCallback(this));
            }
        }
    }

    /**
     * List taps are disabled while the spinner is visible. Showing the spinner also hides the
     * network error view and the empty view.
     */
    private void showLoading(boolean visible) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65573, this, visible) != null) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            loadingView.showLoadingView(visible);
        }
        if (recyclerView != null) {
            boolean canClick = loadingView == null || loadingView.getVisibility() != View.VISIBLE;
            recyclerView.setEnabled(canClick);
        }
        if (visible) {
            setEmptyViewVisible(false);
            updateEmptyView(false);
        }
    }

    /**
     * Copies the row into a new WenkuBook. A null mSize becomes 0, and a numeric type becomes an
     * extension name. A parse failure is caught and printed: fields set before it stay, and later
     * ones keep their defaults. For example, mSize "abc" leaves mSize and mExtName unset.
     */
    public final WenkuBook convertToWenkuBook(@NonNull DocItemEntity item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, item);
            if (result != null) {
                return (WenkuBook) result.objValue;
            }
        }
        WenkuBook book = new WenkuBook();
        try {
            book.mWkId = item.docId;
            book.mTitle = item.title;
            book.mSrcType = item.mSrcType;
            book.isSupportConvPpt = item.isSupportPptConv;
            book.mPageNum = item.pageNum;
            book.docType = item.docType;
            book.mSize = item.mSize == null ? 0 : Integer.parseInt(item.mSize);
            if (!TextUtils.isEmpty(item.type)) {
                book.mExtName = FileTypeUtils.getExtensionName(Integer.parseInt(item.type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return book;
    }

    /**
     * Only on the doc browse tab. The first document row (type 0 or 7) or media row (type 1)
     * supplies the id and title sent with recommendation requests. A null list clears both, and a
     * list with no such row keeps the old values.
     */
    public final void updateRecommendIds(List<DataLibItemEntity> dataList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, dataList) != null) {
            return;
        }
        if (!TextUtils.equals(contentType, "doc") || !TYPE_TAB_BROWSE.equals(tabType)) {
            return;
        }
        if (dataList == null) {
            mRecommendId = "";
            mRecommendTitle = "";
        } else {
            if (!TextUtils.equals(contentType, "doc") || !TYPE_TAB_BROWSE.equals(tabType)) {
                return;
            }
            for (DataLibItemEntity item : dataList) {
                if (item.itemType == 0 || item.itemType == 7) {
                    mRecommendId = item.docItem.docId;
                    mRecommendTitle = item.docItem.title;
                    break;
                } else if (item.itemType == 1) {
                    mRecommendId = item.mediaItem.courseHstrId;
                    mRecommendTitle = item.mediaItem.title;
                    break;
                }
            }
        }
    }

    /**
     * Returns the first selected document as a fresh WenkuBook, so changes made in openBookSend do
     * not touch the adapter row. It returns null when the adapter is missing or nothing is
     * selected.
     */
    public final WenkuBook getSelectedWenkuBook() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (WenkuBook) result.objValue;
            }
        }
        if (adapter != null) {
            List<DocItemEntity> selectedItems = adapter.getSelectedDocItems();
            if (!selectedItems.isEmpty()) {
                return convertToWenkuBook(selectedItems.get(0));
            }
        }
        return null;
    }

    /**
     * Returns the selected book's local file size in KB with two decimals, e.g. 2048 bytes gives
     * "2.00", or "" when there is no selection, no file, or an error.
     */
    @SuppressLint({ "Range" })
    public final String getFileSizeText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        WenkuBook book = getSelectedWenkuBook();
        String sizeText = "";
        Cursor cursor = null;
        try {
            if (book != null) {
                String fileName;
                // The file name is title-id plus an extension: ".doc" when none is known;
                // otherwise the stored extension with its dots removed, so ".pptx" becomes "pptx".
                if (book.mExtName == null) {
                    fileName = book.mTitle + "-" + book.mWkId + ".doc";
                } else {
                    fileName = book.mTitle + "-" + book.mWkId + "." + book.mExtName.replace(".", "");
                }

                // Below Android Q the file is read directly from the original-files directory;
                // from Q on, the Downloads collection in MediaStore is queried by relative path
                // and display name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    String file = StoragePaths.originalDir + "/" + fileName;
                    File f = new File(file);
                    if (f.exists()) {
                        DecimalFormat fnum = new DecimalFormat("0.00");
                        double size = (double) f.length() / 1024;
                        sizeText = fnum.format(size);
                    }
                } else {
                    String relativePath = FileUtil.getRelativePathByType("type_original") + "/";
                    String selection = MediaStore.MediaColumns.RELATIVE_PATH + " LIKE '%"
                            + relativePath + "%' and " + MediaStore.MediaColumns.DISPLAY_NAME + "=? ";

                    ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
                    cursor = contentResolver.query(
                            DownloadsUris.getDownloadsUri(), null, selection,
                            new String[] { fileName }, null);

                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                            DecimalFormat fnum = new DecimalFormat("0.00");
                            double sizek = (double) size / 1024;
                            sizeText = fnum.format(sizek);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // the size text stays as far as it was computed
        } finally {
            // The cursor is closed on every path, including the exception path.
            if (cursor != null) cursor.close();
        }
        return sizeText;
    }

    public final void resetSelection() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        ClickUtils3.isQuickDoubleTap();
    }

    /**
     * Acts only if the user is still logged out. It clears the presenter's local cache, sends
     * event 152 with false, stamps the logout debounce, re-arms the recommendation request and
     * reloads with the spinner.
     */
    public final void handleLogoutNow() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (docPresenter != null) {
                docPresenter.clearLocalCache();
            }
            EventDispatcher.getInstance().sendEvent(new Event(152, Boolean.FALSE));
            logoutTimeMillis = System.currentTimeMillis();
            shouldRequestRecommend = true;
            refresh();
        }
    }

    /**
     * Click handler of the network error view: it reloads when the network is up, and otherwise
     * keeps the error view shown.
     */
    public final void retryLoad(View view) {
        if (NetworkUtils2.isNetworkAvailable(getActivity())) {
            refresh();
        } else if (networkErrorView != null) {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one browsed doc at once, but only when the adapter is still empty. It records a browse
     * entry with up to two page URLs ("" when missing), asks for a VIP card by title, and finishes
     * the load state. On a non-empty list it only hides the empty view and shows the list.
     */
    public final void handleSingleDocBrowseNow(DocItemEntity entity) {
        isNewUserBrowse = entity.isNewUserBrowse;
        updateEmptyView(false);
        recyclerView.setVisibility(View.VISIBLE);
        List<DataLibItemEntity> prelist = new ArrayList<>();
        DataLibItemEntity preitem = new DataLibItemEntity();
        preitem.docItem = entity;
        prelist.add(preitem);
        if (adapter.getItemCount() == 0) {
            adapter.setData(prelist, null, null);
            String firstPageUrl = "";
            String secondPageUrl = "";
            if (entity.pageUrls != null) {
                if (entity.pageUrls.size() > 0) {
                    firstPageUrl = entity.pageUrls.get(0);
                }
                if (entity.pageUrls.size() > 1) {
                    secondPageUrl = entity.pageUrls.get(1);
                }
            }
            ServiceRegistry.getInstance().getActionHandler().addBrowseRecord(entity.docId, entity.title, entity.thumbUrl,
                    entity.docType, "0", entity.sourceStr, firstPageUrl, secondPageUrl);
            if (titleHelper != null) {
                titleHelper.loadVipCard(entity.title);
            }
            finishLoadState(true, true);
            EventDispatcher.getInstance().sendEvent(new Event(142, new ItemDataStatusEntity(contentType, startIndex, false)));
        }
    }

    /**
     * Runs on the main thread with the cached lists. It builds a type-9 row from docEditSendCarry
     * and hands it and the cached rows to the adapter to put first. The pending flag lets the
     * following silent reload replace the list even in edit status. A missing cache gives an empty
     * list.
     */
    public final void applyDocEditCache(EditDocCacheEntity cache, EditDocTagCacheEntity tagCache) {
        List<DataLibItemEntity> cacheList = cache != null ? cache.getList() : null;
        if (cacheList == null) {
            cacheList = new ArrayList<>();
        }
        DataLibItemEntity item = new DataLibItemEntity();
        item.itemType = 9;
        DocItemEntity docItem = new DocItemEntity();
        docItem.docId = docEditSendCarry.docId;
        docItem.title = docEditSendCarry.title;
        docItem.thumbUrl = docEditSendCarry.coverUrl;
        docItem.time = docEditSendCarry.time;
        item.docItem = docItem;
        if (tagCache != null) {
            updateTagListVisibility(cacheList, tagCache.getList());
        }
        adapter.addFirstDocEditSendData(docEditSendCarry, cacheList, item);
        isDocEditSendPending = true;
        refresh(false);
    }

    /**
     * Runs in the background: it reads both cache files and then switches to the main thread to
     * apply them.
     */
    public final void loadCachedDocEdit() {
        EditDocCacheEntity cache = (EditDocCacheEntity) FileUtils.readFileObject(KEY_CACHE_DATA);
        EditDocTagCacheEntity tagCache = (EditDocTagCacheEntity) FileUtils.readFileObject(KEY_CACHE_TAG_DATA);
        TaskExecutor2.runOnMainThread(() -> applyDocEditCache(cache, tagCache));
    }

    /**
     * True when the adapter offers a non-empty embed title; false before the adapter exists.
     */
    public final boolean hasEmbedTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048607, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (adapter == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(adapter.getTitleOfEmbed(getContext()));
        }
    }

    /**
     * Accepts a list for keeping a recommendation. Any media row (type 1) or a second document row
     * (0 or 7) rejects it. Exactly one document row is accepted only when WKConfig.tabIndex is 0,
     * and no document rows is accepted. For example, types [0, 3] depend on tabIndex, while [0, 7]
     * is rejected.
     */
    public final boolean isSingleDocList(List<DataLibItemEntity> dataList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048606, this, dataList);
            if (result != null) {
                return result.booleanValue;
            }
        }
        int docCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            int itemType = dataList.get(i).itemType;
            if (itemType == 0 || itemType == 7) {
                docCount++;
                if (docCount > 1) {
                    return false;
                }
            } else if (itemType == 1) {
                return false;
            }
        }
        if (docCount == 1) {
            return WKConfig.getInstance().tabIndex == 0;
        }
        return true;
    }

    /**
     * Loads a VIP card only when the adapter has a non-empty embed title and the card presenter
     * exists.
     */
    public final void updateEmbedTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048586, this) != null) {
            return;
        }
        String embedTitle;
        if (adapter != null) {
            embedTitle = adapter.getTitleOfEmbed(getContext());
        } else {
            embedTitle = "";
        }
        if (!TextUtils.isEmpty(embedTitle) && titleHelper != null) {
            titleHelper.loadVipCard(embedTitle);
        }
    }

    /**
     * Starts the background cache read that ends in applyDocEditCache on the main thread.
     */
    public final void restoreDocEdit() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048610, this) != null) {
            return;
        }
        TaskExecutor2.runOnBackground(() -> loadCachedDocEdit());
    }

    /**
     * When showing, view type 1 with this fragment as listener is picked if the user is logged out
     * and no filter is set; otherwise type 0 with no listener. Pull-to-refresh is enabled exactly
     * when the empty view is hidden.
     */
    public final void updateEmptyView(boolean show) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048611, this, show) != null) {
            return;
        }
        if (show && emptyView != null) {
            setEmptyViewVisible(false);
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && !isFilterApplied()) {
                emptyView.setViewType(1, contentType, tabType, this);
                BdStatisticsService.getInstance().trackAction("7036");
            } else {
                emptyView.setViewType(0, contentType, tabType, null);
            }
        }

        if (emptyView != null) {
            emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
            // The tag bar is hidden with the empty view only while no tag tab is chosen (tabIndex
            // -1); after a tag click it stays so the user can switch back.
            if (show && tabIndex == -1) {
                editTagView.setVisibility(View.GONE);
            }
        }
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(!show);
        }
    }

    /**
     * Sends the current selection, converted fresh through getSelectedWenkuBook.
     */
    public final void openBookSendDefault(boolean isAutoSend) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048612, this, isAutoSend) != null) {
            return;
        }
        openBookSend(isAutoSend, getSelectedWenkuBook());
    }

    /**
     * Opens the reader in send mode for one book at a time: isSendInProgress is set here and
     * cleared through setSharing by the callback. It does nothing without a book id or a context.
     */
    public final void openBookSend(boolean isAutoSend, WenkuBook book) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZL(1048613, this, isAutoSend, book) != null) {
            return;
        }
        if (isSendInProgress) {
            return;
        }
        if ((book == null || TextUtils.isEmpty(book.mWkId)) || mContext == null) {
            return;
        }

        // On the edit tab the extension is normalized: anything containing "doc" becomes "docx",
        // and anything containing "ppt" becomes "pptx".
        if (TYPE_TAB_EDIT_DOC.equals(tabType) && !TextUtils.isEmpty(book.mExtName)) {
            if (book.mExtName.contains("doc")) {
                book.mExtName = "docx";
            } else if (book.mExtName.contains("ppt")) {
                book.mExtName = "pptx";
            }
        }
        book.mFromViewPosition = "DataLibForEditDoc";
        // The page is dimmed or highlighted before the reader opens; the share callback reverses
        // it through onShareFinished.
        setWindowDimmedNow(isAutoSend, true);
        isSendInProgress = true;
        ServiceRegistry.getInstance().getShelfManager().openReader(mContext, 18, book, new WkDataLibListFragment$ShareCallback(this, isAutoSend), true);

        if (isAutoSend) {
            BdStatisticsService.getInstance().trackAction("8037");
        }
    }

    /**
     * Auto-send uses the highlight overlay: event 252 with highLightEntity to dim, event 253 to
     * undim, and undimming also drops docEditSendCarry. A manual send changes the window alpha to
     * 0.4 or back to 1.0, and only while the activity is alive.
     */
    public final void setWindowDimmedNow(boolean isAutoSend, boolean isDim) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(1048614, this, new Object[] { isAutoSend, isDim }) != null) {
            return;
        }
        try {
            if (isAutoSend) {
                if (isDim) {
                    isDocEditHighlighting = true;
                    EventDispatcher.getInstance().sendEvent(new Event(252, highLightEntity));
                } else {
                    isDocEditHighlighting = false;
                    docEditSendCarry = null;
                    EventDispatcher.getInstance().sendEvent(new Event(253, ""));
                }
            } else {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = isDim ? 0.4f : 1.0f;
                    getActivity().getWindow().setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For request 5 with result 1, the success toast appears only when the fragment is attached
     * and visible.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIIL(1048615, this, requestCode, resultCode, data) != null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 1) {
            if (mContainer != null && isAdded() && isVisible()) {
                WenkuToast.show("登录成功");
            }
        }
    }

    /**
     * Re-clicking the current tag is ignored unless the link-import flag forces a reload. A switch
     * leaves edit status first and sets scroll-to-top, which updateTagListVisibility consumes
     * after the reload.
     */
    @Override
    public void onClickTab(int index, String tabTitle) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048616, this, index, tabTitle) != null) {
            return;
        }
        if (tabIndex != index || mLinkImportSuccessClick) {
            mLinkImportSuccessClick = false;
            BdStatisticsService.getInstance().sendEvent("7960", "act_id", "7960");
            tabIndex = index;
            this.tabTitle = tabTitle;
            scrollToTopOnRefresh = true;
            if (adapter != null && adapter.isEditStatus()) {
                sendEditExitEvent();
            }
            refresh();
        }
    }

    /**
     * Registers the login listener and event handlers; onDestroy removes both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048617, this, savedInstanceState) != null) {
            return;
        }
        super.onCreate(savedInstanceState);
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        registerEventHandlers();
    }

    @Override
    public void onDeleteSucceed() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048618, this) != null) {
            return;
        }
        EventDispatcher.getInstance().sendEvent(new Event(143, new StatusChangeEntity(true, contentType, tabType)));
    }

    @Override
    public void onDestroyView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048619, this) != null) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        unregisterEventHandlers();
        super.onDestroy();
    }

    /**
     * With a carry entity, it remembers the row, measures the highlight position, and then sends
     * the selection in auto mode. Without one, it leaves edit status.
     */
    @Override
    public void onDocEditAutoSendClick(DocItemEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048620, this, entity) != null) {
            return;
        }
        if (docEditSendCarry != null) {
            autoSendDocItem = entity;
            prepareHighLightNow();
            sendSelectedBook();
            openBookSendDefault(true);
        } else {
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, contentType, tabType)));
        }
    }

    /**
     * Inflates the stub and wires the list. Pull-to-refresh starts enabled and load-more disabled
     * until finishLoadState decides. An exception here is printed, and fields not reached stay
     * null.
     */
    @Override
    public void onLazyInitView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048621, this) != null) {
            return;
        }
        try {
            layoutStub.inflate();
            editTagView = mContainer.findViewById(R.id.edit_tag_veiw);
            editTagView.setChangeTabListener(this);

            recyclerView = mContainer.findViewById(R.id.data_lib_recycler_view);
            emptyView = mContainer.findViewById(R.id.empty_view);
            networkErrorView = mContainer.findViewById(R.id.error_view);
            networkErrorView.setBgColor(Color.TRANSPARENT);
            bindErrorRetry();
            loadingView = mContainer.findViewById(R.id.loading_view);

            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new WkDataLibListAdapter(contentType, tabType, this, this);
            recyclerView.setIAdapter(adapter);
            recyclerView.setRefreshEnabled(true);
            recyclerView.setLoadMoreEnabled(false);
            ((DefaultItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

            recommendPresenter = new RecommendPresenter(this);
            titleHelper = new VipCardPresenter(this);

            refreshHeader = new DataLibRefreshHeader(mContext);
            recyclerView.setRefreshHeaderView(refreshHeader);
            footerView = new ListFooterView(mContext);
            footerView.toSetVisibility(View.GONE);
            recyclerView.setLoadMoreFooterView(footerView);

            // Pull-down runs a silent reload, and reaching the footer requests the next page.
            recyclerView.setOnRefreshListener(() -> refreshSilently());
            recyclerView.setOnLoadMoreListener(() -> refreshByPresenter());
            if (TextUtils.equals(contentType, "av")) {
                if (avPresenter == null) {
                    avPresenter = new HistoryPresenter(this);
                }
            } else if (TextUtils.equals(contentType, "doc")) {
                if (docPresenter == null) {
                    docPresenter = new DocListPresenter(this, tabType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list on failure shows the network error view; otherwise only the footer shows the
     * error. A pending scroll-to-top is dropped.
     */
    @Override
    public void onLoadFail(boolean isEmptyList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048622, this, isEmptyList) != null) {
            return;
        }
        finishLoadState(isEmptyList, false);
        scrollToTopOnRefresh = false;
    }

    /**
     * Forwards the dismissed login to listeners as event 169.
     */
    @Override
    public void onLoginDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048623, this) != null) {
            return;
        }
        EventDispatcher.getInstance().sendEvent(new Event(169, null));
    }

    /**
     * Ignored within 500 ms of the last logout stamp. If the user is still logged out, it sends
     * event 152 with false and stamps the time.
     */
    @Override
    public void onLoginFailed() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048624, this) != null) {
            return;
        }
        if (System.currentTimeMillis() - logoutTimeMillis < 500L) {
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            EventDispatcher.getInstance().sendEvent(new Event(152, Boolean.FALSE));
            logoutTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Login types 120 and 118 are ignored completely. Others send event 168 at once and run
     * handleLoginSuccess on the main thread.
     */
    @Override
    public void onLoginSuccess(int loginType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048625, this, loginType) != null) {
            return;
        }
        if (loginType != 120 && loginType != 118) {
            EventDispatcher.getInstance().sendEvent(new Event(168, null));
            TaskExecutor2.runOnMainThread(() -> handleLoginSuccess(loginType));
        }
    }

    /**
     * Debounced against the shared logout stamp; the logout handling itself runs on the main
     * thread.
     */
    @Override
    public void onLogoutSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048626, this) != null) {
            return;
        }
        if (System.currentTimeMillis() - logoutTimeMillis < 500L) {
            return;
        }
        TaskExecutor2.runOnMainThread(() -> handleLogoutNow());
    }

    @Override
    public void onPause() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048627, this) != null) {
            return;
        }
        super.onPause();
        isPageResumed = false;
    }

    @Override
    public void onRecommendLoadFail() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048628, this) != null) {
            return;
        }
    }

    /**
     * The recommendation kind is "doc" for doc pages and "course" for any other content type; the
     * last list ids and title go along with it.
     */
    @Override
    public void onRecommendRefresh(String docType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048629, this, docType) != null) {
            return;
        }
        String contentType = !this.contentType.equals("doc") ? "course" : "doc";
        recommendPresenter.requestRecommend(contentType, docType, mRecommendId, mRecommendTitle);
    }

    /**
     * The first resume loads fully, except on the edit tab with a carry entity and an adapter,
     * where the cached edit list is restored first. Later resumes handle the one-shot static
     * markers first and then either leave edit status or reload silently.
     */
    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048630, this) != null) {
            return;
        }
        super.onResume();
        isPageResumed = true;
        if (isInitialized) {
            // Returns after switching the tag bar to the all tab, so no reload is started here.
            if (mLinkImportSuccessClick && TYPE_TAB_EDIT_DOC.equals(tabType) && editTagView != null && editTagView.getVisibility() == View.VISIBLE) {
                editTagView.changeToAllTab();
                return;
            }

            if (!TextUtils.isEmpty(mItemClickId) && TextUtils.equals(contentType, "doc") && TYPE_TAB_BROWSE.equals(tabType)) {
                updateOneClickInfo(mItemClickId);
            }

            // Removing a launched doc replaces the reload on this resume, and the marker is
            // cleared so it is not repeated.
            if (!TextUtils.isEmpty(isLaunchedFromDocItemClickId) && TextUtils.equals(contentType, "doc") && TYPE_TAB_BROWSE.equals(tabType)) {
                docPresenter.removeLocalDocsAsync(isLaunchedFromDocItemClickId);
                isLaunchedFromDocItemClickId = "";
            } else {
                if (adapter != null && adapter.isEditStatus()) {
                    sendEditExitEvent();
                } else {
                    refresh(false);
                }
            }
        } else {
            isInitialized = true;
            if (!TYPE_TAB_EDIT_DOC.equals(tabType) || docEditSendCarry == null || adapter == null) {
                refresh();
            } else {
                restoreDocEdit();
            }
        }
    }

    /**
     * Adapter callback that persists the edit list for loadCachedDocEdit.
     */
    @Override
    public void onSaveCacheDocEditList(List<DataLibItemEntity> itemEntityList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048631, this, itemEntityList) != null) {
            return;
        }
        FileUtils.saveObjectToFile(KEY_CACHE_DATA, new EditDocCacheEntity(itemEntityList));
    }

    @Override
    public void onSaveCacheTagDocEdit(List<EditDocEntity.EditDocTagInfo> infos) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048632, this, infos) != null) {
            return;
        }
        FileUtils.saveObjectToFile(KEY_CACHE_TAG_DATA, new EditDocTagCacheEntity(infos));
    }

    /**
     * Drives edit status from selection changes: dropping to zero selected in edit status leaves
     * it, and the first selection outside edit status enters it. The scroll offsets for
     * setEditStatus are computed before the event goes out.
     */
    @Override
    public void onSelected(SelectedItemEntity selectedEntity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048633, this, selectedEntity) != null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int selectedCount = adapter.getSelectedCount(contentType);
        if (adapter.isEditStatus() && selectedCount == 0) {
            if (adapter.needScrollListWhenEnterEditStatus) {
                adapter.calculateRevertScrollList(layoutManager.findFirstVisibleItemPosition());
            }
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, contentType, tabType)));
        } else if (!adapter.isEditStatus() && selectedCount == 1) {
            adapter.calculateScrollList(layoutManager.findFirstVisibleItemPosition());
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(true, contentType, tabType)));
        }

        // Select-all compares the count with the rows minus the presenter's extra rows. For
        // example, 12 adapter rows with 2 extra rows and 10 selected gives true for event 145 and
        // isSelectAll.
        if (selectedCount > 0) {
            int preDataCount;
            if (contentType.equals("doc")) {
                preDataCount = docPresenter.getLoadedCount();
            } else {
                preDataCount = avPresenter.getDateKeyCount();
            }
            EventDispatcher.getInstance().sendEvent(new Event(145, selectedCount == adapter.getItemCount() - preDataCount));
            adapter.isSelectAll = selectedCount == adapter.getItemCount() - preDataCount;

        }

        // On the doc edit tab, a single selection with a book id is announced as event 228.
        if ("doc".equals(contentType) && TYPE_TAB_EDIT_DOC.equals(tabType) && selectedCount == 1) {
            WenkuBook book = getSelectedWenkuBook();
            if (book != null && !TextUtils.isEmpty(book.mWkId)) {
                EventDispatcher.getInstance().sendEvent(new Event(228, book));
            }
        }
        // The adapter's count is written into the entity before it is broadcast as event 146.
        selectedEntity.selectedCount = selectedCount;
        EventDispatcher.getInstance().sendEvent(new Event(146, selectedEntity));
    }

    /**
     * On the edit tab it opens the selected book. Elsewhere a non-VIP user with openFlag false is
     * sent to the VIP pay page and nothing else happens; a book with an empty id stops; otherwise
     * the book is shared. Open and share failures are caught and printed.
     */
    public void formatItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048602, this) != null) {
            return;
        }
        if (tabType != null && tabType.equals(TYPE_TAB_EDIT_DOC)) {
            try {
                ServiceRegistry.getInstance().getShelfManager().openBook((Activity) getContext(), getSelectedWenkuBook());
            } catch (Exception e) {
                e.printStackTrace();
            }
            BdStatisticsService.getInstance().sendEvent("8068", "act_id", "8068", "type", getStatisticType(contentType, tabType));
        } else {
            BdStatisticsService.getInstance().sendEvent("7453", "act_id", "7453", "type", getStatisticType(contentType, tabType));

            if (!WKConfig.getInstance().isVip() && !WKConfig.getInstance().openFlag) {
                String url = ApiConfig.ApiEndpoints.vipPayUrl
                        + "?vipPaySource=reader_template_doc_convert_vip";
                ServiceRegistry.getInstance().getSettingsManager().openH5Page(getContext(), "捣谷VIP", false, url, false);
                return;
            }

            WenkuBook book = getSelectedWenkuBook();
            if (book != null && TextUtils.isEmpty(book.mWkId)) {
                return;
            }
            try {
                ServiceRegistry.getInstance().getShelfManager().shareBook((Activity) getContext(), book);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the page set-up from the arguments: tabType defaults to browse and startIndex to 0.
     */
    @Override
    public void getExtraData(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048603, this, bundle) != null) {
            return;
        }
        if (getArguments() != null) {
            contentType = getArguments().getString("type");
            tabType = getArguments().getString(KEY_TAB_TYPE, TYPE_TAB_BROWSE);
            startIndex = getArguments().getInt("index", 0);
            isEditSavePage = getArguments().getBoolean("editSavePage");
            docEditSendCarry = (DocEditSendCarryEntity) getArguments().getSerializable("docEditDocId");
        }
    }

    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048604, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return R.layout.fragment_data_lib_list_layout_stub;
    }

    public IRecyclerView getRecyclerView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048605, this);
            if (result != null) {
                return (IRecyclerView) result.objValue;
            }
        }
        return recyclerView;
    }

    /**
     * Keeps the stub for onLazyInitView and then calls lazyInit on the base class.
     */
    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048608, this) == null) {
            layoutStub = mContainer.findViewById(R.id.wk_data_lib_list_layout_stub);
            lazyInit();
        }
    }

    /**
     * Ignores a repeat of the current filter. Back to "0" reloads with the tag; any other id is
     * handed to the presenter as a type filter. The spinner is not shown.
     */
    public void invokeFilter(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048609, this, id) != null) {
            return;
        }
        if (filterId == null || filterId.equals(id)) {
            return;
        }

        filterId = id;
        if (TextUtils.equals(id, "0")) {
            if (docPresenter != null) {
                docPresenter.reloadWithTypeAndTag(id, tabTitle);
            }
        } else {
            if (docPresenter != null) {
                docPresenter.setTypeFilter(id);
            }
        }
    }

    /**
     * Only on the doc browse tab. When logged in, the selected folder is added; otherwise the
     * request is marked pending and login starts, and the login callback reads the mark through
     * shouldAddFolder.
     */
    public void addFolderToList() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048587, this) != null) {
            return;
        }
        if (TextUtils.equals(contentType, "doc") && TYPE_TAB_BROWSE.equals(tabType)) {
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                DocItemEntity docItem = adapter.getSelectedOneFolder();
                if (docItem != null) {
                    docPresenter.addToFolder(docItem.docId, docItem.title);
                }
            } else {
                isLoginPendingFolder = true;
                ServiceRegistry.getInstance().getShelfManager().startLogin(mContext);
            }
        }
    }

    /**
     * Records the list's top on screen as the overlay margin, so the highlight lines up with the
     * tapped row; without autoSendDocItem the previous entity stays.
     */
    public final void prepareHighLightNow() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048588, this) != null) {
            return;
        }
        if (autoSendDocItem != null) {
            highLightEntity = new DocEditorHighLightEntity();
            highLightEntity.setEntity(autoSendDocItem);
            int[] locations = new int[2];
            recyclerView.getLocationOnScreen(locations);
            int topMargin = locations[1];
            highLightEntity.setMarginTop(topMargin);
        }
    }

    public void convPpt() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048589, this) != null) {
            return;
        }
        WenkuBook book = getSelectedWenkuBook();

        DocLibApi.getInstance().openPptConversion((Activity) getContext(), book, true);
    }

    public final void sendSelectedBook() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048590, this) != null) {
            return;
        }
        sendBookNow(getSelectedWenkuBook());
    }

    /**
     * The adapter removes the selected rows and returns them, and the matching presenter deletes
     * them.
     */
    public void deleteItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048591, this) != null) {
            return;
        }
        if (TextUtils.equals(contentType, "av")) {
            if (avPresenter != null && adapter != null) {
                avPresenter.handleAction(tabType, adapter.deleteSelectedItem(contentType, tabType));
            }
        } else if (TextUtils.equals(contentType, "doc")) {
            if (docPresenter != null && adapter != null) {
                docPresenter.deleteSelectedDocs(adapter.deleteSelectedItem(contentType, tabType));
            }
        }
    }

    public final void sendBookNow(WenkuBook book) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048592, this, book) != null) {
            return;
        }
    }

    /**
     * Logs the export statistics and sends the selection.
     */
    public void exportItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048593, this) != null) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("7452", "act_id", "7452", "type", getStatisticType(contentType, tabType));
        sendSelectedBook();
    }

    public final void bindErrorRetry() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048594, this) == null) {
            networkErrorView.setOnClickListener(view -> retryLoad(view));
        }
    }

    /**
     * Ignored while editing, and for missing or empty card data. The card is stored so reloads
     * keep it, and statistics are sent only for at least four docs, with the id chosen by the
     * embed floor.
     */
    @Override
    public void fetchedEmbedData(VipCardInfo.DataEntity embedData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048598, this, embedData) != null) {
            return;
        }
        if (adapter.isEditStatus()) {
            return;
        }
        if (embedData == null || embedData.docInfoList == null || embedData.docInfoList.size() == 0) {
            return;
        }
        vipCardInfo = embedData;
        adapter.addOrUpdateVipCard(embedData);

        if (embedData.docInfoList.size() >= 4) {
            if (WKConfig.getInstance().tabIndex == EMBED_FLOOR_VIP) {
                BdStatisticsService.getInstance().sendEvent("7062", "act_id", "7062", "type", getStatisticType(contentType, tabType));
            } else if (WKConfig.getInstance().tabIndex == EMBED_FLOOR_CHOICENESS) {
                BdStatisticsService.getInstance().sendEvent("7074", "act_id", "7074", "type", getStatisticType(contentType, tabType));
            }
        }
    }

    /**
     * Ignored while editing. Stored so finishLoadState hides the load-more hint, then the list is
     * shown and the load state is finished.
     */
    @Override
    public void fetchedRecommendData(RecommendResponse.Data recommendData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048600, this, recommendData) != null) {
            return;
        }
        if (adapter.isEditStatus()) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        this.recommendData = recommendData;
        adapter.addRecommendData(recommendData);
        BdStatisticsService.getInstance().sendEvent("7041", "act_id", "7041", "type", getStatisticType(contentType, tabType));
        finishLoadState(true, true);
    }

    /**
     * Logs print statistics; a non-VIP user is sent to the VIP pay page.
     */
    public void printItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048634, this) != null) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("7454", "act_id", "7454", "type", getStatisticType(contentType, tabType));
        if (!WKConfig.getInstance().isVip()) {
            String url = ApiConfig.ApiEndpoints.vipPayUrl
                    + "?vipPaySource=download_folder_printfile";
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(getContext(), "捣谷VIP", false, url, false);
            return;
        }
        WenkuBook book = getSelectedWenkuBook();
        if (book != null) {
            TextUtils.isEmpty(book.mWkId);
        }
    }

    /**
     * 发送文档编辑列表中首个已发送文档的标题
     */
    public final void sendDocEditTitle(@NonNull List<DataLibItemEntity> dataList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048635, this, dataList) != null) {
            return;
        }
        for (DataLibItemEntity item : dataList) {
            if (item.itemType != 9) {
                continue;
            }
            DocItemEntity docItem = item.docItem;
            if (docItem != null && !TextUtils.isEmpty(docItem.title)) {
                EventDispatcher.getInstance().sendEvent(new Event(248, item.docItem.title));
                break;
            }
        }
    }

    /**
     * Only the edit tab keeps the tag bar; on other tabs it is hidden. Tags are only shown or
     * hidden while no tag tab is chosen (tabIndex -1), so a chosen tag keeps its bar.
     */
    public final void updateTagListVisibility(List<DataLibItemEntity> dataList,
            List<EditDocEntity.EditDocTagInfo> tagList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048638, this, dataList, tagList) != null) {
            return;
        }
        if (TYPE_TAB_EDIT_DOC.equals(tabType)) {
            if (dataList != null && dataList.size() > 0) {
                sendDocEditTitle(dataList);
                // Scrolls to the top once after a tag switch; the flag is cleared on every
                // edit-tab pass, even when the list is empty.
                if (scrollToTopOnRefresh) {
                    recyclerView.scrollToPosition(0);
                    scrollToTopOnRefresh = false;
                }
                if (tabIndex == -1) {
                    if (tagList != null && tagList.size() > 0) {
                        editTagView.setVisibility(View.VISIBLE);
                        editTagView.setData(tagList);
                        for (int i = 0; i < tagList.size() + 1; i++) {
                            BdStatisticsService.getInstance().sendEvent("7959", "act_id", "7959");
                        }
                    } else {
                        editTagView.setVisibility(View.GONE);
                    }
                }

            } else {
                if (tabIndex == -1) {
                    editTagView.setVisibility(View.GONE);
                }
            }
            scrollToTopOnRefresh = false;
            if (isDocEditHighlighting) {
                // The highlight event is posted to the tag view's queue, so it runs after this
                // update has finished.
                editTagView.post(new WkDataLibListFragment$DispatchEventTask(this));
            }
        } else {
            editTagView.setVisibility(View.GONE);
        }
    }

    /**
     * Logs send statistics, stops when the PPT check opened the pay page, and otherwise sends the
     * selection.
     */
    public void sendItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048639, this) != null) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("7317", "act_id", "7317", "type", getStatisticType(contentType, tabType));

        // check whether book ppt meet the requirement for sending
        if (interceptPptSend()) return;

        // if check success, to send book
        sendSelectedBook();

    }

    /**
     * Leaving edit status reloads silently because fetchedData drops results while editing.
     * Pull-to-refresh and the recommendation request are allowed only outside edit status.
     */
    public void setEditStatus(boolean isEdit) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048640, this, isEdit) != null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.isEditStatus() && !isEdit) {
            refresh(false);
        }
        adapter.setEditStatus(isEdit);

        recyclerView.setRefreshEnabled(!isEdit);

        shouldRequestRecommend = !isEdit;

        // Keeps rows steady when the list changes in edit status: entering scrolls up by the
        // height of the top item's type, and leaving scrolls back by the revert type. Types 0, 5
        // or 6, 3 and 7 have heights; any other type does not scroll.
        if (adapter.needScrollListWhenEnterEditStatus) {
            if (isEdit) {
                if (adapter.scrollEntity != null) {
                    switch (adapter.scrollEntity.scrollTopItemType) {
                        case 0:
                            recyclerView.scrollBy(0, -adapter.heightDocItem);
                            break;
                        case 5:
                        case 6:
                            recyclerView.scrollBy(0, -adapter.heightEmbedItem);
                            break;
                        case 3:
                            recyclerView.scrollBy(0, -adapter.heightTimeTagItem);
                            break;
                        case 7:
                            recyclerView.scrollBy(0, -adapter.heightDocFolderItem);
                            break;
                    }
                }
            } else {
                if (adapter.scrollEntity != null) {
                    switch (adapter.scrollEntity.revertScrollTopItemType) {
                        case 0:
                            recyclerView.scrollBy(0, adapter.heightDocItem);
                            break;
                        case 5:
                        case 6:
                            recyclerView.scrollBy(0, adapter.heightEmbedItem);
                            break;
                        case 3:
                            recyclerView.scrollBy(0, adapter.heightTimeTagItem);
                            break;
                        case 7:
                            recyclerView.scrollBy(0, adapter.heightDocFolderItem);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Posts the single-doc display to the main thread, since it touches views.
     */
    public void setNewUserBrowseData(DocItemEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048641, this, entity) != null) {
            return;
        }
        TaskExecutor2.runOnMainThread(() -> handleSingleDocBrowseNow(entity));
    }

    public void setSelectedAll(boolean isSelectAll) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048642, this, isSelectAll) != null) {
            return;
        }
        if (adapter != null) {
            adapter.setSelectedAll(isSelectAll);
        }
    }

    /**
     * Only for doc browse and edit tabs with one selected row. The cover is loaded through the
     * application context, so the request is not tied to this fragment, and the share runs in the
     * bitmap target.
     */
    public void shareSingleDoc(DocShareInfo shareInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048643, this, shareInfo) != null) {
            return;
        }
        if (!TextUtils.equals(contentType, "doc") || (!TYPE_TAB_BROWSE.equals(tabType) && !TYPE_TAB_EDIT_DOC.equals(tabType))) {
            return;
        }
        DocItemEntity item = adapter.getSelectedDocItemEntity();
        if (item == null) {
            return;
        }

        WenkuBook book = new WenkuBook();
        book.mWkId = item.docId;
        book.mTitle = item.title;
        book.mCoverUrl = item.thumbUrl;

        String statisticType = getStatisticType(contentType, tabType);
        Glide.with(ProtocolManager.getInstance().getHostProvider().getAppContext())
                .asBitmap().load(item.thumbUrl).into(
                new WkDataLibListFragment$CoverBitmapTarget(this, book, shareInfo, statisticType));
    }

    /**
     * On "av", any real row drops the recommendation; otherwise a course recommendation is loaded.
     * On the doc browse tab, embed floors 1 and 2 ask for an embed title instead. Without real
     * rows and with no filter, a doc recommendation is requested using the last list ids.
     */
    public void showRecommendOrEmbedView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048644, this) != null) {
            return;
        }
        if (TextUtils.equals(contentType, "av")) {
            if (adapter.hasOneRealItemAtLeast()) {
                recommendData = null;
            } else if (shouldRequestRecommend) {
                recommendPresenter.loadRecommend("course");
            }
        } else if (TextUtils.equals(contentType, "doc") && tabType.equals(TYPE_TAB_BROWSE)) {
            if (adapter.hasOneRealItem()) {

                if ((WKConfig.getInstance().tabIndex == EMBED_FLOOR_VIP || WKConfig.getInstance().tabIndex == EMBED_FLOOR_CHOICENESS)) {
                    updateEmbedTitle();
                    recommendData = null;
                } else {
                    if (!isFilterApplied() && shouldRequestRecommend) {
                        recommendPresenter.requestRecommend("doc", "", mRecommendId, mRecommendTitle);
                    }
                }
            } else {
                if (adapter.hasOneRealItemAtLeast()) {
                    if ((WKConfig.getInstance().tabIndex == EMBED_FLOOR_VIP || WKConfig.getInstance().tabIndex == EMBED_FLOOR_CHOICENESS)) {
                        updateEmbedTitle();
                    }
                    recommendData = null;
                } else if (!isFilterApplied() && shouldRequestRecommend) {
                    recommendPresenter.requestRecommend("doc", "", mRecommendId, mRecommendTitle);
                }
            }
        }
        // Cleared on every call, so each reload requests at most one recommendation until
        // refreshSilently, handleLogoutNow or setEditStatus(false) sets it again.
        shouldRequestRecommend = false;
    }

    public void updateOneClickInfo(String docId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048646, this, docId) != null) {
            return;
        }
        if (adapter != null) {
            adapter.updateOneClickItem(docId);
        }
    }

    @Override
    public void updateOneDocInfo(DocItemEntity docitem) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048647, this, docitem) != null) {
            return;
        }
        if (adapter != null) {
            adapter.updateOneDocItem(docitem);
        }
    }

    /**
     * Static accessors through which the companion callback classes read and change this
     * fragment's state.
     */
    static void setVipCardInfo(WkDataLibListFragment owner, VipCardInfo.DataEntity value) {
        owner.vipCardInfo = value;
    }

    /** The content kind of the page: "doc" or "av". */
    static String getTabType(WkDataLibListFragment owner) {
        return owner.contentType;
    }

    /** The list shown: "browse", "collect", "edit_doc" and so on. */
    static String getTabMode(WkDataLibListFragment owner) {
        return owner.tabType;
    }

    /**
     * Clears or sets the one-send-at-a-time lock used by openBookSend.
     */
    static void setSharing(WkDataLibListFragment owner, boolean sharing) {
        owner.isSendInProgress = sharing;
    }

    static void onShareFinished(WkDataLibListFragment owner, boolean isAutoSend, boolean isDim) {
        owner.setWindowDimmedNow(isAutoSend, isDim);
    }

    static Context getWeixinContext(WkDataLibListFragment owner) {
        return owner.mContext;
    }

    static Context getQqContext(WkDataLibListFragment owner) {
        return owner.mContext;
    }

    static Context getMailContext(WkDataLibListFragment owner) {
        return owner.mContext;
    }

    static Context getMoreContext(WkDataLibListFragment owner) {
        return owner.mContext;
    }

    static String getFileSize(WkDataLibListFragment owner) {
        return owner.getFileSizeText();
    }

    static void prepareEventData(WkDataLibListFragment owner) {
        owner.prepareHighLightNow();
    }

    static DocEditorHighLightEntity getEventData(WkDataLibListFragment owner) {
        return owner.highLightEntity;
    }

    static WenkuBook getSelectedBookStatic(WkDataLibListFragment owner) {
        return owner.getSelectedWenkuBook();
    }

    static Activity getHostActivity(WkDataLibListFragment owner) {
        return owner.getActivity();
    }

    static Activity getHostActivityToCheck(WkDataLibListFragment owner) {
        return owner.getActivity();
    }

    /** A document sent from the edit list has been shared: the page is lit again. */
    static void handleListEvent(WkDataLibListFragment owner) {
        owner.setWindowDimmedNow(owner.isDocEditHighlighting, false);
    }

    /**
     * Reports isInitialized.
     */
    static boolean isRefreshEnabled(WkDataLibListFragment owner) {
        return owner.isInitialized;
    }

    static DocListPresenter getListPresenter(WkDataLibListFragment owner) {
        return owner.docPresenter;
    }

    static boolean shouldAddFolder(WkDataLibListFragment owner) {
        return owner.isLoginPendingFolder;
    }

    static void setShouldAddFolder(WkDataLibListFragment owner, boolean pending) {
        owner.isLoginPendingFolder = pending;
    }

    static WkDataLibListAdapter getListAdapter(WkDataLibListFragment owner) {
        return owner.adapter;
    }

    /**
     * Sends in manual mode, which dims the window instead of showing the highlight overlay.
     */
    static void sendBook(WkDataLibListFragment owner, WenkuBook book) {
        owner.openBookSend(false, book);
    }

    public static void callHandleSingleDocBrowse(WkDataLibListFragment owner, DocItemEntity entity) {
        owner.handleSingleDocBrowseNow(entity);
    }

    public static void callHandleLoginDelayed(WkDataLibListFragment owner, int statusCode) {
        owner.handleLoginSuccess(statusCode);
    }

    public static void callRefreshFromPresenter(WkDataLibListFragment owner) {
        owner.refreshByPresenter();
    }

    public static void callRefreshSilently(WkDataLibListFragment owner) {
        owner.refreshSilently();
    }
}
