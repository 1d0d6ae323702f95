/*
 * A FrameLayout holding a two-column grid of AI function entries for the document editor. setData
 * records the menu type being shown, toggles the back button and hands off to applyFunctions.
 * applyFunctions either takes the passed list or builds one from WKConfig's torteTroConfig based
 * on the constructor's menuType, then filters it and pushes it to the adapter. For a primary menu,
 * recent history is read through TaskExecutor2 and appended later by DataRefreshTask. functionList
 * is shared by the exposure callback, scrolling and the history append, and item events come back
 * through FunctionListener to the outer TorteTroListener.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.database.AigcDocEditAiHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.wkcircle.util.IndexRecyclerViewExposeStatistics;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditAiFunctionAdapter;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import service.web.system.preload.WKH5DataPreloadParsers;

import app.util5.TaskExecutor2;

import app.tortetro.listener.TorteTroListener;

import app.aigc.history.AigcDocEditAiHistoryManager;

public class DocEditAiFunctionList extends FrameLayout {

    /**
     * Menu type codes. menuType is fixed at construction and picks the config data source, while
     * currentMenuType is set by each setData call and drives the back button, history loading and
     * the type passed to the adapter and listener.
     */
    public static final int PRIMARY_MENU = 1;
    public static final int SECONDARY_MENU = 2;
    public static final int HISTORY_MENU = 3;
    public static final int CONTINUE_MENU = 4;

    public int currentMenuType;
    public int menuType;
    public int mEntryType;
    public TorteTroListener listener;
    public ImageView backButton;
    public ConstraintLayout rootView;

    public DocEditAiFunctionAdapter adapter;
    public RecyclerView recyclerView;

    public boolean showCreateChart;

    /**
     * Items currently shown, in adapter order. onItemVisible and scrollToPosition index into it,
     * and DataRefreshTask appends history to it; it stays null until the first setData.
     */
    public List<WkSulaAigc8220Bean.TorteTroFunction> functionList = null;

    /**
     * @param context 上下文
     */
    public DocEditAiFunctionList(@NonNull Context context, int menuType, int entryType, TorteTroListener listener) {
        super(context);
        this.menuType = menuType;
        this.mEntryType = entryType;
        this.listener = listener;
        // Builds the views, adapter and exposure tracking; the list stays empty until setData is
        // called.
        this.initView();
    }

    /**
     * 设置是否展示创建图表功能
     *
     * @param showCreateChart 是否展示创建图表
     */
    public void setShowCreateChart(boolean showCreateChart) {
        // Read only when applyFunctions builds a primary menu from config, so it must be set
        // before setData to take effect.
        this.showCreateChart = showCreateChart;
    }

    /**
     * 设置功能列表数据
     *
     * @param currentMenuType 当前菜单类型
     * @param functions       功能列表
     */
    public void setData(int currentMenuType, List<WkSulaAigc8220Bean.TorteTroFunction> functions) {
        setData(currentMenuType, functions, "");
    }

    /**
     * 设置功能列表数据
     *
     * @param currentMenuType 当前菜单类型
     * @param functions       功能列表
     */
    public void setData(int currentMenuType, List<WkSulaAigc8220Bean.TorteTroFunction> functions, String defaultText) {
        this.currentMenuType = currentMenuType;
        if (backButton != null) {
            this.backButton.setVisibility(currentMenuType == SECONDARY_MENU ? VISIBLE : GONE);
        }
        this.functionList = null;
        applyFunctions(functions, defaultText);
    }

    // 获取当前展示的功能个数
    public int getListCount() {
        return adapter.getItemCount();
    }

    // 将历史转换为功能列表
    public final List<WkSulaAigc8220Bean.TorteTroFunction> convertHistory(List<AigcDocEditAiHistoryDBModel> histories) {
        List<WkSulaAigc8220Bean.TorteTroFunction> historyFunctions = new ArrayList<>();
        // Null or empty history yields an empty list, never null. Each record becomes a function
        // flagged isHistory, which exempts it from the version check in applyFunctions.
        if (histories != null && histories.size() > 0) {
            for (AigcDocEditAiHistoryDBModel history : histories) {
                WkSulaAigc8220Bean.TorteTroFunction function = new WkSulaAigc8220Bean.TorteTroFunction();
                function.identifier = history.identity;
                function.title = history.title;
                function.iconUrl = history.iconUrl;
                function.input = history.input;
                function.instructionPrefix = history.instructionPrefix;
                function.isHistory = true;
                historyFunctions.add(function);
            }
        }
        return historyFunctions;
    }

    /**
     * 如果当前是一级菜单，则显示最近使用的的功能
     */
    public final void loadHistoryIfPrimary() {
        // Checks currentMenuType, so setData must assign it before applyFunctions reaches this
        // call; the database read is handed to TaskExecutor2.execute.
        if (currentMenuType == PRIMARY_MENU) {
            TaskExecutor2.execute(() -> loadHistoryFunctions());
        }
    }

    public final void loadHistoryFunctions() {
        List<AigcDocEditAiHistoryDBModel> histories = AigcDocEditAiHistoryManager.getInstance().listRecent();
        List<WkSulaAigc8220Bean.TorteTroFunction> historyFunctions = convertHistory(histories);
        // The converted list is appended 100 ms later by DataRefreshTask instead of being added
        // here. An empty history still posts a task, which then appends nothing.
        TaskExecutor2.postDelayed(new DataRefreshTask(this, historyFunctions), 100L);
    }

    // 跟踪布点
    public final void trackExposure() {
        IndexRecyclerViewExposeStatistics exposeStatistics = new IndexRecyclerViewExposeStatistics();
        // Each visibility change of an item calls onItemVisible with that item's adapter index.
        exposeStatistics.attachTo(recyclerView, (visible, index) -> onItemVisible(visible, index));
    }

    // 初始化视图
    public final void initView() {
        // Inflated without attaching so the children can be found and wired first; addView then
        // attaches the inflated tree as this view's only child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_doc_edit_ai_function_list, this, false);

        this.rootView = rootView.findViewById(R.id.root_view);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        // Two-column grid. GridLayoutManager extends LinearLayoutManager, which is the type
        // scrollToPosition casts to.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adapter = new DocEditAiFunctionAdapter();
        this.recyclerView.setAdapter(adapter);

        backButton = rootView.findViewById(R.id.back_btn);
        backButton.setOnClickListener(view -> onBackClick(view));

        addView(rootView);

        trackExposure();
    }

    // 是否二级入口
    public final boolean isSecondaryEntry() {
        return mEntryType == 2;
    }

    // 判断版本是否支持
    public final boolean isSupportedVersion(String androidVersions) {
        String version = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
        return WKH5DataPreloadParsers.VersionParser.fromVersions(androidVersions).contains(version);
    }

    // 处理返回点击事件
    public final void onBackClick(View view) {
        if (listener != null) {
            listener.onReset();
        }
    }

    // 条目曝光时回调，每项只回调一次
    public final void onItemVisible(boolean visible, int index) {
        // Only becoming visible counts. isShowed makes each item report once, until applyFunctions
        // or DataRefreshTask clears the flag.
        if (!visible) {
            return;
        }

        if (functionList != null) {
            // The adapter index is used directly on functionList, since both are filled from the
            // same list in the same order.
            WkSulaAigc8220Bean.TorteTroFunction function = functionList.get(index);
            function.position = index;
            if (listener != null && !function.isShowed) {
                // Exposure is reported through onItemDeleted with the current menu type and the
                // item, after the item's position field has been set to its index.
                listener.onItemDeleted(currentMenuType, function);
                function.isShowed = true;
            }
        }
    }

    // 应用具体的子功能，如果传递了 functions 则直接视为指定的功能
    public final void applyFunctions(List<WkSulaAigc8220Bean.TorteTroFunction> functions, String defaultText) {
        // A fresh list on each call, so filtering from an earlier data set never carries over.
        functionList = new ArrayList<>();
        if (functions == null) {
            // 如果没有指定的功能，则使用菜单数据
            if (WKConfig.getInstance().torteTroConfig != null) {
                // The source list depends on menuType: select for primary (createChart kept only
                // when showCreateChart is true), unselect for secondary, and empty for history.
                // Any other type leaves the list empty.
                if (menuType == PRIMARY_MENU) {
                    // 一级菜单下数据为 select
                    List<WkSulaAigc8220Bean.TorteTroFunction> selectHistories = new ArrayList<>();
                    for (WkSulaAigc8220Bean.TorteTroFunction function : WKConfig.getInstance().torteTroConfig.select) {
                        if ("createChart".equals(function.identifier)) {
                            if (showCreateChart) {
                                selectHistories.add(function);
                            }
                        } else {
                            selectHistories.add(function);
                        }
                    }
                    functionList.addAll(selectHistories);
                } else if (menuType == SECONDARY_MENU) {
                    // 二级菜单下数据为 unselect
                    functionList.addAll(WKConfig.getInstance().torteTroConfig.unselect);
                } else if (menuType == HISTORY_MENU) {
                    // 历史菜单下数据为 empty
                    functionList.addAll(WKConfig.getInstance().torteTroConfig.empty);
                }

                // 如果输入框默认的文字为空，需要将 "heuristicEditing（启发式改写）功能"去掉
                if (this.listener != null && TextUtils.isEmpty(this.listener.getDefaultText())) {
                    // Finds the last heuristicEditing entry so it can be dropped when the
                    // listener's default text is empty.
                    int heuristicEditingIndex = -1;
                    for (int i = 0; i < functionList.size(); i++) {
                        WkSulaAigc8220Bean.TorteTroFunction function = functionList.get(i);
                        if (function != null && "heuristicEditing".equals(function.identifier)) {
                            heuristicEditingIndex = i;
                        }
                    }
                    if (heuristicEditingIndex > 0) {
                        functionList.remove(heuristicEditingIndex);
                    }
                }

                // Reached only when config data is used; passed-in functions never trigger a
                // history load.
                loadHistoryIfPrimary();
            }
        } else {
            // Passed-in functions are used as given, bypassing the config and the heuristicEditing
            // rule, but they still go through the filter loop below.
            functionList.addAll(functions);
        }

        // 数据加载进去后清空已展示
        for (WkSulaAigc8220Bean.TorteTroFunction function : functionList) {
            // Clearing isShowed lets every item report its exposure again after each new data set.
            function.isShowed = false;
        }

        // 控制 ppt 显示，以及某些版本不支持的不显示
        for (int i = 0; i < functionList.size(); i++) {
            WkSulaAigc8220Bean.TorteTroFunction function = functionList.get(i);
            boolean removed = false;
            if ("createWordToPPT".equals(function.identifier)) {
                if (!isSecondaryEntry()) {
                    functionList.remove(function);
                    removed = true;
                }
            }

            // History entries skip the version check, so recent items stay even if their
            // androidVersions does not include this app version.
            if (!isSupportedVersion(function.androidVersions) && !function.isHistory) {
                functionList.remove(function);
                removed = true;
            }
            // 删除后下标回退，避免跳过下一项
            if (removed) {
                i--;
            }
        }
        // A new FunctionListener is created on each call and routes item events back through this
        // view to the outer listener.
        adapter.setData(currentMenuType, functionList, new FunctionListener(this));
    }

    public void scrollToPosition(String position) {
        // Finds the first item whose identifier equals position and scrolls it to the top with no
        // offset. No match, or an empty position, leaves the scroll unchanged.
        if (functionList != null && !TextUtils.isEmpty(position)) {
            for (int i = 0; i < functionList.size(); i++) {
                if (position.equals(functionList.get(i).identifier)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                    return;
                }
            }
        }
    }

    public void setListMaxHeight(int maxHeight) {
        // Clones the current constraints of rootView so that only the list's max height changes
        // when they are reapplied.
        ConstraintSet set = new ConstraintSet();
        set.clone(this.rootView);
        set.constrainMaxHeight(R.id.recycler_view, maxHeight);
        set.applyTo(this.rootView);
    }

    /**
     * Appends loaded history to both functionList and the adapter with isShowed reset, so the new
     * entries report their exposure. It creates functionList if setData has not run yet.
     */
    private static class DataRefreshTask implements Runnable {

        private final DocEditAiFunctionList owner;
        private final List<WkSulaAigc8220Bean.TorteTroFunction> functions;

        public DataRefreshTask(DocEditAiFunctionList owner, List<WkSulaAigc8220Bean.TorteTroFunction> functions) {
            this.owner = owner;
            this.functions = functions;
        }

        @Override
        public void run() {
            if (owner.functionList == null) {
                owner.functionList = new ArrayList<>();
            }
            for (WkSulaAigc8220Bean.TorteTroFunction function : functions) {
                function.isShowed = false;
            }
            owner.functionList.addAll(functions);
            owner.adapter.addData(functions);
        }
    }


    private static class FunctionListener implements TorteTroListener {

        private final DocEditAiFunctionList owner;

        public FunctionListener(DocEditAiFunctionList owner) {
            this.owner = owner;
        }

        /**
         * 转发给外部监听，并告知当前列表是否只有一项
         *
         * @param isSoleOption 未使用，以列表实际数量为准
         * @param option       对应的功能对象
         */
        @Override
        public void onFunctionToggled(boolean isSoleOption, WkSulaAigc8220Bean.TorteTroFunction option) {
            if (owner.listener != null) {
                // The sole-option flag is recomputed from the adapter's count, so a one-item list
                // reports true whatever value the adapter passed.
                owner.listener.onFunctionToggled(owner.adapter.getItemCount() == 1, option);
            }
        }

        /**
         * 有子功能时交给 onFunctionSelected，否则直接转发给外部监听
         *
         * @param index  功能位置
         * @param option 对应的功能对象
         */
        @Override
        public void onItemLongClick(int index, WkSulaAigc8220Bean.TorteTroFunction option) {
            // An option with at least one child goes to onFunctionSelected instead of the
            // long-click callback.
            if (option != null && option.children != null && option.children.size() > 0) {
                if (owner.listener != null) {
                    owner.listener.onFunctionSelected(option);
                }
                return;
            }

            if (owner.listener != null) {
                owner.listener.onItemLongClick(index, option);
            }
        }
    }
}
