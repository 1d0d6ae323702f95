package state;

import android.text.TextUtils;

import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.layout.entity.WKBook;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the reader session in progress: the open book and its layout status, where the
 * reader stands (page, screen, file, paragraph, progress), display and zoom settings, flags of
 * what the reader is doing, and the parameters the reader was opened with (from_type, memo,
 * query…), which statistics and requests repeat. One reader is open at a time, so the state is
 * static; {@link #openBook} starts a session and {@link #reset} ends it.
 */
public final class ReaderState {

    private ReaderState() {
    }

    // ---- the open book ----

    /** The open book. The other book fields name the same book; openBook sets them all. */
    public static WKBook book;
    public static WKBook currentBook;
    public static WKBook current;
    public static WKBook bookEntity;
    public static WKBook currentWkBook;
    public static WKBook currentWKBook;

    /** Layout status of the open book (file type, layout type, page turning). */
    public static BookStatusEntity bookStatus;
    /** The same status, as read by the layout configuration. */
    public static BookStatusEntity readerConfig;

    /** Whether the book is shown by the xreader (reflowed) engine; all four names say the same. */
    public static boolean isXReader;
    public static boolean isXreader;
    public static boolean xreaderEnabled;
    public static boolean xreaderMode;

    /** Whether the book keeps its original layout (format documents such as PDF). */
    public static boolean isFormatLayout;

    /** How the reader was opened (1 from history, other values from elsewhere). */
    public static int openType;

    public static String readerType;
    public static String docToken;
    public static String copyAllParam;

    // ---- position ----

    public static int currentPage;
    public static int currentPageIndex;
    public static int currentPosition;
    public static int pageCount;
    public static int startPage;
    public static int endPage;
    public static int shownPageCount;
    public static int currentScreen;
    public static int currentScreenIndex;
    public static int screenIndex;
    public static int historyScreenCount;
    public static int currentFile;
    public static int currentPara;
    public static int targetIndex;
    public static int lastIndex;
    public static int pendingIndex;
    public static int defaultChildIndex;
    public static float progress;

    // ---- display ----

    public static float baseScale = 1f;
    public static float currentScale = 1f;
    public static float maxScale = 3f;
    public static float baseSize = 1f;
    public static float currentSize = 1f;
    public static boolean zoomPanEnabled = true;

    public static String tableFontSize;
    public static String tableFontColor;
    public static int tableLineColor;

    public static boolean isListMode;
    public static boolean showPageNum = true;
    public static boolean foldDisabled;
    public static boolean isFoldReset;
    public static boolean hideRecommend;
    public static boolean useSearchHighlight = true;
    public static boolean videoAdEnabled;
    public static boolean bravoRioDownloadEnabled = true;
    public static boolean guideBlocked;
    public static boolean limitedMode;
    public static boolean fadeOnExit;
    public static boolean restoreScreen;
    public static boolean autoSwitch;
    public static int followFlag;
    public static int closeState;

    /** Words and paragraphs to highlight, each prefixed with its kind. */
    public static List<String> highlightList = new ArrayList<>();
    /** The words of the search the reader was opened from. */
    public static List<String> retrievalWords = new ArrayList<>();

    // ---- what the reader is doing ----

    public static boolean isOpening;
    public static boolean isLoaded;
    public static boolean isHistoryLoading;
    public static boolean isRetrieving;
    public static boolean isRetrievalShowing;
    /** Set once the user has dragged the progress slider. */
    public static boolean progressDragged;
    /** Whether pages turn one by one rather than scroll as a list. */
    public static boolean pageMode;
    public static boolean isScrollPending;
    public static boolean needRefresh;
    public static boolean isTouched;
    public static boolean isSynced;
    public static boolean isLocked;
    public static boolean isListening;
    public static boolean isReaderActive;
    public static boolean isReaderShowing;
    public static boolean isExiting;
    public static boolean lastResultSuccess;

    // ---- open parameters ----

    private static final Map<String, String> params = new HashMap<>();

    /**
     * Starts a session on book: every book field names it and the position starts at its
     * beginning.
     */
    public static synchronized void openBook(WKBook openedBook, BookStatusEntity status, boolean xreader) {
        book = openedBook;
        currentBook = openedBook;
        current = openedBook;
        bookEntity = openedBook;
        currentWkBook = openedBook;
        currentWKBook = openedBook;
        bookStatus = status;
        readerConfig = status;
        setXReader(xreader);
        pageCount = openedBook == null ? 0 : openedBook.mPageNums;
        currentPage = 0;
        currentPageIndex = 0;
        currentPosition = 0;
        currentScreen = 0;
        currentScreenIndex = 0;
        currentFile = 0;
        currentPara = 0;
        progress = 0f;
        isOpening = true;
        isLoaded = false;
    }

    public static void setXReader(boolean xreader) {
        isXReader = xreader;
        isXreader = xreader;
        xreaderEnabled = xreader;
        xreaderMode = xreader;
    }

    public static int getOpenType() {
        return openType;
    }

    /**
     * Ends the session: the book, the position, the flags and the parameters are cleared.
     */
    public static synchronized void reset() {
        openBook(null, null, false);
        isOpening = false;
        isFormatLayout = false;
        isListMode = false;
        isHistoryLoading = false;
        isRetrieving = false;
        isRetrievalShowing = false;
        isScrollPending = false;
        needRefresh = false;
        isExiting = false;
        isReaderActive = false;
        isReaderShowing = false;
        currentScale = baseScale;
        highlightList = new ArrayList<>();
        retrievalWords = new ArrayList<>();
        synchronized (params) {
            params.clear();
        }
    }

    // ---- open parameters ----

    /**
     * The open parameter key, or "" when it was not given.
     */
    public static String getParam(String key) {
        if (key == null) {
            return "";
        }
        synchronized (params) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    public static void putParam(String key, String value) {
        if (key == null) {
            return;
        }
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
        }
    }

    /**
     * Sets one field of the JSON object held by the parameter key (such as "memo"), creating the
     * object when the parameter is empty or not JSON.
     *
     * @param replace false keeps a field that is already set
     */
    public static void putParam(String key, String field, String value, boolean replace) {
        if (key == null || field == null) {
            return;
        }
        synchronized (params) {
            JSONObject object;
            String current = params.get(key);
            try {
                object = TextUtils.isEmpty(current) ? new JSONObject() : new JSONObject(current);
            } catch (JSONException e) {
                object = new JSONObject();
            }
            if (!replace && object.has(field)) {
                return;
            }
            try {
                object.put(field, value);
            } catch (JSONException e) {
                return;
            }
            params.put(key, object.toString());
        }
    }

    public static void putParams(Map<String, String> values) {
        if (values == null) {
            return;
        }
        synchronized (params) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /** The open parameter key as statistics report it ("" when not given). */
    public static String getStatParam(String key) {
        return getParam(key);
    }

    public static String get(String key) {
        return getParam(key);
    }

    public static String getString(String key) {
        return getParam(key);
    }

    public static String getValue(String key) {
        return getParam(key);
    }

    public static String getExtra(String key) {
        return getParam(key);
    }
}
