/*
 * Maps ReaderUserActionsDBModel objects to rows of the readerUserActions SQLite table for the
 * ModelAdapter base class. The Property fields name the nine columns for query building, and the
 * query methods hold the SQL. The bind methods fill placeholders in that SQL's column order, and
 * loadFromCursor reads the values back by name. One column, showPopWindowTimes, is backed by a
 * model field called showTimes, and every bind and load step keeps that pairing. Row identity
 * rests on the autoincrement _id: the id is set by updateAutoIncrement after an insert and is
 * matched by delete, update and exists.
 */
package app.database.tables;

import query.ConditionGroup;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.ReaderUserActionsDBModel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

public final class ReaderUserActionsAdapter extends ModelAdapter<ReaderUserActionsDBModel> {
    /**
     * Each Property pairs the model class with a column name. These names must match the ones in
     * the SQL strings below, or queries built from them will name columns the table does not have.
     */
    public static final Property<Long> idProperty = new Property<>(ReaderUserActionsDBModel.class, "_id");
    public static final Property<Long> dateProperty = new Property<>(ReaderUserActionsDBModel.class, "date");
    public static final Property<String> uidProperty = new Property<>(ReaderUserActionsDBModel.class, "uid");
    /**
     * The column is showPopWindowTimes, but the model field that binding and loading use for it is
     * showTimes.
     */
    public static final Property<Integer> showPopWindowTimesProperty = new Property<>(ReaderUserActionsDBModel.class, "showPopWindowTimes");
    public static final Property<Integer> isCollectionProperty = new Property<>(ReaderUserActionsDBModel.class, "isCollection");
    public static final Property<Integer> isDownloadProperty = new Property<>(ReaderUserActionsDBModel.class, "isDownload");
    public static final Property<Integer> isSendProperty = new Property<>(ReaderUserActionsDBModel.class, "isSend");
    public static final Property<Integer> isViewDataLibProperty = new Property<>(ReaderUserActionsDBModel.class, "isViewDataLib");
    public static final Property<Integer> isExportProperty = new Property<>(ReaderUserActionsDBModel.class, "isExport");

    /**
     * Lists all nine columns in the same order as the CREATE TABLE statement, for callers that
     * need the whole column set.
     */
    public static final Condition[] allColumnProperties = {idProperty, dateProperty, uidProperty, showPopWindowTimesProperty, isCollectionProperty, isDownloadProperty, isSendProperty, isViewDataLibProperty, isExportProperty};

