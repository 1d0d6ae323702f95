package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.bdreader.menu.BDReaderMenu;
import com.baidu.chengpian.bdreader.menu.MenuManager;
import com.baidu.chengpian.bdreader.plugin.formats.pdf.PdfMenuManager;
import com.baidu.chengpian.bdreader.readcontrol.ReaderPageController;
import com.baidu.chengpian.bdreader.ui.ReaderBaseActivity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.chengpian.uniformcomponent.model.bean.ProgressInfo;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.zaltero.general.ObjectRef;
import com.zaltero.general.PdfDocNative;
import com.zaltero.general.PdfPageNative;
import com.zaltero.general.RtNative;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import action.ReaderActionManager;
import bookmark.NotificationHelper;
import history.ViewHistoryManager;
import media.MediaServiceCallback;
import component.toolkit.utils.toast.WenkuToast;
import state.ReaderState;

/**
 * Reads a PDF file page by page: a ViewPager of {@link PDFPage} views rendered by the Zaltero
 * engine, with the reader menu opened in PDF mode (from 1), bookmarks per file, and a preview
 * limit for documents that are not fully open to the user.
 */
public class PDFActivity extends ReaderBaseActivity {

    public static final String EXTRA_BOOK = "book";
    public static final String EXTRA_FILE_PATH = "filePath";
    public static final String EXTRA_FULL_ACCESS = "fullAccess";

    private static final String TAG = "PDFActivity";
    private static final long GUIDE_DURATION = 3000;

    public WenkuBook book;
    public BDReaderMenu menu;

