/*
 * Lets the user arrange shortcut icons: a common grid at the top whose first three slots are
 * fixed, plus a tools grid (type 11) and a content grid (type 22) that hold the catalogue icons
 * not already in the common grid. initViews loads the stored icon list through initData, splits it
 * across the lists, then builds the three RecyclerViews on staggered delays. In edit mode, taps
 * move icons between the common grid and the catalogue grids, and long presses drag common icons
 * at slot 3 or later. Confirming copies the order back into the shared list, sends event 103 and
 * posts a save of the entries from index 3 on. Outside edit mode, taps route through
 * executeIconRouterIfNeeded, which may ask for login or open a payment page first, and the icon it
 * returns is kept in pendingIcon so it can be replayed when event 135 brings back a true status.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.adapter.OnRecyclerItemClickListener;
import com.baidu.chengpian.h5module.hades.view.FindDocH5Fragment;
import com.baidu.chengpian.h5module.view.adapter.CommonToolAdapter;
import com.baidu.chengpian.h5module.view.adapter.ToolAdapter;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import account.AccountManager;
import account.LoginResult;
import stats2.ResultCallback;

import component.toolkit.utils.toast.WenkuToast;

import app.config3.ApiConfig;

import gift.GiftDialogHelper;

import helper.MediaBinder;
import helper.MultiPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import services.ServiceLocator.DocTransferService;
import services.ServiceLocator;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

/**
 * 编辑管理工具
 */

public class ToolsEditMangerActivity extends BaseActivity implements ILoginListener, EventHandler {

    /**
     * Titles that executeIconRouterIfNeeded gates behind login and the isVipUser check; matching
     * is by exact string through indexOf, and the list is static, so every instance shares it.
     */
    private static List<String> toolTitles = new ArrayList<>(Arrays.asList("图转文字", "PDF转Word", "Word转PDF", "PDF转PPT", "PPT转PDF", "PDF转Excel", "Excel转PDF"));
    /**
     * helperRecyclerView is given the same commonAdapter as commonRecyclerView, so both views show
     * the same common icons.
     */
    private RecyclerView commonRecyclerView, helperRecyclerView, toolRecyclerView, contentRecyclerView;
    private View editButton, okButton, backButton;
    private CommonToolAdapter commonAdapter;
    private ToolAdapter toolAdapter, contentAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Switched by the edit, ok and back buttons and by onBackPressed; the click listeners and
     * ToolDragCallback read it to choose between editing and routing.
     */
    private boolean isEditing;
    /**
     * The backing list of commonAdapter; the click listeners index it by adapter position and
     * ToolDragCallback swaps its entries, so its order must match what the adapter shows.
     */
    private List<IconList> commonTools = new ArrayList<>();
    /**
     * Tool catalogue entries that are not in commonTools; getItemFromAllTool removes the matches
     * while initToolData runs.
     */
    private List<IconList> toolList = new ArrayList<>();
    private List<IconList> contentList = new ArrayList<>();
    /**
     * Full catalogues built once; they are used only for title lookups and to fill toolList and
     * contentList, and are never shown directly.
     */
    private List<IconList> allTools = new ArrayList<>();
    private List<IconList> allContentTools = new ArrayList<>();
    /**
     * Holds a reference to the shared list, not a copy; saveData clears and refills it in place so
     * other holders of that list see the new order, and it stays null when the "from" extra has an
     * unrecognised value.
     */
    private List<IconList> savedTools;
    /**
     * Trailing "全部" entry, taken out so it never shows in the editable grid and appended again by
     * saveData.
     */
    private IconList extraIcon;
    private MultiPlayer animHelper;
    /**
     * Icon returned by executeIconRouterIfNeeded when it opened the payment page;
     * LoginResultCallback runs it again after a true status and then clears it.
     */
    private IconList pendingIcon;
    private View.OnClickListener clickListener = new ToolsClickListener(this);
    /**
     * Brings both buttons and all three adapters in line with isEditing; every change to isEditing
     * is followed by a call to this method.
     */
    private void setEditView() {

        if (isEditing) {
            okButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            toolAdapter.setEdit(true);
            contentAdapter.setEdit(true);
            commonAdapter.setEdit(true);
        } else {
            okButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            toolAdapter.setEdit(false);
            contentAdapter.setEdit(false);
            commonAdapter.setEdit(false);
        }
    }

