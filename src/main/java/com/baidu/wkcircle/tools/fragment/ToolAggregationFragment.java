/*
 * Shows tools grouped into sections in a RecyclerView, with a tab strip bound to that list, a
 * document-translation header for reader entry and a button that pins a desktop shortcut.
 * initViews binds the views, creates the presenter and adapter, then asks the presenter for the
 * grouped tools; the listener fills the adapter and adds a bottom-padding decoration. Item clicks
 * pass through login and VIP gates; a click blocked by login is kept in
 * pendingRouteUrl/pendingTitle and replayed when onLoginSuccess reports request code 137. The
 * login listener is registered in onAttach and removed in onDetach, and the dialog field keeps at
 * most one shortcut hint open.
 */
package com.baidu.wkcircle.tools.fragment;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStripList;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.creation.entity.AICreationEntity;
import com.baidu.wkcircle.tools.adapter.ToolModuleAdapter;
import com.baidu.wkcircle.tools.presenter.ToolAggregationPresenterNew;
import com.baidu.wkcircle.widget.MyToolsDocSingleTransView;
import com.baidu.wkcircle.widget.MyToolsDocTransView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import component.toolkit.utils.toast.WenkuToast;

import network.NetworkClient;

import callback.JsonCallback;

import account.AccountManager;

import services.ServiceLocator;

import app.api2.UpdateTaskRequest;

import app.config3.ApiConfig;

import ReaderServices.MainThreadHandler;

public class ToolAggregationFragment extends BaseFragment implements ILoginListener {
    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    public PagerSlidingTabStripList tabStrip;
    public WKTextView shortcutButton;
    public MyToolsDocTransView docTransView;
    public MyToolsDocSingleTransView singleDocTransView;
    /**
     * Read from the "pageTitle" argument and may be null; getPageTitle turns null or empty into
     * "".
     */
    public String pageTitle;
    public ToolModuleAdapter adapter;
    public ToolAggregationPresenterNew presenter;

    /**
     * 登录后待处理的跳转路径
     */
    public String pendingRouteUrl;
    /**
     * Kept together with pendingRouteUrl; when the URL is empty, the title alone decides the
     * replayed action, as for the backup item.
     */
    public String pendingTitle;
    /**
     * Entry source from the "from" argument; it decides shortcut button and translation view
     * visibility and is sent as the "source" statistics parameter.
     */
    public String fromPage;
    /**
     * May be null when no "book" argument is given; isSupportedBook checks for that before the
     * translation views use it.
     */
    public WenkuBook book;

