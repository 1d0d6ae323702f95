/*
 * Bottom-sheet dialog for a book that offers share targets, a format-convert button, image-export
 * entries and a data-library link. onCreate sets up the window, then initViews picks the visible
 * entries by scene and file type, applies night mode and registers for event 306, which dismiss
 * unregisters. onClick sends statistics and routes share taps through a double-tap guard, a login
 * check and, for non-VIP users in PPT scenes, a pay launch, before it calls ShareListener2 and
 * schedules a dismiss. Event 306 starts a VIP check whose callback can replay the saved share tap.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.ServiceRegistry;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.PayLauncher;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 导出文档分享弹框
 */
public class WKPPTPreviewShareDialog extends Dialog implements View.OnClickListener, EventHandler {
    public View rootView;
    public View contentLayout;
    public boolean nightMode;
    public ImageView closeButton;
    public WKImageView coverImage;
    public WKTextView titleText;
    public TextView descText;
    public TextView vipTipText;
    /**
     * Receives share, convert and export-image actions; while it is null, any click only dismisses
     * the dialog.
     */
    public ShareListener2 listener;
    public View dataLibView;
    public WenkuBook book;
    public RelativeLayout convertLayout;
    public ImageView convertIcon;
    public TextView convertText;
    /**
     * Compared against doc_edit, ppt_edit, mind_map, ppt_preview and ppt_preview_v2 to pick
     * layout, statistics and pay behaviour; any other value, null included, gets the default
     * layout.
     */
    public String scene;
    public Activity activity;
    /**
     * Last share button tapped, saved before the login and pay checks so ShareResultCallback can
     * forward it after a later VIP check succeeds.
     */
    public View lastClickedView;
    /**
     * Extra statistic fields, read only through getObjectFromLogMap; may be null.
     */
    public Map<String, Object> logMap;
    public View sentDivider;
    public RelativeLayout longPicLayout;
    public RelativeLayout pngPicLayout;
    /**
     * Derived in setLogMap from the fileType entry; initViews reads it only in the doc_edit and
     * ppt_edit scenes, to hide the long-picture entry.
     */
    public boolean isIndustryReport = false;

