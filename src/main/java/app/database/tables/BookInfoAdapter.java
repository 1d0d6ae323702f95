/*
 * Maps WenkuDbBook objects to rows of the `bookInfo` SQLite table for the DBFlow ModelAdapter
 * framework: it supplies the CREATE, INSERT, UPDATE and DELETE SQL, binds object fields to the ?
 * placeholders of those statements, and copies cursor columns back into an object. The static
 * Property constants name the 24 columns and back both getProperty() and the primary-key clause
 * that exists() runs. Each bind method must follow the column order of its matching SQL string.
 * Adding or moving a column therefore means changing the creation query, the statement strings,
 * the bind methods, loadFromCursor() and allColumnProperties together. Each overridden method
 * first offers the call to the static interceptor $ic, and runs its own body only when there is no
 * interceptor or the interceptor returns null.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import com.baidu.chengpian.uniformcomponent.database.WenkuDbBook;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;

/**
 * The adapter keeps no per-book state of its own; all column metadata lives in static fields
 * shared by every instance.
 */
public final class BookInfoAdapter extends ModelAdapter<WenkuDbBook> {
    /**
     * Interceptor consulted at the start of every overridden method. It is assigned only in the
     * static initializer, and only when the class-init interceptor hands one over, so it otherwise
     * stays null and every method runs its own body.
     */
    public static Interceptable $ic = null;
    /**
     * Holds all 24 column properties in the same order as the columns of getCreationQuery() and
     * getCompiledStatementQuery(); keep that order aligned when columns change.
     */
    public static final Condition[] allColumnProperties;
    public static final Property<String> authorProperty;
    public static final Property<String> copyDocIdProperty;
    public static final Property<Long> createTimeProperty;
    public static final Property<Integer> docFlagProperty;
    public static final Property<Integer> downloadCountProperty;
    public static final Property<String> encodingProperty;
    public static final Property<String> extField1Property;
    public static final Property<Integer> extField2Property;
    public static final Property<String> extNameProperty;
    public static final Property<String> folderIdProperty;
    public static final Property<String> iconPathProperty;
    /**
     * Column `_id`, the autoincrement primary key; getPrimaryConditionClause() builds its row
     * match from this property alone.
     */
    public static final Property<Long> idProperty;
    public static final Property<Integer> myDocProperty;
    public static final Property<Long> myWenkuTimeProperty;
    public static final Property<String> pathProperty;
    public static final Property<Integer> priStatusProperty;
    public static final Property<Long> readingTimeProperty;
    public static final Property<Integer> sizeProperty;
    public static final Property<String> titleProperty;
    public static final Property<String> uidProperty;
    public static final Property<Integer> valueAvgProperty;
    public static final Property<Integer> valueCountProperty;
    public static final Property<Integer> viewCountProperty;
    public static final Property<String> wkIdProperty;
    public transient FieldHolder $fh;

