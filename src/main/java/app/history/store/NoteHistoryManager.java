/*
 * Reads and deletes note history records in the NoteHistoryDBModel table through the shared
 * instance from getInstance. Listing is paged: findPage takes a zero-based page and a size,
 * findRecent is its first 100 rows, and findLatest returns the first row in the same time
 * ordering. isValid checks that a note carries a docId, a docTitle and content. Failures are
 * caught and turned into 0, an empty list or null. Each public manager method except the
 * constructor defers to the interceptor in $ic when it returns a non-null result.
 */
package app.history.store;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.database.NoteHistoryDBModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import app.database.tables.NoteHistoryTable;

import query.DbManager;
import app.database.query.TableUtils;

/**
 * History record management helper for notes.
 */
public class NoteHistoryManager {
    // Titan hotfix hook; when set it may replace a method's body
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public long deleteByIds(@NonNull List<Long> ids) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, ids);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        // Returns the count executeUpdateDelete reports for rows whose id is in the list. A
        // failure yields 0, not the -1 used by the doc and media managers.
        try {
            return DbManager.delete(NoteHistoryDBModel.class)
                    .where(NoteHistoryTable.idColumn.isIn(ids))
                    .executeUpdateDelete();

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Unlike the doc history clear, exceptions from this delete are caught and only
            // printed.
            try {
                TableUtils.deleteAll(NoteHistoryDBModel.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public long count() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048578, this);
            if (interceptResult != null) {
                return interceptResult.longValue;
            }
        }
        try {
            // A failed count reads as 0, the same as an empty table.
            return DbManager.selectCountOf().from(NoteHistoryDBModel.class).count();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @NonNull
    public List<NoteHistoryDBModel> findPage(int page, int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeII(1048579, this, page, size);
            if (interceptResult != null) {
                return (List) interceptResult.objValue;
            }
        }
        try {
            // page is zero-based: page 2 with size 20 gives offset 40, which is rows 41 to 60 in
            // time order. A failure returns a new empty list in keeping with @NonNull.
            return DbManager.select()
                    .from(NoteHistoryDBModel.class)
                    .limit(size)
                    .offset(page * size)
                    .orderBy(NoteHistoryTable.timeColumn, false)
                    .queryList();

        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Nullable
    public NoteHistoryDBModel findLatest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048580, this);
            if (interceptResult != null) {
                return (NoteHistoryDBModel) interceptResult.objValue;
            }
        }
        try {
            // Uses the same time ordering as findPage and keeps only the first row. Returns null
            // if the query throws.
            return DbManager.select()
                    .from(NoteHistoryDBModel.class)
                    .orderBy(NoteHistoryTable.timeColumn, false)
                    .querySingle();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    public List<NoteHistoryDBModel> findRecent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048581, this);
            if (interceptResult != null) {
                return (List) interceptResult.objValue;
            }
        }
        // This is the first page of 100 rows, and it shares findPage's fallback to an empty list
        // on failure.
        return findPage(0, 100);
    }

    public boolean isValid(NoteHistoryDBModel note) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048582, this, note);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // All three text fields must be non-empty. A null note is rejected before any field is
        // read.
        return note != null
                && !TextUtils.isEmpty(note.docId)
                && !TextUtils.isEmpty(note.docTitle)
                && !TextUtils.isEmpty(note.content);
    }

    /**
     * Without an interceptor the constructor does nothing. With one, flag bit 1 hands construction
     * to invokeInitBody with this as the target and returns early.
     */
    public NoteHistoryManager() {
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

    public static NoteHistoryManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65537, null);
            if (interceptResult != null) {
                return (NoteHistoryManager) interceptResult.objValue;
            }
        }
        // The holder's class initializer runs on first access, so the JVM creates the shared
        // instance lazily and only once.
        return NoteManagerHolder.get();
    }

    public static class NoteManagerHolder {
        public static NoteHistoryManager INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initInstance:
            {
                // A class-init interceptor may set the holder's $ic. When its flags have bit 1
                // set, it ends through invokePostClinit and skips creating INSTANCE, so get()
                // returns null.
                if (interceptable != null) {
                    InterceptResult interceptResult = interceptable.invokeClinit(-713754126, "Lbn/c$a;");
                    if (interceptResult != null) {
                        Interceptable interceptor = interceptResult.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((interceptResult.flags & 1) != 0) {
                            interceptable.invokePostClinit(-713754126, "Lbn/c$a;");
                            break initInstance;
                        }
                    }
                }
                INSTANCE = new NoteHistoryManager();
            }
        }

        public static NoteHistoryManager get() {
            return INSTANCE;
        }
    }

}
