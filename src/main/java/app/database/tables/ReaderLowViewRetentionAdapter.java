/*
 * Maps ReaderLowViewRetentionDBModel objects to rows of the readerLowViewRetention SQLite table
 * for the ModelAdapter base class. The static Property fields name each column for building
 * queries, and the query methods supply the SQL text. The bind methods fill that SQL's
 * placeholders from a model in the same column order, while loadFromCursor does the reverse by
 * column name. The autoincrement _id ties these together: one insert form leaves it out,
 * updateAutoIncrement copies the generated value back, and delete, update and exists all match
 * rows on it.
 */
package app.database.tables;

import query.ConditionGroup;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.ReaderLowViewRetentionDBModel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

public final class ReaderLowViewRetentionAdapter extends ModelAdapter<ReaderLowViewRetentionDBModel> {
    /**
     * Each Property pairs the model class with a column name. These names must match the ones in
     * the SQL strings below, or queries built from them will name columns the table does not have.
     */
    public static final Property<Long> idProperty = new Property<>(ReaderLowViewRetentionDBModel.class, "_id");
    public static final Property<Long> dateProperty = new Property<>(ReaderLowViewRetentionDBModel.class, "date");
    public static final Property<String> uidProperty = new Property<>(ReaderLowViewRetentionDBModel.class, "uid");
    public static final Property<String> docIdProperty = new Property<>(ReaderLowViewRetentionDBModel.class, "docId");
    public static final Property<String> titleProperty = new Property<>(ReaderLowViewRetentionDBModel.class, "title");
    public static final Property<Long> readingTimeProperty = new Property<>(ReaderLowViewRetentionDBModel.class, "readingTime");

    /**
     * Lists every column in the same order as the CREATE TABLE statement, for callers that need
     * the whole column set at once.
     */
    public static final Condition[] allColumnProperties = {idProperty, dateProperty, uidProperty, docIdProperty, titleProperty, readingTimeProperty};

    public ReaderLowViewRetentionAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this harmless to run on a database that already has the table.
        // AUTOINCREMENT on _id lets SQLite pick each new row's id.
        return "CREATE TABLE IF NOT EXISTS `readerLowViewRetention`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `uid` TEXT, `docId` TEXT, `title` TEXT, `readingTime` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `readerLowViewRetention` WHERE `_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // _id is left out so SQLite assigns it, leaving five placeholders. getCompiledStatementQuery() is the form that
        // writes a given _id.
        return "INSERT INTO `readerLowViewRetention`(`date`,`uid`,`docId`,`title`,`readingTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets a caller pass either date or `date` and still reach the same case.
        // Any name not listed throws rather than returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`date`":
                return dateProperty;
            case "`_id`":
                return idProperty;
            case "`uid`":
                return uidProperty;
            case "`docId`":
                return docIdProperty;
            case "`title`":
                return titleProperty;
            case "`readingTime`":
                return readingTimeProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list writes _id back to the same value the WHERE clause matches, so the row
        // keeps its key. This gives seven placeholders for bindToUpdateStatement to fill.
        return "UPDATE `readerLowViewRetention` SET `_id`=?,`date`=?,`uid`=?,`docId`=?,`title`=?,`readingTime`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ReaderLowViewRetentionDBModel readerLowViewRetentionDBModel) {
        // Fills the delete query's single placeholder, so the model's id must be the stored row's
        // id for the right row to go.
        databaseStatement.bindLong(1, readerLowViewRetentionDBModel.id);
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, ReaderLowViewRetentionDBModel readerLowViewRetentionDBModel, int offset) {
        // offset shifts every index. With 0 the five values fill placeholders 1 to 5 of
        // getInsertStatementQuery; with 1 they fill 2 to 6, leaving placeholder 1 for _id as in
        // getCompiledStatementQuery. The binding order must follow both column lists.
        databaseStatement.bindLong(offset + 1, readerLowViewRetentionDBModel.date);
        // The text columns use bindStringOrNull so that a null field can be bound to its
        // placeholder.
        databaseStatement.bindStringOrNull(offset + 2, readerLowViewRetentionDBModel.uid);
        databaseStatement.bindStringOrNull(offset + 3, readerLowViewRetentionDBModel.docId);
        databaseStatement.bindStringOrNull(offset + 4, readerLowViewRetentionDBModel.title);
        databaseStatement.bindLong(offset + 5, readerLowViewRetentionDBModel.readingTime);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ReaderLowViewRetentionDBModel readerLowViewRetentionDBModel) {
        // Index 1 is the SET _id value and index 7 the WHERE _id value. Both come from the same
        // id, so a model with id 5 rewrites row 5 in place.
        databaseStatement.bindLong(1, readerLowViewRetentionDBModel.id);
        databaseStatement.bindLong(2, readerLowViewRetentionDBModel.date);
        databaseStatement.bindStringOrNull(3, readerLowViewRetentionDBModel.uid);
        databaseStatement.bindStringOrNull(4, readerLowViewRetentionDBModel.docId);
        databaseStatement.bindStringOrNull(5, readerLowViewRetentionDBModel.title);
        databaseStatement.bindLong(6, readerLowViewRetentionDBModel.readingTime);
        databaseStatement.bindLong(7, readerLowViewRetentionDBModel.id);
    }

    // A row only exists once it has an assigned id that is found in the table.
    @Override
    public final boolean exists(ReaderLowViewRetentionDBModel readerLowViewRetentionDBModel, DatabaseWrapper databaseWrapper) {
        // Because && short-circuits, a fresh model with id 0 returns false without touching the
        // database. Otherwise the method counts rows matching getPrimaryConditionClause.
        return readerLowViewRetentionDBModel.id > 0 && DbManager.selectCountOf().from(ReaderLowViewRetentionDBModel.class).where(getPrimaryConditionClause(readerLowViewRetentionDBModel)).hasData(databaseWrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ReaderLowViewRetentionDBModel readerLowViewRetentionDBModel) {
        ConditionGroup conditionGroup = ConditionGroup.clause();
        // The primary key is _id alone, so the clause is a single equality, for example _id = 42.
        conditionGroup.and(idProperty.eq(readerLowViewRetentionDBModel.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, ReaderLowViewRetentionDBModel readerLowViewRetentionDBModel) {
        // Columns are looked up by name, so the cursor's column order does not matter, but each
        // name here must match a column created above.
        readerLowViewRetentionDBModel.id = dbCursor.getLongOrDefault("_id");
        readerLowViewRetentionDBModel.date = dbCursor.getLongOrDefault("date");
        readerLowViewRetentionDBModel.uid = dbCursor.getStringOrDefault("uid");
        readerLowViewRetentionDBModel.docId = dbCursor.getStringOrDefault("docId");
        readerLowViewRetentionDBModel.title = dbCursor.getStringOrDefault("title");
        readerLowViewRetentionDBModel.readingTime = dbCursor.getLongOrDefault("readingTime");
    }

    @Override
    public final ReaderLowViewRetentionDBModel newInstance() {
        return new ReaderLowViewRetentionDBModel();
    }

    @Override
    public final void updateAutoIncrement(ReaderLowViewRetentionDBModel readerLowViewRetentionDBModel, Number number) {
        // Receives the id generated for an inserted row. Storing it lets later delete, update and
        // exists calls find this row, and longValue() accepts whatever Number type is passed.
        readerLowViewRetentionDBModel.id = number.longValue();
    }

    @Override
    public final String getTableName() {
        // Backticked in the same way as the table name inside the SQL strings.
        return "`readerLowViewRetention`";
    }

    @Override
    public final Class<ReaderLowViewRetentionDBModel> getModelClass() {
        return ReaderLowViewRetentionDBModel.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has six placeholders with _id first, so the model's own id is written instead of a
        // generated one. It pairs with bindToInsertValues at offset 1.
        return "INSERT INTO `readerLowViewRetention`(`_id`,`date`,`uid`,`docId`,`title`,`readingTime`) VALUES (?,?,?,?,?,?)";
    }
}
