/*
 * Shows one audio course's detail page. The course id comes from the launching intent, and the
 * presenter loads the course and its list rows. The results come back through the AudioDetailView
 * callbacks and are bound on the UI thread. A three-tab TabLayout and the RecyclerView follow each
 * other both ways: the presenter's section start indices map tabs to list positions, and a flag
 * stops a tab selection caused by scrolling from scrolling the list again. The bottom button acts
 * as buy, claim, VIP or play depending on login and pay state, and buy or follow requests made
 * while logged out are replayed after a login-triggered reload. A bound playback service and the
 * global EventDispatcher drive the playing-row highlight and reloads, and both registrations are
 * undone in onDestroy.
 */
package com.baidu.chengpian.audio.detail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.adapter.AudioDetailAdapter;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;
import com.baidu.chengpian.audio.detail.view.AudioDetailTopView;
import com.baidu.chengpian.audio.inface.AudioClickListener;
import com.baidu.chengpian.audio.player.AudioPlayerManager;
import com.baidu.chengpian.audio.player.PlayActivity;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.audio.service.PlaybackService;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import component.toolkit.utils.toast.WenkuToast;

import app.share.ShareHelper;
import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import stats2.ProtocolManager;
import app.base.AiCheckBase;
import audio.detail.presenter.AudioDetailPresenter;
import audio.detail.presenter.AudioDetailView;
import app.util5.PrefsStore;
import audio.player.PlayerApi;
import audio.player.PlayerEventAdapter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function 音频详情页
 */
public class AudioDetailActivity extends BaseFragmentActivity implements AudioDetailView, ILoginListener, EventHandler {
    public AudioDetailAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public AudioDetailPresenter mPresenter;
    /**
     * Course id read from the "audioId" extra. It is used for loading, statistics and comparisons
     * with the player's course id and with event data, and several of those calls dereference it
     * directly.
     */
    public String mAudioId;
    /**
     * Last entity delivered by setAudioDetailData, null until the first load. It is assigned on
     * the presenter's calling thread before binding is posted to the UI thread, so click handlers
     * can see it before the views show it.
     */
    public AudioEntity mAudioEntity;
    public AudioDetailTopView mTopView;

    public View mBackBtn;
    public View mShopBtn;
    public View mShareBtn;
    public TextView mBuyBtn;
    public TabLayout mTabLayout;
    /**
     * Tab positions 0, 1 and 2 index into the presenter's section indices, except that position 2
     * jumps to the last list item instead.
     */
    public String[] mTabTitles = {"目录", "详情", "推荐"};

    public String mSelectedVideoId;

    /**
     * True from the start of a finger drag until the list becomes idle. Only while it is true do
     * scroll callbacks select tabs, so jumps made by scrollToPosition after a tab tap do not
     * re-select tabs.
     */
    public boolean mUserScrolling = false;

    /**
     * Set by selectTab just before a programmatic select and cleared at the end of every
     * onTabSelected, so the listener does not scroll the list for a selection the list itself
     * caused.
     */
    public boolean mTabSelectedByScroll = false;

    public LinearLayoutManager mLayoutManager;


    /**
     * Set when the buy path has to log in first. bindAudioEntity consumes it on the reload after
     * login, but only if the course is still unpaid, and then retries buyCourse once.
     */
    public boolean mPendingBuy;
    /**
     * Same pattern for following the shop, except that bindAudioEntity replays it whatever the pay
     * state.
     */
    public boolean mPendingFollow;
    /**
     * Service object taken from the binder. While it is non-null, checkServiceAlive does not bind
     * again.
     */
    public PlayerApi mPlayer;
    /**
     * Result of bindService. onDestroy checks it together with mPlayer before unbinding.
     */
    public boolean mServiceBound;

    public View mErrorLayout;
    public ImageView mErrorImage;
    public TextView mErrorText;
    public View mRetryBtn;
    public AppBarLayout mAppBarLayout;

    /**
     * True from initViews or onResume until onPause. Event 95 finishes the page only while this is
     * false, so a backgrounded copy closes and the visible one stays.
     */
    public boolean mIsForeground = false;

