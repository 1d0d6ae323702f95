/*
 * Shows the documents of a bundle-sales pack. initViews looks up the views, creates a
 * BundleSalesLoader, starts loading with a DocsDataCallback and registers DocsEventHandler for
 * event 220. The callback and the handler both call back into bindDocs and the show/hide helpers,
 * so the views and dataManager must exist before either fires. bindDocs fills the list and shows
 * the batch-download bar unless the pack is marked downloaded. The empty and error views hide each
 * other and appear only while the loader holds no docs.
 */
package com.baidu.datalib.bundlesales;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.bundlesales.adapter.WKBundleSalesDocsAdapter;
import com.baidu.datalib.detail.view.FolderDetailEmptyView;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

import app.fenvodor.BundleSalesLoader;

public class WKDataLibBundleSalesDocsFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Created once with the fragment, so the same instance is added in initViews and removed in
     * onDetach; removal depends on that identity.
     */
    public EventHandler eventHandler = new DocsEventHandler(this);

    public WKImageView backButton;
    public WKTextView titleView;

    public RecyclerView docsRecyclerView;
    public WKBundleSalesDocsAdapter docsAdapter;

    public ConstraintLayout batchDownloadWrapper;

    public WKTextView batchDownloadConfirm;

    public ConstraintLayout batchDownloadConfirm2;
    public WKTextView realDownloadTickets;
    public WKTextView originDownloadTickets;

    public ConstraintLayout downloadSuccessToast;
    public WKTextView tipsView;
    public WKTextView viewDetailView;

    public WenkuCommonLoadingView loadingView;
    public FolderDetailEmptyView emptyView;
    public NetworkErrorView errorView;

    /**
     * Created in initViews before loading; its data field is read by DocsEventHandler, onClick and
     * the success toast.
     */
    public BundleSalesLoader dataManager;

    /**
     * packId keys the load, the adapter and the event 220 match, while packName and from go into
     * every statistics event.
     */
    public String packId;
    public String packName;
    public String from;

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        // A missing key leaves its field null: a null packName leaves the title to bindDocs, and a
        // null from is sent as is.
        packId = bundle.getString("packId");
        packName = bundle.getString("packName");
        from = bundle.getString("from");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_bundle_sales_docs_detail;
    }

    @Override
    public void initViews() {
        super.initViews();

        backButton = mContainer.findViewById(R.id.iv_back);
        titleView = mContainer.findViewById(R.id.tv_nav_title);

        // 填充标题
        if (!TextUtils.isEmpty(packName)) {
            // When packName is empty, bindDocs later uses the first document's title instead.
            titleView.setText(packName);
        }

        docsRecyclerView = mContainer.findViewById(R.id.rv_recycler_view);
        docsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives only the pack id here; bindDocs supplies its documents.
        docsAdapter = new WKBundleSalesDocsAdapter(packId);
        docsRecyclerView.setAdapter(docsAdapter);

        batchDownloadWrapper = mContainer.findViewById(R.id.cl_batch_download_wrapper);

        batchDownloadConfirm = mContainer.findViewById(R.id.tv_batch_download_confirm);
        batchDownloadConfirm2 = mContainer.findViewById(R.id.cl_batch_download_confirm2);
        realDownloadTickets = mContainer.findViewById(R.id.wtv_real_download_tickets);
        originDownloadTickets = mContainer.findViewById(R.id.wtv_origin_download_tickets);

        downloadSuccessToast = mContainer.findViewById(R.id.cl_download_success_toast);
        tipsView = mContainer.findViewById(R.id.wtv_tips);
        viewDetailView = mContainer.findViewById(R.id.wtv_view_detail);

        loadingView = mContainer.findViewById(R.id.loading_view);
        emptyView = mContainer.findViewById(R.id.empty_view);
        errorView = mContainer.findViewById(R.id.error_view);

        backButton.setOnClickListener(this);

        batchDownloadConfirm.setOnClickListener(this);
        batchDownloadConfirm2.setOnClickListener(this);

        viewDetailView.setOnClickListener(this);

        // Must be created before loadData, because showLoadingView and the callback both call
        // hasDocs and hasFenvoDor on it.
        dataManager = new BundleSalesLoader();
        loadData();
        EventDispatcher.getInstance().addEventHandler(220, eventHandler);
    }

    /**
     * The spinner shows only when no docs are loaded yet, and DocsDataCallback hides it again on
     * either outcome.
     */
    public final void loadData() {
        showLoadingView(true);
        dataManager.loadDocs(packId, new DocsDataCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (mContext != null) {
                mContext.finish();
            }
        }else if(id == R.id.cl_batch_download_confirm2) {
            // The tap is ignored unless the loaded data passes hasFenvoDor, so event 7687 is sent
            // only for a pack that bindDocs would display.
            if (!dataManager.hasFenvoDor(dataManager.data)) {
                return;
            }
            // 数据上报
            BdStatisticsService.getInstance().sendEvent(
                    "7687",
                    "act_id", "7687",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", this.from,
                    "dataPackName", this.packName,
                    "ticket", dataManager.data.ticket,
                    "totalTicket", dataManager.data.totalTicket);
        } else if (id == R.id.wtv_view_detail) {
            // Opens a fixed in-app route through the shelf manager, then reports event 7689
            // without ticket fields.
            ServiceRegistry.getInstance().getShelfManager()
                    .openUrl(mContext, "bdchengpian://chengpian/operation?type=186&pageType=1&folderName=\u6211\u7684\u4e0b\u8f7d&subIndex=1");
            // 数据上报
            BdStatisticsService.getInstance().sendEvent(
                    "7689",
                    "act_id", "7689",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", this.from,
                    "dataPackName", this.packName);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering on detach stops event 220 from reaching this fragment after it leaves its
        // activity.
        EventDispatcher.getInstance().removeEventHandler(220, eventHandler);
    }

    void hideEmptyView() {
        // The view fields are null until initViews runs, hence the null checks in every show/hide
        // helper.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    void showEmptyView() {
        // Skipped once docs are loaded, so an empty reload never covers the list; the view type is
        // 1 when logged out and 4 when logged in.
        if (emptyView != null && !dataManager.hasDocs()) {
            hideErrorView();
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setPageType(5);
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                emptyView.setViewType(1);
            } else {
                emptyView.setViewType(4);
            }
        }
    }

    void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    void showErrorView() {
        // The retry listener is set each time the view is shown; tapping it calls retryLoad.
        if (errorView != null && !dataManager.hasDocs()) {
            hideEmptyView();
            errorView.setVisibility(View.VISIBLE);
            errorView.setBgColor(Color.TRANSPARENT);
            errorView.setOnClickListener(this::retryLoad);
        }
    }

    void showLoadingView(boolean isShow) {
        if (loadingView != null) {
            // Example: a reload with docs already present gives isShow true but hasDocs true, so
            // the spinner stays hidden during the refresh.
            boolean shouldShowLoadingView = isShow && !dataManager.hasDocs();
            loadingView.setVisibility(shouldShowLoadingView ? View.VISIBLE : View.GONE);
            loadingView.showLoadingView(shouldShowLoadingView);
        }
    }

    private void retryLoad(View v) {
        // With no network the error view simply stays visible; otherwise loadData shows the
        // spinner and requests the pack again.
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            loadData();
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示文档信息
     */
    public final void bindDocs(BundleSalesDocEntity.DataBean data) {
        // Empty or missing fenvoDor leaves the current title and list untouched.
        if (!dataManager.hasFenvoDor(data)) {
            return;
        }

        // The first document's title is used only when no packName title was set in initViews.
        BundleSalesDocEntity.DocBean doc = data.fenvoDor.get(0);
        if (TextUtils.isEmpty(packName)) {
            titleView.setText(doc.docTitle);
        }
        // Each bind hands the adapter the whole fenvoDor list; a rebind from DocsEventHandler
        // passes the same list again.
        docsAdapter.setDocs(data.fenvoDor);

        // A download value of 1 is set by DocsEventHandler after event 220; the bar then hides and
        // no 7686 event is sent.
        if (data.download == 1) {
            batchDownloadWrapper.setVisibility(View.GONE);
            return;
        }
        // The first confirm button is hidden and the second confirm layout is shown. Every bind
        // with download other than 1 sends 7686, so each rebind repeats the event.
        batchDownloadWrapper.setVisibility(View.VISIBLE);
        batchDownloadConfirm.setVisibility(View.GONE);
        batchDownloadConfirm2.setVisibility(View.VISIBLE);

        // 数据上报
        BdStatisticsService.getInstance().sendEvent(
                "7686",
                "act_id", "7686",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "from", this.from,
                "dataPackName", this.packName,
                "ticket", data.ticket,
                "totalTicket", data.totalTicket);
    }

    public void showBatchDownloadSuccessToast() {
        // Skipped while the toast is already visible, so repeated calls post no extra hide task
        // and send 7688 only once per display.
        if (downloadSuccessToast != null && downloadSuccessToast.getVisibility() != View.VISIBLE) {
            downloadSuccessToast.setVisibility(View.VISIBLE);
            // 2秒后自动收起
            TaskExecutor2.postDelayed(new DocsBatchToastHideTask(this), 2000L);

            // 数据上报
            BdStatisticsService.getInstance().sendEvent(
                    "7688",
                    "act_id", "7688",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", this.from,
                    "dataPackName", this.packName,
                    "ticket", dataManager.data.ticket,
                    "totalTicket", dataManager.data.totalTicket);
        }
    }

    public void hideBatchDownloadSuccessToast() {
        // Called by DocsBatchToastHideTask; the null check covers a view that was never found.
        if (downloadSuccessToast != null) {
            downloadSuccessToast.setVisibility(View.GONE);
        }
    }
}
