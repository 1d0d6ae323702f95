/*
 * Builds the debug floating menu: it inflates a layout holding three grid lists, fills each with
 * fixed tool entries, and routes every tap through one shared listener. A tap on id 205 swaps the
 * tool lists for the statistics panel inside this view. Any other id goes to
 * WkFloatingMenuPresenter along with the current mContext. The presenter answers through
 * ViewMenuItemClickListener, which may hide the whole view. setContext lets a caller replace the
 * constructor's context, so later presenter calls receive that Activity instead.
 */
package com.baidu.chengpian.debugtool.floatingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.DebugUtils;
import com.baidu.chengpian.debugtool.wktools.DebugStatisticsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮球菜单
 *
 */
public class WkFloatingMenuView extends FrameLayout {

    /**
     * Column count shared by all three grids; with 3 columns the 11 entries of the first list lay
     * out as rows of 3, 3, 3 and 2.
     */
    public static final int SPAN_COUNT = 3;

    /**
     * Context handed to the presenter on each click; set in initView from the constructor and
     * replaceable through setContext.
     */
    public Context mContext;
    public WkFloatingMenuListAdapter mWkAdapter;
    public WkFloatingMenuListAdapter mQaAdapter;
    public WkFloatingMenuListAdapter mUIAdapter;
    public RecyclerView mWkRecyclerView;
    public RecyclerView mQaRecyclerView;
    public RecyclerView mUIRecyclerView;
    public TextView mUiTitle;
    /**
     * Created in initView and given a ViewMenuItemClickListener, so its callbacks come back to
     * hideMenu on this view.
     */
    public WkFloatingMenuPresenter mPresenter;
    public DebugStatisticsView mStatisticsView;
    public LinearLayout mLlToolList;

