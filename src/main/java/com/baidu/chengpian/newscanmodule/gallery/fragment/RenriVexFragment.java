/*
 * Arguments supply a serialized SelectorConfig, and lazy init then wires the grid, footer, empty
 * view, loading view and presenter and starts the first-page load. The presenter answers through
 * the RenriVexCallback methods to fill the grid, append pages, show the empty view or deliver
 * example images. Listener classes in this package reach the fragment's state only through the
 * static ...Of accessors, passing the fragment itself. Doc ids pre-selected in the config are
 * added to the shared selection as each page arrives. For module type 16, event 355 from
 * EventDispatcher clears the selection and reloads; the handler is registered in initViews and
 * removed in onDestroyView.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.RenriVexExampleData;
import com.baidu.chengpian.newscanmodule.gallery.PicGalleryActivity;
import com.baidu.chengpian.newscanmodule.gallery.PicGalleryPreviewActivity;
import com.baidu.chengpian.newscanmodule.gallery.adapter.PhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.newscanmodule.gallery.widget.RenriVexEmptyDataView;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import app.gallery.RenriVexCallback;
import app.util5.TaskExecutor2;
import gallery.RenriVexRefreshRunnable;
import app.renrivex.RenriVexPresenter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows gallery elements in a four-column grid and loads them page by page through
 * RenriVexPresenter. The selection lives in the host activity's MediaDataManager, so outside
 * PicGalleryActivity selection lookups give null or 0.
 */
public class RenriVexFragment extends BaseFragment implements RenriVexCallback, EventHandler {
    /**
     * This id is the one this fragment registers with EventDispatcher. onEvent acts on it only
     * when the module type is 16.
     */
    private static final int EVENT_REFRESH_GALLERY_PAGE = 355;

    public IRecyclerView recyclerView;
    public MediaDataManager.OnDataChangeListener dataChangeListener;
    /**
     * The presenter is created with the fragment, so the accessor classes never get null from it,
     * but its view is only attached in onLazyInitView.
     */
    public RenriVexPresenter presenter = new RenriVexPresenter();
    public SelectorConfig selectorConfig;
    public UiModeConfig uiModeConfig;
    public PhotoAlbumAdapter photoAlbumAdapter;
    public CpCommonLoadingView loadingView;
    public ListFooterView footerView;
    public RenriVexEmptyDataView emptyDataView;
    public RenriVexEmptyDataView.OnExampleImageClickListener exampleClickListener;
    /**
     * This listener is created in the field initializer because ensureAdapter passes it to the
     * adapter constructor, which can run as early as the first adapterOf call.
     */
    public PhotoAlbumAdapter.OnItemClickListener itemClickListener = new ItemClickHandler(this);