    /**
     * Each tool entry passes 11 as its last argument, the same value as the mType that
     * CommonRecyclerClickListener checks when it sends an icon back to the tools grid; the fourth
     * argument counts up from 0 to 8.
     */
    private void initAllTool() {
        IconList iconList = new IconList("Word转PDF", R.drawable.pdf_2_ppt, "bdchengpian://chengpian/operation?type=173", 0, 11);
        allTools.add(iconList);
        iconList = new IconList("扫描查词", R.drawable.scanning_search, "bdchengpian://chengpian/operation?type=195&toolType=1", 1, 11);
        allTools.add(iconList);
        iconList = new IconList("拍照翻译", R.drawable.photo_translate, "bdchengpian://chengpian/operation?type=195&toolType=2", 2, 11);
        allTools.add(iconList);
        iconList = new IconList("PPT转PDF", R.drawable.ppt_2_pdf, "bdchengpian://chengpian/operation?type=173", 3, 11);
        allTools.add(iconList);
        iconList = new IconList("PDF转Excel", R.drawable.pdf_2_excel, "bdchengpian://chengpian/operation?type=173", 4, 11);
        allTools.add(iconList);
        iconList = new IconList("Excel转PDF", R.drawable.excel_2_pdf, "bdchengpian://chengpian/operation?type=173", 5, 11);
        allTools.add(iconList);
        iconList = new IconList("语音速记", R.drawable.speech_record, "bdchengpian://chengpian/operation?type=119", 6, 11);
        allTools.add(iconList);
        iconList = new IconList("电脑导入", R.drawable.import_from_pc, "bdchengpian://chengpian/operation?type=122", 7, 11);
        allTools.add(iconList);
        iconList = new IconList("扫书码", R.drawable.scanning_book, "bdchengpian://chengpian/operation?type=157&animated=1", 8, 11);
        allTools.add(iconList);
    }

    /**
     * Content entries pass 22 as the last argument instead of 11, so CommonRecyclerClickListener
     * returns them to the content grid; the fourth argument counts from 0 to 19 but skips 1 and
     * 11.
     */
    private void initAllToolContent() {
        IconList iconList = new IconList("全部分类", R.drawable.all_classify, "bdchengpian://chengpian/operation?type=101", 0, 22);
        allContentTools.add(iconList);
        iconList = new IconList("课程", R.drawable.ic_course, "bdchengpian://chengpian/operation?type=183", 2, 22);
        allContentTools.add(iconList);
        iconList = new IconList("课后答案", R.drawable.course_answer, "bdchengpian://chengpian/operation?type=136&tab=answer", 3, 22);
        allContentTools.add(iconList);
        iconList = new IconList("专业资料", R.drawable.professional_information, "bdchengpian://chengpian/operation?type=166&parent_id=3", 4, 22);
        allContentTools.add(iconList);
        iconList = new IconList("实用文档", R.drawable.practical_document, "bdchengpian://chengpian/operation?type=166&parent_id=4", 5, 22);
        allContentTools.add(iconList);
        iconList = new IconList("名师资料", R.drawable.teacher_database, "bdchengpian://chengpian/operation?type=138&categoryId=0&pid=13", 6, 22);
        allContentTools.add(iconList);
        iconList = new IconList("PPT模板", R.drawable.ppt_template, "bdchengpian://chengpian/operation?type=160&cid=3&plateType=1&scid=1&displayType=1&hasTab=1", 7, 22);
        allContentTools.add(iconList);
        iconList = new IconList("教育专区", R.drawable.education_area, "bdchengpian://chengpian/operation?type=166&parent_id=1", 8, 22);
        allContentTools.add(iconList);
        iconList = new IconList("大学生", R.drawable.college_chanel, "bdchengpian://chengpian/operation?type=5&openType=1&title=大学生频道&openurl=https://pages" +
                ".example/san-home/level2_channel?channel=wenku_na_level_2_channel_college_student&isSanPage=1", 9, 22);
        allContentTools.add(iconList);
        iconList = new IconList("中小学", R.drawable.primary_exam, "bdchengpian://chengpian/operation?type=138&categoryId=0&pid=13", 10, 22);
        allContentTools.add(iconList);
        iconList = new IconList("考研", R.drawable.postgraduate, "bdchengpian://chengpian/operation?type=160&cid=5&plateType=1&hasTab=1", 12, 22);
        allContentTools.add(iconList);
        iconList = new IconList("实习报告", R.drawable.internship_report, "bdchengpian://chengpian/operation?type=160&cid=10&plateType=1&hasTab=1", 13, 22);
        allContentTools.add(iconList);
        iconList = new IconList("四六级", R.drawable.cet, "bdchengpian://chengpian/operation?type=160&cid=4&plateType=1&hasTab=1", 14, 22);
        allContentTools.add(iconList);
        iconList = new IconList("毕业论文", R.drawable.dissertation, "bdchengpian://chengpian/operation?type=160&cid=8&plateType=1&hasTab=1", 15, 22);
        allContentTools.add(iconList);
        iconList = new IconList("大学入党", R.drawable.party, "bdchengpian://chengpian/operation?type=160&cid=7&plateType=1&hasTab=1", 16, 22);
        allContentTools.add(iconList);
        iconList = new IconList("公务员", R.drawable.government_exam, "bdchengpian://chengpian/operation?type=160&cid=6&plateType=1&hasTab=1", 17, 22);
        allContentTools.add(iconList);
        iconList = new IconList("生活休闲", R.drawable.leisure_life, "bdchengpian://chengpian/operation?type=166&parent_id=5", 18, 22);
        allContentTools.add(iconList);
        iconList = new IconList("求职简历", R.drawable.resume, "bdchengpian://chengpian/operation?type=160&cid=9&plateType=1&hasTab=1", 19, 22);
        allContentTools.add(iconList);
    }

