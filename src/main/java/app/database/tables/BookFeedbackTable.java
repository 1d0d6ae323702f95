/*
 * Maps BookFeedbackDBModel objects to rows of the `bookFeedback` SQLite table for the ModelAdapter
 * base class, supplying the create, insert, update and delete SQL plus binders that fill their
 * placeholders in matching order. Column handles are built once in the static block and shared by
 * getProperty(), getPrimaryConditionClause() and allColumns. Each overriding method first offers
 * its call to the static $ic interceptor and runs its own logic only when there is no interceptor
 * or it returns null. Rows are keyed by the auto-increment `_id`, which exists(), the delete and
 * update binders and updateAutoIncrement() read or write through the model's id field.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.baidu.chengpian.uniformcomponent.database.BookFeedbackDBModel;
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
 * Table adapter for {@link BookFeedbackDBModel} rows in the `bookFeedback` table.
 */
public final class BookFeedbackTable extends ModelAdapter<BookFeedbackDBModel> {
    /**
     * Column handles, one per table column, each built in the static block from the model class
     * and the bare column name; they stay null when the static block's initialisation is taken
     * over.
     */
    public static final Property<Long> idProperty;
    public static final Property<String> docIdProperty;
    public static final Property<String> titleProperty;
    public static final Property<String> extNameProperty;
    public static final Property<String> sizeProperty;
    public static final Property<String> pagenumProperty;
    public static final Property<String> usefulProperty;
    public static final Property<Long> showtimeProperty;
    /**
     * Handles for all eight columns, in the same order as the table definition.
     */
    public static final Condition[] allColumns;
    /**
     * Static interceptor shared by the whole class; it is set only in the static block and read at
     * the top of each overriding method and by the constructors.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // With no class-init interceptor the block goes straight to building the column handles
        // below.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            // The call passes a fixed key and type string; a non-null result may carry an
            // interceptor and flags.
            InterceptResult result = interceptable.invokeClinit(-2016384157, "Lld/c;");
            if (result != null) {
                // A non-null interceptor is stored in $ic even when the flags do not take over
                // initialisation, so methods can be intercepted while the columns are still built
                // normally.
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Only bit 1 of flags causes the takeover: post-init is signalled and the else
                // branch below does not run.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2016384157, "Lld/c;");
                    intercepted = true;
                }
            }
        }
        // Static finals must be assigned exactly once on every path, so the taken-over branch sets
        // each one to null explicitly.
        if (intercepted) {
            // The hot-fix runtime took over initialisation; the columns stay unset
            idProperty = null;
            docIdProperty = null;
            titleProperty = null;
            extNameProperty = null;
            sizeProperty = null;
            pagenumProperty = null;
            usefulProperty = null;
            showtimeProperty = null;
            allColumns = null;
        } else {
            // These bare names match those read in loadFromCursor() and, in backticks, the cases
            // of getProperty() and the columns in every SQL string.
            idProperty = new Property<>(BookFeedbackDBModel.class, "_id");
            docIdProperty = new Property<>(BookFeedbackDBModel.class, "docId");
            titleProperty = new Property<>(BookFeedbackDBModel.class, "title");
            extNameProperty = new Property<>(BookFeedbackDBModel.class, "extName");
            sizeProperty = new Property<>(BookFeedbackDBModel.class, "size");
            pagenumProperty = new Property<>(BookFeedbackDBModel.class, "pagenum");
            usefulProperty = new Property<>(BookFeedbackDBModel.class, "useful");
            showtimeProperty = new Property<>(BookFeedbackDBModel.class, "showtime");
            // allColumns follows the column order of the CREATE TABLE statement in getCreationQuery(). Keep the
            // two in step when adding a column.
            allColumns = new Condition[]{BookFeedbackTable.idProperty, BookFeedbackTable.docIdProperty, BookFeedbackTable.titleProperty, BookFeedbackTable.extNameProperty, BookFeedbackTable.sizeProperty, BookFeedbackTable.pagenumProperty, BookFeedbackTable.usefulProperty, BookFeedbackTable.showtimeProperty};
        }
    }

    /**
     * Java requires this(...) to come first, so the interceptor check runs inside the argument
     * expression, before the superclass constructor.
     */
    public BookFeedbackTable(DatabaseDefinition definition) {
        this(definition, interceptInit(definition));
    }

