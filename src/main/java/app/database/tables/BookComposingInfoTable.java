/*
 * Maps BookComposingInfoModel objects to rows of the bookComposingInfo SQLite table for the
 * ModelAdapter base class: statement texts, placeholder binding, cursor loading and column lookup
 * by name. Each method defers to the static interceptor $ic whenever that returns a result. The
 * adapter never binds NULL to the three type and flag columns. When the model field is null, the
 * insert and update bindings write a fixed default string, and loadFromCursor passes the same
 * defaults when reading back, so these defaults must be kept in step in all three places.
 */
package app.database.tables;

import query.ConditionGroup;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.BookComposingInfoModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

public final class BookComposingInfoTable extends ModelAdapter<BookComposingInfoModel> {
    /**
     * Property handles for the five columns; they stay null if the runtime skips the column setup
     * in the static initializer.
     */
    public static Property<Long> ID;
    public static Property<String> WK_ID;
    public static Property<String> SERVER_COMPOSING_TYPE;
    public static Property<String> USER_COMPOSING_TYPE;
    public static Property<String> HAS_XREADER_DATA;
    public static Condition[] ALL_COLUMNS;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // The hotfix runtime may take over class initialization and skip the column setup.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        columns: {
            if (clinitInterceptable != null) {
                InterceptResult invokeClinit = clinitInterceptable.invokeClinit(-2016384188, "Lld/b;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    // When bit 1 of the flags is set, the runtime has done the initialization, and
                    // the break leaves the columns and ALL_COLUMNS unset.
                    if ((invokeClinit.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(-2016384188, "Lld/b;");
                        break columns;
                    }
                }
            }
            ID = new Property<>(BookComposingInfoModel.class, "_id");
            WK_ID = new Property<>(BookComposingInfoModel.class, "wkId");
            SERVER_COMPOSING_TYPE = new Property<>(BookComposingInfoModel.class, "server_composing_type");
            USER_COMPOSING_TYPE = new Property<>(BookComposingInfoModel.class, "user_composing_type");
            HAS_XREADER_DATA = new Property<>(BookComposingInfoModel.class, "has_xreader_data");
            // The order matches the columns of the CREATE TABLE text.
            ALL_COLUMNS = new Condition[]{ID, WK_ID, SERVER_COMPOSING_TYPE, USER_COMPOSING_TYPE, HAS_XREADER_DATA};
        }
    }

    public BookComposingInfoTable(DatabaseDefinition dbDefinition) {
        // interceptInit has to run inside the this(...) argument because nothing may come before
        // the constructor call.
        this(dbDefinition, interceptInit(dbDefinition));
    }

    private BookComposingInfoTable(DatabaseDefinition dbDefinition, InitContext newInitContext) {
        // When interception is active, the replaced DatabaseDefinition from callArgs[0] is used
        // instead of the caller's.
        super(newInitContext != null ? (DatabaseDefinition) newInitContext.callArgs[0] : dbDefinition);
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65537, newInitContext);
        }
    }

    // Lets the hotfix runtime replace the constructor arguments before the super call.
    private static InitContext interceptInit(DatabaseDefinition dbDefinition) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{dbDefinition};
            interceptable.invokeUnInit(65537, newInitContext);
            int newInitFlag = newInitContext.flag;
            // Bit 1 in the flag means the runtime will supply the constructor body; any other
            // result returns null and construction proceeds normally.
            if ((newInitFlag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    @Override
    public final Property getProperty(String columnName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, columnName);
            if (invokeL != null) {
                return (Property) invokeL.objValue;
            }
        }
        // Matching uses the backtick-quoted form. For example, server_composing_type becomes
        // `server_composing_type` and yields SERVER_COMPOSING_TYPE, while a column of another
        // table throws IllegalArgumentException.
        String quotedColumnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedColumnName) {
            case "`server_composing_type`":
                return SERVER_COMPOSING_TYPE;
            case "`wkId`":
                return WK_ID;
            case "`has_xreader_data`":
                return HAS_XREADER_DATA;
            case "`_id`":
                return ID;
            case "`user_composing_type`":
                return USER_COMPOSING_TYPE;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // The name is quoted with backticks, the same form used in every statement text below.
        return "`bookComposingInfo`";
    }

    @Override
    public final Class<BookComposingInfoModel> getModelClass() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return (Class) invokeV.objValue;
            }
        }
        return BookComposingInfoModel.class;
    }

    @Override
    public final boolean exists(BookComposingInfoModel model, DatabaseWrapper wrapper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048585, this, model, wrapper);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        // The key field here is mId. A value of zero or below returns false with no query;
        // otherwise the answer is whether a row with that `_id` exists.
        if (model.mId <= 0 || !DbManager.select().from(BookComposingInfoModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper)) {
            return false;
        }
        return true;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(BookComposingInfoModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, model);
            if (invokeL != null) {
                return (ConditionGroup) invokeL.objValue;
            }
        }
        ConditionGroup clause = ConditionGroup.clause();
        // Only `_id` forms the key, and the table text declares no uniqueness on wkId, so two rows
        // may share a wkId.
        clause.and(ID.eq(model.mId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // All three type columns are TEXT, so values such as "0" and "-1" are bound and kept as
        // strings.
        return "CREATE TABLE IF NOT EXISTS `bookComposingInfo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wkId` TEXT, `server_composing_type` TEXT, `user_composing_type` TEXT, `has_xreader_data` TEXT)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048599, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "INSERT INTO `bookComposingInfo`(`_id`,`wkId`,`server_composing_type`,`user_composing_type`,`has_xreader_data`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Four placeholders for the non-key columns; the database assigns `_id`.
        return "INSERT INTO `bookComposingInfo`(`wkId`,`server_composing_type`,`user_composing_type`,`has_xreader_data`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "DELETE FROM `bookComposingInfo` WHERE `_id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Six placeholders: mId fills the first and the last, which keeps the key unchanged while
        // matching the row.
        return "UPDATE `bookComposingInfo` SET `_id`=?,`wkId`=?,`server_composing_type`=?,`user_composing_type`=?,`has_xreader_data`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, BookComposingInfoModel model) {
        Interceptable interceptable = $ic;
        // A null interceptor result means the call was not handled, so mId is bound as the single
        // DELETE placeholder.
        if (interceptable == null || interceptable.invokeLL(1048582, this, statement, model) == null) {
            statement.bindLong(1, model.mId);
        }
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement statement, BookComposingInfoModel model, int pos) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, statement, model, pos) == null) {
            // wkId is the only text column bound without a fallback.
            statement.bindStringOrNull(pos + 1, model.mWkId);
            // A null server type is written as "0", a null user type as "-1" and a null flag as
            // "0". For example, a model with only mWkId set is inserted with those three strings
            // at pos + 2 to pos + 4.
            if (model.mServerComposingType != null) {
                statement.bindString(pos + 2, model.mServerComposingType);
            } else {
                statement.bindString(pos + 2, "0");
            }
            if (model.mUserComposingType != null) {
                statement.bindString(pos + 3, model.mUserComposingType);
            } else {
                statement.bindString(pos + 3, "-1");
            }
            if (model.mHasXReaderData != null) {
                statement.bindString(pos + 4, model.mHasXReaderData);
            } else {
                statement.bindString(pos + 4, "0");
            }
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, BookComposingInfoModel model) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, statement, model) == null) {
            // Uses the same defaults as bindToInsertValues, but at fixed slots 2 to 5 after the
            // leading mId.
            statement.bindLong(1, model.mId);
            statement.bindStringOrNull(2, model.mWkId);
            if (model.mServerComposingType != null) {
                statement.bindString(3, model.mServerComposingType);
            } else {
                statement.bindString(3, "0");
            }
            if (model.mUserComposingType != null) {
                statement.bindString(4, model.mUserComposingType);
            } else {
                statement.bindString(4, "-1");
            }
            if (model.mHasXReaderData != null) {
                statement.bindString(5, model.mHasXReaderData);
            } else {
                statement.bindString(5, "0");
            }
            // mId is bound again for the WHERE slot, so the row with the model's own key is
            // updated.
            statement.bindLong(6, model.mId);
        }
    }

    @Override
    public final void loadFromCursor(DbCursor cursor, BookComposingInfoModel model) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, cursor, model) == null) {
            model.mId = cursor.getLong("_id");
            model.mWkId = cursor.getString("wkId");
            // The fallback strings passed here equal the ones the bind methods write for null
            // fields, so a model saved with those fields null reads back with "0", "-1" and "0".
            model.mServerComposingType = cursor.getStringOrDefault("server_composing_type", "0");
            model.mUserComposingType = cursor.getStringOrDefault("user_composing_type", "-1");
            model.mHasXReaderData = cursor.getStringOrDefault("has_xreader_data", "0");
        }
    }

    @Override
    public final BookComposingInfoModel newInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return (BookComposingInfoModel) invokeV.objValue;
            }
        }
        // Returns an empty model for the base class to populate.
        return new BookComposingInfoModel();
    }

    @Override
    public final void updateAutoIncrement(BookComposingInfoModel model, Number id) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, model, id) == null) {
            // Stores the generated key in mId after an insert so that later exists, update and
            // delete calls address the new row.
            model.mId = id.longValue();
        }
    }
}
