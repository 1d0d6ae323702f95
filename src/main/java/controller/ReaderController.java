package controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.baidu.bdlayout.api.ui.listener.ItemType;
import com.baidu.bdlayout.api.ui.listener.OperationInterceptListener;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.entity.WKLayoutStyle;
import com.baidu.bdlayout.layout.entity.resource.WKResourceList;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.bdlayout.ui.base.BDReaderRootViewBase;
import com.baidu.bdlayout.ui.listener.ViewPagerActionListener;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.activity.ReaderTableActivity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.RecallOrderInfoEntity;
import com.baidu.bdlayout.api.ui.listener.BookLoadingListener;
import com.baidu.bdlayout.api.ui.listener.DayNightChangeListener;
import event.EventHandler2;
import ui.UiListener;
import java.util.Hashtable;
import java.util.List;

/**
 * The reader's registry: one instance per process holding the listeners, callbacks and components
 * that the reader screen and its views register and look up.
 */
public class ReaderController {

    private static volatile ReaderController instance;

    public boolean isLargeFont;
    public boolean isAutoLayout;
    public boolean hasSidePadding;
    public boolean needRefresh;
    public boolean showPageNumber;
    public boolean showTopCard;
    public boolean ttsEnabled;

    private final Listeners listeners = new Listeners();
    private final Callbacks callbacks = new Callbacks();
    private final CoreInput coreInput = new CoreInput();
    private final ReaderHolder readerHolder = new ReaderHolder();
    private final LayoutHolder layoutHolder = new LayoutHolder();
    private final BookHolder bookHolder = new BookHolder();
    private final NoteHolder noteHolder = new NoteHolder();
    private final ViewPagerHolder viewPagerHolder = new ViewPagerHolder();
    private final UiManager uiManager = new UiManager();
    private final Session session = new Session();

    public static ReaderController getInstance() {
        if (instance == null) {
            synchronized (ReaderController.class) {
                if (instance == null) {
                    instance = new ReaderController();
                }
            }
        }
        return instance;
    }

    public Listeners getUiListeners() { return listeners; }
    public Listeners getListenerManager() { return listeners; }
    public Listeners getListeners() { return listeners; }
    public Listeners getListenerHolder() { return listeners; }

    public Callbacks getUiCallbacks() { return callbacks; }
    public Callbacks getCallbacks() { return callbacks; }
    public Callbacks getCallbackHolder() { return callbacks; }
    public Callbacks getReaderCallbacks() { return callbacks; }
    public Callbacks getDebugConfig() { return callbacks; }
    public Callbacks getReaderConfig() { return callbacks; }

    public CoreInput getCoreInput() { return coreInput; }

    public ReaderHolder getBookReader() { return readerHolder; }
    public ReaderHolder getReader() { return readerHolder; }
    public ReaderHolder getReaderContext() { return readerHolder; }
    public ReaderHolder getReaderHolder() { return readerHolder; }
    public ReaderHolder getViewHolder() { return readerHolder; }
    public ReaderHolder getScrollManager() { return readerHolder; }
    public ReaderHolder getFlowReader() { return readerHolder; }
    public ReaderHolder getSessionHolder() { return readerHolder; }
    public ReaderHolder getTextModule() { return readerHolder; }
    public ReaderHolder getCurrentReader() { return readerHolder; }

    public LayoutHolder getLayoutManager() { return layoutHolder; }
    public LayoutHolder getLayoutModule() { return layoutHolder; }
    public LayoutHolder getDocument() { return layoutHolder; }
    public LayoutHolder getLayoutHelper() { return layoutHolder; }
    public LayoutHolder core() { return layoutHolder; }

    public BookHolder getBookManager() { return bookHolder; }
    public BookHolder getBookmarkHelper() { return bookHolder; }
    public BookHolder getBookmarkModule() { return bookHolder; }
    public BookHolder getReaderCore() { return bookHolder; }
    public BookHolder getDataHolder() { return bookHolder; }
    public BookHolder getDataSource() { return bookHolder; }

    public NoteHolder getNoteHolder() { return noteHolder; }
    public ViewPagerHolder getViewPagerHolder() { return viewPagerHolder; }

