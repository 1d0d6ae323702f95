/*
 * Keeps search history rows in a database table through the DbManager query builder, using one
 * shared instance. saveHistory either inserts a new keyword or refreshes the existing rows with
 * that keyword, then trims the table when it grows past ten rows, using getLatestId to choose the
 * row to delete. queryHistory reads rows into beans ordered by time. Failures are caught and
 * printed, so callers get 0, an empty list or a partial list instead of an exception.
 */
package app.search.history;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.text.TextUtils;

import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;
import com.baidu.chengpian.uniformcomponent.database.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;

import app.database.tables.SearchHistoryTable;
import app.history.store2.AbstractDataProvider;
import stats2.ProtocolManager;

import app.condition.DbCondition;
import query.DbManager;

public class SearchHistoryManager extends AbstractDataProvider {

    /**
     * Class initialization runs once, so only one instance is created even with concurrent
     * callers; the host provider's app context must be ready before the first call.
     */
    public static class InstanceHolder {
        public static final SearchHistoryManager instance = new SearchHistoryManager(ProtocolManager.getInstance().getHostProvider().getAppContext());

        public static SearchHistoryManager getInstance() {
            return instance;
        }
    }

    public static SearchHistoryManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public SearchHistoryManager(Context context) {
        super(context);
    }

    public long getTotalCount() {
        long count = -1;
        try {
            count = DbManager.delete(SearchHistoryModel.class).execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Counts the rows whose keyword equals the given one, returning 0 without a query for a null
     * or empty keyword and 0 when the query fails.
     */
    public int countByKeyword(String keyword) {
        CursorWrapper c = null;
        try {
            if (TextUtils.isEmpty(keyword)) {
                return 0;
            }

            c = DbManager.select().from(SearchHistoryModel.class).where(
                    SearchHistoryTable.KEYWORD.eq(keyword)).query();
            if (c != null) {
                int retValue = c.getCount();
                c.close();
                return retValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return 0;
    }

    /**
     * Returns the _id of the first row in the time-ordered query, or 0 when the table is empty or
     * the query fails.
     */
    public final int getLatestId() {
        int id = 0;
        CursorWrapper c = null;
        try {
            c = DbManager.select().from(SearchHistoryModel.class).orderBy(SearchHistoryTable.TIME, true).query();
            if (c != null) {
                int indexId = c.getColumnIndex("_id");
                if (c.moveToNext()) {
                    id = c.getInt(indexId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return id;
    }

    /**
     * A null condition array selects every row. If reading fails partway, the rows already
     * converted are still returned.
     */
    public ArrayList<SearchHistoryBean> queryHistory(DbCondition[] condition) {
        ArrayList<SearchHistoryBean> list = new ArrayList<SearchHistoryBean>();
        Cursor c = null;
        try {
            if (condition != null) {
                c = DbManager.select().from(SearchHistoryModel.class).where(condition).orderBy(
                        SearchHistoryTable.TIME, false).query();
            } else {
                c = DbManager.select().from(SearchHistoryModel.class).orderBy(
                        SearchHistoryTable.TIME, false).query();
            }
            if (c != null) {
                // Pre-sizes the list to the cursor's row count; the column indexes are looked up
                // once, before the loop.
                list = new ArrayList<SearchHistoryBean>(c.getCount());
                int indexId = c.getColumnIndex("_id");
                int indexSoure = c.getColumnIndex("source");
                int indexKeyword = c.getColumnIndex("keyword");
                int indexTime = c.getColumnIndex("time");
                int indexCloudsSync = c.getColumnIndex("cloudSync");

                while (c.moveToNext()) {
                    SearchHistoryBean bean = new SearchHistoryBean();
                    bean.mId = c.getInt(indexId);
                    bean.mSource = c.getString(indexSoure);
                    bean.mKeyword = c.getString(indexKeyword);
                    bean.mTime = c.getString(indexTime);
                    bean.mCloudSync = c.getInt(indexCloudsSync);

                    list.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Matches existing history by keyword alone, so a repeat search with a different source
     * updates the old row instead of adding a second one.
     */
    public void saveHistory(SearchHistoryBean hBean) {
        Cursor cursor = null;
        try {
            final List<DbCondition> conditionList = new ArrayList<DbCondition>();
            conditionList.add(SearchHistoryTable.KEYWORD.eq(hBean.mKeyword));
            conditionList.add(SearchHistoryTable.SOURCE.eq(hBean.mSource));
            conditionList.add(SearchHistoryTable.TIME.eq(hBean.mTime));
            conditionList.add(SearchHistoryTable.CLOUD_SYNC.eq(hBean.mCloudSync));

            int count = countByKeyword(hBean.mKeyword);
            if (count <= 0) {
                if (conditionList.size() > 0) {
                    // Copies the four column values into the array form that the insert and update
                    // builders take.
                    DbCondition[] condiArray = new DbCondition[conditionList.size()];
                    for (int i = 0; i < conditionList.size(); i++) {
                        condiArray[i] = conditionList.get(i);
                    }

                    if (DbManager.insert(SearchHistoryModel.class).values(condiArray)
                            .executeInsert() > 0) {
                        // This cursor is opened only to count every row after a successful insert,
                        // and it is closed in the finally block.
                        cursor = DbManager.select().from(SearchHistoryModel.class).query();
                        int dataCount = 0;
                        if (cursor != null) {
                            dataCount = cursor.getCount();
                        }

                        // 超过10条记录时删除一条
                        if (dataCount > 10) {
                            // With ten rows stored, inserting an eleventh gives dataCount 11, and
                            // deleting the row chosen by getLatestId brings the table back to ten.
                            DbManager.delete(SearchHistoryModel.class).where(
                                    SearchHistoryTable.ID
                                            .eq((long) getLatestId()))
                                    .execute();
                        }
                    }
                }
            } else {
                if (conditionList.size() > 0) {
                    DbCondition[] condiArray = new DbCondition[conditionList.size()];
                    for (int i = 0; i < conditionList.size(); i++) {
                        condiArray[i] = conditionList.get(i);
                    }

                    // Rewrites source, time and cloudSync on every row with this keyword, so the
                    // entry's time moves to the newest search.
                    DbManager.update(SearchHistoryModel.class).set(condiArray)
                            .where(SearchHistoryTable.KEYWORD.eq(hBean.mKeyword)).execute();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
