/*
 * Builds a relative page path from one of three category data types, hosts a HadesWebview wrapped
 * in an AgentWebView, and loads that path once the fragment's lazy init runs. setData, usually
 * through newInstance, must run before the page loads, because loadNetWorkData appends urlPath to
 * sanHomeUrl. initViews creates the web view and its agent, then calls lazyInit; onLazyInitView
 * either loads the page or shows the empty view when offline. Load callbacks switch between the
 * loading layout, the empty view and the web view. The static accessors at the end let the touch,
 * click and JS callback helper classes reach the fragment's views and private methods.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.model.bean.CourseCategoryItem;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import com.baidu.chengpian.h5module.hades.entity.JSPagerBannerDesc;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFragment;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.model.bean.ClassifyPlateBean;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.config3.ApiConfig;
import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import service.web.system.AgentWebView;

/**
 * 分类聚合页fragment
 */
public class ClassifyItemFragment extends HadesBaseFragment implements WebViewTitleListener {

    /**
     * Query fragments for the plate URL; only KEY_PLATE_CID lacks a leading ampersand because it
     * is the first pair appended to generalCategoryListPath.
     */
    public static final String KEY_PLATE_CID = "cid=";
    public static final String KEY_PLATE_SID = "&scid=";
    public static final String KEY_DISPLAYTYPE = "&displayType=";
    public static final String KEY_PLATE_TITLE = "&title=";
    public static final String KEY_PLATE_TYPE = "&plateType=";



    /**
     * Found in initViews and null until then; H5Tools uses loadingLayout and emptyView to switch
     * between loading, empty and content states.
     */
    public RelativeLayout contentLayout = null;
    public View emptyView = null;
    public RelativeLayout loadingLayout = null;

    public HadesWebview webView;
    public AgentWebView agentWebView;
    /**
     * Relative path built by setData and appended to sanHomeUrl in loadNetWorkData; it keeps its
     * previous value, null on a fresh fragment, when setData gets an unrecognised type.
     */
    public String urlPath;
    public String pageTitle;
    public String plateType;
    /**
     * Filled by getElementPosition and read by WebTouchListener to decide whether a touch falls
     * inside the banner.
     */
    public JSPagerBannerDesc bannerDesc = new JSPagerBannerDesc();
    public String pageType;

    public ClassifyItemFragment() {
        super();
    }

    /**
     * 根据传入的数据类型拼接页面地址
     */
    public <T> void setData(T data, String plateType, int headerOpType, String pageType) {
        // The three settings are stored before the type check, so they apply even when data
        // matches no branch and urlPath stays unchanged. Example: a WenkuCategoryItem with mCId
        // "12" and mCParentId "3" gives classifyListPath + "categoryId=12&parent_id=3".
        this.plateType = plateType;
        this.mHeaderType = headerOpType;
        this.pageType = pageType;
        if (data instanceof WenkuCategoryItem) {
            WenkuCategoryItem itemData = (WenkuCategoryItem) data;
            String categoryId = itemData.mCId;
            String parentId = itemData.mCParentId;
            pageTitle = itemData.mCName;
            urlPath = ApiConfig.ApiEndpoints.classifyListPath
                    + "categoryId=" + categoryId + "&parent_id=" + parentId;
            LogUtils2.d("分类聚合", "--------------------二级分类---urlpath:" + urlPath);

        } else if (data instanceof ClassifyPlateBean.PlateItem) {
            ClassifyPlateBean.PlateItem plateItem = (ClassifyPlateBean.PlateItem) data;
            String cid = plateItem.mCid;
            String sid = plateItem.mSid;
            pageTitle = plateItem.mTitle;
            String displayType = plateItem.mDisplayType;
            // The pairs are appended in the order cid, scid, displayType, title, plateType, and
            // plateType comes from the argument rather than the item; cid "5" and sid "7" start
            // the query as "cid=5&scid=7&displayType=".
            urlPath = ApiConfig.ApiEndpoints.generalCategoryListPath
                    + KEY_PLATE_CID + cid
                    + KEY_PLATE_SID + sid
                    + KEY_DISPLAYTYPE + displayType
                    + KEY_PLATE_TITLE + pageTitle
                    + KEY_PLATE_TYPE + plateType;
            LogUtils2.d("分类聚合", "--------------------聚合模板---urlpath:" + urlPath);

        } else if (data instanceof CourseCategoryItem.CourseDataEntity) {
            CourseCategoryItem.CourseDataEntity itemData = (CourseCategoryItem.CourseDataEntity) data;
            String categoryId = itemData.mId;
            String parentId = itemData.mParentId;
            pageTitle = itemData.mTitle;
            // Course items use the same path and keys as Wenku items, plus a fixed goods_type=60
            // pair.
            urlPath = ApiConfig.ApiEndpoints.classifyListPath
                    + "categoryId=" + categoryId + "&parent_id=" + parentId
                    + "&goods_type=60";
        }
    }