    /**
     * Non-null while the shortcut hint is on screen; DismissListener resets it so a later tap can
     * show the hint again.
     */
    public MessageDialog dialog;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_tool_aggregation_new;
    }

    @Override
    public String getPageTitle() {
        if(!TextUtils.isEmpty(pageTitle)){
            return pageTitle;
        }
        return "";
    }

    @Override
    public void getExtraData(Bundle arguments) {
        super.getExtraData(arguments);
        // arguments is dereferenced directly; keys that are absent leave the matching fields null.
        pageTitle = arguments.getString("pageTitle");
        fromPage = arguments.getString("from");
        book = (WenkuBook) arguments.getSerializable("book");
    }

    @Override
    public void initViews() {
        super.initViews();

        // The views must be bound before the steps below, because every one of them touches these
        // fields.
        appBarLayout = mContainer.findViewById(R.id.appBarLayout);
        recyclerView = mContainer.findViewById(R.id.recyclerView);
        shortcutButton = mContainer.findViewById(R.id.tv_short_cut);
        docTransView = mContainer.findViewById(R.id.doc_trans_view);
        singleDocTransView = mContainer.findViewById(R.id.doc_trans_view_single);
        tabStrip = mContainer.findViewById(R.id.page_slide_tab_strip);

        // Order matters: initTabs creates the adapter before fetchAiCreation, otherwise
        // AiCreationListener returns early on a null adapter and the data is dropped.
        initPresenter();
        updateTransViews();
        initTabs();
        updateShortcutButton();
        reportPageShow();
        fetchAiCreation();
    }

    private void addShortcut() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Task reporting runs before the launcher check, so the task can be reported even when
        // pinning is unsupported.
        signInAddToDesktop();
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(mContext)) {
            //启动器支持时，请求将快捷方式固定到桌面
            Intent shortcutIntent = new Intent("com.baidu.action_main_tab");
            // The explicit class name makes the shortcut start the welcome activity, and both
            // extras mark that the launch came from the shortcut.
            shortcutIntent.setClassName(mContext.getPackageName(), "com.baidu.chengpian.splash.view.activity.WelcomeActivity");
            shortcutIntent.putExtra("from", "shortcut");
            shortcutIntent.putExtra("from_page", "shortcut");

            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(mContext, "shortcut_id_tool")
                    .setShortLabel("示例工具箱")
                    .setLongLabel("示例工具箱")
                    .setIcon(IconCompat.createWithResource(mContext, R.drawable.ic_shortcut_tool))
                    .setIntent(shortcutIntent)
                    .build();

            // Wrapped in a broadcast PendingIntent that requestPinShortcut fires only after the
            // launcher accepts the pin.
            Intent pinShortcutCallbackIntent = ShortcutManagerCompat.createShortcutResultIntent(mContext, shortcutInfo);
            PendingIntent successCallback =
                    PendingIntent.getBroadcast(
                            mContext,
                            0,
                            pinShortcutCallbackIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            ShortcutManagerCompat.requestPinShortcut(mContext, shortcutInfo, successCallback.getIntentSender());
        }
        // Posted whether or not pinning is supported, so the hint explaining a missing shortcut
        // still appears 100 ms later.
        MainThreadHandler.postDelayed(new ShortcutTask(this), 100L);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Logs the page view each time the fragment becomes visible, in addition to the log made
        // once in initViews.
        reportPageShow();
    }

    private void reportPageShow() {
        BdStatisticsService.getInstance().logEventWithParams("7354", "act_id", "7354", "source", fromPage);
    }

    private void updateShortcutButton() {
        // Hidden for entry from "myToolTab" or "readerToolMenu"; only the visible case gets the
        // click listener and logs event 7376.
        if ("myToolTab".equals(fromPage) || "readerToolMenu".equals(fromPage)) {
            shortcutButton.setVisibility(View.GONE);
            return;
        }
        shortcutButton.setVisibility(View.VISIBLE);
        shortcutButton.setOnClickListener(new ShortcutClickListener(this));
        BdStatisticsService.getInstance().logEvent("7376");
    }

    private void initPresenter() {
        presenter = new ToolAggregationPresenterNew();
    }

    private void initTabs() {
        adapter = new ToolModuleAdapter(mContext);
        adapter.setItemClickListener(new ItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // Tapping a tab collapses the app bar at once, without animation, so the list gets the
        // full height.
        tabStrip.setOnPagerTitleItemClickListener(new TabClickListener(this));
        tabStrip.setViewPager(recyclerView);
    }

    private void updateTransViews() {
        // Translation views appear only for reader entry with a supported book: PDF uses
        // docTransView, while Word, Excel and PPT use singleDocTransView; every other case hides
        // both.
        if (!TextUtils.isEmpty(fromPage) && "readerToolMenu".equals(fromPage)) {
            if (isSupportedBook()) {
                if (FileIconUtils.isPdfFile(book.mExtName)) {
                    docTransView.setVisibility(View.VISIBLE);
                    singleDocTransView.setVisibility(View.GONE);
                    docTransView.setData(book);
                } else {
                    docTransView.setVisibility(View.GONE);
                    singleDocTransView.setVisibility(View.VISIBLE);
                    singleDocTransView.setData(book);
                }
            } else {
                docTransView.setVisibility(View.GONE);
                singleDocTransView.setVisibility(View.GONE);
            }
        } else {
            docTransView.setVisibility(View.GONE);
            singleDocTransView.setVisibility(View.GONE);
        }
    }

    private void handleItemClick(String url, String title) {
        // Drops rapid repeat taps before any gate runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Non-empty URL: the login gate runs first, then the VIP gate, then the route opens. For
        // example, a logged-out user tapping a URL containing "type=173" is sent to login; after
        // the replay, a non-VIP user is sent to the pay page instead of the route.
        if (!TextUtils.isEmpty(url)) {
            if (requireVipOrLogin(url, title)) {
                return;
            }
            //非vip拦截
            if (requireVip(url)) {
                return;
            }
            ServiceLocator.getInstance().getCommonService().openRoute(getActivity(),url);
        } else {
            // Empty URL: the action is chosen by comparing the title with string resources; backup
            // needs login, the unsupported item shows a toast, and any other title does nothing.
            if (getString(R.string.item_content_back_up_file).equals(title)) {
                // The empty URL is stored along with the title so the replay reaches this same
                // title branch.
                if (requireLogin(url, title)) return;
                ServiceLocator.getInstance().getBackupService().startBackup(null);
            } else if (getString(R.string.item_content_unsupported).equals(title)) {
                WenkuToast.showShort(mContext, getString(R.string.tool_aggregation_unsupported_toast));
            }
        }
    }

    private boolean requireLogin(String url, String title) {
        // Unlike requireVipOrLogin, this gate applies whatever the URL is.
        boolean needLogin = !AccountManager.getInstance().getLoginInfo().isLogin();
        if (needLogin) {
            pendingRouteUrl = url;
            pendingTitle = title;
            ServiceLocator.getInstance().getCommonService().login(getActivity(), 137);
        }
        return needLogin;
    }

    private boolean requireVipOrLogin(String url, String title) {
        // Asks for login only for URLs containing "type=173"; other URLs pass without login.
        boolean needLogin = !TextUtils.isEmpty(url) && url.contains("type=173") && !AccountManager.getInstance().getLoginInfo().isLogin();
        if (needLogin) {
            pendingRouteUrl = url;
            pendingTitle = title;
            ServiceLocator.getInstance().getCommonService().login(getActivity(), 137);
        }
        return needLogin;
    }

    private boolean requireVip(String url) {
        // Runs after the login gate, so only a logged-in non-VIP user on a "type=173" URL reaches
        // the pay page, built from the endpoint plus a fixed source query.
        boolean noVip = !TextUtils.isEmpty(url) && url.contains("type=173") && !WKConfig.getInstance().isVip();
        if (noVip) {
            String query = "?vipPaySource=vip_tool_gszh";
            String payUrl = ApiConfig.ApiEndpoints.vipPayUrl + query;
            ServiceLocator.getInstance().getWebService().openWebPage(mContext, "示例VIP", payUrl, 124, false);
        }
        return noVip;
    }

    @Override
    public void onLoginSuccess(int result) {
        // Only request code 137, the code passed by both login gates, replays a click; logins
        // started elsewhere are ignored. The replay is posted 100 ms later on the main thread.
        if (result == 137) {
            //登录后继续处理待跳转的点击
            if (!TextUtils.isEmpty(pendingRouteUrl) || !TextUtils.isEmpty(pendingTitle)) {
                MainThreadHandler.postDelayed(this::flushPendingClick, 100L);
            }
        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onLoginFailed() {

    }

    public boolean isSupportedBook() {
        // True only for a non-null book whose extension is non-empty and matches one of the Word,
        // Excel, PPT or PDF checks.
        return book != null && !TextUtils.isEmpty(book.mExtName) &&
                (FileIconUtils.isWordFile(book.mExtName) || FileIconUtils.isExcelFile(book.mExtName) ||
                        FileIconUtils.isPptFile(book.mExtName) || FileIconUtils.isPdfFile(book.mExtName));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the removal in onDetach so the listener is registered only while the
        // fragment is attached.
        ServiceLocator.getInstance().getCommonService().addLoginListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ServiceLocator.getInstance().getCommonService().removeLoginListener(this);
    }

    /**
     * Holds the fragment directly and, when run on the main thread, shows the hint with the
     * fragment's context.
     */
    static class ShortcutTask implements Runnable {
        private final ToolAggregationFragment fragment;

        ShortcutTask(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.showShortcutHint(fragment.mContext);
        }
    }

    private void showShortcutHint(@NonNull Context context) {
        // A second shortcut tap while the hint is open does not stack another dialog.
        if (dialog != null) {
            return;
        }
        try {
            // The message is built in three lines; the settings phrase is then found by text
            // search so it can be styled and made clickable.
            SpannableStringBuilder msg = new SpannableStringBuilder();
            msg.append("若桌面上无示例小工具，原因如下：\n");
            msg.append("1.权限末开启：需前往手机设置中为青禾开启「添加桌面快捷方式」权限后再添加。\n");
            msg.append("2.该机型不支持添加快捷方式到桌面。");
            String setting = "前往手机设置";
            // If the message no longer contains the link text, linkStart is -1 and setSpan throws.
            // The catch below then drops the dialog.
            int linkStart = msg.toString().indexOf(setting);
            msg.setSpan(new ForegroundColorSpan(Color.parseColor("#4A8DF0")), linkStart, linkStart + setting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clickable span covers the same range as the color span, so the blue text is
            // exactly the part that opens settings.
            msg.setSpan(new PrivacyClickSpan(this), linkStart, linkStart + setting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            MessageDialog messageDialog = new MessageDialog(context);
            messageDialog.showTitle(true);
            messageDialog.setTitle("操作成功");
            messageDialog.setMessageText(msg);
            messageDialog.setPositiveText("我知道了");
            messageDialog.hideNegativeBtn();
            messageDialog.setCanceledOnTouchOutside(true);
            // The listener clears the field when the dialog closes, including when it is dismissed
            // by a touch outside.
            messageDialog.setOnDismissListener(new DismissListener(this));
            dialog = messageDialog;
            messageDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class PrivacyClickSpan extends ClickableSpan {
        private final ToolAggregationFragment fragment;

        PrivacyClickSpan(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Removes the default link underline; the color comes from the ForegroundColorSpan
            // instead.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            PermissionsChecker.getInstance().openPermissionSetting();
        }
    }

    static class DismissListener implements DialogInterface.OnDismissListener {
        private final ToolAggregationFragment fragment;

        DismissListener(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            fragment.dialog = null;
        }
    }

    /**
     * 已登录且加桌面任务未完成时，上报完成加桌面任务
     */
    private void signInAddToDesktop() {
        // Reports only when the user is logged in, a sign-in task exists, and the task key is not
        // marked done for today.
        if (AccountManager.getInstance().getLoginInfo().isLogin() && (SignInReminderManager.getInstance().signInTask != null)) {
            if (!SignInReminderManager.getInstance().isSignedToday("key_signin_addtodesktop_task")) {//任务未完成
                UpdateTaskRequest moreFeatureRequest = new UpdateTaskRequest("11", "");
                // The result goes to SignInCallback, which marks the task done locally only if the
                // server reports success.
                NetworkClient.getInstance().postRequest(moreFeatureRequest.getUrl(), moreFeatureRequest.getParams(), new SignInCallback(this));
            }
        }
    }

    static class SignInCallback extends JsonCallback {
        private final ToolAggregationFragment fragment;

        SignInCallback(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                BasicErrorModel model = JSON.parseObject(content, BasicErrorModel.class);
                // A zero status code marks the key as done for today, so later shortcut taps skip
                // the request, then refreshes the task list. A response that fails to parse is
                // caught and ignored.
                if (model.mStatus.mCode == 0) {//请求成功
                    SignInReminderManager.getInstance().recordSignIn("key_signin_addtodesktop_task");
                    ServiceLocator.getInstance().getTaskService().refreshTasks();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class ItemClickListener implements ToolModuleAdapter.OnItemClickListener {
        private final ToolAggregationFragment fragment;

        ItemClickListener(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AICreationEntity.ItemDataBean item) {
            // A null item is ignored rather than passed on.
            if (item != null) fragment.handleItemClick(item.routeUrl, item.title);
        }
    }

    static class TabClickListener implements PagerSlidingTabStripList.OnPagerTitleItemClickListener {
        private final ToolAggregationFragment fragment;

        TabClickListener(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTabClick(int index) {
            fragment.appBarLayout.setExpanded(false, false);
        }
    }

    static class ShortcutClickListener implements View.OnClickListener {
        private final ToolAggregationFragment fragment;

        ShortcutClickListener(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The click event is logged after addShortcut, even when the fast double-click guard
            // made it return early.
            fragment.addShortcut();
            BdStatisticsService.getInstance().logEvent("7377");
        }
    }

    private void flushPendingClick() {
        // Replays the stored click, then clears both fields so a later login with code 137 does
        // not repeat it.
        handleItemClick(pendingRouteUrl, pendingTitle);
        pendingRouteUrl = null;
        pendingTitle = null;
    }

    /**
     * 获取工具分组数据
     */
    private void fetchAiCreation() {
        // The presenter is created again if it is null, so the fetch always has a presenter.
        if(presenter==null){
            initPresenter();
        }
        presenter.fetchRemoteConfig(new AiCreationListener(this));
    }

    static class AiCreationListener implements ToolAggregationPresenterNew.OnFetchAiCreationListener {
        private final ToolAggregationFragment fragment;

        AiCreationListener(ToolAggregationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAiCreationFetched(AICreationEntity.DataBean aiCreationEntity, boolean isMemoryCache) {
            // A null or empty section list leaves the current content as it is.
            if (aiCreationEntity == null || aiCreationEntity.typeList == null || aiCreationEntity.typeList.size() <= 0) {
                return;
            }
            if (fragment.adapter == null) {
                return;
            }
            fragment.adapter.setData(aiCreationEntity.typeList);
            // The tab strip is bound again so its tabs match the new sections.
            fragment.tabStrip.setViewPager(fragment.recyclerView);
            fragment.adapter.notifyDataSetChanged();
            // Each tool row is taken as 68 dp, with four tools per row.
            int screenHeight = 68;//每行工具的高度
            //设置最后一页的 RecycleView 底部间距
            int bottomPadding = DensityUtils2.dp2px(fragment.getContext(), 40);
            List<AICreationEntity.SectionDataBean> typeList = aiCreationEntity.typeList;
            AICreationEntity.SectionDataBean sectionDataBean = typeList.get(typeList.size() - 1);
            if (sectionDataBean != null && sectionDataBean.toolList != null && sectionDataBean.toolList.size() > 0) {
                int spanCount = 4;
                // Rounds the row count up. For example, 10 tools give h = 2 and v = 2, which
                // becomes 3 rows, so the padding is dp2px(68 × 3 + 40) = dp2px(244). With no tools
                // in the last section it stays dp2px(40).
                int h = sectionDataBean.toolList.size() % spanCount;
                int v = sectionDataBean.toolList.size() / spanCount;
                if (h > 0) {
                    v = v + 1;
                }
                bottomPadding = DensityUtils2.dp2px(fragment.getContext(), screenHeight * v + 40);
            }
            // Walks backwards so removals do not shift the indices still to be checked; this
            // replaces any earlier padding decoration from a previous result instead of stacking
            // them.
            for (int i = fragment.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (fragment.recyclerView.getItemDecorationAt(i) instanceof BottomPaddingItemDecoration) {
                    fragment.recyclerView.removeItemDecorationAt(i);
                }
            }
            // An inner class, so it must be created through the fragment instance.
            fragment.recyclerView.addItemDecoration(fragment.new BottomPaddingItemDecoration(bottomPadding));
        }
    }

    /**
     * Gives only the last adapter item a bottom offset of list height minus bottomPadding, so the
     * last section can still scroll up to the top of the list. For example, a height of 1600 px
     * and a bottomPadding of 488 px give an offset of 1112 px.
     */
    public class BottomPaddingItemDecoration extends RecyclerView.ItemDecoration {
        public int bottomPadding;

        public BottomPaddingItemDecoration(int bottomPadding) {
            this.bottomPadding = bottomPadding;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Compares the adapter position with the state's item count, so only the final
            // position gets the extra space.
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = parent.getHeight() - bottomPadding;
            }
        }
    }
}