    private BookFeedbackTable(DatabaseDefinition definition, InitContext context) {
        // When the interceptor took over, the superclass receives the definition from
        // context.callArgs[0] instead of the caller's argument.
        super(context != null ? (DatabaseDefinition) context.callArgs[0] : definition);
        if (context != null) {
            // The new object is handed to the context before invokeInitBody(), which runs the
            // replacement constructor body against it.
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    // Lets the hot-fix runtime replace the constructor; returns null when it does not
    private static InitContext interceptInit(DatabaseDefinition definition) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context carries the single constructor argument to invokeUnInit().
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = definition;
            interceptable.invokeUnInit(65537, context);
            // The context is returned only when flag bit 1 is set; otherwise null makes the
            // private constructor run without interception.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    /**
     * Returns the table schema; IF NOT EXISTS lets the statement run again without error when the
     * table is already there.
     */
    @Override
    public final String getCreationQuery() {
        // Same guard as every overriding method: a non-null InterceptResult supplies the answer, a
        // null one falls through to the statement below.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "CREATE TABLE IF NOT EXISTS `bookFeedback`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `title` TEXT, `extName` TEXT, `size` TEXT, `pagenum` TEXT, `useful` TEXT, `showtime` INTEGER)";
    }

    /**
     * Returns the delete statement, which removes a row by `_id` alone; no other column affects
     * which row is removed.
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
        return "DELETE FROM `bookFeedback` WHERE `_id`=?";
    }

    /**
     * Returns the insert statement used when the row id is left to the database.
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
        return "INSERT INTO `bookFeedback`(`docId`,`title`,`extName`,`size`,`pagenum`,`useful`,`showtime`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Resolves a column name to its handle. quoteIfNeeded() wraps a bare name in backticks, so
     * "showtime" and "`showtime`" both reach the `showtime` case.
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
        // A String switch compares with equals(), so matching is case-sensitive: "DocId" matches
        // no case and reaches the exception.
        switch (quotedName) {
            case "`docId`":
                return docIdProperty;
            case "`title`":
                return titleProperty;
            case "`size`":
                return sizeProperty;
            case "`pagenum`":
                return pagenumProperty;
            case "`useful`":
                return usefulProperty;
            case "`_id`":
                return idProperty;
            case "`showtime`":
                return showtimeProperty;
            case "`extName`":
                return extNameProperty;
            default:
                // Any name not among the eight columns ends here rather than yielding null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    /**
     * Returns the update statement; since `_id` is also in the SET list, the update writes back
     * the same id it matches on.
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
        // the WHERE clause. bindToUpdateStatement() binds them in that order.
        return "UPDATE `bookFeedback` SET `_id`=?,`docId`=?,`title`=?,`extName`=?,`size`=?,`pagenum`=?,`useful`=?,`showtime`=? WHERE `_id`=?";
    }

    /**
     * Binds the model's id as the key of the row to delete.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BookFeedbackDBModel bookFeedbackDBModel) {
        Interceptable interceptable = $ic;
        // For void methods the guard is inverted: the binding below runs when there is no
        // interceptor or it returns null.
        if (interceptable == null || interceptable.invokeLL(1048582, this, databaseStatement, bookFeedbackDBModel) == null) {
            // Binds position 1, the only placeholder in getDeleteStatementQuery().
            databaseStatement.bindLong(1, bookFeedbackDBModel.id);
        }
    }

    /**
     * Fills the insert placeholders from the model; the id parameter is a position offset, not the
     * row id.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, BookFeedbackDBModel bookFeedbackDBModel, int id) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, databaseStatement, bookFeedbackDBModel, id) == null) {
            // Positions are offset by id. With id 0, docId goes to 1 and showtime to 7, matching
            // the column list of getInsertStatementQuery().
            databaseStatement.bindStringOrNull(id + 1, bookFeedbackDBModel.docId);
            databaseStatement.bindStringOrNull(id + 2, bookFeedbackDBModel.title);
            databaseStatement.bindStringOrNull(id + 3, bookFeedbackDBModel.extName);
            databaseStatement.bindStringOrNull(id + 4, bookFeedbackDBModel.size);
            databaseStatement.bindStringOrNull(id + 5, bookFeedbackDBModel.pagenum);
            databaseStatement.bindStringOrNull(id + 6, bookFeedbackDBModel.useful);
            // showtime goes through bindLong because its column is INTEGER, while the six TEXT
            // columns above use bindStringOrNull.
            databaseStatement.bindLong(id + 7, bookFeedbackDBModel.showtime);
        }
    }

    /**
     * Writes every column of the row identified by the model's id, including the id itself.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, BookFeedbackDBModel bookFeedbackDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, databaseStatement, bookFeedbackDBModel) == null) {
            // Positions 1 to 8 follow the SET list of getUpdateStatementQuery(). Position 9 repeats id for the WHERE
            // clause, so the row is matched by the id it is given.
            databaseStatement.bindLong(1, bookFeedbackDBModel.id);
            databaseStatement.bindStringOrNull(2, bookFeedbackDBModel.docId);
            databaseStatement.bindStringOrNull(3, bookFeedbackDBModel.title);
            databaseStatement.bindStringOrNull(4, bookFeedbackDBModel.extName);
            databaseStatement.bindStringOrNull(5, bookFeedbackDBModel.size);
            databaseStatement.bindStringOrNull(6, bookFeedbackDBModel.pagenum);
            databaseStatement.bindStringOrNull(7, bookFeedbackDBModel.useful);
            databaseStatement.bindLong(8, bookFeedbackDBModel.showtime);
            databaseStatement.bindLong(9, bookFeedbackDBModel.id);
        }
    }

    /**
     * Reports whether the model's row is stored in the table.
     */
    @Override
    public final boolean exists(BookFeedbackDBModel bookFeedbackDBModel, DatabaseWrapper databaseWrapper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048585, this, bookFeedbackDBModel, databaseWrapper);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // An id of zero or less counts as absent without querying. Otherwise existence comes from
        // a count over the clause built by getPrimaryConditionClause().
        return bookFeedbackDBModel.id > 0L && DbManager.selectCountOf().from(BookFeedbackDBModel.class).where(getPrimaryConditionClause(bookFeedbackDBModel)).hasData(databaseWrapper);
    }

    /**
     * Builds the primary-key condition used by exists(): for an id of 42 the clause is `_id` = 42.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(BookFeedbackDBModel bookFeedbackDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048586, this, bookFeedbackDBModel);
            if (result != null) {
                return (ConditionGroup) result.objValue;
            }
        }
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(idProperty.eq(bookFeedbackDBModel.id));
        return clause;
    }

    /**
     * Copies one cursor row into an existing model, overwriting all eight fields.
     */
    @Override
    public final void loadFromCursor(DbCursor dbCursor, BookFeedbackDBModel bookFeedbackDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, dbCursor, bookFeedbackDBModel) == null) {
            // Each value is looked up by column name rather than position, using the same bare
            // names as the column handles.
            bookFeedbackDBModel.id = dbCursor.getLongOrDefault("_id");
            bookFeedbackDBModel.docId = dbCursor.getStringOrDefault("docId");
            bookFeedbackDBModel.title = dbCursor.getStringOrDefault("title");
            bookFeedbackDBModel.extName = dbCursor.getStringOrDefault("extName");
            bookFeedbackDBModel.size = dbCursor.getStringOrDefault("size");
            bookFeedbackDBModel.pagenum = dbCursor.getStringOrDefault("pagenum");
            bookFeedbackDBModel.useful = dbCursor.getStringOrDefault("useful");
            bookFeedbackDBModel.showtime = dbCursor.getLongOrDefault("showtime");
        }
    }

    /**
     * Returns a new default-constructed model; nothing is loaded into it here.
     */
    @Override
    public final BookFeedbackDBModel newInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (BookFeedbackDBModel) result.objValue;
            }
        }
        return new BookFeedbackDBModel();
    }

    /**
     * Copies the given number into the model's id, so a value of 42 sets id to 42 and later
     * delete, update and exists() calls target that row; a null number throws
     * NullPointerException.
     */
    @Override
    public final void updateAutoIncrement(BookFeedbackDBModel bookFeedbackDBModel, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, bookFeedbackDBModel, number) == null) {
            bookFeedbackDBModel.id = number.longValue();
        }
    }

    /**
     * Returns the table name in backticks, the same quoted form the SQL strings use.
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
        return "`bookFeedback`";
    }

    /**
     * Returns the fixed model class, which exists() also uses as its FROM target.
     */
    @Override
    public final Class<BookFeedbackDBModel> getModelClass() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048595, this);
            if (result != null) {
                return (Class) result.objValue;
            }
        }
        return BookFeedbackDBModel.class;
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
        return "INSERT INTO `bookFeedback`(`_id`,`docId`,`title`,`extName`,`size`,`pagenum`,`useful`,`showtime`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