    /**
     * setData runs before the fragment is attached, so urlPath and mHeaderType are already set
     * when onLazyInitView loads the page.
     */
    public static <T> ClassifyItemFragment newInstance(T data, String plateType, int headerOpType, String pageType) {
        ClassifyItemFragment fragment = new ClassifyItemFragment();
        fragment.setData(data, plateType, headerOpType, pageType);
        return fragment;
    }

    /**
     * 课程分类聚合页的视频埋点
     */
    public final void trackVideoBuryPoint() {
        // Sends its events only when both the header type and the page type match; onLazyInitView
        // calls this each time it runs, whether or not the network is up.
        if (mHeaderType == 101 && "page_course".equals(pageType)) {
            LogUtils2.d("课程-分类聚合 ", "-----------------------doVideoBuryPoint--mHeaderType: "
                    + mHeaderType + " mPageType:" + pageType + "  title：" + pageTitle);
            String actId6640 = "6640";
            BdStatisticsService.getInstance().sendEvent(actId6640,"act_id",6640,"page","videoTabSummary");
            BdStatisticsService.getInstance().trackAction("6636");
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_classify_layout;
    }

    @Override
    public void onLoadStart(String urlCurrent) {
        LogUtils2.log("HADUS:----------分类------------onLoadStart");
        // The tag is set on loadingLayout before H5Tools shows the loading state.
        loadingLayout.setTag("finddoc_load_webview_flag");
        H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyView, webView);
    }

    @Override
    public void onLoadFinish(boolean isSuccess, String urlCurrent) {
        // After the base handling, AgentWebView's timeout handler is removed whether the load
        // succeeded or failed.
        super.onLoadFinish(isSuccess, urlCurrent);
        if (agentWebView != null){
            agentWebView.removeTimeoutHandler();
        }
        LogUtils2.log("HADUS:-----------分类-----------onLoadFinish");
    }

    @Override
    public void onRefreshFinish() {
        LogUtils2.d("HADUS", "-------分类----------onRefreshFinish");
    }

