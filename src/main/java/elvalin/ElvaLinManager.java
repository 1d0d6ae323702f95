/*
 * Stores notification records (ElvaLinBean) in a database table through the Finder and DbManager
 * query builders, using one shared instance built from the host context. insertNotify upserts by
 * execute key: it first looks for a row with that key, then updates it or inserts a new row.
 * getAllNotifies reads all rows and passes them to autoRemoveExpired, which deletes expired rows
 * through deleteNotify and keeps only the live ones in the returned list. Failures are caught and
 * logged, so callers get -1 or the list built so far instead of an exception.
 */
package elvalin;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import com.baidu.chengpian.uniformcomponent.database.ElvaLinBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import app.history.store2.AbstractDataProvider;

import query.DbManager;
import query.Finder;

import app.database.tables.NotificationTable;

public class ElvaLinManager extends AbstractDataProvider {

    public ElvaLinManager(Context context) {
        super(context);
    }

    /**
     * Returns the holder's single instance, which is created when InstanceHolder is first used.
     */
    public static ElvaLinManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 插入一条数据，已存在相同 executeKey 的数据时更新
     */
    public long insertNotify(ElvaLinBean notify) {
        // A null bean returns -1 without touching the database.
        if (notify == null) {
            return -1;
        }

        LogUtils2.info("insertElvaLin:" + notify.toString());
        // result stays -1 if any step below throws.
        long result = -1;
        CursorWrapper cursor = null;
        try {
            ContentValues values = new ContentValues();

            values.put("title", notify.mTitle);
            values.put("content", notify.mContent);
            values.put("click_router_msg", notify.mClickRouterMsg);
            values.put("execute_time", notify.mExecuteTime);
            values.put("execute_key", notify.mExecuteKey);
            // On the insert path, expire_time is put only when it is positive; otherwise the
            // column is left unset.
            if (notify.mExpireTime > 0) {
                values.put("expire_time", notify.mExpireTime);
            }

            // Looks up rows with the same execute key; the cursor is closed in finally on every
            // path.
            cursor = new Finder()
                    .from(ElvaLinBean.class)
                    .where(NotificationTable.executeKeyColumn.eq(notify.mExecuteKey))
                    .query();

            LogUtils2.info("insertElvaLin:本次操作数据:"
                    + "title:" + notify.mTitle + ":"
                    + "content:" + notify.mContent);
            // A first row means the key already exists, so that row is updated instead of adding a
            // duplicate.
            if (cursor != null && cursor.moveToFirst()) {
                LogUtils2.info("updateNotify:存在相同的notify，更新本次notify");
                // Unlike the insert path, the update always writes expire_time: a non-positive
                // expiry such as -5 is stored as 0, overwriting any earlier expiry.
                result = DbManager.update(ElvaLinBean.class)
                        .set(NotificationTable.titleColumn.eq(notify.mTitle),
                                NotificationTable.contentColumn.eq(notify.mContent),
                                NotificationTable.clickRouterMsgColumn.eq(notify.mClickRouterMsg),
                                NotificationTable.executeTimeColumn.eq(notify.mExecuteTime),
                                NotificationTable.expireTimeColumn.eq(notify.mExpireTime > 0 ?
                                        notify.mExpireTime : 0))
                        .where(NotificationTable.executeKeyColumn.eq(notify.mExecuteKey))
                        .execute();
                LogUtils2.info("updateNotify:update success:" + result);

            } else {
                // No row has this key, so the prepared values are inserted and result takes what
                // executeInsert returns.
                result = DbManager.insert(ElvaLinBean.class)
                        .columnValues(values)
                        .executeInsert();
                LogUtils2.info("insertElvaLin:insert success:" + result);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.info("insertElvaLin:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 获取所有的通知
     */
    public List<ElvaLinBean> getAllNotifies() {
        // The list starts empty, so a query that throws gives an empty list rather than null.
        List<ElvaLinBean> notifyList = new ArrayList<>();
        try {
            // The empty where() puts no condition on the query, so every row is read, ordered by
            // the id column.
            notifyList = new Finder()
                    .from(ElvaLinBean.class)
                    .where()
                    .orderBy(NotificationTable.idColumn, false)
                    .queryList();
            //处理过期的通知
            autoRemoveExpired(notifyList);
        } catch (Throwable tr) {
            LogUtils2.error(tr.getMessage() + "");
        }
        return notifyList;
    }

    /**
     * Filters the given list in place: expired beans are deleted from the table by id and dropped,
     * and the rest keep their order. A null or empty list is left unchanged.
     */
    public final void autoRemoveExpired(List<ElvaLinBean> notifyList) {
        List<ElvaLinBean> listTemp = new ArrayList<>();

        if (notifyList != null && notifyList.size() > 0) {
            for (ElvaLinBean bean : notifyList) {
                //移除过期数据
                if (bean.isExpire()) {
                    LogUtils2.info("autoRemoveTimeoutNotify:remove:" + bean);
                    // The row is deleted from the table only; notifyList is not changed during the
                    // loop, so the iteration stays valid.
                    deleteNotify(bean.mId);
                } else {
                    listTemp.add(bean);
                }
            }
            // Clearing and refilling changes the caller's list, so getAllNotifies returns only
            // unexpired entries without running a second query.
            notifyList.clear();
            notifyList.addAll(listTemp);
        }
    }

    /**
     * 删除特定数据
     */
    public void deleteNotify(long id) {
        // Deletes by id; any exception is printed and swallowed, so callers cannot tell whether a
        // row was removed.
        try {
            DbManager.delete(ElvaLinBean.class)
                    .where(NotificationTable.idColumn.eq(id))
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class InstanceHolder {
        public static final ElvaLinManager INSTANCE;

        static {
            // This static initializer runs once, on first use of the holder, so INSTANCE is built
            // only once however many threads call getInstance.
            INSTANCE = new ElvaLinManager(ProtocolManager.getInstance().getHostProvider().getContext());
        }

        public static ElvaLinManager getInstance() {
            return INSTANCE;
        }
    }
}