    /**
     * Runs from InitCommonRecyclerTask about 50 ms after initViews. Both views get 4-column
     * managers that swallow layout IndexOutOfBoundsException, adds animate over 300 ms and removes
     * over 20 ms, and the ItemTouchHelper is attached to the common view only.
     */
    private void initCommonRecyclerView() {
        commonRecyclerView = (RecyclerView) findViewById(R.id.common_recyclerview);
        helperRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewHelper);
        commonRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new CommonToolLayoutManager(this, this, 4);
        RecyclerView.LayoutManager layoutManager2 = new ContentToolLayoutManager(this, this, 4);
        commonRecyclerView.setLayoutManager(layoutManager);
        helperRecyclerView.setLayoutManager(layoutManager2);
        commonAdapter = new CommonToolAdapter(this, commonTools);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(20);
        commonRecyclerView.setItemAnimator(itemAnimator);
        commonRecyclerView.setAdapter(commonAdapter);
        helperRecyclerView.setAdapter(commonAdapter);
        CommonRecyclerClickListener commonRecyclerClickListener = new CommonRecyclerClickListener(this, commonRecyclerView);
        commonRecyclerView.addOnItemTouchListener(commonRecyclerClickListener);
        // ToolDragCallback turns off long-press dragging, so drags start only through
        // onItemLongClick in CommonRecyclerClickListener.
        itemTouchHelper = new ItemTouchHelper(new ToolDragCallback(this));
        itemTouchHelper.attachToRecyclerView(commonRecyclerView);
    }

    /**
     * If "from" is missing, empty or "version_700", the list comes from the tool config provider;
     * "version_700_pre" uses the static FindDocH5Fragment.topIcons. Any other value leaves
     * savedTools null, so every list stays empty and saveData returns early.
     */
    private void initData() {
        String from = getIntent().getStringExtra("from");
        if ("version_700".equals(from) || TextUtils.isEmpty(from)) {
            // 700版本数据
            savedTools = ServiceLocator.getInstance().getToolConfigProvider().getTopIcons();
        } else if ("version_700_pre".equals(from)) {
            savedTools = FindDocH5Fragment.topIcons;
        }
        // A null or empty saved list skips building the catalogues, so the tools and content grids
        // also stay empty.
        if (savedTools != null && savedTools.size() > 0) {
            initAllTool();
            initAllToolContent();
            initToolData();
        }
    }

    /**
     * Copies the saved icons, moves a trailing "全部" into extraIcon, then fills the catalogue lists
     * and matches each common icon by title. Example: saved [A, B, C, "Word转PDF", "全部"] gives
     * commonTools [A, B, C, "Word转PDF"], extraIcon "全部", and a toolList of the other eight tools,
     * because the lookup removes the matched entry.
     */
    private void initToolData() {
        // An exception while copying or checking the last title is printed, and the rest of the
        // setup still runs.
        try {
            commonTools.addAll(savedTools);
            if (commonTools.get(commonTools.size() - 1).mIconTitle.equals("全部")) {
                extraIcon = commonTools.remove(commonTools.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolList.addAll(allTools);
        contentList.addAll(allContentTools);
        for (int i = 0; i < commonTools.size(); i++) {
            IconList iconList = commonTools.get(i);
            IconList iconList1 = getItemFromAllTool(iconList.mIconTitle);
            // A matched icon takes the catalogue's mIndex, mType and mIconID, so removing it later
            // puts it back at its catalogue slot; an unmatched title is marked 11 and would go to
            // the tools grid.
            if (iconList1 != null) {
                iconList.mIndex = iconList1.mIndex;
                iconList.mType = iconList1.mType;
                iconList.mIconID = iconList1.mIconID;
            } else {
                iconList.mType = 11;
            }
        }
    }

    /**
     * Searches the tools catalogue first, then content, and returns the first entry with the same
     * title, or null. It also removes that entry from toolList or contentList, so callers must
     * fill those lists before calling it.
     */
    private IconList getItemFromAllTool(String title) {

        int size = allTools.size();
        for (int i = 0; i < size; i++) {
            IconList item = allTools.get(i);
            if (item.mIconTitle.equals(title)) {
                toolList.remove(item);
                return item;
            }
        }
        for (int i = 0; i < allContentTools.size(); i++) {
            IconList item = allContentTools.get(i);
            if (item.mIconTitle.equals(title)) {
                contentList.remove(item);
                return item;
            }
        }
        return null;
    }

    /**
     * Runs about 100 ms after initViews, after toolList is filled, so the adapter starts from the
     * reduced catalogue.
     */
    private void initToolRecyclerView() {
        toolRecyclerView = (RecyclerView) findViewById(R.id.tools_recyclerview);
        toolRecyclerView.setNestedScrollingEnabled(false);
        toolRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        toolAdapter = new ToolAdapter(this, toolList);
        toolRecyclerView.setAdapter(toolAdapter);
        ToolsRecyclerClickListener clickListener = new ToolsRecyclerClickListener(this, toolRecyclerView);
        toolRecyclerView.addOnItemTouchListener(clickListener);
    }

    /**
     * Runs about 150 ms after initViews and mirrors the tools grid, but for contentList.
     */
    private void initToolContentRecyclerView() {
        contentRecyclerView = (RecyclerView) findViewById(R.id.content_recyclerview);
        contentRecyclerView.setNestedScrollingEnabled(false);
        contentRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        contentAdapter = new ToolAdapter(this, contentList);
        contentRecyclerView.setAdapter(contentAdapter);
        ContentRecyclerClickListener clickListener = new ContentRecyclerClickListener(this, contentRecyclerView);
        contentRecyclerView.addOnItemTouchListener(clickListener);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_tools_edit_manager_layout;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    /**
     * initData runs at once so the lists are filled before any adapter exists. The three recycler
     * setups are posted at 50, 100 and 150 ms on backButton, so they run in that order after this
     * method returns. The login listener and event 135 handler added here are removed in
     * onDestroy.
     */
    @Override
    public void initViews() {
        super.initViews();
        editButton = findViewById(R.id.tool_edit_btn);
        okButton = findViewById(R.id.tool_edit_ok);
        backButton = findViewById(R.id.backbtn);
        animHelper = new MultiPlayer(this);
        editButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        initData();
        backButton.postDelayed(new InitCommonRecyclerTask(this), 50);
        backButton.postDelayed(new InitToolRecyclerTask(this), 100);
        backButton.postDelayed(new InitContentRecyclerTask(this), 150);
        ServiceLocator.getInstance().getDocTransferService().addLoginListener(this);
        EventDispatcher.getInstance().addEventHandler(135, this);
        BdStatisticsService.getInstance().logEvent("7058");
    }

    /**
     * Back during editing only leaves edit mode; saveData is not called, so savedTools and the
     * stored list keep their old contents while commonTools keeps the edits in memory.
     */
    @Override
    public void onBackPressed() {
        if (isEditing) {
            isEditing = false;
            setEditView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Edit enters edit mode and ok leaves it, then saves and logs; both ignore fast double clicks.
     * Back leaves edit mode without saving, or finishes the activity when not editing.
     */
    class ToolsClickListener implements View.OnClickListener {
        final ToolsEditMangerActivity owner;
        ToolsClickListener(ToolsEditMangerActivity activity) {
            this.owner = activity;
        }
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tool_edit_btn) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                isEditing = true;
                setEditView();
            } else if (id == R.id.tool_edit_ok) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                isEditing = false;
                setEditView();
                saveData();
                BdStatisticsService.getInstance().logEvent("7079");
            } else if (id == R.id.backbtn) {
                if (isEditing) {
                    isEditing = false;
                    setEditView();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * A layout pass that throws IndexOutOfBoundsException is printed and dropped instead of
     * propagating.
     */
    static class CommonToolLayoutManager extends GridLayoutManager {
        final ToolsEditMangerActivity owner;
        CommonToolLayoutManager(ToolsEditMangerActivity activity, Context context, int spanCount) {
            super(context, spanCount);
            this.owner = activity;
        }
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same handling as CommonToolLayoutManager, but this one is used for helperRecyclerView.
     */
    static class ContentToolLayoutManager extends GridLayoutManager {
        final ToolsEditMangerActivity owner;
        ContentToolLayoutManager(ToolsEditMangerActivity activity, Context context, int spanCount) {
            super(context, spanCount);
            this.owner = activity;
        }
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the activity and calls its private initializer when the posted delay runs out; the
     * three task classes differ only in which initializer they call.
     */
    private static class InitCommonRecyclerTask implements Runnable {
        final private ToolsEditMangerActivity owner;
        InitCommonRecyclerTask(ToolsEditMangerActivity activity) {
            this.owner = activity;
        }
        @Override
        public void run() {
            owner.initCommonRecyclerView();
        }
    }

    private static class InitToolRecyclerTask implements Runnable {
        final private ToolsEditMangerActivity owner;
        InitToolRecyclerTask(ToolsEditMangerActivity activity) {
            this.owner = activity;
        }
        @Override
        public void run() {
            owner.initToolRecyclerView();
        }
    }

    private static class InitContentRecyclerTask implements Runnable {
        final private ToolsEditMangerActivity owner;
        InitContentRecyclerTask(ToolsEditMangerActivity activity) {
            this.owner = activity;
        }
        @Override
        public void run() {
            owner.initToolContentRecyclerView();
        }
    }

    /**
     * Clears and refills the shared list in place, appending extraIcon last, then sends event 103
     * after the list is updated. It also copies the entries from index 3 on, plus extraIcon, into
     * a new list for storage. Example: commonTools [A, B, C, D, E] with extraIcon X gives
     * savedTools [A, B, C, D, E, X] and stores [D, E, X]; with three or fewer entries the whole
     * list is taken, so [A, B] stores [A, B, X].
     */
    private void saveData() {
        if (savedTools == null) {
            return;
        }
        savedTools.clear();
        savedTools.addAll(commonTools);
        if (extraIcon != null) {
            savedTools.add(extraIcon);
        }
        Event event = new Event(103, 0);
        EventDispatcher.getInstance().sendEvent(event);

        // temp is a separate ArrayList filled from the subList view, so later structural changes
        // to commonTools do not change what the posted task saves.
        List<IconList> temp = new ArrayList<>();
        List<IconList> toolTemp = commonTools.size() > 3 ? commonTools.subList(3, commonTools.size()) : commonTools;
        temp.addAll(toolTemp);
        if (extraIcon != null) {
            temp.add(extraIcon);
        }
        MainThreadHandler.post(new SaveToolsTask(this, temp));
    }
    /**
     * Runs on MainThreadHandler and writes the list under "find_doc_tool_list_key" through
     * MediaBinder.saveList.
     */
    class SaveToolsTask implements Runnable {
        final ToolsEditMangerActivity owner;
        private final List tools;
        SaveToolsTask(ToolsEditMangerActivity activity, List list) {
            this.owner = activity;
            this.tools = list;
        }
        @Override
        public void run() {
            MediaBinder.saveList(tools, "find_doc_tool_list_key");
        }
    }

    /**
     * Refreshes user info after a login finishes; the int argument is not used.
     */
    @Override
    public void onLoginSuccess(int bduss) {
        ServiceLocator.getInstance().getUserService().refreshUserInfo();
    }

    @Override
    public void onLoginDismiss() {
        GiftDialogHelper.show(this);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceLocator.getInstance().getDocTransferService().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(135, this);
    }

    /**
     * Only type 135 is handled; the status query result goes to LoginResultCallback, which may
     * replay pendingIcon.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getType() == 135) {
            ServiceLocator.getInstance().getUserService().queryStatus(new LoginResultCallback(this));
        }
    }

    /**
     * Returns non-null only when it opens the payment page, and then it returns the icon so the
     * caller can keep it. The order is: null inputs return null; source 118 stores a per-title
     * flag and calls the callback; gated titles may start a login or open the payment page; all
     * others open mIconRouter, or run the local backup for the "备份本地文档" title when there is no
     * router.
     */
    public static IconList executeIconRouterIfNeeded(Context context, IconList iconlist, int sourceType, int fromType, LoginResult loginResultCallback) {
        if (context == null || iconlist == null) {
            return null;
        }
        if (sourceType == 118) {
            String tagKey = "key_tool_editor_new_tag" + iconlist.mIconTitle;
            // Stores true under "key_tool_editor_new_tag" plus the title before any gating, then
            // runs the callback so the caller can redraw its grid.
            PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).putBoolean(tagKey, true);
            if (loginResultCallback != null) {
                loginResultCallback.call();
            }
        }
        if (toolTitles.indexOf(iconlist.mIconTitle) != -1) {
            if (!AccountManager.getInstance().getLoginService().isLogin()) {
                DocTransferService docTransferService = ServiceLocator.getInstance().getDocTransferService();
                // context is cast to Activity here and before openRouter, so callers must pass an
                // Activity.
                Activity activity = (Activity) context;
                // A positive fromType asks for a login with a result code; the four-argument
                // overload passes -1, which picks the plain login.
                if (fromType > 0) {
                    docTransferService.loginForResult(activity, fromType);
                } else {
                    docTransferService.login(activity);
                }
                return null;
            } else if (!WKConfig.getInstance().isVipUser()) {
                boolean isPicToText = "图转文字".equals(iconlist.mIconTitle);
                // "图转文字" uses the source "vip_tool_tzwz" and every other gated title uses
                // "vip_tool_gszh"; the value is appended as the vipPaySource query parameter.
                String vipPaySource = isPicToText ? "vip_tool_tzwz" : "vip_tool_gszh";
                String tabUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + vipPaySource;
                // && binds tighter than ||, so the page opens when either (picture-to-text and
                // imageToTextEnabled is false) or formatConvertEnabled is false. Example:
                // picture-to-text with imageToTextEnabled true but formatConvertEnabled false
                // still opens it. If neither holds, control falls through to the normal routing.
                if (isPicToText && !WKConfig.getInstance().imageToTextEnabled || !WKConfig.getInstance().formatConvertEnabled) {
                    ServiceLocator.getInstance().getWebPageService().openWebPage(context, "橙篇VIP", tabUrl, sourceType, false);
                    return iconlist;
                }
            }

        }
        if (!TextUtils.isEmpty(iconlist.mIconRouter)) {
            String route = iconlist.mIconRouter;
            // Only these three identifiers get a suffix, joined with "&&"; for example, route R
            // with identifier "word2ppt" becomes R + "&&fileOperationType=doc2PPT".
            if ("word2ppt".equals(iconlist.identifier)) {
                route += "&&fileOperationType=doc2PPT";
            } else if ("fileQ&A".equals(iconlist.identifier)) {
                route += "&&fileOperationType=docQA";
            } else if ("document summary".equals(iconlist.identifier)) {
                route += "&&fileOperationType=docSummarize";
            }
            ServiceLocator.getInstance().getDocTransferService().openRouter((Activity) context, route);
        } else if ("备份本地文档".equals(iconlist.mIconTitle)) {
            ServiceLocator.getInstance().getBackupService().backupLocalDocuments(null);
        }
        return null;
    }

    /**
     * Passes fromType -1, so any login this triggers uses the plain login call.
     */
    public static IconList executeIconRouterIfNeeded(Context context, IconList iconlist, int sourceType, LoginResult callback) {
        return executeIconRouterIfNeeded(context, iconlist, sourceType, -1, callback);
    }

    /**
     * Handles taps and long presses on the common grid, using the activity's lists and adapters
     * directly.
     */
    private static class CommonRecyclerClickListener extends OnRecyclerItemClickListener {

        final private ToolsEditMangerActivity owner;


        CommonRecyclerClickListener(ToolsEditMangerActivity activity, RecyclerView recyclerView) {
            super(recyclerView);
            this.owner = activity;
        }


        @Override
        public void onItemClick(RecyclerView.ViewHolder vh) {
            // The adapter position is used as an index into commonTools, which relies on the two
            // staying in step.
            int position = vh.getAdapterPosition();
            IconList iconList = owner.commonTools.get(position);
            if (owner.isEditing) {
                // Slots 0 to 2 are fixed, so taps on them during editing do nothing.
                if (position >= 3) {
                    if (iconList == null) {
                        return;
                    }
                    owner.commonAdapter.removeData(position);
                    // mType 11 sends the icon back to the tools grid at the slot findPosition
                    // gives for its mIndex; any other type goes to the content grid. Animation
                    // failures, such as no child at that index, are printed and do not undo the
                    // move.
                    if (iconList.mType == 11) {
                        int index = owner.toolAdapter.findPosition(iconList.mIndex);
                        owner.toolAdapter.addData(iconList, index);
                        try {
                            GridLayoutManager manager = (GridLayoutManager) owner.toolRecyclerView.getLayoutManager();
                            owner.animHelper.playMoveAnimation(vh.itemView, manager.getChildAt(index));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        int index = owner.contentAdapter.findPosition(iconList.mIndex);
                        owner.contentAdapter.addData(iconList, index);
                        try {
                            GridLayoutManager manager = (GridLayoutManager) owner.contentRecyclerView.getLayoutManager();
                            owner.animHelper.playMoveAnimation(vh.itemView, manager.getChildAt(index));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Every tap overwrites pendingIcon, usually with null, so only the latest icon
                // that opened the payment page is replayed. The click is logged with the title
                // even when routing returned early.
                owner.pendingIcon = executeIconRouterIfNeeded(owner, iconList, 118, new CommonRecyclerRefreshCallback(this));
                // 工具管理区图标点击统计
                BdStatisticsService.getInstance().logEventWithParams("6572", "act_id", "6572", "type", iconList.mIconTitle);
            }
        }

        @Override
        public void onItemLongClick(RecyclerView.ViewHolder vh) {
            // Drags start only while editing and only from layout position 3 or later, so the
            // fixed slots cannot be picked up.
            if (owner.isEditing && vh.getLayoutPosition() >= 3) {
                owner.itemTouchHelper.startDrag(vh);
            }
        }

        /**
         * Redraws the common grid after executeIconRouterIfNeeded has stored the per-title flag.
         */
        class CommonRecyclerRefreshCallback implements LoginResult {

            private final CommonRecyclerClickListener listener;
            CommonRecyclerRefreshCallback(CommonRecyclerClickListener clickListener) {
                this.listener = clickListener;
            }
            @Override
            public void call() {
                listener.owner.commonAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles taps on the tools grid; in edit mode a tap moves the icon into the common grid,
     * otherwise it routes the icon.
     */
    private static class ToolsRecyclerClickListener extends OnRecyclerItemClickListener {

        final private ToolsEditMangerActivity owner;

        ToolsRecyclerClickListener(ToolsEditMangerActivity activity, RecyclerView recyclerView) {
            super(recyclerView);
            this.owner = activity;
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder vh) {
            // An exception anywhere in the handler, including get(-1) when getAdapterPosition
            // returns NO_POSITION, is dropped by the empty catch.
            try {
                int position = vh.getAdapterPosition();
                IconList iconList = owner.toolList.get(position);
                if (owner.isEditing) {
                    if (iconList == null) {
                        return;
                    }
                    // The icon moves only if it is not already in the common grid and that grid
                    // holds fewer than 7 icons, the three fixed ones included; otherwise the limit
                    // toast is shown and nothing moves.
                    if (!owner.commonAdapter.containsItem(iconList) && owner.commonTools.size() < 7) {
                        owner.toolAdapter.removeData(position);
                        owner.commonAdapter.addData(iconList);
                    } else {
                        WenkuToast.show(String.format("最多添加%s个", 3));
                    }
                } else {
                    // Same routing as the common grid, but the callback redraws the tools grid.
                    owner.pendingIcon = executeIconRouterIfNeeded(owner, iconList, 118, new ToolsRecyclerRefreshCallback(this));
                    // 工具管理区图标点击统计
                    BdStatisticsService.getInstance().logEventWithParams("6572", "act_id", "6572", "type", iconList.mIconTitle);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onItemLongClick(RecyclerView.ViewHolder vh) {

        }

        class ToolsRecyclerRefreshCallback implements LoginResult {

            private final ToolsRecyclerClickListener listener;

            ToolsRecyclerRefreshCallback(ToolsRecyclerClickListener clickListener) {
                this.listener = clickListener;
            }

            @Override
            public void call() {
                listener.owner.toolAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles taps on the content grid; edit mode works as in the tools grid.
     */
    private static class ContentRecyclerClickListener extends OnRecyclerItemClickListener {

        final private ToolsEditMangerActivity owner;


        ContentRecyclerClickListener(ToolsEditMangerActivity owner, RecyclerView recyclerView) {
            super(recyclerView);
            this.owner = owner;
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder vh) {
            try {
                int position = vh.getAdapterPosition();
                IconList iconList = owner.contentList.get(position);
                if (owner.isEditing) {
                    if (iconList == null) {
                        return;
                    }
                    if (!owner.commonAdapter.containsItem(iconList) && owner.commonTools.size() < 7) {
                        owner.contentAdapter.removeData(position);
                        owner.commonAdapter.addData(iconList);
                    } else {
                        WenkuToast.show(String.format("最多添加%s个", 3));
                    }
                } else {

                    // Opens the route directly, without executeIconRouterIfNeeded, so content
                    // icons get no login gate, no payment page and no per-title flag.
                    ServiceLocator.getInstance().getDocTransferService().openRouter(owner, iconList.mIconRouter);
                    // 工具管理区图标点击统计
                    BdStatisticsService.getInstance().logEventWithParams("6572", "act_id", "6572", "type", iconList.mIconTitle);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onItemLongClick(RecyclerView.ViewHolder vh) {
        }
    }

    /**
     * Reorders icons within the common grid only; swipes are disabled with a swipe flag of 0.
     */
    private static class ToolDragCallback extends ItemTouchHelper.Callback {

        final private ToolsEditMangerActivity owner;

        ToolDragCallback(ToolsEditMangerActivity activity) {
            this.owner = activity;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid layout allows movement in all four directions; any other layout allows only
            // up and down.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        /**
         * Moves the dragged icon by adjacent swaps so the others shift by one. Example: moving
         * from 5 to 3 swaps 5 with 4, then 4 with 3. A target below 3 returns true without
         * changing the data, so the fixed slots keep their icons.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // 前三个常用工具位置固定
            if (toPosition < 3) {
                return true;
            }
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(owner.commonTools, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(owner.commonTools, i, i - 1);
                }
            }
            owner.commonAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        /**
         * While a drag is active, the item fades to 0.6 and the common grid is brought to the
         * front so the dragged view draws over the other grids.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (owner.isEditing && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setAlpha(0.6f);
                owner.commonRecyclerView.bringToFront();
            }
            super.onSelectedChanged(viewHolder, actionState);

        }

        /**
         * Restores full opacity and brings the tools grid and then the content grid to the front,
         * leaving the content grid on top.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (owner.isEditing) {
                viewHolder.itemView.setAlpha(1f);
                owner.toolRecyclerView.bringToFront();
                owner.contentRecyclerView.bringToFront();
            }
        }
    }

    /**
     * Replays the pending tap only when the status query returns true and an icon is waiting;
     * errors are ignored and pendingIcon is kept.
     */
    class LoginResultCallback extends ResultCallback {

        final private ToolsEditMangerActivity owner;
        LoginResultCallback(ToolsEditMangerActivity activity) {
            this.owner = activity;
        }
        @Override
        public void onError(int error, Object msg) {
        }

        @Override
        public void onSuccess(int who, Object response) {

            // The replay's return value is dropped and pendingIcon is cleared, so an icon that
            // opens the payment page again is not stored for another replay.
            if (pendingIcon != null && (Boolean) response) {
                executeIconRouterIfNeeded(owner, pendingIcon, 118, new AdapterRefreshCallback(this));
                pendingIcon = null;
            }
        }

        /**
         * Always redraws the common grid, even when the pending icon came from the tools grid.
         */
        class AdapterRefreshCallback implements LoginResult {
            final private LoginResultCallback listener;
            AdapterRefreshCallback(LoginResultCallback callback) {
                this.listener = callback;
            }
            @Override
            public void call() {
                listener.owner.commonAdapter.notifyDataSetChanged();
            }
        }
    }

}
