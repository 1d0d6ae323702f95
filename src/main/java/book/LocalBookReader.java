package book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bdlayout.R;
import com.baidu.bdlayout.api.ui.listener.OperationInterceptListener;
import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.entity.WKLayoutStyle;
import com.baidu.bdlayout.layout.jni.LayoutEngineNative;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.bdlayout.ui.base.BDReaderRootViewBase;
import com.baidu.chengpian.bdreader.menu.MenuManager;
import com.baidu.chengpian.bdreader.readcontrol.txt.model.WkTxtBook;
import com.baidu.chengpian.bdreader.ui.BDReaderRootView;
import com.baidu.chengpian.bdreader.ui.BdefRootView;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.bdreader.ui.TapHitHelper;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import action.ReaderActionManager;
import adapter.ReaderPageAdapter;
import business.ReaderBusinessManager;
import controller.ReaderController;
import engine.BookLayoutEngine;
import history.ViewHistoryManager;
import pagedata.PageDataManager;
import session.ReaderSession;
import state.ReaderState;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;

/**
 * A document on this device read in the layout reader (BDBookActivity): it opens the book there,
 * registers what the reader screen asks the controller for (the layout engine, the book, the
 * listeners of the screen, its pages, its menu and its input), makes the page views of the laid-out
 * screens, and keeps the reading position in the reading history as the pages turn.
 */
