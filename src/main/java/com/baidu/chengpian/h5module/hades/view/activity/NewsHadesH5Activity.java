/*
 * Hosts a web article page and, above it, an author header with an icon, a name and a follow
 * button. initViews wires the views and an AgentWebView and either loads the "url" extra or shows
 * the retry view when offline. The page then drives the activity through the callbacks it
 * overrides, such as load start and finish, setReadPageTitle and onJsCallback. Follow and unfollow
 * requests go through FollowLoader. The result is applied on the main thread by
 * FollowStateRunnable, which also pushes the state back to the page. Actions that need login start
 * it with a request code, and onLoginSuccess repeats them; reading time is summed over
 * resume/pause periods and reported on destroy.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshhadesWebView;
import com.baidu.chengpian.h5module.model.bean.FollowEntity;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.account.ServiceRegistry;
import app.promo.FollowLoader;
import app.httpclient.HttpClientManager2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import component.toolkit.utils.toast.WenkuToast;

import service.web.system.AgentWebView;

/**
 * Registered as a login listener in initViews and unregistered in onDestroy, so follow/unfollow
 * can be retried after a login that they started.
 */
public class NewsHadesH5Activity extends HadesBaseActivity implements ILoginListener {
    // 取消关注成功
    private static final String ACTION_UNFOLLOW_SUCCESS = "2";
    // 关注成功
    private static final String ACTION_FOLLOW_SUCCESS = "1";
    /**
     * Button labels chosen by FollowStateRunnable: the first when the author is followed, the
     * second when not.
     */
    private static final String FOLLOW_STATE_FOLLOWING = "已关注";
    private static final String FOLLOW_STATE_UNFOLLOW = "关注";
    /**
     * Request codes handed to startLoginForResult and matched again in onLoginSuccess to pick
     * which action to retry.
     */
    private static final int LOGIN_TYPE_FOLLOW = 39;
    private static final int LOGIN_TYPE_UNFOLLOW = 40;
    /**
     * Parameter keys for the statistics events sent by trackFollowClick and trackReadTime.
     */
    private static final String PARAM_ACTION_ID = "act_id";
    private static final String PARAM_AUTHOR_ID = "author_id";
    private static final String PARAM_READER_TIME = "readerTime";
    private static final String PARAM_ARTICLE_ID = "article_id";
    // pulltorefresh控件
    private PullToRefreshhadesWebView webRefreshLayout;
    private AgentWebView agentWebView;
    private View backView;
    private ImageView newsIcon;
    private WKTextView newsName;
    private View emptyView;
    private RelativeLayout loadingLayout;
    // 关注相关控件
    private View followView;
    // 关注的加号
    private View addView;
    private WKTextView followText;

    /**
     * Mirrors what the follow button shows; it is written only in FollowStateRunnable and read by
     * ClickListener to choose follow or unfollow.
     */
    private boolean following;
    /**
     * Filled by setReadPageTitle; while authorId is empty, follow, unfollow and notifyAttention do
     * nothing.
     */
    private String authorId;
    private String articleId;

    /**
     * readTime is the summed visible time in milliseconds; resumeTime is the timestamp of the last
     * onResume, subtracted in onPause.
     */
    private long readTime;
    private long resumeTime;

    private FollowLoader followModel;

    /**
     * The listener keeps a reference to this activity and reaches its private members through it.
     */
    private View.OnClickListener clickListener = new ClickListener(this);

