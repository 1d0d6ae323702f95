/*
 * Moves DownloadInfoDBModel objects between Java fields and rows of a SQLite table through the
 * ORM's ModelAdapter contract. The getters return fixed SQL text, and the bind methods fill that
 * text's placeholders from the model's fields. loadFromCursor copies a result row back into a
 * model, and updateAutoIncrement stores a generated key in mId. getPrimaryConditionClause and
 * exists both identify a row by `_id` alone. Each overridden method first offers its call to the
 * static interceptor $ic, and its own code runs only when none is set or the interceptor answers
 * null. The constructor and the static initialiser can be taken over in the same way.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.DownloadInfoDBModel;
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
 * Maps DownloadInfoDBModel to the `downloadinfo` table. The column order is shared by allColumns,
 * the CREATE, both INSERT and the UPDATE strings, and the bind methods bindToInsertValues() and bindToUpdateStatement(). Adding or
 * moving a column means changing every one of them together.
 */
public final class DownloadInfoTable extends ModelAdapter<DownloadInfoDBModel> {
    /**
     * Holds every column Property in table order, with `_id` first: eleven entries. It is null
     * when the static initialiser was intercepted.
     */
    public static final Condition[] allColumns;
    public static final Property<String> descFileColumn;
    public static final Property<Integer> downloadedSizeColumn;
    public static final Property<Integer> extfield2Column;
    public static final Property<Long> idColumn;
    public static final Property<String> iconPathColumn;
    public static final Property<Integer> isDeletedColumn;
    public static final Property<Integer> statusColumn;
    public static final Property<String> titleColumn;
    public static final Property<Integer> descTypeColumn;
    public static final Property<Long> updateDateColumn;
    public static final Property<String> wkIdColumn;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The interception check must run before the superclass constructor, and an argument of
     * this(...) is the only place Java lets code run that early. A null context means ordinary
     * construction with config.
     */
    public DownloadInfoTable(DatabaseDefinition config) {
        this(config, interceptInit(config));
    }

