/*
 * Runs a settings screen where the user picks how a home-screen widget fills itself: a featured
 * mode that shows user-picked images in a swipeable card pager, or a random mode that shows a
 * fetched list. pickMode is the shared state; touch routing, card and radio selection, the stats
 * mode label and the choice of widget provider all read it. initViews chooses the starting mode
 * from the stored featured count and fetches the random list only when the user is logged in.
 * Picker results replace the stored featured list, and random results are written to widget
 * storage only when they differ from what is stored. Adding a widget goes login check, then size
 * dialog, then pin request, then a 2-second delayed failure guide that event 354 can cancel.
 */
package com.baidu.chengpian.wkappwidgetbusiness.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.adapter.FeaturedPagerAdapter;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;
import com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetLargeProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetLargeProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.widget.WidgetSizeSelectDialog;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import widget.random.RandomPresenter;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 小组件设置页：选择精选或随机模式，并将小组件添加到桌面。
 */
public class WidgetSettingActivity extends BaseFragmentActivity implements View.OnClickListener,
        FeaturedPagerAdapter.OnDeleteClickListener,
        ILoginListener {

    /**
     * Scale floor used by scaleCardView: a card one page or more from the centre is drawn at 79%
     * of its size.
     */
    public static final float PAGE_MIN_SCALE = 0.79F;
    /**
     * Intent extra key read in getExtraData; its value is sent as "from" in the entry stats event.
     */
    public static final String EXTRA_FROM = "from";

    private static final String TAG = "WidgetSettingActivity";
    /**
     * MODE_FEATURED and MODE_RANDOM are the only values pickMode takes.
     */
    private static final int MODE_FEATURED = 0;
    private static final int MODE_RANDOM = 1;
    /**
     * Request code passed to startLogin; onLoginSuccess refetches random data only for this code,
     * so logins started elsewhere are ignored.
     */
    private static final int REQUEST_LOGIN_SOURCE = 342;
    /**
     * Request code passed to the media picker; onActivityResult handles only results carrying this
     * code.
     */
    private static final int REQUEST_MEDIA_SELECTOR = 1010;

    private ImageView mBackButton;
    private FrameLayout mFeaturedCard;
    private FrameLayout mRandomCard;
    private RadioButton mFeaturedRadio;
    private RadioButton mRandomRadio;
    private WKTextView mGoSelectText;
    private LinearLayout mFeaturedEmptyView;
    private FrameLayout mFeaturedPagerContainer;
    private ViewPager2 mFeaturedPager;
    private LinearLayout mIndicatorLayout;
    private ImageView addGuideImage;
    private Button mAddToHomeButton;
    private FeaturedPagerAdapter featuredAdapter;

    /**
     * Starts as random, but initViews overwrites it through setMode before the user can act.
     */
    private int pickMode = MODE_RANDOM;

    /** 标记初次进入时是否已经通过 setCurrentItem 设置了正确起始页 */
    private boolean initialPositionSet = false;

    // 随机卡相关
    private RandomPresenter randomLoader;
    /**
     * Latest list from a successful random fetch; it is written to widget storage only after
     * randomFetched becomes true.
     */
    private List<RandomCarouselWorker.RandomItem> randomItems = new ArrayList<>();
    /**
     * Stays false until a fetch succeeds, so syncRandomListToWidget never writes the empty initial
     * list.
     */
    private boolean randomFetched = false;

    /**
     * Position of the last ACTION_DOWN on the pager container, compared against the ACTION_UP
     * position in isTapWithinSlop.
     */
    private float downX;
    private float downY;
    /**
     * Set in initViews to the larger of the system touch slop and 4dp.
     */
    private int touchSlop;
    /**
     * Horizontal distance from the down point to the pager's centre, kept for the whole gesture so
     * every forwarded event shifts by the same amount.
     */
    private float touchOffsetX;
    private String fromSource;
    /**
     * Delayed manual-add guide posted on the add button; it is null when no check is pending.
     */
    private Runnable pendingAddRunnable;

    /**
     * Registered for event 354 in initViews and removed in onDestroy.
     */
    private EventHandler eventHandler = new EventListener(this);

    /**
     * Forwards event type 354 to cancelPendingAdd, which stops the delayed manual-add guide from
     * appearing.
     */
    private static final class EventListener implements EventHandler {
        private final WidgetSettingActivity activity;

        private EventListener(WidgetSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEvent(Event event) {
            if (event == null) {
                return;
            }
            if (event.getType() == 354) {
                activity.cancelPendingAdd();
            }
        }
    }

    /**
     * 获取 Activity ContentView 的资源 id
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_widget_setting;
    }

    /**
     * 获取打开 Activity 所传递过来的数据
     *
     * @param intent 启动 Intent
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (intent == null) {
            return;
        }
        // Stays null when the intent has no "from" extra; the null is still passed to the entry
        // stats event.
        fromSource = intent.getStringExtra(EXTRA_FROM);
    }

    /**
     * 初始化视图并绑定点击事件
     */
    @Override
    public void initViews() {
        super.initViews();

        // Paired with removeEventHandler in onDestroy, so the handler lives exactly as long as the
        // screen.
        EventDispatcher.getInstance().addEventHandler(354, eventHandler);

        mBackButton = findViewById(R.id.iv_back_btn);
        mFeaturedCard = findViewById(R.id.fl_featured_card);
        mRandomCard = findViewById(R.id.fl_random_card);
        mFeaturedRadio = findViewById(R.id.rb_featured);
        mRandomRadio = findViewById(R.id.rb_random);
        mGoSelectText = findViewById(R.id.tv_go_select);
        mFeaturedEmptyView = findViewById(R.id.ll_featured_empty);
        mFeaturedPagerContainer = findViewById(R.id.fl_featured_pager_container);
        mFeaturedPager = findViewById(R.id.vp_featured);
        mIndicatorLayout = findViewById(R.id.ll_indicator);
        addGuideImage = findViewById(R.id.iv_add_guide);
        mAddToHomeButton = findViewById(R.id.btn_add_to_home);

        // Each looked-up view is null-checked here and in the later methods before it is used.
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
        if (mFeaturedCard != null) {
            mFeaturedCard.setOnClickListener(this);
        }
        if (mRandomCard != null) {
            mRandomCard.setOnClickListener(this);
        }
        if (mGoSelectText != null) {
            mGoSelectText.setOnClickListener(this);
        }
        if (mFeaturedEmptyView != null) {
            mFeaturedEmptyView.setOnClickListener(this);
        }
        if (mAddToHomeButton != null) {
            mAddToHomeButton.setOnClickListener(this);
        }

        featuredAdapter = new FeaturedPagerAdapter(this);
        featuredAdapter.setDeleteListener(this);
        // Example: with a system slop of 8px and 4dp equal to 12px on a 3x screen, a tap may drift
        // 12px on each axis.
        touchSlop = Math.max(ViewConfiguration.get(this).getScaledTouchSlop(),
                DensityUtils2.dpToPx(this, 4.0F));

        if (mFeaturedPagerContainer != null) {
            // With clipping off, the neighbouring cards that spill outside the pager stay visible,
            // and all touches on the container go through dispatchPagerTouch.
            mFeaturedPagerContainer.setClipChildren(false);
            mFeaturedPagerContainer.setClipToPadding(false);
            mFeaturedPagerContainer.setOnTouchListener(this::dispatchPagerTouch);
        }

        if (mFeaturedCard != null) {
            // Clipping is also off on the card so the scaled neighbouring pages are not cut at its
            // edges.
            mFeaturedCard.setClipChildren(false);
            mFeaturedCard.setClipToPadding(false);
        }

        if (mFeaturedPager != null) {
            mFeaturedPager.setAdapter(featuredAdapter);
            // Keeps up to three pages laid out on each side, so the neighbouring cards render
            // before they are swiped into view.
            mFeaturedPager.setOffscreenPageLimit(3);

            // 布局完成后配置 ViewPager2 内部的 RecyclerView
            mFeaturedPager.getViewTreeObserver().addOnGlobalLayoutListener(
                    new GlobalLayoutListener(this));
            // Shrinks each page by its distance from the centre.
            mFeaturedPager.setPageTransformer(WidgetSettingActivity::scaleCardView);
            // On each page change the callback updates the adapter's centre position and redraws
            // the indicator dots.
            mFeaturedPager.registerOnPageChangeCallback(new PageChangeListener(this));
        }

        // Removed again in onDestroy.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        // The screen starts in featured mode only when at least one featured item is stored;
        // otherwise it starts in random mode.
        int count = WidgetFeaturedManager.count(this);
        boolean isSet = count > 0;
        setMode(isSet ? MODE_FEATURED : MODE_RANDOM);

        // When logged out, the random list is fetched later, after a login started with
        // REQUEST_LOGIN_SOURCE succeeds.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            fetchRandomData();
        }

        // The entry event reports the source, whether any featured item exists (1 or 0) and the
        // stored count.
        BdStatisticsService.getInstance()
                .sendEvent("10627", "act_id", "10627",
                        "from", fromSource,
                        "is_set_main_guzi", isSet ? 1 : 0,
                        "main_guzi_count", count);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the stored featured items stay unchanged.
        if (requestCode == REQUEST_MEDIA_SELECTOR && resultCode == Activity.RESULT_OK && data != null) {
            // A null list returns without changes. An empty list, which the picker allows through
            // allowEmptyConfirmResult, continues and clears the stored items.
            ArrayList<IGalleryItemData> list = data.getParcelableArrayListExtra("data");
            if (list == null) {
                return;
            }

            // Example: a pick of [A, B, C] is stored as [C, B, A]; getFeaturedItems reverses it
            // back to [A, B, C] for display.
            List<WidgetFeaturedManager.WidgetFeaturedItem> selectedItems = new ArrayList<>();
            if (!list.isEmpty()) {
                // 逆序添加所选图片
                for (int i = list.size() - 1; i >= 0; i--) {
                    IGalleryItemData galleryItem = list.get(i);
                    // Gallery entries of other types are skipped silently.
                    if (galleryItem instanceof RenriVexElement) {
                        RenriVexElement altas = (RenriVexElement) galleryItem;
                        int type = altas.getType();
                        // The resized URL is preferred; the full-size URL is used when it is
                        // empty.
                        String imageUrl = altas.getImageUrlResize();
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = altas.getImageUrl();
                        }
                        // A task id is kept only for type 32; every other type stores null.
                        WidgetFeaturedManager.WidgetFeaturedItem item =
                                new WidgetFeaturedManager.WidgetFeaturedItem(
                                        altas.getShowDocId(),
                                        imageUrl,
                                        type,
                                        type == 32 ? altas.getTaskId() : null,
                                        altas.getGoodsTypeId());
                        // Entries with an empty unique key are dropped, because the key is what
                        // getPreselectedDocIds and the picker use to match items.
                        if (!TextUtils.isEmpty(item.uniqueKey())) {
                            selectedItems.add(item);
                        }
                    }
                }
            }

            // Replaces the whole stored list rather than merging with it.
            WidgetFeaturedManager.setFeaturedItems(this, selectedItems);
            // Reset so that the next refreshFeaturedViews jumps the pager back to the first card.
            initialPositionSet = false;

            // With nothing left, setCardMode(false) moves to random mode and syncs the random
            // list; otherwise featured mode is shown.
            if (WidgetFeaturedManager.isEmpty(this)) {
                setCardMode(false);
            } else {
                setMode(MODE_FEATURED);
            }

            // Enqueued on both branches, so the featured widget picks up the new list or the
            // cleared one.
            FeaturedWidgetProvider.enqueueRestoreWork(this);
        }
    }

    /** 取消待检查的添加任务 */
    private void cancelPendingAdd() {
        // The field is cleared even when the button is null, so a stale runnable reference is
        // never kept.
        if (pendingAddRunnable != null && mAddToHomeButton != null) {
            mAddToHomeButton.removeCallbacks(pendingAddRunnable);
        }
        pendingAddRunnable = null;
    }

    private String getWidgetMode() {
        // This label is sent as widget_mode in stats and passed to the size dialog.
        return pickMode == MODE_FEATURED ? "main_guzi" : "random";
    }

    private void fetchRandomData() {
        // Created on first use and reused for later fetches, including the one after login.
        RandomPresenter loader = getRandomLoader();
        // The result arrives through the callback, which stores it in randomItems.
        loader.fetchRandomItems(new RandomDataCallback(this));
    }

    /**
     * Always returns a new list, never null, in the reverse of the stored order with null entries
     * skipped.
     */
    private List<WidgetFeaturedManager.WidgetFeaturedItem> getFeaturedItems() {
        List<WidgetFeaturedManager.WidgetFeaturedItem> items = WidgetFeaturedManager.getFeaturedItems(this);
        List<WidgetFeaturedManager.WidgetFeaturedItem> reversedItems = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return reversedItems;
        }

        // 逆序返回已保存的精选项，跳过空项
        for (int i = items.size() - 1; i >= 0; i--) {
            WidgetFeaturedManager.WidgetFeaturedItem item = items.get(i);
            if (item == null) {
                continue;
            }
            reversedItems.add(item);
        }
        return reversedItems;
    }

    /**
     * Keys come in display order, with empty keys skipped; the picker shows these items as already
     * selected.
     */
    private List<String> getPreselectedDocIds() {
        List<String> docIds = new ArrayList<>();
        for (WidgetFeaturedManager.WidgetFeaturedItem item : getFeaturedItems()) {
            if (item == null || TextUtils.isEmpty(item.uniqueKey())) {
                continue;
            }
            docIds.add(item.uniqueKey());
        }
        return docIds;
    }

    private RandomPresenter getRandomLoader() {
        if (randomLoader == null) {
            randomLoader = new RandomPresenter();
        }
        return randomLoader;
    }

    /**
     * True only when the up point lies within touchSlop of the down point on both axes; a null
     * event counts as no tap.
     */
    private boolean isTapWithinSlop(MotionEvent event) {
        if (event == null) {
            return false;
        }
        return Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop;
    }

    /**
     * Returns true and starts a login when the user is logged out. Callers then return early, so
     * the user must tap again after logging in.
     */
    private boolean checkLoginRequired() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return false;
        }
        ServiceRegistry.getInstance().getShelfManager().startLogin(this, REQUEST_LOGIN_SOURCE);
        return true;
    }

    /**
     * Both lists null counts as the same, and only one null as different. Items are compared in
     * order by docId and by image URL with the query removed, so "a.jpg?x=1" and "a.jpg?x=2"
     * match, but a null item never matches.
     */
    private boolean isSameRandomList(List<RandomCarouselWorker.RandomItem> oldList, List<RandomCarouselWorker.RandomItem> newList) {
        if (oldList == null || newList == null) {
            return oldList == newList;
        }
        if (oldList.size() != newList.size()) {
            return false;
        }
        for (int i = 0; i < newList.size(); i++) {
            RandomCarouselWorker.RandomItem oldItem = oldList.get(i);
            RandomCarouselWorker.RandomItem newItem = newList.get(i);
            if (oldItem == null || newItem == null) {
                return false;
            }
            if (!TextUtils.equals(oldItem.docId, newItem.docId)) {
                return false;
            }
            String oldUrl = StringFormatUtils.stripQuery(oldItem.imageUrl);
            String newUrl = StringFormatUtils.stripQuery(newItem.imageUrl);
            if (!TextUtils.equals(oldUrl, newUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * In random mode the container consumes every event, and ACTION_UP acts as a featured-card
     * tap. In featured mode, events are forwarded to the pager with shifted coordinates, so the
     * pager swipes from anywhere on the container.
     */
    public boolean dispatchPagerTouch(View v, MotionEvent event) {
        // The down point is recorded before the mode branch, so the tap-slop check always has a
        // fresh origin.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }

        if (pickMode == MODE_RANDOM) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onFeaturedCardClick();
            }
            return true;
        }

        // Only a tap within the slop counts as a featured click; a swipe does not.
        if (pickMode == MODE_FEATURED && event.getAction() == MotionEvent.ACTION_UP && isTapWithinSlop(event)) {
            trackFeaturedClick();
        }

        if (mFeaturedPager == null) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: pager left 100 and width 600 give a centre of 400; a down at x=150 gives an
            // offset of -250. The forwarded x is then x+150, so the down lands at pager-local 300,
            // the pager's centre.
            int centerX = mFeaturedPager.getLeft() + mFeaturedPager.getWidth() / 2;
            touchOffsetX = event.getX() - centerX;
        }

        // A copy is shifted so the container's own event is untouched; the copy is recycled after
        // dispatch.
        MotionEvent pagerEvent = MotionEvent.obtain(event);
        if (pagerEvent != null) {
            pagerEvent.offsetLocation(-(mFeaturedPager.getLeft() + touchOffsetX), -mFeaturedPager.getTop());
            boolean consumed = mFeaturedPager.dispatchTouchEvent(pagerEvent);
            pagerEvent.recycle();
            return consumed;
        }
        return mFeaturedPager.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back_btn) {
            finishActivity(this);
        } else if (id == R.id.fl_featured_card) {
            // ClickThrottle drops quick repeat taps on each clickable view here.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            onFeaturedCardClick();
        } else if (id == R.id.fl_random_card) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            // This stat is sent before the login check, so it also counts taps from logged-out
            // users.
            BdStatisticsService.getInstance().trackAction("10629");
            if (checkLoginRequired()) return;
            // Switches to random mode if it is not already active, then syncs the random list.
            setCardMode(true);
        } else if (id == R.id.tv_go_select) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            trackSelectEntry("text_link");
            if (checkLoginRequired()) return;
            // From random mode, the first tap only switches to featured; a second tap opens the
            // picker.
            if (pickMode != MODE_FEATURED) {
                setMode(MODE_FEATURED);
                return;
            }
            openMediaSelector();
        } else if (id == R.id.ll_featured_empty) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            // The empty view opens the picker directly, whatever the current mode.
            trackSelectEntry("button");
            if (checkLoginRequired()) return;
            openMediaSelector();
        } else if (id == R.id.btn_add_to_home) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            // Sent before the login check, so it also counts attempts that end in the login
            // screen.
            BdStatisticsService.getInstance()
                    .sendEvent("10631",
                            "act_id", "10631",
                            "widget_mode", getWidgetMode(),
                            "main_guzi_count", WidgetFeaturedManager.count(this));
            if (checkLoginRequired()) return;
            showSizeDialog();
        }
    }

    /**
     * Shared by the featured card and the random-mode pager tap. It does nothing when featured is
     * already active and shows a toast when no featured items are stored.
     */
    private void onFeaturedCardClick() {
        trackFeaturedClick();
        if (checkLoginRequired()) return;
        if (pickMode == MODE_FEATURED) {
            return;
        }
        if (WidgetFeaturedManager.isEmpty(this)) {
            WenkuToast.show(getString(R.string.widget_toast_select_featured_first));
            return;
        }
        setMode(MODE_FEATURED);
    }

    private void openMediaSelector() {
        // Allows up to 10 images, preselects the stored keys and lets the user confirm an empty
        // selection, which clears the list in onActivityResult.
        SelectorConfig selectorConfig = new SelectorConfig();
        selectorConfig.tabType = 2;
        selectorConfig.isSupportHalfPresent = true;
        selectorConfig.isSupportDarkMode = true;
        selectorConfig.maxImageCount = 10;
        selectorConfig.enableMediaGrayMask = true;
        selectorConfig.moduleType = 11;
        selectorConfig.preSelectedDocIds = getPreselectedDocIds();
        selectorConfig.allowEmptyConfirmResult = true;
        ServiceRegistry.getInstance().getNetworkManager().openPickerWithConfig(this, REQUEST_MEDIA_SELECTOR, 0, selectorConfig);
    }

    /** 按所选尺寸请求将当前模式的小组件固定到桌面 */
    private void addWidgetToHome(boolean large) {
        // Mode and size pick one of four provider classes, each with its own pin-success intent.
        boolean featured = pickMode == MODE_FEATURED;
        String widgetMode = getWidgetMode();
        String sizeType = large ? "large" : "small";
        Class<?> providerClass;
        PendingIntent successCallback;
        if (featured) {
            providerClass = large ? FeaturedWidgetLargeProvider.class : FeaturedWidgetProvider.class;
            successCallback = FeaturedWidgetProvider.createPinSuccessIntent(this, large);
        } else {
            providerClass = large ? RandomWidgetLargeProvider.class : RandomWidgetProvider.class;
            successCallback = RandomWidgetProvider.buildPinSuccessPendingIntent(this, large);
        }
        // When the pin request cannot be made, the user sees a toast, failure type 1 is tracked
        // and no delayed check is scheduled.
        if (!ServiceRegistry.getInstance().getAccountManager().scheduleIntent(this, providerClass, successCallback)) {
            WenkuToast.show(getString(R.string.widget_not_support_pin));
            trackAddFailure(widgetMode, sizeType, 1);
            return;
        }
        // A successful call only means the request went out; the delayed check reports failure
        // type 2 unless event 354 cancels it.
        scheduleAddSuccessCheck(widgetMode, sizeType);
    }

    private void showSizeDialog() {
        // A dialog is not shown on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String widgetType = getWidgetMode();
        // The dialog calls back into addWidgetToHome with true for large and false for small.
        new WidgetSizeSelectDialog(this, widgetType, this::addWidgetToHome).show();
        BdStatisticsService.getInstance().sendEvent("10632", "act_id", "10632", "widget_mode", widgetType);
    }

    private void trackFeaturedClick() {
        BdStatisticsService.getInstance().trackAction("10628");
    }

    private void trackSelectEntry(String entry) {
        BdStatisticsService.getInstance()
                .sendEvent("10630",
                        "act_id", "10630",
                        "entry", entry,
                        "current_count", WidgetFeaturedManager.count(this));
    }

    /**
     * failType is 1 when the pin request could not be made and 2 when the manual-add guide was
     * shown.
     */
    private void trackAddFailure(String widgetMode, String sizeType, int failType) {
        BdStatisticsService.getInstance()
                .sendEvent("10636",
                        "act_id", "10636",
                        "widget_size", sizeType,
                        "widget_mode", widgetMode,
                        "fail_type", failType);
    }

    @Override
    public void onDelete(int adapterPosition, String docId) {
        // In random mode a delete tap only switches to featured mode and removes nothing.
        if (pickMode == MODE_RANDOM) {
            setMode(MODE_FEATURED);
            return;
        }
        // Removal is by docId; an empty or null remaining list sends the screen to random mode.
        List<WidgetFeaturedManager.WidgetFeaturedItem> items = WidgetFeaturedManager.removeItem(this, docId);
        if (items == null || items.isEmpty()) {
            setCardMode(false);
        } else {
            refreshFeaturedViews();
        }
        // Restore work is enqueued after each removal so the featured widget drops the deleted
        // item.
        FeaturedWidgetProvider.enqueueRestoreWork(this);
    }

    private void showManualAddGuide(final String widgetMode, final String sizeType) {
        // Cleared first because the runnable has already fired and no cancel is needed.
        pendingAddRunnable = null;
        // When the activity is finishing, destroyed or without window focus, neither the guide
        // toast nor the failure stat is produced.
        if (isFinishing() || isDestroyed() || !hasWindowFocus()) {
            return;
        }
        WenkuToast.show(getString(R.string.widget_add_manual_guide));
        trackAddFailure(widgetMode, sizeType, 2);
    }

    private void scheduleAddSuccessCheck(String widgetMode, String sizeType) {
        // Any earlier check is removed first, so at most one is pending at a time.
        cancelPendingAdd();
        if (mAddToHomeButton == null) {
            return;
        }
        pendingAddRunnable = () -> showManualAddGuide(widgetMode, sizeType);
        // The guide appears 2000 ms after the pin request unless cancelled by event 354 or
        // onDestroy.
        mAddToHomeButton.postDelayed(pendingAddRunnable, 2000L);
    }

    private void setCardMode(boolean random) {
        // For true, setMode runs only when the mode changes; for false it always runs, which also
        // refreshes the featured views. Both paths sync the random list.
        if (random) {
            if (pickMode != MODE_RANDOM) {
                setMode(MODE_RANDOM);
            }
        } else {
            setMode(MODE_RANDOM);
        }

        syncRandomListToWidget();
    }

    private void setMode(int mode) {
        // Featured views are refreshed in both modes, so the pager keeps showing the stored items
        // even in random mode.
        pickMode = mode;
        boolean featuredMode = mode == MODE_FEATURED;

        if (mFeaturedPager != null) {
            // 仅精选模式允许左右滑动
            mFeaturedPager.setUserInputEnabled(featuredMode);
        }
        if (mFeaturedCard != null) {
            mFeaturedCard.setSelected(featuredMode);
        }
        if (mRandomCard != null) {
            mRandomCard.setSelected(!featuredMode);
        }
        if (mFeaturedRadio != null) {
            mFeaturedRadio.setChecked(featuredMode);
        }
        if (mRandomRadio != null) {
            mRandomRadio.setChecked(!featuredMode);
        }
        refreshFeaturedViews();
    }

    private void refreshFeaturedViews() {
        List<WidgetFeaturedManager.WidgetFeaturedItem> items = getFeaturedItems();
        boolean isEmpty = items == null || items.isEmpty();

        if (mFeaturedEmptyView != null) {
            mFeaturedEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (mFeaturedPagerContainer != null) {
            mFeaturedPagerContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (mGoSelectText != null) {
            mGoSelectText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (mIndicatorLayout != null) {
            mIndicatorLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        // An empty list resets initialPositionSet, so the next non-empty refresh starts again at
        // the first card.
        if (isEmpty || items == null || items.isEmpty() || featuredAdapter == null) {
            if (isEmpty) {
                initialPositionSet = false;
            }
            return;
        }

        // The adapter is rebound only when it reports different data, which avoids needless
        // rebinds.
        boolean dataChanged = !featuredAdapter.isSameData(items);
        if (dataChanged) {
            featuredAdapter.setData(items);
        }

        final int targetPosition;
        if (!initialPositionSet) {
            // 首次展示定位到第一项，之后保持当前位置
            targetPosition = 0;
            initialPositionSet = true;
        } else {
            int currentPosition = mFeaturedPager != null ? mFeaturedPager.getCurrentItem() : 0;
            // Clamped to the new size. Example: current page 4 with 3 items left gives target page
            // 2.
            targetPosition = Math.min(currentPosition, items.size() - 1);
        }

        if (mFeaturedPager != null) {
            mFeaturedPager.setCurrentItem(targetPosition, false);
        }
        featuredAdapter.setCurrentCenterPosition(targetPosition);
        // 布局完成后刷新指示器
        if (mIndicatorLayout != null) {
            // Posted so the dots are rebuilt after layout, when the adapter's item count is
            // settled.
            mIndicatorLayout.post(() -> refreshIndicatorDots(targetPosition));
        }

        if (dataChanged && mFeaturedPager != null) {
            // After a data change the transform is re-requested after layout, so new pages get
            // their scale.
            mFeaturedPager.post(() -> {
                if (mFeaturedPager != null) {
                    mFeaturedPager.requestTransform();
                }
            });
        }
    }

    /**
     * Example: position 0 gives scale 1.0, position 0.5 gives 1 − 0.5 × 0.21 = 0.895, and any
     * |position| ≥ 1 gives 0.79. The pivot is centred so cards shrink toward their middle.
     */
    public static void scaleCardView(View view, float position) {
        float absPosition = Math.abs(position);
        // 偏离中心越远缩放越小，最小为 PAGE_MIN_SCALE
        float scale = absPosition >= 1.0F
                ? PAGE_MIN_SCALE
                : Math.max(PAGE_MIN_SCALE, 1.0F - absPosition * (1.0F - PAGE_MIN_SCALE));
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * All dots are rebuilt on each call, one per adapter item. An index outside the range leaves
     * no dot selected.
     */
    public void refreshIndicatorDots(int selectedIndex) {
        if (mIndicatorLayout == null || featuredAdapter == null) {
            return;
        }
        int stateCount = featuredAdapter.getItemCount();
        mIndicatorLayout.removeAllViews();
        if (stateCount <= 0) {
            return;
        }
        // Each dot is 5dp square with a 2dp margin on each side.
        int dotSize = DensityUtils2.dpToPxGlobal(5.0F);
        int dotMargin = DensityUtils2.dpToPxGlobal(2.0F);
        for (int i = 0; i < stateCount; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(i == selectedIndex ? R.drawable.shape_dot_selected : R.drawable.shape_dot_normal);
            mIndicatorLayout.addView(dot);
        }
    }

    private void syncRandomListToWidget() {
        // Nothing is written until a fetch has succeeded. An unchanged list skips both the storage
        // write and the widget refresh.
        if (randomItems != null && randomFetched) {
            List<RandomCarouselWorker.RandomItem> oldList = RandomCarouselWorker.getRandomList(this);
            if (isSameRandomList(oldList, randomItems)) {
                LogUtils2.d(TAG, "syncRandomListToWidget: 随机列表未变化，跳过写入与刷新");
                return;
            }
            RandomCarouselWorker.saveRandomList(this, randomItems);
            // The saved list is followed by an immediate refresh so the random widget shows it
            // right away.
            RandomWidgetProvider.enqueueImmediateRefresh(this);
        }
    }

    /**
     * Runs once after the first layout: it removes itself, then disables overscroll glow and item
     * animations on the pager's inner RecyclerView.
     */
    private static final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final WidgetSettingActivity activity;

        private GlobalLayoutListener(WidgetSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            if (activity.mFeaturedPager == null) {
                return;
            }
            activity.mFeaturedPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // 关闭内部 RecyclerView 的回弹效果与条目动画
            if (activity.mFeaturedPager.getChildCount() > 0) {
                // The first child is used only when it is a RecyclerView.
                View child = activity.mFeaturedPager.getChildAt(0);
                if (child instanceof androidx.recyclerview.widget.RecyclerView) {
                    androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) child;
                    if (rv != null) {
                        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        rv.setItemAnimator(null);
                    }
                }
            }
        }
    }

    private static final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        private final WidgetSettingActivity activity;

        private PageChangeListener(WidgetSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            // The centre position is set before the dots are redrawn, so the adapter and the
            // indicator agree on the selected page.
            activity.featuredAdapter.setCurrentCenterPosition(position);
            activity.refreshIndicatorDots(position);
        }
    }
    /**
     * 页面回退
     *
     * @param activity 当前 Activity
     */
    private void finishActivity(Activity activity) {
        // finish() is skipped when the activity is already finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * On success it stores the list and marks it fetched, but syncs to the widget right away only
     * in random mode; in featured mode the list waits for setCardMode. On failure the previous
     * list is kept.
     */
    private static final class RandomDataCallback implements RandomPresenter.RandomListener {
        private final WidgetSettingActivity activity;

        private RandomDataCallback(WidgetSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean success, List<RandomCarouselWorker.RandomItem> items) {
            if (success && items != null) {
                activity.randomItems = items;
                activity.randomFetched = true;
                LogUtils2.d(TAG, "fetchRandomData 成功，size=" + items.size());
                if (activity.pickMode == MODE_RANDOM) {
                    activity.syncRandomListToWidget();
                }
            } else {
                LogUtils2.warn(TAG, "fetchRandomData 失败，isSuccess=" + success);
            }
        }
    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // Only logins started by this screen trigger a refetch.
        if (requestCode == REQUEST_LOGIN_SOURCE) {
            LogUtils2.d(TAG, "onLoginSuccess");
            fetchRandomData();
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onDestroy() {
        // The login listener and event handler are unregistered, and any pending check is
        // cancelled so no guide toast fires after destruction.
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(354, eventHandler);
        cancelPendingAdd();
    }
}
