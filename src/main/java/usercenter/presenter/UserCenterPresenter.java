/*
 * Drives the user-center screen: it gathers data from network requests, local history stores and
 * account helpers, and pushes results to the UserCenterCallback held in the view field, checking
 * it for null before each call. Responses arrive in static nested callback classes that keep the
 * presenter and read its view through getView when they fire, so setView(null) silences any later
 * delivery. For a logged-out user, a data-library response is enriched in the background with
 * local browse history and note counts, and the view is refreshed 300 ms later. The avatarUrl
 * field is shared state: fetchUserInfo skips the passport request while it is set,
 * UserInfoCallback fills it, and refreshLoginState clears it on logout.
 */
package usercenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.AiCheckBase;
import app.config3.ApiConfig;
import app.account3.AccountHost;
import app.usercenter.session.UserCenterConfigLoader;
import app.account3.UserInfoLoader;
import app.usercenter.datalib.FolderLibraryApi;
import history.ViewHistoryManager;
import app.httpclient.HttpClientManager2;
import app.usercenter.listener.UserCenterCallback;
import app.download.StatusCallback;
import app.history.store.NoteHistoryManager;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.account.ServiceRegistry;
import app.api2.VipTaskRequest;
import app.usercenter.session.AccountBridge;
import app.account3.ResultCallback.FlagResultCallback;
import app.stat2.StatisticsApi;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskProgressEntity;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;
import com.baidu.chengpian.usercenter.entity.UsercenterItemConfig;
import com.baidu.chengpian.usercenter.entity.VipYhHistoryEntity;
import com.baidu.chengpian.usercenter.main.model.implementation.UserInfoModel;
import com.baidu.chengpian.usercenter.setting.view.activity.SettingActivity;
import com.baidu.chengpian.usercenter.wkb.model.OrderRepository;
import com.baidu.chengpian.usercenter.wkb.model.WkbOrderData;
import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.result.GetUserInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.passport.utils.PassportManager;

/**
 * 我的
 */
public class UserCenterPresenter {

    /**
     * Public and replaceable through setView; callbacks read it at delivery time, not at request
     * time, so whichever view is set when a response lands receives it.
     */
    public UserCenterCallback view;

    public Context                  context;
    public UserInfoLoader           userInfoModel;
    public UserCenterConfigLoader   itemConfigModel;
    public OrderRepository          wkbModel;
    /**
     * Cached portrait URL; while non-empty it makes fetchUserInfo return early, and only the
     * logged-out branch of refreshLoginState sets it back to null.
     */
    public String avatarUrl = null;
    public AccountHost account;

    /**
     * Builds its own collaborators and starts no request; the caller must invoke the load and
     * refresh methods.
     */
    public UserCenterPresenter(UserCenterCallback view, Context context) {
        this.context = context;
        this.view = view;
        account = new AccountBridge();
        userInfoModel = new UserInfoModel();
        itemConfigModel = new UserCenterConfigLoader();
        wkbModel = new OrderRepository();
    }

    /**
     * Delegates to the shelf manager only; avatarUrl and the view keep their state until
     * refreshLoginState runs.
     */
    public void logout() {
        ServiceRegistry.getInstance().getShelfManager().logout();
    }

    /**
     * Parses the data-library response with fastjson; any exception, such as a parse failure, is
     * printed and the view gets nothing.
     */
    public static class DataLibCallback extends StatusCallback {
        private final UserCenterPresenter presenter;

