package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.service.DownloadServiceProxy;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.bdreader.plugin.ui.pdf.PDFActivity;
import com.baidu.chengpian.uniformcomponent.database.WenkuDbBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.database.tables.BookInfoAdapter;
import book.BookManager;
import book.LocalBookReader;
import query.DbManager;
import service.passport.utils.PassportManager;
import stats2.EventLogger;
import stats2.HostProvider;
import stats2.ProtocolManager;

/**
 * The app's side of AccountManager. Contexts and the current page come from WKApplication, routes
 * and request parameters from the host provider registered with ProtocolManager, the account from
 * PassportManager, statistics go to the registered logger, and local books to the book table.
 */
public class DefaultAccountServices implements AccountManager.Services {
    private static final String TAG = "AccountServices";
    private static final String PREFS = "account_services";

    /** Listeners told when the local book list changed (notifyDataChanged). */
    public final CopyOnWriteArrayList<Runnable> dataListeners = new CopyOnWriteArrayList<Runnable>();

    private static HostProvider host() {
        return ProtocolManager.getInstance().getHostProvider();
    }

    private SharedPreferences prefs() {
        return getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public Context getAppContext() {
        return WKApplication.instance();
    }

    @Override
    public Context getContext() {
        return getAppContext();
    }

    @Override
    public Context getCurrentContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : getAppContext();
    }

    @Override
    public Activity getActivity() {
        return getCurrentActivity();
    }

    @Override
    public Activity getCurrentActivity() {
        return WKApplication.currentActivity();
    }

    @Override
    public Activity getReaderActivity() {
        return BookManager.getInstance().getReaderActivity();
    }

    @Override
    public void openUrl(Activity activity, String url) {
        HostProvider host = host();
        if (host != null && !TextUtils.isEmpty(url)) {
            host.openUrl(activity != null ? activity : getCurrentActivity(), url);
        }
    }

    @Override
    public void openRouter(Activity activity, String url) {
        openUrl(activity, url);
    }

    @Override
    public void openScheme(Activity activity, String url) {
        openUrl(activity, url);
    }

    @Override
    public void open(Activity activity, String url) {
        openUrl(activity, url);
    }

    @Override
    public void route(Activity activity, String url) {
        openUrl(activity, url);
    }

    @Override
    public void dispatch(Context context, String url) {
        openUrl(context instanceof Activity ? (Activity) context : null, url);
    }

    @Override
    public String buildCommonParams(boolean withSign) {
        return getCommonParams(withSign);
    }

    @Override
    public String getCommonParams(boolean withSign) {
        HostProvider host = host();
        String params = host != null ? host.getCommonParams(withSign) : null;
        return params != null ? params : "";
    }

    @Override
    public String getCommonParams() {
        return getCommonParams(false);
    }

    @Override
    public Map<String, String> getRequestParams() {
        HostProvider host = host();
        Map<String, String> params = host != null ? host.buildParams(false) : null;
        return params != null ? params : Collections.<String, String>emptyMap();
    }

    @Override
    public void reportSslError(int primaryError, String certificate, String url) {
        Log.w(TAG, "SSL error " + primaryError + " at " + url);
        HostProvider host = host();
        if (host != null) {
            host.reportError(primaryError, url, certificate);
        }
    }

    @Override
    public int getBookCount(String wkId, String path, String folderId) {
        if (TextUtils.isEmpty(wkId) && TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            return (int) DbManager.selectCountOf().from(WenkuDbBook.class)
                    .where(TextUtils.isEmpty(wkId) ? BookInfoAdapter.pathProperty.eq(path)
                            : BookInfoAdapter.wkIdProperty.eq(wkId))
                    .count();
        } catch (Throwable e) {
            Log.w(TAG, "book count failed", e);
            return 0;
        }
    }

    @Override
    public void insertBook(WenkuBook book) {
        if (book == null) {
            return;
        }
        try {
            DbManager.insert(WenkuDbBook.class).values(
                    BookInfoAdapter.wkIdProperty.eq(book.mWkId == null ? "" : book.mWkId),
                    BookInfoAdapter.titleProperty.eq(book.mTitle == null ? "" : book.mTitle),
                    BookInfoAdapter.pathProperty.eq(book.mPath == null ? "" : book.mPath),
                    BookInfoAdapter.extNameProperty.eq(book.mExtName == null ? "" : book.mExtName),
                    BookInfoAdapter.folderIdProperty.eq(book.mFolderId == null ? "0" : book.mFolderId),
                    BookInfoAdapter.uidProperty.eq(book.mUid == null ? "" : book.mUid),
                    BookInfoAdapter.copyDocIdProperty.eq(book.mCopyDocId == null ? "" : book.mCopyDocId),
                    BookInfoAdapter.createTimeProperty.eq(System.currentTimeMillis()))
                    .executeInsert();
            notifyDataChanged();
        } catch (Throwable e) {
            Log.w(TAG, "insert book failed", e);
        }
    }

