/*
 * Maps ViewHistoryDBModel objects to rows of the `viewHistory` SQLite table through DBFlow's
 * ModelAdapter. Static Property objects name each column, and getProperty() resolves a column name
 * back to one of them. Each write pairs a SQL string with a bind method whose placeholder
 * positions must match it. Delete binds the id, update binds all twelve columns plus the id again,
 * and insert binds eleven fields at a chosen offset. loadFromCursor copies a row back into the
 * model by column name, and updateAutoIncrement stores the key SQLite assigned.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import query.DbManager;

public final class ViewHistoryTable extends ModelAdapter<ViewHistoryDBModel> {

    /**
     * Each Property is built from the stored column name in the static block, and getProperty()
     * matches against that name once it is quoted.
     */
    public static final Property<Long> idColumn;
    public static final Property<String> wkIdColumn;
    public static final Property<String> pathColumn;
    public static final Property<String> titleColumn;
    public static final Property<String> extNameColumn;
    public static final Property<String> encodingColumn;
    public static final Property<String> positionColumn;
    public static final Property<String> progressColumn;
    public static final Property<Integer> sizeColumn;
    public static final Property<Long> readingTimeColumn;
    public static final Property<Integer> cloudSyncColumn;
    public static final Property<Integer> pageNumColumn;
    /**
     * Holds all twelve properties in the same order as the columns in getCreationQuery(),
     * getUpdateStatementQuery() and getCompiledStatementQuery().
     */
    public static final Condition[] allColumns;

    static {
        idColumn = new Property<>(ViewHistoryDBModel.class, "_id");
        wkIdColumn = new Property<>(ViewHistoryDBModel.class, "wkId");
        pathColumn = new Property<>(ViewHistoryDBModel.class, "path");
        titleColumn = new Property<>(ViewHistoryDBModel.class, "title");
        extNameColumn = new Property<>(ViewHistoryDBModel.class, "extName");
        encodingColumn = new Property<>(ViewHistoryDBModel.class, "encoding");
        positionColumn = new Property<>(ViewHistoryDBModel.class, "position");
        progressColumn = new Property<>(ViewHistoryDBModel.class, "progress");
        sizeColumn = new Property<>(ViewHistoryDBModel.class, "size");
        readingTimeColumn = new Property<>(ViewHistoryDBModel.class, "readingTime");
        cloudSyncColumn = new Property<>(ViewHistoryDBModel.class, "cloudSync");
        // The stored column name is lowercase "pagenum". Lookups in getProperty() must use that spelling,
        // not the field name.
        pageNumColumn = new Property<>(ViewHistoryDBModel.class, "pagenum");
        allColumns = new Condition[]{idColumn, wkIdColumn, pathColumn, titleColumn, extNameColumn, encodingColumn, positionColumn, progressColumn, sizeColumn, readingTimeColumn, cloudSyncColumn,
                pageNumColumn};
    }

    public ViewHistoryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getTableName() {
        // The name is returned already wrapped in backticks, matching how it appears in every
        // literal SQL string below.
        return "`viewHistory`";
    }

    /**
     * Resolves a name in two steps: the first switch maps the quoted name to a code from 0 to 11,
     * and the second maps that code to its Property. For example, "title" becomes "`title`", then
     * code 0, then titleColumn.
     */
    @Override
    public final Property getProperty(String columnName) {
        char c;
        // Normalizes the column name to its quoted form before matching
        String s = QueryBuilder.quoteIfNeeded(columnName);
        // Matching is exact and case-sensitive, so "pageNum" becomes "`pageNum`", matches no case
        // and ends in the exception below.
        switch (s) {
            case "`title`":
                c = 0;
                break;
            case "`path`":
                c = 1;
                break;
            case "`size`":
                c = 2;
                break;
            case "`wkId`":
                c = 3;
                break;
            case "`cloudSync`":
                c = 4;
                break;
            case "`pagenum`":
                c = 5;
                break;
            case "`encoding`":
                c = 6;
                break;
            case "`position`":
                c = 7;
                break;
            case "`_id`":
                c = 8;
                break;
            case "`readingTime`":
                c = 9;
                break;
            case "`extName`":
                c = 10;
                break;
            case "`progress`":
                c = 11;
                break;
            // 65535 is not a case in the second switch, so any unmatched name reaches its default
            // branch and throws instead of returning null.
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return titleColumn;
            case 1:
                return pathColumn;
            case 2:
                return sizeColumn;
            case 3:
                return wkIdColumn;
            case 4:
                return cloudSyncColumn;
            case 5:
                return pageNumColumn;
            case 6:
                return encodingColumn;
            case 7:
                return positionColumn;
            case 8:
                return idColumn;
            case 9:
                return readingTimeColumn;
            case 10:
                return extNameColumn;
            case 11:
                return progressColumn;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ViewHistoryDBModel viewHistory) {
        // Only the id is bound, matching the single placeholder in the DELETE from getDeleteStatementQuery().
        databaseStatement.bindLong(1, viewHistory.mId);
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is the one filled with mId by bindToDeleteStatement().
        return "DELETE FROM `viewHistory` WHERE `_id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has thirteen placeholders: the first twelve follow the table's column order for the SET
        // list, and the thirteenth is the WHERE key.
        return "UPDATE `viewHistory` SET `_id`=?,`wkId`=?,`path`=?,`title`=?,`extName`=?,`encoding`=?,`position`=?,`progress`=?,`size`=?,`readingTime`=?,`cloudSync`=?,`pagenum`=? WHERE " +
                "`_id`=?";
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ViewHistoryDBModel viewHistory) {
        databaseStatement.bindLong(1, viewHistory.mId);
        databaseStatement.bindStringOrNull(2, viewHistory.mWkId);
        databaseStatement.bindStringOrNull(3, viewHistory.mPath);
        databaseStatement.bindStringOrNull(4, viewHistory.mTitle);
        databaseStatement.bindStringOrNull(5, viewHistory.mExtName);
        databaseStatement.bindStringOrNull(6, viewHistory.mEncoding);
        databaseStatement.bindStringOrNull(7, viewHistory.mPosition);
        databaseStatement.bindStringOrNull(8, viewHistory.mProgress);
        // bindLong is also used for the int-typed columns. loadFromCursor reads size, cloudSync
        // and pagenum back with getInt, so a stored value outside the int range would not
        // round-trip.
        databaseStatement.bindLong(9, viewHistory.mSize);
        databaseStatement.bindLong(10, viewHistory.mReadintTime);
        databaseStatement.bindLong(11, viewHistory.mCloudSync);
        databaseStatement.bindLong(12, viewHistory.mPageNum);
        // The UPDATE also sets `_id`, so the id is bound twice: at 1 for the SET list and at 13
        // for the WHERE clause. Positions must follow the column order in getUpdateStatementQuery().
        databaseStatement.bindLong(13, viewHistory.mId);
    }

    @Override
    public final String getInsertStatementQuery() {
        // `_id` is left out so SQLite assigns it through AUTOINCREMENT. The new key is then
        // written back with updateAutoIncrement().
        return "INSERT INTO `viewHistory`(`wkId`,`path`,`title`,`extName`,`encoding`,`position`,`progress`,`size`,`readingTime`,`cloudSync`,`pagenum`) VALUES (?,?,?,?,?,?,?,?," +
                "?,?,?)";
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, ViewHistoryDBModel viewHistory, int i) {
        // The offset i shifts every position. With i = 0 the fields fill the 11 placeholders of
        // getInsertStatementQuery(), wkId at 1 and pagenum at 11. With i = 1 they fill positions 2 to 12 of getCompiledStatementQuery(), after
        // `_id`.
        databaseStatement.bindStringOrNull(i + 1, viewHistory.mWkId);
        databaseStatement.bindStringOrNull(i + 2, viewHistory.mPath);
        databaseStatement.bindStringOrNull(i + 3, viewHistory.mTitle);
        databaseStatement.bindStringOrNull(i + 4, viewHistory.mExtName);
        databaseStatement.bindStringOrNull(i + 5, viewHistory.mEncoding);
        databaseStatement.bindStringOrNull(i + 6, viewHistory.mPosition);
        databaseStatement.bindStringOrNull(i + 7, viewHistory.mProgress);
        databaseStatement.bindLong(i + 8, viewHistory.mSize);
        databaseStatement.bindLong(i + 9, viewHistory.mReadintTime);
        databaseStatement.bindLong(i + 10, viewHistory.mCloudSync);
        databaseStatement.bindLong(i + 11, viewHistory.mPageNum);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery(), this INSERT lists `_id` first and has twelve
        // placeholders. After bindToInsertValues with offset 1 fills positions 2 to 12, only
        // position 1 is left for the id.
        return "INSERT INTO `viewHistory`(`_id`,`wkId`,`path`,`title`,`extName`,`encoding`,`position`,`progress`,`size`,`readingTime`,`cloudSync`,`pagenum`) VALUES (?,?,?,?,?,?," +
                "?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The column types line up with the bind calls: TEXT columns are bound with
        // bindStringOrNull, so they may hold NULL, and INTEGER columns are bound with bindLong.
        return "CREATE TABLE IF NOT EXISTS `viewHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wkId` TEXT, `path` TEXT, `title` TEXT, `extName` TEXT, `encoding` TEXT, " +
                "`position` TEXT, `progress` TEXT, `size` INTEGER, `readingTime` INTEGER, `cloudSync` INTEGER, `pagenum` INTEGER)";
    }

    @Override
    public final boolean exists(ViewHistoryDBModel viewHistory, DatabaseWrapper databaseWrapper) {
        // A non-positive id counts as never stored and returns false without querying. Otherwise
        // the row must exist under the condition built by getPrimaryConditionClause().
        return viewHistory.mId > 0 && DbManager.select().from(ViewHistoryDBModel.class).where(getPrimaryConditionClause(viewHistory)).hasData(databaseWrapper);
    }

    /**
     * The condition uses only `_id` = mId, so two models with the same id count as the same row in
     * exists().
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ViewHistoryDBModel viewHistory) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(idColumn.eq(viewHistory.mId));
        return clause;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, ViewHistoryDBModel viewHistory) {
        // Values are read by column name, so the column order in the cursor does not matter, but
        // each name must match the stored spelling, including lowercase "pagenum".
        viewHistory.mId = dbCursor.getLong("_id");
        viewHistory.mWkId = dbCursor.getString("wkId");
        viewHistory.mPath = dbCursor.getString("path");
        viewHistory.mTitle = dbCursor.getString("title");
        viewHistory.mExtName = dbCursor.getString("extName");
        viewHistory.mEncoding = dbCursor.getString("encoding");
        viewHistory.mPosition = dbCursor.getString("position");
        viewHistory.mProgress = dbCursor.getString("progress");
        viewHistory.mSize = dbCursor.getInt("size");
        viewHistory.mReadintTime = dbCursor.getLong("readingTime");
        viewHistory.mCloudSync = dbCursor.getInt("cloudSync");
        viewHistory.mPageNum = dbCursor.getInt("pagenum");
    }

    @Override
    public final ViewHistoryDBModel newInstance() {
        // Returns a new model on each call, with no values loaded from the table.
        return new ViewHistoryDBModel();
    }

    @Override
    public final void updateAutoIncrement(ViewHistoryDBModel viewHistory, Number number) {
        // number.longValue() accepts whatever Number type the insert reports. Because
        // AUTOINCREMENT keys start at 1, a model that went through this step passes the mId > 0
        // check in exists().
        viewHistory.mId = number.longValue();
    }

    @Override
    public final Class<ViewHistoryDBModel> getModelClass() {
        return ViewHistoryDBModel.class;
    }
}