public class LocalBookReader implements ReaderController.ActivityListener, ReaderController.LayoutListener,
        ReaderController.PageViewListener, ReaderController.ReaderListener, ReaderController.PageListener,
        ReaderController.InputListener, ReaderController.MenuListener {

    /** Space around the text of a page, in dp; the header and footer of the screen above and below. */
    private static final int PAGE_MARGIN_TOP_BOTTOM = 120;

    private final Context context;
    private final WenkuBook book;
    private final WkTxtBook layoutBook;
    private final BookLayoutEngine engine;
    /** The page views shown now, by screen index. */
    private final SparseArray<BDReaderRootView> pageViews = new SparseArray<>();
    /** The reader's menu over the pages, once the screen has attached it. */
    private BusinessRootView menuView;
    /** Takes the menu's actions on the open reader (its back button). */
    private ReaderActionManager.ReaderActionHost actionHost;

    private LocalBookReader(Context context, WenkuBook book, WkTxtBook layoutBook, BookLayoutEngine engine) {
        this.context = context.getApplicationContext();
        this.book = book;
        this.layoutBook = layoutBook;
        this.engine = engine;
    }

    /** Whether the layout reader reads this document: a plain text file on this device. */
    public static boolean canOpen(WenkuBook book) {
        return book != null && !TextUtils.isEmpty(book.mPath)
                && (book.isTxt() || (TextUtils.isEmpty(book.mExtName) && book.mPath.toLowerCase(Locale.ROOT).endsWith(".txt")))
                && new File(book.mPath).isFile();
    }

    /** Opens the document in the layout reader; false when it is no document that reader reads. */
    public static boolean open(Context context, WenkuBook book) {
        if (context == null || !canOpen(book)) {
            return false;
        }
        String docId = !TextUtils.isEmpty(book.mWkId) ? book.mWkId : book.mPath;
        WkTxtBook layoutBook = new WkTxtBook(1, docId);
        layoutBook.setFilePreUri(book.mPath);
        layoutBook.initFiles();
        layoutBook.mLocalPath = book.mPath;
        layoutBook.mAllFileCount = layoutBook.mFiles.length;
        layoutBook.mOriginDocType = "txt";
        layoutBook.setTitle(book.mTitle != null ? book.mTitle : "");
        BookStatusEntity status = new BookStatusEntity();
        status.mFileType = 1;
        status.mLayoutState = 1;

        LocalBookReader reader = new LocalBookReader(context, book, layoutBook, new BookLayoutEngine(context));
        ReaderState.openBook(layoutBook, status, false);
        ReaderState.isFormatLayout = false;
        ReaderState.openType = 0;
        BookManager.getInstance().setCurrentBook(book);
        PageDataManager.getInstance().clear();

        ReaderController controller = ReaderController.getInstance();
        controller.getLayoutManager().engine = reader.engine;
        controller.getBookManager().document = layoutBook;
        controller.getCoreInput().inputListener = reader;
        ReaderController.Listeners listeners = controller.getUiListeners();
        listeners.activityListener = reader;
        listeners.layoutListener = reader;
        listeners.pageViewListener = reader;
        listeners.readerListener = reader;
        listeners.pageListener = reader;
        listeners.menuListener = reader;
        // Single taps on the pages go to their links and pictures, and otherwise to the menu.
        ReaderSession.tapHitHelper = new TapHitHelper();

        Intent intent = new Intent(context, BDBookActivity.class)
                .putExtra("night_mode", false)
                .putExtra("background_index", -1);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
        return true;
    }

    /** Stores where the reader stands in the reading history, the newest read first. */
    private void saveProgress(int screen) {
        int count = engine.getScreenCount();
        WKBookmark start = engine.getScreenBookmark(screen);
        if (count <= 0 || start == null) {
            return;
        }
        ViewHistoryManager.getInstance().keepReadPosition(book,
                String.format(Locale.US, "%.2f", (screen + 1) * 100f / count), start.toString());
    }

    private void refreshPageViews() {
        for (int i = 0; i < pageViews.size(); i++) {
            pageViews.valueAt(i).refreshBodyView(pageViews.keyAt(i));
        }
    }

    // ---- the reader screen ----

    /** Where the reading stopped last time, from the reading history. */
    @Override
    public WKBookmark getHistoryBookmark() {
        ViewHistoryDBModel model = ViewHistoryManager.getInstance().findReadHistory(book.mWkId, book.mPath);
        if (model == null || TextUtils.isEmpty(model.mPosition)) {
            return null;
        }
        WKBookmark bookmark = WKBookmark.parseBookmark(model.mPosition);
        return bookmark != null && layoutBook.mUri.equals(bookmark.mBookUri) ? bookmark : null;
    }

    @Override
    public void onActivityResult(BDBookActivity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(BDBookActivity activity) {
        BookManager.getInstance().attach(activity);
    }

    /** The back key closes the reader. */
    @Override
    public boolean onBackKey(BDBookActivity activity) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(BDBookActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onResume(BDBookActivity activity) {
        BookManager.getInstance().attach(activity);
    }

    @Override
    public void onActivityTitleChanged(Activity activity, String title) {
    }

    @Override
    public void onShareRequested(String docId, String title, String content) {
    }

    /** The reader closes: the position is kept, and the engine and this book leave the controller. */
    @Override
    public void onFinish(BDBookActivity activity, boolean fadeOnExit) {
        saveProgress(engine.getCurrentScreen());
        pageViews.clear();
        engine.release();
        ReaderController controller = ReaderController.getInstance();
        if (controller.getLayoutManager().engine == engine) {
            controller.getLayoutManager().engine = null;
        }
        if (controller.getBookManager().document == layoutBook) {
            controller.getBookManager().document = null;
        }
        if (controller.getUiListeners().pageListener == this) {
            controller.getUiListeners().pageListener = null;
        }
        releaseMenu();
        PageDataManager.getInstance().clear();
    }

    // ---- menu ----

    /** The reader's menu (header with the back button, footer) is laid over the pages, hidden. */
    @Override
    public void attachMenu(BDBookActivity activity, ViewGroup rootView) {
        // A reopened book (another orientation) puts a new menu in place of the one before.
        if (menuView != null && menuView.getParent() instanceof ViewGroup) {
            ((ViewGroup) menuView.getParent()).removeView(menuView);
        }
        releaseMenu();
        menuView = new BusinessRootView(activity);
        rootView.addView(menuView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        actionHost = (action, args) -> {
            if ("onBack".equals(action)) {
                ReaderActionManager.getInstance().exitReader(activity);
            }
            return null;
        };
        ReaderActionManager.getInstance().setHost(actionHost);
    }

    /** The menu names the document and starts hidden, once it is laid out (it slides out by its height). */
    @Override
    public void initMenu() {
        final BusinessRootView menu = menuView;
        if (menu == null) {
            return;
        }
        menu.setReadHintNameText(layoutBook.mTitle);
        if (menu.getHeight() > 0) {
            menu.hideMenu(true);
            return;
        }
        menu.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                menu.removeOnLayoutChangeListener(this);
                menu.hideMenu(true);
            }
        });
    }

    @Override
    public void setOperationInterceptListener(OperationInterceptListener listener) {
        ReaderBusinessManager.getInstance().setOperationInterceptListener(listener);
    }

    /** The day page the reader opens in: its gray background, and the status bar tinted. */
    @Override
    public int[] getReaderTheme(BDBookActivity activity) {
        return new int[]{R.color.color_f7f7f7, 0};
    }

    /** The menu leaves with the screen: its action host, its observers, and the screen's intercept listener. */
    private void releaseMenu() {
        ReaderBusinessManager.getInstance().setOperationInterceptListener(null);
        if (actionHost != null) {
            ReaderActionManager.getInstance().setHost(null);
            actionHost = null;
        }
        if (menuView != null) {
            menuView.release();
            if (MenuManager.rootView == menuView) {
                MenuManager.rootView = null;
            }
            menuView = null;
        }
    }

    // ---- layout ----

    @Override
    public void onLoadingShown(BDBookActivity activity) {
    }

    @Override
    public void onLoadingHidden(BDBookActivity activity) {
    }

    /** The page in dp: the screen's width, its height without the reader's header and footer. */
    @Override
    public WKLayoutStyle getLayoutStyle() {
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels / density);
        int height = Math.max(0, (int) (context.getResources().getDisplayMetrics().heightPixels / density) - PAGE_MARGIN_TOP_BOTTOM);
        return new WKLayoutStyle(width, height, 1.6f, 1.0f, 0f, null, 1.0f, 0x333333, layoutBook.mFiles.length,
                false, null, false, 0, width, height, 0, 0, density, 0, 0, 0, 0, null);
    }

    /** Plain text takes no style sheet. */
    @Override
    public String getStyleFile() {
        return null;
    }

    @Override
    public String getFontDir() {
        return new File(context.getFilesDir(), "fonts").getPath();
    }

    @Override
    public String getDataDir() {
        return context.getFilesDir().getPath();
    }

    @Override
    public void onReset() {
        engine.clearCache();
    }

    @Override
    public void onBookChanged(String uri) {
    }

    // ---- page views ----

    @Override
    public void recycleView(View view) {
        if (view instanceof BDReaderRootView) {
            BDReaderRootView page = (BDReaderRootView) view;
            if (pageViews.get(page.state) == page) {
                pageViews.remove(page.state);
            }
            page.clearPageData();
        }
    }

    @Override
    public View getTopView() {
        return pageViews.get(engine.getCurrentScreen());
    }

    /** The page view of a laid-out screen; the screen is rendered for it unless it is already. */
    @Override
    public BDReaderRootViewBase createRootView(int index, Context context, ReaderPageAdapter adapter, boolean single) {
        BdefRootView view = new BdefRootView(context);
        view.bindPageData(index, false);
        pageViews.put(index, view);
        if (PageDataManager.getInstance().getBitmapStruct(index) == null) {
            engine.refreshScreenCache(index);
        }
        return view;
    }

    // ---- reader events ----

    @Override
    public void onLayoutChanged() {
        refreshPageViews();
    }

    /** The whole book is laid out at once, so there is never more to load. */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
    }

    @Override
    public void onReaderUpdated() {
        refreshPageViews();
    }

    @Override
    public void onProgressRefresh() {
        ReaderState.progress = engine.getProgress();
    }

    /** A rendered screen is shown by its page view. */
    @Override
    public void onReaderEvent(String type, Hashtable<Object, Object> data) {
        if (LayoutEngineNative.TYPE_FINISH_PAGE_RENDER.equals(type) && data != null && data.get(10020) instanceof Integer) {
            int index = (Integer) data.get(10020);
            BDReaderRootView view = pageViews.get(index);
            if (view != null) {
                view.refreshBodyView(index);
            }
        }
    }

    /** Shows the laid-out screens, on the one the engine stands on. */
    @Override
    public boolean loadPage(boolean reader, BDBookActivity activity) {
        ReaderPageAdapter adapter = BDBookActivity.getPageAdapter(activity);
        if (adapter == null || engine.getScreenCount() <= 0) {
            return false;
        }
        adapter.autoSetPageCount(engine.getScreenCount());
        if (activity.pager != null) {
            activity.pager.setScrollPosition(engine.getCurrentScreen(), 0);
        }
        return true;
    }

    /** A page turn: the engine and the reader stand on the new screen, which is kept as read. */
    @Override
    public void onPageChanged(int position, boolean fromUser) {
        engine.setScreenIndex(position);
        ReaderState.currentPage = position;
        ReaderState.currentPageIndex = position;
        saveProgress(position);
    }

    @Override
    public void onVisibleViewsChanged(Context context, View[] views, boolean scrolling) {
    }

    @Override
    public void onGestureStart() {
    }

    @Override
    public void onGestureEnd() {
    }

    /** The whole book is laid out at once, so the end of it loads nothing more. */
    @Override
    public void onScrollToBottom() {
    }

    @Override
    public void onScrollToTop() {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onReachLastPage() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // ---- input ----

    @Override
    public void onLoadBegin(BDBookActivity activity) {
        ReaderState.isLoaded = false;
    }

    /** Plain text has no page layout file. */
    @Override
    public String getLayoutConfigPath() {
        return null;
    }

    @Override
    public void switchOrientation(BDBookActivity activity, String docId, String mode) {
        activity.reopenBookIfActive(true);
    }

    /** Plain text has no catalogue. */
    @Override
    public void openCatalogue() {
    }

    @Override
    public boolean onKeyUp(BDBookActivity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onReaderPause(BDBookActivity activity) {
        saveProgress(engine.getCurrentScreen());
    }

    @Override
    public void onReaderResume(BDBookActivity activity) {
    }

    @Override
    public void onLoadFiles(String uri, int screenIndex, int layoutIndex, int line, String[] files, int spaceTop) {
        engine.loadFile(screenIndex, false);
    }

    @Override
    public void onLoadNextFiles(String uri, int screenIndex, int layoutIndex, int line, String[] files, int spaceTop) {
        engine.loadFile(screenIndex, false);
    }
}
