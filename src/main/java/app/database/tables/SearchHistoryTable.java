/*
 * Maps SearchHistoryModel objects to rows of the SQLite table searchHistory, which has an
 * auto-numbered _id key plus source, keyword, time and cloudSync columns. Every method first
 * offers its call to the shared static interceptor $ic and runs its own body only when $ic is null
 * or returns null. The static block builds the five column Property objects used by getProperty()
 * and getPrimaryConditionClause(). Each SQL text is paired with a bind method, and the two must
 * list the columns in the same order. After an insert, updateAutoIncrement() stores the new key in
 * mId, which delete, update and exists() then use to find the row.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.SearchHistoryModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import query.DbManager;

public final class SearchHistoryTable extends ModelAdapter<SearchHistoryModel> {
    /**
     * Holds the five properties in the same order as the columns in getCreationQuery() and
     * getCompiledStatementQuery().
     */
    public static Condition[] ALL_COLUMN_PROPERTIES;
    /**
     * The cloudSync column is stored as an INTEGER, and its model field is bound and read as a
     * number rather than as text.
     */
    public static Property<Integer> CLOUD_SYNC;
    public static Property<Long> ID;
    public static Property<String> KEYWORD;
    public static Property<String> SOURCE;
    public static Property<String> TIME;
    /**
     * While $ic is null, each method below returns its built-in SQL text or does its own binding
     * and loading.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The hotfix runtime may take over class initialization, in which case the columns are left unset.
        boolean skipInit = false;
        if (interceptable != null) {
            // A null result leaves $ic unset and lets the column properties be built below.
            InterceptResult invokeClinit = interceptable.invokeClinit(-2016383630, "Lld/t;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With bit 1 of the flags set, the five column properties below stay null, so getProperty(),
                // getPrimaryConditionClause() and exists() then depend on $ic handling the call.
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2016383630, "Lld/t;");
                    skipInit = true;
                }
            }
        }
        if (!skipInit) {
            // Each Property ties the model class to one column name, and these names must match
            // the names used in the SQL texts and in loadFromCursor().
            ID = new Property<>(SearchHistoryModel.class, "_id");
            SOURCE = new Property<>(SearchHistoryModel.class, "source");
            KEYWORD = new Property<>(SearchHistoryModel.class, "keyword");
            TIME = new Property<>(SearchHistoryModel.class, "time");
            CLOUD_SYNC = new Property<>(SearchHistoryModel.class, "cloudSync");
            ALL_COLUMN_PROPERTIES = new Condition[]{
                    ID,
                    SOURCE,
                    KEYWORD,
                    TIME,
                    CLOUD_SYNC
            };
        }
    }

    /**
     * super(config) has to run first, so $ic only sees the finished base object: it gets the
     * argument array and, when bit 1 of the returned flag is set, also gets this object so it can
     * run its own constructor body.
     */
    public SearchHistoryTable(DatabaseDefinition config) {
        super(config);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {config};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    @Override
    public final String getCreationQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // IF NOT EXISTS lets this text run again on an existing table, and time is kept as TEXT,
        // so the table holds whatever string the model has and does not parse it.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? "CREATE TABLE IF NOT EXISTS `searchHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT, `keyword` TEXT, `time` TEXT, `cloudSync` INTEGER)" : (String) invokeV.objValue;
    }

    @Override
    public final String getDeleteStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The single placeholder is filled by bindToDeleteStatement() with mId.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? "DELETE FROM `searchHistory` WHERE `_id`=?" : (String) invokeV.objValue;
    }

    @Override
    public final String getInsertStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // _id is left out so SQLite assigns it. updateAutoIncrement() is where a generated key gets written back
        // into mId.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? "INSERT INTO `searchHistory`(`source`,`keyword`,`time`,`cloudSync`) VALUES (?,?,?,?)" : (String) invokeV.objValue;
    }

    @Override
    public final Property getProperty(String columnName) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, columnName)) != null) {
            return (Property) invokeL.objValue;
        }
        // Column names are matched in their quoted form.
        String column = QueryBuilder.quoteIfNeeded(columnName);
        switch (column) {
            case "`time`":
                return TIME;
            case "`keyword`":
                return KEYWORD;
            case "`cloudSync`":
                return CLOUD_SYNC;
            case "`_id`":
                return ID;
            case "`source`":
                return SOURCE;
            default:
                // Any name outside the five columns throws instead of returning null, so a caller
                // learns at once that it used a column from another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Six placeholders are bound by bindToUpdateStatement(). _id is set to its own value, so this update never
        // changes a row's id.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? "UPDATE `searchHistory` SET `_id`=?,`source`=?,`keyword`=?,`time`=?,`cloudSync`=? WHERE `_id`=?" : (String) invokeV.objValue;
    }

    @Override
    public final void updateAutoIncrement(SearchHistoryModel searchHistoryModel, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, searchHistoryModel, number) == null) {
            // The key produced by the insert is stored here so that later delete, update and
            // exists() calls, which all go by mId, reach this row.
            searchHistoryModel.mId = number.longValue();
        }
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement statement, SearchHistoryModel searchHistoryModel, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, statement, searchHistoryModel, i) == null) {
            // Positions start after i, and their order must match the column lists. With i = 0,
            // source, keyword, time and cloudSync take 1 to 4, as in getInsertStatementQuery(). With i = 1 they take 2
            // to 5, after _id in getCompiledStatementQuery().
            statement.bindStringOrNull(i + 1, searchHistoryModel.mSource);
            statement.bindStringOrNull(i + 2, searchHistoryModel.mKeyword);
            statement.bindStringOrNull(i + 3, searchHistoryModel.mTime);
            // mCloudSync is bound with bindLong and, unlike the three text fields, is never bound
            // as SQL NULL.
            statement.bindLong(i + 4, searchHistoryModel.mCloudSync);
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchHistoryModel searchHistoryModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, statement, searchHistoryModel) == null) {
            // SQLite starts AUTOINCREMENT keys at 1, so a model whose mId is still 0 matches no
            // row and deletes nothing.
            statement.bindLong(1, searchHistoryModel.mId);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchHistoryModel searchHistoryModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, statement, searchHistoryModel) == null) {
            // Slots 1 to 5 follow the SET list, and slot 6 fills the WHERE clause, so the updated
            // row is the one whose _id equals mId.
            statement.bindLong(1, searchHistoryModel.mId);
            statement.bindStringOrNull(2, searchHistoryModel.mSource);
            statement.bindStringOrNull(3, searchHistoryModel.mKeyword);
            statement.bindStringOrNull(4, searchHistoryModel.mTime);
            statement.bindLong(5, searchHistoryModel.mCloudSync);
            statement.bindLong(6, searchHistoryModel.mId);
        }
    }

    @Override
    public final String getTableName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The name is backquoted, in the same way as the table name in each SQL text here.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048593, this)) == null) ? "`searchHistory`" : (String) invokeV.objValue;
    }

    @Override
    public final boolean exists(SearchHistoryModel searchHistoryModel, DatabaseWrapper wrapper) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A model with mId of 0 or less counts as not stored and no query runs; otherwise a select
        // on _id = mId decides, and exists() is true if it finds any row.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048585, this, searchHistoryModel, wrapper)) == null) ? searchHistoryModel.mId > 0 && DbManager.select().from(SearchHistoryModel.class).where(getPrimaryConditionClause(searchHistoryModel)).hasData(wrapper) : invokeLL.booleanValue;
    }

    @Override
    public final Class<SearchHistoryModel> getModelClass() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048595, this)) == null) ? SearchHistoryModel.class : (Class) invokeV.objValue;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(SearchHistoryModel searchHistoryModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048586, this, searchHistoryModel)) != null) {
            return (ConditionGroup) invokeL.objValue;
        }
        // The only condition is _id = mId, so two entries with the same keyword and source are
        // still separate rows.
        ConditionGroup group = ConditionGroup.clause();
        group.and(ID.eq(searchHistoryModel.mId));
        return group;
    }

    @Override
    public final void loadFromCursor(DbCursor cursor, SearchHistoryModel searchHistoryModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, cursor, searchHistoryModel) == null) {
            // Values are read by column name, so the order of columns in the cursor does not
            // matter.
            searchHistoryModel.mId = cursor.getLongOrDefault("_id");
            searchHistoryModel.mSource = cursor.getStringOrDefault("source");
            searchHistoryModel.mKeyword = cursor.getStringOrDefault("keyword");
            searchHistoryModel.mTime = cursor.getStringOrDefault("time");
            // cloudSync is the only column here with an explicit fallback: when no value can be
            // read, mCloudSync becomes 0.
            searchHistoryModel.mCloudSync = cursor.getIntOrDefault("cloudSync", 0);
        }
    }

    @Override
    public final SearchHistoryModel newInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048590, this)) == null) ? new SearchHistoryModel() : (SearchHistoryModel) invokeV.objValue;
    }

    @Override
    public final String getCompiledStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Unlike getInsertStatementQuery(), this text also names _id, so a row can be written with
        // a key the caller chooses, and slot 1 must hold that key.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048599, this)) == null) ? "INSERT INTO `searchHistory`(`_id`,`source`,`keyword`,`time`,`cloudSync`) VALUES (?,?,?,?,?)" : (String) invokeV.objValue;
    }
}
