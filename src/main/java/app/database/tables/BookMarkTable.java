/*
 * Maps BookMarkDbModel objects to rows of the `bookmarkinfo` SQLite table for the ModelAdapter
 * base class, providing the SQL for creating, inserting, updating and deleting rows and the
 * binders that fill each statement's placeholders in the same column order. The static block
 * creates one Property handle per column, which getProperty(), getPrimaryConditionClause() and
 * allColumns share. Each overriding method first asks the static $ic interceptor and falls back to
 * its own code when there is none or it returns null. The model field mId carries the
 * auto-increment `_id` key through exists(), the delete and update binders and
 * updateAutoIncrement().
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.baidu.chengpian.uniformcomponent.database.BookMarkDbModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import query.ConditionGroup;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

/**
 * Table adapter for {@link BookMarkDbModel} rows in the `bookmarkinfo` table.
 */
public final class BookMarkTable extends ModelAdapter<BookMarkDbModel> {
    /**
     * Column handles created in the static block from the model class and each bare column name;
     * all of them are null if the static block's initialisation is taken over.
     */
    public static final Property<Long> idProperty;
    public static final Property<String> wkIdProperty;
    public static final Property<String> pathProperty;
    public static final Property<String> bookmarkHintProperty;
    public static final Property<String> progressProperty;
    public static final Property<String> positionProperty;
    public static final Property<Integer> readTypeProperty;
    public static final Property<Long> createTimeProperty;
    /**
     * Handles for the eight columns in table order, from `_id` to `createTime`.
     */
    public static final Condition[] allColumns;
    /**
     * Static interceptor read by the constructors and at the start of each overriding method; only
     * the static block assigns it.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // When no class-init interceptor is present, the block skips straight to creating the
        // column handles.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            // A fixed key and type string are passed; any result may carry an interceptor and
            // flags.
            InterceptResult result = interceptable.invokeClinit(-2016384126, "Lld/d;");
            if (result != null) {
                // The interceptor is kept in $ic whether or not initialisation is taken over, so
                // method calls can be redirected even when the columns are built normally.
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Only bit 1 of flags means takeover: post-init is signalled and the handles are
                // not built.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2016384126, "Lld/d;");
                    intercepted = true;
                }
            }
        }
        // Each static final needs exactly one assignment on every path, so the taken-over branch
        // assigns null to each explicitly.
        if (intercepted) {
            // The hot-fix runtime took over initialisation; the columns stay unset
            idProperty = null;
            wkIdProperty = null;
            pathProperty = null;
            bookmarkHintProperty = null;
            progressProperty = null;
            positionProperty = null;
            readTypeProperty = null;
            createTimeProperty = null;
            allColumns = null;
        } else {
            // These bare names are the ones loadFromCursor() reads and, in backticks, the ones
            // getProperty() and the SQL strings use.
            idProperty = new Property<>(BookMarkDbModel.class, "_id");
            wkIdProperty = new Property<>(BookMarkDbModel.class, "wkId");
            pathProperty = new Property<>(BookMarkDbModel.class, "path");
            bookmarkHintProperty = new Property<>(BookMarkDbModel.class, "bookmarkHint");
            progressProperty = new Property<>(BookMarkDbModel.class, "progress");
            positionProperty = new Property<>(BookMarkDbModel.class, "position");
            readTypeProperty = new Property<>(BookMarkDbModel.class, "readType");
            createTimeProperty = new Property<>(BookMarkDbModel.class, "createTime");
            // allColumns follows the column order of the CREATE TABLE statement in getCreationQuery(). Keep the
            // two in step when adding a column.
            allColumns = new Condition[]{BookMarkTable.idProperty, BookMarkTable.wkIdProperty, BookMarkTable.pathProperty, BookMarkTable.bookmarkHintProperty, BookMarkTable.progressProperty, BookMarkTable.positionProperty, BookMarkTable.readTypeProperty, BookMarkTable.createTimeProperty};
        }
    }

    /**
     * Because this(...) must be the first statement, interception is checked inside its argument
     * expression, before the superclass constructor runs.
     */
    public BookMarkTable(DatabaseDefinition definition) {
        this(definition, interceptInit(definition));
    }

