/*
 * Maps WenkuDBFolder objects to the folderInfo SQLite table through the DBFlow ModelAdapter base
 * class. It declares a typed Property for each of the eleven columns, returns the CREATE, INSERT,
 * UPDATE and DELETE SQL text, binds model fields to the numbered placeholders of those statements,
 * and copies cursor columns back into a model. The column order set in the static block must stay
 * in step across the SQL strings, the bind methods and loadFromCursor. Each overriding method
 * first offers its call to the static Titan interceptor $ic and runs the shown body only when $ic
 * is null or returns null. The id SQLite generates on insert is stored in mId, and update, delete
 * and exists() use it to find the row.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.WenkuDBFolder;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import query.DbManager;

public final class FolderInfoAdapter extends ModelAdapter<WenkuDBFolder> {
    /**
     * Titan interceptor shared by all instances and set from the static block. When it is
     * non-null, every method below routes the call through it first and returns the result it
     * gives, if there is one.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Each Property holds an unquoted column name of WenkuDBFolder. getProperty() compares names
     * after quoting, so these names must match the back-quoted names in its cases and in the SQL
     * strings.
     */
    public static Property<Long> ID;
    public static Property<String> FOLDER_ID;
    public static Property<Integer> FOLDER_STATE;
    public static Property<String> FOLDER_NAME;
    public static Property<String> PFOLDER_ID;
    public static Property<Integer> FOLDER_NUM;
    public static Property<Integer> DOC_NUM;
    public static Property<String> UID;
    public static Property<Integer> FOLD_SRC;
    public static Property<Long> MODIFY_TIME;
    public static Property<Long> CREATE_TIME;
    public static Condition[] ALL_COLUMN_PROPERTIES;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        initialization: {
            if (interceptable != null) {
                // Asks the class-init interceptor storage about this class. An interceptor found
                // in the result is installed into $ic even when the default column setup then
                // runs, so instance methods can still be redirected.
                InterceptResult result = interceptable.invokeClinit(-2016383475, "Lld/y;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // A patched class initializer replaces the column setup below.
                    if ((result.flags & 1) != 0) {
                        // The post-init notice is sent only on the path that skips the default
                        // setup, which leaves the Property fields and ALL_COLUMN_PROPERTIES null
                        // unless the patched initializer assigns them.
                        interceptable.invokePostClinit(-2016383475, "Lld/y;");
                        break initialization;
                    }
                }
            }
            // The same Property objects are returned by getProperty() and used by
            // getPrimaryConditionClause(), so they must be created before either is called.
            ID = new Property<>(WenkuDBFolder.class, "_id");
            FOLDER_ID = new Property<>(WenkuDBFolder.class, "folderId");
            FOLDER_STATE = new Property<>(WenkuDBFolder.class, "folderState");
            FOLDER_NAME = new Property<>(WenkuDBFolder.class, "folderName");
            PFOLDER_ID = new Property<>(WenkuDBFolder.class, "pfolderId");
            FOLDER_NUM = new Property<>(WenkuDBFolder.class, "folderNum");
            DOC_NUM = new Property<>(WenkuDBFolder.class, "docNum");
            UID = new Property<>(WenkuDBFolder.class, "uid");
            FOLD_SRC = new Property<>(WenkuDBFolder.class, "fold_src");
            MODIFY_TIME = new Property<>(WenkuDBFolder.class, "modifyTime");
            CREATE_TIME = new Property<>(WenkuDBFolder.class, "createTime");
            // This order matches the columns in getCreationQuery() and getCompiledStatementQuery(). A new column must also be added to
            // getProperty(), loadFromCursor(), bindToInsertValues(), bindToUpdateStatement() and every SQL string.
            ALL_COLUMN_PROPERTIES = new Condition[]{ID, FOLDER_ID, FOLDER_STATE, FOLDER_NAME, PFOLDER_ID, FOLDER_NUM, DOC_NUM, UID, FOLD_SRC, MODIFY_TIME, CREATE_TIME};
        }
    }

    public FolderInfoAdapter(DatabaseDefinition databaseConfig) {
        // interceptInit() runs before the private constructor's super() call, which lets a hook
        // replace the constructor argument before the base class sees it.
        this(databaseConfig, interceptInit(databaseConfig));
    }

    private FolderInfoAdapter(DatabaseDefinition databaseConfig, InitContext context) {
        // With an active context, the DatabaseDefinition the hook stored in callArgs[0] is passed
        // to the base class. Otherwise the caller's argument is used unchanged.
        super(context != null ? (DatabaseDefinition) context.callArgs[0] : databaseConfig);
        if (context != null) {
            // The hook receives the constructed object only after super() has returned, and then
            // runs the replacement constructor body on it.
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    // Java requires super() first, so the Titan init hook runs here and hands its context to the constructor.
    private static InitContext interceptInit(DatabaseDefinition databaseConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{databaseConfig};
            interceptable.invokeUnInit(65537, context);
            // A context is returned only when flag bit 1 is set. In every other case the result is
            // null, and the constructor behaves as a plain call to super().
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Override
    public final String getTableName() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048593, this)) != null) {
            return (String) result.objValue;
        }
        // The back-quoted name matches the table name used in every SQL string below.
        return "`folderInfo`";
    }

    @Override
    public final Class<WenkuDBFolder> getModelClass() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048595, this)) != null) {
            return (Class) result.objValue;
        }
        return WenkuDBFolder.class;
    }

    @Override
    public final boolean exists(WenkuDBFolder wenkuDBFolder, DatabaseWrapper databaseWrapper) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(1048585, this, wenkuDBFolder, databaseWrapper)) != null) {
            return result.booleanValue;
        }
        // The database query runs only for a positive mId, so a model whose mId is still 0 (for
        // example, never inserted) returns false at once. With mId = 5, the count query filters on
        // `_id`=5, and the result is true only when hasData reports a matching row.
        if (wenkuDBFolder.mId > 0 && DbManager.selectCountOf().from(WenkuDBFolder.class).where(getPrimaryConditionClause(wenkuDBFolder)).hasData(databaseWrapper)) {
            return true;
        }
        return false;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, WenkuDBFolder wenkuDBFolder) {
        Interceptable interceptable = $ic;
        // The void methods treat a null result from the interceptor as "not handled" and fall
        // through to the default body. Any non-null result skips it.
        if (interceptable == null || interceptable.invokeLL(1048588, this, dbCursor, wenkuDBFolder) == null) {
            wenkuDBFolder.mId = dbCursor.getLong("_id");
            wenkuDBFolder.mFolderId = dbCursor.getString("folderId");
            // folderState, fold_src and createTime are read with the OrDefault getters, so they
            // become 0 when the getter supplies its default. The other columns use the plain
            // getters.
            wenkuDBFolder.mState = dbCursor.getIntOrDefault("folderState", 0);
            wenkuDBFolder.mFolderName = dbCursor.getString("folderName");
            wenkuDBFolder.mPFolderId = dbCursor.getString("pfolderId");
            wenkuDBFolder.mFolderNum = dbCursor.getInt("folderNum");
            wenkuDBFolder.mDocNum = dbCursor.getInt("docNum");
            wenkuDBFolder.uid = dbCursor.getString("uid");
            wenkuDBFolder.mFolderSource = dbCursor.getIntOrDefault("fold_src", 0);
            wenkuDBFolder.mModifyTime = dbCursor.getLong("modifyTime");
            wenkuDBFolder.mCreateTime = dbCursor.getLongOrDefault("createTime", 0L);
        }
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, WenkuDBFolder wenkuDBFolder, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, databaseStatement, wenkuDBFolder, i) == null) {
            // Positions are offset by i and skip `_id`, matching the ten placeholders of getInsertStatementQuery() so
            // AUTOINCREMENT assigns the key. With i = 0, folderId binds to 1 and createTime to 10.
            databaseStatement.bindStringOrNull(i + 1, wenkuDBFolder.mFolderId);
            // The int fields are widened and bound with bindLong, which matches the INTEGER column
            // types in getCreationQuery().
            databaseStatement.bindLong(i + 2, wenkuDBFolder.mState);
            databaseStatement.bindStringOrNull(i + 3, wenkuDBFolder.mFolderName);
            databaseStatement.bindStringOrNull(i + 4, wenkuDBFolder.mPFolderId);
            databaseStatement.bindLong(i + 5, wenkuDBFolder.mFolderNum);
            databaseStatement.bindLong(i + 6, wenkuDBFolder.mDocNum);
            databaseStatement.bindStringOrNull(i + 7, wenkuDBFolder.uid);
            databaseStatement.bindLong(i + 8, wenkuDBFolder.mFolderSource);
            databaseStatement.bindLong(i + 9, wenkuDBFolder.mModifyTime);
            databaseStatement.bindLong(i + 10, wenkuDBFolder.mCreateTime);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, WenkuDBFolder wenkuDBFolder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, databaseStatement, wenkuDBFolder) == null) {
            // Positions 1 to 11 fill the SET list of getUpdateStatementQuery() in column order, including `_id` itself.
            databaseStatement.bindLong(1, wenkuDBFolder.mId);
            // bindStringOrNull is used for every TEXT column, so a null Java string field is
            // written as SQL NULL.
            databaseStatement.bindStringOrNull(2, wenkuDBFolder.mFolderId);
            databaseStatement.bindLong(3, wenkuDBFolder.mState);
            databaseStatement.bindStringOrNull(4, wenkuDBFolder.mFolderName);
            databaseStatement.bindStringOrNull(5, wenkuDBFolder.mPFolderId);
            databaseStatement.bindLong(6, wenkuDBFolder.mFolderNum);
            databaseStatement.bindLong(7, wenkuDBFolder.mDocNum);
            databaseStatement.bindStringOrNull(8, wenkuDBFolder.uid);
            databaseStatement.bindLong(9, wenkuDBFolder.mFolderSource);
            databaseStatement.bindLong(10, wenkuDBFolder.mModifyTime);
            databaseStatement.bindLong(11, wenkuDBFolder.mCreateTime);
            // Position 12 is the WHERE `_id`=? of getUpdateStatementQuery(). It reuses mId, so an update never moves the
            // row to another key.
            databaseStatement.bindLong(12, wenkuDBFolder.mId);
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, WenkuDBFolder wenkuDBFolder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, databaseStatement, wenkuDBFolder) == null) {
            // Binds the single placeholder of getDeleteStatementQuery().
            databaseStatement.bindLong(1, wenkuDBFolder.mId);
        }
    }

    @Override
    public final Property getProperty(String columnName) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048579, this, columnName)) != null) {
            return (Property) result.objValue;
        }
        // Quoting first makes a bare or an already back-quoted name reach the same case. For
        // example, both uid and `uid` return UID.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`_id`":
                return ID;
            case "`folderId`":
                return FOLDER_ID;
            case "`folderState`":
                return FOLDER_STATE;
            case "`folderName`":
                return FOLDER_NAME;
            case "`pfolderId`":
                return PFOLDER_ID;
            case "`folderNum`":
                return FOLDER_NUM;
            case "`docNum`":
                return DOC_NUM;
            case "`uid`":
                return UID;
            case "`fold_src`":
                return FOLD_SRC;
            case "`modifyTime`":
                return MODIFY_TIME;
            case "`createTime`":
                return CREATE_TIME;
            default:
                // Any name outside these eleven columns throws instead of returning null, so
                // callers get an exception for a column from another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // `_id` is INTEGER PRIMARY KEY AUTOINCREMENT, so ids are assigned by SQLite and start
        // above 0, which exists() relies on.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? "CREATE TABLE IF NOT EXISTS `folderInfo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `folderId` TEXT, `folderState` INTEGER, `folderName` TEXT, `pfolderId` TEXT, `folderNum` INTEGER, `docNum` INTEGER, `uid` TEXT, `fold_src` INTEGER, `modifyTime` INTEGER, `createTime` INTEGER)" : (String) result.objValue;
    }

    @Override
    public final String getInsertStatementQuery() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Leaves out `_id` so SQLite generates it. The new id is written back through updateAutoIncrement().
        return (interceptable == null || (result = interceptable.invokeV(1048578, this)) == null) ? "INSERT INTO `folderInfo`(`folderId`,`folderState`,`folderName`,`pfolderId`,`folderNum`,`docNum`,`uid`,`fold_src`,`modifyTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)" : (String) result.objValue;
    }

    @Override
    public final String getUpdateStatementQuery() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Twelve placeholders: eleven for the SET list and a final one for the WHERE key, all
        // filled by bindToUpdateStatement().
        return (interceptable == null || (result = interceptable.invokeV(1048580, this)) == null) ? "UPDATE `folderInfo` SET `_id`=?,`folderId`=?,`folderState`=?,`folderName`=?,`pfolderId`=?,`folderNum`=?,`docNum`=?,`uid`=?,`fold_src`=?,`modifyTime`=?,`createTime`=? WHERE `_id`=?" : (String) result.objValue;
    }

    @Override
    public final String getDeleteStatementQuery() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The row is matched by primary key alone, so the other fields of the model passed in have
        // no effect on which row is deleted.
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? "DELETE FROM `folderInfo` WHERE `_id`=?" : (String) result.objValue;
    }

    @Override
    public final WenkuDBFolder newInstance() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns a new WenkuDBFolder with no fields set by this adapter. loadFromCursor() is what
        // fills it from a row.
        return (interceptable == null || (result = interceptable.invokeV(1048590, this)) == null) ? new WenkuDBFolder() : (WenkuDBFolder) result.objValue;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(WenkuDBFolder wenkuDBFolder) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048586, this, wenkuDBFolder)) != null) {
            return (ConditionGroup) result.objValue;
        }
        // A fresh clause is built on each call, so the condition reflects the model's current mId
        // and is not shared between calls.
        ConditionGroup clause = ConditionGroup.clause();
        // Matches by primary key only. exists() uses this, so the other fields do not affect the
        // existence check.
        clause.and(ID.eq(wenkuDBFolder.mId));
        return clause;
    }

    @Override
    public final void updateAutoIncrement(WenkuDBFolder wenkuDBFolder, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, wenkuDBFolder, number) == null) {
            // The key may come in as any Number. longValue() converts it to the long type of mId,
            // so later updates, deletes and existence checks find the new row.
            wenkuDBFolder.mId = number.longValue();
        }
    }

    @Override // com.raizlabs.android.dbflow.structure.ModelAdapter
    public final String getCompiledStatementQuery() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Unlike getInsertStatementQuery(), this insert includes `_id`, so it takes eleven values and keeps the id the
        // caller gives.
        return (interceptable == null || (result = interceptable.invokeV(1048599, this)) == null) ? "INSERT INTO `folderInfo`(`_id`,`folderId`,`folderState`,`folderName`,`pfolderId`,`folderNum`,`docNum`,`uid`,`fold_src`,`modifyTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)" : (String) result.objValue;
    }
}