    /**
     * The context must be an Activity, because it is cast and kept for the login, pay and URL
     * launches; any other context throws ClassCastException here.
     */
    public WKPPTPreviewShareDialog(@NonNull Context context, @NonNull WenkuBook book, String scene) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.activity = (Activity) context;
        this.book = book;
        this.scene = scene;
    }

    /**
     * Unregisters from event 306 before closing, so no VIP check starts for a closed dialog; any
     * Throwable from either step is caught and ignored, so callers never see a failure.
     */
    @Override
    public void dismiss() {
        try {
            unregisterEventHandler();
            super.dismiss();
        } catch (Throwable throwable) {

        }

    }

    /**
     * The content view must be set before initViews, or its findViewById calls would return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.view_share_doc);
        initViews();
    }

    /**
     * Only event type 306 is handled: it asks the cache manager for the VIP status, and
     * ShareResultCallback closes the dialog and replays lastClickedView if the answer is true.
     */
    @Override
    public void onEvent(Event event) {
        if (306 == event.getType()) {
            ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new ShareResultCallback(this));
        }
    }

    /**
     * Actions handed back to the owner: a share button view, the convert button, or the
     * export-image entry.
     */
    public interface ShareListener2 {
        void onShareClicked(View view);

        void onConvertClicked();

        void onExportPicClicked();
    }

    /**
     * Before the views exist the flag is only stored, and initViews applies it later; after that
     * it restyles the convert button at once. Each applied call goes through updateConvertButton
     * and so also sends its statistics.
     */
    public void setNightModel(boolean nightMode) {
        this.nightMode = nightMode;
        if (rootView == null) {
            return;
        }
        if (book != null) {
            updateConvertButton(book);
        }
    }

    /**
     * Example of the scene choice: mind_map shows the data-library entry without the divider,
     * keeps the convert row but hides its button, and swaps the long-picture entry for the PNG
     * entry.
     */
    private void initViews() {
        rootView = findViewById(R.id.vip_doc_template_root);
        contentLayout = findViewById(R.id.vip_doc_layout_content_rel);
        closeButton = findViewById(R.id.vip_doc_template_close);
        coverImage = findViewById(R.id.vip_doc_temp_cover);
        titleText = findViewById(R.id.vip_doc_template_title_tv);
        descText = findViewById(R.id.vip_doc_template_desc);
        dataLibView = findViewById(R.id.cl_view_data_lib);
        vipTipText = findViewById(R.id.vip_doc_template_vip_tip);
        sentDivider = findViewById(R.id.vip_doc_sent_divider);
        longPicLayout = findViewById(R.id.rl_export_long_pic);
        pngPicLayout = findViewById(R.id.rl_export_png_pic);
        RelativeLayout convertRootLayout = findViewById(R.id.vip_doc_convert_rl);
        convertLayout = findViewById(R.id.vip_doc_convert_content2);
        convertIcon = findViewById(R.id.vip_doc_convert_content_icon2);
        convertText = findViewById(R.id.vip_doc_convert_content_text2);
        if ("doc_edit".equals(scene) || "ppt_edit".equals(scene)) {
            dataLibView.setVisibility(View.VISIBLE);
            sentDivider.setVisibility(View.VISIBLE);
            dataLibView.setOnClickListener(this);
            vipTipText.setText("保存成功");
            vipTipText.setTextSize(18);
            vipTipText.setTextColor(getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
            vipTipText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleText.setTextSize(15);
            titleText.setTextColor(getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // isIndustryReport is set here only if setLogMap ran before the dialog was first
            // created.
            if (isIndustryReport) {
                longPicLayout.setVisibility(View.GONE);
            }
        } else if ("mind_map".equals(scene)) {
            dataLibView.setVisibility(View.VISIBLE);
            dataLibView.setOnClickListener(this);
            sentDivider.setVisibility(View.GONE);
            vipTipText.setText("保存成功");
            vipTipText.setTextSize(18);
            vipTipText.setTextColor(getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
            vipTipText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            convertRootLayout.setVisibility(View.VISIBLE);
            convertLayout.setVisibility(View.GONE);
            longPicLayout.setVisibility(View.GONE);
            pngPicLayout.setVisibility(View.VISIBLE);
        } else {
            dataLibView.setVisibility(View.GONE);
            vipTipText.setText("多格式文档免费用");
        }
        descText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        convertLayout.setOnClickListener(this);
        findViewById(R.id.cl_view_data_lib).setOnClickListener(this);
        findViewById(R.id.rl_send).setOnClickListener(this);
        findViewById(R.id.vip_doc_send_content1).setOnClickListener(this);
        findViewById(R.id.vip_doc_send_content2).setOnClickListener(this);
        findViewById(R.id.vip_doc_send_content3).setOnClickListener(this);
        findViewById(R.id.vip_doc_send_content4).setOnClickListener(this);
        longPicLayout.setOnClickListener(this);
        pngPicLayout.setOnClickListener(this);
        ClickUtils3.setTouchAlphaFeedback(closeButton);
        // Applies the stored night mode now that the views exist, which also fills in the convert
        // button for the book.
        setNightModel(nightMode);

        // Runs after the scene block, so the convert row is shown for supported documents or mind
        // maps and hidden otherwise, overriding what the mind_map branch set.
        if (book != null) {
            coverImage.setImageDrawable(FileTypeUtils.getFileIcon(activity, book.mExtName, book.docType));
            titleText.setText(book.mTitle);
            if (FileTypeUtils.isSupportedDocument(book.mExtName) || FileTypeUtils.isMindMap(book.docType)) {
                convertRootLayout.setVisibility(View.VISIBLE);
            } else {
                convertRootLayout.setVisibility(View.GONE);
            }
        }

        // The show and dismiss listeners keep the action handler's dialog-showing flag in step
        // with this dialog.
        setOnDismissListener(new PreviewShareDismissListener());
        setOnShowListener(new PreviewShareShowListener());
        // Registered last; dismiss removes it.
        registerEventHandler();
    }

    static void onDismissDisable(DialogInterface dialog) {
        ServiceRegistry.getInstance().getActionHandler().setDialogShowing(false);
    }

    static void onShowEnable(DialogInterface dialog) {
        ServiceRegistry.getInstance().getActionHandler().setDialogShowing(true);
    }

    private static class PreviewShareDismissListener implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            ServiceRegistry.getInstance().getActionHandler().setDialogShowing(false);
        }
    }

    private static class PreviewShareShowListener implements DialogInterface.OnShowListener {

        @Override
        public void onShow(DialogInterface dialog) {
            ServiceRegistry.getInstance().getActionHandler().setDialogShowing(true);
        }
    }

    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(306, this);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(306, this);
    }

    /**
     * Maps the scene to the entrance name passed to the pay launch; for example, ppt_preview gives
     * ppt_send_panel_data_lib_entrance, while doc_edit, mind_map or null give an empty string.
     */
    public final String getSendPanelEntrance() {
        if ("ppt_edit".equals(scene)) {
            return "ppt_send_panel_ppt_edit_entrance";
        } else if ("ppt_preview".equals(scene)) {
            return "ppt_send_panel_data_lib_entrance";
        } else if ("ppt_preview_v2".equals(scene)) {
            return "ppt_send_panel_generate_entrance";
        }

        return "";
    }

    /**
     * Mind-map books report only the share type under event 8419. Other books, or a null book,
     * report event 7784 with the type, a VIP flag of 1 or 0, and from and fileType from the log
     * map, which default to an empty string.
     */
    public final void reportShareClick(String typeId) {
        if (book != null && FileTypeUtils.isMindMap(book.docType)) {
            BdStatisticsService.getInstance().sendEvent("8419", "act_id", "8419",
                    "type", typeId);
        } else {
            BdStatisticsService.getInstance().sendEvent("7784", "act_id", "7784",
                    "type", typeId, "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", getObjectFromLogMap("from"), "fileType", getObjectFromLogMap("fileType"));
        }

    }

    /**
     * Despite its name, it launches the pay flow through PayLauncher with the given entrance
     * string and fixed arguments; no toast is shown.
     */
    private void showToast(String toastContent) {
        PayLauncher.launchPay(activity, toastContent, 134, null, true);
    }

    /**
     * True only for a non-VIP user in ppt_edit, ppt_preview or ppt_preview_v2, and then the pay
     * flow has already been launched and the caller stops the share. For example, a non-VIP user
     * in doc_edit gets false, so sharing goes on.
     */
    private boolean showPptUpgradeTipIfNeeded() {
        boolean isPptScene = !WKConfig.getInstance().isVip() && ("ppt_edit".equals(scene) || "ppt_preview".equals(scene)
                || "ppt_preview_v2".equals(scene));
        if (isPptScene) {
            showToast(getSendPanelEntrance());
        }
        return isPptScene;
    }

    /**
     * With no listener, every tap just dismisses. Otherwise the branch for the view id runs and
     * the dialog is dismissed 10 ms later; any branch that returns early skips that delayed
     * dismiss.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (listener == null) {
            dismiss();
            return;
        }
        if (id == R.id.vip_doc_convert_content2) {
            BdStatisticsService.getInstance().sendEvent("7785", "act_id", "7785",
                    "type", "pdf", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", getObjectFromLogMap("from"), "fileType", getObjectFromLogMap("fileType"));
            listener.onConvertClicked();
        } else if (id == R.id.vip_doc_send_content1) {
            // Share buttons ignore quick repeat taps, then report the target and save the view
            // before the login check, so a later VIP check can replay it.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            reportShareClick("weixin");
            lastClickedView = view;
            // A logged-out user is sent to login and the dialog closes at once, which also
            // unregisters event 306, so this tap is not replayed.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 5);
                dismiss();
                return;
            }
            // When the pay flow opens, the method returns before the delayed dismiss, so the
            // dialog stays open and still registered for event 306.
            if (showPptUpgradeTipIfNeeded()) {
                return;
            }
            if (listener != null) {
                listener.onShareClicked(view);
            }
        } else if (id == R.id.vip_doc_send_content2) {
            // Same flow as the first share button, reported as qq.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            reportShareClick("qq");
            lastClickedView = view;
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 5);
                dismiss();
                return;
            }
            if (showPptUpgradeTipIfNeeded()) {
                return;
            }
            if (listener != null) {
                listener.onShareClicked(view);
            }
        } else if (id == R.id.vip_doc_send_content3) {
            // Same flow, reported as mail.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            reportShareClick("mail");
            lastClickedView = view;
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 5);
                dismiss();
                return;
            }
            if (showPptUpgradeTipIfNeeded()) {
                return;
            }
            if (listener != null) {
                listener.onShareClicked(view);
            }
        } else if (id == R.id.vip_doc_send_content4) {
            // Same flow, reported as more.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            reportShareClick("more");
            lastClickedView = view;
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 5);
                dismiss();
                return;
            }
            if (showPptUpgradeTipIfNeeded()) {
                return;
            }
            if (listener != null) {
                listener.onShareClicked(view);
            }
        } else if (id == R.id.cl_view_data_lib) {
            // Opens the data-library page, then reports the tap with the VIP flag and log-map
            // fields.
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, "bdchengpian://chengpian/operation?type=188&index=7&editSaveIndependentPage=1");
            BdStatisticsService.getInstance().sendEvent("7783", "act_id", "7783",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", getObjectFromLogMap("from"), "fileType", getObjectFromLogMap("fileType"));
            WkDocGCSM.getInstance().logWithoutArgs("st_export_go_to_data_lib");
        } else if (id == R.id.rl_send) {
            reportShareClick("blank");
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 96);
                dismiss();
            }
            return;
        } else if (id == R.id.rl_export_long_pic) {
            if (book != null) {
                if ("doc_edit".equals(scene)) {
                    BdStatisticsService.getInstance().sendEvent("8383", "act_id", "8383",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "from", getObjectFromLogMap("from"), "fileType", getObjectFromLogMap("fileType"));
                } else if ("ppt_edit".equals(scene)) {
                    BdStatisticsService.getInstance().trackAction("8381");
                } else if ("ppt_preview_v2".equals(scene) || "ppt_preview".equals(scene)) {
                    BdStatisticsService.getInstance().trackAction("8379");
                }
            }

        } else if (id == R.id.rl_export_png_pic) {
            if (listener != null) {
                BdStatisticsService.getInstance().sendEvent("8481", "act_id", "8481",
                        "funcName", "图片");
                listener.onExportPicClicked();
            }
        }

        // The runnable also logs the dismiss statistic before it closes the dialog.
        TaskExecutor2.postDelayed(new PreviewShareDismissRunnable(this), 10);
    }

    public void setListener(ShareListener2 listener) {
        this.listener = listener;
    }

    /**
     * Also recomputes isIndustryReport, which is true only when fileType equals industryReports. A
     * non-String fileType makes the cast throw; the exception is caught and the flag keeps its old
     * value. Call this before the first show for the flag to affect the layout.
     */
    public void setLogMap(Map<String, Object> logMap) {
        this.logMap = logMap;
        try {
            isIndustryReport = "industryReports".equals((String) getObjectFromLogMap("fileType"));
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty string instead of null when the map is null, the key is absent, or the key
     * maps to null; for example, with logMap {from=null}, the key from gives an empty string.
     */
    public Object getObjectFromLogMap(String key) {
        Object result = "";
        if (logMap != null && logMap.get(key) != null) {
            result = logMap.get(key);
        }
        return result;
    }

    /**
     * Needs initViews to have run, since it writes to the convert views. Events 7150 and 7054 are
     * sent on every call. Then pdf shows a Word target; doc, docx, wps, ppt, pptx, xls and xlsx
     * show a PDF target; any other extension leaves the button as laid out. Night mode only
     * changes the background.
     */
    public final void updateConvertButton(WenkuBook book) {
        BdStatisticsService.getInstance().trackAction("7150");
        BdStatisticsService.getInstance().sendEvent("7054", "act_id", "7054");
        if ("pdf".equals(book.mExtName)) {
            if (nightMode) {
                convertLayout.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            } else {
                convertLayout.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));

            }
            convertIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_word));
            convertText.setText("Word");
            BdStatisticsService.getInstance().trackAction("7080");
        } else if ("doc".equals(book.mExtName) || "docx".equals(book.mExtName) || "wps".equals(book.mExtName)) {
            if (nightMode) {
                convertLayout.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            } else {
                convertLayout.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));

            }
            convertIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_pdf));
            convertText.setText("PDF");
            BdStatisticsService.getInstance().trackAction("7082");
        } else if ("ppt".equals(book.mExtName) || "pptx".equals(book.mExtName)) {
            if (nightMode) {
                convertLayout.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            } else {
                convertLayout.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));

            }
            convertIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_pdf));
            convertText.setText("PDF");
            BdStatisticsService.getInstance().trackAction("7082");
        } else if ("xls".equals(book.mExtName) || "xlsx".equals(book.mExtName)) {
            if (nightMode) {
                convertLayout.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            } else {
                convertLayout.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));

            }
            convertIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_pdf));
            convertText.setText("PDF");
            BdStatisticsService.getInstance().trackAction("7082");
        }
    }

    /**
     * Read by ShareResultCallback to replay the saved share tap.
     */
    public View getLastClickedView() {
        return lastClickedView;
    }

    public ShareListener2 getListener() {
        return listener;
    }

    /**
     * Use this to display the dialog: exceptions from show() or the window update are printed and
     * swallowed, so the caller gets no sign of failure.
     */
    public void showDialog() {
        try {
            super.show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The bottom sheet spans the full width. It is applied after show() so it acts on the
            // window attributes in use. The statistic is only sent if show() succeeds.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
            BdStatisticsService.getInstance().trackAction("7782");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