    public UiManager getUiManager() { return uiManager; }
    public UiManager getViewManager() { return uiManager; }
    public UiManager getPageHost() { return uiManager; }
    public UiManager getPagerManager() { return uiManager; }
    public UiManager getNoteHandler() { return uiManager; }

    public Session getSession() { return session; }

    public DayNightChangeListener dayNightListener;
    public BookLoadingListener bookLoadingListener;

    /**
     * Reopens the document in the reader page in the given orientation ("hp": landscape), the way
     * BDBookActivity's orientation button does: through the core's input listener.
     */
    static void switchOrientation(Activity activity, String docId, String mode) {
        InputListener input = getInstance().getCoreInput().inputListener;
        if (!(activity instanceof BDBookActivity) || input == null) {
            return;
        }
        if ("hp".equals(mode)) {
            WKConfig.getInstance().isLandscape = true;
        }
        input.switchOrientation((BDBookActivity) activity, docId, mode);
    }

    /** Registers a reader-screen listener under the kind it implements. */
    public void withReaderClass(UiListener listener) {
        if (listener instanceof DayNightChangeListener) {
            dayNightListener = (DayNightChangeListener) listener;
        }
        if (listener instanceof BookLoadingListener) {
            bookLoadingListener = (BookLoadingListener) listener;
        }
    }

    /** The listeners that the reader screen hands its events to. */
    public static class Listeners {
        public ActivityListener activityListener;
        public ConfigListener configListener;
        public LayoutListener layoutListener;
        public MenuListener menuListener;
        public PageViewListener pageViewListener;
        public PullListener pullListener;
        public ReaderListener readerListener;
        public TouchDetector touchDetector;
        public TouchInterceptor touchInterceptor;
        public PageListener pageListener;
    }

    /** The callbacks of the reader views. */
    public static class Callbacks {
        public GestureCallback gestureCallback;
        public PageState pageState;
        public RefreshCallback refreshCallback;
        public ScrollCallback scrollCallback;
        public ThemeCallback themeCallback;
        public TouchCallback touchCallback;
        public LoadingCallback loadingCallback;
        public PageCallback pageCallback;
        public HostListener listener;
        public StatisticsCallback statistics;
        public DebugCallback callback;
        public boolean debugEnabled;

        public boolean isDebugEnabled() { return debugEnabled; }
    }

    /** The core's input side. */
    public static class CoreInput {
        public InputListener inputListener;
        public InputCallback inputCallback;

        public boolean isAvailable() { return inputListener != null; }
    }

    /** The reader view that shows the book and its helpers. */
    public static class ReaderHolder {
        public ReaderView readerView;
        public ReaderView pageView;
        public BookMap bookMap;
        public PageReader reader;
        public TextReader textReader;
        public SpeechController speechController;
        public Object data;
        public JumpListener jumpListener;
        public TouchGuard touchGuard;

        public boolean isReady() { return readerView != null; }
    }

    /** The layout engine and its managers. */
    public static class LayoutHolder {
        public LayoutEngine engine;
        public LayoutManager layoutManager;
        public LayoutManager mLayoutManager;
        /** A text search runs in the open book. */
        public boolean isStartSearch;
        public LayoutView layoutView;
        public Context context;
        public String pageJson;
        public int fileType;
        public int layoutType;
        public int layoutState;
        public String originDocType;
        public boolean formatLayout;

        /** Keeps the layout settings of the book being opened for the engine to read. */
        public void init(Context context, String pageJson, int fileType, int layoutType, int layoutState, String originDocType, boolean formatLayout) {
            this.context = context != null ? context.getApplicationContext() : null;
            this.pageJson = pageJson;
            this.fileType = fileType;
            this.layoutType = layoutType;
            this.layoutState = layoutState;
            this.originDocType = originDocType;
            this.formatLayout = formatLayout;
        }

        public boolean isReady() { return engine != null; }
        public boolean isLoaded() { return layoutManager != null; }
        public boolean isInitialized() { return layoutView != null; }
    }

