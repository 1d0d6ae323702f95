package action;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;
import services.ServiceLocator;

/**
 * Carries the reader menus' actions. Actions the app's services own (pay, vip, send, download,
 * share) go to {@link ServiceLocator}; actions on the open reader (background, font size, line
 * space, menus, bookmarks, speech) go to the {@link ReaderActionHost} the reader screen registers,
 * and the settings they change are kept here for the next reader that opens.
 */
public class ReaderActionManager {

    /**
     * The open reader screen, told of every reader-side action by name and arguments; it answers
     * with the action's result, or null when there is none.
     */
    public interface ReaderActionHost {
        Object onReaderAction(String action, Object... args);
    }

    public static boolean openFromFooter;
    public static boolean fromAiEntrance;
    public static boolean fromMore;

    private static final ReaderActionManager INSTANCE = new ReaderActionManager();

    private ReaderActionHost host;
    private boolean sendFromFooter;
    private boolean shareFromReader;
    private boolean downloadFromReader;
    private boolean copyAllMode;
    private boolean copyAllDownload;
    private boolean fromCopyAll;
    private boolean docPaid;
    private boolean flowBarShowing;
    private boolean ttsPaused;
    private int background;
    private int lineSpace;
    private int brightness = -1;
    private int speechSpeed = 5;
    private int speechVolume = 5;
    private boolean nightMode;

    public static ReaderActionManager getInstance() {
        return INSTANCE;
    }

    public void setHost(ReaderActionHost host) {
        this.host = host;
    }

    private Object tellHost(String action, Object... args) {
        ReaderActionHost current = host;
        return current != null ? current.onReaderAction(action, args) : null;
    }

    private static WenkuBook currentBook() {
        return BookManager.getInstance().getCurrentBook();
    }

    private static Activity asActivity(Context context) {
        return context instanceof Activity ? (Activity) context : null;
    }

    // ---- flags ----

    public void setSendFromFooter(boolean value) {
        sendFromFooter = value;
    }

    public void setShareFromReader(boolean value) {
        shareFromReader = value;
    }

    public void setDownloadFromReader(boolean value) {
        downloadFromReader = value;
    }

    public void setCopyAllMode(boolean value) {
        copyAllMode = value;
    }

    public void setCopyAllDownload(boolean value) {
        copyAllDownload = value;
    }

    public void setFromCopyAll(boolean value) {
        fromCopyAll = value;
    }

    public void setDocPaid(boolean value) {
        docPaid = value;
    }

    public void setFlowBarShowing(boolean value) {
        flowBarShowing = value;
    }

    public void setTtsPaused(boolean paused) {
        ttsPaused = paused;
        tellHost("setTtsPaused", paused);
    }

    public boolean isSwitchAllowed() {
        return !flowBarShowing;
    }

    // ---- service-side actions ----

    public boolean canSendDoc(Context context) {
        WenkuBook book = currentBook();
        return context != null && book != null && !book.isReadOnly();
    }

    public void sendDoc(Context context, boolean showDialog, boolean fromReader, String source) {
        if (!canSendDoc(context)) {
            return;
        }
        ServiceLocator.getInstance().getSendService().sendToPc(context, showDialog, fromReader, source == null ? "" : source);
        sendFromFooter = false;
    }

    public void startDownload(Context context, String source) {
        downloadFromReader = true;
        ServiceLocator.getInstance().getReaderService().openDownloadPage(context, false, true, source == null ? "" : source);
    }

    public void startDownload(Context context, boolean fromAigc) {
        startDownload(context, fromAigc ? "reader_copy_floating_bar_aigc" : "reader_copy_floating_bar");
    }

    public void cacheOffline(Context context) {
        cacheDoc(context);
    }

    public void openSourceDocument(Context context, String source) {
        openSourceDoc(context, source);
    }

    public void setVipOpened(boolean opened) {
        tellHost("setVipOpened", opened);
    }

    public void refreshAfterVipOpened(Context context, boolean opened, boolean hasSourceDoc, String source) {
        onDocPaid(context, opened, hasSourceDoc, source);
    }

    public void sendByMail(Context context) {
        shareByMail(context);
    }

    public void transferSave(Activity activity) {
        transSave(activity);
    }

    public void downloadSourceDoc(Context context, String source) {
        startDownload(context, source);
    }

    public void openSourceDoc(Context context, String source) {
        WenkuBook book = currentBook();
        if (book != null) {
            ServiceLocator.getInstance().getReaderService().openBook(context, book, true);
        }
        openFromFooter = false;
    }

    public void cacheDoc(Context context) {
        startDownload(context, "reader_cache_doc");
    }

    public void updateCollect(boolean collect, Context context) {
        WenkuBook book = currentBook();
        if (book == null) {
            return;
        }
        if (collect) {
            ServiceLocator.getInstance().getReaderService().addToCollection(book.mWkId, null);
        } else {
            ServiceLocator.getInstance().getReaderService().removeFromCollection(book.mWkId, null);
        }
        tellHost("updateCollect", collect);
    }