    /**
     * On connect, casts the binder to PlaybackService.LocalBinder, stores its service and
     * registers mPlayerListener. If the cast throws, the exception is only printed and mPlayer
     * stays null, so the next onResume binds again.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // 获取Service对象，调用Service中的相应函数
                PlaybackService.LocalBinder binder = (PlaybackService.LocalBinder) service;
                mPlayer = binder.getService();
                mPlayer.addListener(mPlayerListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs: mPlayer and mServiceBound keep their values after a disconnect.
            LogUtils2.e("AudioDetailActivity-----------onServiceDisconnected");
        }
    };

    public View.OnClickListener mClickListener = new ButtonClickListener();
    public List<DetailShowItem> mItems;

    /**
     * Turns player callbacks into the playing-row highlight. onStart looks up the started track
     * among the catalog rows, while stop, pause, error and completion all clear the highlight by
     * passing -1.
     */
    public OnPlayerEventListener mPlayerListener = new PlayerEventAdapter() {

        @Override
        public void onStart(AudioTile tile) {
            // Before the first list arrives there are no rows to highlight.
            if (mItems == null)
                return;
            LogUtils2.debug("--queue-分页加载数据：onStart-----title:" + tile.mTrackName + "--size:" + mItems.size());
            String id = tile.mAudioId;
            // Walks the rows in order and highlights the first catalog row whose videoHstrId
            // equals the track's audio id, then stops. Each non-catalog row met before that match
            // passes -1 to the adapter.
            for (int counts = 0; counts < mItems.size(); counts++) {
                Object o = mItems.get(counts).mData;
                if (o instanceof CatalogInfo) {
                    if (id.equals(((CatalogInfo) o).videoHstrId)) {
                        mAdapter.refreshPlayItem(counts);
                        break;
                    }
                } else {
                    mAdapter.refreshPlayItem(-1);
                }
            }
        }

        @Override
        public void onStop(AudioTile audioTile) {
            if (mAdapter != null) {
                mAdapter.refreshPlayItem(-1);
            }
        }

        @Override
        public void onProgressChange(AudioTile audioTile, int progress, int buffer) {
        }

        @Override
        public void onError(String error) {
            if (mAdapter != null) {
                mAdapter.refreshPlayItem(-1);
            }
        }

        @Override
        public void onPaused(AudioTile audioTile) {
            if (mAdapter != null) {
                mAdapter.refreshPlayItem(-1);
            }
        }

        @Override
        public void onCompletion(AudioTile audioTile) {
            if (mAdapter != null) {
                mAdapter.refreshPlayItem(-1);
            }
        }
    };

    /**
     * Writes the course id under the same "audioId" key that getExtraData reads.
     */
    public static void startAudioDetailActivity(Context context, String audioId) {
        Intent intent = new Intent(context, AudioDetailActivity.class);
        intent.putExtra("audioId", audioId);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Null when the extra is absent, and later calls such as mAudioId.equals expect a value.
        mAudioId = intent.getStringExtra("audioId");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_audio_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Marked as foreground before event 95 is broadcast below, so when that event reaches this
        // page's own handler it does not finish itself.
        mIsForeground = true;
        mRecyclerView = findViewById(R.id.rv_audio);
        mBackBtn = findViewById(R.id.back_btn);
        mTopView = findViewById(R.id.top_view);
        mShopBtn = findViewById(R.id.btn_bottom_shop);
        mShareBtn = findViewById(R.id.tv_share);
        mBuyBtn = findViewById(R.id.btn_buy);
        mTabLayout = findViewById(R.id.top_tablayout);

        mErrorLayout = findViewById(R.id.audio_rl_error);
        mErrorImage = findViewById(R.id.audio_iv_error);
        mErrorText = findViewById(R.id.tv_error_text);

        mRetryBtn = findViewById(R.id.btn_req);
        mAppBarLayout = findViewById(R.id.apl_header);

        mBackBtn.setOnClickListener(mClickListener);
        mShopBtn.setOnClickListener(mClickListener);
        mShareBtn.setOnClickListener(mClickListener);
        mBuyBtn.setOnClickListener(mClickListener);
        mRetryBtn.setOnClickListener(mClickListener);

        mPresenter = new AudioDetailPresenter(this);

        setupTabs();

        // Kept as a field because the scroll listener asks it for the first and last visible
        // positions.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AudioDetailAdapter(this, "detail");
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new ScrollTabSync());

        // The adapter, click handler and tab listener are all set before loadData, because the
        // presenter's callbacks write into mAdapter and tab selection reads the presenter's
        // section indices.
        mAdapter.setAudioClickListener(new AudioClickHandler());