    // An intercepted constructor takes its super argument from the interceptor and hands the body over to it.
    private DownloadInfoTable(DatabaseDefinition config, InitContext context) {
        // When intercepted, the definition passed up comes from the context's callArgs rather than
        // the caller's argument, so the interceptor decides what the superclass receives.
        super(context != null ? (DatabaseDefinition) context.callArgs[0] : config);
        if (context != null) {
            // thisArg can only be set after super(...) has returned, because the object does not
            // exist before then. invokeInitBody then runs the constructor body against it.
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    /**
     * Yields a context only when the interceptor marks bit 0 of flag during invokeUnInit. With no
     * interceptor, or with that bit clear, it returns null and the private constructor skips every
     * interception step.
     */
    private static InitContext interceptInit(DatabaseDefinition config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{config};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // For example, flag 3 or 1 has bit 0 set, so the context is returned. Flag 2 or 0
            // falls through to null.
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
        // The interceptor's answer is used only when it is non-null, and a null InterceptResult
        // falls through to the built-in SQL. Every getter below repeats this test with its own
        // key.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        // `_id` is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates it when an insert leaves
        // it out. IF NOT EXISTS lets this statement run again against an existing table without
        // error. The four string fields are TEXT, and all other fields are INTEGER.
        return "CREATE TABLE IF NOT EXISTS `downloadinfo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `WkId` TEXT, `DescFile` TEXT, `Title` TEXT, `DescType` INTEGER, `Status` INTEGER, `UpdateDate` INTEGER, `DownloadedSize` INTEGER, `IsDeleted` INTEGER, `iconPath` TEXT, `extfield2` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (String) invokeV.objValue;
        }
        // The only placeholder is `_id`, bound by bindToDeleteStatement().
        return "DELETE FROM `downloadinfo` WHERE `_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        // `_id` is left out so SQLite assigns it. The ten placeholders follow the column order
        // that bindToInsertValues() binds with i = 0.
        return "INSERT INTO `downloadinfo`(`WkId`,`DescFile`,`Title`,`DescType`,`Status`,`UpdateDate`,`DownloadedSize`,`IsDeleted`,`iconPath`,`extfield2`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048599, this)) != null) {
            return (String) invokeV.objValue;
        }
        // This is the getInsertStatementQuery() statement with `_id` in front, giving eleven placeholders. bindToInsertValues() with i =
        // 1 fills slots 2 to 11 and leaves slot 1 for `_id`.
        return "INSERT INTO `downloadinfo`(`_id`,`WkId`,`DescFile`,`Title`,`DescType`,`Status`,`UpdateDate`,`DownloadedSize`,`IsDeleted`,`iconPath`,`extfield2`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<DownloadInfoDBModel> getModelClass() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048595, this)) != null) {
            return (Class) invokeV.objValue;
        }
        return DownloadInfoDBModel.class;
    }

    @Override
    public final DownloadInfoDBModel newInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048590, this)) != null) {
            return (DownloadInfoDBModel) invokeV.objValue;
        }
        return new DownloadInfoDBModel();
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DownloadInfoDBModel downloadInfoDBModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048586, this, downloadInfoDBModel)) != null) {
            return (ConditionGroup) invokeL.objValue;
        }
        // The clause holds a single equality on idColumn. It therefore depends on idColumn having
        // been set by the static initialiser.
        ConditionGroup clause = ConditionGroup.clause();
        // A row is matched on `_id` alone. exists() builds its existence query from this clause.
        clause.and(idColumn.eq(downloadInfoDBModel.mId));
        return clause;
    }

    @Override
    public final String getTableName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048593, this)) != null) {
            return (String) invokeV.objValue;
        }
        // The name is returned already wrapped in backticks, ready to be placed into SQL text.
        return "`downloadinfo`";
    }

    // When the class initialiser is intercepted, the column properties are left unset.
    static {
        // The class-initialiser interceptor is consulted once, when the class is first
        // initialised. Any interceptor it returns becomes $ic, which every later method checks.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean initColumns = true;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2016383971, "Lld/i;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // initColumns turns false only when bit 0 of flags is set. For example, flags 1 or
                // 3 leave the fields null, while flags 0 or 2 build them. A null result keeps the
                // default true.
                initColumns = (result.flags & 1) == 0;
            }
        }
        if (initColumns) {
            idColumn = new Property<>(DownloadInfoDBModel.class, "_id");
            wkIdColumn = new Property<>(DownloadInfoDBModel.class, "WkId");
            descFileColumn = new Property<>(DownloadInfoDBModel.class, "DescFile");
            titleColumn = new Property<>(DownloadInfoDBModel.class, "Title");
            descTypeColumn = new Property<>(DownloadInfoDBModel.class, "DescType");
            statusColumn = new Property<>(DownloadInfoDBModel.class, "Status");
            updateDateColumn = new Property<>(DownloadInfoDBModel.class, "UpdateDate");
            downloadedSizeColumn = new Property<>(DownloadInfoDBModel.class, "DownloadedSize");
            isDeletedColumn = new Property<>(DownloadInfoDBModel.class, "IsDeleted");
            iconPathColumn = new Property<>(DownloadInfoDBModel.class, "iconPath");
            extfield2Column = new Property<>(DownloadInfoDBModel.class, "extfield2");
            // The array follows the CREATE statement's column order, so index 0 is `_id` and index
            // 10 is extfield2.
            allColumns = new Condition[]{idColumn, wkIdColumn, descFileColumn, titleColumn, descTypeColumn, statusColumn, updateDateColumn, downloadedSizeColumn, isDeletedColumn, iconPathColumn, extfield2Column};
        } else {
            idColumn = null;
            wkIdColumn = null;
            descFileColumn = null;
            titleColumn = null;
            descTypeColumn = null;
            statusColumn = null;
            updateDateColumn = null;
            downloadedSizeColumn = null;
            isDeletedColumn = null;
            iconPathColumn = null;
            extfield2Column = null;
            allColumns = null;
            interceptable.invokePostClinit(-2016383971, "Lld/i;");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DownloadInfoDBModel downloadInfoDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, databaseStatement, downloadInfoDBModel) == null) {
            // mId fills the single `_id` placeholder and is bound as a long with no conversion.
            databaseStatement.bindLong(1, downloadInfoDBModel.mId);
        }
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, DownloadInfoDBModel downloadInfoDBModel, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048583, this, databaseStatement, downloadInfoDBModel, i) == null) {
            // Slot numbers are offset by i. With i = 0 the ten values go to slots 1 to 10, in the
            // column order of getInsertStatementQuery(). Integer fields are bound as longs.
            databaseStatement.bindStringOrNull(i + 1, downloadInfoDBModel.mWkId);
            databaseStatement.bindStringOrNull(i + 2, downloadInfoDBModel.mDescFile);
            databaseStatement.bindStringOrNull(i + 3, downloadInfoDBModel.mTitle);
            databaseStatement.bindLong(i + 4, downloadInfoDBModel.mDescType);
            databaseStatement.bindLong(i + 5, downloadInfoDBModel.mStatus);
            // UpdateDate goes in through bindLong and comes back in loadFromCursor through
            // getLong, unlike the columns read with getInt.
            databaseStatement.bindLong(i + 6, downloadInfoDBModel.mUpdateDate);
            databaseStatement.bindLong(i + 7, downloadInfoDBModel.mDownloadedSize);
            databaseStatement.bindLong(i + 8, downloadInfoDBModel.mIsDeleted);
            databaseStatement.bindStringOrNull(i + 9, downloadInfoDBModel.mIconPath);
            databaseStatement.bindLong(i + 10, downloadInfoDBModel.mExtfield2);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, DownloadInfoDBModel downloadInfoDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, databaseStatement, downloadInfoDBModel) == null) {
            // The order follows getUpdateStatementQuery(). Slots 1 to 11 fill the SET list and slot 12 the WHERE, so mId
            // is bound twice, at 1 and at 12.
            databaseStatement.bindLong(1, downloadInfoDBModel.mId);
            databaseStatement.bindStringOrNull(2, downloadInfoDBModel.mWkId);
            databaseStatement.bindStringOrNull(3, downloadInfoDBModel.mDescFile);
            databaseStatement.bindStringOrNull(4, downloadInfoDBModel.mTitle);
            databaseStatement.bindLong(5, downloadInfoDBModel.mDescType);
            databaseStatement.bindLong(6, downloadInfoDBModel.mStatus);
            databaseStatement.bindLong(7, downloadInfoDBModel.mUpdateDate);
            databaseStatement.bindLong(8, downloadInfoDBModel.mDownloadedSize);
            databaseStatement.bindLong(9, downloadInfoDBModel.mIsDeleted);
            databaseStatement.bindStringOrNull(10, downloadInfoDBModel.mIconPath);
            databaseStatement.bindLong(11, downloadInfoDBModel.mExtfield2);
            // Because slot 1 and slot 12 both carry mId, the SET leaves the key unchanged. With
            // mId 7 the statement runs as SET `_id`=7,… WHERE `_id`=7.
            databaseStatement.bindLong(12, downloadInfoDBModel.mId);
        }
    }

    @Override
    public final void updateAutoIncrement(DownloadInfoDBModel downloadInfoDBModel, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, downloadInfoDBModel, number) == null) {
            // longValue accepts any Number subtype, so an Integer 42 and a Long 42 both leave mId
            // at 42L.
            downloadInfoDBModel.mId = number.longValue();
        }
    }

    @Override
    public final Property getProperty(String name) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, name)) != null) {
            return (Property) invokeL.objValue;
        }
        // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so
        // "Title" and "`Title`" both reach the "`Title`" case.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        // A string switch is case-sensitive. "title" becomes "`title`", which matches no case here
        // and so throws.
        switch (columnName) {
            case "`IsDeleted`":
                return isDeletedColumn;
            case "`Status`":
                return statusColumn;
            case "`DescType`":
                return descTypeColumn;
            case "`DescFile`":
                return descFileColumn;
            case "`iconPath`":
                return iconPathColumn;
            case "`Title`":
                return titleColumn;
            case "`UpdateDate`":
                return updateDateColumn;
            case "`DownloadedSize`":
                return downloadedSizeColumn;
            case "`extfield2`":
                return extfield2Column;
            case "`WkId`":
                return wkIdColumn;
            case "`_id`":
                return idColumn;
            default:
                // A name that is not one of the eleven columns throws here instead of returning
                // null.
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
        return "UPDATE `downloadinfo` SET `_id`=?,`WkId`=?,`DescFile`=?,`Title`=?,`DescType`=?,`Status`=?,`UpdateDate`=?,`DownloadedSize`=?,`IsDeleted`=?,`iconPath`=?,`extfield2`=? WHERE `_id`=?";
    }

    @Override
    public final boolean exists(DownloadInfoDBModel downloadInfoDBModel, DatabaseWrapper databaseWrapper) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048585, this, downloadInfoDBModel, databaseWrapper)) != null) {
            return invokeLL.booleanValue;
        }
        // A model whose mId is 0 or negative is reported absent without any query. Otherwise a
        // SELECT filtered by the `_id` clause decides, so mId 5 gives true only if a row with
        // `_id` 5 is present.
        if (downloadInfoDBModel.mId <= 0 || !DbManager.select().from(DownloadInfoDBModel.class).where(getPrimaryConditionClause(downloadInfoDBModel)).hasData(databaseWrapper)) {
            return false;
        }
        return true;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, DownloadInfoDBModel downloadInfoDBModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, dbCursor, downloadInfoDBModel) == null) {
            // Each column is read by name, not by position, so the cursor's column order does not
            // affect these reads.
            downloadInfoDBModel.mId = dbCursor.getLong("_id");
            downloadInfoDBModel.mWkId = dbCursor.getString("WkId");
            downloadInfoDBModel.mDescFile = dbCursor.getString("DescFile");
            downloadInfoDBModel.mTitle = dbCursor.getString("Title");
            downloadInfoDBModel.mDescType = dbCursor.getInt("DescType");
            downloadInfoDBModel.mStatus = dbCursor.getInt("Status");
            downloadInfoDBModel.mUpdateDate = dbCursor.getLong("UpdateDate");
            downloadInfoDBModel.mDownloadedSize = dbCursor.getInt("DownloadedSize");
            // IsDeleted and extfield2 are read through getIntOrDefault with 0, while Status,
            // DescType and DownloadedSize use plain getInt. 0 is the value these two fields take
            // whenever the default applies.
            downloadInfoDBModel.mIsDeleted = dbCursor.getIntOrDefault("IsDeleted", 0);
            downloadInfoDBModel.mIconPath = dbCursor.getString("iconPath");
            downloadInfoDBModel.mExtfield2 = dbCursor.getIntOrDefault("extfield2", 0);
        }
    }
}
