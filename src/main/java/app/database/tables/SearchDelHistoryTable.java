/*
 * Maps SearchDelModel objects to rows of the SQLite table searchDelHistory, which has an
 * auto-numbered _id key plus docId and keyword text columns. Every method first offers its call to
 * the shared static interceptor $ic and runs its own body only when $ic is null or returns null.
 * The static block builds the column Property objects that getProperty() and
 * getPrimaryConditionClause() hand out. Each SQL text is paired with a bind method that must fill
 * its placeholders in the same column order. After an insert, updateAutoIncrement() stores the new
 * key in mId, and delete, update and exists() then find the row by that key.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.SearchDelModel;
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

public final class SearchDelHistoryTable extends ModelAdapter<SearchDelModel> {
    /**
     * Holds ID, DOC_ID and KEYWORD in the same order as the columns in getCreationQuery() and
     * getCompiledStatementQuery().
     */
    public static Condition[] ALL_COLUMN_PROPERTIES;
    public static Property<String> DOC_ID;
    public static Property<Long> ID;
    public static Property<String> KEYWORD;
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
            InterceptResult invokeClinit = interceptable.invokeClinit(-2016383661, "Lld/s;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With bit 1 of the flags set, the column properties below stay null, so getProperty(), getPrimaryConditionClause()
                // and exists() then depend on $ic handling the call.
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2016383661, "Lld/s;");
                    skipInit = true;
                }
            }
        }
        if (!skipInit) {
            // Each Property ties the model class to one column name, and these names must match
            // the names used in the SQL texts and in loadFromCursor().
            ID = new Property<>(SearchDelModel.class, "_id");
            DOC_ID = new Property<>(SearchDelModel.class, "docId");
            KEYWORD = new Property<>(SearchDelModel.class, "keyword");
            ALL_COLUMN_PROPERTIES = new Condition[]{
                    ID,
                    DOC_ID,
                    KEYWORD
            };
        }
    }

    /**
     * super(config) has to run first, so $ic only sees the finished base object: it gets the
     * argument array and, when bit 1 of the returned flag is set, also gets this object so it can
     * run its own constructor body.
     */
    public SearchDelHistoryTable(DatabaseDefinition config) {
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
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? "CREATE TABLE IF NOT EXISTS `searchDelHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `keyword` TEXT)" : (String) invokeV.objValue;
    }

    @Override
    public final String getDeleteStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The single placeholder is filled by bindToDeleteStatement() with mId.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? "DELETE FROM `searchDelHistory` WHERE `_id`=?" : (String) invokeV.objValue;
    }

    @Override
    public final String getInsertStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // _id is left out so SQLite assigns it. updateAutoIncrement() is where a generated key gets written back
        // into mId.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? "INSERT INTO `searchDelHistory`(`docId`,`keyword`) VALUES (?,?)" : (String) invokeV.objValue;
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
            case "`docId`":
                return DOC_ID;
            case "`keyword`":
                return KEYWORD;
            case "`_id`":
                return ID;
            default:
                // A name that is not one of the three columns throws rather than returning null,
                // so a caller learns at once that it used the wrong table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Four placeholders are bound by bindToUpdateStatement(). _id is set to its own value, so this update never
        // changes a row's id.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? "UPDATE `searchDelHistory` SET `_id`=?,`docId`=?,`keyword`=? WHERE `_id`=?" : (String) invokeV.objValue;
    }

    @Override
    public final void updateAutoIncrement(SearchDelModel searchDelModel, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, searchDelModel, number) == null) {
            // The key produced by the insert is stored here so that later delete, update and
            // exists() calls, which all go by mId, reach this row.
            searchDelModel.mId = number.longValue();
        }
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement statement, SearchDelModel searchDelModel, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, statement, searchDelModel, i) == null) {
            // Positions start after i, and their order must match the column lists. With i = 0,
            // docId goes to 1 and keyword to 2, as in getInsertStatementQuery(). With i = 1 they land at 2 and 3, after
            // _id in getCompiledStatementQuery().
            statement.bindStringOrNull(i + 1, searchDelModel.mDocId);
            statement.bindStringOrNull(i + 2, searchDelModel.mKeyword);
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchDelModel searchDelModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, statement, searchDelModel) == null) {
            // SQLite starts AUTOINCREMENT keys at 1, so a model whose mId is still 0 matches no
            // row and deletes nothing.
            statement.bindLong(1, searchDelModel.mId);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchDelModel searchDelModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, statement, searchDelModel) == null) {
            // Slots 1 to 3 follow the SET list, and slot 4 fills the WHERE clause, so the updated
            // row is the one whose _id equals mId.
            statement.bindLong(1, searchDelModel.mId);
            statement.bindStringOrNull(2, searchDelModel.mDocId);
            statement.bindStringOrNull(3, searchDelModel.mKeyword);
            statement.bindLong(4, searchDelModel.mId);
        }
    }

    @Override
    public final String getTableName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The name is backquoted, in the same way as the table name in each SQL text here.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048593, this)) == null) ? "`searchDelHistory`" : (String) invokeV.objValue;
    }

    @Override
    public final boolean exists(SearchDelModel searchDelModel, DatabaseWrapper wrapper) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A model with mId of 0 or less counts as not stored and no query runs; otherwise a select
        // on _id = mId decides, and exists() is true if it finds any row.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048585, this, searchDelModel, wrapper)) == null) ? searchDelModel.mId > 0 && DbManager.select().from(SearchDelModel.class).where(getPrimaryConditionClause(searchDelModel)).hasData(wrapper) : invokeLL.booleanValue;
    }

    @Override
    public final Class<SearchDelModel> getModelClass() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048595, this)) == null) ? SearchDelModel.class : (Class) invokeV.objValue;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(SearchDelModel searchDelModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048586, this, searchDelModel)) != null) {
            return (ConditionGroup) invokeL.objValue;
        }
        // The only condition is _id = mId, so docId and keyword play no part in finding the row.
        ConditionGroup group = ConditionGroup.clause();
        group.and(ID.eq(searchDelModel.mId));
        return group;
    }

    @Override
    public final void loadFromCursor(DbCursor cursor, SearchDelModel searchDelModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, cursor, searchDelModel) == null) {
            // Values are read by column name, so the order of columns in the cursor does not
            // matter.
            searchDelModel.mId = cursor.getLongOrDefault("_id");
            searchDelModel.mDocId = cursor.getStringOrDefault("docId");
            searchDelModel.mKeyword = cursor.getStringOrDefault("keyword");
        }
    }

    @Override
    public final SearchDelModel newInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048590, this)) == null) ? new SearchDelModel() : (SearchDelModel) invokeV.objValue;
    }

    @Override
    public final String getCompiledStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Unlike getInsertStatementQuery(), this text also names _id, so a row can be written with
        // a key the caller chooses, and slot 1 must hold that key.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048599, this)) == null) ? "INSERT INTO `searchDelHistory`(`_id`,`docId`,`keyword`) VALUES (?,?,?)" : (String) invokeV.objValue;
    }
}
