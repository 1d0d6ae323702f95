package bookmark;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

/**
 * Keeps the bookmarks of documents read outside the layout engine (PDF files), per file path, in
 * the app's preferences.
 */
public class NotificationHelper {

    private static final String PREFS = "pdf_bookmarks";

    private static volatile NotificationHelper instance;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = AccountManager.getInstance().getAppProvider().getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The bookmarks stored for the file, oldest first. */
    public synchronized List<BookMark> getBookmarks(String path) {
        List<BookMark> list = new ArrayList<>();
        SharedPreferences prefs = prefs();
        if (prefs == null || TextUtils.isEmpty(path)) {
            return list;
        }
        String json = prefs.getString(path, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                List<BookMark> stored = JSON.parseArray(json, BookMark.class);
                if (stored != null) {
                    list.addAll(stored);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /** Stores the bookmark under its file path unless one with the same position is there. */
    public synchronized boolean addBookmark(BookMark bookMark) {
        if (bookMark == null || TextUtils.isEmpty(bookMark.mPath)) {
            return false;
        }
        List<BookMark> list = getBookmarks(bookMark.mPath);
        if (list.contains(bookMark)) {
            return false;
        }
        list.add(bookMark);
        return save(bookMark.mPath, list);
    }

    /**
     * Removes the bookmark at the same position of the same file.
     *
     * @param all true removes every bookmark of that file
     */
    public synchronized boolean removeBookmark(BookMark bookMark, boolean all) {
        if (bookMark == null || TextUtils.isEmpty(bookMark.mPath)) {
            return false;
        }
        List<BookMark> list = getBookmarks(bookMark.mPath);
        boolean removed = all ? !list.isEmpty() : list.remove(bookMark);
        if (all) {
            list.clear();
        }
        return removed && save(bookMark.mPath, list);
    }

    private boolean save(String path, List<BookMark> list) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return false;
        }
        if (list.isEmpty()) {
            prefs.edit().remove(path).apply();
        } else {
            prefs.edit().putString(path, JSON.toJSONString(list)).apply();
        }
        return true;
    }
}