    public static RenriVexFragment newInstance(Bundle bundle) {
        RenriVexFragment fragment = new RenriVexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        uiModeConfig = new UiModeConfig(mContext);
        if (bundle != null && bundle.containsKey("selector_config") && bundle.getSerializable("selector_config") instanceof SelectorConfig) {
            SelectorConfig config = (SelectorConfig) bundle.getSerializable("selector_config");
            if (config != null) {
                setSelectorConfig(config);
                uiModeConfig.setUiMode(config.isSupportDarkMode ? 1 : 0);
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_pic_atlas;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registering here pairs with the removal in onDestroyView. lazyInit then leads to
        // onLazyInitView, which builds the views.
        EventDispatcher.getInstance().addEventHandler(EVENT_REFRESH_GALLERY_PAGE, this);
        lazyInit();
    }

    @Override
    public boolean notNeedRefrush() {
        return false;
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // The view must be attached before reloadFirstPage below, since results come back through
        // the RenriVexCallback methods.
        presenter.setView(this);
        emptyDataView = mContainer.findViewById(R.id.v_empty_data);
        emptyDataView.setUiModeConfig(uiModeConfig);
        emptyDataView.setRetryBtnClickListener(new EmptyRetryClickListener(this));
        recyclerView = mContainer.findViewById(R.id.rv_recycler_view);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setIAdapter(ensureAdapter());
        // Pull-to-refresh stays off and only load-more is used. updateFooter later disables
        // load-more once the list is empty or the presenter reports no further page.
        boolean enableRefresh = false;
        recyclerView.setRefreshEnabled(enableRefresh);
        recyclerView.setLoadMoreEnabled(true);
        // The footer is created only while the activity is alive. Without it, LoadMoreListener
        // never requests another page.
        if (mContext != null && !mContext.isFinishing()) {
            footerView = new ListFooterView(mContext);
            footerView.toSetVisibility(View.GONE);
            recyclerView.setLoadMoreFooterView(footerView);
        }
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        loadingView = mContainer.findViewById(R.id.v_loading);
        if (uiModeConfig != null) {
            loadingView.setLoadingColorBg(uiModeConfig.getBackgroundColor());
        }
        // A MediaDataManager exists only under PicGalleryActivity. When it is null, the presenter
        // receives null and no change listener is registered, so nothing is left to remove in
        // onDestroyView.
        MediaDataManager mediaDataManager = resolveMediaManager();
        presenter.setDataManager(mediaDataManager);
        if (mediaDataManager != null) {
            dataChangeListener = new DataChangeHandler(this);
            mediaDataManager.addListener(dataChangeListener);
        }
        // A missing config gives 0 for the module type, diy type and secondary category id. These
        // are set before reloadFirstPage so that the first request carries them.
        presenter.setModuleType(resolveSelectorConfig() != null ? resolveSelectorConfig().moduleType : 0);
        presenter.setDiyType(resolveSelectorConfig() != null ? resolveSelectorConfig().diyType : 0);
        presenter.setSecondaryCategoryId(resolveSelectorConfig() != null ? resolveSelectorConfig().secondaryCategoryId : 0);
        presenter.reloadFirstPage();
        // Example images are fetched alongside the first page only when the config allows them on
        // the empty view.
        if (selectorConfig != null && selectorConfig.isSupportEmptyViewExamples) {
            presenter.loadExampleData();
        }
        emptyDataView.setModuleType(resolveSelectorConfig() != null ? resolveSelectorConfig().moduleType : 0);
        showCommonLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.clearView();
        }
        MediaDataManager mediaManager = resolveMediaManager();
        if (mediaManager != null && dataChangeListener != null) {
            mediaManager.removeListener(dataChangeListener);
        }
        EventDispatcher.getInstance().removeEventHandler(EVENT_REFRESH_GALLERY_PAGE, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == EVENT_REFRESH_GALLERY_PAGE
                && presenter != null && resolveSelectorConfig() != null && resolveSelectorConfig().moduleType == 16) {
            MediaDataManager manager = resolveMediaManager();
            if (manager != null) {
                manager.clearItems();
            }
            String fileName = event.getData() instanceof String ? (String) event.getData() : "";
            presenter.loadFirstPage(fileName);
        }
    }

    @Override
    public boolean shouldShowGrayMask(@NonNull IGalleryItemData item) {
        MediaDataManager mediaManager = resolveMediaManager();
        return (resolveSelectorConfig() != null
                && resolveSelectorConfig().enableMediaGrayMask
                && !presenter.containsItem(item)
                && !canContinueSelecting(item))
                || (mediaManager != null && mediaManager.isUnavailable(item));
    }

    /**
     * Compares the manager's image count with the config limit. A missing config gives a limit of
     * 0, so any non-negative count returns false; 3 against 9 returns true, and 9 against 9
     * returns false.
     */
    public boolean canContinueSelecting(@NonNull IGalleryItemData item) {
        int maxCount = resolveSelectorConfig() == null ? 0 : resolveSelectorConfig().maxImageCount;
        MediaDataManager mediaManager = resolveMediaManager();
        int currentCount = mediaManager == null ? 0 : mediaManager.getImageCount();
        return currentCount < maxCount;
    }

    @Override
    public int getSelectedMediaIndex(IGalleryItemData item) {
        return presenter.indexOfItem(item);
    }

    @Override
    public void showListNetData(List<RenriVexElement> galleryPicList) {
        BdStatisticsService.getInstance().sendEvent("10393",
                "act_id", "10393",
                "source", selectorConfig == null ? "0" : selectorConfig.moduleType,
                "type", "1");
        hideCommonLoading();
        if (emptyDataView != null) {
            emptyDataView.hide();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (photoAlbumAdapter != null) {
            photoAlbumAdapter.setStartData(galleryPicList);
        }
        markPreSelected(galleryPicList);
        updateBottomBar();
    }

    @Override
    public void showEmptyView(boolean show, String emptyTip, String jumpText) {
        BdStatisticsService.getInstance().sendEvent("10393",
                "act_id", "10393",
                "source", selectorConfig == null ? "0" : selectorConfig.moduleType,
                "type", "0");
        hideCommonLoading();
        if (emptyDataView != null) {
            emptyDataView.show(show, emptyTip);
            emptyDataView.setGujiJumpUrl(jumpText);
            if (emptyDataView.hasExampleData()) {
                BdStatisticsService.getInstance().sendEvent("10403",
                        "act_id", "10403",
                        "source", selectorConfig != null ? selectorConfig.moduleType : "0");
            }
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        updateBottomBar();
    }

    public void startImagePreviewActivity(List<RenriVexElement> elements, int position) {
        // A session id is passed only when the host is PicGalleryActivity; any other host passes
        // null.
        String sessionId = getActivity() instanceof PicGalleryActivity
                ? ((PicGalleryActivity) getActivity()).getSessionId() : null;
        PicGalleryPreviewActivity.start(getActivity(), elements, position, sessionId);
    }

    public boolean isHavaListData() {
        return presenter != null && presenter.getElements() != null && !presenter.getElements().isEmpty();
    }

    @Override
    public void addLoadMoreDate(boolean hasmore, List<RenriVexElement> more) {
        photoAlbumAdapter.appendData(more);
        markPreSelected(more);
        postFooterUpdate(true, 300L);
    }

    /**
     * The listener is only stored here. It reaches the empty view when setEmptyViewExampleData
     * receives non-empty data.
     */
    public void setOnExampleImageClick(RenriVexEmptyDataView.OnExampleImageClickListener listener) {
        exampleClickListener = listener;
    }

    @Override
    public void setEmptyViewExampleData(List<RenriVexExampleData.ExampleBean> data) {
        if (data == null || data.isEmpty() || emptyDataView == null) {
            return;
        }
        emptyDataView.setExampleData(data);
        if (emptyDataView.getVisibility() == View.VISIBLE) {
            BdStatisticsService.getInstance().sendEvent("10403",
                    "act_id", "10403",
                    "source", selectorConfig == null ? "0" : selectorConfig.moduleType);
        }
        if (exampleClickListener != null) {
            emptyDataView.setOnExampleImageClickListener(exampleClickListener);
        }
    }

    public void setSelectorConfig(@NonNull SelectorConfig selectorConfig) {
        this.selectorConfig = selectorConfig;
    }

    private SelectorConfig resolveSelectorConfig() {
        return selectorConfig != null ? selectorConfig : null;
    }

    private MediaDataManager resolveMediaManager() {
        if (getActivity() instanceof PicGalleryActivity) {
            return ((PicGalleryActivity) getActivity()).getMediaDataManager();
        }
        return null;
    }

    public final void updateBottomBar() {
        // Only a PicGalleryActivity host, checked through mContext, is told to update its bottom
        // bar; any other host is left alone.
        if (mContext instanceof PicGalleryActivity) {
            ((PicGalleryActivity) mContext).updateBottomNar();
        }
    }

    private void showCommonLoading() {
        // The spinner starts only while the context's activity is still alive. hideCommonLoading
        // has no such check.
        if (!ActivityUtil.isActivityGone(getContext())) {
            if (loadingView != null) {
                loadingView.startLoading();
            }
        }
    }

    private void hideCommonLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    private void updateFooter(boolean isLoadSuccess) {
        // This step is skipped once the activity is finishing. Load-more stays enabled only for a
        // non-empty list with more pages, and an empty list hides the footer. Success shows the
        // load-more hint, or a blank when nothing is left; failure shows the network error text.
        if (mContext != null && !mContext.isFinishing()) {
            boolean isEmpty = presenter.getElements().isEmpty();
            boolean hasMore = !isEmpty && presenter.hasMore();
            recyclerView.setLoadMoreEnabled(hasMore);
            if (footerView != null) {
                footerView.toSetVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
            if (isLoadSuccess) {
                if (footerView != null) {
                    footerView.onComplete();
                    footerView.setText(hasMore ? "上拉加载更多..." : " ");
                }
            } else {
                if (footerView != null) {
                    footerView.onError();
                    footerView.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
                }
            }
        }
    }

    private void postFooterUpdate(boolean isLoadSuccess, long delayMillis) {
        // The footer update is deferred by delayMillis through TaskExecutor2 rather than run at
        // once.
        TaskExecutor2.postDelayed(new RenriVexRefreshRunnable(this, isLoadSuccess), delayMillis);
    }

    private void refreshFooter(boolean isLoadSuccess) {
        updateFooter(isLoadSuccess);
    }

    /**
     * Without a config, the module type is 0 and isSpecialModule is false.
     */
    public final int getModuleType() {
        return resolveSelectorConfig() == null ? 0 : resolveSelectorConfig().moduleType;
    }

    public final boolean isSpecialModule() {
        return resolveSelectorConfig() != null && resolveSelectorConfig().moduleType == 16;
    }

    /**
     * The adapter is built only once. The module type and the special-module flag are captured at
     * that moment, so a config set afterwards does not reach an existing adapter.
     */
    public final PhotoAlbumAdapter ensureAdapter() {
        if (photoAlbumAdapter == null) {
            photoAlbumAdapter = new PhotoAlbumAdapter(this, uiModeConfig, getModuleType(), isSpecialModule(), itemClickListener);
        }
        return photoAlbumAdapter;
    }

    /**
     * Adds elements on this page whose doc ids appear in config.preSelectedDocIds to the shared
     * selection, skipping ids already selected. The page is indexed by doc id, and the first
     * element wins for each id. For example, with ids [a, b, c], a already selected, and a page
     * holding b twice and no c, only the first b is added.
     */
    public final void markPreSelected(List<RenriVexElement> galleryPicList) {
        SelectorConfig config = resolveSelectorConfig();
        if (config == null) {
            return;
        }
        List<String> preDocIds = config.preSelectedDocIds;
        if (preDocIds == null || preDocIds.isEmpty() || galleryPicList == null || galleryPicList.isEmpty()) {
            return;
        }
        MediaDataManager mediaDataManager = resolveMediaManager();
        if (mediaDataManager == null) {
            return;
        }
        Set<String> selectedDocIds = new HashSet<>();
        for (RenriVexElement element : mediaDataManager.getAtlasElements()) {
            String docId = resolveDocId(element);
            if (!TextUtils.isEmpty(docId)) {
                selectedDocIds.add(docId);
            }
        }
        Map<String, RenriVexElement> docIndex = new HashMap<>();
        for (RenriVexElement element : galleryPicList) {
            String docId = resolveDocId(element);
            if (!TextUtils.isEmpty(docId) && !docIndex.containsKey(docId)) {
                docIndex.put(docId, element);
            }
        }
        for (String targetId : config.preSelectedDocIds) {
            if (TextUtils.isEmpty(targetId) || selectedDocIds.contains(targetId)) {
                continue;
            }
            RenriVexElement targetElement = docIndex.get(targetId);
            if (targetElement != null) {
                mediaDataManager.addItem(targetElement);
                // Recording the id stops a duplicate entry in preSelectedDocIds from adding the
                // same element twice.
                selectedDocIds.add(targetId);
            }
        }
    }

    /**
     * Elements of type 32 with a non-empty task id are keyed by that task id. All others,
     * including type 32 elements without a task id, use the show doc id. A null element gives
     * null, which markPreSelected drops as empty.
     */
    public final String resolveDocId(RenriVexElement element) {
        if (element == null) {
            return null;
        }
        if (element.getType() == 32) {
            String taskId = element.getTaskId();
            if (!TextUtils.isEmpty(taskId)) {
                return taskId;
            }
        }
        return element.getShowDocId();
    }

    /**
     * The static accessors below let this package's listener classes reach the fragment's state,
     * taking the fragment as an explicit argument.
     */
    public static RenriVexPresenter presenterOf(RenriVexFragment owner) {
        return owner.presenter;
    }

    public static MediaDataManager mediaManagerOf(RenriVexFragment owner) {
        return owner.resolveMediaManager();
    }

    public static SelectorConfig selectorConfigOf(RenriVexFragment owner) {
        return owner.resolveSelectorConfig();
    }

    public static RenriVexEmptyDataView emptyViewOf(RenriVexFragment owner) {
        return owner.emptyDataView;
    }

    public static ListFooterView footerViewOf(RenriVexFragment owner) {
        return owner.footerView;
    }

    public static PhotoAlbumAdapter adapterOf(RenriVexFragment owner) {
        // This accessor creates the adapter if needed, so it does not return null the way reading
        // the field directly could.
        return owner.ensureAdapter();
    }

    public static SelectorConfig selectorOf(RenriVexFragment owner) {
        return owner.selectorConfig;
    }

    public static boolean isSpecialModuleOf(RenriVexFragment owner) {
        return owner.isSpecialModule();
    }

    public static void showLoadingOf(RenriVexFragment owner) {
        owner.showCommonLoading();
    }

    /**
     * This lets code outside the class run updateFooter with a given success flag.
     */
    public static void refreshFooterOf(RenriVexFragment owner, boolean isLoadSuccess) {
        owner.refreshFooter(isLoadSuccess);
    }
}
