/*
 * Converts FloatingDocHistoryDBModel objects to and from rows of a SQLite table by implementing
 * the ORM's ModelAdapter contract. Fixed SQL strings come from the getters, and the bind methods
 * copy model fields into their numbered placeholders. loadFromCursor reads a row back into a model
 * by column name. updateAutoIncrement writes a generated key into id, and exists checks for a row
 * through the `_id` clause built by getPrimaryConditionClause. Before its own code, each
 * overridden method asks the static interceptor $ic and returns the interceptor's result whenever
 * that result is non-null. Construction and class initialisation follow the same pattern.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;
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

/**
 * Maps FloatingDocHistoryDBModel to the `floatingDocHistory` table. One column order runs through
 * allColumns, the CREATE, both INSERT and the UPDATE strings, and the bind methods bindToInsertValues() and bindToUpdateStatement(). A
 * column added or moved in one of these must be added or moved in all of them.
 */
public final class FloatingDocHistoryTable extends ModelAdapter<FloatingDocHistoryDBModel> {
    /**
     * Every column Property in CREATE order, `_id` first: twelve in all. It is null if class
     * initialisation was intercepted.
     */
    public static final Condition[] allColumns;
    public static final Property<String> docIdColumn;
    public static final Property<String> extColumn;
    public static final Property<Long> idColumn;
    public static final Property<Integer> pageNumColumn;
    public static final Property<String> pptThumbImgOneColumn;
    public static final Property<String> pptThumbImgTwoColumn;
    /**
     * The only floating-point column. The model's float is widened to double on bind and narrowed
     * back by getFloat on load.
     */
    public static final Property<Float> scoreColumn;
    public static final Property<String> thumbImgColumn;
    public static final Property<Long> timeColumn;
    public static final Property<String> titleColumn;
    public static final Property<String> typeColumn;
    public static final Property<Integer> viewCountColumn;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * interceptInit sits inside this(...) because that is the only spot where Java allows code to
     * run before the superclass constructor. It returns null unless the interceptor claims
     * construction.
     */
    public FloatingDocHistoryTable(DatabaseDefinition config) {
        this(config, interceptInit(config));
    }

