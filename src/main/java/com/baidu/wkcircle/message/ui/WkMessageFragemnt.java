/*
 * Shows the message tab: a pull-to-refresh list whose items come from two requests sent through
 * MessagePresenter2, one for tab data and one for the message list. requestTabData clears both
 * results and sends both requests with per-user read times. onTabDataLoaded and
 * onMessageListLoaded store the replies, and refreshMessageList merges them into the adapter only
 * once both replies and the adapter exist. Views are inflated lazily from a ViewStub, so the view
 * fields stay null until onLazyInitView runs.
 */
package com.baidu.wkcircle.message.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import app.statusbar.StatusBarHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.adapter.MessageTabAdapter;
import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.bean.MessageTabBean;
import com.baidu.wkcircle.message.bean.MessageTabItemBean;
import com.baidu.wkcircle.message.presenter.MessagePresenter2;
import com.baidu.wkcircle.widget.MessageOpenPushGuideView;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import ft.MultiPlayer;

import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import app.push.NotificationUtils;

public class WkMessageFragemnt extends BaseFragment implements MultiPlayer, View.OnClickListener, EventHandler, ILoginListener {
    /**
     * Static hook checked by most methods: a non-null result from its call replaces the body, or
     * supplies the return value in getters.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MessageTabAdapter adapter;

    /**
     * A single stored instance shared by postDelayed and both removeCallbacks calls. Because it is
     * the same instance, requestTabData and onDestroy can cancel the pending delayed request.
     */
    @NonNull
    public Runnable delayRunnable = this::reloadTabDataAndMark;
    public WKImageView backIcon;
    public ConstraintLayout notificationLayout;
    public MessagePresenter2 presenter;
    public MessageOpenPushGuideView pushGuideView;
    public IRecyclerView recyclerView;
    public View statusBarView;
    public ViewStub stubView;
    /**
     * Reply to the tab-data request. requestTabData resets it to null, so refreshMessageList never
     * merges a new list with an old tab result.
     */
    public MessageTabBean.DataBean tabData;
    /**
     * Reply to the message-list request, reset by the same rule as tabData.
     */
    public MessageListBean.DataBean listData;
    /**
     * Time in milliseconds when the fragment last became visible. A value of 0 means no visit has
     * started, and trackStayDuration then reports nothing.
     */
    public long startTime;
    /**
     * Set from the Integer payload of event type 110 and sent with the visibility statistics. It
     * stays null until such an event arrives.
     */
    public String unreadCount;
    // Set by the host to reload the tab data on the next resume
    public boolean needRefresh;

