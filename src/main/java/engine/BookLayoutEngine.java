package engine;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.baidu.bdlayout.layout.entity.WKBitmapStruct;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.entity.WKGContext;
import com.baidu.bdlayout.layout.entity.WKLayoutStyle;
import com.baidu.bdlayout.layout.jni.LayoutEngineNative;

import controller.ReaderController;
import event.EventHandler2;
import message.MessageBuilder;
import pagedata.PageDataManager;
import state.ReaderState;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The reader's layout engine over the native one (LayoutEngineNative): it lays out the files of
 * the open book into screens, renders each screen into drawing structs that the page views draw
 * (PageDataManager), and tells the reader screen what came of it through the event ids the screen
 * registers (BDBookActivity, PageScrollHelper): 10090 layout done, 10080 the screen count to restore
 * the reading position with, 10010 the open's jump to a screen, 10030 a scroll that ended, 10110 a
 * screen rendered.
 */
public class BookLayoutEngine implements ReaderController.LayoutEngine, EventHandler2 {

    /** Text size of the layout in dp at a font size percent of 1, and the line height to it. */
    private static final int BASE_FONT_SIZE = 18;
    private static final float BASE_LINE_HEIGHT = 1.6f;
    /** Space left and right of the text, in dp. */
    private static final int PAGE_MARGIN = 16;
    /** Paragraphs start two characters in. */
    private static final int PARA_INDENT_WORDS = 2;
    /** Content type of plain text files, the one kind this engine lays out. */
    private static final int CONTENT_TYPE_TEXT = 0;

    private static int nextEngineId = 1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<List<EventHandler2>> listeners = new SparseArray<>();
    /** Screens being rendered, by screen index, until the engine says they are finished. */
    private final SparseArray<WKBitmapStruct> rendering = new SparseArray<>();

    private int engineId = -1;
    private String uri;
    private String[] files;
    private int[] filePageCounts;
    private int screenCount;
    private int currentScreen;
    private int fontSize = BASE_FONT_SIZE;
    private int pageWidth;
    private int pageHeight;
    private boolean layoutFinished;
    private boolean layoutDelivered;
    private boolean renderFailed;
    private boolean opening;
    /** The screen the reader asked for last, where the open lands. */
    private int openScreen;