        mPresenter.loadData(mAudioId);

        mBuyBtn.setOnClickListener(mClickListener);

        AudioPlayerManager.getInstance();
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        // Registers for the five event types that onEvent handles. onDestroy removes the same
        // five, so any change here must be mirrored there.
        EventDispatcher.getInstance().addEventHandler(95, this);
        EventDispatcher.getInstance().addEventHandler(93, this);
        EventDispatcher.getInstance().addEventHandler(94, this);
        EventDispatcher.getInstance().addEventHandler(98, this);
        EventDispatcher.getInstance().addEventHandler(108, this);

        uploadListenTime();
        // Posting to a view runs the broadcast on a later main-thread pass rather than inside
        // initViews.
        mBackBtn.post(new SendEventRunnable());
    }

    /**
     * Broadcasts event 95 with empty data. Any registered instance of this page that is not in the
     * foreground finishes when it receives it, which leaves only the page just opened.
     */
    private class SendEventRunnable implements Runnable {
        @Override
        public void run() {
            // 通知其它不在前台的详情页关闭
            Event courseBoughtEvent = new Event(95, "");
            EventDispatcher.getInstance().sendEvent(courseBoughtEvent);
        }
    }

    /**
     * Presenter callback for a failed load: shows the network variant of the error layout, which
     * has the retry button visible.
     */
    @Override
    public void loadDataError() {
        showErrorState(true);
        BdStatisticsService.getInstance().trackAction("6566");
    }

    /**
     * One listener serves back, buy, share, shop and retry, and chooses the action by view id.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.back_btn) {
                finish();
            } else if (id == R.id.btn_buy) {
                // Buy routing in order. No entity does nothing. A VIP-free course goes to
                // handleBuyClick and returns before the pay-disabled check and statistics. If pay
                // is disabled nothing happens. A paid course starts playback with pay=1, otherwise
                // buyCourse runs. For example, a logged-in non-VIP user on an unpaid, discounted
                // course reaches buyCourse and logs isVip 0, isPay 0, isDIscount 1. Any exception,
                // including one from buyCourse, is swallowed here.
                try {
                    if (mAudioEntity == null || mAudioEntity.mData == null) {
                        return;
                    }
                    if (mAudioEntity.mData.courseInfo != null && mAudioEntity.mData.courseInfo.isVipFree == 1) {
                        handleBuyClick();
                        return;
                    }

                    if (WKConfig.isPayDisabled()) {
                        return;
                    }

                    int pay = 0;
                    AudioEntity.PayInfo payInfo = mAudioEntity.mData.payInfo;
                    if (payInfo != null && payInfo.isPaid) {
                        String courseId = AudioPlayerManager.getInstance().getCourseId();
                        // If the player already holds this course, the player screen is reopened
                        // without restarting. Otherwise playback starts from the adapter's first
                        // catalog row and refreshPlayItem is passed 0. Nothing happens when there
                        // is no catalog row.
                        if (!TextUtils.isEmpty(courseId) && mAudioId.equals(courseId)) {
                            PlayActivity.start(AudioDetailActivity.this);
                        } else {
                            CatalogInfo firstCatalog = mAdapter.getFirstCatalog();
                            if (firstCatalog != null) {
                                PlayActivity.start(AudioDetailActivity.this, mAudioId, firstCatalog.videoHstrId, mAudioEntity);
                                mAdapter.refreshPlayItem(0);
                            }
                        }
                        pay = 1;

                    } else {
                        buyCourse();
                    }
                    // Three-state flag: -1 when logged out, 1 when the cached VIP flag is set, and
                    // 0 otherwise.
                    int isVip = ProtocolManager.getInstance().getLoginProvider().isLogin() ? (isVip() ? 1 : 0) : -1;
                    int isDiscount = 0;
                    if (payInfo != null) {
                        isDiscount = payInfo.isSetDiscount ? 1 : 0;
                    }
                    BdStatisticsService.getInstance().sendEvent("6536", "act_id", "6536", "audioCourseId", mAudioId, "isVip", isVip, "isPay", pay, "isDIscount", isDiscount);
                } catch (Exception e) {
                }

            } else if (id == R.id.tv_share) {
                // 分享音频
                ShareHelper.shareCourse(AudioDetailActivity.this, mAudioEntity);
                BdStatisticsService.getInstance().trackAction("6535");

            } else if (id == R.id.btn_bottom_shop) {
                ShareHelper.openShop(AudioDetailActivity.this, mAudioEntity, "?fr=na_audio_detail");
                BdStatisticsService.getInstance().trackAction("6534");

            } else if (id == R.id.btn_req) {
                // 重试
                if (!TextUtils.isEmpty(mAudioId) && mPresenter != null) {
                    mPresenter.loadData(mAudioId);
                }
            }
        }
    }

    //处理购买点击
    public final void handleBuyClick() {

        // Called only from the buy button for VIP-free courses, whose null checks it relies on.
        // When logged out, it starts login with request code 65 and queues nothing, so after the
        // reload the user must press again. When paid, it plays the course; otherwise it opens the
        // VIP page.
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();

        if (!isLogin) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(AudioDetailActivity.this, 65);
        } else {
            AudioEntity.PayInfo payInfo = mAudioEntity.mData.payInfo;
            if (payInfo != null && payInfo.isPaid) {
                playAudio();
            } else {
                openVipPage();
            }
        }
    }

    /**
     * Called from each onResume. Once onServiceConnected has stored mPlayer it does nothing, and
     * BIND_AUTO_CREATE creates the service if it is not already running.
     */
    public void checkServiceAlive() {
        if (mPlayer == null) {
            Intent intent = new Intent(AudioDetailActivity.this, PlaybackService.class);
            mServiceBound = bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Reads TabLayout's private "mTabStrip" field by reflection. It gives each tab view zero
     * padding, an equal weight-1 width and left and right margins converted from dip. If the field
     * is missing, unreadable or null, it returns with the tabs unchanged.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        if (tabStrip == null) {
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        if (llTab == null) {
            return;
        }

        // Uses the system display metrics, not the activity's. For example, 40 dip at density 2.0
        // gives 80 px on each side.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally. With three tabs on a 1080 px strip,
            // each gets 360 px before the margins are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Tab 0 is selected while being added, before the listener is attached, so the initial
     * selection does not scroll the list.
     */
    public final void setupTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[0]), 0, true);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[1]), 1, false);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[2]), 2, false);

        // The indicator margins are applied on a later main-thread pass instead of immediately.
        mTabLayout.post(new IndicatorSetupRunnable());
        mTabLayout.addOnTabSelectedListener(new TabSelectListener());
    }

    private class IndicatorSetupRunnable implements Runnable {
        @Override
        public void run() {
            setIndicator(mTabLayout, 40, 40);
        }
    }

    private class TabSelectListener implements TabLayout.OnTabSelectedListener {

        /**
         * For a user tap, tabs 0 and 1 jump to their section's start index, while tab 2 collapses
         * the app bar and jumps to the last item. With sectionIndices {0, 12, 30}, tapping tab 1
         * scrolls to position 12.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // 由列表滚动联动选中的tab不再滚动列表
            if (!mTabSelectedByScroll) {
                int index = tab.getPosition();
                int[] sectionIndices = mPresenter.getSectionIndices();
                if (index == 2) {
                    // 折叠appbar
                    collapseAppBar();
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                } else {
                    mRecyclerView.scrollToPosition(sectionIndices[index]);
                }
            }
            // Cleared after every selection, so the next user tap scrolls the list again.
            mTabSelectedByScroll = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Pushes the app bar fully off screen by setting its behavior's offset to minus its height; a
     * 600 px bar gets offset -600. It does nothing if the layout's behavior is not an
     * AppBarLayout.Behavior.
     */
    private void collapseAppBar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(-mAppBarLayout.getHeight());
        }
    }

    private class ScrollTabSync extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mUserScrolling = false;
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mUserScrolling = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mUserScrolling) {
                int[] sectionIndices = mPresenter.getSectionIndices();

                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition < sectionIndices[1]) {
                    selectTab(0);
                } else if (firstVisibleItemPosition >= sectionIndices[1] && firstVisibleItemPosition < sectionIndices[2]) {
                    selectTab(1);
                    // Lets the third tab be reached even when the first visible row stays below
                    // sectionIndices[2] because the list cannot scroll further.
                    if (mLayoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                        selectTab(2);
                        BdStatisticsService.getInstance().sendEvent("6542", "act_id", "6542", "frPage", "detail");
                    }
                } else if (firstVisibleItemPosition >= sectionIndices[2]) {
                    selectTab(2);
                }
            }
        }
    }

    public final void selectTab(int index) {
        // Compares against the tab actually selected, so a tab tapped by the user is taken into
        // account and select() is called only when the selection really changes.
        if (index != mTabLayout.getSelectedTabPosition()) {
            // Set before select() so that onTabSelected, which clears it again, treats this
            // selection as scroll-driven.
            mTabSelectedByScroll = true;
            mTabLayout.getTabAt(index).select();
        }
    }

    private class AudioClickHandler implements AudioClickListener {
        @Override
        public void onCatalogMore() {

            openShopPage();
            AudioEntity.ShopInfo shopInfo = mAudioEntity.mData.shopInfo;
            if (shopInfo != null && !shopInfo.isOwnShop) {
                int isVip = ProtocolManager.getInstance().getLoginProvider().isLogin() ? (isVip() ? 1 : 0) : -1;
                BdStatisticsService.getInstance().sendEvent("6539", "act_id", "6539", "shopId", shopInfo.shopId, "frPage", "detail", "isVip", isVip, "isFollow", 0);
            }
        }

        @Override
        public void onCatalogItemClick(CatalogInfo catalogInfo, int position) {
            // Remembers the chosen id and opens the player at that catalog entry within this
            // course.
            mSelectedVideoId = catalogInfo.videoHstrId;
            PlayActivity.start(AudioDetailActivity.this, mAudioId, mSelectedVideoId, mAudioEntity);
            BdStatisticsService.getInstance().trackAction("6537");
        }

        /**
         * Follows the shop through followShop, which may only start a login. It then logs 6539
         * with isFollow 1 under the same shopInfo conditions as onCatalogMore.
         */
        @Override
        public void onBuyClick() {
            followShop();

            AudioEntity.ShopInfo shopInfo = mAudioEntity.mData.shopInfo;
            if (shopInfo != null && !shopInfo.isOwnShop) {
                int isVip = ProtocolManager.getInstance().getLoginProvider().isLogin() ? (isVip() ? 1 : 0) : -1;
                BdStatisticsService.getInstance().sendEvent("6539", "act_id", "6539", "shopId", shopInfo.shopId, "frPage", "detail", "isVip", isVip, "isFollow", 1);
            }
        }


        @Override
        public void onSubscribeClick() {
            // Asks the presenter for the next page; rows arrive later through refreshListData.
            mPresenter.loadNextPage();
            BdStatisticsService.getInstance().trackAction("6538");
        }

        @Override
        public void onShareClick() {
            // Opens the shop with the same fr parameter as the bottom shop button, but logs a
            // different statistics id.
            ShareHelper.openShop(AudioDetailActivity.this, mAudioEntity, "?fr=na_audio_detail");
            BdStatisticsService.getInstance().trackAction("6540");
        }
    }

    /**
     * When logged out, it starts login and marks the follow as pending for the reload. When logged
     * in, it calls toggleFollow with 1 only if the shop is not followed yet, so an
     * already-followed shop is left as is. The onEvent case 94 handler updates isFollowed and
     * redraws the shop row.
     */
    public final void followShop() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(AudioDetailActivity.this, 65);
            mPendingFollow = true;
            return;
        }
        AudioEntity.ShopInfo shopInfo = mAudioEntity.mData.shopInfo;
        if (!shopInfo.isFollowed) {
            mPresenter.toggleFollow(shopInfo.shopName, shopInfo.shopId, 1);
        }
    }

    /**
     * When logged out, it starts login and marks the buy as pending. A free-limit course asks the
     * presenter to check the claim, with the outcome arriving in aduioReceived, and returns before
     * statistics. Otherwise it starts payment with a bundle of price, title, cover, count and id,
     * then logs 6570.
     */
    public final void buyCourse() {

        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(AudioDetailActivity.this, 65);
            mPendingBuy = true;
            return;
        }

        if (mAudioEntity != null) {
            AudioEntity.DataBean mData = mAudioEntity.mData;
            AudioEntity.PayInfo payInfo = mData.payInfo;
            AudioEntity.CourseInfo courseInfo = mData.courseInfo;
            if (courseInfo.isFreelimit) {
                mPresenter.checkReceived(courseInfo.courseHstrId);
                return;
            } else {
                Bundle bundle = new Bundle();
                // The price string is parsed here. Text that is not a number makes parseFloat
                // throw NumberFormatException before payment starts.
                bundle.putFloat("audio_price", Float.parseFloat(payInfo.price));
                bundle.putString("audio_title", courseInfo.courseTitle);
                bundle.putString("audio_cover", courseInfo.courseImgUrl);
                bundle.putString("audio_docNum", courseInfo.audioCounts);
                bundle.putString("audio_id", courseInfo.courseHstrId);
                ServiceRegistry.getInstance().getShelfManager().startPay(AudioDetailActivity.this, bundle, new PayResultCallback());
            }

            // Login is already confirmed at this point, so only 0 or 1 is possible, never -1.
            int isVip = isVip() ? 1 : 0;

            BdStatisticsService.getInstance().sendEvent("6570", "act_id", "6570", "audioCourseId", mAudioId, "isVip", isVip);
        }
    }

    private class PayResultCallback {

        PayResultCallback() {
        }
    }

    /**
     * Passes 0 where followShop passes 1. Assumes mAudioEntity, mData and shopInfo are all
     * non-null.
     */
    private void openShopPage() {
        AudioEntity.ShopInfo shopInfo = mAudioEntity.mData.shopInfo;
        mPresenter.toggleFollow(shopInfo.shopName, shopInfo.shopId, 0);
    }

    public final void openVipPage() {
        // The source parameter and request code 111 are fixed values passed to the web page
        // opener.
        String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=1305";
        // 跳转购买会员
        ServiceRegistry.getInstance().getSettingsManager().openWebPage(AudioDetailActivity.this, "捣谷VIP", url, 111, false);
    }

    /**
     * Reads only the locally cached "is_vip" preference, which defaults to false. It makes no
     * server check.
     */
    public final boolean isVip() {
        PrefsStore prefsStore = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext());
        return prefsStore.getBoolean("is_vip", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsForeground = false;
    }

    /**
     * Same play logic as the paid branch of the buy button; mAudioId must be non-null for the
     * equals call.
     */
    public final void playAudio() {
        String courseId = AudioPlayerManager.getInstance().getCourseId();
        if (!TextUtils.isEmpty(courseId) && mAudioId.equals(courseId)) {
            PlayActivity.start(this);
        } else {
            CatalogInfo firstCatalog = mAdapter.getFirstCatalog();
            if (firstCatalog != null) {
                PlayActivity.start(AudioDetailActivity.this, mAudioId, firstCatalog.videoHstrId, mAudioEntity);
                mAdapter.refreshPlayItem(0);
            }
        }
    }

    /**
     * Highlights the player's current index only when the player's queued course id equals this
     * page's id, playback is active, and that index falls on a catalog row of mItems. The index is
     * used directly as the adapter position: course matching, playing, index 3 and a catalog row
     * at 3 gives refreshPlayItem(3). When there is no queue or album, id keeps its initial value.
     */
    public final void refreshPlayingItem() {

        String id = "";
        if (AudioPlayerManager.getInstance().playQueue != null) {
            if (AudioPlayerManager.getInstance().playQueue.albumEntity != null) {
                id = AudioPlayerManager.getInstance().playQueue.albumEntity.mData.mCourseId;
            }
        }

        boolean isPlaying = MediaPlayManager.getInstance().isPlaying();
        int index = MediaPlayManager.getInstance().getCurrentAudioPosition();
        if (index >= 0 && index < mItems.size() && mItems.get(index).mData instanceof CatalogInfo && mAudioId.equals(id) && isPlaying) {
            mAdapter.refreshPlayItem(index);
        }
    }

    /**
     * Binding order: hide the error layout, stop unless the course status is 2, fill the top view,
     * choose the button label, replay pending buy and follow, pass the paid and VIP flags to the
     * adapter, log 6531 and report progress. For example, a course that is not VIP-free, unpaid
     * and not free-limit, priced "9.9", gets a label starting "¥9.9".
     */
    public final void bindAudioEntity(AudioEntity entity) {

        hideErrorLayout();
        AudioEntity.CourseInfo courseInfo = entity.mData.courseInfo;

        //下架
        if (courseInfo.courseStatus != 2) {
            // Any status other than 2 shows the no-retry variant of the error layout and skips
            // everything below, including the pending buy and follow.
            showErrorState(false);
            return;
        }

        mTopView.bindData(entity);
        AudioEntity.PayInfo payInfo = entity.mData.payInfo;

        // VIP免费会员可以直接播放
        if (courseInfo.isVipFree == 1) {
            // Logged in and paid gives the green play button. Anything else gives the VIP label,
            // and this branch never consumes a pending buy.
            boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
            if (isLogin && payInfo.isPaid) {
                mBuyBtn.setText("开始播放");
                mBuyBtn.setBackground(getResources().getDrawable(R.drawable.audio_green_btn_bg));
            } else {
                mBuyBtn.setText("开通VIP 免费听");
                mBuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_audio_vip_btn_bg));
            }
        } else if (!payInfo.isPaid) {
            if (courseInfo.isFreelimit) {
                mBuyBtn.setText("免费领取");
            } else {
                mBuyBtn.setText(("¥") + payInfo.price + "立即购买");
            }
            mBuyBtn.setBackground(getResources().getDrawable(R.drawable.audio_buy_btn_bg));
            // The flag is cleared before calling buyCourse, so if login is needed again buyCourse
            // can set it afresh.
            if (mPendingBuy) {
                mPendingBuy = false;
                buyCourse();
            }
        } else {
            mBuyBtn.setText("开始播放");
            mBuyBtn.setBackground(getResources().getDrawable(R.drawable.audio_green_btn_bg));
        }

        if (mPendingFollow) {
            mPendingFollow = false;
            followShop();
        }

        if (mAdapter != null) {
            // Must run after the early status return, because the adapter should only receive pay
            // flags for a course that is on sale.
            mAdapter.setPaid(payInfo.hadPay(), payInfo.isNeedPay());
            mAdapter.setVipFree(courseInfo.isVipFree);
        }

        BdStatisticsService.getInstance().sendEvent("6531", "act_id", "6531", "audioCourseId", mAudioId, "isFree", courseInfo.isFreelimit ? 1 : 0,
                "isDIscount", payInfo.isSetDiscount ? 1 : 0);

        // audioCounts must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException here.
        ServiceRegistry.getInstance().getActionHandler().reportProgress(courseInfo.courseHstrId,
                courseInfo.courseTitle, courseInfo.courseImgUrl, Integer.parseInt(courseInfo.audioCounts));
    }

    @Override
    public void setAudioDetailData(AudioEntity enitiy) {
        mAudioEntity = enitiy;
        runOnUiThread(new ShowDetailRunnable(enitiy));
    }

    private class ShowDetailRunnable implements Runnable {
        private final AudioEntity entity;

        ShowDetailRunnable(AudioEntity entity) {
            this.entity = entity;
        }

        @Override
        public void run() {
            bindAudioEntity(this.entity);
        }
    }

    @Override
    public void refreshShop(int shopStatus) {
        // The shop status argument is not used; the adapter redraws the shop row from its own
        // data.
        mAdapter.refreshShopItem();
    }

    @Override
    public void aduioReceived(boolean isSuc) {
        // A successful claim reloads the course so the button reflects the new state; a failure
        // only shows a toast.
        if (isSuc) {
            WenkuToast.showLong("领取成功");
            mPresenter.loadData(mAudioId);
        } else {
            WenkuToast.showLong("领取失败");
        }
    }

    @Override
    public void refreshListData(List<DetailShowItem> list) {
        // Posts the list to the UI thread, because mItems and the adapter are only touched there.
        runOnUiThread(new ListRefreshRunnable(list));
    }

    private class ListRefreshRunnable implements Runnable {
        private final List list;

        ListRefreshRunnable(List list) {
            this.list = list;
        }

        @Override
        public void run() {
            // mItems is replaced before refreshPlayingItem, which checks indices against it. The
            // adapter also holds the same list instance.
            mItems = this.list;
            mAdapter.setData(this.list);
            mAdapter.notifyDataSetChanged();
            refreshPlayingItem();
        }
    }

    public final void showErrorState(boolean isNetworkError) {
        // true shows the network variant with the retry button; false shows the off-sale variant
        // without it. Safe to call from any thread because of the post.
        runOnUiThread(new ErrorStateRunnable(isNetworkError));
    }

    private class ErrorStateRunnable implements Runnable {
        private final boolean error;

        ErrorStateRunnable(boolean error) {
            this.error = error;
        }

        @Override
        public void run() {
            if (this.error) {
                mErrorImage.setImageDrawable(getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.empty_guide_no_network));
                mErrorText.setText("加载失败，请检查网络");
                mRetryBtn.setVisibility(View.VISIBLE);
            } else {
                mErrorImage.setImageDrawable(getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.icon_empty_view));
                mErrorText.setText("该音频已下架");
                mRetryBtn.setVisibility(View.GONE);
            }
            mErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideErrorLayout() {
        // Touches the view directly, so it must run on the UI thread; its only caller,
        // bindAudioEntity, does.
        mErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess(int loginType) {
        // The reload after login makes bindAudioEntity replay any pending buy or follow.
        mPresenter.loadData(mAudioId);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive while the page is finishing are dropped.
        if (isFinishing())
            return;

        switch (event.getType()) {
            // 关注或取消关注完成
            case 94:
                // Event data is cast to int, so data that is not an Integer throws
                // ClassCastException. 1 marks the shop followed, and any other value unfollowed.
                int foOrUnfollow = (int) event.getData();
                LogUtils2.debug("------detail---------刷新数据------:foOrUnfollow:" + foOrUnfollow);
                if (mAudioEntity != null && mAudioEntity.mData != null && mAudioEntity.mData.shopInfo != null) {
                    if (foOrUnfollow == 1) {
                        mAudioEntity.mData.shopInfo.isFollowed = true;
                    } else {
                        mAudioEntity.mData.shopInfo.isFollowed = false;
                    }

                }
                mAdapter.refreshShopItem();
                break;

            // 课程数据更新
            case 93:
                String colId = (String) event.getData();
                LogUtils2.debug("------detail---------刷新数据------:mAudioID:" + mAudioId + "-----colId:" + colId);
                // Reloads only when the event names this page's course id.
                if (mAudioId.equals(colId)) {
                    mPresenter.loadData(mAudioId);
                }
                break;
            // 不在前台的详情页关闭
            case 95:
                // The page that sent event 95 is in the foreground and stays open; others close.
                if (!mIsForeground) {
                    finish();
                }
                break;
            // 购买完成
            case 98:
                // Reacts only when the data is the String "audio"; other purchase types are
                // ignored.
                if (event.getData() instanceof String && "audio".equals((String) event.getData())) {
                    if (mPresenter != null) {
                        WenkuToast.showLong("支付成功");
                        mPresenter.loadData(mAudioId);
                    }
                }
                break;
            case 108:
                // Reloads only when the data is 1; the cast throws for data that is not an
                // Integer.
                int isRestarted = (int) event.getData();
                if (isRestarted == 1) {
                    if (mPresenter != null)
                        mPresenter.loadData(mAudioId);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Sends a one-entry map from course id to the current Unix time in whole seconds. For example,
     * 1234567890123 ms becomes "1234567890". Runs once per initViews.
     */
    public final void uploadListenTime() {
        Map<String, String> params = new HashMap<>();
        params.put(mAudioId, String.valueOf(System.currentTimeMillis() / 1000));
        ServiceRegistry.getInstance().getShelfManager().reportListenTime(params, new RequestCallback());
    }

    /**
     * Both callbacks are empty, so the upload result is neither retried nor shown.
     */
    private class RequestCallback extends AiCheckBase {
        @Override
        public void onSuccess(int code, Object response) {

        }

        @Override
        public void onError(int code, Object response) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds the playback service if no reference is held yet, then marks the page as
        // foreground for the event 95 check.
        checkServiceAlive();
        mIsForeground = true;
    }

    @Override
    public void onDestroy() {
        // Mirrors the registrations made in initViews. The service is unbound and the player
        // listener removed only when both a bind succeeded and a service reference was obtained.
        super.onDestroy();

        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(95, this);
        EventDispatcher.getInstance().removeEventHandler(93, this);
        EventDispatcher.getInstance().removeEventHandler(94, this);
        EventDispatcher.getInstance().removeEventHandler(98, this);
        EventDispatcher.getInstance().removeEventHandler(108, this);
        if (mPlayer != null && mServiceBound) {
            unbindService(mServiceConnection);
            mPlayer.removeListener(mPlayerListener);
            mServiceBound = false;
        }
    }
}
