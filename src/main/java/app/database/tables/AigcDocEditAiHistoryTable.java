/*
 * Maps AigcDocEditAiHistoryDBModel objects to rows of the aigcDocEditAiHistory SQLite table for
 * the ModelAdapter base class. It supplies the table's DDL and statement texts, binds model fields
 * to statement placeholders, copies cursor rows back into models and resolves column names to the
 * static Property fields. Every method first asks the static interceptor $ic, and when that
 * returns a result, the result is used instead of the built-in logic. The Property fields are
 * filled once in the static initializer and are then shared by getProperty,
 * getPrimaryConditionClause and any caller building queries on this table.
 */
package app.database.tables;

import query.ConditionGroup;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.AigcDocEditAiHistoryDBModel;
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

public final class AigcDocEditAiHistoryTable extends ModelAdapter<AigcDocEditAiHistoryDBModel> {
    /**
     * Column handles used to build typed conditions; each is null until the static initializer
     * runs its column setup, and stays null if that setup is skipped.
     */
    public static Property<Long> ID;
    public static Property<String> IDENTITY;
    public static Property<String> ICON_URL;
    public static Property<String> INPUT;
    public static Property<String> INSTRUCTION_PREFIX;
    public static Property<Long> TIME;
    public static Property<String> TITLE;
    /**
     * Holds the seven columns in the same order as the CREATE TABLE text.
     */
    public static Condition[] ALL_COLUMNS;
    /**
     * Interceptor checked at the start of each method; it is set only from the class-initializer
     * result, and while it is null every method runs its own logic.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // The hotfix runtime may take over class initialization and skip the column setup.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        columns: {
            if (clinitInterceptable != null) {
                InterceptResult invokeClinit = clinitInterceptable.invokeClinit(-2016384219, "Lld/a;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    // When bit 1 of the flags is set, the runtime has run the initializer itself,
                    // and the labeled break leaves every Property field and ALL_COLUMNS unset.
                    if ((invokeClinit.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(-2016384219, "Lld/a;");
                        break columns;
                    }
                }
            }
            ID = new Property<>(AigcDocEditAiHistoryDBModel.class, "_id");
            IDENTITY = new Property<>(AigcDocEditAiHistoryDBModel.class, "identity");
            TITLE = new Property<>(AigcDocEditAiHistoryDBModel.class, "title");
            ICON_URL = new Property<>(AigcDocEditAiHistoryDBModel.class, "iconUrl");
            INPUT = new Property<>(AigcDocEditAiHistoryDBModel.class, "input");
            INSTRUCTION_PREFIX = new Property<>(AigcDocEditAiHistoryDBModel.class, "instructionPrefix");
            TIME = new Property<>(AigcDocEditAiHistoryDBModel.class, "time");
            ALL_COLUMNS = new Condition[]{ID, IDENTITY, TITLE, ICON_URL, INPUT, INSTRUCTION_PREFIX, TIME};
        }
    }

    /**
     * Java requires the super call to come first, so the interception step runs inside the
     * argument of this(...) and its result is handed to the private constructor.
     */
    public AigcDocEditAiHistoryTable(DatabaseDefinition dbDefinition) {
        this(dbDefinition, interceptInit(dbDefinition));
    }