    public BookLayoutEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the native engine (again after the reader dropped it, e.g. on an orientation change)
     * and creates this engine's native instance on first use. False when the library is missing.
     */
    private boolean prepareNative(WKLayoutStyle style) {
        if (!LayoutEngineNative.init(context)) {
            return false;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int width = style != null && style.mScreenWidth > 0 ? style.mScreenWidth
                : (int) (context.getResources().getDisplayMetrics().widthPixels / density);
        int height = style != null && style.mScreenHeight > 0 ? style.mScreenHeight
                : (int) (context.getResources().getDisplayMetrics().heightPixels / density);
        if (style != null && style.mFontSizePercent > 0) {
            fontSize = Math.round(BASE_FONT_SIZE * style.mFontSizePercent);
        }
        float lineHeightPercent = style != null && style.mLineHeightPercent > 0 ? style.mLineHeightPercent : BASE_LINE_HEIGHT;
        int lineHeight = Math.round(fontSize * lineHeightPercent);
        int textWidth = Math.max(fontSize, width - 2 * PAGE_MARGIN);
        if (engineId < 0) {
            int id;
            synchronized (BookLayoutEngine.class) {
                id = nextEngineId++;
            }
            engineId = LayoutEngineNative.createLayoutEngine(id, false, textWidth, lineHeight, lineHeight - fontSize,
                    PARA_INDENT_WORDS * fontSize, 0, lineHeight - fontSize, 1.0f, 0, 1, textWidth, 0, 0, 0, false,
                    null, null, null, null, LayoutEngineNative.screenWidth, 0);
        }
        if (width != pageWidth || height != pageHeight) {
            pageWidth = width;
            pageHeight = height;
            LayoutEngineNative.engineReSetWidthHeight(engineId, textWidth, height);
        }
        // init makes a new dispatcher each time it runs, so the handler is registered on each.
        LayoutEngineNative.addEventHandler(engineId, this);
        return true;
    }

    @Override
    public void openBook(String uri, String localPath, WKLayoutStyle style, String styleFile, String fontDir, String[] files,
                         int fileCount, int[] fileFlags, int layoutMode, String dataDir, boolean probation, int endFileIndex,
                         int endParaIndex, int privacyProtection, int bookFromType) {
        this.uri = uri;
        this.files = files != null ? files.clone() : new String[0];
        this.filePageCounts = new int[this.files.length];
        this.screenCount = 0;
        this.currentScreen = 0;
        this.layoutFinished = false;
        this.layoutDelivered = false;
        this.renderFailed = false;
        clearCache();
        if (!prepareNative(style)) {
            renderFailed = true;
            return;
        }
        if (this.files.length > 0) {
            loadFile(0, false);
        }
    }

    @Override
    public boolean loadFile(int index, boolean historyLoading) {
        if (files == null || index < 0 || index >= files.length || engineId < 0) {
            return false;
        }
        if (filePageCounts[index] > 0) {
            return true;
        }
        LayoutEngineNative.engineStartLayoutingWithFileIndex(engineId, files[index], CONTENT_TYPE_TEXT, 0, false,
                fontSize, PARA_INDENT_WORDS);
        return true;
    }

    @Override
    public boolean buildFile(int index) {
        return filePageCounts != null && index >= 0 && index < filePageCounts.length && filePageCounts[index] > 0;
    }

    /** The native engine's events for this engine: a file laid out, a screen rendered. */
    @Override
    public void onEvent(int type, Object param) {
        if (!(param instanceof Hashtable)) {
            return;
        }
        Hashtable<Integer, Object> table = (Hashtable<Integer, Object>) param;
        if (type == 10000) {
            onFileLaidOut(table);
        } else if (type == 10110) {
            Object index = table.get(10020);
            if (index instanceof Integer && LayoutEngineNative.TYPE_FINISH_PAGE_RENDER.equals(table.get(10170))) {
                WKBitmapStruct struct;
                synchronized (rendering) {
                    struct = rendering.get((Integer) index);
                    rendering.remove((Integer) index);
                }
                if (struct != null) {
                    PageDataManager.getInstance().putBitmapStruct((Integer) index, struct);
                }
            }
            dispatch(10110, table);
        }
    }

    private void onFileLaidOut(Hashtable<Integer, Object> table) {
        Object file = table.get(10160);
        Object pages = table.get(10210);
        if (!(file instanceof Integer) || !(pages instanceof Integer) || filePageCounts == null
                || (Integer) file < 0 || (Integer) file >= filePageCounts.length) {
            return;
        }
        filePageCounts[(Integer) file] = (Integer) pages;
        int count = 0;
        boolean all = true;
        for (int pageCount : filePageCounts) {
            count += pageCount;
            all &= pageCount > 0;
        }
        screenCount = count;
        if (!all && (Integer) file + 1 < filePageCounts.length) {
            loadFile((Integer) file + 1, false);
            return;
        }
        layoutFinished = true;
        ReaderState.pageCount = screenCount;
        deliverLayout();
    }

    /**
     * Tells the reader screen that the layout is done and how many screens it holds. The layout may
     * be done before the screen has registered for it; it is then told as soon as it registers.
     */
    private void deliverLayout() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!layoutFinished || layoutDelivered || !hasListeners(10080)) {
                    return;
                }
                layoutDelivered = true;
                openScreen = 0;
                dispatch(10090, MessageBuilder.obtain().put(10090, engineId).build());
                // The screen restores the reading position: it asks for the screen of its bookmark
                // (getScreenIndex), which the open then jumps to.
                dispatch(10080, MessageBuilder.obtain().put(10090, engineId).put(10060, screenCount).build());
                dispatch(10010, MessageBuilder.obtain().put(10090, engineId).put(10020, openScreen)
                        .put(10060, screenCount).build());
                // Plain text leaves no layout package: the engine says so for the last file, and the
                // screen then sets up its reader views (its menu).
                dispatch(10122, MessageBuilder.obtain().put(10090, engineId).put(10160, files.length - 1).build());
            }
        });
    }

    private synchronized boolean hasListeners(int type) {
        List<EventHandler2> list = listeners.get(type);
        return list != null && !list.isEmpty();
    }

    private void dispatch(int type, Hashtable<Integer, Object> table) {
        List<EventHandler2> targets;
        synchronized (this) {
            List<EventHandler2> list = listeners.get(type);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (EventHandler2 handler : targets) {
            handler.onEvent(type, table);
        }
    }

    @Override
    public void addEventListener(int type, EventHandler2 handler) {
        if (handler == null) {
            return;
        }
        synchronized (this) {
            List<EventHandler2> list = listeners.get(type);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(type, list);
            }
            if (!list.contains(handler)) {
                list.add(handler);
            }
        }
        if (type == 10080 && layoutFinished && !layoutDelivered) {
            deliverLayout();
        }
    }

    @Override
    public synchronized void removeEventListener(int type, EventHandler2 handler) {
        List<EventHandler2> list = listeners.get(type);
        if (list != null) {
            list.remove(handler);
        }
    }

    /** Renders the screen into drawing structs for its page view; they reach PageDataManager when done. */
    @Override
    public void refreshScreenCache(int index) {
        if (engineId < 0 || index < 0 || index >= screenCount) {
            return;
        }
        // The structs are in pixels; the engine works in dp, which the drawing callbacks scale.
        float density = context.getResources().getDisplayMetrics().density;
        WKBitmapStruct struct = new WKBitmapStruct(index, (int) (pageWidth * density), (int) (pageHeight * density));
        synchronized (rendering) {
            rendering.put(index, struct);
        }
        WKGContext gContext = new WKGContext(null, new Point(PAGE_MARGIN, 0), struct);
        if (!LayoutEngineNative.engineStartRendering(engineId, index, gContext, 0, 0)) {
            synchronized (rendering) {
                rendering.remove(index);
            }
            renderFailed = true;
            dispatch(10121, MessageBuilder.obtain().put(10090, engineId).put(10020, index).build());
        }
    }

    /** The screen that holds the bookmark's position: the last one starting at or before it. */
    @Override
    public int getScreenIndex(WKBookmark bookmark) {
        if (bookmark == null || engineId < 0 || bookmark.mBookUri == null) {
            return 0;
        }
        int found = 0;
        for (int i = 0; i < screenCount; i++) {
            WKBookmark start = getScreenBookmark(i);
            if (start == null || start.compareTo(bookmark) > 0) {
                break;
            }
            found = i;
        }
        openScreen = found;
        return found;
    }

    /** Where the screen starts in the book: file, paragraph and word of its first line. */
    public WKBookmark getScreenBookmark(int index) {
        if (engineId < 0 || index < 0 || index >= screenCount) {
            return null;
        }
        return LayoutEngineNative.engineGetBookmarkWithPageIndex(engineId, uri, index);
    }

    public int getScreenCount() {
        return screenCount;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public void setScreenIndex(int index) {
        currentScreen = index;
    }

    @Override
    public int getParaIndex() {
        WKBookmark start = getScreenBookmark(currentScreen);
        return start != null ? start.mParagraphIndex : 0;
    }

    /** Screens next to the current one are the ones the pager keeps and shows. */
    @Override
    public boolean isScreenVisible(int index) {
        return index >= 0 && index < screenCount && Math.abs(index - currentScreen) <= 1;
    }

    /** How far the layout has got: the number of screens laid out. */
    @Override
    public float getProgress() {
        return screenCount;
    }

    @Override
    public void scrollToScreen(int index, boolean smooth) {
        if (index < 0 || index >= screenCount) {
            return;
        }
        setScreenIndex(index);
        dispatch(10030, MessageBuilder.obtain().put(10090, engineId).put(10020, index).put(10440, Boolean.TRUE).build());
    }

    @Override
    public void prepareOpen() {
        if (engineId >= 0) {
            LayoutEngineNative.engineCancelAllTask(engineId);
        }
    }

    @Override
    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    /** A scroll ended; the one that an open started with ends the open. */
    @Override
    public void onScrollEnd() {
        if (opening) {
            opening = false;
            ReaderState.isOpening = false;
        }
    }

    /** No more files come: the layout ends with the screens laid out so far. */
    @Override
    public void finishLoading() {
        if (!layoutFinished && screenCount > 0) {
            layoutFinished = true;
            ReaderState.pageCount = screenCount;
            deliverLayout();
        }
    }

    /** The file of each screen is known from the screen itself (getScreenBookmark), so it is not kept. */
    @Override
    public void setCurrentFile(int index) {
    }

    @Override
    public boolean hasRenderFailed() {
        return renderFailed;
    }

    /** No search runs in this engine, so no search hits have bounds. */
    @Override
    public Object getTextBounds() {
        return null;
    }

    @Override
    public void clearCache() {
        synchronized (rendering) {
            rendering.clear();
        }
        PageDataManager.getInstance().clear();
    }

    @Override
    public void reload(String uri) {
        if (uri == null || !uri.equals(this.uri) || files == null) {
            return;
        }
        clearCache();
        filePageCounts = new int[files.length];
        screenCount = 0;
        layoutFinished = false;
        layoutDelivered = false;
        renderFailed = false;
        loadFile(0, false);
    }

    @Override
    public void closeBook(String uri) {
        if (engineId >= 0) {
            LayoutEngineNative.engineCancelAllTask(engineId);
        }
        clearCache();
        layoutFinished = false;
        layoutDelivered = false;
    }

    /** Frees the native instance; the engine is not used after this. */
    public void release() {
        if (engineId >= 0) {
            LayoutEngineNative.freeLayoutEngine(engineId, false);
            engineId = -1;
        }
    }
}
