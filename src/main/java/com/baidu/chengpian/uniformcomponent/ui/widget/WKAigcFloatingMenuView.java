/*
 * A FrameLayout that shows a floating AI menu bubble with a collapsed state and an expanded panel
 * of three action slots, whose layout shifts with the bubble's docking direction. Callers set the
 * doc params first. bindMenuItems then builds the items through MenuItem2.MenuItemBuilder: the
 * source page picks the scene, the action picks text and icon, and document limits or config flags
 * pick visibility. The result is written into the views and back into the params as a scene and an
 * action list. Clicks arrive through the shared ViewClickListener; a chosen item's action is
 * written to the params, passed to the item-click listener and cleared 100 ms later by
 * ClearActionTask. Guide display is capped per source page per day with counters in PrefsStore,
 * and auto-collapse is a cancel-then-schedule of AutoCollapseTask on TaskExecutor2.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.IFloatingDirectionChangeListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import component.toolkit.utils.DateUtils;

import stats2.Task2;

import java.util.ArrayList;
import java.util.List;

/**
 * AIGC 悬浮球菜单视图。
 * 这里面包含了“悬浮球行为状态”和“菜单项/场景规则”两部分逻辑：
 * 1. 负责收/展开、吸附方向变化、入口展示和引导规则控制。
 * 2. 根据来源页场景构建菜单项，并处理菜单点击、展示次数记录与引导自动收起。
 */
public class WKAigcFloatingMenuView extends FrameLayout implements IFloatingDirectionChangeListener {

    /**
     * 菜单项运行时模型，整合了静态配置与通过构造器推导出的动态信息。
     */
    public static class MenuItem2 {
        /**
         * View id of the item's label; findMenuItemById matches clicks against it and
         * bindMenuItems sets its text and icon.
         */
        @IdRes
        public int textId;
        /**
         * Id of the item's wrapper, which bindMenuItems shows or sets GONE according to visible.
         */
        @IdRes
        public int containerId;
        @StringRes
        public int textRes;
        @DrawableRes
        public int iconRes;
        @Nullable
        public String from;
        /**
         * Scene derived from from by the builder; bindMenuItems copies the first item's value into
         * the doc params.
         */
        @Nullable
        public String scenes;
        /**
         * Action reported to the click listener; getMenuItemActions uses fallbackAction only when
         * this is empty.
         */
        public String action;
        public String fallbackAction;
        @Nullable
        public String note;
        /** A page the item opens instead of the doc assistant; none while empty. */
        @Nullable
        public String link;
        /**
         * Hidden items are skipped by hasMenuItems, getMenuItemActions and bindMenuItems.
         */
        public boolean visible = true;

        /**
         * Mutable builder whose setters carry side effects: from also sets scenes, and action also
         * sets text and icon. For that reason from and action must come before applyDocLimits,
         * which reads both.
         */
        public static class MenuItemBuilder {
            @IdRes
            public int textId;
            @IdRes
            public int containerId;
            @StringRes
            public int textRes;
            @DrawableRes
            public int iconRes;
            @Nullable
            public String from;
            @Nullable
            public String scenes;
            public String action;
            public String fallbackAction;
            @Nullable
            public String note;
            public boolean visible = true;

            public MenuItemBuilder textId(@IdRes int textId) {
                this.textId = textId;
                return this;
            }

            public MenuItemBuilder containerId(@IdRes int containerId) {
                this.containerId = containerId;
                return this;
            }

            public MenuItemBuilder textRes(@StringRes int textRes) {
                this.textRes = textRes;
                return this;
            }

            public MenuItemBuilder iconRes(@DrawableRes int iconRes) {
                this.iconRes = iconRes;
                return this;
            }

            /**
             * Setting the source also overwrites scenes; for example from("reader") leaves scenes
             * as "readerPageDefault".
             */
            public MenuItemBuilder from(@NonNull String from) {
                this.from = from;
                this.scenes = defaultScene(from);
                return this;
            }

            /**
             * Maps the four supported source pages to scene names and returns an empty string for
             * any other source.
             */
            public final String defaultScene(@NonNull String from) {
                switch (from) {
                    case "homepage":
                        return "frontPageDefault";
                    case "reader":
                        return "readerPageDefault";
                    case "data_lib":
                        return "dataBaseDefault";
                    case "my_upload":
                        return "dataBaseUploadDefault";
                    default:
                        return "";
                }
            }