    private ObjectRef document;
    private String filePath;
    private ViewPager viewPager;
    private PageAdapter pageAdapter;
    private List<PDFPage> pages;
    private List<BookMark> bookmarks = new ArrayList<>();
    private int pageCount;
    private int currentPage;
    private int scrollState;
    private int lastScrollState;
    private int lastPosition;
    private float lastOffset;
    private int lastOffsetPixels;
    private boolean firstScroll = true;
    private boolean fullAccess = true;
    private boolean previewLimited;
    private boolean locked;
    private MediaServiceCallback docCache;
    private boolean loadingShown;
    private View loadingView;
    private AnimationDrawable loadingAnimation;
    private View theoneParent;
    private AnimationDrawable theoneAnimation;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.bdreader_pdf_activity;
    }

    @Override
    public void getExtraData(Intent data) {
        if (data == null) {
            return;
        }
        try {
            book = data.getParcelableExtra(EXTRA_BOOK);
        } catch (RuntimeException e) {
            book = null;
        }
        filePath = data.getStringExtra(EXTRA_FILE_PATH);
        fullAccess = data.getBooleanExtra(EXTRA_FULL_ACCESS, true);
        if (book == null) {
            book = new WenkuBook();
        }
        if (TextUtils.isEmpty(filePath)) {
            filePath = book.mPath;
        }
        if (TextUtils.isEmpty(book.mPath)) {
            book.mPath = filePath;
        }
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.pdf_view_pager);
        menu = findViewById(R.id.pdf_reader_menu);
        loadingView = findViewById(R.id.pdf_loading);
        theoneParent = findViewById(R.id.pdf_guide_parent);
        loadingAnimation = animationOf((ImageView) loadingView);
        theoneAnimation = animationOf((ImageView) findViewById(R.id.pdf_guide_image));

        pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new PageChangeHandler(this));
        theoneParent.setOnClickListener(new ReaderClickListener(this));
        theoneParent.setOnTouchListener(new ReaderTouchListener(this));

        MenuManager.getInstance().setCatalogListener(new BookmarkCatalogHandler(this));
        ImportMenuHandler menuHandler = new ImportMenuHandler(this);
        MenuManager.getInstance().setMenuListener(menuHandler);
        // The menus send their bookmark and mail actions to the reader that is open.
        ReaderActionManager.getInstance().setHost((action, args) -> {
            if ("operateBookmark".equals(action)) {
                return menuHandler.onOperateBookmarkClick((Boolean) args[0]);
            }
            if ("shareByMail".equals(action)) {
                menuHandler.onSendEmailClick((Context) args[0]);
            }
            return null;
        });
        PdfMenuManager.getInstance().setUiListener(new MenuUiListener(this));
        // The progress slider of the menu hands its PDF drags and jumps to the open page.
        ReaderPageController.getInstance().setHost(new ReaderPageController.PageHost() {
            @Override
            public void onMenuShown() {
            }

            @Override
            public void jumpToBookmark(BookMark bookmark) {
                gotoPosition(bookmark.mPosition);
            }

            @Override
            public void jumpToCatalog(BookMark bookmark, int chapterIndex) {
                gotoPosition(bookmark.mPosition);
            }

            @Override
            public void updatePdfProgress(int progress) {
                PdfMenuManager.getInstance().onProgressChanging(progress);
            }

            @Override
            public void jumpToPdfProgress(int progress) {
                PdfMenuManager.getInstance().toChangeProgress(progress);
            }
        });
        // The menu shows the saved progress through the hosts registered above.
        if (menu != null) {
            menu.setFrom(1);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        PDFPage.init(metrics.widthPixels, metrics.heightPixels);
        showLoading();
        new FileLoadHandler(this).sendEmptyMessage(1);
    }

    private static AnimationDrawable animationOf(ImageView view) {
        Drawable drawable = view == null ? null : view.getDrawable();
        return drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : new AnimationDrawable();
    }

    /** Opens the file with the engine and shows the page the book was left at. */
    private void openBook() {
        // The load handler has moved the file to the book's own path.
        File moved = book.getFile();
        if (moved != null && moved.isFile()) {
            filePath = book.mPath;
        }
        if (TextUtils.isEmpty(filePath)) {
            WenkuToast.showShort(this, R.string.bdreader_pdf_open_failed);
            finish();
            return;
        }
        if (locked) {
            WenkuToast.showShort(this, R.string.bdreader_pdf_open_failed);
            finish();
            return;
        }
        int total;
        try {
            RtNative.setOOMHandler(new OutOfMemoryHandler(this));
            ObjectRef doc = new ObjectRef();
            int result = PdfDocNative.loadDoc(filePath, (byte[]) null, doc);
            if (result != 0) {
                Logger.d(TAG, "load document error:" + result);
                WenkuToast.showShort(this, R.string.bdreader_pdf_open_failed);
                finish();
                return;
            }
            document = doc;
            total = PdfPageNative.getPageCount(doc);
        } catch (UnsatisfiedLinkError e) {
            Logger.d(TAG, "pdf engine missing: " + e.getMessage());
            WenkuToast.showShort(this, R.string.bdreader_pdf_open_failed);
            finish();
            return;
        }
        previewLimited = !fullAccess && book.mFreePage > 0 && book.mFreePage < total;
        pageCount = previewLimited ? book.mFreePage : total;
        book.mPageNum = total;
        bookmarks = NotificationHelper.getInstance().getBookmarks(filePath);
        jumpToPage(startPage());
        hideLoading();
        showGuide();
    }

    /** The book's position, or else the one the reading history kept for this file. */
    private int startPage() {
        if (TextUtils.isEmpty(book.mPosition)) {
            ViewHistoryDBModel read = ViewHistoryManager.getInstance().findReadHistory(book.mWkId, book.mPath);
            return read != null ? pageOf(read.mPosition) : 0;
        }
        return pageOf(book.mPosition);
    }

    private static int pageOf(String position) {
        if (TextUtils.isEmpty(position)) {
            return 0;
        }
        try {
            return Integer.parseInt(position.split(":", 2)[0].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the page, creating the page views up to the one after it. */
    private void jumpToPage(int index) {
        if (pageCount <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(index, pageCount - 1));
        if (pages == null) {
            pages = new ArrayList<>();
        }
        int last = Math.min(target + 1, pageCount - 1);
        for (int i = pages.size(); i <= last; i++) {
            PDFPage page = new PDFPage(this);
            page.setPageNum(i);
            pages.add(page);
        }
        pageAdapter.setPageList(pages);
        pageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(target, false);
        setSelectedPage(this, target);
    }

    public ObjectRef getDocument() {
        return document;
    }

    /** Moves to the page of a bookmark or catalog position "page:file:paragraph:word". */
    public void gotoPosition(String position) {
        jumpToPage(pageOf(position));
    }

    private BookMark findPageBookmark(int page) {
        for (BookMark mark : bookmarks) {
            if (mark != null && pageOf(mark.mPosition) == page) {
                return mark;
            }
        }
        return null;
    }

    public boolean isCurrentPageBookmarked() {
        return findPageBookmark(currentPage) != null;
    }

    public boolean isPageBookmarked() {
        return isCurrentPageBookmarked();
    }

    public boolean checkBookMarkExists() {
        return isCurrentPageBookmarked();
    }

    public boolean addBookmark() {
        if (isCurrentPageBookmarked()) {
            return true;
        }
        BookMark mark = new BookMark();
        mark.mPath = filePath;
        mark.mWkId = book.mWkId;
        mark.mPosition = currentPage + ":0:0:0";
        mark.mPercentage = progressText();
        mark.mChapterTitle = book.mTitle;
        mark.mDate = System.currentTimeMillis();
        bookmarks.add(mark);
        NotificationHelper.getInstance().addBookmark(mark);
        return true;
    }

    private boolean deleteBookmark() {
        BookMark mark = findPageBookmark(currentPage);
        if (mark == null) {
            return false;
        }
        bookmarks.remove(mark);
        new Thread(new BookmarkDeleteTask(this, mark), "pdf-bookmark").start();
        return true;
    }

    private String progressText() {
        if (pageCount <= 0) {
            return "0";
        }
        int total = book.mPageNum > 0 ? book.mPageNum : pageCount;
        return String.format(Locale.US, "%.2f", (currentPage + 1) * 100f / total);
    }

    private void showLoading() {
        loadingShown = true;
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    private void hideLoading() {
        if (!loadingShown) {
            return;
        }
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        fade.setAnimationListener(new AnimationEndHandler(this));
        loadingView.startAnimation(fade);
    }

    /** Shows the page-turn guide once the pages are up and hides it after a while. */
    private void showGuide() {
        theoneParent.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        handler.post(new AnimationStartTask(this, fadeIn));
        handler.post(new TimerStartTask(this));
        handler.postDelayed(new ReaderHideTask(this), GUIDE_DURATION);
    }

    private void stopAnimation() {
        handler.removeCallbacksAndMessages(null);
        theoneAnimation.stop();
        theoneParent.clearAnimation();
        theoneParent.setVisibility(View.GONE);
    }

    private void saveProgress() {
        book.mProgress = progressText();
        book.mPosition = currentPage + ":0:0:0";
        book.isRead = true;
        if (pageCount <= 0) {
            return;
        }
        // The history store and the progress table are written off the main thread.
        ProgressInfo progress = new ProgressInfo();
        progress.mWKId = book.mWkId;
        progress.mPath = filePath;
        progress.mTitle = book.mTitle;
        progress.mPosition = book.mPosition;
        progress.mPercentage = book.mProgress;
        progress.mDate = System.currentTimeMillis();
        new Thread(new SaveProgressTask(this, book, progress), "pdf-progress").start();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveProgress();
    }

    @Override
    public void onDestroy() {
        ReaderActionManager.getInstance().setHost(null);
        ReaderPageController.getInstance().setHost(null);
        handler.removeCallbacksAndMessages(null);
        PDFPage.stopAll();
        if (pages != null) {
            for (PDFPage page : pages) {
                page.release();
            }
        }
        if (document != null) {
            try {
                PdfDocNative.closeDoc(document);
            } catch (UnsatisfiedLinkError e) {
                Logger.d(TAG, "close document: " + e.getMessage());
            }
            document = null;
        }
        super.onDestroy();
    }

    // Accessors for the page, menu and animation handlers of this screen.

    public static boolean callDeleteBookmark(PDFActivity activity) {
        return activity.deleteBookmark();
    }

    public static void callJumpToPage(PDFActivity activity, int page) {
        activity.jumpToPage(page);
    }

    public static void callOpenBook(PDFActivity activity) {
        activity.openBook();
    }

    public static void callSendBookmarkChangeStatistic(PDFActivity activity, String action, String docId, String title) {
        BdStatisticsService.getInstance().logEvent("pdf_bookmark", "type", action,
                "doc_id", docId == null ? "" : docId, "title", title == null ? "" : title);
    }

    public static void callStopAnimation(PDFActivity activity) {
        activity.stopAnimation();
    }

    public static List<BookMark> getBookmarks(PDFActivity activity) {
        return activity.bookmarks;
    }

    public static int getCurrentPage(PDFActivity activity) {
        return activity.currentPage;
    }

    public static String getEmailContent(PDFActivity activity) {
        String title = TextUtils.isEmpty(activity.book.mTitle) ? "" : activity.book.mTitle;
        return title + "\n" + activity.filePath;
    }

    public static MediaServiceCallback getDocCache(PDFActivity activity) {
        return activity.docCache;
    }

    public static void setDocCache(PDFActivity activity, MediaServiceCallback docCache) {
        activity.docCache = docCache;
    }

    public static String getFilePath(PDFActivity activity) {
        return activity.filePath;
    }

    public static float getLastOffset(PDFActivity activity) {
        return activity.lastOffset;
    }

    public static void setLastOffset(PDFActivity activity, float offset) {
        activity.lastOffset = offset;
    }

    public static int getLastOffsetPixels(PDFActivity activity) {
        return activity.lastOffsetPixels;
    }

    public static void setLastOffsetPixels(PDFActivity activity, int pixels) {
        activity.lastOffsetPixels = pixels;
    }

    public static int getLastPosition(PDFActivity activity) {
        return activity.lastPosition;
    }

    public static void setLastPosition(PDFActivity activity, int position) {
        activity.lastPosition = position;
    }

    public static int getLastScrollState(PDFActivity activity) {
        return activity.lastScrollState;
    }

    public static void setLastScrollState(PDFActivity activity, int state) {
        activity.lastScrollState = state;
    }

    public static int getScrollState(PDFActivity activity) {
        return activity.scrollState;
    }

    public static void setScrollState(PDFActivity activity, int state) {
        activity.scrollState = state;
    }

    public static AnimationDrawable getLoadingAnimation(PDFActivity activity) {
        return activity.loadingAnimation;
    }

    public static View getLoadingView(PDFActivity activity) {
        return activity.loadingView;
    }

    public static void setLoadingShown(PDFActivity activity, boolean shown) {
        activity.loadingShown = shown;
    }

    public static PageAdapter getPageAdapter(PDFActivity activity) {
        return activity.pageAdapter;
    }

    public static int getPageCount(PDFActivity activity) {
        return activity.pageCount;
    }

    public static List<PDFPage> getPages(PDFActivity activity) {
        return activity.pages;
    }

    public static void setPages(PDFActivity activity, List<PDFPage> pages) {
        activity.pages = pages;
    }

    public static AnimationDrawable getTheoneAnimation(PDFActivity activity) {
        return activity.theoneAnimation;
    }

    public static View getTheoneParent(PDFActivity activity) {
        return activity.theoneParent;
    }

    public static ViewPager getViewPager(PDFActivity activity) {
        return activity.viewPager;
    }

    public static boolean isFirstScroll(PDFActivity activity) {
        return activity.firstScroll;
    }

    public static void setFirstScroll(PDFActivity activity, boolean first) {
        activity.firstScroll = first;
    }

    public static boolean isFullAccess(PDFActivity activity) {
        return activity.fullAccess;
    }

    public static boolean isPreviewLimited(PDFActivity activity) {
        return activity.previewLimited;
    }

    public static void setLocked(PDFActivity activity, boolean locked) {
        activity.locked = locked;
    }

    /** A page turn ends the guide and keeps the reading position. */
    public static void onPageTurned(PDFActivity activity) {
        activity.stopAnimation();
        activity.saveProgress();
    }

    /** The reader pulled past the last page a preview allows. */
    public static void onScrollPastLastPage(PDFActivity activity) {
        WenkuToast.showShort(activity, R.string.bdreader_pdf_preview_end);
    }

    public static void setSelectedPage(PDFActivity activity, int page) {
        activity.currentPage = page;
        ReaderState.currentPage = page;
        if (activity.menu != null && activity.pageCount > 0) {
            activity.menu.setReadProgress((page + 1) / (float) activity.pageCount, false);
            activity.menu.setBookmark(activity.isCurrentPageBookmarked());
        }
    }

    /** The page views of the pager, one per page number from the first. */
    public static class PageAdapter extends PagerAdapter {

        private List<PDFPage> pageList = new ArrayList<>();

        public void setPageList(List<PDFPage> pageList) {
            this.pageList = pageList == null ? new ArrayList<>() : pageList;
        }

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PDFPage page = pageList.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            page.render();
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PDFPage page = (PDFPage) object;
            page.release();
            container.removeView(page);
        }
    }
}