    public WkMessageFragemnt() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Reads the app-wide tab time stored under key_message_tab_time, not a per-user one. For
     * example, a stored "1700086400" gives "1700000000". A "0" or unset key returns "0", and a
     * non-numeric value throws in parseLong and also returns "0".
     */
    private String getDefaultTime() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65545, this)) != null) {
            return (String) invokeV.objValue;
        }
        try {
            String savedTime = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getContext()).getString("key_message_tab_time", "0");
            if ("0".equals(savedTime)) {
                return "0";
            }
            // One day before the stored tab time
            return String.valueOf(Long.parseLong(savedTime) - 86400);
        } catch (Exception unused) {
            return "0";
        }
    }

    /**
     * Read from the signed-in user's settings, where WkMessageListFragment stores them. The like
     * and reply times are returned as stored. Recommend and official fall back to
     * getDefaultTime when unset, and are normalised through Long, so "007" becomes "7" and a
     * non-number becomes "0". Any other name gives "0".
     */
    private String getLocalTime(String type) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65547, this, type)) != null) {
            return (String) invokeL.objValue;
        }
        if ("like".equals(type)) {
            // The preferences are looked up by the signed-in uid, so each user keeps separate read
            // times.
            return PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).getString("key_message_like_time", "0");
        }
        if ("reply".equals(type)) {
            return PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).getString("key_message_reply_time", "0");
        }
        if ("recommend".equals(type)) {
            try {
                String recommendTime = PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).getString("key_message_recommend_time", "0");
                String defaultTime = getDefaultTime();
                // Example: a stored "0" with a default of "1699913600" returns the default, and if
                // both are "0" the result is "0".
                if (!"0".equals(recommendTime)) {
                    return String.valueOf(Long.parseLong(recommendTime));
                }
                if (!"0".equals(defaultTime)) {
                    return defaultTime;
                }
                return "0";
            } catch (Exception unused) {
                return "0";
            }
        } else if ("official".equals(type)) {
            try {
                String officialTime = PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).getString("key_message_official_time", "0");
                String defaultTime2 = getDefaultTime();
                if (!"0".equals(officialTime)) {
                    return String.valueOf(Long.parseLong(officialTime));
                }
                if (!"0".equals(defaultTime2)) {
                    return defaultTime2;
                }
                return "0";
            } catch (Exception unused) {
                return "0";
            }
        } else {
            return "0";
        }
    }

    /**
     * Needs both presenter and adapter to be set. onTabDataLoaded calls it only once recyclerView
     * exists, which is set in the same setup that creates the adapter.
     */
    private void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            List<MessageTabItemBean> tabItems = this.presenter.buildTabItems(this.tabData);
            this.adapter.setData(tabItems);
        }
    }

    /**
     * Pull-to-refresh runs reloadTabData, which sends both requests again. onTabDataLoaded turns
     * the refreshing indicator off.
     */
    private void initRecyclerView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65550, this) == null) {
            RefreshDrawableHeaderView refreshDrawableHeaderView = new RefreshDrawableHeaderView(getActivity());
            this.recyclerView.setRefreshHeaderView(refreshDrawableHeaderView);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.recyclerView.setRefreshEnabled(true);
            MessageTabAdapter messageTabAdapter = new MessageTabAdapter(getActivity(), null);
            this.adapter = messageTabAdapter;
            this.recyclerView.setIAdapter(messageTabAdapter);
            this.recyclerView.setOnRefreshListener(this::reloadTabData);
        }
    }

    private void initStatusBar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65548, this) == null) {
            // Sets the placeholder's height to the value StatusBarHelper reports for the status
            // bar.
            View statusBar = this.mContainer.findViewById(R.id.tv_status_bar);
            this.statusBarView = statusBar;
            statusBar.setVisibility(View.VISIBLE);
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
            ViewGroup.LayoutParams layoutParams = this.statusBarView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            this.statusBarView.setLayoutParams(layoutParams);
        }
    }

    private void loadTabDataWithDelay() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65549, this) == null) {
            boolean delayGetFlag = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getContext()).getBoolean("key_is_message_tab_delay_get", false);
            // requestTabData runs before postDelayed because it removes delayRunnable from the
            // handler. Posting first would cancel the delayed request straight away.
            requestTabData();
            // Request again after 90 seconds until a delayed request has been made once
            if (!delayGetFlag) {
                // onTabDataLoaded also sets this flag, so once any tab reply has arrived, later
                // calls here skip the 90-second request.
                MainThreadHandler.postDelayed(this.delayRunnable, 90000L);
            }
        }
    }

    private void refreshMessageList() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, this) == null) {
            // Returns while either reply or the adapter is missing. The adapter stays null until
            // onLazyInitView has run initRecyclerView.
            if (this.tabData == null || this.listData == null || this.adapter == null) {
                return;
            }
            // Whichever of the two responses arrives second, or the lazy view setup, triggers this merge.
            this.adapter.updateRecommend(this.listData);
        }
    }

    /**
     * Each registration is matched in unregisterEventHandlers, which onDestroy calls.
     */
    private void registerEventHandlers() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, this) == null) {
            ServiceLocator.getInstance().getAppService().addLoginListener(this);
            EventDispatcher.getInstance().addEventHandler(116, this);
            EventDispatcher.getInstance().addEventHandler(110, this);
            EventDispatcher.getInstance().addEventHandler(196, this);
        }
    }

    /**
     * Same as requestTabData. It serves as the refresh listener and as the login and needRefresh
     * reload.
     */
    private void reloadTabData() {
        requestTabData();
    }

    /**
     * Runs from delayRunnable after 90 seconds. Setting the flag afterwards stops
     * loadTabDataWithDelay from posting the delay again.
     */
    private void reloadTabDataAndMark() {
        requestTabData();
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getContext()).putBoolean("key_is_message_tab_delay_get", true);
    }

    private void requestTabData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65546, this) == null) {
            // Cancelling first keeps a pending delayed request from repeating this one.
            MainThreadHandler.removeCallbacks(this.delayRunnable);
            String likeTime = getLocalTime("like");
            String replyTime = getLocalTime("reply");
            String recommendTime = getLocalTime("recommend");
            String officialTime = getLocalTime("official");
            // Builds, for example, {"1":"1699913600","2":"0"}: key 1 holds the official time and
            // key 2 the recommend time, each replaced by getDefaultTime when it is "0".
            JSONObject tabTimes = new JSONObject();
            String recommendValue = "0".equals(recommendTime) ? getDefaultTime() : recommendTime;
            tabTimes.put("1", "0".equals(officialTime) ? getDefaultTime() : officialTime);
            tabTimes.put("2", recommendValue);
            // The presenter is created on the first request and reused afterwards. onDestroy
            // destroys it.
            if (this.presenter == null) {
                this.presenter = new MessagePresenter2(this);
            }
            // Clearing both replies makes refreshMessageList wait for fresh answers to the two
            // requests sent next.
            this.listData = null;
            this.tabData = null;
            this.presenter.loadTabData(likeTime, replyTime, tabTimes.toJSONString());
            this.presenter.loadMessageList();
            // Sent only for a signed-in user while key_new_user_message_sent in the default
            // preferences is false. This class never sets that key itself.
            if (!PreferenceHelper.getDefault().getBoolean("key_new_user_message_sent", false) && AccountManager.getInstance().getUserInfo().isLogin()) {
                this.presenter.sendNewUserMessage();
            }
        }
    }

    /**
     * On entering, records the current time. On leaving, reports the time since then under
     * "timing", but skips the report when no visit has started or when the clock gives a span of
     * zero or less.
     */
    private void trackStayDuration(boolean entering) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65538, this, entering) == null) {
            if (entering) {
                this.startTime = System.currentTimeMillis();
                return;
            }
            long start = this.startTime;
            if (start == 0) {
                return;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration <= 0) {
                return;
            }
            BdStatisticsService.getInstance().addActWithParams("6819", "act_id", "6819", "timing", duration);
        }
    }

    private void unregisterEventHandlers() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            ServiceLocator.getInstance().getAppService().removeLoginListener(this);
            EventDispatcher.getInstance().removeEventHandler(116, this);
            EventDispatcher.getInstance().removeEventHandler(110, this);
            EventDispatcher.getInstance().removeEventHandler(196, this);
        }
    }

    /**
     * Does nothing before the lazy views exist. When notifications are enabled, the bar and the
     * push guide are hidden. Otherwise the bar is shown and a statistic is logged on each call,
     * which includes every resume.
     */
    private void updateNotificationBar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            ConstraintLayout constraintLayout = this.notificationLayout;
            if (constraintLayout == null) {
                return;
            }
            if (NotificationUtils.isNotificationEnabled(AccountManager.getInstance().getAppProvider().getContext())) {
                this.notificationLayout.setVisibility(View.GONE);
                MessageOpenPushGuideView messageOpenPushGuideView = this.pushGuideView;
                if (messageOpenPushGuideView != null) {
                    messageOpenPushGuideView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            constraintLayout.setVisibility(View.VISIBLE);
            BdStatisticsService.getInstance().addAct("6821");
        }
    }

    @Override
    public int getLayoutResourceId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return invokeV.intValue;
        }
        return R.layout.fragment_message_layout_stub;
    }

    /**
     * Order matters: the stub is found first, then the requests are sent, which creates the
     * presenter, then lazyInit runs, then the event and login handlers are added.
     */
    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            super.initViews();
            this.stubView = (ViewStub) this.mContainer.findViewById(R.id.wk_message_layout_stub);
            loadTabDataWithDelay();
            lazyInit();
            registerEventHandlers();
        }
    }

    @Override
    public void onFragmentInvisible() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            super.onFragmentInvisible();
            trackStayDuration(false);
        }
    }

    @Override
    public void onLazyInitView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            try {
                // A ViewStub can be inflated only once, because a second call throws. The catch
                // prints and swallows that error along with any failed lookup, leaving the later
                // view fields unset.
                this.stubView.inflate();
                initStatusBar();
                this.recyclerView = (IRecyclerView) this.mContainer.findViewById(R.id.recycler_view);
                this.notificationLayout = (ConstraintLayout) this.mContainer.findViewById(R.id.constraint_notification);
                MessageOpenPushGuideView messageOpenPushGuideView = (MessageOpenPushGuideView) this.mContainer.findViewById(R.id.open_push_guide);
                this.pushGuideView = messageOpenPushGuideView;
                messageOpenPushGuideView.setOnClickListener(this);
                WKImageView wKImageView = (WKImageView) this.mContainer.findViewById(R.id.iv_back);
                this.backIcon = wKImageView;
                wKImageView.setOnClickListener(this);
                // The back icon shows only when the launching intent's "from" extra was
                // "userCenterTopBar", passed in as arguments by WKMessageActivity.getExtraData.
                if (getArguments() != null && "userCenterTopBar".equals(getArguments().get("from"))) {
                    this.backIcon.setVisibility(View.VISIBLE);
                }
                this.mContainer.findViewById(R.id.toast_open_btn).setOnClickListener(this);
                this.mContainer.findViewById(R.id.toast_close_btn).setOnClickListener(this);
                this.mContainer.findViewById(R.id.tv_open).setOnClickListener(this);
                initRecyclerView();
                // initData and refreshMessageList run here so that replies which arrived before
                // the views existed are shown now.
                updateNotificationBar();
                initData();
                refreshMessageList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFragmentVisible() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            super.onFragmentVisible();
            AccountManager.getInstance().getAppProvider().onMessageTabVisible();
            // Starts the stay timer and logs the same statistics that onResume logs while visible.
            // unreadCount may still be null at this point.
            trackStayDuration(true);
            BdStatisticsService.getInstance().addAct("6914");
            BdStatisticsService.getInstance().addAct("6918");
            BdStatisticsService.getInstance().addActWithParams("6985", "act_id", "6985", "num-unread", this.unreadCount);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, view) == null) {
            // tv_open and toast_open_btn both open notification settings, each with its own
            // statistic, and toast_open_btn also hides the guide. toast_close_btn only hides the
            // guide. iv_back finishes the host activity when attached, and any other id is
            // ignored.
            int id = view.getId();
            if (id == R.id.tv_open) {
                BdStatisticsService.getInstance().addAct("6822");
                NotificationUtils.openNotificationSettings(AccountManager.getInstance().getAppProvider().getContext());
            } else if (id == R.id.toast_close_btn) {
                MessageOpenPushGuideView messageOpenPushGuideView = this.pushGuideView;
                if (messageOpenPushGuideView != null) {
                    messageOpenPushGuideView.setVisibility(View.GONE);
                }
            } else if (id != R.id.toast_open_btn) {
                if (id != R.id.iv_back || getActivity() == null) {
                    return;
                }
                getActivity().finish();
            } else {
                MessageOpenPushGuideView guideView = this.pushGuideView;
                if (guideView != null) {
                    guideView.setVisibility(View.GONE);
                }
                BdStatisticsService.getInstance().addAct("7440");
                NotificationUtils.openNotificationSettings(AccountManager.getInstance().getAppProvider().getContext());
            }
        }
    }

    @Override
    public void onMessageListLoaded(MessageListBean.DataBean dataBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, dataBean) == null) {
            // Stores the list reply. The merge waits if tabData has not arrived yet.
            this.listData = dataBean;
            refreshMessageList();
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            super.onDestroy();
            // Unregisters the handlers, destroys the presenter and removes delayRunnable, so
            // requestTabData cannot run from the delayed post after destruction.
            unregisterEventHandlers();
            MessagePresenter2 messagePresenter = this.presenter;
            if (messagePresenter != null) {
                messagePresenter.destroy();
            }
            MainThreadHandler.removeCallbacks(this.delayRunnable);
        }
    }

    @Override // com.baidu.chengpian.eventcomponent.EventHandler
    public void onEvent(Event event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, event) == null) {
            // Type 110 expects an Integer payload and stores it as unreadCount. Type 116 reloads
            // both requests. Type 196 shows the push guide and logs a statistic if the guide view
            // exists. Other types are ignored.
            int type = event.getType();
            if (type != 110) {
                if (type != 116) {
                    if (type == 196) {
                        MessageOpenPushGuideView messageOpenPushGuideView = this.pushGuideView;
                        if (messageOpenPushGuideView != null) {
                            messageOpenPushGuideView.setVisibility(View.VISIBLE);
                            BdStatisticsService.getInstance().addAct("7439");
                            return;
                        }
                        return;
                    }
                    return;
                }
                requestTabData();
                return;
            }
            this.unreadCount = String.valueOf(((Integer) event.getData()).intValue());
        }
    }

    @Override
    public void onPause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
            super.onPause();
            // Stops the timer only while isVisibleState is set, matching the condition under which
            // onResume starts it.
            if (isVisibleState) {
                trackStayDuration(false);
            }
        }
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            // The reload runs before super.onResume. This class never clears needRefresh, so once
            // it is set every resume reloads.
            if (needRefresh) {
                reloadTabData();
            }
            super.onResume();
            updateNotificationBar();
            if (isVisibleState) {
                trackStayDuration(true);
                BdStatisticsService.getInstance().addAct("6914");
                BdStatisticsService.getInstance().addAct("6918");
                BdStatisticsService.getInstance().addActWithParams("6985", "act_id", "6985", "num-unread", this.unreadCount);
            }
        }
    }

    /**
     * Stops the pull-to-refresh indicator, stores the reply, rebuilds the tab items only if the
     * views exist, and then tries the merge. Setting key_is_message_tab_delay_get here means that
     * a tab reply also turns off the one-time delayed request.
     */
    @Override
    public void onTabDataLoaded(MessageTabBean.DataBean dataBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, dataBean) == null) {
            if (this.recyclerView != null) {
                this.recyclerView.setRefreshing(false);
            }
            this.tabData = dataBean;
            if (this.recyclerView != null) {
                initData();
            }
            refreshMessageList();
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getContext()).putBoolean("key_is_message_tab_delay_get", true);
        }
    }

    @Override
    public void onLogoutSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
        }
    }

    /**
     * Both login overloads reload, since the read times and the new-user request depend on the
     * signed-in uid.
     */
    @Override
    public void onLoginSuccess(int source) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, source) == null) {
            reloadTabData();
        }
    }

    @Override
    public void onLoginFailed() {
    }

    public void onLoginSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            reloadTabData();
        }
    }
}