            /**
             * Also applies text and icon defaults, so a later textRes or iconRes call overrides
             * them.
             */
            public MenuItemBuilder action(@NonNull String action) {
                this.action = action;
                applyActionDefaults(action);
                return this;
            }

            public MenuItemBuilder visible(boolean visible) {
                this.visible = visible;
                return this;
            }

            /**
             * Unknown actions, such as fullLibraryQa, fall through with textRes and iconRes left
             * as they were, which is 0 on a fresh builder.
             */
            public final void applyActionDefaults(@NonNull String action) {
                switch (action) {
                    case "summaryDocument":
                        textRes(R.string.floating_menu_doc_summarize);
                        iconRes(R.drawable.ic_floating_item_summarize);
                        break;
                    case "documentQa":
                        textRes(R.string.floating_menu_doc_qa);
                        iconRes(R.drawable.ic_floating_item_qa);
                        break;
                    case "docUpload":
                        textRes(R.string.floating_menu_upload_doc);
                        iconRes(R.drawable.ic_floating_item_upload);
                        break;
                    case "fullLibrarySearch":
                        textRes(R.string.floating_menu_search);
                        iconRes(R.drawable.ic_floating_item_search);
                        break;
                    case "pptV3":
                        textRes(R.string.floating_menu_gen_ppt);
                        iconRes(R.drawable.ic_floating_item_ppt);
                        break;
                    default:
                        break;
                }
            }

            /**
             * Only changes visibility, and only for the reader-scene ppt, summary and QA items and
             * the data-library search item; every other scene and action keeps its current value.
             * Null params or missing doc info hide the reader items.
             */
            public void applyDocLimits(@Nullable BravoRioH5ParamEntity params) {
                if ("readerPageDefault".equals(scenes)) {
                    if ("pptV3".equals(action)) {
                        // The config value is cast to long before the MB multiplication, so the
                        // product is computed in long. With scaleFactor 10 the limit is 10 × 1024
                        // × 1024 = 10,485,760 bytes, and only Word files smaller than that keep
                        // the ppt item.
                        long pptLimit = (long) WKConfig.getInstance().scaleFactor * 1024 * 1024;
                        boolean selectable = params != null && params.mDocInfo != null
                                && FileTypeUtils.isWord(String.valueOf(params.mDocInfo.type))
                                && params.mDocInfo.size < pptLimit;
                        visible(selectable);
                    } else if ("summaryDocument".equals(action) || "documentQa".equals(action)) {
                        long limitBytes = (long) WKConfig.getInstance().maxScale * 1024 * 1024;
                        // Needs all of the following: size under maxScale MB, at most 100 pages,
                        // and Word or PDF type. A 120-page PDF is hidden whatever its size.
                        boolean selectable = params != null && params.mDocInfo != null
                                && params.mDocInfo.size < limitBytes
                                && params.mDocInfo.pageNumber <= 100
                                && (FileTypeUtils.isWord(String.valueOf(params.mDocInfo.type))
                                || FileTypeUtils.isPdf(String.valueOf(params.mDocInfo.type)));
                        visible(selectable);
                    }
                } else if ("dataBaseDefault".equals(scenes)) {
                    // In the data-library scene only the search item is gated, by a config flag.
                    if ("fullLibrarySearch".equals(action)) {
                        visible(WKConfig.getInstance().fullLibrarySearchEnabled);
                    }
                }
            }

            /**
             * Copies the builder's fields into a fresh item, so later builder changes do not
             * affect items already built.
             */
            public MenuItem2 build() {
                MenuItem2 item = new MenuItem2();
                item.textId = textId;
                item.containerId = containerId;
                item.textRes = textRes;
                item.iconRes = iconRes;
                item.from = from;
                item.scenes = scenes;
                item.action = action;
                item.fallbackAction = fallbackAction;
                item.note = note;
                item.visible = visible;
                return item;
            }
        }
    }

    /**
     * Callbacks to the host; applyCollapsed fires onCollapseChanged before the containers'
     * visibility changes.
     */
    public interface OnMenuItemClickListener {

        /**
         * 菜单项点击时回调。
         */
        void onMenuItemClick(@NonNull MenuItem2 item);