        public DataLibCallback(UserCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            try {
                UserCenterDataLibEnterEntity dataLibEntity = JSON.parseObject(responseString, UserCenterDataLibEnterEntity.class);
                // Logged-in users get the server data as-is, with no local history or note count
                // merged in.
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) { // 登陆态不再需要监听data
                    if (this.presenter.getView() != null)
                        this.presenter.getView().refreshUserCenterDataLibData(dataLibEntity.data);
                    return;
                }
                // handleEnterData only schedules background work that writes into the same
                // DataBean, so the refresh is posted 300 ms later to give those tasks time to fill
                // it; nothing waits for them, so work finishing after the delay shows only on a
                // later refresh.
                this.presenter.handleEnterData(dataLibEntity.data);
                TaskExecutor2.postDelayed(new DataLibRunnable(this, dataLibEntity), 300L);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after the delay and reads the view then, so a view cleared during the 300 ms gets no
     * call.
     */
    public static class DataLibRunnable implements Runnable {
        private final DataLibCallback callback;
        private final UserCenterDataLibEnterEntity entity;

        public DataLibRunnable(DataLibCallback callback, UserCenterDataLibEnterEntity entity) {
            this.callback = callback;
            this.entity = entity;
        }

        @Override
        public void run() {
            if (this.callback.presenter.getView() != null)
                this.callback.presenter.getView().refreshUserCenterDataLibData(this.entity.data);
        }
    }

    /**
     * 查询知识库数据
     */
    public void requestDataLib() {
        // GET with the API's common parameters; every response goes to a new DataLibCallback bound
        // to this presenter.
        FolderLibraryApi api = new FolderLibraryApi();
        HttpClientManager2.getInstance().getWithParams(api.getLibraryUrl(), api.getCommonParams(), new DataLibCallback(this));
    }

    /**
     * 刷新知识库数据
     */
    public void refreshDataLib() {
        // Sends the same request again with no de-duplication, so two calls give two requests and
        // two view refreshes.
        requestDataLib();
    }

    /**
     * Writes the loaded history into the shared bean and never notifies the view itself; the
     * delayed DataLibRunnable shows the result.
     */
    public static class BrowseHistoryCallback extends ResultCallback {

        private final UserCenterPresenter               presenter;
        private final UserCenterDataLibEnterEntity.DataBean bean;

        public BrowseHistoryCallback(UserCenterPresenter presenter, UserCenterDataLibEnterEntity.DataBean bean) {
            this.presenter = presenter;
            this.bean = bean;
        }

        @Override
        public void onSuccess(int statusCode, Object object) {
            // Only an ArrayList is accepted; the cast is unchecked, so element types are not
            // verified here, and anything else leaves the bean's existing browseHistories in
            // place.
            if (object instanceof ArrayList) {
                try {
                    bean.browseHistories = (ArrayList<UserCenterDataLibEnterEntity.BrowseHistoryBean>) object;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Errors are ignored, so the server-provided history stays in the bean.
         */
        @Override
        public void onError(int statusCode, Object object) {
        }
    }

    /**
     * Replaces the server note count with the local count when the local store has at least one
     * note.
     */
    public static class MyNotesRunnable implements Runnable {
        private final UserCenterDataLibEnterEntity.DataBean bean;
        private final UserCenterPresenter   presenter;

        public MyNotesRunnable(UserCenterPresenter presenter, UserCenterDataLibEnterEntity.DataBean bean) {
            this.presenter = presenter;
            this.bean = bean;
        }

        @Override
        public void run() {
            try {
                long numbers = NoteHistoryManager.getInstance().count();
                // A count of zero keeps the server value; for example a count of 7 sets docNum to
                // "7", while 0 changes nothing.
                if (numbers > 0) {
                    bean.myNotes.docNum = String.valueOf(numbers);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads view history on a background thread, converts it, and hands the result to the main
     * thread.
     */
    public static class BrowseHistoryLoader implements Runnable {

        private final UserCenterPresenter presenter;
        private final ResultCallback     listener;

        public BrowseHistoryLoader(UserCenterPresenter presenter, ResultCallback listener) {
            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public void run() {
            List<ViewHistoryDocDBModel> result = ViewHistoryManager.getInstance().loadViewHistory();
            // A null or empty history posts nothing, so the listener is never called in that case.
            if (result != null && result.size() > 0) {
                List<UserCenterDataLibEnterEntity.BrowseHistoryBean> list = this.presenter.toBrowseHistoryBeans(result);
                TaskExecutor2.runOnMainThread(new BrowseHistoryDeliver(this, list));
            }
        }
    }

    /**
     * Runs on the main thread and calls the listener with status 0; a list left empty because
     * every conversion failed is suppressed.
     */
    public static class BrowseHistoryDeliver implements Runnable {
        private final BrowseHistoryLoader callback;
        private final List                list;

        public BrowseHistoryDeliver(BrowseHistoryLoader callback, List list) {
            this.callback = callback;
            this.list = list;
        }

        @Override
        public void run() {
            if (list.size() > 0)
                this.callback.listener.onSuccess(0, list);
        }
    }

    /**
     * data must not be null; both jobs are started and the method returns at once, with results
     * landing in data later.
     */
    public final void handleEnterData(@NonNull UserCenterDataLibEnterEntity.DataBean data) {
        //浏览记录
        BrowseHistoryCallback callback = new BrowseHistoryCallback(this, data);
        // The callback keeps a reference to data, which is how the background history reaches the
        // bean.
        loadBrowseHistory(callback);

        //我的笔记
        if (data.myNotes != null) {
            // Scheduled only when myNotes exists, so MyNotesRunnable can write into it without a
            // null check.
            TaskExecutor2.runInBackground(new MyNotesRunnable(this, data));
        }
    }

    /**
     * The listener is called at most once, on the main thread, and only with a non-empty list.
     */
    public final void loadBrowseHistory(@NonNull ResultCallback listener) {
        TaskExecutor2.runInBackground(new BrowseHistoryLoader(this, listener));
    }

    /**
     * Maps one stored record; every item gets the same fixed jump link and action type and is
     * marked offline. If any step throws, it returns null, which toBrowseHistoryBeans drops.
     */
    public final UserCenterDataLibEnterEntity.BrowseHistoryBean toBrowseHistoryBean(@NonNull ViewHistoryDocDBModel model) {
        try {
            UserCenterDataLibEnterEntity.BrowseHistoryBean item = new UserCenterDataLibEnterEntity.BrowseHistoryBean();
            item.docTitle = model.title;
            item.docType = model.type;
            // The stored time becomes its decimal string, for example 12345 gives "12345".
            item.lastTime = String.valueOf(model.time);
            item.jumpUrl = "bdchengpian://chengpian/operation?type=188&index=0";
            item.actType = "d_view";
            item.isOffline = true;
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps source order and drops failed items; a null element throws inside toBrowseHistoryBean,
     * comes back as null and is skipped, and an empty source gives an empty list.
     */
    public final List<UserCenterDataLibEnterEntity.BrowseHistoryBean> toBrowseHistoryBeans(@NonNull List<ViewHistoryDocDBModel> source) {
        List<UserCenterDataLibEnterEntity.BrowseHistoryBean> result = new ArrayList<>();
        if (!source.isEmpty()) {
            for (ViewHistoryDocDBModel model : source) {
                UserCenterDataLibEnterEntity.BrowseHistoryBean item = toBrowseHistoryBean(model);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 刷新登录状态
     */
    public void refreshLoginState() {
        try {
            // A null account is treated as logged out; any exception in either branch is printed
            // and the view is left unchanged.
            if (account != null && account.isLogin()) {
                String userName = account.getName();
                if (TextUtils.isEmpty(userName)) {
                    // Falls back to the default name resource when the account name is null or
                    // empty.
                    userName = account.getString(R.string.default_user_name);
                }
                // Starts the avatar fetch before telling the view; the portrait arrives
                // asynchronously and only updates avatarUrl, not the view.
                fetchUserInfo();
                if (view != null) {
                    view.isLogin(true, userName);
                }
            } else {
                if (view != null) {
                    view.isLogin(false, "");
                }
                // Clearing the cache makes fetchUserInfo request the portrait again after the next
                // login.
                avatarUrl = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置认证数据
     */
    public void resetPassAuthFlag() {
        // Stores the string -1 under user_pass_auth in the app-level preferences, using the
        // application context rather than this.context.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("user_pass_auth", "-1");
    }

    /**
     * 打开VIP页面
     */
    public void openVip(Activity activity) {
        // Produces vipPayUrl followed by ?vipPaySource=203.
        StringBuilder builder = new StringBuilder();
        builder.append(ApiConfig.ApiEndpoints.vipPayUrl);
        builder.append("?");
        builder.append("vipPaySource");
        builder.append("=");
        builder.append("203");
        // The flags and numbers after the URL are passed straight to the settings manager, which
        // interprets them.
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(activity, "捣谷VIP", false, builder.toString(), false, 3, 22);
    }

    public void openCardPack(Context context) {
        ServiceRegistry.getInstance().getSettingsManager().openPage(context, "我的卡包", "my_card_page");
    }

    /**
     * 打开我的订单
     */
    public void openOrders(Fragment fragment, Context context) {
        // When logged out, the login flow starts with request code 23 instead of the page opening.
        if (!isLogin()) {
            jumpWithLogin(fragment, context, 23);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(ApiConfig.ApiEndpoints.sanHomeUrl).append(ApiConfig.ApiEndpoints.myOrderPath);
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(context, "我的订单", builder.toString(), 0);
        }
        // Sent in both branches; type is 1 or 0 from getLoginFlag, so it reflects the login state
        // when the click was handled.
        BdStatisticsService.getInstance().sendEvent("user_center_order_click",
                "act_id", 5447,
                "type", getLoginFlag());
    }

    /**
     * 打开特权详情
     */
    public void openPrivilegeDetail(Activity activity) {
        // Routes a fixed scheme link through the shelf manager; no login check or statistics
        // event.
        ServiceRegistry.getInstance().getShelfManager().routeTo(activity,
                "bdchengpian://chengpian/operation?type=5&openType=1&title=特权详情&isSanPage=1&openurl=https://appcp.example/san-home/vip_wk");
    }

    /**
     * 打开我的下载券
     */
    public void openCoupons(Context context) {
        // Logs the click to both statistics services before opening the page, whatever the login
        // state.
        StatisticsApi.logEventId("personcenter_coupon_click", R.string.stat_user_ticket);
        BdStatisticsService.getInstance().sendEvent("personcenter_coupon_click",
                "act_id", 5241,
                "type", getLoginFlag());
        ServiceRegistry.getInstance().getSettingsManager().openPage(context, "我的下载券", "my_load_ticket_page");
    }

    public void openVipPurchase(Context context) {
        BdStatisticsService.getInstance().sendEvent("center_vip_click", "act_id", 5250);
        // The URL is vipPayPageUrl followed by ?vipPaySource=204; unlike openVip, the event
        // carries no login type.
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(context, "我的VIP", false, ApiConfig.ApiEndpoints.vipPayPageUrl + "?vipPaySource=" + "204", true);
    }

    /**
     * 打开我的豆
     */
    public void openBeans(Fragment fragment, Context context) {
        // When logged out, the login flow starts with request code 51.
        if (!isLogin()) {
            jumpWithLogin(fragment, context, 51);
        } else {
            // The title comes from the application context's resources, not from the passed
            // context.
            String title = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getString(R.string.uc_account_wk_beans);
            String url = ApiConfig.ApiEndpoints.sanHomeUrl + ApiConfig.ApiEndpoints.beanPath;
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(context, title, url, 0);
        }
        // Sent whether or not the page opened, and without a login type.
        BdStatisticsService.getInstance().sendEvent("user_center_wk_beans_click",
                "act_id", 6112);
    }

    /**
     * 打开我的收入
     */
    public void openIncome(Context context) {
        ServiceRegistry.getInstance().getSettingsManager().openPage(context, "我的收入", "my_income_page");
    }

    /**
     * 打开我的上传
     */
    public void openFindAnswerUpload(FragmentActivity activity) {
        // A null or finishing activity opens nothing.
        if (activity == null || activity.isFinishing()) return;
        String title = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getString(R.string.user_center_my_find_answer_upload);
        String url = ApiConfig.ApiEndpoints.myUploadsUrl;
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(activity, title, url, 0);
    }

    public void openPrizes(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        ServiceRegistry.getInstance().getSettingsManager().openPage(activity, "我的奖品", "my_prize_page");
    }

    /**
     * 打开指定链接
     */
    public void openUrl(Context context, String url) {
        // context must be an Activity, or the cast throws ClassCastException.
        ServiceRegistry.getInstance().getShelfManager().routeTo((Activity) context, url);
    }

    /**
     * 打开我的设置
     */
    public void openSettings(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        // Starts the settings screen directly instead of going through the service registry.
        Intent i = new Intent(activity, SettingActivity.class);
        activity.startActivity(i);
    }

    /**
     * 打开签到中心
     */
    public void openSignInCenter(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        String url = "bdchengpian://chengpian/operation?type=109&to=signinCenter&source=user_center";
        // Adds scrollToTask=1 only when a sign-in task exists and its status is 1; otherwise the
        // plain center link opens.
        if (SignInReminderManager.getInstance().signInTask != null
                && SignInReminderManager.getInstance().signInTask.mTaskStatus == 1) {
            url += ("&scrollToTask=1");
        }
        ProtocolManager.getInstance().getHostProvider().openScheme(activity, url);
    }

    /**
     * 打开签到中心网页，未登录时先登录
     */
    public void openSignInCenterPage(Fragment fragment, Context context, String source) {
        // When logged out, the login flow starts with request code 16 and nothing else happens,
        // including no page open.
        if (!isLogin()) {
            jumpWithLogin(fragment, context, 16);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(ApiConfig.ApiEndpoints.signInCenterUrl);
        // A null or empty source gives the bare URL; otherwise source is appended exactly as
        // given.
        if (!TextUtils.isEmpty(source)) {
            builder.append("?");
            builder.append("source");
            builder.append("=");
            builder.append(source);
        }
        // Title, URL and display options go to openExternal as string pairs.
        Map<String, String> params = new HashMap<>();
        params.put("title", "签到中心");
        params.put("url", builder.toString());
        params.put("naviClear", "1");
        params.put("headerType", "112");
        ServiceRegistry.getInstance().getSettingsManager().openExternal(context, params);
    }

    /**
     * 当前是否登录
     */
    public boolean isLogin() {
        // Unlike refreshLoginState, this does not check account for null; the constructor sets it
        // and nothing in this class reassigns it.
        return this.account.isLogin();
    }

    public void openAccountDialog(Context context) {
        ProtocolManager.getInstance().getLoginProvider().showAccountDialog();
    }

    /**
     * 跳转带登陆请求
     */
    public void jumpWithLogin(Fragment fragment, Context context, int reqCode) {
        // The request code is forwarded unchanged; in this class it is 16 for sign-in, 23 for
        // orders and 51 for beans.
        account.navigateTo(fragment, context, reqCode);
    }

    public UserCenterCallback getView() {
        return this.view;
    }

    /**
     * Returns 1 when logged in and 0 otherwise, used as the type value in statistics events.
     */
    public final int getLoginFlag() {
        int flag;
        if (isLogin()) {
            flag = 1;
        } else {
            flag = 0;
        }
        return flag;
    }

    /**
     * 查询VIP任务奖励
     */
    public void loadUserCenterConfig() {
        // Despite its name, this requests VIP task progress, and the result ends up in
        // refreshTaskRewardInfo; item configuration is loaded by loadItemConfig.
        VipTaskRequest request = new VipTaskRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(),
                new VipTaskCallback(this));
    }

    /**
     * Sums rewards from finished tasks and shows one summary string.
     */
    public static class VipTaskCallback extends StatusCallback {

        private final UserCenterPresenter presenter;

        public VipTaskCallback(UserCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onFailure(int statusCode, String responseString) {
            // Defers to the base class, which also receives non-zero status codes and parse errors
            // from onSuccess.
            super.onFailure(statusCode, responseString);
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            try {
                VipTaskProgressEntity vipTask = JSON.parseObject(responseString, VipTaskProgressEntity.class);
                VipTaskProgressEntity.StatusBean status = vipTask.status;
                // A missing status throws, which the catch below turns into onFailure with an
                // empty message.
                if (status.code == 0) {
                    List<VipTaskEntity> list = new ArrayList<>();
                    // With no view or no data, nothing is sent, not even an empty string.
                    if (this.presenter.getView() != null && vipTask.data != null) {
                        if (vipTask.data.openVipTask != null) {
                            list.add(vipTask.data.openVipTask);
                        }
                        if (vipTask.data.weekTask != null) {
                            list.addAll(vipTask.data.weekTask);
                        }
                        int vipRewardTotal = 0;
                        int pkgRewardTotal = 0;
                        int couponRewardTotal = 0;
                        for (VipTaskEntity entity : list) {
                            // Only tasks with status 2 count; their rewards are summed by type,
                            // and other reward types are ignored.
                            if (entity.taskStatus == 2) {
                                VipTaskEntity.TaskRewardBean taskRewardBean = entity.taskReward;
                                if (taskRewardBean != null) {
                                    if (taskRewardBean.rewardType == 1) {
                                        vipRewardTotal += taskRewardBean.rewardNum;
                                    } else if (taskRewardBean.rewardType == 2) {
                                        pkgRewardTotal += taskRewardBean.rewardNum;
                                    } else if (taskRewardBean.rewardType == 3) {
                                        couponRewardTotal += taskRewardBean.rewardNum;
                                    }
                                }
                            }
                        }
                        // Only one total is shown, VIP days first, then download privileges, then
                        // coupons; for example finished rewards of type 1 with 3 and 7 plus type 3
                        // with 2 give vip 10 and show "10天VIP", leaving the coupon total unused.
                        if (vipRewardTotal > 0) {
                            this.presenter.getView().refreshTaskRewardInfo(String.format("%s天VIP", vipRewardTotal));
                        } else if (pkgRewardTotal > 0) {
                            this.presenter.getView().refreshTaskRewardInfo(String.format("%s次下载特权", pkgRewardTotal));
                        } else if (couponRewardTotal > 0) {
                            this.presenter.getView().refreshTaskRewardInfo(String.format("%s张文档代金券", couponRewardTotal));
                        } else {
                            // When every total is zero, an empty string clears any earlier reward
                            // text.
                            this.presenter.getView().refreshTaskRewardInfo("");
                        }
                    }
                } else {
                    // A non-zero status code goes through onFailure with the server message.
                    onFailure(statusCode, status.msg);
                }
            } catch (Exception e) {
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Accepts a message and does nothing.
     */
    public void handleMessage(String msg) {
    }

    public String getString(int resId, Object... args) {
        // Formatting goes through the account helper, not through this.context.
        return this.account.formatString(resId, args);
    }

    /**
     * 加载VipYh历史数据
     */
    public void loadVipYhHistory() {
        // Registers a listener with the user info model; when it fires depends on that model.
        userInfoModel.bindListener(new VipYhHistoryCallback(this));
    }

    public static class VipYhHistoryCallback extends ResultCallback {
        private final UserCenterPresenter presenter;

        public VipYhHistoryCallback(UserCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, Object object) {
            // A null or unexpected result passes null, so a set view always gets a call.
            if (this.presenter.getView() == null) return;
            // Anything that is not a VipYhHistoryEntity, null included, is passed on as null, as
            // onError does.
            if (object != null && object instanceof VipYhHistoryEntity) {
                this.presenter.getView().loadVipYhData((VipYhHistoryEntity) object);
            } else {
                this.presenter.getView().loadVipYhData(null);
            }
        }

        @Override
        public void onError(int statusCode, Object object) {
            if (presenter.getView() != null)
                presenter.getView().loadVipYhData(null);
        }
    }

    public static class BannerCallback extends AiCheckBase {
        private final UserCenterPresenter presenter;

        public BannerCallback(UserCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, Object object) {
            // The cast is unchecked, so an object of another type throws ClassCastException, while
            // null reaches the view as null.
            if (this.presenter.getView() != null)
                this.presenter.getView().refreshBannerInfo((NewCommonDialogEntity) object);
        }

        /**
         * Errors leave the current banner unchanged.
         */
        @Override
        public void onError(int statusCode, Object object) {
        }
    }

    /**
     * 加载横幅信息
     */
    public void loadBanner() {
        // Runs the banner request through the shelf manager, with BannerCallback receiving the
        // result.
        ServiceRegistry.getInstance().getShelfManager().unsyncData(new BannerCallback(this));
    }

    public static class ItemConfigListener implements FlagResultCallback<UsercenterItemConfig> {

        private final UserCenterPresenter presenter;

        public ItemConfigListener(UserCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResultWithFlag(UsercenterItemConfig config, boolean fetchNetwork) {
            // The fetchNetwork flag is ignored, so both kinds of result are handled alike; a null
            // config is dropped.
            if (config == null || this.presenter.getView() == null) return;
            this.presenter.getView().loadFirstLastItem(config);
        }
    }

    public static class WkbOrderCallback extends ResultCallback {

        private final UserCenterPresenter presenter;

        public WkbOrderCallback(UserCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, Object object) {
            // Anything other than WkbOrderData, null included, is ignored.
            if (object == null || !(object instanceof WkbOrderData)) return;
            WkbOrderData data = (WkbOrderData) object;
            WkbOrderData.WkbDataEntity dataEntity = data.mData;
            // The coin count updates only when the goods list is non-empty and user info is
            // present, so an empty list leaves the shown coins as they were.
            if (dataEntity != null &&
                    dataEntity.mGoodsList != null &&
                    !dataEntity.mGoodsList.isEmpty() &&
                    dataEntity.userInfo != null &&
                    this.presenter.getView() != null) {
                this.presenter.getView().updateWkCoins(dataEntity.userInfo.coin);
            }

        }

        /**
         * Errors leave the coin display unchanged.
         */
        @Override
        public void onError(int statusCode, Object object) {
        }
    }

    /**
     * 加载个人中心条目配置
     */
    public void loadItemConfig() {
        // Results reach the view through ItemConfigListener.
        this.itemConfigModel.onResult(new ItemConfigListener(this));
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(UserInfoModel.UserInfoListener listener, boolean realname) {
        // The caller's listener gets the result directly, bypassing the view; realname is
        // forwarded unchanged.
        this.userInfoModel.fetchUserInfo(realname, listener);
    }

    /**
     * 加载订单数据，更新币数
     */
    public void loadWkbOrders() {
        // Results are delivered through WkbOrderCallback, which only updates coins.
        this.wkbModel.loadOrders(new WkbOrderCallback(this));
    }

    /**
     * 清除本地保存的第三方绑定状态
     */
    public void clearBindState() {
        // Resets both stored binding flags to false through the account helper.
        account.putBoolean("renren_bind", false);
        account.putBoolean("sina_bind", false);
    }

    /**
     * 获取用户头像
     */
    public final void fetchUserInfo() {
        // Guards in order: no account, logged out, avatar already cached, then no session; for
        // example a logged-in user with an empty avatarUrl and a live session sends a request, and
        // later calls return early once the portrait is stored.
        if (account == null) return;
        if (!account.isLogin()) return;
        if (!TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        if (account.getSession() == null) return;
        UserInfoCallback callback = new UserInfoCallback(this);
        // Handled asynchronously; only avatarUrl changes, and the view is not notified.
        PassportManager.getInstance().fetchUserInfo(callback);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public static class UserInfoCallback extends GetUserInfoCallback {

        private final UserCenterPresenter presenter;

        public UserInfoCallback(UserCenterPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onSuccess(GetUserInfoResult result) {
            // A missing or empty portrait keeps the old value, so the next fetchUserInfo tries
            // again.
            if (result != null && !TextUtils.isEmpty(result.portrait)) {
                this.presenter.setAvatarUrl(result.portrait);
            }
        }

        @Override
        public void onFailure(GetUserInfoResult getUserInfoResult) {
        }

        @Override
        public void onBdussExpired(GetUserInfoResult result) {
            // An expired session triggers a global logout; presenter state stays as it is until
            // refreshLoginState runs.
            ServiceRegistry.getInstance().getShelfManager().logout();
        }
    }

    public void setView(UserCenterCallback view) {
        // Passing null stops every later delivery, because each callback checks getView first.
        this.view = view;
    }
}