    /** The book that is open, its pages and bookmarks. */
    public static class BookHolder {
        public node.BookNodeInfo bookInfo;
        public BookReader bookReader;
        public Object document;
        public BookmarkStore bookmarkStore;
        public BookmarkStore bookmarkManager;
        public PageProvider pageProvider;

        public boolean isOpened() { return document != null; }
        public boolean isReady() { return bookmarkManager != null || bookmarkStore != null; }
        public boolean isBookLoaded() { return isOpened(); }
        public boolean hasData() { return pageProvider != null; }
    }

    /** The note selection of the reader. */
    public static class NoteHolder {
        public NoteSelection impl;

        public boolean isAvailable() { return impl != null; }
    }

    /** The view pager of the reader. */
    public static class ViewPagerHolder {
        public ViewPagerHost impl;

        public boolean isAvailable() { return impl != null; }
    }

    /** The page views and the host that shows them. */
    public static class UiManager {
        public PageViewHandler pageViewHandler;
        public ReaderHandler readerHandler;
        public ReaderHost host;
        public PageDelegate pageDelegate;
        public PagerHolder pagerHolder;

        public boolean isAttached() { return host != null; }
        public boolean hasPager() { return pagerHolder != null; }

        /** Hands a tap on a note mark to the reader handler, when one is set. */
        public void onNoteButtonClick(Object notationTag, int page, int[][] noteArea) {
            if (readerHandler != null) {
                readerHandler.onNoteButtonClick(notationTag, page, noteArea);
            }
        }
    }

    /** The reading session of the screen that is open. */
    public static class Session {
        public Player player;
        public BDBookActivity activity;
        public ViewPagerActionListener pager;

        public void attach(BDBookActivity activity) { this.activity = activity; }
        public void bindView(BDBookActivity activity, ViewPagerActionListener pager) {
            this.activity = activity;
            this.pager = pager;
        }

        public boolean isValid() { return true; }
        public boolean hasPlayer() { return player != null; }
        public void release() { player = null; }
    }

