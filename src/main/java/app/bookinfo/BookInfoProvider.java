/*
 * Reads and updates WenkuDbBook rows through DbManager and turns them into WenkuBook objects
 * wrapped as WenkuBookItem entries. queryBooks copies the condition lists into arrays, picks one
 * of four query shapes, copies each row's fields into a book, sets its type and document flag from
 * its path and wk id, and drops repeats. findBook builds a single wk-id or path condition and
 * takes the first item queryBooks returns. loadDefaultBooks and updateBooks run an update with set
 * values, where conditions and a group, then pass the affected count to the inherited
 * notifyListeners. A single shared instance is built by the holder class with the application
 * context.
 */
package app.bookinfo;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.database.WenkuDbBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.database.tables.BookInfoAdapter;
import app.history.store2.AbstractDataProvider;

import app.condition.DbCondition;
import query.DbManager;

public class BookInfoProvider extends AbstractDataProvider {
    /**
     * Delegates to the plain constructor; the marker argument is ignored and only gives
     * InstanceHolder a separate signature.
     */
    public BookInfoProvider(Context context, ConstructorMarker marker) {
        this(context);
    }

    public BookInfoProvider(Context context) {
        super(context);
    }

    /**
     * The provider is created when InstanceHolder is first initialized, which happens at the
     * latest on the first call here.
     */
    public static BookInfoProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns a new list, never null. It is empty when nothing matches or the query fails. If a
     * row fails partway through, it holds the items built before that row. A null condition or
     * group list is left out of the query.
     */
    public List<WenkuItem> queryBooks(List<DbCondition> conditions, List<DbCondition.Group> groups) {
        ArrayList items = new ArrayList();

        try {
            DbCondition[] conditionArray;
            DbCondition.Group[] groupArray;
            List rows;
            if (conditions != null) {
                conditionArray = new DbCondition[conditions.size()];

                for(int i = 0; i < conditions.size(); ++i) {
                    conditionArray[i] = conditions.get(i);
                }
            } else {
                conditionArray = null;
            }

            if (groups != null) {
                groupArray = new DbCondition.Group[groups.size()];

                for(int i = 0; i < groups.size(); ++i) {
                    groupArray[i] = groups.get(i);
                }
            } else {
                groupArray = null;
            }

            // Books with the same title and size are listed only once
            HashSet seen = new HashSet();
            if (conditionArray != null) {
                if (groupArray != null) {
                    // Both filters are present, so the groups are combined with the where
                    // conditions through andGroups; every branch sorts on create time with the
                    // flag false.
                    rows = DbManager.from(WenkuDbBook.class).where(conditionArray).andGroups(groupArray).orderBy(BookInfoAdapter.createTimeProperty, false).queryList();
                } else {
                    rows = DbManager.from(WenkuDbBook.class).where(conditionArray).orderBy(BookInfoAdapter.createTimeProperty, false).queryList();
                }
            } else if (groupArray != null) {
                rows = DbManager.from(WenkuDbBook.class).whereGroups(groupArray).orderBy(BookInfoAdapter.createTimeProperty, false).queryList();
            } else {
                // With no filters at all, every row is listed in the same order.
                rows = DbManager.from(WenkuDbBook.class).orderBy(BookInfoAdapter.createTimeProperty, false).queryList();
            }

            // A null or empty result skips the mapping, and the empty list is returned.
            if (rows != null && rows.size() > 0) {
                try {
                    for(int i = 0; i < rows.size(); ++i) {
                        WenkuBook book = new WenkuBook();
                        WenkuDbBook dbBook = (WenkuDbBook)rows.get(i);
                        book.mId = dbBook.mId;
                        book.mWkId = dbBook.mWkId;
                        book.mCopyDocId = dbBook.mCopyDocId;
                        book.setPath(dbBook.mPath);
                        book.mEncoding = dbBook.mEncoding;
                        book.mExtName = dbBook.mExtName;
                        book.mAddMyWenkuTime = dbBook.mAddMyWenkuTime;
                        // The row's create time becomes the book's operation time.
                        book.mOptTime = dbBook.mCreateTime;
                        book.mReadingTime = dbBook.mReadingTime;
                        book.mSize = dbBook.mSize;
                        book.mViewCount = dbBook.mViewCount;
                        book.mDownloadCount = dbBook.mDownloadCount;
                        boolean myDoc;
                        // The stored flag is an int, and only 1 maps to true; the path and wk id
                        // rules below can still set it to true.
                        if (dbBook.mMyDoc == 1) {
                            myDoc = true;
                        } else {
                            myDoc = false;
                        }

                        book.mMyDoc = myDoc;
                        book.mFolderId = dbBook.mFolderId;
                        book.mTitle = dbBook.mTitle;
                        book.mIconPath = dbBook.mIconPath;
                        book.mPriStatus = dbBook.mPriStatus;

                        // A null or non-numeric import type makes parseInt throw, and the book
                        // falls back to 0.
                        try {
                            book.mImportType = Integer.parseInt(dbBook.mImportType);
                        } catch (Throwable e) {
                            book.mImportType = 0;
                        }

                        book.mGoodsType = dbBook.mBookType;
                        LogUtils2.debug("----------阅读页历史进度---5555--mProgress:" + book.mProgress);
                        // Path set and wk id empty gives type 0, both set gives type 2, and path
                        // empty with a wk id gives type 1; each of these marks the book as the
                        // user's document. When both are empty, the type and the stored flag stay
                        // as they were. The path is read back from the book after setPath.
                        if (!TextUtils.isEmpty(book.mPath) || TextUtils.isEmpty(book.mWkId)) {
                            if (!TextUtils.isEmpty(book.mPath) && TextUtils.isEmpty(book.mWkId)) {
                                book.mMyDoc = true;
                                book.mType = 0;
                            } else if (!TextUtils.isEmpty(book.mPath) && !TextUtils.isEmpty(book.mWkId)) {
                                book.mType = 2;
                                book.mMyDoc = true;
                            }
                        } else {
                            book.mMyDoc = true;
                            book.mType = 1;
                        }

                        // Import type 9 overrides the type set above: the path is reused as the
                        // URL and the type becomes 1.
                        if (book.mImportType == 9) {
                            book.mUrl = book.mPath;
                            book.mType = 1;
                        }

                        WenkuBookItem item = new WenkuBookItem(book);
                        // The key is the title followed by the decimal size, e.g. title "Notes"
                        // with size 2048 gives "Notes2048", and a null title appears as "null".
                        // Only the first row in query order with a given key is kept.
                        StringBuilder key = new StringBuilder();
                        key.append(book.mTitle);
                        key.append(String.valueOf(book.mSize));
                        if (seen.add(key.toString())) {
                            items.add(item);
                        }
                    }
                } catch (Exception e) {
                    // A failure while mapping ends the loop but keeps the items already added.
                    LogUtils2.logError("BookInfoProvider", "queryBooks出现异常");
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            // Any other failure, including one in the query itself, is logged by its message only,
            // and the list gathered so far is returned.
            LogUtils2.error((new StringBuilder()).append("").append(e.getMessage()).toString());
        }

        return items;
    }

    /**
     * Returns the book of the first item queryBooks yields. It returns null when no condition can
     * be built or nothing matches.
     */
    public WenkuBook findBook(String docId, String filePath) {
        ArrayList conditions = new ArrayList();
        String extension = "";
        if (!TextUtils.isEmpty(filePath) && filePath.length() > 0) {
            // For "/sdcard/a.b.pdf" the last dot gives "pdf"; no dot or a trailing dot leaves the
            // extension empty.
            int dotIndex = filePath.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < filePath.length() - 1) {
                extension = filePath.substring(dotIndex + 1);
            }
        }

        // The wk id is matched only when FileTypeUtils does not report the extension as supported
        // and a doc id is given; otherwise a non-empty path is matched.
        if (!FileTypeUtils.isSupported(extension) && !TextUtils.isEmpty(docId)) {
            conditions.add(BookInfoAdapter.wkIdProperty.eq(docId));
        } else if (!TextUtils.isEmpty(filePath)) {
            // Single quotes are doubled for the query
            conditions.add(BookInfoAdapter.pathProperty.eq(filePath.replaceAll("'", "''")));
        }

        WenkuBook book;
        if (conditions.size() > 0) {
            // Null groups select the where-only branch of queryBooks.
            List found = this.queryBooks(conditions, (List)null);
            if (found != null && found.size() > 0) {
                book = ((WenkuBookItem)found.get(0)).mBook;
                return book;
            }
        }

        book = null;
        return book;
    }

    /**
     * Sets pri status to -1 on rows whose wk id equals the empty string and whose ext field 1 is
     * "7" or "8". The update runs with notify false.
     */
    public void loadDefaultBooks() {
        ArrayList values = new ArrayList();
        values.add(BookInfoAdapter.priStatusProperty.eq(-1));
        ArrayList conditions = new ArrayList();
        conditions.add(BookInfoAdapter.wkIdProperty.eq(""));
        ArrayList importTypes = new ArrayList();
        importTypes.add("7");
        importTypes.add("8");
        this.updateBooks(values, BookInfoAdapter.extField1Property.isIn(importTypes), conditions, false);
    }

    /**
     * Each entry in values becomes a set clause of the update, and the where conditions are
     * combined with the group through andGroup. Returns the number of affected rows.
     */
    public long updateBooks(List<DbCondition> values, DbCondition.Group group, List<DbCondition> conditions, boolean notify) {
        long count = 0L;
        DbCondition[] conditionArray = null;
        DbCondition[] valueArray;
        if (values != null && values.size() > 0) {
            valueArray = new DbCondition[values.size()];

            for(int i = 0; i < values.size(); ++i) {
                valueArray[i] = values.get(i);
            }
        } else {
            valueArray = null;
        }

        if (conditions != null && conditions.size() > 0) {
            conditionArray = new DbCondition[conditions.size()];

            for(int i = 0; i < conditions.size(); ++i) {
                conditionArray[i] = conditions.get(i);
            }
        }

        try {
            // Both lists must be non-empty; otherwise nothing is updated, notifyListeners is not
            // called and 0 is returned. A failure in the update is logged and also yields 0.
            if (valueArray != null && conditionArray != null) {
                count = DbManager.update(WenkuDbBook.class).set(valueArray).where(conditionArray).andGroup(group).execute();
                this.notifyListeners(notify, 1, count);
            }
        } catch (Throwable e) {
            LogUtils2.error((new StringBuilder()).append("").append(e.getMessage()).toString());
        }

        return count;
    }

    /**
     * Java initializes this class once, on its first use, so a single provider is built, using the
     * context from WKApplication.instance().
     */
    public static class InstanceHolder {
        public static final BookInfoProvider instance;

        public static BookInfoProvider getInstance() {
            return BookInfoProvider.InstanceHolder.instance;
        }

        static {
            instance = new BookInfoProvider(WKApplication.instance(), (ConstructorMarker)null);
        }
    }
}