    /**
     * Reuses the caller's intent, so extras such as "url" (read by getLoadUrl) travel with it;
     * only the target class is set here.
     */
    public static void start(Context context, Intent intent) {
        intent.setClass(context, NewsHadesH5Activity.class);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        resumeTime = 0L;
        // Must happen before any follow click so that login results reach onLoginSuccess.
        ServiceRegistry.getInstance().getShelfManager().registerLoginListener(this);
        this.webRefreshLayout = (PullToRefreshhadesWebView) this.findViewById(R.id.h5Layout);
        this.emptyView = this.findViewById(R.id.empty_view);
        this.backView = this.findViewById(R.id.iv_back);
        this.newsIcon = (ImageView) this.findViewById(R.id.news_icon);
        this.newsName = (WKTextView) this.findViewById(R.id.news_name);
        this.followView = this.findViewById(R.id.view_follow);
        this.addView = this.findViewById(R.id.iv_add);
        loadingLayout = (RelativeLayout) this.findViewById(R.id.loadingLayout);
        // 加载关注区域按钮
        followView.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        emptyView.setOnClickListener(clickListener);
        this.followText = (WKTextView) this.findViewById(R.id.tv_follow);
        // Pulling is disabled; the refresh layout serves only as the holder of the HadesWebview.
        webRefreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
        webRefreshLayout.setPullToRefreshOverScrollEnabled(false);
        final HadesWebview webView = webRefreshLayout.getRefreshableView();
        // This activity is passed as both the web flow and the bridge target, so load events and
        // page calls come back to the overridden methods below.
        this.agentWebView = new AgentWebView(webView, new CustomWebViewClient(), new CustomChromeClient());
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);
        followModel = new FollowLoader();
        // When offline the URL is not loaded; the empty view is shown and tapping it retries
        // through ClickListener.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            reloadUrl();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.new_hades_yuedu_h5;
    }

    @Override
    public void enableRefresh() {

    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // If the login provider reports a user but getCookieBduss returns an empty value, a web
        // login is started to restore that cookie.
        String bduss = SapiUtils.getCookieBduss();
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (TextUtils.isEmpty(bduss)) {
                SapiAccountManager.getInstance().getAccountService().webLogin(this);
            }
        }
    }

    /**
     * Without an author id there is nothing to follow. When logged out it starts login with
     * LOGIN_TYPE_FOLLOW and returns; onLoginSuccess calls this again. Otherwise it sends action
     * "1", and FollowCallback expects "1" in the reply.
     */
    private void follow() {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLoginForResult(this, LOGIN_TYPE_FOLLOW);
            return;
        }
        this.followModel.loadFollowList("1", this.authorId, new FollowCallback(this));
    }

    private void unfollow() {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLoginForResult(this, LOGIN_TYPE_UNFOLLOW);
            return;
        }
        // Action "2" here pairs with ACTION_UNFOLLOW_SUCCESS checked by UnfollowCallback.
        this.followModel.loadFollowList("2", this.authorId, new UnfollowCallback(this));
    }

    @Override
    public int getScrollTop() {
        return 0;
    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void stopLoading() {
        // Hides the loading view and also ends a refresh that may be in progress.
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        if (webRefreshLayout != null && webRefreshLayout.isRefreshing()) {
            webRefreshLayout.onRefreshComplete();
        }
    }

    @Override
    public WKTextView getFortuneTextView() {
        return null;
    }

    @Override
    public void onProgressChanged(final int newProgress, final String web) {
        // Only the final progress value ends the refresh; intermediate values are ignored.
        if (newProgress == 100) {
            if (webRefreshLayout != null && webRefreshLayout.isRefreshing()) {
                webRefreshLayout.onRefreshComplete();
            }
        }
    }

    @Override
    public void showLoadFail(final boolean b) {
        if (b) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadStart(String url) {
        if (agentWebView != null) {
            H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, agentWebView.getWebView());
        }
    }

    @Override
    public String getLoadUrl() {
        // Defaults to an empty string, which reloadUrl treats as nothing to load and answers by
        // showing the empty view.
        return getArg("url", "");
    }

    @Override
    public void onLoadFinish(final boolean succeed, final String url) {
        super.onLoadFinish(succeed, url);
        agentWebView.removeTimeoutHandler();
        if (succeed) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        }
    }

    @Override
    public void onJsCallback(final String callbackId, final String method, final String result) {
        // Calls the page function with two single-quoted arguments; e.g. method "cb", id "7",
        // result it's gives javascript:cb('7','it\'s');. Only the result is escaped.
        final String call = "javascript:" + method + "('"
                + callbackId + "','" + escapeJsString(result) + "');";
        // Posted to the UI thread because a WebView must be driven from that thread, and this
        // callback may come from elsewhere.
        runOnUiThread(new LoadUrlTask(this, call));
    }

    // 转义后可安全放入单引号或双引号包裹的JS字符串
    private String escapeJsString(String data) {
        // Backslashes are replaced first; if they were replaced later, the backslashes added for
        // quotes would be doubled again. U+2028 and U+2029 end a line in JavaScript, so they are
        // escaped as well.
        return data.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\\'").replace("\n", "\\n").replace("\r",
                "\\r").replace("\f", "\\f").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    static class LoadUrlTask implements Runnable {
        final NewsHadesH5Activity activity;
        final String url;

        LoadUrlTask(NewsHadesH5Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void run() {
            // The null check makes a late task harmless if the web view was never created.
            if (activity.agentWebView != null) {
                activity.agentWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void onTimeOut() {

    }

    private void reloadUrl() {
        String restoreUrl = this.getLoadUrl();
        // The raw "url" extra goes through resolveUrl before use; an empty result counts as a
        // failure.
        restoreUrl = HttpClientManager2.getInstance().resolveUrl(restoreUrl);
        if (TextUtils.isEmpty(restoreUrl)) {
            // The views are null-checked before use, and the method simply returns if either is
            // missing.
            if (loadingLayout == null || emptyView == null) {
                return;
            }
            loadingLayout.removeAllViews();
            loadingLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // notifyStartLoadUrl runs before loadUrl so the base class sees the start of the load
            // first.
            notifyStartLoadUrl();
            agentWebView.loadUrl(restoreUrl);
        }
    }

    // 通知H5页面当前作者的关注状态
    private void notifyAttention(final boolean following) {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        // For example, authorId "a1" with following true gives
        // javascript:showAttentionTap('a1','1');. The script is handed to EventDispatcher instead
        // of being loaded here.
        String script = "javascript:showAttentionTap('" + escapeJsString(authorId) + "','" + (following ? 1 : 0) + "');";
        EventDispatcher.getInstance().sendEvent(new Event(69, script));
    }

    private void applyFollowState(final boolean following, final boolean notifyJs) {
        // Always posts to the main thread, since this is called from network callbacks as well as
        // from the page. notifyJs is false when the page itself supplied the state.
        TaskExecutor2.runOnMainThread(new FollowStateRunnable(this, following, notifyJs));
    }

    private void showNetworkError() {
        WenkuToast.showShort(this, "网络不稳定，请稍后再试");
    }

    private void trackFollowClick(final boolean isFollowing) {
        // isFollowing is the state before the click, so true means the user pressed unfollow.
        if (isFollowing) {
            BdStatisticsService.getInstance().sendEvent("yuedu_unfollow_click",
                    PARAM_ACTION_ID, 5984);
        } else {
            BdStatisticsService.getInstance().sendEvent("yuedu_follow_click", PARAM_ACTION_ID,
                    5979);
        }
    }

    /**
     * H5传来标题、头像icon、文章id、作者id、关注和未关注状态
     *
     * @param newsTitle
     * @param newsIcon
     * @param articleId
     * @param authorId
     * @param followState
     */
    @Override
    public void setReadPageTitle(String newsTitle, String newsIcon, String articleId, String authorId,
                                 final boolean followState) {

        // Returns before storing the ids, so follow stays inert if the header views are missing.
        if (this.newsIcon == null || followText == null || newsName == null) {
            return;
        }
        // 获取作者id
        this.authorId = authorId;
        this.articleId = articleId;
        // 加载头像
        RequestOptions optionsThumb = new RequestOptions()
                .error(R.drawable.find_doc_default_icon_s)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loading with the application context ties the request to the app lifecycle rather than
        // this activity; on error the default icon is shown, and every cached form is kept on
        // disk.
        Glide.with(ProtocolManager.getInstance().getHostProvider().getAppContext())
                .asBitmap().apply(optionsThumb).load(newsIcon).into(this.newsIcon);
        newsName.setText(newsTitle);
        // The page supplied this state, so it is not echoed back to the page.
        applyFollowState(followState, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWebView != null) {
            agentWebView.destroy();
        }
        ServiceRegistry.getInstance().getShelfManager().unregisterLoginListener(this);
        // Reported after the web view is destroyed, using the readTime summed by onPause.
        trackReadTime();
    }

    private void trackReadTime() {
        // Converts milliseconds to seconds, e.g. 12500 becomes 12.5; missing ids are sent as
        // "noId".
        final double time = (double) readTime / 1000;
        final String articleIdParam = TextUtils.isEmpty(articleId) ? "noId" : articleId;
        final String authorIdParam = !TextUtils.isEmpty(authorId) ? authorId : "noId";
        BdStatisticsService.getInstance().sendEvent("yuedu_reader_time",
                PARAM_ACTION_ID, 5987,
                PARAM_READER_TIME, time, PARAM_ARTICLE_ID, articleIdParam, PARAM_AUTHOR_ID, authorIdParam);
    }

    @Override
    public void onResume() {
        if (agentWebView != null && agentWebView.getWebView() != null) {
            // The WebView is resumed before super.onResume and paused before super.onPause, so
            // page timers run only while visible.
            agentWebView.getWebView().onResume();
        }
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        if (agentWebView != null && agentWebView.getWebView() != null) {
            agentWebView.getWebView().onPause();
        }
        super.onPause();
        // Adds this visible period; e.g. a resume at 1000 and a pause at 6000 add 5000 ms.
        readTime += System.currentTimeMillis() - resumeTime;
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // 登录成功后，继续关注或取消关注操作
        switch (requestCode) {
            case LOGIN_TYPE_FOLLOW:
                follow();
                break;
            case LOGIN_TYPE_UNFOLLOW:
                unfollow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public WebView getWebView() {
        return agentWebView != null ? agentWebView.getWebView() : null;
    }

    @Override
    public void gotoLogin() {
        ServiceRegistry.getInstance().getShelfManager().startLogin(this);
        // Besides opening login, records a statistics act under PARAM_ACTION_ID.
        ProtocolManager.getInstance().getLogger().addAct("refresh_bduss_not_login",
                PARAM_ACTION_ID, 5666);
    }

    /**
     * A reply counts as success only when its action equals "1"; a null reply, any other action or
     * a failed request all show the network toast.
     */
    private static class FollowCallback implements IBasicDataLoadListener<FollowEntity, String> {

        final NewsHadesH5Activity activity;

        FollowCallback(NewsHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(FollowEntity s) {
            if (s != null) {
                if (ACTION_FOLLOW_SUCCESS.equals(s.mData.action)) {
                    activity.applyFollowState(true, true);
                } else {
                    activity.showNetworkError();
                }
            } else {
                activity.showNetworkError();
            }
        }

        @Override
        public void onFailed(int errorType, String requestUrl) {
            activity.showNetworkError();
        }
    }

    /**
     * Mirrors FollowCallback, but accepts action "2" and applies the unfollowed state.
     */
    private static class UnfollowCallback implements IBasicDataLoadListener<FollowEntity, String> {
        final NewsHadesH5Activity activity;

        UnfollowCallback(NewsHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(FollowEntity s) {
            if (s != null) {
                if (ACTION_UNFOLLOW_SUCCESS.equals(s.mData.action)) {
                    activity.applyFollowState(false, true);
                } else {
                    activity.showNetworkError();
                }
            } else {
                activity.showNetworkError();
            }
        }

        @Override
        public void onFailed(int errorType, String requestUrl) {
            activity.showNetworkError();
        }
    }

    /**
     * Updates the flag and the button look in the same step, so click handling always matches what
     * is shown. The followed state hides the plus sign and uses the unfollow background.
     */
    private static class FollowStateRunnable implements Runnable {
        final NewsHadesH5Activity activity;
        private final boolean following;
        private final boolean notifyJs;

        FollowStateRunnable(NewsHadesH5Activity activity, boolean following, boolean notifyJs) {
            this.activity = activity;
            this.following = following;
            this.notifyJs = notifyJs;
        }

        public void run() {
            activity.following = following;
            if (following) {
                activity.followText.setText(FOLLOW_STATE_FOLLOWING);
                activity.followView.setBackgroundResource(R.drawable.unfollow);
                activity.addView.setVisibility(View.GONE);
            } else {
                activity.followText.setText(FOLLOW_STATE_UNFOLLOW);
                activity.addView.setVisibility(View.VISIBLE);
                activity.followView.setBackgroundResource(R.drawable.selector_follow_bg);
            }
            // The page is told only when the change came from the server.
            if (notifyJs) {
                activity.notifyAttention(following);
            }
        }
    }

    /**
     * 按钮点击事件
     */
    private static class ClickListener implements View.OnClickListener {
        final NewsHadesH5Activity activity;

        ClickListener(NewsHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v){
                    int resIds = v.getId();
                    if (resIds == R.id.view_follow) {
                        // A quick second tap is dropped so one press sends a single request.
                        if (ClickUtils3.isQuickDoubleTap()) {
                            return;
                        }
                        if (activity.following) {
                            activity.unfollow();
                        } else {
                            activity.follow();
                        }
                        // Passes following, which trackFollowClick treats as the state before the
                        // click.
                        activity.trackFollowClick(activity.following);
                    } else if (resIds == R.id.iv_back) {
                        activity.finish();
                    } else if (resIds == R.id.empty_view) {
                        // Online, the page reloads. Offline, a short loading animation plays and
                        // the empty view comes back, giving feedback without sending a request.
                        if (NetworkUtils2.isNetworkAvailable(activity)) {
                            activity.reloadUrl();
                        } else {
                            // 隐藏刷新按钮
                            activity.emptyView.setVisibility(View.GONE);
                            // 显示加载动画
                            H5LoadingView h5Loading = new H5LoadingView(activity);
                            h5Loading.setLoadingColorBg(com.baidu.chengpian.uniformcomponent.R.color.transparent);
                            activity.loadingLayout.removeAllViews();
                            activity.loadingLayout.addView(h5Loading);
                            activity.loadingLayout.setVisibility(View.VISIBLE);
                            // 动画结束后重新显示刷新按钮
                            h5Loading.startLoadingShort(new LoadingEndCallback(this));
                        }
                    }
        }
        /**
         * Restores the empty view when the animation ends, and only if both views still exist.
         */
        private static class LoadingEndCallback implements H5LoadingView.AnimationEndCallBack {

            final ClickListener clickListener;

            LoadingEndCallback(ClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onAnimationEnd() {
                if (clickListener.activity.loadingLayout != null && clickListener.activity.emptyView != null) {
                    clickListener.activity.loadingLayout.removeAllViews();
                    clickListener.activity.loadingLayout.setVisibility(View.GONE);
                    clickListener.activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }


    }
}