    @Override
    public void showErrorView() {
        LogUtils2.log("HADUS:----------分类------------showErrorView");
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);

    }

    @Override
    public void stopLoading() {
        LogUtils2.log("HADUS:-----------分类-----------stopLoading");
        // Does nothing while detached; a hidden but attached fragment also keeps its loading
        // layout, because dismissal needs isVisible.
        if (!isAdded()) {
            return;
        }
        if (isVisible()) {
            H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        }
    }

    @Override
    public boolean notNeedRefrush() {
        return false;
    }

    @Override
    public void uploadWebError(int iErrorCode, String iDescription) {
        LogUtils2.log("HADUS:----------分类------------uploadWebError");
        if (null != emptyView && isAdded()) {
            // Only codes -12 and -2 make the empty view visible; other codes leave the views
            // unchanged.
            if (iErrorCode == -12 || iErrorCode == -2) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        super.initViews();
        // The layout views must be found before the web view is added to contentLayout and before
        // lazyInit, because the load callbacks and onLazyInitView use them without null checks.
        contentLayout = (RelativeLayout) mContainer.findViewById(R.id.activity_online_h5_layout);

        emptyView = mContainer.findViewById(R.id.activity_online_h5_empty_view);
        emptyView.setOnClickListener(emptyViewClickListener);

        loadingLayout = (RelativeLayout) mContainer.findViewById(R.id.loadingLayout);

        // The web view is created in code and added to fill contentLayout, with no vertical
        // scrollbar or overscroll.
        webView = new HadesWebview(mContext);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(p);

        contentLayout.addView(webView);

        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        customWebViewClient.setTitleListener(this);
        // This fragment acts as the title listener, web flow and bridge, so load, error and JS
        // callbacks all come back to its overrides; agentWebView must exist before
        // loadNetWorkData, which calls it without a null check.
        agentWebView = new AgentWebView(webView, customWebViewClient, new CustomChromeClient());
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);
        webView.setOnTouchListener(new WebTouchListener(this));

        lazyInit();
    }

    @Override
    public void onJsCallback(String methodName, String data, String id) {
        // JS callbacks are posted to the UI thread before reaching the web view; they are dropped
        // when mContext is null.
        if (null == mContext) {
            return;
        }
        mContext.runOnUiThread(new JsCallbackRunnable(this, methodName, data, id));
    }

    /**
     * Assigned at construction, before initViews attaches it to emptyView.
     */
    public View.OnClickListener emptyViewClickListener = new EmptyViewClickListener(this);

    @Override
    public void onPause() {
        // The web view is paused before the base onPause and resumed before the base onResume.
        if (null != webView) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != webView) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Runs while the views still exist: the load timeout is cancelled and the loading state
        // dismissed before the base class tears down the view.
        if (agentWebView != null){
            agentWebView.removeTimeoutHandler();
        }
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The agent is destroyed before H5Tools gets the web view and its container.
        if (agentWebView != null) {
            agentWebView.destroy();
        }
        H5Tools.getInstance().destroyWebView(webView, contentLayout);
    }


    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void getElementPosition(int left, int right, String bottom) {
        // Example: left 10 and right 60 give newTop 50, so the banner spans top 10 to bottom 60;
        // bottom always equals right, and the third argument is not used.
        int newTop = right - left;
        bannerDesc.setTop(left);
        bannerDesc.setBottom(left + newTop);
    }

    @Override
    public void onProgressChanged(int newProgress, String title) {
    }

    @Override
    public WKTextView getFortuneTextView() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Nothing loads or is tracked once the fragment has no activity.
        if (getActivity() == null) {
            return;
        }

        // Offline, the empty view is shown without a load attempt; tapping it later goes through
        // EmptyViewClickListener.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            loadNetWorkData();
        }
        trackVideoBuryPoint();
    }

    private void loadNetWorkData() {
        // The start is reported before the load; the full address is sanHomeUrl plus urlPath
        // passed through resolveUrl, and HtmlLoadManager is then told which header type is
        // loading.
        notifyStartLoadUrl();
        String urlInfo = ApiConfig.ApiEndpoints.sanHomeUrl + urlPath;
        LogUtils2.d("分类聚合", "-----------------------loadNetWorkData:" + urlInfo);
        String urlFull = HttpClientManager2.getInstance().resolveUrl(urlInfo);
        agentWebView.loadUrl(urlFull);
        HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
    }

    // 重试点击埋点
    private void trackRetryClick() {
        // Retry event sent from the empty-view click, before the page reloads.
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    // 以下静态方法供触摸、点击、回调等辅助类访问本页面的状态
    public static View getEmptyView(ClassifyItemFragment fragment) {
        return fragment.emptyView;
    }

    public static RelativeLayout getLoadingLayout(ClassifyItemFragment fragment) {
        return fragment.loadingLayout;
    }

    public static AgentWebView getAgentWebView(ClassifyItemFragment fragment) {
        return fragment.agentWebView;
    }

    public static JSPagerBannerDesc getBannerDesc(ClassifyItemFragment fragment) {
        return fragment.bannerDesc;
    }

    public static HadesWebview getHadesWebView(ClassifyItemFragment fragment) {
        return fragment.webView;
    }

    /**
     * These wrappers give the helper classes access to the private loadNetWorkData and
     * trackRetryClick.
     */
    public static void reloadNetWorkData(ClassifyItemFragment fragment) {
        fragment.loadNetWorkData();
    }

    public static void retryLoadClick(ClassifyItemFragment fragment) {
        fragment.trackRetryClick();
    }
}
