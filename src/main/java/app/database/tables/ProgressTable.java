/*
 * Maps ProgressModel to the SQLite `progress` table through ModelAdapter's hooks. The SQL strings
 * fix one column order, and the Property fields, bind methods and loadFromCursor repeat it by
 * position or by name, so a column change must be made in each. A new row goes through
 * getInsertStatementQuery() and bindToInsertValues(), then updateAutoIncrement() copies the
 * SQLite-assigned id back. Update, delete, exists() and getPrimaryConditionClause() all key on
 * that `_id`.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;

public final class ProgressTable extends ModelAdapter<ProgressModel> {

    /**
     * Primary key column; exists() treats a model.id of 0 or less as a row that has not been saved
     * yet.
     */
    public static final Property<Long> idColumn = new Property<>(ProgressModel.class, "_id");

    public static final Property<Integer> typeColumn = new Property<>(ProgressModel.class, "type");

    /**
     * The SQL names WkId, Path and Date differ in case from the fields wkId, path and date. getProperty()
     * compares case-sensitively, so lookups must use this spelling even though SQLite itself would
     * accept either.
     */
    public static final Property<String> wkIdColumn = new Property<>(ProgressModel.class, "WkId");

    public static final Property<String> docTitleColumn = new Property<>(ProgressModel.class, "docTitle");

    public static final Property<String> positionColumn = new Property<>(ProgressModel.class, "position");

    public static final Property<String> pathColumn = new Property<>(ProgressModel.class, "Path");

    public static final Property<String> percentageColumn = new Property<>(ProgressModel.class, "percentage");

    /**
     * Stored as INTEGER and both bound and read as a long, matching ProgressModel.date.
     */
    public static final Property<Long> dateColumn = new Property<>(ProgressModel.class, "Date");

    /**
     * Same order as the columns in getCreationQuery().
     */
    public static final Condition[] allColumns = new Condition[]{idColumn, typeColumn, wkIdColumn, docTitleColumn, positionColumn, pathColumn, percentageColumn, dateColumn};

    public ProgressTable(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<ProgressModel> getModelClass() {
        return ProgressModel.class;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on a database that already has the table. UNIQUE ON CONFLICT
        // FAIL on WkId and Path makes an insert or update that repeats either value abort that
        // statement, while SQLite still allows several rows with NULL there.
        return "CREATE TABLE IF NOT EXISTS `progress`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `WkId` TEXT UNIQUE ON CONFLICT FAIL, `docTitle` TEXT, `position` TEXT, `Path` TEXT UNIQUE ON CONFLICT FAIL, `percentage` TEXT, `Date` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery() this lists `_id`, so a row written with it keeps the
        // model's id instead of taking a new AUTOINCREMENT value.
        return "INSERT INTO `progress`(`_id`,`type`,`WkId`,`docTitle`,`position`,`Path`,`percentage`,`Date`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `progress`(`type`,`WkId`,`docTitle`,`position`,`Path`,`percentage`,`Date`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // `_id` is both set and matched, and bindToUpdateStatement() binds model.id to both, so
        // this statement never changes a row's id.
        return "UPDATE `progress` SET `_id`=?,`type`=?,`WkId`=?,`docTitle`=?,`position`=?,`Path`=?,`percentage`=?,`Date`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `progress` WHERE `_id`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks, the same quoting the SQL strings use.
        return "`progress`";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement wrapper, ProgressModel model) {
        // Matches getDeleteStatementQuery()'s single placeholder, so only this id's row is deleted.
        wrapper.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement wrapper, ProgressModel model, int start) {

        // Binds seven values at positions start+1 to start+7, in getInsertStatementQuery()'s order. With getCompiledStatementQuery(), `_id`
        // takes position 1 and start must be 1. type is an int widened to long.
        int count = start + 1;
        wrapper.bindLong(count, model.type);

        count++;
        wrapper.bindStringOrNull(count, model.wkId);

        count++;
        wrapper.bindStringOrNull(count, model.docTitle);

        count++;
        wrapper.bindStringOrNull(count, model.position);

        count++;
        wrapper.bindStringOrNull(count, model.path);

        count++;
        wrapper.bindStringOrNull(count, model.percentage);

        count++;
        // Last of seven binds; with start 0 this is position 7, the final placeholder of
        // getInsertStatementQuery().
        wrapper.bindLong(count, model.date);

    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement wrapper, ProgressModel model) {
        wrapper.bindLong(1, model.id);
        wrapper.bindLong(2, model.type);
        wrapper.bindStringOrNull(3, model.wkId);
        wrapper.bindStringOrNull(4, model.docTitle);
        wrapper.bindStringOrNull(5, model.position);
        wrapper.bindStringOrNull(6, model.path);
        wrapper.bindStringOrNull(7, model.percentage);
        wrapper.bindLong(8, model.date);
        // Position 9 fills the WHERE `_id`=? of getUpdateStatementQuery(). Positions 1-8 follow getUpdateStatementQuery()'s SET order and must
        // move with it.
        wrapper.bindLong(9, model.id);
    }



    @Override
    public final boolean exists(ProgressModel model, DatabaseWrapper wrapper) {
        // The id check short-circuits, so a model with id 0 or less is reported absent without a
        // query; otherwise a SELECT on the `_id` clause decides, e.g. id 5 exists only if row 5 is
        // present.
        return model.id > 0L && DbManager.select().from(ProgressModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }



    @Override
    public final ConditionGroup getPrimaryConditionClause(ProgressModel model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only `_id` forms the key; WkId and Path, though unique, are not part of this clause.
        clause.and(idColumn.eq(model.id));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks to a bare name, so "Date" and "`Date`" both land on the
        // `Date` case below.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`_id`":
                return idColumn;

            case "`type`":
                return typeColumn;

            case "`WkId`":
                return wkIdColumn;

            case "`docTitle`":
                return docTitleColumn;

            case "`position`":
                return positionColumn;

            case "`Path`":
                return pathColumn;

            case "`percentage`":
                return percentageColumn;

            case "`Date`":
                return dateColumn;

            default:
                // Any name outside the eight columns ends here instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void loadFromCursor(DbCursor cursor, ProgressModel model) {


        // Names must match getCreationQuery() exactly, including the capitalised WkId, Path and Date.
        model.id = cursor.getLongOrDefault("_id");

        // Read with the int getter to fit the int field, the reverse of the widening bind in
        // bindToInsertValues().
        model.type = cursor.getIntOrDefault("type");

        model.wkId = cursor.getStringOrDefault("WkId");

        model.docTitle = cursor.getStringOrDefault("docTitle");

        model.position = cursor.getStringOrDefault("position");

        model.path = cursor.getStringOrDefault("Path");

        model.percentage = cursor.getStringOrDefault("percentage");

        model.date = cursor.getLongOrDefault("Date");
    }

    @Override
    public final ProgressModel newInstance() {
        // Gives loadFromCursor() an empty model to fill; each field starts at its Java default of
        // 0 or null.
        return new ProgressModel();
    }

    @Override
    public final void updateAutoIncrement(ProgressModel model, Number id) {

        // getInsertStatementQuery() omits `_id`, so SQLite assigns it and the new id is copied back here.
        model.id = id.longValue();

    }
}
