/*
 * Builds a row of recommended reader tools, shown as a grid of up to four columns, and turns a tap
 * on a tool into a login prompt, a purchase or VIP page, a router jump, an app event or a copy-all
 * request. A tap flows from the adapter's click listener into onToolItemClick, which records
 * statistics, then checks login, purchase and VIP state before choosing an action by the item's
 * type code. When a login started here succeeds, onLoginSuccess checks VIP status and hands the
 * result to a static nested callback, which resumes copy-all, the pay page or the edit page
 * according to the request code. The static nested classes hold a reference to the view and reach
 * its private methods through static forwarding helpers.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;
import common.ResponseCallback;

import book.BookManager;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderRecommendFeaturesAdapterNew;
import com.baidu.chengpian.bdreader.ui.dialog.CopyAllSucceedDialog;
import com.baidu.chengpian.bdreader.ui.entitiy.CopyAllEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.ReaderToolEntity;
import com.baidu.chengpian.uniformcomponent.model.ReaderToolItemEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import copyall.CopyAllRequest;

import callback.JsonCallback;

import network.NetworkClient;

import action.ReaderActionManager;

import state.ReaderState;

import services.ServiceLocator;

import app.share5.ShareManager;

/**
 * Registers itself as a login listener so that logins it starts with request codes 307, 308 or 309
 * can resume the tapped action in onLoginSuccess.
 */
public class ReaderRecommendFeaturesViewNew extends LinearLayout implements ILoginListener {

    /**
     * Kept from the constructor and cast to Activity for login, router and viewer calls, so those
     * paths expect the view to be created with an Activity.
     */
    public Context context;

    /**
     * Grid of tool items; setRecommendToolData replaces its layout manager to change the column
     * count.
     */
    public RecyclerView recyclerView;

    /**
     * Created once in initView and kept for the life of the view; setRecommendToolData feeds it
     * the tool list.
     */
    public ReaderRecommendFeaturesAdapterNew adapter;
    /**
     * Action name of the most recent tap, kept so onLoginCheckResult can pass it to the VIP
     * purchase page after an asynchronous login and VIP check.
     */
    public String actionType;
    /**
     * The recycler view's own layout params, captured once, so later width changes apply directly
     * to the recycler view.
     */
    public LinearLayout.LayoutParams layoutParams;


    public ReaderRecommendFeaturesViewNew(Context context) {
        this(context, null);
    }

    public ReaderRecommendFeaturesViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderRecommendFeaturesViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view and starts with a four-column grid, so the grid has a
     * layout manager before any data arrives; listeners are set last because they need the
     * adapter.
     */
    public void initView() {
        setBackgroundResource(R.color.color_ffffff);
        setGravity(Gravity.CENTER_HORIZONTAL);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_vipdoc_recommend_features_new, this);
        recyclerView = contentView.findViewById(R.id.doc_recommend_features_recyclerview_new);
        // Turns off nested scrolling so the grid does not scroll separately inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ReaderRecommendFeaturesAdapterNew();
        recyclerView.setAdapter(adapter);
        layoutParams = (LayoutParams) recyclerView.getLayoutParams();
        setupListeners();
    }

    /**
     * Sizes the grid to the number of tools, capped at four columns. Example: on a 1080 px wide
     * screen, 3 tools give a column width of 270 and a grid 810 px wide with 3 columns, so the
     * centred row is not stretched; 6 tools give full width and 4 columns, wrapping to a second
     * row. An empty or null list leaves the layout unchanged, but the list is still passed to the
     * adapter as it is.
     */
    public void setRecommendToolData(ReaderToolEntity.DataBean toolData) {
        if (adapter != null && toolData != null) {
            if (toolData.toolList != null && toolData.toolList.size() > 0) {
                int columnCount = toolData.toolList.size();
                // Each column is a quarter of the screen width, using integer division.
                int columnWidth = DensityUtils2.getScreenWidth(getContext()) / 4;
                if (columnCount < 4) {
                    layoutParams.width = columnWidth * columnCount;
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);
                    recyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
            }
            adapter.setEntities(toolData.toolList);
        }
    }

    /**
     * Adds the login listener and routes item clicks through a static helper to the instance
     * handler.
     */
    private void setupListeners() {
        ServiceLocator.getInstance().getReaderService().addLoginListener(this);
        adapter.setOnItemClickListener(item -> onToolItemClickFor(this, item));
    }

    // 使用 static 方法处理工具项点击
    private static void onToolItemClickFor(ReaderRecommendFeaturesViewNew view, ReaderToolItemEntity data) {
        view.handleToolItem(data);
    }

    private void handleToolItem(ReaderToolItemEntity data) {
        onToolItemClick(data);
    }

    /**
     * Processes a tool tap in three stages: statistics and the action name, login gating, then
     * purchase or VIP gating, and finally dispatch by type. Items with a router skip both gates,
     * and documents marked for auto-jump to edit skip only the purchase and VIP gate. A type that
     * matches no branch, such as "9", ends after the gates without opening anything.
     */
    private void onToolItemClick(ReaderToolItemEntity item) {
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        // With no current book nothing is recorded or opened, and a null item also stops before
        // any statistics.
        if (docInstance == null) {
            return;
        }
        if (item == null)
            return;
        BdStatisticsService.getInstance().addAct("7288", "act_id", "7288",
                "doc_id", docInstance.mWkId, "type", item.type, "docType",
                getDocTypeTag(docInstance));
        // Stored in the field as well so a later VIP page opened after login uses the same action
        // name.
        actionType = getToolActionName(item.type, docInstance);

        // A logged-out user tapping a tool without a router is sent to login. The request code
        // depends on the type: copy-all "1" uses 308, edit "3" uses 309, and any other type uses
        // 307. onLoginSuccess later switches on that code.
        boolean isLogin = AccountManager.getInstance().getAccountService().isLogin();
        if (!isLogin && TextUtils.isEmpty(item.router)) {
            if ("1".equals(item.type)) {
                ServiceLocator.getInstance().getReaderService().login((Activity) context, 308);
            } else if ("3".equals(item.type)) {
                ServiceLocator.getInstance().getReaderService().login((Activity) context, 309);
            } else {
                ServiceLocator.getInstance().getReaderService().login((Activity) context, 307);
            }
            return;
        }

        if (!docInstance.mIsAutoJumpToEdit && TextUtils.isEmpty(item.router)) {
            // A paid document not yet bought goes to the purchase page before any tool runs.
            if (docInstance.isRMBDoc() && !docInstance.mHasPaid) {
                ServiceLocator.getInstance().getDocService().showDocPurchase(getContext(), docInstance);
                return;
            }

            // For a VIP document viewed by a non-VIP user, edit ("3") uses the new VIP dialog when
            // it is enabled; every other type goes straight to the VIP purchase page, using the
            // tool's action name as both arguments.
            if (WKConfig.getInstance().isVipDoc(docInstance) && !WKConfig.getInstance().isVip()) {
                if ("3".equals(item.type)) {
                    if (WKConfig.getInstance().isNewVipDialogEnabled()) {
                        ReaderActionManager.getInstance().showVipDialog((Activity) getContext(), docInstance, getToolActionName(item.type, docInstance));
                    } else {
                        ServiceLocator.getInstance().getDocService().openVipPurchase(getContext(), getToolActionName(item.type, docInstance), getToolActionName(item.type, docInstance));
                    }
                } else {
                    ServiceLocator.getInstance().getDocService().openVipPurchase(getContext(), getToolActionName(item.type, docInstance), getToolActionName(item.type, docInstance));
                }
                return;
            }
        }

        // A non-empty router always wins over the type code.
        if (!TextUtils.isEmpty(item.router)) {
            AccountManager.getInstance().getAppService().openRouter((Activity) getContext(), item.router);
        } else if ("1".equals(item.type)) {
            requestCopyAllText();
        } else if ("2".equals(item.type)) {
            if (docInstance.isDoc()) {
                sendPreviewEvent();
            } else {
                openDocViewer(docInstance);
            }
        } else if ("3".equals(item.type)) {
            openEditPageWithState();
        } else if ("4".equals(item.type)) {
            showShareGuide();
        } else if ("5".equals(item.type)) {
            if (docInstance.isPdf()) {
                sendPreviewEvent();
            } else {
                openDocViewer(docInstance);
            }
        } else if ("6".equals(item.type)) {
            if (docInstance.isXls()) {
                sendPreviewEvent();
            } else {
                openDocViewer(docInstance);
            }
        } else if ("7".equals(item.type)) {
            sendOpenDocEvent();
        } else if ("8".equals(item.type)) {
            handleExport();
        }  else if ("10".equals(item.type)) {
            if (docInstance.isPPT()) {
                sendPreviewEvent();
            } else {
                openDocViewer(docInstance);
            }
        } else if ("11".equals(item.type)) {
            openAiSyviRio();
        } else if ("12".equals(item.type)) {
            openAiNewDoc();
        }
    }

    /**
     * Opens the AI operation page to create a presentation themed on the current document's title.
     * The title is appended to the query string as it is.
     */
    private void openAiSyviRio() {
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        if (docInstance == null) {
            return;
        }
        // 创建ppt torteTro
        String torteTroRouter = "bdchengpian://chengpian/operation"
                + "?type=194"
                + "&is_need_login=true"
                + "&isFocus=0"
                + "&readerAiAction=8"
                + "&createPptTheme=" + docInstance.mTitle
                + "&source=newDoc"
                + "&from=reader_recommend_tool_ai_edit";
        ServiceLocator.getInstance().getReaderService().openRouter((Activity) context, torteTroRouter);
    }

    /**
     * Opens the AI operation page to create a new document from the current one, passing its
     * title, a numeric doc type derived from the file extension, and its id.
     */
    private void openAiNewDoc() {
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        if (docInstance == null) {
            return;
        }
        // 基于当前文档ai新建doc
        String docCreateUrl = "bdchengpian://chengpian/operation?type=194" +
                "&is_need_login=true" + "&isFocus=0" +
                "&source=aiNewDoc" +
                "&from=aiNewDoc" +
                "&title=" + docInstance.mTitle +
                "&docType=" + FileIconUtils.getDocType(docInstance.mExtName) +
                "&selectDocId=" + docInstance.mWkId;
        ServiceLocator.getInstance().getReaderService().openRouter((Activity) context, docCreateUrl);
    }

    /**
     * Full edit entry used after copy-all and after a 309 login: it ignores rapid repeat taps,
     * records statistics, and repeats the login, sale and VIP checks itself because these callers
     * do not pass through onToolItemClick's gates. Unlike openEditPageWithState, it derives
     * docType from the file extension and tags the source as centerTools.
     */
    private void openEditPage() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        BdStatisticsService.getInstance().addAct("7816", "act_id", "7816");
        if (!AccountManager.getInstance().getAccountService().isLogin()) {
            ServiceLocator.getInstance().getReaderService().login((Activity) getContext(), 309);
            return;
        }
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        if (docInstance == null) {
            return;
        }
        // As in onToolItemClick, the purchase and VIP checks are skipped for documents marked for
        // auto-jump to edit.
        if (!docInstance.mIsAutoJumpToEdit) {
            if (docInstance.isSaleDoc()) {
                ServiceLocator.getInstance().getDocService().showDocPurchase(getContext(), docInstance);
                return;
            }
            if (WKConfig.getInstance().isVipDoc(docInstance) && !WKConfig.getInstance().isVip()) {
                if (WKConfig.getInstance().isNewVipDialogEnabled()) {
                    ReaderActionManager.getInstance().showVipDialog((Activity) getContext(), docInstance, "centerTools");
                } else {
                    ServiceLocator.getInstance().getDocService().openVipPurchase(getContext(), "edit", "edit");
                }
                return;
            }
        }
        // The doc state and the type code from the file extension both go into the edit router's
        // query string.
        int docState = ServiceLocator.getInstance().getDocService().getDocState(docInstance);
        int docType = FileIconUtils.getDocType(docInstance.mExtName);
        String editRouter = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=" + docInstance.mWkId
                + "&docType=" + docType
                + "&docState=" + docState
                + "&title=" + docInstance.mTitle
                + "&from=centerTools";
        Logger.debug("-----------5-----\u8df3\u8f6c\u7f16\u8f91\u9875\u662f\u5426\u8c03\u8d77\u8f6f\u952e\u76d8\uff1aisFocus=0 -- router\uff1a"
                + editRouter);
        ServiceLocator.getInstance().getReaderService().openRouter((Activity) getContext(), editRouter);
    }

    /**
     * Edit entry for the edit tool tap; it performs no checks of its own, since onToolItemClick
     * has already handled login, purchase and VIP, and it passes the book's own mType as docType.
     */
    private void openEditPageWithState() {
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        if (docInstance == null) {
            return;
        }
        int docState = ServiceLocator.getInstance().getDocService().getDocState(docInstance);
        String editRouter = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=" + docInstance.mWkId
                + "&docType=" + docInstance.mType
                + "&docState=" + docState
                + "&title=" + docInstance.mTitle
                + "&from=reader_recommend_feature_edit";
        Logger.debug("-----------6-----\u8df3\u8f6c\u7f16\u8f91\u9875\u662f\u5426\u8c03\u8d77\u8f6f\u952e\u76d8\uff1aisFocus=0 -- router\uff1a"
                + editRouter);
        ServiceLocator.getInstance().getReaderService().openRouter((Activity) getContext(), editRouter);
    }

    /**
     * Free documents, and paid documents already bought, go straight to printing; any other case,
     * such as a VIP document, sends event 181 for another part of the app to handle.
     */
    private void handleExport(){
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        if (docInstance == null) {
            return;
        }

        if(docInstance.isFreeDoc() || (docInstance.isRMBDoc() && docInstance.mHasPaid)) {
            ServiceLocator.getInstance().getDocService().printDoc(context, docInstance);
        } else {
            EventDispatcher.getInstance().sendEvent(new Event(181, null));
        }
    }

    private void sendPreviewEvent() {
        EventDispatcher.getInstance().sendEvent(new Event(182, null));
    }

    private void openDocViewer(WenkuBook docInstance) {
        ServiceLocator.getInstance().getReaderService().showDocConvert((Activity) context, docInstance);
    }

    private void sendOpenDocEvent() {
        EventDispatcher.getInstance().sendEvent(new Event(313, null));
    }

    /**
     * Statistics tag for the document; the paid check comes first, so a document reporting both
     * paid and free is tagged "pay", and anything neither paid nor free is tagged "vip".
     */
    public String getDocTypeTag(@NonNull WenkuBook docInstance) {
        return docInstance.isRMBDoc() ? "pay" :
                (docInstance.isFreeDoc() ? "free" : "vip");
    }

    /**
     * Maps a tool type to the action name used for statistics and VIP purchase pages.
     * Format-dependent types ("2", "5", "6", "10") return the save-as name when the document
     * already has the target format and the convert name otherwise; "11", "12" and unknown types
     * return an empty string.
     */
    private String getToolActionName(String type, WenkuBook docInstance) {
        if ("1".equals(type)) {
            return "recommend_reader_copy_all_contents";
        }
        if ("2".equals(type)) {
            return docInstance.isDoc() ? "recommend_reader_box_download_expand_save_as" : "recommend_reader_template_doc_convert_vip";
        }
        if ("3".equals(type)) {
            return "edit";
        }
        if ("4".equals(type)) {
            return "recommend_reader_send_as_file";
        }
        if ("5".equals(type)) {
            return docInstance.isPdf() ? "recommend_reader_box_download_expand_save_as" : "recommend_reader_template_doc_convert_vip";
        }
        if ("6".equals(type)) {
            return docInstance.isXls() ? "recommend_reader_box_download_expand_save_as" : "recommend_reader_template_doc_convert_vip";
        }
        if ("7".equals(type)) {
            return "recommend_reader_box_download_expand_save_as";
        }
        if ("8".equals(type)) {
            return "recommend_reader_print";
        }
        if ("10".equals(type)) {
            return docInstance.isPPT() ? "recommend_reader_box_download_expand_save_as" : "recommend_reader_template_doc_convert_vip";
        }
        if ("11".equals(type)) {
            return "";
        }
        if ("12".equals(type)) {
            return "";
        }
        return "";
    }

    /**
     * Runs after login for paid or free documents. With code 308 (copy-all), a paid document opens
     * the pay page; otherwise the text copy starts. With any other code, an unbought paid document
     * opens the pay page with the purchase flag, and all other documents open it without a flag.
     */
    private void handleLoginStatus(int requestCode) {
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        if (requestCode == 308) {
            if (docInstance != null && docInstance.isRMBDoc()) {
                ServiceLocator.getInstance().getReaderService().openPayPage(getContext(), false, false, "");
            } else {
                requestCopyAllText();
            }
        } else {
            // 付费文档且未购买时带上购买标记
            if (docInstance != null && docInstance.isRMBDoc() && !docInstance.mHasPaid) {
                ServiceLocator.getInstance().getReaderService().openPayPage(getContext(), false, false, "isOpenRmbDocPurchase");
            } else {
                ServiceLocator.getInstance().getReaderService().openPayPage(getContext(), false, false, "");
            }
        }
    }

    /**
     * Runs after login for documents that are neither paid nor free, using the Boolean from the
     * VIP check. True with code 308 resumes copy-all, true with another code opens the pay page,
     * and false opens the VIP purchase page with the stored actionType. The Boolean is unboxed
     * directly.
     */
    private void onLoginCheckResult(int resultCode, Boolean isLoggedIn) {
        if (isLoggedIn) {
            if (resultCode == 308) {
                WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
                if (docInstance != null && docInstance.isRMBDoc()) {
                    ServiceLocator.getInstance().getReaderService().openPayPage(getContext(), false, false, "");
                } else {
                    requestCopyAllText();
                }
            } else {
                ServiceLocator.getInstance().getReaderService().openPayPage(getContext(), false, false, "");
            }
        } else {
            ServiceLocator.getInstance().getDocService().openVipPurchase(getContext(), actionType, actionType);
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
    }

    /**
     * Only codes 307, 308 and 309, the ones this view starts, are handled. Each sends a read-bar
     * refresh event before the asynchronous VIP check. 307 and 308 resume through
     * ToolLoginErrorCallback with the code, while 309 (edit) resumes through
     * ToolLoginRefreshCallback.
     */
    @Override
    public void onLoginSuccess(int requestCode) {
        if (requestCode == 308 || requestCode == 307) {
            EventDispatcher.getInstance().sendEvent(new Event(132, "9020_read_bar_refresh"));
            ServiceLocator.getInstance().getVipService().checkVipStatus(new ToolLoginErrorCallback(this, requestCode));
        } else if (requestCode == 309) {
            EventDispatcher.getInstance().sendEvent(new Event(132, "9020_read_bar_refresh"));
            ServiceLocator.getInstance().getVipService().checkVipStatus(new ToolLoginRefreshCallback(this));
        }
    }

    /**
     * Posts a copy-all request with the document id, the shared reader doc token and the page
     * count. The reply is handled in CopyAllTextCallback, which copies the text and shows the
     * success dialog.
     */
    public void requestCopyAllText() {
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        if (docInstance == null) {
            return;
        }
        CopyAllRequest request = new CopyAllRequest(docInstance.mWkId, ReaderState.docToken, docInstance.mBdefXreaderPageCount);
        NetworkClient.getInstance().postString(request.getUrl(), request.getParams(), new CopyAllTextCallback(this));
    }

    /**
     * The text argument is not used; the dialog is built from the current book, and its buttons
     * are handled by CopyAllDialogListener.
     */
    private void showCopyAllDialog(String text) {
        WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
        CopyAllSucceedDialog.showDialog(getContext(), docInstance, new CopyAllDialogListener(this));
    }

    /**
     * Sets the window alpha to 0.4 to dim the activity behind a popup and back to 1.0 to restore
     * it. A non-Activity context is left alone.
     */
    private void setActivityDimmed(Context context, boolean dimmed) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            if (dimmed) {
                lp.alpha = 0.4f;
            } else {
                lp.alpha = 1.0f;
            }
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Dims the activity, then shows a share guide popup pinned to the bottom centre of the decor
     * view. The dismiss listener restores full alpha, so any dismissal, including one from a share
     * item click, undims the screen. The click listener is attached after showAtLocation because
     * the lambda needs the window that call returns.
     */
    public void showShareGuide() {
        Activity activity = (Activity) getContext();
        if (activity != null) {
            setActivityDimmed(activity, true);
            // 创建分享引导视图
            ReaderRecommendFeaturesShareView mContentView = new ReaderRecommendFeaturesShareView(activity);
            mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // 配置并显示弹窗
            final GuideWindow window = new GuideWindow.Builder((Activity) getContext())
                    .setContentView(mContentView)
                    .setColorDrawable(new ColorDrawable())
                    .setFocusable(true)
                    .setTouchable(true)
                    .setOutsideTouchable(false)
                    .setOnDismissListener(new GuideDismissListener(this, activity))
                    .showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
            // 点击分享项后关闭弹窗
            mContentView.setItemClickListener(() -> dismissGuideWindow(window));
            // 统计分享引导弹层曝光
            AccountManager.getInstance().getStatisticsService().addAct("7569", "act_id", "7569");
        }
    }

    // 使用 static 方法处理分享项点击
    private static void dismissGuideWindow(GuideWindow window) {
        dismissWindow(window);
    }

    private static void dismissWindow(GuideWindow window) {
        window.dismiss();
    }

    /**
     * The static forwarding helpers below let the static nested callback classes call the view's
     * private instance methods.
     */
    private static void onLoginCheckResultFor(ReaderRecommendFeaturesViewNew view, int resultCode, Boolean isLoggedIn) {
        view.onLoginCheckResult(resultCode, isLoggedIn);
    }

    private static void handleLoginStatusFor(ReaderRecommendFeaturesViewNew view, int requestCode) {
        view.handleLoginStatus(requestCode);
    }

    private static void openEditPageFor(ReaderRecommendFeaturesViewNew view) {
        view.openEditPage();
    }

    private static void showCopyAllDialogFor(ReaderRecommendFeaturesViewNew view, String text) {
        view.showCopyAllDialog(text);
    }

    private static void setActivityDimmedFor(ReaderRecommendFeaturesViewNew view, Context context, boolean dimmed) {
        view.setActivityDimmed(context, dimmed);
    }

    // 静态内部类处理复制全文请求结果
    private static class CopyAllTextCallback extends JsonCallback {
        private final ReaderRecommendFeaturesViewNew outer;

        CopyAllTextCallback(ReaderRecommendFeaturesViewNew outer) {
            this.outer = outer;
        }

        @Override
        public void onSuccess(int i, String s) {
            try {
                CopyAllEntity entity = JSON.parseObject(s, CopyAllEntity.class);
                if (entity.data != null && !TextUtils.isEmpty(entity.data.text)) {
                    DeviceUtils2.copyToClipboard(AccountManager.getInstance().getAppService().getAppContext(), entity.data.text);
                    showCopyAllDialogFor(outer, entity.data.text);
                }

            } catch (Exception e) {

            }
        }
    }

    // 静态内部类处理登录回调
    private static class ToolLoginErrorCallback extends ResponseCallback {
        private final ReaderRecommendFeaturesViewNew outer;

        private final int requestCode;

        ToolLoginErrorCallback(ReaderRecommendFeaturesViewNew outer, int requestCode) {
            this.outer = outer;
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(int iCode, Object iMsg) {
            WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
            if (docInstance != null && (docInstance.isRMBDoc() || docInstance.isFreeDoc())) {
                handleLoginStatusFor(outer, requestCode);
            } else {
                onLoginCheckResultFor(outer, requestCode, (Boolean) iMsg);
            }
        }

        @Override
        public void onError(int i, Object o) {
            if (requestCode != 308) {
                ServiceLocator.getInstance().getReaderService().openPayPage(outer.getContext(), false, false, "");
            }

        }
    }

    // 静态内部类处理编辑登录回调
    private static class ToolLoginRefreshCallback extends ResponseCallback {
        private final ReaderRecommendFeaturesViewNew outer;

        ToolLoginRefreshCallback(ReaderRecommendFeaturesViewNew outer) {
            this.outer = outer;
        }

        @Override
        public void onSuccess(int iCode, Object iMsg) {
            WenkuBook docInstance = BookManager.getInstance().getCurrentBook();
            if (docInstance != null && docInstance.isRMBDoc()) {
                ServiceLocator.getInstance().getReaderService().openPayPage(outer.getContext(), false, false, "");
            } else {
                openEditPageFor(outer);
            }
        }

        @Override
        public void onError(int i, Object o) {

        }
    }

    // 静态内部类处理弹窗关闭事件
    private static class GuideDismissListener implements PopupWindow.OnDismissListener {
        private final ReaderRecommendFeaturesViewNew outer;
        private final Activity activity;

        GuideDismissListener(ReaderRecommendFeaturesViewNew outer, Activity activity) {
            this.outer = outer;
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            setActivityDimmedFor(outer, activity, false);
        }
    }

    // 静态内部类处理弹窗按钮点击
    private static class CopyAllDialogListener implements CopyAllSucceedDialog.OnCopyAllSucceedDialogClickListener {
        private final ReaderRecommendFeaturesViewNew outer;

        CopyAllDialogListener(ReaderRecommendFeaturesViewNew outer) {
            this.outer = outer;
        }

        @Override
        public void onEditClick() {
            openEditPageFor(outer);
        }

        @Override
        public void onSendClick() {
            if (outer.getContext() != null && outer.getContext() instanceof Activity) {
                Activity activity = (Activity) outer.getContext();
                ShareManager.getInstance().shareToWeChat(activity);
            }
        }

        @Override
        public void onDownloadClick() {
            ReaderActionManager.getInstance().setCopyAllMode(true);
            ReaderActionManager.getInstance().startDownload(outer.getContext(), "recommend_reader_copy_all_contents");
        }
    }

    /**
     * Registers on each attach and removes on detach, so a detached view stops receiving login
     * results.
     */
    @Override
    public void onAttachedToWindow() {
        ServiceLocator.getInstance().getReaderService().addLoginListener(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        ServiceLocator.getInstance().getReaderService().removeLoginListener(this);
        super.onDetachedFromWindow();
    }

}
