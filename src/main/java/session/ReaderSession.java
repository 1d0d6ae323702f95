package session;

import android.content.Context;
import android.view.View;

import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.chengpian.bdreader.ui.TapHitHelper;
import com.baidu.chengpian.bdreader.ui.listener.IBDReaderNotationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of the book that the reader shows: the book and its status, the scales of the layout and
 * the screen, and the fold and auto-buy state of the online reader.
 */
public class ReaderSession {

    private static volatile ReaderSession instance;

    public static WKBook book;
    public static WKBook mBook;
    public static WKBook wkBook;
    public static BookStatusEntity bookStatus;
    public static BookStatusEntity bookStatusEntity;
    public static boolean isXReader;
    public static boolean xreaderMode;
    public static boolean mIsNight;
    public static boolean isRetrievalSearch;
    public static String pendingRetrievalContent;
    public static int selectionEndState;
    public static TapHitHelper tapHitHelper;

    public static float layoutScale = 1.0f;
    public static float screenScale = 1.0f;
    public static float rootScale = 1.0f;
    public static float baseScale = 1.0f;
    public static float currentScale = 1.0f;
    public static float defaultScale = 1.0f;
    public static float maxScale = 3.0f;
    public static boolean scaleEnabled;
    public static boolean scaleInited;
    public static int layoutOffsetX;
    public static int layoutOffsetY;
    public static int screenIndexOffset;
    public static int currentScreenIndex;

    private static final Map<String, String> params = new HashMap<>();

    public boolean needScrollOffset;
    public ReaderView readerView;
    public ReaderListener readerListener;
    public IBDReaderNotationListener notationListener;
    public View noteView;
    public int foldType;
    public int minFloorToAutoBuy;
    public int bottomHeight;
    public int pageCount;
    public int docPageNum;
    public boolean autoBuy;
    public boolean autoBuyBlocked;
    public boolean folded;
    public boolean foldEnabled;
    public boolean foldAtLastPage;
    public boolean shadowEnabled;
    public boolean expandPending;
    public boolean dismissed;
    public boolean limitTipShowing;
    public boolean interceptShown;
    public boolean active;

    public static ReaderSession getInstance() {
        if (instance == null) {
            synchronized (ReaderSession.class) {
                if (instance == null) {
                    instance = new ReaderSession();
                }
            }
        }
        return instance;
    }

    public static String getString(String key) {
        synchronized (params) {
            return params.get(key);
        }
    }

    public static void putString(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
    }

    public ReaderView getReaderView() { return readerView; }
    public ReaderListener getReaderListener() { return readerListener; }
    public IBDReaderNotationListener getNotationListener() { return notationListener; }
    public void setNoteView(View noteView) { this.noteView = noteView; }

    public int getFoldType() { return foldType; }
    public int getMinFloorToAutoBuy() { return minFloorToAutoBuy; }
    public int getBottomHeight() { return bottomHeight; }
    public int getPageCount() { return pageCount; }
    public int getDocPageNum() { return docPageNum; }
    public boolean isAutoBuy() { return autoBuy && !autoBuyBlocked; }
    public void setAutoBuyBlocked(boolean blocked) { this.autoBuyBlocked = blocked; }
    public boolean isFolded() { return folded; }
    public void setFolded(boolean folded) { this.folded = folded; }
    public boolean isFoldEnabled() { return foldEnabled; }
    public boolean isFoldAtLastPage() { return foldAtLastPage; }
    public boolean isShadowEnabled() { return shadowEnabled; }
    public boolean isExpandPending() { return expandPending; }
    public void setExpandPending(boolean pending) { this.expandPending = pending; }
    public void setDismissed(boolean dismissed) { this.dismissed = dismissed; }
    public void setLimitTipShowing(boolean showing) { this.limitTipShowing = showing; }
    public void setInterceptShown(boolean shown) { this.interceptShown = shown; }
    public void setActive(boolean active) { this.active = active; }

    /** Scrolls the reader view to the floor (page index) where auto-buy starts. */
    public void scrollToFloor(int floor) {
        if (readerView != null) {
            readerView.scrollToFloor(floor);
        }
    }

    /** The view that recommends documents at the end of a folded book, from the reader listener. */
    public View createRecommendView(Context context) {
        return readerListener != null ? readerListener.createRecommendView(context) : null;
    }

    /** The reader view of the online reader. */
    public interface ReaderView {
        void refreshView();
        void restoreMode();
        void scrollToFloor(int floor);
    }

    /** The reader screen's side of the online reader. */
    public interface ReaderListener {
        void dismissPopups();
        void hideMenu();
        View createRecommendView(Context context);
    }
}
