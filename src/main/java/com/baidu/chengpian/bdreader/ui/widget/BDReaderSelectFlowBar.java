/*
 * Shows a floating toolbar over a text selection in the reader, with actions for edit, copy, copy
 * all, share, note, search, translate and an optional remotely configured AIGC entry. Construction
 * inflates the layout and registers for login callbacks and dispatcher events 82 and 137. setBook
 * then works out the copy-all and edit permissions and builds a five-column grid of items, whose
 * clicks are routed by action string through dispatchItemAction. Many actions require login, VIP
 * status or a purchase before acting, and pass a request code to login so that onLoginSuccess can
 * resume through a matching VIP-refresh callback. onMeasure places the bar and its arrow against
 * the selection once per request, and the vertical side it picks decides which translate panel
 * requestTranslation opens.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bdreaderreport.ReaderActionReportManager;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MaxHeightScrollView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderSelectFlowBarAdapter;
import com.baidu.chengpian.bdreader.ui.dialog.CopyAllSucceedDialog;
import com.baidu.chengpian.bdreader.ui.dialog.ReaderContentShareOptionsDialog;
import com.baidu.chengpian.bdreader.ui.entitiy.FlowBarItemEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.TranslateTextBean;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaReaderAigcEnterEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.toast.WenkuToast;

import copyall.CopyAllRequest;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import action.ReaderActionManager;

import f5.ShareContentDialog;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import book.BookManager;

import network.NetworkClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import request.ItemListParams;

import requests.CopyPermissionRequest;

import state.ReaderState;

/**
 * Implements ILoginListener so a login started by one of the gated actions can resume it, and
 * EventHandler to receive dispatcher events 82 and 137. Both registrations are made in initViews
 * and removed in onDetachedFromWindow.
 */
public class BDReaderSelectFlowBar extends RelativeLayout implements ILoginListener, EventHandler {

    /**
     * Read from resources during field initialisation, which runs after the super constructor and
     * before initViews. onMeasure subtracts it from the arrow's left margin when the bar is pushed
     * against a screen edge.
     */
    public int arrowWidthMargin = (int) getResources().getDimension(R.dimen.translate_arrow_width_margin);
    public RecyclerView funRecycler;
    public ReaderSelectFlowBarAdapter adapter;
    public WenkuBook book;
    /**
     * Half the screen height in pixels, taken once in initViews. It is the midline that decides
     * the anchor side and the fallback margin when a computed margin leaves the screen.
     */
    public int halfScreenHeight;
    public int screenWidth;
    /**
     * Only indices 0 to 2 are read: index 0 is compared with half the screen width for horizontal
     * placement, index 1 is the selection top and index 2 is used as the top margin when anchored
     * to the top. onMeasure skips positioning unless the length is greater than 2.
     */
    public int[] selectionBounds;
    /**
     * Written only by onMeasure and stays false until the first positioning pass.
     * requestTranslation reads it to choose between the panel above and the panel below.
     */
    public boolean isBottomAnchored;
    
    public View lineAbove;
    public WKTextView translateContentAbove, translateContentBelow, translateTitleAbove, translateTitleBelow;
    public ImageView arrowUp, arrowDown;
    public RelativeLayout translateRootAbove, translateRootBelow;
    public MaxHeightScrollView contentContainerAbove, contentContainerBelow;
    public RelativeLayout loadingContainerAbove, loadingContainerBelow;
    public WenkuCommonLoadingView loadingAbove, loadingBelow;

    public int textColorNight = getResources().getColor(R.color.menu_text_color_night);
    public int unselectedColorNight = getResources().getColor(R.color.setting_menu_right_text_unselected_color_night);
    /**
     * Switches the VIP pay-source strings and is sent with every statistic this bar reports.
     */
    public boolean isClick;
    /**
     * Compared with the trimmed failure text in showTranslateResult to report failure type 1
     * instead of 0.
     */
    public String networkErrorText = "网络异常，请稍后重试";
    /**
     * Both permission flags are set in setBook and read by buildFlowBarItems, so they must be set
     * before the items are built.
     */
    public boolean canEditDoc;
    public boolean canCopyAll;
    /**
     * Set to true only by buildFlowBarItems when the AIGC item is added, and never reset within
     * this class.
     */
    public boolean hasAigcEntry;

    /**
     * Static accessor for the flag, which becomes true once a build has added the AIGC item.
     */
    public static boolean hasAigcEntry(BDReaderSelectFlowBar flowBar) {
        return flowBar.hasAigcEntry;
    }
    public SelectFlowBarListener listener;
    /**
     * Set by initSelection and requestTranslation and cleared by onMeasure before it calls
     * setLayoutParams. The layout pass that setLayoutParams triggers therefore does not apply the
     * params a second time.
     */
    public boolean needsMeasure = false;
    /**
     * Defaults to true. The XML constructors never call initSelection, so their selectionBounds
     * stays null and this default is never used for positioning.
     */
    public boolean anchorBottom = true;
    /**
     * Holds the configured identify string of the clicked AIGC item. onCustomActionClick passes it
     * on to openAigcAction.
     */
    public String pendingAction;

