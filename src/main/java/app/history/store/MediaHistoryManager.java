/*
 * Keeps a capped history of viewed media items in the ViewHistoryMediaDBModel table, reached
 * through the shared instance from getInstance. insertMedia validates and timestamps an item,
 * inserts it, and deletes one oldest row whenever the count then exceeds 100. replaceMedia removes
 * the row with the same itemId first, so a re-viewed item reappears with the current time.
 * Database exceptions are caught, and -1 or null is returned instead. Each public manager method
 * except the constructor defers to the interceptor in $ic when it gives a non-null result.
 */
package app.history.store;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.database.ViewHistoryMediaDBModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import app.database.tables.ViewHistoryMediaTable;

import query.DbManager;

/**
 * History record management helper for viewed media items.
 */
public class MediaHistoryManager {
    // Titan hotfix hook; when set it may replace a method's body
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public long deleteByItemIds(List<String> itemIds) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, itemIds);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        // -1 marks a failed delete. Otherwise the result is the count executeUpdateDelete reports
        // for rows whose itemId is in the list.
        long deleteSize = -1;
        try {
            deleteSize = DbManager.delete(ViewHistoryMediaDBModel.class)
                    .where(ViewHistoryMediaTable.itemIdColumn.isIn(itemIds))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleteSize;
    }

    public final ViewHistoryMediaDBModel findOldest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048577, this);
            if (interceptResult != null) {
                return (ViewHistoryMediaDBModel) interceptResult.objValue;
            }
        }
        ViewHistoryMediaDBModel result = null;
        try {
            // Sorts by time opposite to findRecentMedia and keeps the first row, which insertMedia
            // treats as the oldest. Returns null if the query throws.
            result = DbManager.select()
                    .from(ViewHistoryMediaDBModel.class)
                    .orderBy(ViewHistoryMediaTable.timeColumn, true)
                    .querySingle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final long insertMedia(ViewHistoryMediaDBModel media) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, media);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        // Stays -1, with no database access, when media is null or its itemId or title is empty.
        long id = -1;
        if (media != null && !TextUtils.isEmpty(media.itemId) && !TextUtils.isEmpty(media.title)) {
            // Any caller-set time is replaced with the current clock, so the item sorts as the
            // newest.
            media.time = System.currentTimeMillis();
            try {
                id = media.insert();
                // A non-positive row id skips the count and the trim.
                if (id > 0) {
                    long count = DbManager.selectCountOf().from(ViewHistoryMediaDBModel.class).count();
                    // keep at most 100 records by dropping the oldest one
                    if (count > 100) {
                        // Only one row is removed per insert. At 100 rows an insert goes to 101
                        // and back to 100, while a table already above the cap keeps its size.
                        ViewHistoryMediaDBModel oldest = findOldest();
                        if (oldest != null) {
                            oldest.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // If the count or the trim throws after a successful insert, the positive id is
                // still returned.
                e.printStackTrace();
            }
        }
        return id;
    }

    public long replaceMedia(ViewHistoryMediaDBModel media) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, media);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        long id = -1;
        try {
            // At most one existing row with this itemId is found and deleted. A null media throws
            // here, and the catch returns -1.
            ViewHistoryMediaDBModel localMedia = DbManager.select()
                    .from(ViewHistoryMediaDBModel.class)
                    .where(ViewHistoryMediaTable.itemIdColumn.eq(media.itemId))
                    .querySingle();
            if (localMedia != null) {
                localMedia.delete();
            }
            // The old row is deleted before insertMedia validates, so an item with an empty title
            // leaves no row for that itemId and returns -1.
            id = insertMedia(media);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public List<ViewHistoryMediaDBModel> findRecentMedia() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048580, this);
            if (interceptResult != null) {
                return (List) interceptResult.objValue;
            }
        }
        List<ViewHistoryMediaDBModel> result = null;
        try {
            // The limit of 100 matches the cap kept by insertMedia. Returns null if the query
            // throws.
            result = DbManager.select()
                    .from(ViewHistoryMediaDBModel.class)
                    .orderBy(ViewHistoryMediaTable.timeColumn, false)
                    .limit(100)
                    .queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Without an interceptor the constructor does nothing. With one, flag bit 1 passes
     * construction to invokeInitBody with this as the target and returns early.
     */
    public MediaHistoryManager() {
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

    public static MediaHistoryManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65537, null);
            if (interceptResult != null) {
                return (MediaHistoryManager) interceptResult.objValue;
            }
        }
        // The holder's class initializer runs on first access, so the JVM builds the shared
        // instance lazily and only once.
        return MediaManagerHolder.get();
    }

    public static class MediaManagerHolder {
        public static MediaHistoryManager INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initInstance:
            {
                // A class-init interceptor may set the holder's $ic. When its flags have bit 1
                // set, it ends through invokePostClinit and INSTANCE is never created, so get()
                // returns null.
                if (interceptable != null) {
                    InterceptResult interceptResult = interceptable.invokeClinit(-713783917, "Lbn/b$a;");
                    if (interceptResult != null) {
                        Interceptable interceptor = interceptResult.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((interceptResult.flags & 1) != 0) {
                            interceptable.invokePostClinit(-713783917, "Lbn/b$a;");
                            break initInstance;
                        }
                    }
                }
                INSTANCE = new MediaHistoryManager();
            }
        }

        public static MediaHistoryManager get() {
            return INSTANCE;
        }
    }
}