    public WkFloatingMenuView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WkFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WkFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WkFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Must run after initView has created the three adapters, since it calls setData on each. The
     * same mMenuItemListener is given to every list, so all taps meet in one place. Ids are
     * grouped by hundreds per list (100–110, 200–208 and 300–313), and the last constructor
     * argument is 1, 2 or 3 to match the list.
     */
    private void initData() {
        List<WkFloatingMenuEntity> wkData = new ArrayList<>();
        wkData.add(new WkFloatingMenuEntity(100, R.drawable.ic_debug_http,
                "HOST", 1));
        wkData.add(new WkFloatingMenuEntity(101, R.drawable.ic_debug_router,
                "路由", 1));
        wkData.add(new WkFloatingMenuEntity(102, R.drawable.ic_debug_info,
                "用户信息", 1));
        wkData.add(new WkFloatingMenuEntity(103, R.drawable.ic_debug_cache,
                "缓存管理", 1));
        wkData.add(new WkFloatingMenuEntity(104, R.drawable.ic_debug_clipboard,
                "剪切板历史", 1));
        wkData.add(new WkFloatingMenuEntity(105, R.drawable.ic_debug_app_config,
                "配置信息", 1));
        wkData.add(
                new WkFloatingMenuEntity(106, R.drawable.ic_debug_h5_action,
                        "Action联调", 1));
        wkData.add(new WkFloatingMenuEntity(107,
                R.drawable.ic_debug_quick_access, "快捷访问", 1));
        wkData.add(new WkFloatingMenuEntity(108, R.drawable.ic_debug_switch, "开关",
                1));
        wkData.add(new WkFloatingMenuEntity(109, R.drawable.ic_debug_switch, "内投承接",
                1));
        wkData.add(
                new WkFloatingMenuEntity(110, R.drawable.ic_debug_app_config, "sula配置",
                        1));
        mWkAdapter.setData(wkData, mMenuItemListener);

        List<WkFloatingMenuEntity> qaData = new ArrayList<>();
        qaData.add(new WkFloatingMenuEntity(200, R.drawable.ic_debug_pass, "PASS",
                2));
        qaData.add(new WkFloatingMenuEntity(201, R.drawable.ic_debug_clean, "一键清缓存",
                2));
        qaData.add(new WkFloatingMenuEntity(202,
                R.drawable.ic_debug_developer_mode, "开发者模式", 2));
        qaData.add(new WkFloatingMenuEntity(203, R.drawable.ic_debug_app_info,
                "应用信息", 2));
        qaData.add(new WkFloatingMenuEntity(204, R.drawable.ic_debug_cookie,
                "修改Cookie", 2));
        // Id 205 never reaches the presenter: mMenuItemListener opens the statistics panel for it
        // instead.
        qaData.add(new WkFloatingMenuEntity(205, R.drawable.ic_debug_statistics,
                "点位跟踪", 2));
        qaData.add(new WkFloatingMenuEntity(206, R.drawable.ic_debug_hybrid,
                "离线包管理", 2));
        qaData.add(new WkFloatingMenuEntity(207, R.drawable.ic_debug_small_flow,
                "小流量", 2));
        qaData.add(new WkFloatingMenuEntity(208,
                R.drawable.ic_debug_performance, "性能小窗", 2));
        mQaAdapter.setData(qaData, mMenuItemListener);

        // Filled like the other lists, but its RecyclerView and title start GONE in initView, so
        // these 14 entries are not shown while that visibility stays GONE.
        List<WkFloatingMenuEntity> uiData = new ArrayList<>();
        uiData.add(new WkFloatingMenuEntity(300, R.drawable.ic_debug_id, "控件ID",
                3));
        uiData.add(new WkFloatingMenuEntity(301, R.drawable.ic_debug_border, "边框",
                3));
        uiData.add(new WkFloatingMenuEntity(302, R.drawable.ic_debug_size, "宽高",
                3));
        uiData.add(new WkFloatingMenuEntity(303, R.drawable.ic_debug_grid, "网格",
                3));
        uiData.add(new WkFloatingMenuEntity(304, R.drawable.ic_debug_padding,
                "内边距", 3));
        uiData.add(new WkFloatingMenuEntity(305, R.drawable.ic_debug_margin,
                "外边距", 3));
        uiData.add(new WkFloatingMenuEntity(306,
                R.drawable.ic_debug_font_color, "字体颜色", 3));
        uiData.add(new WkFloatingMenuEntity(307, R.drawable.ic_debug_font_size,
                "字体大小", 3));
        uiData.add(new WkFloatingMenuEntity(308, R.drawable.ic_debug_background,
                "背景色", 3));
        uiData.add(new WkFloatingMenuEntity(309, R.drawable.ic_debug_view_type,
                "View类型", 3));
        uiData.add(new WkFloatingMenuEntity(310, R.drawable.ic_debug_activity,
                "Activity名", 3));
        uiData.add(new WkFloatingMenuEntity(311, R.drawable.ic_debug_fragment,
                "Fragment名", 3));
        uiData.add(new WkFloatingMenuEntity(312, R.drawable.ic_debug_img_size,
                "图片宽高", 3));
        uiData.add(
                new WkFloatingMenuEntity(313, R.drawable.ic_debug_flash, "UI更新闪烁",
                        3));
        mUIAdapter.setData(uiData, mMenuItemListener);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the layout's children here, which the
        // findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_debug_menu, this);

        mWkRecyclerView = findViewById(R.id.debug_tools_wk_list);
        mUIRecyclerView = findViewById(R.id.debug_tools_ui_list);
        mQaRecyclerView = findViewById(R.id.debug_tools_qa_list);
        mUiTitle = findViewById(R.id.debug_tools_ui_title);
        mStatisticsView = findViewById(R.id.debug_tools_statistics);
        mLlToolList = findViewById(R.id.debug_tools_menu_container);

        // The UI section starts hidden; its adapter is still created and filled below.
        mUiTitle.setVisibility(GONE);
        mUIRecyclerView.setVisibility(GONE);

        GridLayoutManager wkLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        mWkRecyclerView.setLayoutManager(wkLayoutManager);
        // Every cell gets 3dp left and right, 7dp top and 3dp bottom. Neighbouring cells in a row
        // therefore sit 3 + 3 = 6dp apart, and rows sit 3 + 7 = 10dp apart. All three grids use
        // identical decorations.
        mWkRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                outRect.left = DebugUtils.dp2px(getContext(), 3.0F);
                outRect.right = DebugUtils.dp2px(getContext(), 3.0F);
                outRect.top = DebugUtils.dp2px(getContext(), 7.0F);
                outRect.bottom = DebugUtils.dp2px(getContext(), 3.0F);
            }
        });
        mWkAdapter = new WkFloatingMenuListAdapter();
        mWkRecyclerView.setAdapter(mWkAdapter);

        GridLayoutManager uiLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        mUIRecyclerView.setLayoutManager(uiLayoutManager);
        mUIAdapter = new WkFloatingMenuListAdapter();
        mUIRecyclerView.setAdapter(mUIAdapter);
        mUIRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                outRect.left = DebugUtils.dp2px(getContext(), 3.0F);
                outRect.right = DebugUtils.dp2px(getContext(), 3.0F);
                outRect.top = DebugUtils.dp2px(getContext(), 7.0F);
                outRect.bottom = DebugUtils.dp2px(getContext(), 3.0F);
            }
        });

        GridLayoutManager qaLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        mQaRecyclerView.setLayoutManager(qaLayoutManager);
        mQaAdapter = new WkFloatingMenuListAdapter();
        mQaRecyclerView.setAdapter(mQaAdapter);
        mQaRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                outRect.left = DebugUtils.dp2px(getContext(), 3.0F);
                outRect.right = DebugUtils.dp2px(getContext(), 3.0F);
                outRect.top = DebugUtils.dp2px(getContext(), 7.0F);
                outRect.bottom = DebugUtils.dp2px(getContext(), 3.0F);
            }
        });

        mPresenter = new WkFloatingMenuPresenter();
        // Passing this view lets presenter callbacks reach the private hideMenu through the static
        // onMenuItemSelected.
        mPresenter.setOnMenuItemClickListener(new ViewMenuItemClickListener(this));

        // The statistics panel's back action restores the tool lists by reversing
        // showStatisticsView(true).
        mStatisticsView.setOnBackClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatisticsView(false);
            }
        });

        // Called last because it needs the adapters created above. mMenuItemListener is already
        // set at this point, since Java runs field initializers right after super(...) and before
        // the rest of the constructor calls initView.
        initData();
    }

    /**
     * One listener shared by all three adapters; position is only forwarded to the presenter,
     * never used here.
     */
    public WkFloatingMenuListAdapter.OnMenuItemClickListener mMenuItemListener =
            new WkFloatingMenuListAdapter.OnMenuItemClickListener() {
        @Override
        public void onItemClick(int itemId, int position) {
            // Handled inside this view without consulting the presenter.
            if (itemId == 205) { // 点位跟踪
                showStatisticsView(true);
            } else {
                // Passes mContext, which is the constructor's context unless setContext has since
                // replaced it with an Activity.
                mPresenter.clickItem(mContext, itemId, position);
            }
        }
    };

    /**
     * itemId is unused here; only needHide decides. GONE removes the whole menu from layout, not
     * just the tool lists.
     */
    private void hideMenu(int itemId, boolean needHide) {
        if (needHide) {
            setVisibility(GONE);
        }
    }

    /**
     * Only affects later presenter calls; getContext() and the already inflated children keep the
     * constructor's context.
     */
    public void setContext(Activity activity) {
        mContext = activity;
    }

    /**
     * Static entry point that ViewMenuItemClickListener, in the same package, uses to reach the
     * private hideMenu.
     */
    static final void onMenuItemSelected(WkFloatingMenuView view, int itemId, boolean needHide) {
        view.hideMenu(itemId, needHide);
    }

    /**
     * 显示/隐藏调试数据统计窗口
     */
    public void showStatisticsView(boolean show) {
        // INVISIBLE rather than GONE keeps the tool lists' space in the layout while the
        // statistics panel shows; passing false makes them VISIBLE again.
        mLlToolList.setVisibility(show ? INVISIBLE : VISIBLE);
        mStatisticsView.show(show);
    }
}