    public ReaderUserActionsAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this harmless to run when the table is already there. AUTOINCREMENT
        // on _id lets SQLite assign each new row's id. The five counter and flag columns are
        // INTEGER.
        return "CREATE TABLE IF NOT EXISTS `readerUserActions`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `uid` TEXT, `showPopWindowTimes` INTEGER, `isCollection` INTEGER, `isDownload` INTEGER, `isSend` INTEGER, `isViewDataLib` INTEGER, `isExport` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `readerUserActions` WHERE `_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // _id is left out so SQLite assigns it, leaving eight placeholders. getCompiledStatementQuery() is the form that
        // writes a given _id.
        return "INSERT INTO `readerUserActions`(`date`,`uid`,`showPopWindowTimes`,`isCollection`,`isDownload`,`isSend`,`isViewDataLib`,`isExport`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets a caller pass isSend or `isSend` and reach the same case. Any
        // unlisted name throws rather than returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`date`":
                return dateProperty;
            case "`_id`":
                return idProperty;
            case "`uid`":
                return uidProperty;
            case "`showPopWindowTimes`":
                return showPopWindowTimesProperty;
            case "`isCollection`":
                return isCollectionProperty;
            case "`isDownload`":
                return isDownloadProperty;
            case "`isSend`":
                return isSendProperty;
            case "`isViewDataLib`":
                return isViewDataLibProperty;
            case "`isExport`":
                return isExportProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list writes _id back to the value the WHERE clause matches, giving ten
        // placeholders for bindToUpdateStatement to fill.
        return "UPDATE `readerUserActions` SET `_id`=?,`date`=?,`uid`=?,`showPopWindowTimes`=?,`isCollection`=?,`isDownload`=?,`isSend`=?,`isViewDataLib`=?,`isExport`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ReaderUserActionsDBModel readerUserActionsDBModel) {
        // Fills the delete query's single placeholder, so the model's id must equal the stored
        // row's id for that row to be removed.
        databaseStatement.bindLong(1, readerUserActionsDBModel.id);
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, ReaderUserActionsDBModel readerUserActionsDBModel, int offset) {
        // offset shifts every index. With 0 the eight values fill placeholders 1 to 8 of
        // getInsertStatementQuery; with 1 they fill 2 to 9, leaving placeholder 1 for _id as in
        // getCompiledStatementQuery. Reordering these lines would put values in the wrong columns.
        databaseStatement.bindLong(offset + 1, readerUserActionsDBModel.date);
        databaseStatement.bindStringOrNull(offset + 2, readerUserActionsDBModel.uid);
        // The int fields go through bindLong, which widens each int to a long for the INTEGER
        // columns. showTimes fills the showPopWindowTimes slot, the third in the insert column
        // list.
        databaseStatement.bindLong(offset + 3, readerUserActionsDBModel.showTimes);
        databaseStatement.bindLong(offset + 4, readerUserActionsDBModel.isCollection);
        databaseStatement.bindLong(offset + 5, readerUserActionsDBModel.isDownload);
        databaseStatement.bindLong(offset + 6, readerUserActionsDBModel.isSend);
        databaseStatement.bindLong(offset + 7, readerUserActionsDBModel.isViewDataLib);
        databaseStatement.bindLong(offset + 8, readerUserActionsDBModel.isExport);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ReaderUserActionsDBModel readerUserActionsDBModel) {
        // Index 1 sets _id and index 10 matches it in WHERE. Both use the same id, so a model with
        // id 7 updates row 7 and keeps that key. Indexes 2 to 9 follow the SET list order.
        databaseStatement.bindLong(1, readerUserActionsDBModel.id);
        databaseStatement.bindLong(2, readerUserActionsDBModel.date);
        databaseStatement.bindStringOrNull(3, readerUserActionsDBModel.uid);
        databaseStatement.bindLong(4, readerUserActionsDBModel.showTimes);
        databaseStatement.bindLong(5, readerUserActionsDBModel.isCollection);
        databaseStatement.bindLong(6, readerUserActionsDBModel.isDownload);
        databaseStatement.bindLong(7, readerUserActionsDBModel.isSend);
        databaseStatement.bindLong(8, readerUserActionsDBModel.isViewDataLib);
        databaseStatement.bindLong(9, readerUserActionsDBModel.isExport);
        databaseStatement.bindLong(10, readerUserActionsDBModel.id);
    }

    // A row only exists once it has an assigned id that is found in the table.
    @Override
    public final boolean exists(ReaderUserActionsDBModel readerUserActionsDBModel, DatabaseWrapper databaseWrapper) {
        // Because && short-circuits, a model with id 0 or below returns false without a query.
        // Otherwise the method checks for a row matching getPrimaryConditionClause.
        return readerUserActionsDBModel.id > 0 && DbManager.selectCountOf().from(ReaderUserActionsDBModel.class).where(getPrimaryConditionClause(readerUserActionsDBModel)).hasData(databaseWrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ReaderUserActionsDBModel readerUserActionsDBModel) {
        ConditionGroup conditionGroup = ConditionGroup.clause();
        // The key is _id alone, so the clause is one equality, for example _id = 3.
        conditionGroup.and(idProperty.eq(readerUserActionsDBModel.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, ReaderUserActionsDBModel readerUserActionsDBModel) {
        // Values are read by column name, so the cursor's column order is irrelevant, but the
        // names must match those created above.
        readerUserActionsDBModel.id = dbCursor.getLongOrDefault("_id");
        readerUserActionsDBModel.date = dbCursor.getLongOrDefault("date");
        readerUserActionsDBModel.uid = dbCursor.getStringOrDefault("uid");
        // Read with getIntOrDefault, the int counterpart of the bindLong calls above, and stored
        // in showTimes rather than in a field named after the column.
        readerUserActionsDBModel.showTimes = dbCursor.getIntOrDefault("showPopWindowTimes");
        readerUserActionsDBModel.isCollection = dbCursor.getIntOrDefault("isCollection");
        readerUserActionsDBModel.isDownload = dbCursor.getIntOrDefault("isDownload");
        readerUserActionsDBModel.isSend = dbCursor.getIntOrDefault("isSend");
        readerUserActionsDBModel.isViewDataLib = dbCursor.getIntOrDefault("isViewDataLib");
        readerUserActionsDBModel.isExport = dbCursor.getIntOrDefault("isExport");
    }

    @Override
    public final ReaderUserActionsDBModel newInstance() {
        return new ReaderUserActionsDBModel();
    }

    @Override
    public final void updateAutoIncrement(ReaderUserActionsDBModel readerUserActionsDBModel, Number number) {
        // Stores the generated id so that later delete, update and exists calls target this row.
        // longValue() converts whatever Number type is passed.
        readerUserActionsDBModel.id = number.longValue();
    }

    @Override
    public final String getTableName() {
        // Backticked in the same way as the table name inside the SQL strings.
        return "`readerUserActions`";
    }

    @Override
    public final Class<ReaderUserActionsDBModel> getModelClass() {
        return ReaderUserActionsDBModel.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has nine placeholders with _id first, so the model's own id is inserted instead of a
        // generated one. It pairs with bindToInsertValues at offset 1.
        return "INSERT INTO `readerUserActions`(`_id`,`date`,`uid`,`showPopWindowTimes`,`isCollection`,`isDownload`,`isSend`,`isViewDataLib`,`isExport`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