        /**
         * 点击展开入口时回调。
         */
        void onExpandClick();

        /**
         * 收/展开状态发生变化时回调。
         */
        void onCollapseChanged(boolean collapsed);
    }

    /**
     * Notified by AutoCollapseTask after it runs its collapse call.
     */
    public interface OnPanelGuideDismissListener {

        /**
         * 引导自动消失时的回调。
         */
        void onGuideDismiss();
    }

    /**
     * Daily guide cap for sources without their own config limit, such as vip_tab or scan_page.
     */
    public static final int MAX_SHOW_TIMES_PER_DAY = 1;
    /**
     * Prefix for the per-source shown count; tryShowGuide appends the source, so homepage uses
     * key_floating_menu_show_timeshomepage.
     */
    public static final String KEY_SHOW_TIMES = "key_floating_menu_show_times";
    /**
     * Prefix for the per-source time of the last recorded showing, which tryShowGuide compares by
     * calendar date.
     */
    public static final String KEY_SHOW_TIMESTAMP = "key_floating_menu_show_timestamp";
    public Context context;
    public ConstraintLayout expandContainer;
    public ShadowContainer collapseContainer;
    public ImageView collapseIcon;
    public ShadowContainer collapseTopLeftContainer;
    public ImageView collapseTopLeftIcon;
    public ShadowContainer collapsedContainer;
    public ImageView expandIcon;
    public ShadowContainer collapseBottomContainer;
    public ImageView collapseBottomIcon;
    public ShadowContainer collapseBottomLeftContainer;
    public ImageView collapseBottomLeftIcon;
    /**
     * Set by setBravoRioParams; most readers return early while it is null, but
     * scheduleAutoCollapse needs it set.
     */
    @Nullable
    public BravoRioH5ParamEntity docParams;
    @Nullable
    public OnMenuItemClickListener menuItemClickListener;
    @Nullable
    public OnPanelGuideDismissListener guideDismissListener;
    // —— 交互收/展开状态 ——
    public boolean collapsed = true;
    /**
     * Label views for the three slots, also the click targets routed to handleMenuItemClick.
     */
    public TextView menuItem1Text, menuItem2Text, menuItem3Text;
    // 根据 from 场景维护的菜单项列表
    public List<MenuItem2> menuItems = new ArrayList<>();
    // 自动收起任务与清理 action 的任务
    public Runnable autoCollapseTask = new AutoCollapseTask(this);
    /**
     * Both task instances are kept as fields so TaskExecutor2.cancel can remove a pending run of
     * the same object before it is scheduled again.
     */
    public Runnable clearActionTask = new ClearActionTask(this);
    /**
     * One listener instance serves every clickable child; it is created in a field initializer,
     * which runs before the constructor body calls initViews.
     */
    public View.OnClickListener viewClickListener = new ViewClickListener(this);

    public WKAigcFloatingMenuView(@NonNull Context context) {
        this(context, null);
    }