    @Override
    public void deleteBook(String wkId, String copyDocId, boolean removeFile, int cacheSource) {
        if (TextUtils.isEmpty(wkId)) {
            return;
        }
        try {
            DbManager.delete(WenkuDbBook.class).where(BookInfoAdapter.wkIdProperty.eq(wkId)).executeUpdateDelete();
            if (!TextUtils.isEmpty(copyDocId)) {
                DbManager.delete(WenkuDbBook.class).where(BookInfoAdapter.copyDocIdProperty.eq(copyDocId))
                        .executeUpdateDelete();
            }
            notifyDataChanged();
        } catch (Throwable e) {
            Log.w(TAG, "delete book failed", e);
        }
    }

    @Override
    public String getReaderSetting(String wkId) {
        return prefs().getString("reader_setting_" + wkId, "0");
    }

    @Override
    public void download(Context context, WenkuBook book, String source, int cacheSource) {
        if (book != null) {
            DownloadServiceProxy.getInstance().tryDownloadBook(context, book, source, cacheSource);
        }
    }

    /**
     * Opens a book that has a local file in its page: a PDF in the app's PDF reader, whose saved
     * position it reopens at; a text file in the layout reader; a file of another kind goes to the
     * host, which hands it to an app that views it. Books without a file are not opened.
     */
    @Override
    public void openDoc(Context context, WenkuBook book, String source, int pptFlag) {
        if (context == null || book == null || TextUtils.isEmpty(book.mPath)) {
            return;
        }
        if (book.isPdf() || (TextUtils.isEmpty(book.mExtName) && book.mPath.toLowerCase(Locale.ROOT).endsWith(".pdf"))) {
            Intent intent = new Intent(context, PDFActivity.class)
                    .putExtra(PDFActivity.EXTRA_BOOK, (Parcelable) book)
                    .putExtra(PDFActivity.EXTRA_FILE_PATH, book.mPath);
            IntentUtils2.addNewTaskFlag(intent, context);
            context.startActivity(intent);
            return;
        }
        if (LocalBookReader.open(context, book)) {
            return;
        }
        HostProvider host = host();
        if (host != null) {
            host.openFile(context, 0, book.mPath);
        }
    }

    @Override
    public void notifyDataChanged() {
        for (Runnable listener : dataListeners) {
            listener.run();
        }
    }

    @Override
    public boolean isDocSetShown(boolean inReader) {
        return DocumentSetManager.getInstance().isCanShowDocumentSetToolView(inReader);
    }

    @Override
    public boolean showExitDialog(Activity activity) {
        return activity != null && DocumentSetManager.getInstance().passiveShowDocumentSetView(activity);
    }

    @Override
    public boolean isReadInterceptEnabled() {
        return WKConfig.getInstance().readerDefaultShowNumBeforeIntercept > 0;
    }

    @Override
    public void onPlayerResumed() {
        prefs().edit().putLong("player_resumed_at", System.currentTimeMillis()).apply();
    }

    @Override
    public void onMessageTabVisible() {
        prefs().edit().putLong("message_tab_seen_at", System.currentTimeMillis()).apply();
    }

    @Override
    public void refresh() {
        PassportManager.getInstance().resyncSession();
    }

    @Override
    public boolean isLogin() {
        return PassportManager.getInstance().isLoggedIn();
    }

    @Override
    public boolean isLoggedIn() {
        return isLogin();
    }

    @Override
    public String getUid() {
        return PassportManager.getInstance().getUid();
    }

    @Override
    public String getUserName() {
        return PassportManager.getInstance().getDisplayName();
    }

    @Override
    public void addAct(String action, Object... keyValues) {
        EventLogger logger = ProtocolManager.getInstance().getLogger();
        if (logger != null) {
            logger.addAct(action, keyValues);
        }
    }

    @Override
    public void addStat(String event, int labelResId, int count) {
        Context context = getAppContext();
        String label = context != null && labelResId != 0 ? context.getString(labelResId) : "";
        addAct(event, "label", label, "count", count);
    }
}