    static {
        // Class initialisation first asks the global class-init interceptor, if one is installed,
        // whether it supplies an instance interceptor for $ic and whether it takes over setting
        // the static fields.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult invokeClinit = null;
        if (interceptable != null) {
            invokeClinit = interceptable.invokeClinit(-2016383444, "Lld/z;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
            }
        }
        // Bit 1 of the returned flags selects the interceptor path. Java requires every static
        // final field to be assigned exactly once on each path, which is why each one is written
        // explicitly as null here before invokePostClinit() is called.
        if (invokeClinit != null && (invokeClinit.flags & 1) != 0) {
            // Initialization is skipped at the interceptor's request; the columns stay unset.
            idProperty = null;
            wkIdProperty = null;
            titleProperty = null;
            pathProperty = null;
            extNameProperty = null;
            authorProperty = null;
            encodingProperty = null;
            sizeProperty = null;
            myDocProperty = null;
            createTimeProperty = null;
            myWenkuTimeProperty = null;
            readingTimeProperty = null;
            downloadCountProperty = null;
            valueAvgProperty = null;
            valueCountProperty = null;
            viewCountProperty = null;
            uidProperty = null;
            iconPathProperty = null;
            priStatusProperty = null;
            folderIdProperty = null;
            extField1Property = null;
            extField2Property = null;
            copyDocIdProperty = null;
            docFlagProperty = null;
            allColumnProperties = null;
            interceptable.invokePostClinit(-2016383444, "Lld/z;");
        } else {
            // Each Property pairs WenkuDbBook with a raw, unquoted column name; getProperty()
            // compares names in their backtick-quoted form instead.
            idProperty = new Property<>(WenkuDbBook.class, "_id");
            wkIdProperty = new Property<>(WenkuDbBook.class, "wkId");
            titleProperty = new Property<>(WenkuDbBook.class, "title");
            pathProperty = new Property<>(WenkuDbBook.class, "path");
            extNameProperty = new Property<>(WenkuDbBook.class, "extName");
            authorProperty = new Property<>(WenkuDbBook.class, "author");
            encodingProperty = new Property<>(WenkuDbBook.class, "encoding");
            sizeProperty = new Property<>(WenkuDbBook.class, "size");
            myDocProperty = new Property<>(WenkuDbBook.class, "myDoc");
            createTimeProperty = new Property<>(WenkuDbBook.class, "createTime");
            myWenkuTimeProperty = new Property<>(WenkuDbBook.class, "mywenkuTime");
            readingTimeProperty = new Property<>(WenkuDbBook.class, "readingTime");
            downloadCountProperty = new Property<>(WenkuDbBook.class, "downloadCount");
            valueAvgProperty = new Property<>(WenkuDbBook.class, "valueAvg");
            valueCountProperty = new Property<>(WenkuDbBook.class, "valueCount");
            viewCountProperty = new Property<>(WenkuDbBook.class, "viewCount");
            uidProperty = new Property<>(WenkuDbBook.class, "uid");
            iconPathProperty = new Property<>(WenkuDbBook.class, "iconPath");
            priStatusProperty = new Property<>(WenkuDbBook.class, "pri_status");
            folderIdProperty = new Property<>(WenkuDbBook.class, "folderId");
            extField1Property = new Property<>(WenkuDbBook.class, "extfield1");
            extField2Property = new Property<>(WenkuDbBook.class, "extfield2");
            copyDocIdProperty = new Property<>(WenkuDbBook.class, "copyDocId");
            docFlagProperty = new Property<>(WenkuDbBook.class, "docFlag");
            // Built only after every column property above has been assigned, so none of its
            // entries is read while still unset.
            allColumnProperties = new Condition[]{idProperty, wkIdProperty, titleProperty, pathProperty, extNameProperty, authorProperty, encodingProperty, sizeProperty, myDocProperty, createTimeProperty, myWenkuTimeProperty, readingTimeProperty, downloadCountProperty, valueAvgProperty, valueCountProperty, viewCountProperty, uidProperty, iconPathProperty, priStatusProperty, folderIdProperty, extField1Property, extField2Property, copyDocIdProperty, docFlagProperty};
        }
    }

