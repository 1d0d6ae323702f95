/*
 * Keeps a capped history of AI document-edit inputs in a local database table, with each row keyed
 * by an identity and an input string and stamped with a time. One shared manager is reached
 * through getInstance. Adding a record inserts it and then deletes the oldest row once the table
 * holds more than maxShowCount rows, while the list methods read newest first up to the same cap.
 * Every public method first offers the call to the static interceptor $ic and returns its result
 * when it gives one; otherwise it runs its own body.
 */
package app.aigc.history;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.database.AigcDocEditAiHistoryDBModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import app.database.tables.AigcDocEditAiHistoryTable;
import query.DbManager;
import app.database.query.TableUtils;

public class AigcDocEditAiHistoryManager {
    /**
     * When this is set, each method passes its call here first, and a null result lets the
     * method's own body run.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Caps both the rows kept and the rows listed. The constructor sets it to 3 unless the config
     * supplies a value.
     */
    public int maxShowCount;

    public static class InstanceHolder {
        public static Interceptable $ic;
        public static AigcDocEditAiHistoryManager instance;
        public transient FieldHolder $fh;

        // The hotfix runtime may take over class initialization.
        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            boolean handled = false;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1317666721, "Lnm/a$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 of the flags means the runtime completed initialization itself, so the
                    // default instance below is not created.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1317666721, "Lnm/a$a;");
                        handled = true;
                    }
                }
            }
            if (!handled) {
                instance = new AigcDocEditAiHistoryManager();
            }
        }

        public static AigcDocEditAiHistoryManager get() {
            return instance;
        }
    }

    public static AigcDocEditAiHistoryManager getInstance() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns the interceptor's object when it answers. Otherwise the holder class, which is
        // loaded on first use, supplies the shared instance.
        return (interceptable == null || (result = interceptable.invokeV(65537, null)) == null) ? InstanceHolder.get() : (AigcDocEditAiHistoryManager) result.objValue;
    }

    public void clearHistory() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            TableUtils.deleteAll(AigcDocEditAiHistoryDBModel.class);
        }
    }

    public long countMatching(AigcDocEditAiHistoryDBModel aigcDocEditAiHistoryDBModel) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048577, this, aigcDocEditAiHistoryDBModel)) != null) {
            return result.longValue;
        }
        try {
            // Counts only the rows that match both identity and input. Any failure, including a
            // null argument, returns -1 instead of a count.
            return DbManager.from(AigcDocEditAiHistoryDBModel.class).where(AigcDocEditAiHistoryTable.IDENTITY.eq(aigcDocEditAiHistoryDBModel.identity)).and(AigcDocEditAiHistoryTable.INPUT.eq(aigcDocEditAiHistoryDBModel.input)).count();
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public final AigcDocEditAiHistoryDBModel findOldest() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return (AigcDocEditAiHistoryDBModel) result.objValue;
        }
        try {
            // Ascending order by time puts the earliest stamp first, so querySingle returns the
            // oldest row. It returns null when the table is empty or the query fails.
            return DbManager.select().from(AigcDocEditAiHistoryDBModel.class).orderBy(AigcDocEditAiHistoryTable.TIME, true).querySingle();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public long addRecord(AigcDocEditAiHistoryDBModel aigcDocEditAiHistoryDBModel) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048579, this, aigcDocEditAiHistoryDBModel)) != null) {
            return result.longValue;
        }
        long rowId = -1;
        // A null model, an empty identity or an empty input is rejected with -1, and the database
        // is not touched.
        if (aigcDocEditAiHistoryDBModel != null && !TextUtils.isEmpty(aigcDocEditAiHistoryDBModel.identity) && !TextUtils.isEmpty(aigcDocEditAiHistoryDBModel.input)) {
            // This timestamp sets the order used by findOldest and by both list methods.
            aigcDocEditAiHistoryDBModel.time = System.currentTimeMillis();
            try {
                rowId = aigcDocEditAiHistoryDBModel.insert();
                // Drop the oldest record once the history exceeds the shown limit.
                if (rowId > 0 && DbManager.selectCountOf().from(AigcDocEditAiHistoryDBModel.class).count() > this.maxShowCount) {
                    // The count covers all identities, and each insert removes at most one row.
                    // With maxShowCount 3, a fourth row triggers one deletion, which brings the
                    // table back to 3.
                    BaseModel findOldest = findOldest();
                    if (findOldest != null) {
                        findOldest.delete();
                    }
                }
            } catch (Exception e) {
                // If the exception comes after a successful insert, the rowId already assigned is
                // still returned.
                e.printStackTrace();
            }
        }
        return rowId;
    }

    public long replaceRecord(AigcDocEditAiHistoryDBModel aigcDocEditAiHistoryDBModel) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048580, this, aigcDocEditAiHistoryDBModel)) != null) {
            return result.longValue;
        }
        try {
            // Deletes at most one existing row with the same identity and input, then re-adds the
            // model. The re-added row gets a fresh time and becomes the newest. A null argument
            // throws inside the try and returns -1.
            BaseModel existing = DbManager.select().from(AigcDocEditAiHistoryDBModel.class).where(AigcDocEditAiHistoryTable.IDENTITY.eq(aigcDocEditAiHistoryDBModel.identity)).and(AigcDocEditAiHistoryTable.INPUT.eq(aigcDocEditAiHistoryDBModel.input)).querySingle();
            if (existing != null) {
                existing.delete();
            }
            return addRecord(aigcDocEditAiHistoryDBModel);
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public List<AigcDocEditAiHistoryDBModel> listByIdentity(String identity) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048581, this, identity)) != null) {
            return (List) result.objValue;
        }
        // An empty identity yields an empty list but a query failure yields null, so callers must
        // handle both.
        if (TextUtils.isEmpty(identity)) {
            return new ArrayList();
        }
        try {
            // Passing false sorts by time descending, newest first, and the limit returns at most
            // maxShowCount rows for this identity.
            return DbManager.select().from(AigcDocEditAiHistoryDBModel.class).where(AigcDocEditAiHistoryTable.IDENTITY.eq(identity)).orderBy(AigcDocEditAiHistoryTable.TIME, false).limit(this.maxShowCount).queryList();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<AigcDocEditAiHistoryDBModel> listRecent() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return (List) result.objValue;
        }
        try {
            // Same newest-first, capped listing as listByIdentity, but across all identities.
            return DbManager.select().from(AigcDocEditAiHistoryDBModel.class).orderBy(AigcDocEditAiHistoryTable.TIME, false).limit(this.maxShowCount).queryList();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public AigcDocEditAiHistoryManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 is set, the runtime runs the constructor body itself and the defaults
            // below are skipped.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.maxShowCount = 3;
        // If either the config instance or its torteTroConfig is null, the default of 3 stays.
        if (WKConfig.getInstance() != null && WKConfig.getInstance().torteTroConfig != null) {
            this.maxShowCount = WKConfig.getInstance().torteTroConfig.historyMaxShowCount;
        }
    }
}