    public String lastSource;
    public String selectedText;

    /**
     * The only constructor that records a selection. The two attribute constructors leave
     * selectionBounds null, so onMeasure never positions those bars.
     */
    public BDReaderSelectFlowBar(Context context, int[] bounds, String text) {
        super(context);
        initViews(context);
        initSelection(bounds, text);
    }

    public BDReaderSelectFlowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BDReaderSelectFlowBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Host callbacks fired after an action has passed its checks. onCopy receives the selected
     * text, which may be null or empty.
     */
    public interface SelectFlowBarListener {
        void onCopy(String selected);

        void onEditDoc();

        void onShare();

        void onSearch();

        void onAddNote();

        void onAigcAction();
    }

    /**
     * Inflates the layout into this view and caches its children. The three registrations at the
     * end must stay in step with the removals in onDetachedFromWindow.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_select_flow_bar, this);
        lineAbove = findViewById(R.id.select_bar_line_above);
        translateContentAbove = findViewById(R.id.translate_content_above);
        translateContentBelow = findViewById(R.id.translate_content_below);
        translateTitleAbove = findViewById(R.id.translate_title_above);
        translateTitleBelow = findViewById(R.id.translate_title_below);
        arrowUp = findViewById(R.id.select_bar_arrow_up);
        arrowDown = findViewById(R.id.select_bar_arrow_down);
        translateRootAbove = findViewById(R.id.select_bar_translate_root_above);
        translateRootBelow = findViewById(R.id.select_bar_translate_root_below);
        contentContainerAbove = findViewById(R.id.select_bar_content_container_above);
        contentContainerBelow = findViewById(R.id.select_bar_content_container_below);
        loadingContainerAbove = findViewById(R.id.select_bar_loading_container_above);
        loadingContainerBelow = findViewById(R.id.select_bar_loading_container_below);
        funRecycler = findViewById(R.id.recycler_fun);
        loadingAbove = findViewById(R.id.select_bar_loading_above);
        loadingBelow = findViewById(R.id.select_bar_loading_below);

        // Screen size comes from the application context, not from this view's context.
        halfScreenHeight = DensityUtils2.getScreenHeight(AccountManager.getInstance().getAppService().getAppContext()) / 2;
        screenWidth = DensityUtils2.getScreenWidth(AccountManager.getInstance().getAppService().getAppContext());

        // Night mode is read once, at inflation, so a theme change made later does not recolour an
        // existing bar.
        if (ReaderThemeConfig.isNightMode) {
            translateContentAbove.setTextColor(textColorNight);
            translateContentBelow.setTextColor(textColorNight);
            translateTitleAbove.setTextColor(unselectedColorNight);
            translateTitleBelow.setTextColor(unselectedColorNight);
        }
        ServiceLocator.getInstance().getAccountService().addLoginListener(this);
        EventDispatcher.getInstance().addEventHandler(82, this);
        EventDispatcher.getInstance().addEventHandler(137, this);
    }

    private void initSelection(int[] bounds, String text) {
        selectionBounds = bounds;
        this.selectedText = text;
        int top = bounds[1];
        // The test below anchors the bar to the bottom, above the selection, when the selection
        // top is at or below the midline. A selection that straddles the midline is anchored to
        // the bottom when its part below the midline is at least as long as its part above.
        // Example with half 1000: top 900 and bounds[2] 1300 give 100 <= 300, so it anchors to the
        // bottom; top 600 and bounds[2] 1100 give 400 <= 100 false, so it anchors to the top.
        int half = this.halfScreenHeight;
        // 选区靠下时浮条贴底显示在选区上方，否则贴顶显示在选区下方
        anchorBottom = top >= half
                || bounds[2] > half && Math.abs(top - half) <= Math.abs(selectionBounds[2] - this.halfScreenHeight);
        // Asks the next onMeasure to recompute the bar's position for this selection.
        needsMeasure = true;
    }

    /**
     * Copy all is offered only for RMB documents or PPTs. Each call recomputes both permissions
     * and replaces the adapter, so the item list always reflects the latest book.
     */
    public void setBook(WenkuBook book) {
        this.book = book;
        if (book != null && (book.isRMBDoc() || this.book.isPPT())) {
            canCopyAll = true;
        } else {
            canCopyAll = false;
        }
        checkEditDocPermission();
        setupRecyclerView();
    }

    /**
     * Edit permission comes from the pay service. Statistic 7815 is logged only when editing is
     * allowed.
     */
    private void checkEditDocPermission() {
        if (ServiceLocator.getInstance().getPayService().canEditDoc(book)) {
            canEditDoc = true;
            BdStatisticsService.getInstance().addAct("7815", "act_id", "7815");
        } else {
            canEditDoc = false;
        }
    }