    private AigcDocEditAiHistoryTable(DatabaseDefinition dbDefinition, InitContext newInitContext) {
        // When interception took over, the base class gets the DatabaseDefinition placed in
        // callArgs[0] instead of the caller's one.
        super(newInitContext != null ? (DatabaseDefinition) newInitContext.callArgs[0] : dbDefinition);
        if (newInitContext != null) {
            // thisArg must be set before invokeInitBody so that the replacement body can act on
            // the object just built.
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
            // A context is returned only when its flag has bit 1 set; otherwise null makes the
            // constructor use its own argument and skip invokeInitBody.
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
        // An unquoted name is wrapped in backticks before matching, so both input and `input`
        // resolve to INPUT; a name from another table, such as `wkId`, falls to the default branch
        // and throws.
        String quotedColumnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedColumnName) {
            case "`input`":
                return INPUT;
            case "`identity`":
                return IDENTITY;
            case "`title`":
                return TITLE;
            case "`time`":
                return TIME;
            case "`instructionPrefix`":
                return INSTRUCTION_PREFIX;
            case "`_id`":
                return ID;
            case "`iconUrl`":
                return ICON_URL;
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
        // The name is quoted with backticks, the same form that getProperty matches column names
        // against.
        return "`aigcDocEditAiHistory`";
    }

    @Override
    public final Class<AigcDocEditAiHistoryDBModel> getModelClass() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return (Class) invokeV.objValue;
            }
        }
        return AigcDocEditAiHistoryDBModel.class;
    }

    @Override
    public final boolean exists(AigcDocEditAiHistoryDBModel model, DatabaseWrapper wrapper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048585, this, model, wrapper);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        // An id of zero or below means the row was never given a key, so false is returned without
        // touching the database. For id 5 the check becomes a select with `_id` = 5, and the
        // answer is whether any row comes back.
        if (model.id <= 0 || !DbManager.select().from(AigcDocEditAiHistoryDBModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper)) {
            return false;
        }
        return true;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(AigcDocEditAiHistoryDBModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, model);
            if (invokeL != null) {
                return (ConditionGroup) invokeL.objValue;
            }
        }
        // The primary key is `_id` alone, so the clause holds one equality on the model's id;
        // exists uses this same clause.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(ID.eq(model.id));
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
        // `_id` is AUTOINCREMENT, so the database picks keys for new rows. A column changed here
        // must also be changed in the statement texts, the bind methods, loadFromCursor and
        // getProperty.
        return "CREATE TABLE IF NOT EXISTS `aigcDocEditAiHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `identity` TEXT, `title` TEXT, `iconUrl` TEXT, `input` TEXT, `instructionPrefix` TEXT, `time` INTEGER)";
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
        // Has seven placeholders including `_id`, unlike getInsertStatementQuery, which leaves
        // `_id` out.
        return "INSERT INTO `aigcDocEditAiHistory`(`_id`,`identity`,`title`,`iconUrl`,`input`,`instructionPrefix`,`time`) VALUES (?,?,?,?,?,?,?)";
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
        // `_id` is left out so the database assigns it; bindToInsertValues fills the six
        // placeholders.
        return "INSERT INTO `aigcDocEditAiHistory`(`identity`,`title`,`iconUrl`,`input`,`instructionPrefix`,`time`) VALUES (?,?,?,?,?,?)";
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
        return "DELETE FROM `aigcDocEditAiHistory` WHERE `_id`=?";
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
        // Has eight placeholders: the id fills both the first SET slot and the WHERE slot, so the
        // key is rewritten with its own value and the row matched by that id is updated.
        return "UPDATE `aigcDocEditAiHistory` SET `_id`=?,`identity`=?,`title`=?,`iconUrl`=?,`input`=?,`instructionPrefix`=?,`time`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AigcDocEditAiHistoryDBModel model) {
        Interceptable interceptable = $ic;
        // A null result from the interceptor means it did not handle the call, so the default
        // binding runs; the id fills the single DELETE placeholder.
        if (interceptable == null || interceptable.invokeLL(1048582, this, statement, model) == null) {
            statement.bindLong(1, model.id);
        }
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement statement, AigcDocEditAiHistoryDBModel model, int pos) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, statement, model, pos) == null) {
            // Placeholders are numbered from pos + 1. With pos 0, identity goes to slot 1 and time
            // to slot 6, matching the six slots of getInsertStatementQuery.
            statement.bindStringOrNull(pos + 1, model.identity);
            statement.bindStringOrNull(pos + 2, model.title);
            statement.bindStringOrNull(pos + 3, model.iconUrl);
            statement.bindStringOrNull(pos + 4, model.input);
            statement.bindStringOrNull(pos + 5, model.instructionPrefix);
            statement.bindLong(pos + 6, model.time);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AigcDocEditAiHistoryDBModel model) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, statement, model) == null) {
            // Slot order follows getUpdateStatementQuery: the id, the five text values, time, and
            // then the id again for the WHERE.
            statement.bindLong(1, model.id);
            statement.bindStringOrNull(2, model.identity);
            statement.bindStringOrNull(3, model.title);
            statement.bindStringOrNull(4, model.iconUrl);
            statement.bindStringOrNull(5, model.input);
            statement.bindStringOrNull(6, model.instructionPrefix);
            statement.bindLong(7, model.time);
            statement.bindLong(8, model.id);
        }
    }

    @Override
    public final void loadFromCursor(DbCursor cursor, AigcDocEditAiHistoryDBModel model) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, cursor, model) == null) {
            // Columns are read by name, so the order here does not need to match the table
            // definition.
            model.id = cursor.getLong("_id");
            model.identity = cursor.getString("identity");
            model.title = cursor.getString("title");
            model.iconUrl = cursor.getString("iconUrl");
            model.input = cursor.getString("input");
            model.instructionPrefix = cursor.getString("instructionPrefix");
            model.time = cursor.getLong("time");
        }
    }

    @Override
    public final AigcDocEditAiHistoryDBModel newInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return (AigcDocEditAiHistoryDBModel) invokeV.objValue;
            }
        }
        // Returns an empty model for the base class to fill.
        return new AigcDocEditAiHistoryDBModel();
    }

    @Override
    public final void updateAutoIncrement(AigcDocEditAiHistoryDBModel model, Number id) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, model, id) == null) {
            // Copies the key the database generated on insert back into the model, narrowing the
            // Number to long, so later exists, update and delete calls target that row.
            model.id = id.longValue();
        }
    }
}
