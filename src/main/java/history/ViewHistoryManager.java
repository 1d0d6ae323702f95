package history;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.ProgressInfo;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import app.database.tables.ProgressModel;
import app.database.tables.ProgressTable;
import app.database.tables.ViewHistoryDocTable;
import app.database.tables.ViewHistoryTable;

import query.DbManager;

/**
 * 本地浏览管理
 */
public class ViewHistoryManager {
    public static class InstanceHolder {
        public static final ViewHistoryManager INSTANCE = new ViewHistoryManager();

        public static ViewHistoryManager getInstance() {
            return INSTANCE;
        }
    }

    public ViewHistoryManager() {
    }

    /**
     * Returns the one shared instance, created when InstanceHolder is first loaded, not when this
     * class loads.
     */
    public static ViewHistoryManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取本地浏览历史文档
     */
    public List<ViewHistoryDocDBModel> loadViewHistory() {
        // Stays null if the query throws, so callers must handle null as well as an empty list.
        List<ViewHistoryDocDBModel> localViewHistoryDocDBModels = null;
        try {
            DbManager df = DbManager.getInstance();
            // Caps the result at three rows sorted on timeColumn; the false flag picks the sort
            // direction.
            localViewHistoryDocDBModels =
                    df.from(ViewHistoryDocDBModel.class).orderBy(ViewHistoryDocTable.timeColumn, false)
                            .limit(3).queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localViewHistoryDocDBModels;
    }

    /**
     * The reading history entry of a book, found by its id or else by its file path; null when
     * there is none or the query fails.
     */
    public ViewHistoryDBModel findReadHistory(String wkId, String path) {
        try {
            if (!TextUtils.isEmpty(wkId)) {
                return DbManager.select().from(ViewHistoryDBModel.class)
                        .where(ViewHistoryTable.wkIdColumn.eq(wkId)).querySingle();
            }
            if (!TextUtils.isEmpty(path)) {
                return DbManager.select().from(ViewHistoryDBModel.class)
                        .where(ViewHistoryTable.pathColumn.eq(path)).querySingle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Every stored reading history entry, the one read last first; empty when the query fails. */
    public List<ViewHistoryDBModel> loadReadHistory() {
        try {
            List<ViewHistoryDBModel> models = DbManager.select().from(ViewHistoryDBModel.class)
                    .orderBy(ViewHistoryTable.readingTimeColumn, false).queryList();
            if (models != null) {
                return models;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new java.util.ArrayList<ViewHistoryDBModel>();
    }

    /** Removes the stored reading history entries of the given document ids. */
    public void deleteReadHistory(List<String> wkIds) {
        if (wkIds == null) {
            return;
        }
        for (String wkId : wkIds) {
            if (TextUtils.isEmpty(wkId)) {
                continue;
            }
            try {
                DbManager.delete(ViewHistoryDBModel.class).where(ViewHistoryTable.wkIdColumn.eq(wkId)).executeUpdateDelete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a changed entry back with a fresh reading time; cloudSync marks it as one to send
     * to the account's cloud history.
     */
    public void updateReadHistory(String wkId, String path, ViewHistoryDBModel model, boolean cloudSync) {
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.mWkId) && !TextUtils.isEmpty(wkId)) {
            model.mWkId = wkId;
        }
        if (TextUtils.isEmpty(model.mPath) && !TextUtils.isEmpty(path)) {
            model.mPath = path;
        }
        model.mReadintTime = System.currentTimeMillis();
        model.mCloudSync = cloudSync ? 1 : 0;
        try {
            FlowManager.getModelAdapter(ViewHistoryDBModel.class).update(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps where a book is read: the book takes the progress and position, and so does its reading
     * history entry, written back with a fresh reading time; without an entry, one is made from
     * the book.
     */
    public void keepReadPosition(WenkuBook book, String progress, String position) {
        book.mProgress = progress;
        book.mPosition = position;
        book.isRead = true;
        ViewHistoryDBModel model = findReadHistory(book.mWkId, book.mPath);
        if (model != null) {
            model.mProgress = progress;
            model.mPosition = position;
            updateReadHistory(book.mWkId, book.mPath, model, false);
        } else {
            addReadHistory(new ViewHistoryDBModel(book));
        }
    }

    /** Stores a new reading history entry; gives its row id, or -1 when nothing was stored. */
    public long addReadHistory(ViewHistoryDBModel model) {
        if (model == null) {
            return -1;
        }
        try {
            return FlowManager.getModelAdapter(ViewHistoryDBModel.class).insert(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Keeps a document's reading position in the progress table. With replace, the row held for
     * the same document id, or else the same path, gives way to the new one. Gives the new row id,
     * or -1 when nothing was stored.
     */
    public long saveReadProgress(ProgressInfo info, boolean replace) {
        if (info == null) {
            return -1;
        }
        ProgressModel model = new ProgressModel();
        model.type = info.mType;
        model.wkId = info.mWKId;
        model.docTitle = info.mTitle;
        model.position = info.mPosition;
        model.path = info.mPath;
        model.percentage = info.mPercentage;
        model.date = info.mDate > 0 ? info.mDate : System.currentTimeMillis();
        try {
            if (replace) {
                ProgressModel old = null;
                if (!TextUtils.isEmpty(info.mWKId)) {
                    old = DbManager.select().from(ProgressModel.class)
                            .where(ProgressTable.wkIdColumn.eq(info.mWKId)).querySingle();
                } else if (!TextUtils.isEmpty(info.mPath)) {
                    old = DbManager.select().from(ProgressModel.class)
                            .where(ProgressTable.pathColumn.eq(info.mPath)).querySingle();
                }
                if (old != null) {
                    FlowManager.getModelAdapter(ProgressModel.class).delete(old);
                }
            }
            return FlowManager.getModelAdapter(ProgressModel.class).insert(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