    public WKAigcFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so inflation happens once whichever constructor is
     * used.
     */
    public WKAigcFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews because inflation uses this field.
        this.context = context;
        initViews();
    }

    /**
     * 是否展示引导，供外部调用。
     */
    public boolean checkGuideCondition() {
        // Passing no task makes tryShowGuide only check the source and the daily cap, without
        // recording a showing.
        return tryShowGuide(null);
    }

    /**
     * 是否展示入口，供外部调用。
     */
    public boolean checkShowCondition() {
        // True only with params set, a non-empty menu list and one of eight source pages.
        // buildMenuItems assigns actions for only four of these, leaving items for the other
        // sources without an action.
        return docParams != null && docParams.mMenuList != null && docParams.mMenuList.size() > 0
                && ("homepage".equals(docParams.from)
                || "data_lib".equals(docParams.from)
                || "reader".equals(docParams.from)
                || "my_upload".equals(docParams.from)
                || "vip_tab".equals(docParams.from)
                || "my_tab".equals(docParams.from)
                || "msg_tab".equals(docParams.from)
                || "scan_page".equals(docParams.from));
    }

    /**
     * Forwards with animate true.
     */
    public void collapse(boolean force) {
        collapse(true, force);
    }

    public void collapse(boolean animate, boolean force) {
    }

    /**
     * Forwards with animate false.
     */
    public void collapseNoAni(boolean force) {
        collapse(false, force);
    }

    /**
     * Null, as when findMenuItemById finds no match, is ignored.
     */
    public void executeMenuItemConfig(MenuItem2 item) {
        if (item == null) {
            return;
        }
        // Cancelling first stops a clear scheduled by an earlier click from wiping this action
        // before its own 100 ms run out.
        TaskExecutor2.cancel(clearActionTask);
        // 记录本次点击的 action，100ms 后由 clearActionTask 清空
        if (docParams != null) {
            docParams.action = item.action;
        }
        // The listener runs synchronously while the action is still set on the params.
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuItemClick(item);
        }
        TaskExecutor2.schedule(clearActionTask, 100L);
    }

    /**
     * Every id looked up here must exist in the inflated layout, because the listener attachments
     * below use the results without null checks.
     */
    private void initViews() {
        // Inflates the layout with this view as parent, attaching its children directly.
        LayoutInflater.from(context).inflate(R.layout.view_floating_menu_aigc, this);
        expandContainer = findViewById(R.id.cl_expand_container);
        collapseContainer = findViewById(R.id.sc_collapse_container);
        collapseIcon = findViewById(R.id.iv_collapse);
        collapseTopLeftContainer = findViewById(R.id.sc_collapse_top_left_container);
        collapseTopLeftIcon = findViewById(R.id.iv_collapse_top_left);
        menuItem1Text = findViewById(R.id.tv_menu_item_1);
        menuItem2Text = findViewById(R.id.tv_menu_item_2);
        menuItem3Text = findViewById(R.id.tv_menu_item_3);
        collapseBottomContainer = findViewById(R.id.sc_collapse_bottom_container);
        collapseBottomIcon = findViewById(R.id.iv_collapse_bottom);
        collapseBottomLeftContainer = findViewById(R.id.sc_collapse_bottom_left_container);
        collapseBottomLeftIcon = findViewById(R.id.iv_collapse_bottom_left);
        collapsedContainer = findViewById(R.id.c_collapse_container);
        expandIcon = findViewById(R.id.iv_expand);
        collapseIcon.setOnClickListener(viewClickListener);
        collapseTopLeftIcon.setOnClickListener(viewClickListener);
        collapseBottomIcon.setOnClickListener(viewClickListener);
        collapseBottomLeftIcon.setOnClickListener(viewClickListener);
        menuItem1Text.setOnClickListener(viewClickListener);
        menuItem2Text.setOnClickListener(viewClickListener);
        menuItem3Text.setOnClickListener(viewClickListener);
        expandIcon.setOnClickListener(viewClickListener);
    }

    /**
     * Only setExpanded calls this; the state is stored and reported before the containers switch.
     */
    private void applyCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        if (menuItemClickListener != null) {
            menuItemClickListener.onCollapseChanged(collapsed);
        }

        if (collapsed) {
            collapsedContainer.setVisibility(VISIBLE);
            expandContainer.setVisibility(GONE);
        } else {
            collapsedContainer.setVisibility(GONE);
            expandContainer.setVisibility(VISIBLE);
            // Resets the panel height to WRAP_CONTENT so it sizes to its visible items each time
            // it opens.
            expandContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Returns whether a guide may show for the current source, and records a showing only when a
     * task is given. With the homepage cap at 3, a count of 3 stamped today returns false. A count
     * of 3 stamped yesterday passes, runs the task and stores 1 with the current time.
     */
    public final boolean tryShowGuide(@Nullable Task2 task) {
        // Also guarantees docParams is non-null for the reads below.
        if (!checkShowCondition()) {
            return false;
        }
        String from = docParams.from;
        String showTimesKey = KEY_SHOW_TIMES + from;
        int showTimes = PrefsStore.getInstance().getInt(showTimesKey, 0);
        String showTimestampKey = KEY_SHOW_TIMESTAMP + from;
        long showTimestamp = PrefsStore.getInstance().getLong(showTimestampKey, 0L);
        boolean isSameDate = DateUtils.isSameDate(showTimestamp, System.currentTimeMillis());
        // Cap per source: homepage, data_lib and reader read config fields, my_upload is in
        // practice uncapped, and every other source allows one showing per day.
        int maxTimes;
        if ("homepage".equals(from)) {
            maxTimes = WKConfig.getInstance().threadCount;
        } else if ("data_lib".equals(from)) {
            maxTimes = WKConfig.getInstance().batchSize;
        } else if ("reader".equals(from)) {
            maxTimes = WKConfig.getInstance().pageSize;
        } else if ("my_upload".equals(from)) {
            maxTimes = Integer.MAX_VALUE;
        } else {
            maxTimes = MAX_SHOW_TIMES_PER_DAY;
        }
        if (isSameDate && showTimes >= maxTimes) {
            return false;
        }
        if (task != null) {
            // The task runs before the counter is written, so a throwing task leaves the count
            // unchanged.
            task.call();
            // A new day restarts the count at 1 instead of adding to the previous day's count.
            showTimes = isSameDate ? (showTimes + 1) : 1;
            PrefsStore.getInstance().saveInt(showTimesKey, showTimes);
            PrefsStore.getInstance().saveLong(showTimestampKey, System.currentTimeMillis());
        }
        return true;
    }

    /**
     * 设置展开状态。
     */
    public final void setExpanded(boolean expanded) {
        // Inverts the flag, so setExpanded(false) shows the collapsed bubble.
        applyCollapsed(!expanded);
    }

    /**
     * Searches only when some item is visible, matching on the label id; returns null when no item
     * matches or all items are hidden.
     */
    @Nullable
    public final MenuItem2 findMenuItemById(@IdRes int viewId) {
        if (hasMenuItems()) {
            for (MenuItem2 item : menuItems) {
                if (item.textId == viewId) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 判断是否有可见的菜单项。
     */
    public boolean hasMenuItems() {
        // True as soon as one item is visible; an empty list or all-hidden items give false.
        if (!menuItems.isEmpty()) {
            for (MenuItem2 item : menuItems) {
                if (item.visible) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the collapsed state before running the item, so the panel closes even when no item
     * matches.
     */
    public final void handleMenuItemClick(@IdRes int viewId) {
        setExpanded(false);
        executeMenuItemConfig(findMenuItemById(viewId));
    }

    /**
     * 是否收起，供外部调用。
     */
    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * 延迟执行自动收起任务。
     */
    public final void scheduleAutoCollapse(long delayMs) {
        // Requires docParams to be set. On the reader page it marks today's bubble guide in the
        // config, then skips the auto-collapse whenever isTfUserBubbleGuideToday reports true.
        if ("reader".equals(docParams.from)) {
            WKConfig.getInstance().setBubbleGuideToday(true);
            if (WKConfig.getInstance().isTfUserBubbleGuideToday()) {
                return;
            }
        }
        // Cancelling first keeps at most one pending auto-collapse, so repeated calls restart the
        // delay rather than stacking runs.
        TaskExecutor2.cancel(autoCollapseTask);
        // A forced, non-animated collapse runs now; AutoCollapseTask later runs an animated one
        // and notifies the guide listener.
        collapse(false, true);
        TaskExecutor2.schedule(autoCollapseTask, delayMs);
    }

    /**
     * Hides the whole view when no item is visible and tells the caller to stop.
     */
    public final boolean checkMenuItemsVisible() {
        if (!hasMenuItems()) {
            setVisibility(GONE);
            return false;
        }
        return true;
    }

    /**
     * Always yields exactly three items, one per label slot, replacing any previous list; it does
     * nothing while params are null.
     */
    public final void buildMenuItems() {
        if (docParams == null) {
            return;
        }
        String from = docParams.from;
        MenuItem2.MenuItemBuilder builder1 = new MenuItem2.MenuItemBuilder()
                .textId(R.id.tv_menu_item_1).containerId(R.id.sc_menu_item_1_container).from(from);
        MenuItem2.MenuItemBuilder builder2 = new MenuItem2.MenuItemBuilder()
                .textId(R.id.tv_menu_item_2).containerId(R.id.sc_menu_item_2_container).from(from);
        MenuItem2.MenuItemBuilder builder3 = new MenuItem2.MenuItemBuilder()
                .textId(R.id.tv_menu_item_3).containerId(R.id.sc_menu_item_3_container).from(from);
        // Each source fixes the three slot actions; for sources not listed here the builders keep
        // a null action and stay visible.
        if ("homepage".equals(from)) {
            builder1.action("summaryDocument");
            builder2.action("documentQa");
            builder3.action("pptV3");
        }  else if ("data_lib".equals(from)) {
            // applyDocLimits is called after action so it sees both the scene and the action.
            builder1.action("fullLibrarySearch").applyDocLimits(docParams);
            builder2.action("pptV3");
            builder3.action("fullLibraryQa");
            // The third data-library slot is hidden unconditionally, so its empty text and icon
            // are never shown.
            builder3.visible(false);
        }  else if ("reader".equals(from)) {
            // Summary and QA visibility depend on the document; the reader ppt slot is hidden
            // outright, so its size check never runs here.
            builder1.action("summaryDocument").applyDocLimits(docParams);
            builder2.action("documentQa").applyDocLimits(docParams);
            builder3.action("pptV3");
            builder3.visible(false);
        }  else if ("my_upload".equals(from)) {
            builder1.action("summaryDocument");
            builder2.action("documentQa");
            builder3.action("pptV3");
            builder3.visible(false);
        }
        // Clearing before adding stops repeated calls from growing the list.
        menuItems.clear();
        menuItems.add(builder1.build());
        menuItems.add(builder2.build());
        menuItems.add(builder3.build());
    }

    /**
     * Rebuilds items from the current params on every call, pushes the scene and action list into
     * the params, and updates each slot. For example, a reader doc that passes the summary limits
     * but not the QA ones yields the action list [summaryDocument].
     */
    public final void bindMenuItems() {
        if (docParams == null) {
            return;
        }
        buildMenuItems();
        if (!hasMenuItems()) {
            return;
        }
        MenuItem2 firstItem = menuItems.get(0);
        // All three items share one source, so the first item's scene stands for all of them.
        docParams.scenes = firstItem.scenes;
        docParams.actionList = getMenuItemActions();
        for (MenuItem2 item : menuItems) {
            // Each slot is wrapped separately, so a failure such as a missing string resource
            // still lets the other slots update.
            try {
                View containerLayout = findViewById(item.containerId);
                if (item.visible) {
                    if (containerLayout != null) {
                        containerLayout.setVisibility(VISIBLE);
                    }
                    TextView tvText = findViewById(item.textId);
                    if (tvText != null) {
                        tvText.setText(item.textRes);
                        tvText.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                    }
                } else {
                    if (containerLayout != null) {
                        containerLayout.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists the visible items' actions in slot order, using fallbackAction where action is empty
     * and skipping items with neither.
     */
    @NonNull
    private List<String> getMenuItemActions() {
        List<String> actions = new ArrayList<>();
        if (hasMenuItems()) {
            for (MenuItem2 item : menuItems) {
                if (!item.visible) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.action)) {
                    actions.add(item.action);
                } else if (!TextUtils.isEmpty(item.fallbackAction)) {
                    actions.add(item.fallbackAction);
                }
            }
        }
        return actions;
    }

    /**
     * Directions 1 and 2 put the panel 25 dp below the top and show the collapseBottom pair; 3 and
     * 4 put it 25 dp above the bottom and show the collapse and collapseTopLeft pair. Directions 1
     * and 4 add 2 dp on the left, and 2 and 3 on the right. Any other value leaves the layout as
     * it was.
     */
    public final void applyDirectionLayout(int mFloatingDirection) {
        int marginTop = DeviceUtils2.dpToPxGlobal(25.0F);
        int marginOther = DeviceUtils2.dpToPxGlobal(2.0F);
        int paddingTop = DeviceUtils2.dpToPxGlobal(8.0F);
        int paddingBottom = DeviceUtils2.dpToPxGlobal(20.0F);
        // 按吸附方向（1~4）调整展开面板边距、展开按钮样式及各收起按钮的显示
        switch (mFloatingDirection) {
            case 1:
                ((ConstraintLayout.LayoutParams) expandContainer.getLayoutParams()).setMargins(marginOther, marginTop, 0, 0);
                // Sets top padding 20 dp and bottom padding 8 dp, the reverse of directions 3 and
                // 4.
                expandIcon.setPadding(0, paddingBottom, 0, paddingTop);
                expandIcon.setImageResource(R.drawable.ic_floating_item_collapse);
                expandIcon.setBackgroundResource(R.drawable.rect_shape_20_ffffff_bottom);
                collapseContainer.setVisibility(GONE);
                collapseTopLeftContainer.setVisibility(GONE);
                // INVISIBLE keeps the unused button's space in the layout, unlike the pair set
                // GONE.
                collapseBottomContainer.setVisibility(INVISIBLE);
                collapseBottomLeftContainer.setVisibility(VISIBLE);
                break;
            case 2:
                ((ConstraintLayout.LayoutParams) expandContainer.getLayoutParams()).setMargins(0, marginTop, marginOther, 0);
                expandIcon.setPadding(0, paddingBottom, 0, paddingTop);
                expandIcon.setImageResource(R.drawable.ic_floating_item_collapse);
                expandIcon.setBackgroundResource(R.drawable.rect_shape_20_ffffff_bottom);
                collapseContainer.setVisibility(GONE);
                collapseTopLeftContainer.setVisibility(GONE);
                collapseBottomContainer.setVisibility(VISIBLE);
                collapseBottomLeftContainer.setVisibility(INVISIBLE);
                break;
            case 3:
                ((ConstraintLayout.LayoutParams) expandContainer.getLayoutParams()).setMargins(0, 0, marginOther, marginTop);
                expandIcon.setPadding(0, paddingTop, 0, paddingBottom);
                expandIcon.setImageResource(R.drawable.ic_floating_item_expand);
                expandIcon.setBackgroundResource(R.drawable.rect_shape_20_ffffff_top);
                collapseContainer.setVisibility(VISIBLE);
                collapseTopLeftContainer.setVisibility(INVISIBLE);
                collapseBottomContainer.setVisibility(GONE);
                collapseBottomLeftContainer.setVisibility(GONE);
                break;
            case 4:
                ((ConstraintLayout.LayoutParams) expandContainer.getLayoutParams()).setMargins(marginOther, 0, 0, marginTop);
                expandIcon.setPadding(0, paddingTop, 0, paddingBottom);
                expandIcon.setImageResource(R.drawable.ic_floating_item_expand);
                expandIcon.setBackgroundResource(R.drawable.rect_shape_20_ffffff_top);
                collapseContainer.setVisibility(INVISIBLE);
                collapseTopLeftContainer.setVisibility(VISIBLE);
                collapseBottomContainer.setVisibility(GONE);
                collapseBottomLeftContainer.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Exceptions from the layout update, such as a failed LayoutParams cast, are printed instead
     * of reaching the caller.
     */
    @Override
    public void onDirectionChanged(int newDirection, boolean force) {
        try {
            applyDirectionLayout(newDirection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeforeDirectionChange() {
        // Only an expanded menu is collapsed, without animation and unforced, before the bubble
        // moves.
        if (!collapsed) {
            collapse(false, false);
        }
    }

    @Override
    public void onAfterDirectionChanged(int newDirection) {

    }

    public void refresh() {
    }

    /**
     * Must be called before bindMenuItems, tfAIGuide and the guide checks, all of which read these
     * params.
     */
    public void setBravoRioParams(@NonNull BravoRioH5ParamEntity docParams) {
        this.docParams = docParams;
    }

    public void setOnMenuItemClickListener(@NonNull OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnPanelGuideDismissListener(OnPanelGuideDismissListener guideDismissListener) {
        this.guideDismissListener = guideDismissListener;
    }

    /**
     * A non-positive cacheTtlMs disables the guide. Otherwise the source and daily cap are checked
     * and, when allowed, the delay task runs and the showing is counted.
     */
    public void showGuideIfNeeded() {
        long durationMs = WKConfig.getInstance().cacheTtlMs;
        if (durationMs > 0) {
            tryShowGuide(new WKAigcMenuDelayTask(this, durationMs));
        }
    }

    /**
     * Rebuilds and binds the items, hides the view if none is visible, and shows the collapsed
     * state. When cacheTtlMs is positive it then schedules the auto-collapse as
     * scheduleAutoCollapse does, but without the reader check.
     */
    public void tfAIGuide() {
        bindMenuItems();
        if (!checkMenuItemsVisible()) {
            return;
        }
        // 先将悬浮球恢复为收起态
        setExpanded(false);
        long durationMs = WKConfig.getInstance().cacheTtlMs;
        if (durationMs > 0) {
            TaskExecutor2.cancel(autoCollapseTask);
            collapse(false, true);
            TaskExecutor2.schedule(autoCollapseTask, durationMs);
        }
    }
}