    /**
     * Five columns per row, so an eight-item list lays out as a row of 5 and a row of 3. Items are
     * always built here in their non-translating state.
     */
    private void setupRecyclerView() {
        funRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new ReaderSelectFlowBarAdapter(getContext(), buildFlowBarItems(false));
        funRecycler.setAdapter(adapter);
        setAdapterListener();
    }

    /**
     * Order is edit (optional), copy, copy all (optional), share, note, search and translate,
     * giving 5 to 7 fixed items before any AIGC item. isTranslating swaps the translate icon for
     * the green variant and sets the extra flag.
     */
    List<FlowBarItemEntity> buildFlowBarItems(boolean isTranslating) {
        List<FlowBarItemEntity> items = new ArrayList<>();
        if (canEditDoc) {
            items.add(new FlowBarItemEntity("edit_doc", "编辑文档", R.drawable.ic_reader_edit));
        }
        items.add(new FlowBarItemEntity("copy", "复制", R.drawable.ic_copy));
        if (canCopyAll) {
            items.add(new FlowBarItemEntity("copy_all", "复制全文", R.drawable.ic_copy_all));
        }
        items.add(new FlowBarItemEntity("share", "分享", R.drawable.ic_share));
        items.add(new FlowBarItemEntity("add_note", "添加笔记", R.drawable.ic_reader_note));
        items.add(new FlowBarItemEntity("search", "搜索", R.drawable.ic_search));
        if (isTranslating) {
            items.add(new FlowBarItemEntity("translate", "翻译", R.drawable.ic_translate_green, true));
        } else {
            items.add(new FlowBarItemEntity("translate", "翻译", R.drawable.ic_translate));
        }

        // Each level of the remote config is null-checked, and the entry is shown only when open
        // is exactly "1".
        if (WKConfig.getInstance() != null && WKConfig.getInstance().readerAigcEnterEntity != null
                && WKConfig.getInstance().readerAigcEnterEntity.readerAigcEnterSwitch != null
                && "1".equals(WKConfig.getInstance().readerAigcEnterEntity.readerAigcEnterSwitch.open)) {
            // 计算 AIGC 按钮的位置，并且判断入参是否合法
            WkSulaReaderAigcEnterEntity.ReaderAigcEnterSwitchBean config =
                    WKConfig.getInstance().readerAigcEnterEntity.readerAigcEnterSwitch;
            // Set here so that onSelectBarShow also reports statistic 8032 for this bar.
            hasAigcEntry = true;
            int index = 0;
            // The configured position is 1-based. A missing or non-numeric value leaves index 0,
            // which puts the item first.
            try {
                index = Integer.parseInt(config.position) - 1; // 下标从0开始
            } catch (Exception e) {
            }
            // Insertion happens only before an existing item other than the last one; any other
            // index appends. With 6 items, position "5" gives index 4 and inserts as the fifth
            // item, while position "6" gives index 5, which fails 5 < 5, so the item is appended
            // seventh.
            if (index >= 0 && index < items.size() - 1) {
                items.add(index,
                        new FlowBarItemEntity(config.identify, config.title, R.drawable.ic_ai_edit));
            } else {
                items.add(new FlowBarItemEntity(config.identify, config.title, R.drawable.ic_ai_edit));
            }
        }

        return items;
    }

    /**
     * The same string is passed as both source arguments of the VIP pay screen.
     */
    void showVipPayDialog(String paySource) {
        ServiceLocator.getInstance().getPayService().showVipPay(getContext(), paySource, paySource);
    }

    private String getContentShareVipPaySource() {
        return "share_as_text";
    }

    String getCopyAllVipPaySource() {
        return "LongPress_copy_all_contents";
    }

    /**
     * Pay source for copy; a preset-key click and a long-press selection report different sources.
     */
    String getCopyOpenVip() {
        return isClick ? "presetKeyContentCopy" : "218";
    }

    String getTransVipPaySource() {
        return isClick ? "presetKeyContentTranslate" : "reader_flow_bar_translate";
    }

    private void setAdapterListener() {
        if (adapter != null) {
            // The adapter reports the action string of the tapped item, and the method reference
            // routes it.
            adapter.setOnItemSelectListener(this::dispatchItemAction);
        }
    }

    /**
     * Fixed ids are matched first, so a configured AIGC identify equal to one of them runs that
     * built-in action instead. Any other string is treated as an AIGC action.
     */
    private void dispatchItemAction(String docAction) {
        if ("edit_doc".equals(docAction)) {
            onEditDocClick();
        } else if ("copy".equals(docAction)) {
            onCopyClick();
        } else if ("copy_all".equals(docAction)) {
            onCopyAllClick();
        } else if ("share".equals(docAction)) {
            onShareTextClick();
        } else if ("add_note".equals(docAction)) {
            onAddNoteClick();
        } else if ("search".equals(docAction)) {
            onSearchClick();
        } else if ("translate".equals(docAction)) {
            onTranslateClick();
        } else {
            // 线上配置下发的 AIGC 入口，透传 action
            pendingAction = docAction;
            onCustomActionClick();
        }
    }

