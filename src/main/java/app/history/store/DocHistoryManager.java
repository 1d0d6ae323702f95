/*
 * Keeps a capped history of viewed documents in the ViewHistoryDocDBModel table, reached through
 * the shared instance from getInstance. insertDoc validates and timestamps a record, inserts it,
 * and then deletes one oldest row once the table holds more than 100. replaceDoc deletes the row
 * with the same docId before calling insertDoc, so a re-viewed document moves to the current time.
 * Most methods catch database exceptions and return -1 or null instead. Each public manager method
 * except the constructor first hands the call to the interceptor in $ic and returns its result
 * when that is non-null.
 */
package app.history.store;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import app.database.tables.ViewHistoryDocTable;

import query.DbManager;
import app.database.query.TableUtils;

/**
 * History record management helper for viewed documents.
 */
public class DocHistoryManager {
    // Titan hotfix hook; when set it may replace a method's body
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Removes every row of the history table in one call. Unlike the other methods here it has no
     * try/catch, so a database exception reaches the caller.
     */
    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            TableUtils.deleteAll(ViewHistoryDocDBModel.class);
        }
    }

    public long deleteByDocIds(List<String> docIds) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, docIds);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        // -1 marks a failed delete. Otherwise the result is the count executeUpdateDelete reports
        // for rows whose docId is in the list.
        long deleteSize = -1;
        try {
            deleteSize = DbManager.delete(ViewHistoryDocDBModel.class)
                    .where(ViewHistoryDocTable.docIdColumn.isIn(docIds))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleteSize;
    }

    public final ViewHistoryDocDBModel findOldest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048578, this);
            if (interceptResult != null) {
                return (ViewHistoryDocDBModel) interceptResult.objValue;
            }
        }
        ViewHistoryDocDBModel result = null;
        try {
            // Sorts by time in the opposite direction to findRecentDocs and keeps only the first
            // row, which insertDoc deletes as the oldest. Returns null if the query throws.
            result = DbManager.select()
                    .from(ViewHistoryDocDBModel.class)
                    .orderBy(ViewHistoryDocTable.timeColumn, true)
                    .querySingle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public long insertDoc(ViewHistoryDocDBModel doc) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, doc);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        // Stays -1, with no database access, when doc is null or its docId or title is empty.
        long id = -1;
        if (doc != null && !TextUtils.isEmpty(doc.docId) && !TextUtils.isEmpty(doc.title)) {
            // Any time the caller set is overwritten with the current clock, so the record sorts
            // as the newest.
            doc.time = System.currentTimeMillis();
            try {
                id = doc.insert();
                // Counting and trimming happen only after a positive row id. A non-positive id
                // skips both.
                if (id > 0) {
                    long count = DbManager.selectCountOf().from(ViewHistoryDocDBModel.class).count();
                    // keep at most 100 records by dropping the oldest one
                    if (count > 100) {
                        // One row is removed per insert. A table at 100 goes to 101 and back to
                        // 100, while a table already above the cap keeps its size instead of
                        // shrinking.
                        ViewHistoryDocDBModel oldest = findOldest();
                        if (oldest != null) {
                            oldest.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // If insert succeeded but the count or the trim throws, the positive id from
                // insert is still returned.
                e.printStackTrace();
            }
        }
        return id;
    }

    public long replaceDoc(ViewHistoryDocDBModel doc) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048580, this, doc);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        long id = -1;
        try {
            // Finds one existing row with the same docId and deletes it before inserting, so the
            // document is not stored twice. A null doc throws here, and the catch returns -1.
            ViewHistoryDocDBModel localDoc = DbManager.select()
                    .from(ViewHistoryDocDBModel.class)
                    .where(ViewHistoryDocTable.docIdColumn.eq(doc.docId))
                    .querySingle();
            if (localDoc != null) {
                localDoc.delete();
            }
            // Validation runs only inside insertDoc, after the delete. A doc with an empty title
            // therefore removes the old row and returns -1.
            id = insertDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public List<ViewHistoryDocDBModel> findDocsByTypes(List<String> types) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048581, this, types);
            if (interceptResult != null) {
                return (List) interceptResult.objValue;
            }
        }
        List<ViewHistoryDocDBModel> result = null;
        try {
            // Keeps rows whose type is in the list, sorted by time in the same direction as
            // findRecentDocs, with no row limit. Returns null if the query throws.
            result = DbManager.select()
                    .from(ViewHistoryDocDBModel.class)
                    .where(ViewHistoryDocTable.typeColumn.isIn(types))
                    .orderBy(ViewHistoryDocTable.timeColumn, false)
                    .queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public List<ViewHistoryDocDBModel> findRecentDocs() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048582, this);
            if (interceptResult != null) {
                return (List) interceptResult.objValue;
            }
        }
        List<ViewHistoryDocDBModel> result = null;
        try {
            // The limit of 100 matches the cap that insertDoc keeps on the table.
            result = DbManager.select()
                    .from(ViewHistoryDocDBModel.class)
                    .orderBy(ViewHistoryDocTable.timeColumn, false)
                    .limit(100)
                    .queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Without an interceptor the constructor does nothing. With one, flag bit 1 hands construction
     * to invokeInitBody with this as the target and returns early.
     */
    public DocHistoryManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static DocHistoryManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65537, null);
            if (interceptResult != null) {
                return (DocHistoryManager) interceptResult.objValue;
            }
        }
        // The holder's class initializer runs on first access, so the JVM's class-initialization
        // rules build the shared instance lazily and only once.
        return DocManagerHolder.get();
    }

    public static class DocManagerHolder {
        public static DocHistoryManager INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initInstance:
            {
                // An installed class-init interceptor may supply the holder's $ic. When its flags
                // have bit 1 set, it finishes through invokePostClinit and skips creating
                // INSTANCE, leaving get() to return null.
                if (interceptable != null) {
                    InterceptResult interceptResult = interceptable.invokeClinit(-713813708, "Lbn/a$a;");
                    if (interceptResult != null) {
                        Interceptable interceptor = interceptResult.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((interceptResult.flags & 1) != 0) {
                            interceptable.invokePostClinit(-713813708, "Lbn/a$a;");
                            break initInstance;
                        }
                    }
                }
                INSTANCE = new DocHistoryManager();
            }
        }

        public static DocHistoryManager get() {
            return INSTANCE;
        }
    }
}