    /**
     * super(databaseDefinition) runs first on every path; afterwards an interceptor, if present,
     * receives the argument, and when it sets bit 1 of the flag it runs its own init body against
     * this object.
     */
    public BookInfoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[]{databaseDefinition};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65537, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superCallFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    /**
     * Binds only mId, at position 1, the single placeholder in getDeleteStatementQuery(), so the
     * delete removes exactly the row whose `_id` equals mId.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, databaseStatement, wenkuDbBook) == null) {
            databaseStatement.bindLong(1, wenkuDbBook.mId);
        }
    }

    /**
     * Binds the 23 non-id columns at positions i+1 to i+23 in the column order of
     * getInsertStatementQuery(). With i = 0 they fill that query's 23 placeholders exactly; with i
     * = 1 they fill positions 2 to 24 of getCompiledStatementQuery(), leaving position 1 for
     * `_id`. String fields use bindStringOrNull, so a null field becomes SQL NULL, while int and
     * long fields go through bindLong.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, WenkuDbBook wenkuDbBook, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLI(1048583, this, databaseStatement, wenkuDbBook, i) != null) {
            return;
        }
        // Field and column names differ in places: mAddMyWenkuTime goes to mywenkuTime, mAverage
        // to valueAvg, mImportType to extfield1 and mBookType to extfield2. loadFromCursor() reads
        // them back with the same pairing, so a rename must be made on both sides.
        databaseStatement.bindStringOrNull(i + 1, wenkuDbBook.mWkId);
        databaseStatement.bindStringOrNull(i + 2, wenkuDbBook.mTitle);
        databaseStatement.bindStringOrNull(i + 3, wenkuDbBook.mPath);
        databaseStatement.bindStringOrNull(i + 4, wenkuDbBook.mExtName);
        databaseStatement.bindStringOrNull(i + 5, wenkuDbBook.mAuthor);
        databaseStatement.bindStringOrNull(i + 6, wenkuDbBook.mEncoding);
        databaseStatement.bindLong(i + 7, wenkuDbBook.mSize);
        databaseStatement.bindLong(i + 8, wenkuDbBook.mMyDoc);
        databaseStatement.bindLong(i + 9, wenkuDbBook.mCreateTime);
        databaseStatement.bindLong(i + 10, wenkuDbBook.mAddMyWenkuTime);
        databaseStatement.bindLong(i + 11, wenkuDbBook.mReadingTime);
        databaseStatement.bindLong(i + 12, wenkuDbBook.mDownloadCount);
        databaseStatement.bindLong(i + 13, wenkuDbBook.mAverage);
        databaseStatement.bindLong(i + 14, wenkuDbBook.mValueCount);
        databaseStatement.bindLong(i + 15, wenkuDbBook.mViewCount);
        databaseStatement.bindStringOrNull(i + 16, wenkuDbBook.mUid);
        databaseStatement.bindStringOrNull(i + 17, wenkuDbBook.mIconPath);
        databaseStatement.bindLong(i + 18, wenkuDbBook.mPriStatus);
        // A null folder id is stored as the three-character text '0', single quotes included, not
        // as SQL NULL. The folderId read in loadFromCursor() passes the same quoted literal, so both sides must
        // change together.
        if (wenkuDbBook.mFolderId != null) {
            databaseStatement.bindString(i + 19, wenkuDbBook.mFolderId);
        } else {
            databaseStatement.bindString(i + 19, "'0'");
        }
        databaseStatement.bindStringOrNull(i + 20, wenkuDbBook.mImportType);
        databaseStatement.bindLong(i + 21, wenkuDbBook.mBookType);
        databaseStatement.bindStringOrNull(i + 22, wenkuDbBook.mCopyDocId);
        databaseStatement.bindLong(i + 23, wenkuDbBook.mDocFlag);
    }

    /**
     * Fills the 25 placeholders of getUpdateStatementQuery(). Positions 1 to 24 set every column
     * in creation order, including `_id`, and position 25 fills the WHERE `_id`=? filter. Both
     * position 1 and position 25 take mId, so the updated row keeps its primary key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048584, this, databaseStatement, wenkuDbBook) != null) {
            return;
        }
        databaseStatement.bindLong(1, wenkuDbBook.mId);
        databaseStatement.bindStringOrNull(2, wenkuDbBook.mWkId);
        databaseStatement.bindStringOrNull(3, wenkuDbBook.mTitle);
        databaseStatement.bindStringOrNull(4, wenkuDbBook.mPath);
        databaseStatement.bindStringOrNull(5, wenkuDbBook.mExtName);
        databaseStatement.bindStringOrNull(6, wenkuDbBook.mAuthor);
        databaseStatement.bindStringOrNull(7, wenkuDbBook.mEncoding);
        databaseStatement.bindLong(8, wenkuDbBook.mSize);
        databaseStatement.bindLong(9, wenkuDbBook.mMyDoc);
        databaseStatement.bindLong(10, wenkuDbBook.mCreateTime);
        databaseStatement.bindLong(11, wenkuDbBook.mAddMyWenkuTime);
        databaseStatement.bindLong(12, wenkuDbBook.mReadingTime);
        databaseStatement.bindLong(13, wenkuDbBook.mDownloadCount);
        databaseStatement.bindLong(14, wenkuDbBook.mAverage);
        databaseStatement.bindLong(15, wenkuDbBook.mValueCount);
        databaseStatement.bindLong(16, wenkuDbBook.mViewCount);
        databaseStatement.bindStringOrNull(17, wenkuDbBook.mUid);
        databaseStatement.bindStringOrNull(18, wenkuDbBook.mIconPath);
        databaseStatement.bindLong(19, wenkuDbBook.mPriStatus);
        // The null folder id is handled the same way as in bindToInsertValues(), so inserted and
        // updated rows store identical text for a missing folder.
        if (wenkuDbBook.mFolderId != null) {
            databaseStatement.bindString(20, wenkuDbBook.mFolderId);
        } else {
            databaseStatement.bindString(20, "'0'");
        }
        databaseStatement.bindStringOrNull(21, wenkuDbBook.mImportType);
        databaseStatement.bindLong(22, wenkuDbBook.mBookType);
        databaseStatement.bindStringOrNull(23, wenkuDbBook.mCopyDocId);
        databaseStatement.bindLong(24, wenkuDbBook.mDocFlag);
        databaseStatement.bindLong(25, wenkuDbBook.mId);
    }

    /**
     * IF NOT EXISTS lets this run against a database that already has the table, but it never
     * alters an existing table, so an old table keeps its old columns even after this string
     * changes. AUTOINCREMENT makes SQLite give each new row an `_id` larger than any it has used
     * in the table; updateAutoIncrement() is where such an assigned id is stored into mId.
     */
    @Override
    public final String getCreationQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "CREATE TABLE IF NOT EXISTS `bookInfo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wkId` TEXT, `title` TEXT, `path` TEXT, `extName` TEXT, `author` TEXT, `encoding` TEXT, `size` INTEGER, `myDoc` INTEGER, `createTime` INTEGER, `mywenkuTime` INTEGER, `readingTime` INTEGER, `downloadCount` INTEGER, `valueAvg` INTEGER, `valueCount` INTEGER, `viewCount` INTEGER, `uid` TEXT, `iconPath` TEXT, `pri_status` INTEGER, `folderId` TEXT, `extfield1` TEXT, `extfield2` INTEGER, `copyDocId` TEXT, `docFlag` INTEGER)";
    }

    /**
     * The single ? is filled by bindToDeleteStatement() with mId.
     */
    @Override
    public final String getDeleteStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "DELETE FROM `bookInfo` WHERE `_id`=?";
    }

    /**
     * Returns false straight away for an mId of 0 or below, treating such a book as unsaved and
     * running no query. Otherwise it selects through the given wrapper using
     * getPrimaryConditionClause() and reports whether any row came back. Example: mId 0 gives
     * false with no database access; mId 17 gives true only if a row with `_id` 17 is present.
     */
    @Override
    public final boolean exists(WenkuDbBook wenkuDbBook, DatabaseWrapper databaseWrapper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048585, this, wenkuDbBook, databaseWrapper);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        if (!(wenkuDbBook.mId > 0 && DbManager.select().from(WenkuDbBook.class).where(getPrimaryConditionClause(wenkuDbBook)).hasData(databaseWrapper))) {
            return false;
        }
        return true;
    }

    @Override
    public final Class<WenkuDbBook> getModelClass() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return (Class) invokeV.objValue;
            }
        }
        return WenkuDbBook.class;
    }

    /**
     * Leaves `_id` out so SQLite assigns it; its 23 placeholders pair with bindToInsertValues() at
     * offset 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "INSERT INTO `bookInfo`(`wkId`,`title`,`path`,`extName`,`author`,`encoding`,`size`,`myDoc`,`createTime`,`mywenkuTime`,`readingTime`,`downloadCount`,`valueAvg`,`valueCount`,`viewCount`,`uid`,`iconPath`,`pri_status`,`folderId`,`extfield1`,`extfield2`,`copyDocId`,`docFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Unlike getInsertStatementQuery(), this one lists `_id` first and has 24 placeholders, so a
     * statement built from it stores whatever id is bound at position 1 instead of letting SQLite
     * choose one.
     */
    @Override
    public final String getCompiledStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048599, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "INSERT INTO `bookInfo`(`_id`,`wkId`,`title`,`path`,`extName`,`author`,`encoding`,`size`,`myDoc`,`createTime`,`mywenkuTime`,`readingTime`,`downloadCount`,`valueAvg`,`valueCount`,`viewCount`,`uid`,`iconPath`,`pri_status`,`folderId`,`extfield1`,`extfield2`,`copyDocId`,`docFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Matches a row on `_id` alone, using mId as it is at call time. An mId that changes after the
     * clause is built does not change the clause.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, wenkuDbBook);
            if (invokeL != null) {
                return (ConditionGroup) invokeL.objValue;
            }
        }
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(idProperty.eq(wenkuDbBook.mId));
        return clause;
    }

    /**
     * Looks a column up after passing the name through QueryBuilder.quoteIfNeeded(); the case
     * labels are backtick-quoted column names, so names are matched in their quoted form. Matching
     * uses String equality and is case-sensitive, so "Title" or a Java field name such as mTitle
     * falls to the default branch and throws IllegalArgumentException rather than returning null.
     */
    @Override
    public final Property getProperty(String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, name);
            if (invokeL != null) {
                return (Property) invokeL.objValue;
            }
        }
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`title`":
                return titleProperty;
            case "`path`":
                return pathProperty;
            case "`wkId`":
                return wkIdProperty;
            case "`readingTime`":
                return readingTimeProperty;
            case "`_id`":
                return idProperty;
            case "`uid`":
                return uidProperty;
            case "`createTime`":
                return createTimeProperty;
            case "`author`":
                return authorProperty;
            case "`folderId`":
                return folderIdProperty;
            case "`encoding`":
                return encodingProperty;
            case "`extName`":
                return extNameProperty;
            case "`size`":
                return sizeProperty;
            case "`mywenkuTime`":
                return myWenkuTimeProperty;
            case "`myDoc`":
                return myDocProperty;
            case "`valueAvg`":
                return valueAvgProperty;
            case "`copyDocId`":
                return copyDocIdProperty;
            case "`iconPath`":
                return iconPathProperty;
            case "`downloadCount`":
                return downloadCountProperty;
            case "`valueCount`":
                return valueCountProperty;
            case "`pri_status`":
                return priStatusProperty;
            case "`docFlag`":
                return docFlagProperty;
            case "`viewCount`":
                return viewCountProperty;
            case "`extfield1`":
                return extField1Property;
            case "`extfield2`":
                return extField2Property;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Returned with backticks to match the quoting in every SQL string of this adapter.
     */
    @Override
    public final String getTableName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "`bookInfo`";
    }

    /**
     * SET lists all 24 columns in creation order, followed by the WHERE placeholder, which gives
     * the 25 positions that bindToUpdateStatement() fills.
     */
    @Override
    public final String getUpdateStatementQuery() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "UPDATE `bookInfo` SET `_id`=?,`wkId`=?,`title`=?,`path`=?,`extName`=?,`author`=?,`encoding`=?,`size`=?,`myDoc`=?,`createTime`=?,`mywenkuTime`=?,`readingTime`=?,`downloadCount`=?,`valueAvg`=?,`valueCount`=?,`viewCount`=?,`uid`=?,`iconPath`=?,`pri_status`=?,`folderId`=?,`extfield1`=?,`extfield2`=?,`copyDocId`=?,`docFlag`=? WHERE `_id`=?";
    }

    /**
     * Fills the given book in place and creates no object. Every mapped field, including mId, is
     * overwritten from the column of the same pairing the bind methods use, and columns are looked
     * up by name, so the order of columns in the cursor does not matter.
     */
    @Override
    public final void loadFromCursor(DbCursor dbCursor, WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048588, this, dbCursor, wenkuDbBook) != null) {
            return;
        }
        wenkuDbBook.mId = dbCursor.getLongOrDefault("_id");
        wenkuDbBook.mWkId = dbCursor.getStringOrDefault("wkId");
        wenkuDbBook.mTitle = dbCursor.getStringOrDefault("title");
        wenkuDbBook.mPath = dbCursor.getStringOrDefault("path");
        wenkuDbBook.mExtName = dbCursor.getStringOrDefault("extName");
        wenkuDbBook.mAuthor = dbCursor.getStringOrDefault("author");
        wenkuDbBook.mEncoding = dbCursor.getStringOrDefault("encoding");
        wenkuDbBook.mSize = dbCursor.getIntOrDefault("size");
        wenkuDbBook.mMyDoc = dbCursor.getIntOrDefault("myDoc");
        wenkuDbBook.mCreateTime = dbCursor.getLongOrDefault("createTime");
        wenkuDbBook.mAddMyWenkuTime = dbCursor.getLongOrDefault("mywenkuTime");
        wenkuDbBook.mReadingTime = dbCursor.getLongOrDefault("readingTime");
        wenkuDbBook.mDownloadCount = dbCursor.getIntOrDefault("downloadCount");
        wenkuDbBook.mAverage = dbCursor.getIntOrDefault("valueAvg");
        wenkuDbBook.mValueCount = dbCursor.getIntOrDefault("valueCount");
        wenkuDbBook.mViewCount = dbCursor.getIntOrDefault("viewCount");
        wenkuDbBook.mUid = dbCursor.getStringOrDefault("uid");
        wenkuDbBook.mIconPath = dbCursor.getStringOrDefault("iconPath");
        // pri_status and extfield2 pass 0 as the second argument. folderId passes the quoted '0'
        // that bindToUpdateStatement() and bindToInsertValues() store for a null id.
        wenkuDbBook.mPriStatus = dbCursor.getIntOrDefault("pri_status", 0);
        wenkuDbBook.mFolderId = dbCursor.getStringOrDefault("folderId", "'0'");
        wenkuDbBook.mImportType = dbCursor.getStringOrDefault("extfield1");
        wenkuDbBook.mBookType = dbCursor.getIntOrDefault("extfield2", 0);
        wenkuDbBook.mCopyDocId = dbCursor.getStringOrDefault("copyDocId");
        wenkuDbBook.mDocFlag = dbCursor.getIntOrDefault("docFlag");
    }

    /**
     * Produces a new WenkuDbBook through its no-argument constructor; loadFromCursor() works on an
     * existing object and does not create one itself.
     */
    @Override
    public final WenkuDbBook newInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return (WenkuDbBook) invokeV.objValue;
            }
        }
        return new WenkuDbBook();
    }

    /**
     * Stores the generated key as a long in mId; for example, a Number of 42 gives mId 42L, after
     * which exists() and getPrimaryConditionClause() match that row. A null number fails with a
     * NullPointerException at longValue().
     */
    @Override
    public final void updateAutoIncrement(WenkuDbBook wenkuDbBook, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, wenkuDbBook, number) == null) {
            wenkuDbBook.mId = number.longValue();
        }
    }
}