    /**
     * Statistic 7816 is logged before the fast-click check, so even ignored rapid taps are
     * counted.
     */
    void onEditDocClick() {
        BdStatisticsService.getInstance().addAct("7816", "act_id", "7816");
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            // 未登录账号，展示登录弹窗
            ServiceLocator.getInstance().getAccountService().login((Activity) getContext(), 263);
            return;
        }

        // The checks use the book manager's current book rather than the book field set by
        // setBook.
        WenkuBook doc = BookManager.getInstance().getCurrentBook();
        if (doc == null) {
            return;
        }

        // 处理自动跳转编辑的情况
        if (doc.mIsAutoJumpToEdit) {
        } else if (doc.isSaleDoc()) {
            // 处理购买的情况
            ServiceLocator.getInstance().getPayService().buyDoc(getContext(), doc);
            return;
            // 处理需要支付文档的情况
        } else if (WKConfig.getInstance().needVipToEdit(doc) && !WKConfig.getInstance().isVip()) {
            // 唤起vip支付弹框
            if (WKConfig.getInstance().isEditTrialEnabled()) {
                // When edit trial is enabled, the edit pay guide is shown instead of the plain VIP
                // pay screen.
                ReaderActionManager.getInstance().showEditPayGuide((Activity) getContext(), doc,
                        "reader_copy_floating_bar_doc_edit");
                return;
            }
            ServiceLocator.getInstance().getPayService().showVipPay(getContext(), "edit", "edit");
            return;
        }
        // The host is told before the editor opens. Auto-jump documents skip the purchase and VIP
        // checks and come straight here.
        if (listener != null) {
            listener.onEditDoc();
        }
        ReaderActionManager.getInstance().openDocEdit((Activity) getContext(), doc,
                "reader_copy_floating_bar_doc_edit");
    }

    /**
     * Follows the same checks as edit, with these differences: it uses double-click throttling,
     * logs 8033 only after the throttle and null-document checks, logs in with code 278, and has
     * no trial-guide branch.
     */
    void onCustomActionClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        WenkuBook doc = BookManager.getInstance().getCurrentBook();
        if (doc == null) {
            return;
        }
        BdStatisticsService.getInstance().addAct("8033", "act_id", "8033",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "docId", doc.mWkId,
                "docTitle", doc.mTitle);
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getAccountService().login((Activity) getContext(), 278);
            return;
        }
        if (!doc.mIsAutoJumpToEdit) {
            if (doc.isSaleDoc()) {
                ServiceLocator.getInstance().getPayService().buyDoc(getContext(), doc);
                return;
            }
            if (WKConfig.getInstance().needVipToEdit(doc) && !WKConfig.getInstance().isVip()) {
                ServiceLocator.getInstance().getPayService().showVipPay(getContext(), "edit", "edit");
                return;
            }
        }
        if (listener != null) {
            listener.onAigcAction();
        }
        // Opens the AIGC flow with the identify recorded in dispatchItemAction and the current
        // selection.
        ServiceLocator.getInstance().getReaderService().openAigcAction(getContext(), pendingAction, selectedText);
    }

    public void setFlowBarListener(SelectFlowBarListener flowBarListener) {
        this.listener = flowBarListener;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     * The click is recorded first. A read-only book shows its own toast and stops. A book that is
     * paid, has mPriStatus 3 or has a non-zero mImportType copies at once. Otherwise copying
     * depends on the stored VIP flag. A null book skips the book checks and goes straight to the
     * VIP check.
     */
    private void onCopyClick() {
        recordCopyClick();
        if (book != null) {
            if (book.isReadOnly()) {
                WenkuToast.show(book.mReadOnlyToast);
                return;
            }
            if (book.mHasPaid || book.mPriStatus == 3 || book.mImportType != 0) {
                onCopySuccess();
                return;
            }
        }
        // VIP status here comes from the stored preference "is_vip", which defaults to false. The
        // share path reads WKConfig.isVip() instead.
        boolean isVip = PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext())
                .getBoolean("is_vip", false);
        if (isVip) {
            onCopySuccess();
        } else {
            // Non-VIP copy asks the server whether this copy is allowed. CopySwitchCallback
            // decides the outcome, so nothing is copied here.
            requestDocDetail();
            // An empty index is reported when there is no book.
            String index = book == null ? "" : book.getDocIndexDesc();
            BdStatisticsService.getInstance().addAct("copy_open_vip_click",
                    "act_id", 6272, "index", index,
                    "smallflow", "btc",
                    "isClick", isClick);
        }
    }

    /**
     * Posts a copy-permission request for the current document with the configured referer.
     * CopySwitchCallback receives this bar to act on the reply.
     */
    private void requestDocDetail() {
        String referer = WKConfig.getInstance().refer;
        // A null or empty referer is sent as an empty string.
        if (TextUtils.isEmpty(referer)) {
            referer = "";
        }
        // Without a book no request is sent, so a non-VIP copy with no book copies nothing.
        if (book == null) {
            return;
        }
        CopyPermissionRequest request = new CopyPermissionRequest(referer, book.mWkId);
        NetworkClient.getInstance().post(request.getUrl(), request.getParams(), new BDReaderSelectFlowBar$CopySwitchCallback(this));
    }

    /**
     * Sends the document id, ReaderState.copyAllParam and the reader page count. The result goes
     * to CopyAllCallback, which holds this bar.
     */
    void requestCopyAll() {
        if (book == null) {
            return;
        }
        CopyAllRequest request = new CopyAllRequest(book.mWkId, ReaderState.copyAllParam, book.mBdefXreaderPageCount);
        NetworkClient.getInstance().post(request.getUrl(), request.getParams(), new BDReaderSelectFlowBar$CopyAllCallback(this));
    }

    /**
     * The toast is shown even when there is no selection. The clipboard is written only for
     * non-empty text. The listener always receives the raw selection.
     */
    void onCopySuccess() {
        WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(), "复制成功");
        if (!TextUtils.isEmpty(selectedText)) {
            DeviceUtils2.copyToClipboard(AccountManager.getInstance().getAppService().getAppContext(), selectedText);
        }
        if (this.listener != null) {
            this.listener.onCopy(selectedText);
        }
    }

    /**
     * Reports reader action "4" and statistic 5052. doc_action "1" marks copy, alongside "0" for
     * show, "2" for translate and "3" for search in this class.
     */
    private void recordCopyClick() {
        String desc = book == null ? "" : book.getDocIndexDesc();
        String docID = "";
        if (book != null && !TextUtils.isEmpty(book.mWkId)) {
            docID = book.mWkId;
        }
        ReaderActionReportManager.getInstance().recordAction(docID, "4", null);
        BdStatisticsService.getInstance().addAct("reader_copy_click",
                "act_id", 5052,
                "index", desc,
                "doc_content", selectedText,
                "docId", docID,
                "doc_action", "1",
                "isClick", isClick,
                "isXreader", ReaderState.isXreader,
                "searchID", ReaderState.getExtra("searchID"));
    }

    /**
     * The statistic is logged before the login check. Request code 147 makes onLoginSuccess resume
     * through ReaderUpdateCallback.
     */
    private void onCopyAllClick() {
        requestCopyAllStat();
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getAccountService().login((Activity) getContext(), 147);
            return;
        }
        boolean isVip = PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext())
                .getBoolean("is_vip", false);
        // Copy all uses the same preference-based VIP flag as single copy, and non-VIP users see
        // the copy-all pay source.
        if (isVip) {
            requestCopyAll();
        } else {
            showVipPayDialog(getCopyAllVipPaySource());
        }
    }

    private void requestCopyAllStat() {
        BdStatisticsService.getInstance().addAct("7451", "act_id", "7451");
    }

    /**
     * The dialog's click listener holds this bar so it can act on the dialog's choice.
     */
    void showCopyAllDialog() {
        CopyAllSucceedDialog.showDialog(getContext(), book, new BDReaderSelectFlowBar$CopyAllDialogClickListener(this));
    }

    /**
     * A note is added only when the book has a non-empty id, but the host is notified either way.
     */
    private void onAddNoteClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        BdStatisticsService.getInstance().addAct("7502", "act_id", "7502");
        if (book != null && !TextUtils.isEmpty(book.mWkId)) {
            ServiceLocator.getInstance().getReaderService().addNote(book.mWkId, book.mTitle, String.valueOf(book
                    .mType), selectedText, new BDReaderSelectFlowBar$FolderUpdateTask(this));
        }
        if (this.listener != null) {
            this.listener.onAddNote();
        }
    }

    /**
     * Searches the first 15 characters at most: a 40-character selection searches its first 15,
     * and a 10-character one searches all of it. An empty selection skips the search, but the
     * listener and statistic still run with "".
     */
    private void onSearchClick() {
        String searchContent = "";
        if (!TextUtils.isEmpty(selectedText)) {
            try {
                int interceptLength = 15;
                searchContent = selectedText.substring(0, Math.min(selectedText.length(), interceptLength));
                ServiceLocator.getInstance().getSearchService().search(getContext(), searchContent, "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.listener != null) {
            this.listener.onSearch();
        }
        recordSearchStat(searchContent);
    }

    private void recordSearchStat(String searchContent) {
        String docID = "";
        if (book != null && !TextUtils.isEmpty(book.mWkId)) {
            docID = book.mWkId;
        }
        BdStatisticsService.getInstance().addAct("7171",
                "act_id", "7171",
                "doc_content", searchContent,
                "docId", docID,
                "doc_action", "3",
                "isClick", isClick,
                "isXreader", ReaderState.isXreader);
    }

    /**
     * Statistics 7673 and 7796 carry the same fields and are logged only with a book. The options
     * dialog opens regardless.
     */
    private void onShareTextClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (book != null) {
            BdStatisticsService.getInstance().addAct("7673", "act_id",
                    "7673", "doc_id", book.mWkId,
                    "content", selectedText);
            BdStatisticsService.getInstance().addAct("7796",
                    "act_id", "7796",
                    "doc_id", book.mWkId, "content", selectedText);
        }
        showShareOptions();
    }

    private void showShareOptions() {
        ReaderContentShareOptionsDialog.showContentShareOptionsDialog(getContext(),
                new BDReaderSelectFlowBar$ShareOptionClickListener(this));
    }

    /**
     * Requires login (code 261) and then WKConfig VIP status. Writing the selection into
     * book.shareDes changes the shared book object before the share call reads it.
     */
    void shareContentAsText() {
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getAccountService().login((Activity) getContext(), 261);
            return;
        }
        if (!WKConfig.getInstance().isVip()) {
            showVipPayDialog(getContentShareVipPaySource());
            return;
        }
        if (book == null) {
            return;
        }
        book.shareDes = selectedText;
        // The from-reader share flag is set before sharing starts, and the host is notified after
        // the share call.
        ReaderActionManager.getInstance().setShareFromReader(true);
        ServiceLocator.getInstance().getAccountService().shareText((Activity) getContext(), book,
                new BDReaderSelectFlowBar$ShareTextCallback(this));
        if (this.listener != null) {
            this.listener.onShare();
        }
    }

    /**
     * Login code 259 resumes through RefreshCallback. The dialog needs a book, but the host is
     * notified even without one.
     */
    void showShareDialog() {
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getAccountService().login((Activity) getContext(), 259);
            return;
        }
        if (book != null) {
            new ShareContentDialog(getContext(), book.mTitle, book.mExtName, selectedText).show();
        }
        if (this.listener != null) {
            this.listener.onShare();
        }
    }

    /**
     * Translation runs when the user is logged in and either has the stored VIP flag or has
     * translateEnabled set in the config. The click statistic is recorded in all three branches.
     */
    private void onTranslateClick() {
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getAccountService().login((Activity) getContext(), 99);
        } else if (PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext())
                .getBoolean("is_vip", false) || WKConfig.getInstance().translateEnabled) {
            requestTranslation(selectedText);
        } else {
            showVipPayDialog(getTransVipPaySource());
        }
        recordTranslateClick();
    }

    /**
     * Opens the panel on the side away from the selection: above when the bar is bottom-anchored,
     * otherwise below. needsMeasure is set so the bar is repositioned as it grows.
     */
    void requestTranslation(String text) {
        needsMeasure = true;

        if (isBottomAnchored) {
            lineAbove.setVisibility(View.VISIBLE);
            translateRootAbove.setVisibility(VISIBLE);
            loadingAbove.setVisibility(VISIBLE);
        } else {
            translateRootBelow.setVisibility(VISIBLE);
            loadingBelow.setVisibility(VISIBLE);
        }

        // The request carries a one-element list holding the text. ResultCallback receives this
        // bar for the reply.
        ItemListParams request = new ItemListParams(new ArrayList<>(Collections.singletonList(text)));
        NetworkClient.getInstance().post(request.getUrl(), request.buildParams(), new BDReaderSelectFlowBar$ResultCallback(this));
    }

    private void recordTranslateClick() {
        String docID = "";
        if (book != null && !TextUtils.isEmpty(book.mWkId)) {
            docID = book.mWkId;
        }
        BdStatisticsService.getInstance().addAct("reader_translate_click",
                "act_id", 5607,
                "doc_content", selectedText,
                "docId", docID,
                "doc_action", "2",
                "isClick", isClick,
                "isXreader", ReaderState.isXreader);
    }

    /**
     * Success requires status.code 0, then data.result, and then the first result's first
     * transResult entry, whose dst is shown. A missing level, an empty list or any parse exception
     * falls through to the failure message.
     */
    void parseTranslateResponse(int statusCode, String response) {
        try {
            JSONObject objRoot = JSON.parseObject(response);
            JSONObject statusObj = objRoot.getJSONObject("status");
            if (statusObj.getIntValue("code") == 0) {
                JSONObject dataObj = objRoot.getJSONObject("data");
                if (dataObj != null) {
                    com.alibaba.fastjson.JSONArray resultArr = dataObj.getJSONArray("result");
                    if (resultArr != null) {
                        List<TranslateTextBean> resultList = JSON.parseArray(resultArr.toString(),
                                TranslateTextBean.class);
                        if (resultList != null && resultList.size() > 0) {
                            TranslateTextBean bean = resultList.get(0);
                            List<TranslateTextBean.WordTranslateEntity> detailTranslate = bean.transResult;
                            if (detailTranslate != null && detailTranslate.size() > 0) {
                                String resStr = bean.transResult.get(0).dst;
                                showTranslateResult(false, resStr);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showTranslateResult(true, "翻译失败");
    }

    /**
     * Content is trimmed before use. A failure statistic is sent only for non-empty error text,
     * with type 1 when the text equals networkErrorText. The view update is posted to the main
     * thread so callers off that thread can use this method.
     */
    void showTranslateResult(boolean isError, String content) {
        content = content.trim();
        if (isError && !TextUtils.isEmpty(content)) {
            BdStatisticsService.getInstance().addAct("reader_translate_failed",
                    "act_id", 5606,
                    "type", content.equals(networkErrorText) ? 1 : 0,
                    "isClick", isClick);
        }
        MainThreadHandler.post(new BDReaderSelectFlowBar$UpdateViewTask(this, isError, content));
    }

    /**
     * Builds a long toast from a custom layout using the application context. Any exception is
     * swallowed, so a failure simply shows nothing.
     */
    public void showTranslateToast() {
        try {
            Toast toast = new Toast(AccountManager.getInstance().getAppService().getAppContext());
            View toastView = LayoutInflater.from(AccountManager.getInstance().getAppService().getAppContext())
                    .inflate(R.layout.toast_translate, null);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors the registrations made in initViews. Because they happen only at construction, a bar
     * that is detached and re-attached stays unregistered.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceLocator.getInstance().getAccountService().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(82, this);
        EventDispatcher.getInstance().removeEventHandler(137, this);
    }

    /**
     * Event data is cast to int and only the value 1 acts. Event 82 completes a copy and event 137
     * starts a translation of the current selection, and each then dismisses the VIP dialog.
     */
    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case 82:
                if ((int) event.getData() == 1) {
                    onCopySuccess();
                    ServiceLocator.getInstance().getVipService().dismissDialog();
                }
                break;
            case 137:
                if ((int) event.getData() == 1) {
                    requestTranslation(selectedText);
                    ServiceLocator.getInstance().getVipService().dismissDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only once per request because the flag is cleared immediately, and only for bars
        // that have at least three bounds.
        if (needsMeasure && selectionBounds != null && selectionBounds.length > 2) {
            int selectBarWidth = getMeasuredWidth();
            needsMeasure = false;

            RelativeLayout.LayoutParams selfParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams arrowUpParams = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams arrowDownParams = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Places the down arrow below the bar body so it points at a selection underneath the
            // bar.
            arrowDownParams.addRule(BELOW, R.id.select_bar_root);

            int left;
            int top;
            int right;
            int bottom;

            // 处理左右的贴边
            if (selectionBounds[0] <= screenWidth / 2) {
                // 选中高亮位于屏幕左侧
                selfParams.addRule(ALIGN_PARENT_LEFT);
                // The 35-pixel edge gap applies to both horizontal cases.
                int padding = 35; // 是否需要动态配置
                // Left margin that would centre the bar on bounds[0]. Example: screen 1080, bar
                // 600, bounds[0] 400 gives 100, so the bar spans 100 to 700 and its centred arrow
                // sits at 400.
                int roomRight = selectionBounds[0] - selectBarWidth / 2;
                if (roomRight < padding) {
                    // When centring would cross the left edge, the bar is pinned 35 pixels from it
                    // and the arrow is moved to the selection. Example: bounds[0] 200 with
                    // arrowWidthMargin 20 gives 200 - 35 - 20 = 145. A negative result falls back
                    // to 5.
                    int margin = selectionBounds[0] - padding - arrowWidthMargin;
                    if (margin < 0) {
                        margin = 5;
                    }
                    arrowUpParams.setMargins(margin, 0, 0, 0);
                    arrowDownParams.setMargins(margin, 0, 0, 0);
                    left = padding;
                    top = 0;
                    right = 0;
                    bottom = 0;
                } else {
                    left = roomRight;
                    top = 0;
                    right = 0;
                    bottom = 0;
                    arrowUpParams.setMargins(0, 0, 0, 0);
                    arrowDownParams.setMargins(0, 0, 0, 0);
                    arrowUpParams.addRule(CENTER_HORIZONTAL);
                    arrowDownParams.addRule(CENTER_HORIZONTAL);
                }
            } else {
                // 选中高亮位于屏幕右侧
                selfParams.addRule(ALIGN_PARENT_RIGHT);
                int padding = 35; // 是否需要动态配置
                // Right margin that would centre the bar on bounds[0]. Example: screen 1080, bar
                // 600, bounds[0] 700 gives 80, which leaves the bar centred.
                right = screenWidth - (selectBarWidth / 2 + selectionBounds[0]);
                if (right < padding) {
                    right = padding;
                    // Arrow offset inside a bar pinned 35 pixels from the right edge. Example:
                    // bounds[0] 900 gives 600 - 1080 + 35 + 900 = 455 minus arrowWidthMargin, and
                    // 455 is the distance from the bar's left edge (445) to x 900.
                    int margin = selectBarWidth - screenWidth + right + selectionBounds[0] - arrowWidthMargin;
                    if (margin < 0) {
                        margin = 5;
                    }
                    arrowUpParams.setMargins(margin, 0, 0, 0);
                    arrowDownParams.setMargins(margin, 0, 0, 0);
                } else {
                    arrowUpParams.addRule(CENTER_HORIZONTAL);
                    arrowDownParams.addRule(CENTER_HORIZONTAL);
                }
                left = 0;
                top = 0;
                bottom = 0;
            }

            // 处理上下的贴边
            if (anchorBottom) {
                // The bottom margin puts the bar's bottom edge at the selection top in parent
                // coordinates. A value outside 0 to the full screen height falls back to half the
                // screen height.
                bottom = ((View) getParent()).getHeight() - selectionBounds[1];
                selfParams.addRule(ALIGN_PARENT_BOTTOM);
                isBottomAnchored = true;
                if (bottom < 0 || bottom > halfScreenHeight * 2) {
                    bottom = halfScreenHeight;
                }
            } else {
                // The top margin puts the bar just past the selection's bounds[2] edge, with the
                // same fallback to half the screen height.
                top = selectionBounds[2];
                selfParams.addRule(ALIGN_PARENT_TOP);
                isBottomAnchored = false;
                if (top < 0 || top > halfScreenHeight * 2) {
                    top = halfScreenHeight;
                }
            }
            // The visible arrow points toward the selection: down when the bar sits above it, up
            // when it sits below.
            if (isBottomAnchored) {
                arrowUp.setVisibility(GONE);
                arrowDown.setVisibility(VISIBLE);
            } else {
                arrowUp.setVisibility(VISIBLE);
                arrowDown.setVisibility(GONE);
            }

            arrowUp.setLayoutParams(arrowUpParams);
            arrowDown.setLayoutParams(arrowDownParams);
            // The new params take effect on the next layout pass. Clearing needsMeasure earlier
            // stops that pass from applying them again.
            selfParams.setMargins(left, top, right, bottom);
            setLayoutParams(selfParams);
        }
    }

    /**
     * The title is filled only when the book has a non-empty id. Statistic 8032 is logged only
     * when the AIGC item was added.
     */
    public void onSelectBarShow() {
        String docID = "";
        String title = "";
        if (book != null && !TextUtils.isEmpty(book.mWkId)) {
            docID = book.mWkId;
            title = book.mTitle;
        }
        BdStatisticsService.getInstance().addAct("reader_select_bar_pv",
                "act_id", 5611,
                "doc_content", selectedText,
                "docId", docID,
                "doc_action", "0",
                "isClick", isClick,
                "isXreader", ReaderState.isXreader);

        if (hasAigcEntry) {
            BdStatisticsService.getInstance().addAct("8032",
                    "act_id", "8032",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "docId", docID,
                    "docTitle", title);
        }
    }

    /**
     * Maps the login request codes used by the actions to VIP-refresh callbacks that hold this
     * bar. Codes 263 and 278 share one callback that also carries the code. Any other code is
     * ignored.
     */
    @Override
    public void onLoginSuccess(int code) {
        if (code == 53) {
            ServiceLocator.getInstance().getVipService().refreshVipInfo(new BDReaderSelectFlowBar$BooleanCallback(this));
        } else if (code == 147) {
            ServiceLocator.getInstance().getVipService().refreshVipInfo(new BDReaderSelectFlowBar$ReaderUpdateCallback(this));
        } else if (code == 99) {
            ServiceLocator.getInstance().getVipService().refreshVipInfo(new BDReaderSelectFlowBar$ToggleCallback(this));
        } else if (code == 259) {
            ServiceLocator.getInstance().getVipService().refreshVipInfo(new BDReaderSelectFlowBar$RefreshCallback(this));
        } else if (code == 261) {
            ServiceLocator.getInstance().getVipService().refreshVipInfo(new BDReaderSelectFlowBar$ReloadCallback(this));
        } else if (code == 263 || code == 278) {
            ServiceLocator.getInstance().getVipService().refreshVipInfo(new BDReaderSelectFlowBar$ActionCodeCallback(this, code));
        }
    }
    @Override
    public void onLogoutSuccess() {
    }
    @Override
    public void onLoginFailed() {
    }
}
