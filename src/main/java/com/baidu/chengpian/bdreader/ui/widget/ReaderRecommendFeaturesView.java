/*
 * Shows a four-column grid of reader tools below a document. Slot 0 is print, copy-all or
 * download; slot 1 is an export; slot 2 is edit or a conversion; slot 3 is send or download. Slots
 * 1 and 2 can be replaced by recommended AI tools. setReaderRecommendFeaturesViewData builds the
 * items from the book and any recommendation data, and setRecommendAiFeaturesData triggers a
 * rebuild when that data arrives. A click goes through onIconItemClick, which logs it, asks for
 * login, purchase or VIP as needed, and then acts by slot. Login results come back through
 * onLoginSuccess carrying the request code chosen at click time. The static helpers at the end let
 * the sibling callback classes reach the private methods.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderRecommendFeaturesAdapter;
import com.baidu.chengpian.bdreader.ui.dialog.CopyAllSucceedDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.model.ReaderTorteTroToolEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import copyall.CopyAllRequest;

import book.BookManager;

import i5.ShareItemClickListener;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import account.LoginResult;

import services.ServiceLocator;

import action.ReaderActionManager;

import state.ReaderState;

import network.NetworkClient;

public class ReaderRecommendFeaturesView extends LinearLayout implements ILoginListener {

    /**
     * Context given to the constructor. It is cast to Activity for login, routing and conversion
     * calls.
     */
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Empty until setReaderRecommendFeaturesViewData runs, which then fills it with exactly four
     * items in slot order 0 to 3. The adapter is given this same list, so click positions and
     * selectedIndex index into it.
     */
    public List<IconList> iconList = new ArrayList<>();
    public ReaderRecommendFeaturesAdapter adapter;
    /**
     * Book last passed to setReaderRecommendFeaturesViewData. It is kept so late recommendation
     * data can rebuild the grid, and openAiTool reads it.
     */
    public WenkuBook book;
    /**
     * Slot of the last click that passed the double-tap check, or -1 before any click and after
     * detaching. getVipPaySource reads it, including from callbacks that run after login.
     */
    public int selectedIndex = -1;
    /**
     * Recommended tools for slots 1 and 2, stored by setRecommendAiFeaturesData and read on every
     * rebuild and click.
     */
    public ReaderTorteTroToolEntity.DataBean torteTroData;

    /**
     * Every constructor stores the context before initView, because initView inflates the layout
     * and builds the grid from that field.
     */
    public ReaderRecommendFeaturesView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ReaderRecommendFeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ReaderRecommendFeaturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * As a field initializer this runs after the super constructor but before each constructor
     * body, so initView already sees it set.
     */
    public ReaderRecommendFeaturesAdapter.OnItemClickListener itemClickListener = new ReaderRecommendFeaturesView$ItemClickListener(this);

    /**
     * Inflates the layout into this view, sets up a non-nested-scrolling RecyclerView with four
     * grid columns, attaches the adapter and click listener, and registers for login callbacks.
     */
    public void initView() {
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_vipdoc_recommend_features, this)
                .findViewById(R.id.doc_recommend_features_recyclerview);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new ReaderRecommendFeaturesAdapter(context);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // Registration is what lets onLoginSuccess resume a flow that a click started by asking
        // for login.
        ServiceLocator.getInstance().getBusinessService().addLoginListener(this);
        // The grid background follows the app-wide gray-background setting: white when it is off,
        // a light gray color otherwise.
        if (!WKConfig.getInstance().useGrayBackground()) {
            recyclerView.setBackgroundResource(R.color.color_ffffff);
        } else {
            recyclerView.setBackgroundResource(R.color.color_f5);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // The listener is registered again on every attach, because onDetachedFromWindow removes
        // it.
        ServiceLocator.getInstance().getBusinessService().addLoginListener(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Once detached, the view gets no login callbacks. Resetting the slot to -1 makes
        // getVipPaySource match no slot and return an empty source.
        ServiceLocator.getInstance().getBusinessService().removeLoginListener(this);
        selectedIndex = -1;
        super.onDetachedFromWindow();
    }

    /**
     * The dialog is built for the current book, and its buttons are handled by
     * CopyAllDialogClickListener.
     */
    private void showCopyAllSucceedDialog(String value) {
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        CopyAllSucceedDialog.showDialog(getContext(), wenkuBook, new ReaderRecommendFeaturesView$CopyAllDialogClickListener(this));
    }

    /**
     * Clears the items and rebuilds all four slots for the given book, then pushes the list to the
     * adapter, so calling it again replaces everything shown.
     */
    public void setReaderRecommendFeaturesViewData(WenkuBook wenkuBook) {
        this.book = wenkuBook;
        iconList.clear();

        IconList iconItem = null;
        String downloadTitle = getResources().getString(R.string.reader_intercept_download);
        // Slot 0 is print for a PPT book. Otherwise downloadReplaceSlot decides: "copy" puts
        // download here, and any other value keeps copy-all. Example: a docx with the value "send"
        // gets copy-all here and download in slot 3.
        if (isPptDoc(wenkuBook)) {
            iconItem = new IconList("打印", R.drawable.icon_reader_features_print, "", 0, 0);
        } else if ("copy".equals(WKConfig.getInstance().downloadReplaceSlot)) {
            iconItem = new IconList(downloadTitle, R.drawable.icon_reader_features_download, "", 0, 0);
        } else {
            iconItem = new IconList("复制全文", R.drawable.icon_reader_features_copy, "", 0, 0);
        }
        iconList.add(iconItem);
        // Slot 1 starts as the export entry for the book's extension, for example the Word title
        // and icon for docx. A valid second recommended tool then overwrites its title and icon
        // URL.
        IconList item = new IconList(getIconTitle(wenkuBook, true), getIconRes(wenkuBook, true), "", 1, 0);
        iconList.add(item);
        if (torteTroData != null && isToolValid(torteTroData.mSecondRecommendTool)) {
            item.mIconTitle = torteTroData.mSecondRecommendTool.txt;
            item.mIconUrl = torteTroData.mSecondRecommendTool.icon;

            // hasExposed lives on the shared recommendation object, so each tool's exposure event
            // fires once per data object even though the grid is rebuilt many times.
            if (!torteTroData.mSecondRecommendTool.hasExposed) {
                torteTroData.mSecondRecommendTool.hasExposed = true;
                BdStatisticsService.getInstance().addAct("8403", "act_id", "8403", "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                        "docType", getActDocType(), "funcName", torteTroData.mSecondRecommendTool.txt);
            }
        }
        // Slot 2 starts as edit, Word export or PDF export, chosen by the default helpers. A valid
        // third recommended tool takes over only when the slot holds the edit title.
        IconList editItem = new IconList(getIconTitle(wenkuBook, false), getIconRes(wenkuBook, false), "", 2, 0);
        if ("编辑文档".equals(editItem.mIconTitle) && torteTroData != null && isToolValid(torteTroData.mThirdRecommendTool)) {
            editItem.mIconTitle = torteTroData.mThirdRecommendTool.txt;
            editItem.mIconUrl = torteTroData.mThirdRecommendTool.icon;

            if (!torteTroData.mThirdRecommendTool.hasExposed) {
                torteTroData.mThirdRecommendTool.hasExposed = true;
                BdStatisticsService.getInstance().addAct("8401", "act_id", "8401", "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                        "docType", getActDocType(), "funcName", torteTroData.mThirdRecommendTool.txt);
            }
        }

        iconList.add(editItem);
        // The edit exposure is logged when either slot still shows the edit title, and a 1000 ms
        // fast-click check gates it against repeated rebuilds.
        if (("编辑文档".equals(item.mIconTitle) || "编辑文档".equals(editItem.mIconTitle))
                && (!ClickUtils2.isFastClick(1000))) {
            BdStatisticsService.getInstance().addAct("7819", "act_id", "7819", "type", "8");
        }

        // Slot 3 is send unless downloadReplaceSlot is "send", which moves the download entry
        // here.
        IconList shareInList = new IconList("发送", R.drawable.icon_reader_features_send, "", 3, 0);
        if ("send".equals(WKConfig.getInstance().downloadReplaceSlot)) {
            shareInList = new IconList(downloadTitle, R.drawable.icon_reader_features_download, "", 3, 0);
        }
        iconList.add(shareInList);

        // The adapter receives the same list object, so iconList stays the source that click
        // positions refer to.
        adapter.setRecommendFeaturesItem(iconList);
    }

    /**
     * Data with neither tool is ignored and any earlier recommendation stays. If a book is already
     * set, the grid is rebuilt at once; otherwise the data waits for the next
     * setReaderRecommendFeaturesViewData.
     */
    public void setRecommendAiFeaturesData(@NonNull ReaderTorteTroToolEntity.DataBean data) {
        if (data.mSecondRecommendTool != null || data.mThirdRecommendTool != null) {
            this.torteTroData = data;
            if (this.book != null) {
                setReaderRecommendFeaturesViewData(this.book);
            }
        }
    }

    /**
     * Posts the copy-all request built from the current book's id, the reader type and the page
     * count. CopyAllCallback copies the returned text and shows the success dialog.
     */
    public void requestPurchase() {
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        CopyAllRequest copyAllRequest = new CopyAllRequest(wenkuBook.mWkId, ReaderState.readerType, wenkuBook.mBdefXreaderPageCount);
        NetworkClient.getInstance().post(copyAllRequest.getUrl(), copyAllRequest.getParams(), new ReaderRecommendFeaturesView$CopyAllCallback(this));
    }

    /**
     * Runs in a fixed order: reject double taps, record the slot, log the click, run the callback,
     * check login, then check purchase or VIP unless the book auto-jumps to edit, and finally act
     * by slot. Any check that opens another screen returns, so the slot action runs only for a
     * logged-in user who passes those checks.
     */
    public void onIconItemClick(IconList item, LoginResult callback) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (context != null && item != null) {
            // The slot is stored before any check so that getVipPaySource and later login
            // callbacks know which slot started the flow.
            selectedIndex = item.mIndex;
            final WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();

            // The statistics type defaults to slot + 1, and the lines below override it. Examples:
            // slot 0 copy-all on a non-PPT book logs "6", a download title in slot 0 or 3 logs
            // "9", slot 3 send logs "7", and slot 2 on an editable book logs "8".
            String type = String.valueOf(selectedIndex + 1);
            if (selectedIndex == 0 && !isPptDoc(wenkuBook)) {
                type = isDownloadTitle(item.mIconTitle) ? "9" : "6";
            }

            if (selectedIndex == 3) {
                type = isDownloadTitle(item.mIconTitle) ? "9" : "7";
            }

            if (selectedIndex == 2 && isEditableDoc(wenkuBook)) {
                BdStatisticsService.getInstance().addAct("7820", "act_id", "7820");
                type = "8";
            }

            BdStatisticsService.getInstance().addAct("7288", "act_id", "7288", "doc_id", wenkuBook.mWkId, "type", type, "docType", getDocPayType(wenkuBook));
            // The adapter refresh runs here, before the login check, so it happens even when login
            // is required next.
            if (callback != null) {
                callback.call();
            }

            // The login request code tells onLoginSuccess which flow to resume: 148 for copy-all
            // in slot 0, 264 for editing in slot 2 on an editable book, and 128 for everything
            // else.
            if (!AccountManager.getInstance().getLoginService().isLogin()) {
                if (selectedIndex == 0 && !isPptDoc(wenkuBook) && !isDownloadTitle(item.mIconTitle)) {
                    ServiceLocator.getInstance().getBusinessService().login((Activity) context, 148);
                } else if (selectedIndex == 2 && isEditableDoc(wenkuBook)) {
                    ServiceLocator.getInstance().getBusinessService().login((Activity) context, 264);
                } else {
                    ServiceLocator.getInstance().getBusinessService().login((Activity) context, 128);
                }
                return;
            } else if (!wenkuBook.mIsAutoJumpToEdit) {
                // An unpaid RMB book opens its purchase page. A VIP book for a non-VIP user opens
                // the edit trial when slot 2 edits and the trial is enabled; otherwise it opens
                // VIP payment with the source from getVipPaySource.
                if (wenkuBook.isRMBDoc() && !wenkuBook.mHasPaid) {
                    ServiceLocator.getInstance().getDocService().openDocPurchase(getContext(), wenkuBook);
                    return;
                } else if (WKConfig.getInstance().isVipDoc(wenkuBook)) {
                    if (!WKConfig.getInstance().isVip()) {

                        if (selectedIndex == 2 && isEditableDoc(wenkuBook)) {
                            if (WKConfig.getInstance().isEditTrialOpen()) {
                                ReaderActionManager.getInstance().showEditTrial((Activity) getContext(), wenkuBook, getVipPaySource());
                            } else {
                                ServiceLocator.getInstance().getDocService().openVipPay(getContext(), getVipPaySource(), getVipPaySource());
                            }
                        } else {
                            ServiceLocator.getInstance().getDocService().openVipPay(getContext(), getVipPaySource(), getVipPaySource());
                        }
                        return;
                    }
                }
            }

            // For a PPT, slot 0 prints only a free book or a paid RMB book; any other PPT sends
            // event 181 instead.
            if (item.mIndex == 0) {
                if (isPptDoc(wenkuBook)) {
                    if (wenkuBook.isFreeDoc() || (wenkuBook.isRMBDoc() && wenkuBook.mHasPaid)) {
                        ServiceLocator.getInstance().getDocService().openPrint(context, wenkuBook);
                        return;
                    }

                    EventDispatcher.getInstance().sendEvent(new Event(181, null));
                    return;
                }

                // A download title sends event 313, the same event slot 3 sends. Otherwise slot 0
                // is copy-all and posts the request.
                if (isDownloadTitle(item.mIconTitle)) {
                    EventDispatcher.getInstance().sendEvent(new Event(313, null));
                    return;
                }

                requestPurchase();
            } else if (item.mIndex == 1) {
                // A recommended tool opens only if the item's title still equals that tool's text,
                // so an item built before the data arrived falls back to the default action.
                if (torteTroData != null && isToolValid(torteTroData.mSecondRecommendTool) && item.mIconTitle.equals(torteTroData.mSecondRecommendTool.txt)) {
                    openAiTool(torteTroData.mSecondRecommendTool);
                    BdStatisticsService.getInstance().addAct("8404", "act_id", "8404", "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                            "docType", getActDocType(), "funcName", torteTroData.mSecondRecommendTool.txt);
                } else {
                    EventDispatcher.getInstance().sendEvent(new Event(182, null));
                }
            } else if (item.mIndex == 2) {
                if (torteTroData != null && isToolValid(torteTroData.mThirdRecommendTool) && item.mIconTitle.equals(torteTroData.mThirdRecommendTool.txt)) {
                    openAiTool(torteTroData.mThirdRecommendTool);
                    BdStatisticsService.getInstance().addAct("8402", "act_id", "8402", "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                            "docType", getActDocType(), "funcName", torteTroData.mThirdRecommendTool.txt);
                } else {
                    // When slot 2 is not a recommended tool, editing or conversion depends on
                    // whether the book can be edited.
                    jumpToFeatureEdit(wenkuBook);
                }
            } else if (item.mIndex == 3) {
                // Send and download need a document id, so an empty id ends the click without any
                // action.
                if (TextUtils.isEmpty(wenkuBook.mWkId)) {
                    return;
                } else if (isDownloadTitle(item.mIconTitle)) {
                    EventDispatcher.getInstance().sendEvent(new Event(313, null));
                } else {
                    showShareGuide();
                }
            }
        }
    }

    /**
     * Dims the window to 0.4 alpha, then shows the share panel at the bottom of the decor view in
     * a focusable, touchable popup that ignores touches outside it. DismissListener restores the
     * alpha when the popup closes. The popup is also handed to ShareItemClickListener for the
     * panel's item clicks, and an exposure event is logged.
     */
    public void showShareGuide() {
        Activity activity = (Activity) getContext();
        if (activity != null) {
            setWindowAlpha(activity, true);
            ReaderRecommendFeaturesShareView shareView = new ReaderRecommendFeaturesShareView(activity);
            shareView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            GuideWindow window = new GuideWindow.Builder((Activity) getContext()).setContentView(shareView)
                    .setColorDrawable(new ColorDrawable()).setFocusable(true).setTouchable(true)
                    .setOutsideTouchable(false)
                    .setOnDismissListener(new ReaderRecommendFeaturesView$DismissListener(this, activity))
                    .showAtLocation(((Activity) getContext()).getWindow().getDecorView(),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
            shareView.setItemClickListener(new ShareItemClickListener(window));
            AccountManager.getInstance().getStatisticsService().addAct("7569", "act_id", "7569");
        }
    }

    // Dims the activity window while the share panel is shown
    private void setWindowAlpha(Context context, boolean dim) {
        // A context that is not an Activity is left untouched.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            if (dim) {
                attributes.alpha = 0.4F;
            } else {
                attributes.alpha = 1.0F;
            }
            // The changed alpha only takes effect after the attributes are set back on the window.
            activity.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Edit flow reached from the copy-all dialog and from PurchaseCallback after login code 264.
     * It logs the entry, asks for login again with code 264 if needed, and applies the same
     * purchase and VIP checks as onIconItemClick (sale instead of unpaid RMB, and "centerTools" or
     * "edit" as the source) before routing to the editor.
     */
    private void jumpToEdit() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        BdStatisticsService.getInstance().addAct("7816", "act_id", "7816");
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getBusinessService().login((Activity) getContext(), 264);
            return;
        }
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        if (wenkuBook == null) {
            return;
        }
        if (!wenkuBook.mIsAutoJumpToEdit) {
            if (wenkuBook.isSaleDoc()) {
                ServiceLocator.getInstance().getDocService().openDocPurchase(getContext(), wenkuBook);
                return;
            }
            if (WKConfig.getInstance().isVipDoc(wenkuBook) && !WKConfig.getInstance().isVip()) {
                if (WKConfig.getInstance().isEditTrialOpen()) {
                    ReaderActionManager.getInstance().showEditTrial((Activity) getContext(), wenkuBook, "centerTools");
                } else {
                    ServiceLocator.getInstance().getDocService().openVipPay(getContext(), "edit", "edit");
                }
                return;
            }
        }
        // docType here comes from the file extension, unlike jumpToFeatureEdit, which sends the
        // book's mType.
        int docState = ServiceLocator.getInstance().getDocService().getDocState(wenkuBook);
        int docType = FileIconUtils.getDocType(wenkuBook.mExtName);
        String router = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=" + wenkuBook.mWkId + "&docType=" + docType
                + "&docState=" + docState + "&title=" + wenkuBook.mTitle + "&from=centerTools";
        Logger.debug("-----------5-----跳转编辑页是否调起软键盘：isFocus=0 -- router：" + router);
        ServiceLocator.getInstance().getBusinessService().openRouter((Activity) getContext(), router);
    }

    /**
     * An editable book opens the editor with the reader-feature source. Any other book goes to
     * document conversion.
     */
    private void jumpToFeatureEdit(WenkuBook wenkuBook) {
        if (isEditableDoc(wenkuBook)) {
            int docState = ServiceLocator.getInstance().getDocService().getDocState(wenkuBook);
            String router = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=" + wenkuBook.mWkId + "&docType="
                    + wenkuBook.mType + "&docState=" + docState + "&title=" + wenkuBook.mTitle
                    + "&from=reader_recommend_feature_edit";
            Logger.debug("-----------6-----跳转编辑页是否调起软键盘：isFocus=0 -- router：" + router);
            ServiceLocator.getInstance().getBusinessService().openRouter((Activity) getContext(), router);
        } else {
            ServiceLocator.getInstance().getBusinessService().openDocConvert((Activity) context, wenkuBook);
        }
    }

    /**
     * Chooses the route from the tool's action as a string. Action "9" routes with source aiNewDoc
     * and this book as selectDocId. Action "8" passes the title as createPptTheme. Any other
     * action, for example "3", opens this book with readerAiAction=3. Every route asks for login,
     * and nothing happens without a stored book.
     */
    private void openAiTool(@NonNull ReaderTorteTroToolEntity.RecommendTool tool) {
        if (book == null) {
            return;
        }
        String action = String.valueOf(tool.action);
        if ("9".equals(action)) {
            String router = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&source=aiNewDoc&from=aiNewDoc&title="
                    + book.mTitle + "&docType=" + FileIconUtils.getDocType(book.mExtName) + "&selectDocId=" + book.mWkId;
            ServiceLocator.getInstance().getBusinessService().openRouter((Activity) context, router);
        } else if ("8".equals(action)) {
            String router = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&readerAiAction="
                    + tool.action + "&createPptTheme=" + book.mTitle
                    + "&source=newDoc&from=reader_recommend_tool_ai_edit";
            ServiceLocator.getInstance().getBusinessService().openRouter((Activity) context, router);
        } else {
            int docState = ServiceLocator.getInstance().getDocService().getDocState(book);
            int docType = FileIconUtils.getDocType(book.mExtName);
            String router = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&doc_id=" + book.mWkId
                    + "&title=" + book.mTitle + "&docType=" + docType + "&docState=" + docState + "&readerAiAction=" + tool.action
                    + "&from=reader_recommend_tool_ai_edit";
            ServiceLocator.getInstance().getBusinessService().openRouter((Activity) context, router);
        }
    }

    /**
     * Used when the current book is RMB or free after a VIP check. Code 148 reloads the reader for
     * an RMB book and otherwise posts copy-all. Any other code reloads the reader, and passes
     * "isOpenRmbDocPurchase" when the book is RMB and unpaid.
     */
    private void handleRechargeResult(int requestCode) {
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        if (requestCode == 148) {
            if (wenkuBook != null && wenkuBook.isRMBDoc()) {
                ServiceLocator.getInstance().getBusinessService().reloadReader(getContext(), false, false, "");
            } else {
                requestPurchase();
            }
        } else if (wenkuBook != null && wenkuBook.isRMBDoc() && !wenkuBook.mHasPaid) {
            ServiceLocator.getInstance().getBusinessService().reloadReader(getContext(), false, false, "isOpenRmbDocPurchase");
        } else {
            ServiceLocator.getInstance().getBusinessService().reloadReader(getContext(), false, false, "");
        }
    }

    /**
     * For a VIP with code 148, a missing or RMB book reloads the reader and any other book posts
     * copy-all. Other codes just reload. A non-VIP is sent to VIP payment with the source of the
     * last clicked slot.
     */
    private void handleLoginResult(int requestCode, Boolean isVip) {
        if (isVip) {
            if (requestCode == 148) {
                WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
                if (wenkuBook == null || wenkuBook.isRMBDoc()) {
                    ServiceLocator.getInstance().getBusinessService().reloadReader(getContext(), false, false, "");
                } else {
                    requestPurchase();
                }
            } else {
                ServiceLocator.getInstance().getBusinessService().reloadReader(getContext(), false, false, "");
            }
        } else {
            ServiceLocator.getInstance().getDocService().openVipPay(getContext(), getVipPaySource(), getVipPaySource());
        }
    }

    /**
     * Returns true only when both strings are non-empty and equal, so a slot's title is compared
     * against the current download resource string.
     */
    private boolean isDownloadTitle(@NonNull String title) {
        String downLoadTitle = getResources().getString(R.string.reader_intercept_download);
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(downLoadTitle) && downLoadTitle.equals(title)) {
            return true;
        }

        return false;
    }

    private boolean isEditableDoc(WenkuBook wenkuBook) {
        return ServiceLocator.getInstance().getDocService().canEdit(wenkuBook);
    }

    /**
     * A null book counts as not PPT, which lets the slot-0 checks run before a book is known.
     */
    private boolean isPptDoc(WenkuBook wenkuBook) {
        return wenkuBook != null && wenkuBook.isPPT();
    }

    /**
     * A tool counts only if it has both text and an icon, because both replace the slot's title
     * and icon.
     */
    private boolean isToolValid(ReaderTorteTroToolEntity.RecommendTool tool) {
        return tool != null && !TextUtils.isEmpty(tool.txt) && !TextUtils.isEmpty(tool.icon);
    }

    /**
     * Returns "pay" for RMB books, "free" for free books, and "vip" for any other book.
     */
    public String getDocPayType(@NonNull WenkuBook wenkuBook) {
        return wenkuBook.isRMBDoc() ? "pay" : (wenkuBook.isFreeDoc() ? "free" : "vip");
    }

    /**
     * Slot-2 fallback icon. It checks in the same order as getDefaultIconTitle (editable, then
     * Word file, then PDF), so each title keeps its matching icon.
     */
    private int getDefaultIconRes(WenkuBook wenkuBook) {
        int res;
        if (isEditableDoc(wenkuBook)) {
            res = R.drawable.icon_reader_features_edit;
        } else if (FileIconUtils.isWordFile(wenkuBook.mExtName)) {
            res = R.drawable.icon_reader_features_word;
        } else {
            res = R.drawable.icon_reader_features_pdf;
        }
        return res;
    }

    private String getDefaultIconTitle(WenkuBook wenkuBook) {
        String title;
        if (isEditableDoc(wenkuBook)) {
            title = "编辑文档";
        } else if (FileIconUtils.isWordFile(wenkuBook.mExtName)) {
            title = "导出为Word";
        } else {
            title = "导出为PDF";
        }
        return title;
    }


    /**
     * VIP is checked before RMB, so a book that is both reports "vip". With no current book the
     * result is an empty string.
     */
    private String getActDocType() {
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        if (wenkuBook != null) {
            if (WKConfig.getInstance().isVipDoc(wenkuBook)) {
                return "vip";
            } else if (wenkuBook.isRMBDoc()) {
                return "pay";
            }
            return "free";
        }
        return "";
    }


    /**
     * Maps the last clicked slot to a payment source. Slots 0 and 3 check whether the item carries
     * the download title. Example: selectedIndex 2 on a non-editable book gives the
     * template-convert source. Any index outside 0 to 3, including -1, returns an empty string.
     */
    private String getVipPaySource() {
        String source = "";
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (selectedIndex == 0) {
            if (isPptDoc(book)) {
                source = "recommend_reader_print";
            } else {
                IconList iconList = this.iconList.get(selectedIndex);
                if (iconList != null && isDownloadTitle(iconList.mIconTitle)) {
                    source = "reader_intercept_toolview_download_file";
                } else {
                    source = "recommend_reader_copy_all_contents";
                }
            }
        } else if (selectedIndex == 1) {
            source = "recommend_reader_box_download_expand_save_as";
        } else if (selectedIndex == 2) {
            if (isEditableDoc(book)) {
                source = "edit";
            } else {
                source = "recommend_reader_template_doc_convert_vip";
            }
        } else if (selectedIndex == 3) {
            IconList iconList = this.iconList.get(selectedIndex);
            if (iconList != null && isDownloadTitle(iconList.mIconTitle)) {
                source = "reader_intercept_toolview_download_file";
            } else {
                source = "recommend_reader_send_as_file";
            }
        }
        return source;
    }

    /**
     * With isClick true, returns the export title for the extension: pdf, doc/docx, ppt/pptx,
     * xls/xlsx, and Word for any other extension. With isClick false, every extension falls back
     * to getDefaultIconTitle. Slot 1 passes true and slot 2 passes false.
     */
    private String getIconTitle(WenkuBook book, boolean isClick) {
        String path = "";
        if ("pdf".equals(book.mExtName)) {
            if (isClick) {
                path = "导出为PDF";
            } else {
                path = getDefaultIconTitle(book);
            }
        } else if ("doc".equals(book.mExtName) ||
                "docx".equals(book.mExtName)) {
            if (isClick) {
                path = "导出为Word";
            } else {
                path = getDefaultIconTitle(book);
            }
        } else if ("ppt".equals(book.mExtName) ||
                "pptx".equals(book.mExtName)) {
            if (isClick) {
                path = "导出为PPT";
            } else {
                path = getDefaultIconTitle(book);
            }
        } else if ("xls".equals(book.mExtName) ||
                "xlsx".equals(book.mExtName)) {
            if (isClick) {
                path = "导出为Excel";
            } else {
                path = getDefaultIconTitle(book);
            }
        } else {
            if (isClick) {
                path = "导出为Word";
            } else {
                path = getDefaultIconTitle(book);
            }
        }
        return path;
    }


    /**
     * Mirrors getIconTitle branch for branch, so each slot's title and icon stay paired. Changing
     * one method means changing the other the same way.
     */
    private int getIconRes(WenkuBook book, boolean isClick) {
        int path = 0;
        if ("pdf".equals(book.mExtName)) {
            if (isClick) {
                path = R.drawable.icon_reader_features_pdf;
            } else {
                path = getDefaultIconRes(book);
            }
        } else if ("doc".equals(book.mExtName) ||
                "docx".equals(book.mExtName)) {
            if (isClick) {
                path = R.drawable.icon_reader_features_word;
            } else {
                path = getDefaultIconRes(book);
            }
        } else if ("ppt".equals(book.mExtName) ||
                "pptx".equals(book.mExtName)) {
            if (isClick) {
                path = R.drawable.icon_reader_features_ppt;
            } else {
                path = getDefaultIconRes(book);
            }
        } else if ("xls".equals(book.mExtName) ||
                "xlsx".equals(book.mExtName)) {
            if (isClick) {
                path = R.drawable.icon_reader_features_excel;
            } else {
                path = getDefaultIconRes(book);
            }
        } else {
            if (isClick) {
                path = R.drawable.icon_reader_features_word;
            } else {
                path = getDefaultIconRes(book);
            }
        }
        return path;
    }


    /**
     * Resumes the flow named by the request code chosen in onIconItemClick or jumpToEdit. Each
     * handled code first sends event 132 with the "9020_read_bar_refresh" payload. Codes 128 and
     * 148 then check VIP status into ReaderActionCallback, and 264 into PurchaseCallback. Other
     * codes are ignored.
     */
    @Override
    public void onLoginSuccess(int callBackCode) {
        if (callBackCode == 128
                || callBackCode == 148) {
            EventDispatcher.getInstance().sendEvent(new Event(132, "9020_read_bar_refresh"));
            ServiceLocator.getInstance().getVipService().checkVipStatus(new ReaderRecommendFeaturesView$ReaderActionCallback(this, callBackCode));
        } else if (callBackCode == 264) {
            EventDispatcher.getInstance().sendEvent(new Event(132, "9020_read_bar_refresh"));
            ServiceLocator.getInstance().getVipService().checkVipStatus(new ReaderRecommendFeaturesView$PurchaseCallback(this));
        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onLoginFailed() {

    }

    /**
     * Static helpers like these give the sibling callback classes access to this view's private
     * methods and fields.
     */
    public static void onShareItemClick(GuideWindow window) {
        dismissShareWindow(window);
    }

    public static void dismissShareWindow(GuideWindow window) {
        window.dismiss();
    }

    public static List getIconList(ReaderRecommendFeaturesView view) {
        return view.iconList;
    }

    public static ReaderRecommendFeaturesAdapter getAdapter(ReaderRecommendFeaturesView view) {
        return view.adapter;
    }

    /**
     * Used by DismissListener with dim set to false, which restores full window opacity.
     */
    public static void applyWindowAlpha(ReaderRecommendFeaturesView view, Context context, boolean dim) {
        view.setWindowAlpha(context, dim);
    }

    public static void onRechargeResult(ReaderRecommendFeaturesView view, int requestCode) {
        view.handleRechargeResult(requestCode);
    }

    public static void onLoginResult(ReaderRecommendFeaturesView view, int requestCode, Boolean isVip) {
        view.handleLoginResult(requestCode, isVip);
    }

    public static void onEditClicked(ReaderRecommendFeaturesView view) {
        view.jumpToEdit();
    }

    public static void onCopyAllSucceed(ReaderRecommendFeaturesView view, String text) {
        view.showCopyAllSucceedDialog(text);
    }

    /**
     * Reads selectedIndex at call time, so the source reflects whichever slot was clicked last.
     */
    public static String getPaySource(ReaderRecommendFeaturesView view) {
        return view.getVipPaySource();
    }

}