    public interface ActivityListener {
        WKBookmark getHistoryBookmark();
        void onActivityResult(BDBookActivity arg0, int arg1, int arg2, Intent arg3);
        void onCreate(BDBookActivity arg0);
        boolean onBackKey(BDBookActivity arg0);
        void onRequestPermissionsResult(BDBookActivity arg0, int arg1, String[] arg2, int[] arg3);
        void onResume(BDBookActivity arg0);
        void onActivityTitleChanged(Activity arg0, String arg1);
        void onShareRequested(String arg0, String arg1, String arg2);
        void onFinish(BDBookActivity activity, boolean fadeOnExit);
    }
    public interface ConfigListener {
        void onConfigurationChanged(Configuration arg0);
    }
    public interface LayoutListener {
        void onLoadingShown(BDBookActivity arg0);
        void onLoadingHidden(BDBookActivity arg0);
        WKLayoutStyle getLayoutStyle();
        String getStyleFile();
        String getFontDir();
        String getDataDir();
        void onReset();
        void onBookChanged(String uri);
    }
    public interface MenuListener {
        void attachMenu(BDBookActivity arg0, ViewGroup arg1);
        void initMenu();
        void setOperationInterceptListener(OperationInterceptListener arg0);
        int[] getReaderTheme(BDBookActivity arg0);
    }
    public interface PageViewListener {
        void recycleView(View arg0);
        View getTopView();
        /** The page view of a paged layout for page index; single when it is the only page shown. */
        BDReaderRootViewBase createRootView(int index, Context context, adapter.ReaderPageAdapter adapter, boolean single);
    }
    public interface PullListener {
        String getHeaderText();
        String getFooterText();
        int getHeaderBgColor();
        int getFooterBgColor();
    }
    public interface ReaderListener {
        void onLayoutChanged();
        void setLoadMoreEnabled(boolean arg0);
        void onReaderUpdated();
        void onProgressRefresh();
        void onReaderEvent(String arg0, Hashtable<Object,Object> arg1);
        boolean loadPage(boolean arg0, BDBookActivity arg1);
        void onPageChanged(int arg0, boolean arg1);
        void onVisibleViewsChanged(Context arg0, View[] arg1, boolean arg2);
        void onGestureStart();
        void onGestureEnd();
        void onScrollToBottom();
        void onScrollToTop();
    }
    public interface TouchDetector {
        void onTouchEvent(MotionEvent arg0);
    }
    public interface TouchInterceptor {
        boolean intercept(MotionEvent arg0);
    }
    public interface PageListener {
        void onPageScrolled(int arg0, float arg1, int arg2);
        void onPageChanged(int arg0, boolean arg1);
        void onReachLastPage();
        void onPageScrollStateChanged(int arg0);
    }
    public interface GestureCallback {
        void onScrollEvent(MotionEvent arg0, float arg1, float arg2);
    }
    public interface PageState {
        int getCurrentIndex();
    }
    public interface RefreshCallback {
        void onPullDownStart(BDBookActivity arg0);
        void onPullUpStart(BDBookActivity arg0);
    }
    public interface ScrollCallback {
        void onScrollStateChanged(int arg0);
        void onScrollOffset(int arg0);
    }
    public interface ThemeCallback {
        int[] getThemeColors(BDBookActivity arg0);
    }
    public interface TouchCallback {
        void onLongPressAt(float arg0, float arg1);
    }
    public interface LoadingCallback {
        void onShowLoading(BDBookActivity arg0);
    }
    public interface PageCallback {
        void onPageTurnReady();
    }
    public interface HostListener {
        void onScrollChanged(int arg0, float arg1);
        void openDocument(Activity arg0, String arg1, String arg2);
        void openRecallOrder(Activity arg0, RecallOrderInfoEntity arg1);
    }
    public interface StatisticsCallback {
        /** Sends the reader's event under its act id, as the reader's own statistics calls do. */
        default void onStatisticsEvent(String actId, String type, String value) {
            BdStatisticsService.getInstance().addAct(actId, "act_id", actId, "type", type, "value", value);
        }
    }
    public interface DebugCallback {
        void notifyScreenDrawn(int arg0);
        void notifyScreenShown(int arg0);
        /** A table of the page was tapped: the table page shows it with the data the table view holds. */
        default void onTableClick(Context context, String tableName, String tableId, String tableUrl, int rowIndex, int columnIndex) {
            ReaderTableActivity.startReaderTableActivity(context, tableName, tableId, tableUrl, rowIndex, columnIndex);
        }
    }
    public interface InputListener {
        void onLoadBegin(BDBookActivity arg0);
        String getLayoutConfigPath();
        void switchOrientation(BDBookActivity arg0, String arg1, String arg2);
        void openCatalogue();
        boolean onKeyUp(BDBookActivity arg0, int arg1, KeyEvent arg2);
        void onReaderPause(BDBookActivity arg0);
        void onReaderResume(BDBookActivity arg0);
        void onLoadFiles(String uri, int screenIndex, int layoutIndex, int line, String[] files, int spaceTop);
        void onLoadNextFiles(String uri, int screenIndex, int layoutIndex, int line, String[] files, int spaceTop);
    }
    public interface InputCallback {}
    public interface ReaderView {
        void onScrollDown();
        void onScrollUp();
        LinearLayoutManager getPageScroller();
        ScrollableList getListView();
        boolean isBusy();
        /** Whether the reader view takes touches; menus switch it off while they change the layout. */
        default void setActive(boolean active) {
        }
        // Left empty: the words are kept in ReaderState for the layout engine, whose view draws the
        // hits; that view (native engine) is held nowhere in the tree.
        default void setRetrievalWords(String[] words) { }
        default void refresh() { }
    }
    public interface BookMap {
        /** Opens the document in the landscape reader, as the reader's own orientation button does. */
        default void openLandscape(Activity activity, String docId, String from) {
            switchOrientation(activity, docId, from);
        }
    }
    public interface PageReader {
        int[] getPageBounds();
    }
    public interface TextReader {
        /**
         * Reading aloud is not allowed for the open text now. Left as "not blocked": the text
         * reader that knows it (over the native engine) is held nowhere in the tree.
         */
        default boolean isSpeechBlocked() { return false; }
    }
    public interface SpeechController {
        boolean isBusy();
    }
    public interface LayoutEngine {
        int getScreenIndex(WKBookmark arg0);
        void finishLoading();
        int getParaIndex();
        void clearCache();
        boolean buildFile(int arg0);
        void prepareOpen();
        void scrollToScreen(int arg0, boolean arg1);
        void onScrollEnd();
        float getProgress();
        boolean isScreenVisible(int arg0);
        Object getTextBounds();
        boolean hasRenderFailed();
        void setScreenIndex(int arg0);
        void refreshScreenCache(int arg0);
        void addEventListener(int type, EventHandler2 handler);
        void removeEventListener(int type, EventHandler2 handler);
        void openBook(String uri, String localPath, WKLayoutStyle style, String styleFile, String fontDir, String[] files, int fileCount, int[] fileFlags, int layoutMode, String dataDir, boolean probation, int endFileIndex, int endParaIndex, int privacyProtection, int bookFromType);
        void closeBook(String uri);
        boolean loadFile(int index, boolean historyLoading);
        void setCurrentFile(int index);
        void setOpening(boolean opening);
        void reload(String uri);
    }
    public interface LayoutManager {
        /** Opens the document again in the given reading mode ("hp": landscape). */
        default void openDocument(Activity activity, String docId, String mode) {
            switchOrientation(activity, docId, mode);
        }
    }
    public interface LayoutView {
        /** The pager of the layout view: the open reader page's pager, when it has one. */
        default ViewPagerActionListener getLayoutListener() {
            BDBookActivity activity = getInstance().getSession().activity;
            return activity != null ? activity.pager : null;
        }
    }
    public interface BookReader {
        String getBookPath();
        WKResourceList getResourceList(int arg0, boolean arg1);
    }
    /** Told before the reader jumps to another position. */
    public interface JumpListener {
        void onJump(Object target);
    }
    /** Says whether touches on the reader's controls are blocked for now. */
    public interface TouchGuard {
        boolean isBlocking();
    }
    public interface BookmarkStore {
        // Left as "no bookmark": the lookup is the native layout engine's
        // (engineGetBookmarkWithPageIndex), whose Java holder is held nowhere in the tree.
        default WKBookmark findBookmark(int position, boolean exact) { return null; }
        default WKBookmark getEndBookmark(int position) { return null; }
    }
    public interface PageProvider {
        boolean isPageReadable(int arg0);
    }
    public interface NoteSelection {
        void endSelect(int arg0);

