package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.widget.ReaderEditGuidePopupWindow;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.ReaderTorteTroToolEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;
import com.baidu.chengpian.uniformcomponent.ui.dialog.LoadingDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderSendToPcDialog;

import java.util.ArrayList;
import java.util.List;

import book.BookManager;
import component.toolkit.utils.toast.WenkuToast;
import services.ServiceLocator;
import state.ReaderState;

/**
 * The reader's bottom bar: collect, send to PC, download, share, print and the source-document
 * buttons, with the guide views hung on it by {@link BDReaderMenu}.
 */
public class BDReaderFooterMenu extends RelativeLayout {

    /** Told when the skin view of an operation should show or hide with the menu. */
    public interface ShownOpSkinViewListener {
        void setOpSkinVisible(boolean visible, boolean anim);
    }

    /** A panel of the footer that fades in and out. */
    public static class OperationPanel {
        public final View view;

        public OperationPanel(View view) {
            this.view = view;
        }

        public void updateVisibility(boolean visible, boolean anim) {
            if (view == null) {
                return;
            }
            view.animate().cancel();
            if (!anim) {
                view.setAlpha(1f);
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
            }
            if (visible) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
                view.animate().alpha(1f).setDuration(200L).start();
            } else {
                view.animate().alpha(0f).setDuration(200L).withEndAction(() -> view.setVisibility(View.GONE)).start();
            }
        }
    }

    private static final String SOURCE_STATE_NONE = "0";
    private static final String SOURCE_STATE_OPEN = "1";
    private static final String SOURCE_STATE_VIP = "2";

    public boolean canShowBundleDialog = true;
    public boolean editGuideShowing;
    public boolean editGuideDisabled;
    public boolean widgetGuideShowing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> collectedList = new ArrayList<>();
    private final List<Object> otherList = new ArrayList<>();

    private View collectButton;
    private TextView collectText;
    private View sendButton;
    private View sourceDocButton;
    private TextView sourceDocText;
    private View sendDocToPcButton;
    private View restoreButton;
    private View editButton;
    private View privateDownloadButton;
    private View tipView;
    private OperationPanel operationPanel;

    private View vipOneSaleView;
    private View downNotifyView;
    private View newUserGuideView;
    private View marqueeView;
    private View collectGuideView;
    private View collectSuccessGuideView;
    private View trialCardCountDownView;
    private View trialCardTipView;
    private View trialCardTipViewForOpenVip;
    private View slideUpGuideView;
    private View downloadSuccessView;
    private View listenMenuView;
    private ShownOpSkinViewListener shownOpSkinViewListener;

    private Dialog loadingDialog;
    private Dialog sendPcLoadingDialog;
    private PopupWindow sendDocToPcTip;
    private ReaderEditGuidePopupWindow editGuidePopup;

    private int visibilityState = View.VISIBLE;
    private boolean menuLocked;
    private boolean loading;
    private boolean vipVerified;
    private boolean vipReportPending;
    private boolean editEntryEnabled = true;
    private boolean oneSaleVisible;
    private boolean dataCorrupted;
    private boolean nightMode;
    private boolean sendMode;
    private boolean addPcGuideShown;
    private boolean restorePcGuideShown;
    private String docPayType = "0";
    private String sourceDocState = SOURCE_STATE_NONE;
    private int from;
    private int fromType;
    private long progress;
    private int rangeMin;
    private int rangeMax;
    private ReaderTorteTroToolEntity.DataBean torteTroToolData;

    public BDReaderFooterMenu(Context context) {
        this(context, null);
    }

    public BDReaderFooterMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDReaderFooterMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_footer_menu, this);
        View.OnClickListener clickListener = new BDReaderFooterMenu$FooterMenuClickListener(this);
        collectButton = findViewById(R.id.ll_add_my_wenku);
        collectText = findViewById(R.id.tv_add_my_wenku);
        sendButton = findViewById(R.id.ll_send);
        sourceDocButton = findViewById(R.id.menu_footer_source_doc);
        sourceDocText = findViewById(R.id.tv_menu_footer_source_doc);
        sendDocToPcButton = findViewById(R.id.ll_send_doc_to_pc);
        restoreButton = findViewById(R.id.menu_footer_source_btn2_container);
        editButton = findViewById(R.id.ll_doc_editor);
        privateDownloadButton = findViewById(R.id.private_doc_download);
        tipView = findViewById(R.id.footer_menu_tip);
        operationPanel = new OperationPanel(findViewById(R.id.footer_operation_panel));
        int[] clickable = {R.id.ll_add_my_wenku, R.id.ll_send, R.id.ll_source_doc_send, R.id.ll_private_send,
                R.id.ll_source_doc_open, R.id.menu_footer_source_doc, R.id.menu_footer_source_get_doc,
                R.id.menu_footer_source_btn1, R.id.private_doc_download, R.id.ll_send_doc_to_pc,
                R.id.menu_footer_source_btn2_container, R.id.ll_doc_editor};
        for (int id : clickable) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
        collectButton.setTag(0);
        refreshMenu();
    }

    private WenkuBook currentBook() {
        return BookManager.getInstance().getCurrentBook();
    }

    private Activity activity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    // ---- accessors used by the menu's listeners and callbacks ----

    public static boolean shouldHideVipBanner(WenkuBook book) {
        return book == null || book.isPrivateDoc() || book.mImportType != 0 || WKConfig.getInstance().isVip();
    }

    public static boolean canOpenSourceDoc(WenkuBook book) {
        return book != null && !book.isPrivateDoc() && book.mImportType == 0 && !book.isReadOnly()
                && book.mDownloadable != 0;
    }

    public static View getCollectView(BDReaderFooterMenu menu) {
        return menu.collectButton;
    }

    public static View getCollectButton(BDReaderFooterMenu menu) {
        return menu.collectButton;
    }

    public static View getDownloadView(BDReaderFooterMenu menu) {
        return menu.downloadSuccessView;
    }

    public static View getTipView(BDReaderFooterMenu menu) {
        return menu.tipView;
    }

    public static View getAnchorView(BDReaderFooterMenu menu) {
        return menu.editButton;
    }

    public static TextView getIconTextView(BDReaderFooterMenu menu) {
        return menu.collectText;
    }

    public static TextView getDrawableTextView(BDReaderFooterMenu menu) {
        return menu.sourceDocText;
    }

    public static void setDrawableSize(BDReaderFooterMenu menu, TextView textView, int width, int height) {
        if (textView == null) {
            return;
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        Drawable top = drawables[1];
        if (top != null) {
            top.setBounds(0, 0, width, height);
            textView.setCompoundDrawables(drawables[0], top, drawables[2], drawables[3]);
        }
    }

    public static OperationPanel getOperationPanel(BDReaderFooterMenu menu) {
        return menu.operationPanel;
    }

    public static Dialog getLoadingDialog(BDReaderFooterMenu menu) {
        return menu.loadingDialog;
    }

    public static Dialog sendPcLoadingDialog(BDReaderFooterMenu menu) {
        if (menu.sendPcLoadingDialog == null) {
            menu.sendPcLoadingDialog = new LoadingDialog(menu.getContext(), 0);
        }
        return menu.sendPcLoadingDialog;
    }

    public static PopupWindow sendDocToPcText(BDReaderFooterMenu menu) {
        return menu.sendDocToPcTip;
    }

    public static ReaderEditGuidePopupWindow getEditGuidePopup(BDReaderFooterMenu menu) {
        return menu.editGuidePopup;
    }

    public static void setEditGuidePopup(BDReaderFooterMenu menu, ReaderEditGuidePopupWindow popup) {
        menu.editGuidePopup = popup;
    }

    public static void handleEditGuide(BDReaderFooterMenu menu, boolean show) {
        menu.editGuideShowing = show;
        if (!show && menu.editGuidePopup != null && menu.editGuidePopup.isShowing()) {
            menu.editGuidePopup.dismiss();
        }
        if (show && !menu.editGuideDisabled) {
            menu.handler.post(new EditGuideRunnable(menu));
        }
    }

    public static int getVisibilityState(BDReaderFooterMenu menu) {
        return menu.visibilityState;
    }

    public static void setVisibilityState(BDReaderFooterMenu menu, int state) {
        menu.visibilityState = state;
    }

    public static void onAnimationFinished(BDReaderFooterMenu menu) {
        menu.setVisibility(menu.visibilityState == View.VISIBLE ? View.VISIBLE : View.GONE);
        if (menu.shownOpSkinViewListener != null) {
            menu.shownOpSkinViewListener.setOpSkinVisible(menu.visibilityState == View.VISIBLE, true);
        }
    }

    public static boolean isMenuLocked(BDReaderFooterMenu menu) {
        return menu.menuLocked;
    }

    public static void setMenuLocked(BDReaderFooterMenu menu, boolean locked) {
        menu.menuLocked = locked;
    }

    public static void setLoadingState(BDReaderFooterMenu menu, boolean loading) {
        menu.loading = loading;
        if (!loading && menu.loadingDialog != null && menu.loadingDialog.isShowing()) {
            menu.loadingDialog.dismiss();
        }
    }

    public static void setVipVerified(BDReaderFooterMenu menu, boolean verified) {
        menu.vipVerified = verified;
        menu.refreshMenu();
    }

    public static boolean isVip(BDReaderFooterMenu menu) {
        return menu.vipVerified || WKConfig.getInstance().isVip();
    }

    public static boolean isVipReportPending(BDReaderFooterMenu menu) {
        return menu.vipReportPending;
    }

    public static void setVipReportPending(BDReaderFooterMenu menu, boolean pending) {
        menu.vipReportPending = pending;
    }

    public static void setEditEntryEnabled(BDReaderFooterMenu menu, boolean enabled) {
        menu.editEntryEnabled = enabled;
        if (menu.editButton != null) {
            menu.editButton.setEnabled(enabled);
        }
    }

    public static void setOneSaleVisible(BDReaderFooterMenu menu, boolean visible) {
        menu.oneSaleVisible = visible;
        showOneSaleView(menu, visible);
    }

    public static void showOneSaleView(BDReaderFooterMenu menu, boolean show) {
        if (menu.vipOneSaleView == null) {
            return;
        }
        if (show && menu.vipOneSaleView instanceof ReadVipOneSaleView) {
            ((ReadVipOneSaleView) menu.vipOneSaleView).updateData(menu.currentBook());
        }
        menu.vipOneSaleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void showLoadError(BDReaderFooterMenu menu) {
        setLoadingState(menu, false);
        WenkuToast.showShort(menu.getContext(), R.string.network_error);
    }

    public static String getDocPayType(BDReaderFooterMenu menu) {
        return menu.docPayType;
    }

    public static void setDocPayType(BDReaderFooterMenu menu, String payType) {
        menu.docPayType = payType == null ? "0" : payType;
    }

    public static String getDocType(BDReaderFooterMenu menu) {
        WenkuBook book = menu.currentBook();
        if (book == null || TextUtils.isEmpty(book.mExtName)) {
            return "";
        }
        return book.mExtName.startsWith(".") ? book.mExtName.substring(1) : book.mExtName;
    }

    public static String getSourceDocState(BDReaderFooterMenu menu) {
        return menu.sourceDocState;
    }

    public static boolean isSendMode(BDReaderFooterMenu menu) {
        return menu.sendMode;
    }

    public static boolean isFreeDownloadEnabled(BDReaderFooterMenu menu) {
        WenkuBook book = menu.currentBook();
        return book != null && book.isFreeDoc() && !WKConfig.isDownloadForbidden();
    }

    public static boolean canDownloadSource(BDReaderFooterMenu menu) {
        return canOpenSourceDoc(menu.currentBook()) && !WKConfig.isDownloadForbidden();
    }

    public static void downloadSourceDoc(BDReaderFooterMenu menu, boolean fromDialog, String source) {
        WenkuBook book = menu.currentBook();
        if (book == null) {
            return;
        }
        if (book.isRMBDoc() && !book.mHasPaid) {
            ServiceLocator.getInstance().getPayService().buyDoc(menu.getContext(), book);
            return;
        }
        ServiceLocator.getInstance().getReaderService().openDownloadPage(menu.getContext(), fromDialog, true,
                TextUtils.isEmpty(source) ? "reader_footer_download" : source);
    }

    public static void download(BDReaderFooterMenu menu, View view, boolean fromDialog) {
        if (WKConfig.isDownloadForbidden()) {
            return;
        }
        downloadSourceDoc(menu, fromDialog, "");
    }

    public static void limitDownload(BDReaderFooterMenu menu) {
        ServiceLocator.getInstance().getPayService().openVipPayPage(menu.getContext(), false, true,
                "reader_limit_download");
    }

    public static void handleSourceButtonClick(BDReaderFooterMenu menu, int id) {
        if (SOURCE_STATE_VIP.equals(menu.sourceDocState) && !isVip(menu)) {
            ServiceLocator.getInstance().getVipService().openVipPage(menu.getContext(), "reader_source_doc",
                    "reader_source_doc_click");
        } else if (menu.sendMode) {
            trySendDoc(menu, true, "");
        } else {
            downloadSourceDoc(menu, false, "");
        }
    }

    public static void handleRestoreButtonClick(BDReaderFooterMenu menu, View view, Boolean fromGuide) {
        menu.restorePcGuideShown = true;
        if (Boolean.TRUE.equals(fromGuide)) {
            setMenuLocked(menu, false);
        }
        if (menu.sendMode) {
            sendToPc(menu);
        } else {
            downloadSourceDoc(menu, false, "");
        }
    }

    public static boolean shouldShowAddPcGuide(BDReaderFooterMenu menu) {
        return !menu.addPcGuideShown && menu.sendMode;
    }

    public static void showAddPcGuide(BDReaderFooterMenu menu, boolean show) {
        menu.addPcGuideShown = menu.addPcGuideShown || show;
        showGuide(menu.sendDocToPcButton, menu.tipView, show);
    }

    public static boolean shouldShowRestorePcGuide(BDReaderFooterMenu menu) {
        return !menu.restorePcGuideShown && menu.sendMode;
    }

    public static void showRestorePcGuide(BDReaderFooterMenu menu, boolean show) {
        menu.restorePcGuideShown = menu.restorePcGuideShown || show;
        showGuide(menu.restoreButton, menu.tipView, show);
    }

    private static void showGuide(View anchor, View tip, boolean show) {
        if (tip != null) {
            tip.setVisibility(show && anchor != null ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean trySendDoc(BDReaderFooterMenu menu, boolean fromFooter, String source) {
        WenkuBook book = menu.currentBook();
        if (book == null) {
            return false;
        }
        if (book.isReadOnly()) {
            WenkuToast.show(book.mReadOnlyToast);
            return false;
        }
        ServiceLocator.getInstance().getSendService().sendToPc(menu.getContext(), fromFooter, true,
                source == null ? "" : source);
        return true;
    }

    public static void sendDocToPc(BDReaderFooterMenu menu) {
        if (isVip(menu)) {
            showOneSaleView(menu, true);
            ServiceLocator.getInstance().getSendService().sendToPc(menu.getContext(), false, false, "");
        } else {
            ServiceLocator.getInstance().getVipService().checkVipStatus(new BDReaderFooterMenu$SendToPcCallback(menu));
        }
    }

    public static void sendToPc(BDReaderFooterMenu menu) {
        if (isVip(menu)) {
            ServiceLocator.getInstance().getSendService().sendToPc(menu.getContext(), false, true, "");
        } else {
            ServiceLocator.getInstance().getVipService().checkVipStatus(new BDReaderFooterMenu$ReaderContinueSendCallback(menu));
        }
    }

    public static void sendToPcDialog(BDReaderFooterMenu menu) {
        Activity activity = menu.activity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new ReaderSendToPcDialog(activity, new BDReaderFooterMenu$ScanButtonListener(menu)).show();
    }

    public static String sendToPcActionByIndex(BDReaderFooterMenu menu, int index) {
        return "reader_send_pc_" + index;
    }

    public static void handleIndexedResult(BDReaderFooterMenu menu, int index) {
        ServiceLocator.getInstance().getVipService().checkVipStatus(new BDReaderFooterMenu$SendToPcByIndexCallback(menu, index));
    }

    public static void openTemplateSend(BDReaderFooterMenu menu, boolean checked, String source) {
        if (checked || isVip(menu)) {
            trySendDoc(menu, false, source);
        } else {
            ServiceLocator.getInstance().getVipService().openVipPage(menu.getContext(), source, source);
        }
    }

    public static void beginShare(BDReaderFooterMenu menu, View view) {
        menu.handler.removeCallbacksAndMessages(null);
        BdStatisticsService.getInstance().addAct("reader_footer_share", "docType", getDocType(menu));
    }

    public static void showShare(BDReaderFooterMenu menu, View view) {
        Activity activity = menu.activity();
        WenkuBook book = menu.currentBook();
        if (activity == null || book == null) {
            return;
        }
        ServiceLocator.getInstance().getUniformService().share(activity, book, menu.fromType);
    }

    public static void printDoc(BDReaderFooterMenu menu) {
        WenkuBook book = menu.currentBook();
        if (book != null) {
            ServiceLocator.getInstance().getDocService().printDoc(menu.getContext(), book);
        }
    }

    public static void exportSelfFormat(BDReaderFooterMenu menu) {
        Activity activity = menu.activity();
        WenkuBook book = menu.currentBook();
        if (activity != null && book != null) {
            ServiceLocator.getInstance().getFormatService().openFormatConversion(activity, book);
        }
    }

    public static void transDoc(BDReaderFooterMenu menu) {
        Activity activity = menu.activity();
        WenkuBook book = menu.currentBook();
        if (activity != null && book != null) {
            ServiceLocator.getInstance().getBusinessService().openDocConvert(activity, book);
        }
    }

    public static void addToWenku(BDReaderFooterMenu menu, WenkuBook book) {
        localCollect(menu, book);
    }

    public static void localCollect(BDReaderFooterMenu menu, WenkuBook book) {
        if (book == null) {
            return;
        }
        if (!menu.collectedList.contains(book.mWkId)) {
            menu.collectedList.add(book.mWkId);
        }
        menu.setHaveCollectedButton(true);
    }

    public static void removeFromWenku(BDReaderFooterMenu menu, WenkuBook book) {
        if (book == null) {
            return;
        }
        menu.collectedList.remove(book.mWkId);
        menu.setHaveCollectedButton(false);
    }

    public static void updateCollectState(BDReaderFooterMenu menu) {
        WenkuBook book = menu.currentBook();
        menu.setHaveCollectedButton(book != null && menu.collectedList.contains(book.mWkId));
    }

    public static void handleMoreOption(BDReaderFooterMenu menu, String name) {
        if ("share".equals(name)) {
            showShare(menu, menu);
        } else if ("print".equals(name)) {
            printDoc(menu);
        } else if ("send".equals(name)) {
            sendToPc(menu);
        } else if ("download".equals(name)) {
            download(menu, menu, false);
        } else if ("export".equals(name)) {
            exportSelfFormat(menu);
        }
    }

    // ---- instance API used by BDReaderMenu and the callbacks ----

    public void setVipOneSaleView(View view) {
        vipOneSaleView = view;
    }

    public void setDownNotifyView(View view) {
        downNotifyView = view;
    }

    public void setNewUserGuideView(View view) {
        newUserGuideView = view;
    }

    public void setMarqueeView(View view) {
        marqueeView = view;
    }

    public void setCollectGuideView(View view) {
        collectGuideView = view;
    }

    public void setCollectSuccessGuideView(View view) {
        collectSuccessGuideView = view;
    }

    public void setTrialCardCountDownView(View view) {
        trialCardCountDownView = view;
    }

    public void setTrialCardTipView(View view) {
        trialCardTipView = view;
    }

    public void setTrialCardTipViewForOpenVip(View view) {
        trialCardTipViewForOpenVip = view;
    }

    public void setSlideUpGuideView(View view) {
        slideUpGuideView = view;
    }

    public void setDownloadSuccessView(View view) {
        downloadSuccessView = view;
    }

    public void setListenMenuView(View view) {
        listenMenuView = view;
    }

    public void setShownOpSkinViewListener(ShownOpSkinViewListener listener) {
        shownOpSkinViewListener = listener;
    }

    public void refreshShownOpSkin() {
        if (shownOpSkinViewListener != null) {
            shownOpSkinViewListener.setOpSkinVisible(getVisibility() == View.VISIBLE, false);
        }
    }

    public void refreshMenu() {
        WenkuBook book = currentBook();
        sendMode = book != null && (book.isPrivateDoc() || !canOpenSourceDoc(book));
        if (book == null || !canOpenSourceDoc(book)) {
            sourceDocState = SOURCE_STATE_NONE;
        } else if (book.isVipPayDocPattern() && !isVip(this)) {
            sourceDocState = SOURCE_STATE_VIP;
        } else {
            sourceDocState = SOURCE_STATE_OPEN;
        }
        setShown(sourceDocButton, !SOURCE_STATE_NONE.equals(sourceDocState) && !dataCorrupted);
        setShown(sendButton, !dataCorrupted);
        setShown(privateDownloadButton, book != null && book.isPrivateDoc());
        setShown(editButton, editEntryEnabled && book != null && !book.isReadOnly());
        setVipButton(docPayType);
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void setVipButton(String payType) {
        docPayType = payType == null ? "0" : payType;
        if (vipOneSaleView != null && !"0".equals(docPayType) && oneSaleVisible) {
            showOneSaleView(this, !isVip(this));
        }
    }

    public void setHaveCollectedButton(boolean collected) {
        if (collectButton != null) {
            collectButton.setTag(collected ? 1 : 0);
            collectButton.setSelected(collected);
        }
        if (collectText != null) {
            collectText.setText(collected ? R.string.bdreader_footer_collected : R.string.bdreader_footer_collect);
        }
    }

    public void updateCollectLists(List otherList, List favoriteList) {
        this.otherList.clear();
        if (otherList != null) {
            this.otherList.addAll(otherList);
        }
        this.collectedList.clear();
        if (favoriteList != null) {
            this.collectedList.addAll(favoriteList);
        }
    }

    public void applyReloadResult(List firstList, List secondList) {
        updateCollectLists(firstList, secondList);
        updateCollectState(this);
        refreshMenu();
    }

    public void setTipVisible(boolean visible) {
        setShown(tipView, visible);
    }

    public void onProgressMenuToggled() {
        hideGuides();
    }

    public void updateLayout() {
        requestLayout();
    }

    public void setProgress(long progress, boolean isSpeedRead) {
        this.progress = progress;
    }

    public void updateRange(int min, int max) {
        rangeMin = min;
        rangeMax = max;
    }

    public void setSubtitle(int position, int count, String subtitle) {
        if (sourceDocText != null && !TextUtils.isEmpty(subtitle)) {
            sourceDocText.setContentDescription(subtitle + " " + (position + 1) + "/" + count);
        }
    }

    public void refreshState() {
        updateCollectState(this);
        refreshMenu();
    }

    public void resetState() {
        menuLocked = false;
        loading = false;
        setTipVisible(false);
        refreshMenu();
    }

    public void resetBadge() {
        setTipVisible(false);
    }

    public void setKeyValues(List<CommonKeyValueBean> contentList, List<CommonKeyValueBean> tagList) {
        refreshMenu();
    }

    public void setGuideVisible(boolean visible) {
        setShown(newUserGuideView, visible);
        setShown(slideUpGuideView, visible);
    }

    public void setDataCorrupted(boolean corrupted) {
        dataCorrupted = corrupted;
        refreshMenu();
    }

    public void setNightModel(boolean night) {
        nightMode = night;
        setAlpha(night ? 0.85f : 1f);
    }

    public void refreshDownloadState() {
        refreshMenu();
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setFromType(int type) {
        fromType = type;
    }

    public void showDocEditSaveSuccessGuide() {
        WenkuToast.showShort(getContext(), R.string.bdreader_doc_edit_saved);
    }

    public void setTorteTroToolData(ReaderTorteTroToolEntity.DataBean dataBean) {
        torteTroToolData = dataBean;
    }

    public void refreshOnResume() {
        handler.post(new BDReaderFooterMenu$RefreshRunnable(this));
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
            refreshMenu();
        }
    }

    public void hideGuides() {
        setTipVisible(false);
        setGuideVisible(false);
        setShown(collectGuideView, false);
        setShown(collectSuccessGuideView, false);
        if (sendDocToPcTip != null && sendDocToPcTip.isShowing()) {
            sendDocToPcTip.dismiss();
        }
        if (editGuidePopup != null && editGuidePopup.isShowing()) {
            editGuidePopup.dismiss();
        }
    }

    public void updateMenuState(boolean visible) {
        visibilityState = visible ? View.VISIBLE : View.GONE;
        if (!visible) {
            hideGuides();
        } else {
            refreshMenu();
        }
        if (shownOpSkinViewListener != null) {
            shownOpSkinViewListener.setOpSkinVisible(visible, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        hideGuides();
    }
}