    private BookMarkTable(DatabaseDefinition definition, InitContext context) {
        // A taken-over construction passes the definition found in context.callArgs[0] to the
        // superclass instead of the caller's one.
        super(context != null ? (DatabaseDefinition) context.callArgs[0] : definition);
        if (context != null) {
            // The object is set on the context before invokeInitBody(), so the replacement
            // constructor body runs against this instance.
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    // Lets the hot-fix runtime replace the constructor; returns null when it does not
    private static InitContext interceptInit(DatabaseDefinition definition) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A new context holds the one constructor argument for invokeUnInit().
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = definition;
            interceptable.invokeUnInit(65537, context);
            // Flag bit 1 decides: with it the context is returned, without it null lets the
            // private constructor run normally.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    /**
     * Returns the table schema; IF NOT EXISTS makes a repeated run harmless once the table exists.
     */
    @Override
    public final String getCreationQuery() {
        // Same guard as each overriding method: a non-null InterceptResult supplies the value, a
        // null one lets the statement below run.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "CREATE TABLE IF NOT EXISTS `bookmarkinfo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wkId` TEXT, `path` TEXT, `bookmarkHint` TEXT, `progress` TEXT, `position` TEXT, `readType` INTEGER, `createTime` INTEGER)";
    }

    /**
     * Returns the delete statement, which selects the row by `_id` only.
     */
    @Override
    public final String getDeleteStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The single placeholder is filled by bindToDeleteStatement().
        return "DELETE FROM `bookmarkinfo` WHERE `_id`=?";
    }

    /**
     * Returns the insert statement used when the database is left to pick the row id.
     */
    @Override
    public final String getInsertStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // `_id` is left out so that SQLite assigns it. The seven placeholders are filled by bindToInsertValues().
        return "INSERT INTO `bookmarkinfo`(`wkId`,`path`,`bookmarkHint`,`progress`,`position`,`readType`,`createTime`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Maps a column name to its handle. quoteIfNeeded() adds backticks to a bare name, so
     * "readType" and "`readType`" both reach the `readType` case.
     */
    @Override
    public final Property getProperty(String columnName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, columnName);
            if (result != null) {
                return (Property) result.objValue;
            }
        }
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // The String switch uses equals(), so "ReadType" or "bookMarkHint" match no case and fall
        // to the exception.
        switch (quotedName) {
            case "`path`":
                return pathProperty;
            case "`wkId`":
                return wkIdProperty;
            case "`createTime`":
                return createTimeProperty;
            case "`bookmarkHint`":
                return bookmarkHintProperty;
            case "`position`":
                return positionProperty;
            case "`_id`":
                return idProperty;
            case "`readType`":
                return readTypeProperty;
            case "`progress`":
                return progressProperty;
            default:
                // Names outside the eight columns end here instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    /**
     * Returns the update statement; `_id` is also in the SET list, so an update rewrites the key
     * with the same value it matches on.
     */
    @Override
    public final String getUpdateStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // There are nine placeholders: the eight SET values in column order, then the `_id` for
        // the WHERE clause, bound in that order by bindToUpdateStatement().
        return "UPDATE `bookmarkinfo` SET `_id`=?,`wkId`=?,`path`=?,`bookmarkHint`=?,`progress`=?,`position`=?,`readType`=?,`createTime`=? WHERE `_id`=?";
    }