    // An intercepted constructor takes its super argument from the interceptor and hands the body over to it.
    private FloatingDocHistoryTable(DatabaseDefinition config, InitContext context) {
        // On the intercepted path the superclass receives the context's first call argument, which
        // can differ from config.
        super(context != null ? (DatabaseDefinition) context.callArgs[0] : config);
        if (context != null) {
            // The instance exists only once super(...) has returned, so thisArg is filled in here,
            // right before invokeInitBody runs the constructor body on it.
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    /**
     * Builds a context holding config and lets the interceptor mark it. The context is kept only
     * when bit 0 of flag ends up set. Without an interceptor no context is created at all.
     */
    private static InitContext interceptInit(DatabaseDefinition config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{config};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // For example, a flag of 1 or 3 returns the context, and a flag of 0 or 2 returns
            // null, so construction goes ahead normally.
            if ((flag & 1) != 0) {
                int resultFlag = flag & 2;
                return context;
            }
        }
        return null;
    }

    @Override
    public final String getCreationQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult replaces the SQL below, and a null one lets the built-in text
        // through. The other getters follow the same rule, each with its own key.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        // SQLite generates `_id` when an insert omits it, because of INTEGER PRIMARY KEY
        // AUTOINCREMENT. score is declared REAL, viewCount, pageNum and time are INTEGER, and the
        // remaining seven columns are TEXT. IF NOT EXISTS lets this run again against an existing
        // table without error.
        return "CREATE TABLE IF NOT EXISTS `floatingDocHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `title` TEXT, `type` TEXT, `ext` TEXT, `viewCount` INTEGER, `pageNum` INTEGER, `score` REAL, `thumbImg` TEXT, `pptThumbImgOne` TEXT, `pptThumbImgTwo` TEXT, `time` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (String) invokeV.objValue;
        }
        // `_id` is the sole placeholder, filled by bindToDeleteStatement().
        return "DELETE FROM `floatingDocHistory` WHERE `_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        // `_id` is omitted and assigned by SQLite. The eleven placeholders match bindToInsertValues() called with i
        // = 0.
        return "INSERT INTO `floatingDocHistory`(`docId`,`title`,`type`,`ext`,`viewCount`,`pageNum`,`score`,`thumbImg`,`pptThumbImgOne`,`pptThumbImgTwo`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048599, this)) != null) {
            return (String) invokeV.objValue;
        }
        // This is getInsertStatementQuery() with `_id` first, giving twelve placeholders. Calling bindToInsertValues() with i = 1 fills
        // slots 2 to 12 and leaves slot 1 for `_id`.
        return "INSERT INTO `floatingDocHistory`(`_id`,`docId`,`title`,`type`,`ext`,`viewCount`,`pageNum`,`score`,`thumbImg`,`pptThumbImgOne`,`pptThumbImgTwo`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<FloatingDocHistoryDBModel> getModelClass() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048595, this)) != null) {
            return (Class) invokeV.objValue;
        }
        return FloatingDocHistoryDBModel.class;
    }

    @Override
    public final FloatingDocHistoryDBModel newInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048590, this)) != null) {
            return (FloatingDocHistoryDBModel) invokeV.objValue;
        }
        return new FloatingDocHistoryDBModel();
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(FloatingDocHistoryDBModel floatingDocHistoryDBModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048586, this, floatingDocHistoryDBModel)) != null) {
            return (ConditionGroup) invokeL.objValue;
        }
        // The clause holds one equality, `_id` = the model's id. It relies on idColumn having been
        // built in the static initialiser.
        ConditionGroup clause = ConditionGroup.clause();
        // Only `_id` identifies a row. exists() uses this clause for its existence check.
        clause.and(idColumn.eq(floatingDocHistoryDBModel.id));
        return clause;
    }

    @Override
    public final String getTableName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048593, this)) != null) {
            return (String) invokeV.objValue;
        }
        // The backticks are part of the returned name, so callers can splice it straight into SQL.
        return "`floatingDocHistory`";
    }

    // When the class initialiser is intercepted, the column properties are left unset.
    static {
        // Runs once per class load. An interceptor handed back by invokeClinit is stored in $ic
        // and consulted by every later method call.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean initColumns = true;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2016383940, "Lld/j;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 0 of flags suppresses building the columns. For example, flags 1 and 3 leave
                // them null, while flags 0 and 2 build them. With a null result the default true
                // stands.
                initColumns = (result.flags & 1) == 0;
            }
        }
        if (initColumns) {
            idColumn = new Property<>(FloatingDocHistoryDBModel.class, "_id");
            docIdColumn = new Property<>(FloatingDocHistoryDBModel.class, "docId");
            titleColumn = new Property<>(FloatingDocHistoryDBModel.class, "title");
            typeColumn = new Property<>(FloatingDocHistoryDBModel.class, "type");
            extColumn = new Property<>(FloatingDocHistoryDBModel.class, "ext");
            viewCountColumn = new Property<>(FloatingDocHistoryDBModel.class, "viewCount");
            pageNumColumn = new Property<>(FloatingDocHistoryDBModel.class, "pageNum");
            scoreColumn = new Property<>(FloatingDocHistoryDBModel.class, "score");
            thumbImgColumn = new Property<>(FloatingDocHistoryDBModel.class, "thumbImg");
            pptThumbImgOneColumn = new Property<>(FloatingDocHistoryDBModel.class, "pptThumbImgOne");
            pptThumbImgTwoColumn = new Property<>(FloatingDocHistoryDBModel.class, "pptThumbImgTwo");
            timeColumn = new Property<>(FloatingDocHistoryDBModel.class, "time");
            // Index order equals the CREATE column order, from `_id` at 0 to time at 11.
            allColumns = new Condition[]{idColumn, docIdColumn, titleColumn, typeColumn, extColumn, viewCountColumn, pageNumColumn, scoreColumn, thumbImgColumn, pptThumbImgOneColumn, pptThumbImgTwoColumn, timeColumn};
        } else {
            idColumn = null;
            docIdColumn = null;
            titleColumn = null;
            typeColumn = null;
            extColumn = null;
            viewCountColumn = null;
            pageNumColumn = null;
            scoreColumn = null;
            thumbImgColumn = null;
            pptThumbImgOneColumn = null;
            pptThumbImgTwoColumn = null;
            timeColumn = null;
            allColumns = null;
            interceptable.invokePostClinit(-2016383940, "Lld/j;");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, FloatingDocHistoryDBModel floatingDocHistoryDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, databaseStatement, floatingDocHistoryDBModel) == null) {
            // id is bound as a long into the one `_id` placeholder of the DELETE.
            databaseStatement.bindLong(1, floatingDocHistoryDBModel.id);
        }
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, FloatingDocHistoryDBModel floatingDocHistoryDBModel, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, databaseStatement, floatingDocHistoryDBModel, i) == null) {
            // Slots are offset by i. With i = 0 the eleven values take slots 1 to 11 in the column
            // order of getInsertStatementQuery().
            databaseStatement.bindStringOrNull(i + 1, floatingDocHistoryDBModel.docId);
            databaseStatement.bindStringOrNull(i + 2, floatingDocHistoryDBModel.title);
            databaseStatement.bindStringOrNull(i + 3, floatingDocHistoryDBModel.type);
            databaseStatement.bindStringOrNull(i + 4, floatingDocHistoryDBModel.ext);
            databaseStatement.bindLong(i + 5, floatingDocHistoryDBModel.viewCount);
            databaseStatement.bindLong(i + 6, floatingDocHistoryDBModel.pageNum);
            // score is a float, but bindDouble takes a double, so it is widened. 0.1f is stored as
            // 0.10000000149011612, and getFloat in loadFromCursor narrows it back to 0.1f.
            databaseStatement.bindDouble(i + 7, floatingDocHistoryDBModel.score);
            databaseStatement.bindStringOrNull(i + 8, floatingDocHistoryDBModel.thumbImg);
            databaseStatement.bindStringOrNull(i + 9, floatingDocHistoryDBModel.pptThumbImgOne);
            databaseStatement.bindStringOrNull(i + 10, floatingDocHistoryDBModel.pptThumbImgTwo);
            // time is bound with bindLong and read back with getLong, keeping it a long at both
            // ends.
            databaseStatement.bindLong(i + 11, floatingDocHistoryDBModel.time);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, FloatingDocHistoryDBModel floatingDocHistoryDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, databaseStatement, floatingDocHistoryDBModel) == null) {
            // The order mirrors getUpdateStatementQuery(). Slots 1 to 12 are the SET values and slot 13 the WHERE, so id
            // is bound at both 1 and 13.
            databaseStatement.bindLong(1, floatingDocHistoryDBModel.id);
            databaseStatement.bindStringOrNull(2, floatingDocHistoryDBModel.docId);
            databaseStatement.bindStringOrNull(3, floatingDocHistoryDBModel.title);
            databaseStatement.bindStringOrNull(4, floatingDocHistoryDBModel.type);
            databaseStatement.bindStringOrNull(5, floatingDocHistoryDBModel.ext);
            databaseStatement.bindLong(6, floatingDocHistoryDBModel.viewCount);
            databaseStatement.bindLong(7, floatingDocHistoryDBModel.pageNum);
            databaseStatement.bindDouble(8, floatingDocHistoryDBModel.score);
            databaseStatement.bindStringOrNull(9, floatingDocHistoryDBModel.thumbImg);
            databaseStatement.bindStringOrNull(10, floatingDocHistoryDBModel.pptThumbImgOne);
            databaseStatement.bindStringOrNull(11, floatingDocHistoryDBModel.pptThumbImgTwo);
            databaseStatement.bindLong(12, floatingDocHistoryDBModel.time);
            // Binding id at both 1 and 13 makes SET `_id` a no-op. With id 9 the statement runs as
            // SET `_id`=9,… WHERE `_id`=9.
            databaseStatement.bindLong(13, floatingDocHistoryDBModel.id);
        }
    }

    @Override
    public final void updateAutoIncrement(FloatingDocHistoryDBModel floatingDocHistoryDBModel, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, floatingDocHistoryDBModel, number) == null) {
            // Any Number subtype is accepted, so an Integer 15 or a Long 15 both set id to 15L.
            floatingDocHistoryDBModel.id = number.longValue();
        }
    }

    @Override
    public final Property getProperty(String name) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, name)) != null) {
            return (Property) invokeL.objValue;
        }
        // quoteIfNeeded adds backticks only to a name that lacks them, so "docId" and "`docId`"
        // land on the same case.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        // Matching is exact and case-sensitive. "DocId" becomes "`DocId`", which fits no case and
        // so throws.
        switch (columnName) {
            case "`time`":
                return timeColumn;
            case "`docId`":
                return docIdColumn;
            case "`score`":
                return scoreColumn;
            case "`title`":
                return titleColumn;
            case "`type`":
                return typeColumn;
            case "`ext`":
                return extColumn;
            case "`pageNum`":
                return pageNumColumn;
            case "`_id`":
                return idColumn;
            case "`thumbImg`":
                return thumbImgColumn;
            case "`pptThumbImgTwo`":
                return pptThumbImgTwoColumn;
            case "`viewCount`":
                return viewCountColumn;
            case "`pptThumbImgOne`":
                return pptThumbImgOneColumn;
            default:
                // An unknown column name throws rather than returning null, so every caller gets
                // either one of the twelve properties or an exception.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "UPDATE `floatingDocHistory` SET `_id`=?,`docId`=?,`title`=?,`type`=?,`ext`=?,`viewCount`=?,`pageNum`=?,`score`=?,`thumbImg`=?,`pptThumbImgOne`=?,`pptThumbImgTwo`=?,`time`=? WHERE `_id`=?";
    }

    @Override
    public final boolean exists(FloatingDocHistoryDBModel floatingDocHistoryDBModel, DatabaseWrapper databaseWrapper) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048585, this, floatingDocHistoryDBModel, databaseWrapper)) != null) {
            return invokeLL.booleanValue;
        }
        // An id of 0 or below returns false without touching the database. A positive id runs a
        // SELECT with the `_id` clause, so id 3 gives true only if a row with `_id` 3 is present.
        if (floatingDocHistoryDBModel.id <= 0 || !DbManager.select().from(FloatingDocHistoryDBModel.class).where(getPrimaryConditionClause(floatingDocHistoryDBModel)).hasData(databaseWrapper)) {
            return false;
        }
        return true;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, FloatingDocHistoryDBModel floatingDocHistoryDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, dbCursor, floatingDocHistoryDBModel) == null) {
            // Fields are read by column name, not by position, so the cursor's column order has no
            // effect on these reads.
            floatingDocHistoryDBModel.id = dbCursor.getLong("_id");
            floatingDocHistoryDBModel.docId = dbCursor.getString("docId");
            floatingDocHistoryDBModel.title = dbCursor.getString("title");
            floatingDocHistoryDBModel.type = dbCursor.getString("type");
            floatingDocHistoryDBModel.ext = dbCursor.getString("ext");
            // viewCount and pageNum use plain getInt. No column in this table is read with a
            // default value.
            floatingDocHistoryDBModel.viewCount = dbCursor.getInt("viewCount");
            floatingDocHistoryDBModel.pageNum = dbCursor.getInt("pageNum");
            // getFloat returns the stored REAL as a float, the counterpart of the widening done by
            // bindDouble on insert and update.
            floatingDocHistoryDBModel.score = dbCursor.getFloat("score");
            floatingDocHistoryDBModel.thumbImg = dbCursor.getString("thumbImg");
            floatingDocHistoryDBModel.pptThumbImgOne = dbCursor.getString("pptThumbImgOne");
            floatingDocHistoryDBModel.pptThumbImgTwo = dbCursor.getString("pptThumbImgTwo");
            floatingDocHistoryDBModel.time = dbCursor.getLong("time");
        }
    }
}
