/*
 * Builds the reader's "more" menu panel, a RelativeLayout inflated from bdreader_menu_more that
 * holds two rows of action buttons plus a cancel button, all wired to one shared
 * MenuClickListener. Callers first pick the reader host with setFrom, which decides which buttons
 * show, whether the document counts as cached, and whether the current page is bookmarked.
 * setNightModel then repaints every button for day or night and pulls in the cache, bookmark, mode
 * and source-document states. That state lives in public fields that these setters read from each
 * other, and the cache button's tag carries the cached flag between repaints. From construction
 * until it is detached, the view also listens on the global EventDispatcher for event types 71 and
 * 72, opening a pay page or checking VIP status in response.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.plugin.ui.pdf.PDFActivity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface.NormalMenuListener;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.toast.WenkuToast;

import action.ReaderActionManager;
import controller.ReaderController;
import book.BookManager;
import state.ReaderState;
import services.ServiceLocator;
import statistics.StatisticsHelper;

import java.io.File;

public class BDReaderMoreMenu extends RelativeLayout implements EventHandler {

    /**
     * Whether the current page has a bookmark; setFrom computes it, and it reaches the button only
     * when setNightModel passes it to setAddBookmark.
     */
    public boolean bookmarked = false;

    /**
     * True only after setFrom(1); the click listener passes it into every onMoreMenuItemClick
     * call.
     */
    public boolean isPdf = false;

    /**
     * Row holding the mode, source-doc, cache and share buttons; setFrom hides it for hosts 1 and
     * 3.
     */
    public LinearLayout firstLine;
    public WKTextView modeButton;      //模式
    public WKTextView sourceDocButton; //源文档下载
    public WKTextView cacheDocButton;  //下载
    public WKTextView shareDocButton;  //分享
    public WKTextView bookmarkButton;  //书签
    public WKTextView viewBookmarkButton;  //查看书签
    public WKTextView settingButton;       //设置
    public WKTextView mailButton;      //邮件
    public WKTextView cancelButton;    //取消
    public View separatorLine;

    /**
     * Current look of the panel; written only by setNightModel and read whenever a day or night
     * icon is chosen elsewhere.
     */
    public boolean nightMode = false;
    /**
     * When false, the source-document button is drawn unclickable and disabled, and the share
     * button is disabled; cleared by setFromType(5) and, in setNightModel, for uploaded imports of
     * types 7, 8 and 9.
     */
    public boolean sourceDocEnabled = true;
    /**
     * Decides whether refreshSourceDocBtn shows the source-document button or the cache button;
     * only one of the two is visible at a time.
     */
    public boolean hasSourceDoc = false;
    /**
     * When true, the cache button is forced into its cached state whatever setCachingButton is
     * asked.
     */
    public boolean cachedDoc = false;
    /**
     * Selects the mode button's icon and text; setNightModel keeps it equal to nightMode, while
     * setFrom(1) sets it false.
     */
    public boolean modeIsNight = true;

    /**
     * Reader host code given to setFrom; changeModel and setFrom branch on the values 0 to 5 as
     * they stand.
     */
    public int from;

    /**
     * Icons that setCachingButton draws; setNightModel swaps them between day and night variants
     * before it redraws the cache button.
     */
    public int cachedIconRes = R.drawable.ic_cached_day;
    public int notCachedIconRes = R.drawable.ic_not_cached_day;

    public int dayModeIconRes = R.drawable.reader_more_menu_mode_day;
    public int nightModeIconRes = R.drawable.reader_more_menu_mode_night;

    /**
     * Each constructor inflates and wires the panel right after the superclass constructor;
     * through initView this also registers the view with the event dispatcher.
     */
    public BDReaderMoreMenu(Context context) {
        super(context);
        initView(context);
    }

    public BDReaderMoreMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BDReaderMoreMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * These static helpers let MenuClickListener read menu state and reach the private methods
     * changeModel, offlineBtnStatis and docPaySuccess.
     */
    public static boolean isNightMode(BDReaderMoreMenu menu) {
        return menu.nightMode;
    }

    public static void applyNightMode(BDReaderMoreMenu menu, boolean nightModeOn) {
        menu.changeModel(nightModeOn);
    }

    public static boolean hasSourceDoc(BDReaderMoreMenu menu) {
        return menu.hasSourceDoc;
    }

    public static boolean isPdf(BDReaderMoreMenu menu) {
        return menu.isPdf;
    }

    public static void reportOfflineStat(BDReaderMoreMenu menu) {
        menu.offlineBtnStatis();
    }

    public static WKTextView getBookmarkButton(BDReaderMoreMenu menu) {
        return menu.bookmarkButton;
    }

    public static void handleDocPaySuccess(BDReaderMoreMenu menu, Event event, boolean hasClickAgree) {
        menu.docPaySuccess(event, hasClickAgree);
    }

    /**
     * Asks the host to switch theme rather than repainting this view. Hosts 0, 3 and 5 go through
     * ReaderActionManager with the context cast to Activity. Host 2 goes to the menu listener only
     * when it is a NormalMenuListener, and any other host value does nothing. This view's own
     * colours change only when setNightModel is called.
     */
    private void changeModel(boolean nightModeOn) {
        if (from == 0 || from == 3 || from == 5) {
            ReaderActionManager.getInstance().switchNightMode(nightModeOn, (Activity) getContext());
        } else if (from == 2) {
            if (MenuManager.getInstance().getMenuListener() != null
                    && MenuManager.getInstance().getMenuListener() instanceof NormalMenuListener) {
                NormalMenuListener listener = (NormalMenuListener) MenuManager.getInstance().getMenuListener();
                listener.onNightModeChanged(nightModeOn);
            }
        }
    }

    /**
     * Runs only for event data that is a Bundle with a "type" key: the document is marked paid,
     * "trans_save" goes to transSave, "DOWNLOAD" downloads the source document, and any other
     * type, including a null string, goes to onDocPaid with hasSourceDoc, followed by a success
     * toast. The VIP status refresh at the end runs in every case, even when the event carries no
     * usable data.
     */
    private void docPaySuccess(Event event, boolean hasClickAgree) {
        Object data = event.getData();
        if (data instanceof Bundle) {
            Bundle bundle = (Bundle) data;
            String type;
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                ReaderActionManager.getInstance().setDocPaid(true);
                if ("trans_save".equals(type)) {
                    ReaderActionManager.getInstance().transSave((Activity) getContext());
                } else if ("DOWNLOAD".equals(type)) {
                    ReaderActionManager.getInstance().downloadSourceDoc(getContext(), "");
                } else {
                    ReaderActionManager.getInstance().onDocPaid(getContext(), true, hasSourceDoc, "");
                }
                WenkuToast.showShort(getContext(), "成功开通橙篇VIP");
            }
        }

        ServiceLocator.getInstance().getVipService().refreshVipStatus(getContext(), true);
    }

    /**
     * Buttons are looked up inside their row containers, so the layout must keep that nesting; the
     * cancel button and the separator are found from the root.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_more, this);
        View buttonRoot = findViewById(R.id.reader_more_menu_btn_root);
        firstLine = (LinearLayout) buttonRoot.findViewById(R.id.reader_more_menu_btn_line1);
        LinearLayout secondLine = (LinearLayout) buttonRoot.findViewById(R.id.reader_more_menu_btn_line2);
        modeButton = (WKTextView) firstLine.findViewById(R.id.reader_more_menu_mode);
        sourceDocButton = (WKTextView) firstLine.findViewById(R.id.reader_more_menu_open_source_doc);
        cacheDocButton = (WKTextView) firstLine.findViewById(R.id.reader_more_menu_cache_doc);
        shareDocButton = (WKTextView) firstLine.findViewById(R.id.reader_more_menu_share_doc);
        bookmarkButton = (WKTextView) secondLine.findViewById(R.id.reader_more_menu_operate_bookmark);
        viewBookmarkButton = (WKTextView) secondLine.findViewById(R.id.reader_more_menu_view_bookmark);
        settingButton = (WKTextView) secondLine.findViewById(R.id.reader_more_menu_setting);
        mailButton = (WKTextView) secondLine.findViewById(R.id.reader_more_menu_mail);
        cancelButton = (WKTextView) findViewById(R.id.reader_more_menu_cancel);
        separatorLine = findViewById(R.id.more_menu_separate_line);
        sourceDocButton.setOnClickListener(clickListener);
        modeButton.setOnClickListener(clickListener);
        cacheDocButton.setOnClickListener(clickListener);
        shareDocButton.setOnClickListener(clickListener);
        bookmarkButton.setOnClickListener(clickListener);
        viewBookmarkButton.setOnClickListener(clickListener);
        settingButton.setOnClickListener(clickListener);
        mailButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setClickable(true);
        // Starts the cache button in the not-cached state (tag 0); setNightModel later unboxes
        // this tag as an Integer, so it must always hold 0 or 1.
        cacheDocButton.setTag(0);
        // Registered here and removed in onDetachedFromWindow; onEvent handles both types.
        EventDispatcher.getInstance().addEventHandler(72, this);
        EventDispatcher.getInstance().addEventHandler(71, this);
    }

    /**
     * Resolves where the book's content lives and reports whether that file exists. Text, EPUB,
     * HTML, PDF (plain or .enc) and other local-file extensions keep the book's own mPath.
     * Otherwise the path is 1.json inside the reader directory for mWkId, under "xreader" when
     * mbXReader is set, "rtcs" when mFlowType is 1, and "bdef" in every other case. For example,
     * an xreader book resolves to getReaderDir(mWkId, "xreader") + separator + "1.json".
     */
    private boolean isBookFileExist(WenkuBook wenkuBook) {
        boolean isExist = false;
        String path = wenkuBook.mPath;
        String extension = wenkuBook.getExtension();
        if (extension.equals("txt")
                || extension.equals("epub")
                || extension.equals("html")
                || extension.equals("htm")
                || extension.equals("pdf")
                || extension.equals("pdf.enc")
                || FileIconUtils.isLocalFileExtension(extension)) {
            Logger.log("do nothing");
        } else if (wenkuBook.mbXReader) {
            path = ReaderSettings.getReaderDir(wenkuBook.mWkId, "xreader")
                    + File.separator + "1.json";
        } else if (wenkuBook.mFlowType == 1) {
            path = ReaderSettings.getReaderDir(wenkuBook.mWkId, "rtcs")
                    + File.separator + "1.json";
        } else {
            path = ReaderSettings.getReaderDir(wenkuBook.mWkId, "bdef")
                    + File.separator + "1.json";
        }

        // File.exists is true for any entry at that path, so a directory there also counts as
        // present.
        File f = new File(path);
        isExist = f.exists();

        return isExist;
    }

    /**
     * Field initialisers run after super() and before the rest of the constructor, so this
     * listener already exists when initView attaches it to every button.
     */
    public View.OnClickListener clickListener = new MenuClickListener(this);

    /**
     * Sends the cache-click statistics: a local stat plus an act record with act id 5139. The
     * record carries the current WKBook's doc id and title (empty strings when no book is open),
     * the channel, source, memo and query params from ReaderState, and the configured rank
     * category.
     */
    private void offlineBtnStatis() {
        WKBook wkBook = ReaderState.currentWKBook;
        String docId = "";
        String title = "";
        if (wkBook != null) {
            docId = wkBook.mDocID;
            title = wkBook.mTitle;
        }

        StatisticsHelper.logStat("xreader",
                R.string.stat_cache);
        BdStatisticsService.getInstance().addAct("reader_cached_click",
                "act_id", 5139, "doc_id", docId, "title", title,
                "channel_type",
                ReaderState.getParam("channel_type"),
                "from_type",
                ReaderState.getParam("from_type"),
                "memo",
                ReaderState.getParam("memo"),
                "query",
                ReaderState.getParam("query"),
                "rankCategory", WKConfig.getInstance().rankCategory);
    }

    /**
     * 根据是否有源文档，切换源文档按钮与缓存按钮的显示
     */
    public void refreshSourceDocBtn() {
        // Source document available: the cache button is swapped out for the source-document
        // button.
        if (hasSourceDoc) {
            cacheDocButton.setVisibility(View.GONE);
            sourceDocButton.setVisibility(View.VISIBLE);

            // sourceDocEnabled chooses between the clickable icon with the button enabled and the
            // unclickable icon with the button disabled; the text is the same in both cases, and
            // the colour follows nightMode.
            boolean haveDownloadedSourceDoc = sourceDocEnabled;
            Drawable drawable = null;
            if (haveDownloadedSourceDoc) {
                if (nightMode) {
                    sourceDocButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
                    drawable = getResources().getDrawable(R.drawable.reader_more_menu_open_source_doc_night);
                } else {
                    sourceDocButton.setTextColor(getResources().getColor(R.color.text_color_day));
                    drawable = getResources().getDrawable(R.drawable.reader_more_menu_open_source_doc_day);
                }
                sourceDocButton.setText(R.string.reader_more_menu_download_source_doc_done);
                sourceDocButton.setEnabled(true);
            } else {
                if (nightMode) {
                    sourceDocButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
                    drawable = getResources().getDrawable(R.drawable.reader_more_menu_source_unclickable_night);
                } else {
                    sourceDocButton.setTextColor(getResources().getColor(R.color.text_color_day));
                    drawable = getResources().getDrawable(R.drawable.reader_more_menu_source_unclickable_day);
                }

                sourceDocButton.setText(R.string.reader_more_menu_download_source_doc_done);
                sourceDocButton.setEnabled(false);
            }
            // Both paths above assign drawable, so the icon and the 13dp padding are always
            // applied here.
            if (drawable != null) {
                sourceDocButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                sourceDocButton.setCompoundDrawablePadding(DensityUtils2.dp2px(
                        getContext(), 13.0f));
            }
        } else {
            // No source document: only the cache button is shown.
            cacheDocButton.setVisibility(View.VISIBLE);
            sourceDocButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters the handlers added in initView, so the dispatcher stops delivering events to
        // a detached view.
        EventDispatcher.getInstance().removeEventHandler(71, this);
        EventDispatcher.getInstance().removeEventHandler(72, this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onEvent(Event event) {
        // Type 72 hands the event to a VipStatusCallback built with this view and the event. Type
        // 71 opens the pay page with arguments 1 and 21, but only when the view's context is an
        // Activity. Other types are ignored.
        switch (event.getType()) {
            case 72:
                ServiceLocator.getInstance().getUserService().checkVipStatus(new VipStatusCallback(this, event));
                break;
            case 71:
                Context context = getContext();
                if (context == null) {
                    return;
                }
                if (context instanceof Activity) {
                    ServiceLocator.getInstance().getPayService().showPayPage((Activity)context, 1, 21);
                }
                break;
        }
    }

    /**
     * Shows the delete-bookmark text and icon when the page is bookmarked, and the add-bookmark
     * ones otherwise, picking night or day icons from nightMode; the click listener later compares
     * this text to decide which bookmark action to run.
     */
    public void setAddBookmark(boolean IsAddBookmark) {
        Drawable drawable = null;
        if (IsAddBookmark) {
            if (nightMode) {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_delete_bookmark_night);
            } else {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_delete_bookmark_day);
            }
            bookmarkButton.setText(getResources().getText(R.string.reader_more_menu_delete_bookmark));
        } else {
            if (nightMode) {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_add_bookmark_night);
            } else {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_add_bookmark_day);
            }
            bookmarkButton.setText(getResources().getText(R.string.reader_more_menu_add_bookmark));
        }

        bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        bookmarkButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));
    }

    /**
     * The button shows cached and is disabled when a caching request is passed or cachedDoc is
     * set; only when both are false is it enabled with the not-cached icon. Example:
     * setCachingButton(false) with cachedDoc true still sets tag 1 and disables the button.
     * setNightModel reads back the tag written here to redraw the same state.
     */
    public void setCachingButton(boolean caching) {
        Drawable drawable = null;
        if (!caching && !cachedDoc) {
            drawable = getResources().getDrawable(notCachedIconRes);
            cacheDocButton.setTag(0);
            cacheDocButton.setEnabled(true);
            cacheDocButton.setText(R.string.bdreader_menu_footer_not_cached);
        } else {
            drawable = getResources().getDrawable(cachedIconRes);
            cacheDocButton.setTag(1);
            cacheDocButton.setEnabled(false);
            cacheDocButton.setText(R.string.bdreader_menu_footer_cached);
        }

        cacheDocButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        cacheDocButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));
    }

    /**
     * Stores the host code, then acts per host. Hosts 0 and 2 derive the cache state from the
     * offline service and the page bookmarks. Host 1 treats the document as cached, reads the
     * bookmark from the PDFActivity host (the context must be one) and shows the mail button in
     * place of the first row. Host 3 makes the same layout change but takes the bookmark from the
     * reader core. Other values only store the code, and bookmark state set here is drawn later by
     * setNightModel.
     */
    public void setFrom(int from) {
        this.from = from;
        WenkuBook currentBook = BookManager.getInstance().getCurrentBook();
        if (from == 0 || from == 2) {
            // Import type 10, or a book the offline service doesn't report, is shown as not
            // cached; a reported PPT is always cached, and any other book only if its content file
            // exists on disk.
            if (currentBook != null && ServiceLocator.getInstance().getOfflineService().isOfflineDoc(currentBook.mWkId)
                    && currentBook.mImportType != 10) {
                if (currentBook.isPPT()) {
                    setCachingButton(true);
                } else {
                    setCachingButton(isBookFileExist(currentBook));
                }
            } else {
                setCachingButton(false);
            }
            // When no book is loaded, bookmarked and isPdf keep their previous values.
            if (!ReaderController.getInstance().getReaderCore().isBookLoaded()) {
                return;
            }
            // The page counts as bookmarked only if a catalog listener is registered and confirms
            // it from both the page's bookmark and its end bookmark.
            WKBookmark curWKPageBookmark = ReaderController.getInstance().getReaderCore().bookmarkManager
                    .findBookmark(ReaderState.currentPage, false);
            WKBookmark wkBookmark = ReaderController.getInstance().getReaderCore().bookmarkManager
                    .getEndBookmark(ReaderState.currentPage);
            if (MenuManager.getInstance().getCatalogListener() != null
                    && MenuManager.getInstance().getCatalogListener().onCheckBookmark(curWKPageBookmark, wkBookmark)) {
                bookmarked = true;
            } else {
                bookmarked = false;
            }
            isPdf = false;
        } else if (from == 1) {
            setCachingButton(true);
            bookmarked = ((PDFActivity) getContext()).checkBookMarkExists();
            firstLine.setVisibility(GONE);
            mailButton.setVisibility(VISIBLE);
            isPdf = true;
            modeIsNight = false;

            setModeButton();
        } else if (from == 3) {
            // Unlike hosts 0 and 2, only the bookmark check is skipped here when no book is
            // loaded; the cache and layout changes below still happen.
            if (ReaderController.getInstance().getReaderCore().isBookLoaded()) {
                WKBookmark curWKPageBookmark = ReaderController.getInstance().getReaderCore().bookmarkManager
                        .findBookmark(ReaderState.currentPage, false);
                WKBookmark wkBookmark = ReaderController.getInstance().getReaderCore().bookmarkManager
                        .getEndBookmark(ReaderState.currentPage);
                if (MenuManager.getInstance().getCatalogListener() != null
                        && MenuManager.getInstance().getCatalogListener().onCheckBookmark(curWKPageBookmark, wkBookmark)) {
                    bookmarked = true;
                } else {
                    bookmarked = false;
                }
            }
            setCachingButton(true);
            firstLine.setVisibility(GONE);
            mailButton.setVisibility(VISIBLE);
            isPdf = false;
        }
    }

    /**
     * Only fromType 5 has an effect: the document is marked cached, the source-document and share
     * buttons are drawn as unavailable, and the panel is repainted in its current day or night
     * mode.
     */
    public void setFromType(int fromType) {
        if (fromType == 5) {
            cachedDoc = true;
            cacheDocButton.setTag(1);
            sourceDocEnabled = false;
            setNightModel(nightMode);
            refreshSourceDocBtn();
        }
    }

    /**
     * When modeIsNight is false, the button uses the day icon and colour with the
     * bdreader_menu_footer_night text; otherwise it uses the night icon and colour with the
     * bdreader_menu_footer_day text.
     */
    public void setModeButton() {
        if (!modeIsNight) {
            modeButton.setCompoundDrawablesWithIntrinsicBounds(0, dayModeIconRes, 0, 0);
            modeButton.setTextColor(getResources().getColor(R.color.text_color_day));
            modeButton.setText(R.string.bdreader_menu_footer_night);
        } else {
            modeButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            modeButton.setCompoundDrawablesWithIntrinsicBounds(0, nightModeIconRes, 0, 0);
            modeButton.setText(R.string.bdreader_menu_footer_day);
        }
    }

    /**
     * Full repaint of the panel for the given mode. It first turns off the source and share
     * actions for uploaded imports of types 7, 8 and 9. It then sets the background, divider and
     * text colours, swaps the cache icons, sets modeIsNight, and redraws the setting,
     * view-bookmark, mail and share icons. Finally it redraws the cache button from its tag, the
     * bookmark button from bookmarked, the mode button and the source-document button, so those
     * states must be set before calling it.
     */
    public void setNightModel(boolean nightModel) {
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        if (wenkuBook != null
                && (wenkuBook.mImportType == 7 || wenkuBook.mImportType == 8
                || wenkuBook.mImportType == 9)
                && wenkuBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
            sourceDocEnabled = false;
            cacheDocButton.setTag(1);
        }
        this.nightMode = nightModel;
        Drawable drawable = null;
        Drawable viewBookmarkDraw = null;
        Drawable mailDraw = null;
        if (nightModel) {
            setBackgroundResource(R.color.bdreader_menu_more_bg_night);
            separatorLine.setBackgroundResource(R.color.bdreader_menu_more_divider_night);
            cacheDocButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            shareDocButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            bookmarkButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            viewBookmarkButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            settingButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            mailButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            cancelButton.setTextColor(getResources().getColor(R.color.menu_text_color_night));
            // These icon fields must change before the setCachingButton call at the end, since
            // that call draws from them.
            cachedIconRes = R.drawable.ic_cached_night;
            notCachedIconRes = R.drawable.ic_not_cached_night;
            modeIsNight = true;
            Drawable settingDraw = getResources().getDrawable(R.drawable.reader_more_menu_setting_night);
            settingButton.setCompoundDrawablesWithIntrinsicBounds(null, settingDraw, null, null);
            settingButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));

            viewBookmarkDraw = getResources().getDrawable(R.drawable.reader_more_menu_view_bookmark_night);
            viewBookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, viewBookmarkDraw, null, null);
            viewBookmarkButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));

            mailDraw = getResources().getDrawable(R.drawable.reader_share_mail_night);
            mailButton.setCompoundDrawablesWithIntrinsicBounds(null, mailDraw, null, null);
            mailButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));
            if (sourceDocEnabled) {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_share_doc_night);
            } else {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_share_doc_not_clickable_night);
            }
        } else {
            setBackgroundResource(R.color.bdreader_menu_more_bg_day);
            separatorLine.setBackgroundResource(R.color.bdreader_menu_more_divider_day);
            cacheDocButton.setTextColor(getResources().getColor(R.color.text_color_day));
            shareDocButton.setTextColor(getResources().getColor(R.color.text_color_day));
            bookmarkButton.setTextColor(getResources().getColor(R.color.text_color_day));
            viewBookmarkButton.setTextColor(getResources().getColor(R.color.text_color_day));
            settingButton.setTextColor(getResources().getColor(R.color.text_color_day));
            mailButton.setTextColor(getResources().getColor(R.color.text_color_day));
            cancelButton.setTextColor(getResources().getColor(R.color.text_color_day));
            cachedIconRes = R.drawable.ic_cached_day;
            notCachedIconRes = R.drawable.ic_not_cached_day;
            modeIsNight = false;
            Drawable settingDraw = getResources().getDrawable(R.drawable.reader_more_menu_setting_day);
            settingButton.setCompoundDrawablesWithIntrinsicBounds(null, settingDraw, null, null);
            settingButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));

            viewBookmarkDraw = getResources().getDrawable(R.drawable.reader_more_menu_view_bookmark_day);
            viewBookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, viewBookmarkDraw, null, null);
            viewBookmarkButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));

            mailDraw = getResources().getDrawable(R.drawable.reader_share_mail_day);
            mailButton.setCompoundDrawablesWithIntrinsicBounds(null, mailDraw, null, null);
            mailButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));
            if (sourceDocEnabled) {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_share_doc_day);
            } else {
                drawable = getResources().getDrawable(R.drawable.reader_more_menu_share_doc_not_clickable_day);
            }
        }
        shareDocButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        shareDocButton.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 13.0f));

        if (!sourceDocEnabled) {
            shareDocButton.setEnabled(false);
        }
        // Tag 1 redraws as cached; with cachedDoc true the cached state shows even when the tag is
        // 0.
        setCachingButton(((int) cacheDocButton.getTag() == 1));
        setAddBookmark(bookmarked);
        setModeButton();
        refreshSourceDocBtn();
    }
}