    /**
     * Binds mId as the key of the row to delete.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BookMarkDbModel bookMarkDbModel) {
        Interceptable interceptable = $ic;
        // In void methods the guard is inverted: the bindings below run when there is no
        // interceptor or it returns null.
        if (interceptable == null || interceptable.invokeLL(1048582, this, databaseStatement, bookMarkDbModel) == null) {
            // Binds position 1, the only placeholder in getDeleteStatementQuery().
            databaseStatement.bindLong(1, bookMarkDbModel.mId);
        }
    }

    /**
     * Fills the insert placeholders from the model; the id parameter shifts the positions and is
     * not the row id.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, BookMarkDbModel bookMarkDbModel, int id) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, databaseStatement, bookMarkDbModel, id) == null) {
            // Positions are offset by id. With id 0, mWkId goes to 1 and mCreateTime to 7,
            // matching getInsertStatementQuery(). The field mBookMartHint fills the `bookmarkHint` column.
            databaseStatement.bindStringOrNull(id + 1, bookMarkDbModel.mWkId);
            databaseStatement.bindStringOrNull(id + 2, bookMarkDbModel.mPath);
            databaseStatement.bindStringOrNull(id + 3, bookMarkDbModel.mBookMartHint);
            databaseStatement.bindStringOrNull(id + 4, bookMarkDbModel.mProgress);
            databaseStatement.bindStringOrNull(id + 5, bookMarkDbModel.mPosition);
            // readType and createTime are INTEGER columns, so both go through bindLong while the
            // five TEXT columns use bindStringOrNull.
            databaseStatement.bindLong(id + 6, bookMarkDbModel.mReadType);
            databaseStatement.bindLong(id + 7, bookMarkDbModel.mCreateTime);
        }
    }

    /**
     * Writes all eight columns of the row selected by mId, mId included.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, BookMarkDbModel bookMarkDbModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, databaseStatement, bookMarkDbModel) == null) {
            // Positions 1 to 8 follow the SET list of getUpdateStatementQuery(). Position 9 repeats mId for the WHERE
            // clause.
            databaseStatement.bindLong(1, bookMarkDbModel.mId);
            databaseStatement.bindStringOrNull(2, bookMarkDbModel.mWkId);
            databaseStatement.bindStringOrNull(3, bookMarkDbModel.mPath);
            databaseStatement.bindStringOrNull(4, bookMarkDbModel.mBookMartHint);
            databaseStatement.bindStringOrNull(5, bookMarkDbModel.mProgress);
            databaseStatement.bindStringOrNull(6, bookMarkDbModel.mPosition);
            databaseStatement.bindLong(7, bookMarkDbModel.mReadType);
            databaseStatement.bindLong(8, bookMarkDbModel.mCreateTime);
            databaseStatement.bindLong(9, bookMarkDbModel.mId);
        }
    }

    /**
     * Reports whether the model's row is present in the table.
     */
    @Override
    public final boolean exists(BookMarkDbModel bookMarkDbModel, DatabaseWrapper databaseWrapper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048585, this, bookMarkDbModel, databaseWrapper);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // An mId of zero or less counts as absent without querying. Otherwise existence comes from
        // a count over the clause built by getPrimaryConditionClause().
        return bookMarkDbModel.mId > 0L && DbManager.selectCountOf().from(BookMarkDbModel.class).where(getPrimaryConditionClause(bookMarkDbModel)).hasData(databaseWrapper);
    }

    /**
     * Builds the key condition that exists() uses: an mId of 7 gives `_id` = 7.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(BookMarkDbModel bookMarkDbModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048586, this, bookMarkDbModel);
            if (result != null) {
                return (ConditionGroup) result.objValue;
            }
        }
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(idProperty.eq(bookMarkDbModel.mId));
        return clause;
    }

    /**
     * Fills an existing model from the current cursor row, overwriting all eight fields.
     */
    @Override
    public final void loadFromCursor(DbCursor dbCursor, BookMarkDbModel bookMarkDbModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, dbCursor, bookMarkDbModel) == null) {
            // Values are found by column name rather than position; bookmarkHint lands in
            // mBookMartHint, as in the binders.
            bookMarkDbModel.mId = dbCursor.getLongOrDefault("_id");
            bookMarkDbModel.mWkId = dbCursor.getStringOrDefault("wkId");
            bookMarkDbModel.mPath = dbCursor.getStringOrDefault("path");
            bookMarkDbModel.mBookMartHint = dbCursor.getStringOrDefault("bookmarkHint");
            bookMarkDbModel.mProgress = dbCursor.getStringOrDefault("progress");
            bookMarkDbModel.mPosition = dbCursor.getStringOrDefault("position");
            // readType is the only column read as an int, with 0 passed as its default.
            bookMarkDbModel.mReadType = dbCursor.getIntOrDefault("readType", 0);
            bookMarkDbModel.mCreateTime = dbCursor.getLongOrDefault("createTime");
        }
    }

    /**
     * Returns a new default-constructed model; no row is loaded into it here.
     */
    @Override
    public final BookMarkDbModel newInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (BookMarkDbModel) result.objValue;
            }
        }
        return new BookMarkDbModel();
    }

    /**
     * Copies the given number into mId, so a value of 7 sets mId to 7 and later delete, update and
     * exists() calls address that row; a null number throws NullPointerException.
     */
    @Override
    public final void updateAutoIncrement(BookMarkDbModel bookMarkDbModel, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, bookMarkDbModel, number) == null) {
            bookMarkDbModel.mId = number.longValue();
        }
    }

    /**
     * Returns the table name quoted in backticks, matching the SQL strings.
     */
    @Override
    public final String getTableName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "`bookmarkinfo`";
    }

    /**
     * Returns the fixed model class, also used as the FROM target in exists().
     */
    @Override
    public final Class<BookMarkDbModel> getModelClass() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048595, this);
            if (result != null) {
                return (Class) result.objValue;
            }
        }
        return BookMarkDbModel.class;
    }

    /**
     * Returns an insert whose eight columns follow the order of allColumns and the CREATE TABLE
     * statement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Unlike getInsertStatementQuery(), this lists `_id` and has eight placeholders, so the id comes from the bound
        // values.
        return "INSERT INTO `bookmarkinfo`(`_id`,`wkId`,`path`,`bookmarkHint`,`progress`,`position`,`readType`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