    public void handleShareClick(Context context) {
        Activity activity = asActivity(context);
        WenkuBook book = currentBook();
        if (activity != null && book != null) {
            shareFromReader = true;
            ServiceLocator.getInstance().getUniformService().share(activity, book, 0);
        }
    }

    public void shareByMail(Context context) {
        tellHost("shareByMail", context);
    }

    public void openMore(Context context, String source) {
        ServiceLocator.getInstance().getVipService().openVipPage(context, source, source);
    }

    public void showVipDialog(Activity activity, WenkuBook book, String source) {
        ServiceLocator.getInstance().getVipService().openVipPage(activity, source, source);
    }

    public void showEditTrial(Activity activity, WenkuBook book, String source) {
        ServiceLocator.getInstance().getVipService().openVipPage(activity, source, source);
    }

    public void showEditPayGuide(Activity activity, WenkuBook book, String source) {
        ServiceLocator.getInstance().getPayService().openVipPayPage(activity, source, source);
    }

    public void openDocEdit(Activity activity, WenkuBook book, String source) {
        if (activity != null && book != null) {
            ServiceLocator.getInstance().getFormatService().openFormatConversion(activity, book);
        }
    }

    public void transSave(Activity activity) {
        WenkuBook book = currentBook();
        if (activity != null && book != null) {
            ServiceLocator.getInstance().getBusinessService().openDocConvert(activity, book);
        }
    }

    public void onDocPaid(Context context, boolean paid, boolean hasSourceDoc, String source) {
        docPaid = paid;
        tellHost("onDocPaid", paid, hasSourceDoc, source);
    }

    public void handleLoginResult(Context context, Object loginResult, int requestCode) {
        tellHost("handleLoginResult", loginResult, requestCode);
    }

    public void handleClick(Context context) {
        tellHost("handleClick");
    }

    public boolean retryUpload(Context context) {
        WenkuBook book = currentBook();
        if (book == null || book.mPriStatus != 2) {
            return false;
        }
        tellHost("retryUpload");
        return true;
    }

    public void openTypefacePage(Context context) {
        tellHost("openTypefacePage");
    }

    public void openWithFromPosition(Context context, String fromViewPosition) {
        WenkuBook book = currentBook();
        if (book != null) {
            book.mFromViewPosition = fromViewPosition;
            ServiceLocator.getInstance().getReaderService().openBook(context, book, true);
        }
    }

    public void openForActivity(Activity activity) {
        tellHost("openForActivity", activity);
    }

    public void openFromMenu(boolean fromMenu, Context context) {
        tellHost("openFromMenu", fromMenu);
    }

    // ---- reader-side actions ----

    public void changeBackground(int index, Activity activity, int from) {
        background = index;
        tellHost("changeBackground", index, from);
    }

    public void switchNightMode(boolean on, Activity activity) {
        nightMode = on;
        tellHost("switchNightMode", on);
    }

    public void changeFontSize(boolean larger) {
        tellHost("changeFontSize", larger);
    }

    public void setLineSpace(int space) {
        lineSpace = space;
        tellHost("setLineSpace", space);
    }

    public void setBrightness(int value) {
        brightness = value;
        tellHost("setBrightness", value);
    }

    public void refreshReader(int mode, Context context) {
        tellHost("refreshReader", mode);
    }

    public void showMenu(boolean show) {
        tellHost("showMenu", show);
    }

    public void showMoreMenu(boolean show, boolean anim, int from) {
        tellHost("showMoreMenu", show, anim, from);
    }

    public void onMoreMenuItemClick(boolean pdf, boolean checked, int item) {
        tellHost("onMoreMenuItemClick", pdf, checked, item);
    }

    public boolean operateBookmark(boolean add) {
        return Boolean.TRUE.equals(tellHost("operateBookmark", add));
    }

    public boolean toggleBookmark(boolean add) {
        return operateBookmark(add);
    }

    public int[] getPaddings() {
        Object paddings = tellHost("getPaddings");
        return paddings instanceof int[] ? (int[]) paddings : new int[4];
    }

    public void hideMenus(boolean pdf, boolean anim, int from) {
        tellHost("hideMenus", pdf, anim, from);
    }

    public void startSpeech(Context context) {
        startTts(context);
    }

    public void stopSpeech(Context context) {
        stopTts(context);
    }

    public void switchDayNight(boolean night, Activity activity) {
        switchNightMode(night, activity);
    }

    public void playPpt() {
        tellHost("playPpt");
    }

    public void startTts(Context context) {
        ttsPaused = false;
        tellHost("startTts");
    }

    public void stopTts(Context context) {
        tellHost("stopTts");
    }

    public void setSpeechSpeed(Context context, int speed) {
        speechSpeed = speed;
        tellHost("setSpeechSpeed", speed);
    }

    public void setSpeechVolume(Context context, int volume) {
        speechVolume = volume;
        tellHost("setSpeechVolume", volume);
    }

    public void onBack(Context context) {
        tellHost("onBack");
    }

    public void exitReader(Context context) {
        Activity activity = asActivity(context);
        if (activity != null) {
            activity.finish();
        }
    }
}
