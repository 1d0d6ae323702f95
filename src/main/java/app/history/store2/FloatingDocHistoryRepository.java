/*
 * Keeps a history table of floating documents, plus a static cachedCount that mirrors the row
 * count without a query. The class's static block seeds cachedCount from count() via getInstance,
 * which loads the nested holder and builds the singleton, so the first use of the class runs a
 * count query. clear zeroes the counter, and delete lowers it by one. getPage reads one page of
 * rows ordered on the time column, and getRecent is the first page of ten. Failures are printed
 * and mapped to false, 0 or an empty list.
 */
package app.history.store2;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import app.database.tables.FloatingDocHistoryTable;

import query.DbManager;
import app.database.query.TableUtils;

public class FloatingDocHistoryRepository {

    /**
     * Set from count() when the class loads, set to 0 by clear and lowered by delete.
     * getCachedCount returns it without touching the database.
     */
    public static long cachedCount;
    // Interceptor set by the Titan runtime; when present, calls may be redirected to it
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean postClinit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2008072437, "Lud/d;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2008072437, "Lud/d;");
                    postClinit = true;
                }
            }
        }
        // Seeding needs the singleton, so this line also triggers HistoryRepoHolder
        // initialisation. If the interceptor handled post-initialisation, cachedCount keeps its
        // default of 0.
        if (!postClinit) {
            cachedCount = getInstance().count();
        }
    }

    public static FloatingDocHistoryRepository getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (FloatingDocHistoryRepository) result.objValue;
            }
        }
        return HistoryRepoHolder.getInstance();

    }

    /**
     * When the interceptor sets flag bit 1 during construction, it runs the constructor body and
     * this constructor returns early.
     */
    public FloatingDocHistoryRepository(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static class HistoryRepoHolder {
        public static FloatingDocHistoryRepository instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            boolean postClinit = false;
            if (interceptable != null) {
                // The holder's own class-initialisation hook works like the outer one: it may
                // install an interceptor and may take over post-initialisation.
                InterceptResult result = interceptable.invokeClinit(-1317315090, "Lud/d$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1317315090, "Lud/d$a;");
                        postClinit = true;
                    }
                }
            }
            // This line is skipped when the interceptor performed post-initialisation, leaving
            // instance as the interceptor left it.
            if (!postClinit) {
                instance = new FloatingDocHistoryRepository();
            }
        }

        public static FloatingDocHistoryRepository getInstance() {
            return instance;
        }
    }

    public void clear(){
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                // The counter is zeroed before deleteAll runs, so it reads 0 even if deleteAll
                // then throws.
                cachedCount = 0;
                TableUtils.deleteAll(FloatingDocHistoryDBModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public boolean delete(@NonNull FloatingDocHistoryDBModel history) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, history);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The counter is lowered first; the boolean returned comes from deleteByDocId on the
        // history's docId.
        cachedCount--;
        return deleteByDocId(history.docId);
    }
    public boolean deleteByDocId(@NonNull String docId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, docId);
            if (result != null) {
                return result.booleanValue;
            }
        }
        try {
            // Looks up the single row for this docId; when no row matches, nothing is deleted and
            // false is returned.
            FloatingDocHistoryDBModel history = DbManager.select().from(FloatingDocHistoryDBModel.class)
                    .where(FloatingDocHistoryTable.docIdColumn.eq(docId))
                    .querySingle();
            // The result is the model's own delete outcome.
            if (history != null) return history.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
    public long count(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.longValue;
            }
        }
        try {
            // A failed count yields 0, and at class load that 0 also becomes the seeded
            // cachedCount.
            return DbManager.selectCountOf().from(FloatingDocHistoryDBModel.class).count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long getCachedCount(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return cachedCount;
    }

    @NonNull
    public List<FloatingDocHistoryDBModel> getPage(int page, int perPage){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeII(1048581, this, page, perPage);
            if (result != null) {
                return (List<FloatingDocHistoryDBModel>) result.objValue;
            }
        }
        try {
            // The page number is zero-based. For example, page 2 with perPage 10 gives a limit of
            // 10 and an offset of 20, which skips the first two pages.
            return DbManager.select()
                    .from(FloatingDocHistoryDBModel.class)
                    .limit(perPage)
                    .offset(perPage*page)
                    .orderBy(FloatingDocHistoryTable.timeColumn, false)
                    .queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; returning an empty list keeps the @NonNull promise.
        return new ArrayList<>();
    }

    @NonNull
    public List<FloatingDocHistoryDBModel> getRecent(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (List<FloatingDocHistoryDBModel>) result.objValue;
            }
        }
        // Returns page 0 with ten rows per page.
        return getPage(0, 10);
    }
}