        String getSelectedText();
        void changeSelectHead(int arg0, int arg1, int arg2);
        void changeSelectTail(int arg0, int arg1, int arg2);
        void startSelectWithPoint(int arg0, int arg1, int arg2);
    }
    public interface ViewPagerHost {
        ViewPagerActionListener getViewPagerActionListener();
    }
    public interface PageViewHandler {
        BDReaderRootViewBase createPageView(Context arg0, ItemType arg1);
        void bindPageView(BDReaderRootViewBase arg0, int arg1, int arg2, Context arg3, ItemType arg4, boolean arg5, List<ItemType> arg6);
        void onPageViewRecycled(BDReaderRootViewBase arg0, ItemType arg1);

        void onExpandClick();
        void onPageViewAttached(BDReaderRootViewBase arg0);
        void onPageViewDetached(BDReaderRootViewBase arg0);
    }
    public interface ReaderHandler {
        /** A note mark on a page was tapped. Left empty: the note handler is held nowhere in the tree. */
        default void onNoteButtonClick(Object notationTag, int page, int[][] noteArea) { }
    }
    /**
     * The reader page under the menus. No page in the tree implements it, and the menus do nothing
     * with a page that doesn't (BDReaderMenu checks), so these stay without effect.
     */
    public interface ReaderHost {
        default boolean isOverlayShowing() { return false; }
        default void setReaderTouchable(boolean touchable) { }
    }
    public interface PageDelegate {
        /** True while the delegate handles taps itself, so the menus ignore them. */
        default boolean interceptsClick() {
            return false;
        }
    }
    public interface PagerHolder {
        ViewPagerActionListener getPagerActionListener();
    }
    public interface ScrollableList {
        void scrollByOffset(int offset);
    }
    public interface Player {
        void setActive(boolean arg0);
    }
}
