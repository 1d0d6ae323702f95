package app.database.tables;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import com.baidu.chengpian.uniformcomponent.database.NoteHistoryDBModel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;

/**
 * Maps NoteHistoryDBModel to the `noteHistory` table; statement column order, bind positions and
 * cursor names must all stay in step with getCreationQuery().
 */
public final class NoteHistoryTable extends ModelAdapter<NoteHistoryDBModel> {

    public static final Property<Long> idColumn = new Property<>(NoteHistoryDBModel.class, "_id");

    public static final Property<String> docIdColumn = new Property<>(NoteHistoryDBModel.class, "docId");

    public static final Property<String> docTitleColumn = new Property<>(NoteHistoryDBModel.class, "docTitle");

    /**
     * 类型
     */
    public static final Property<String> docTypeColumn = new Property<>(NoteHistoryDBModel.class, "docType");

    public static final Property<String> contentColumn = new Property<>(NoteHistoryDBModel.class, "content");

    public static final Property<Long> timeColumn = new Property<>(NoteHistoryDBModel.class, "time");

    /**
     * Same order as the columns in getCreationQuery().
     */
    public static final Condition[] allColumns = new Condition[]{idColumn, docIdColumn, docTitleColumn, docTypeColumn, contentColumn, timeColumn};

    public NoteHistoryTable(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<NoteHistoryDBModel> getModelClass() {
        return NoteHistoryDBModel.class;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `noteHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `docTitle` TEXT, `docType` TEXT, `content` TEXT, `time` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `noteHistory`(`_id`,`docId`,`docTitle`,`docType`,`content`,`time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `noteHistory`(`docId`,`docTitle`,`docType`,`content`,`time`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `noteHistory` SET `_id`=?,`docId`=?,`docTitle`=?,`docType`=?,`content`=?,`time`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `noteHistory` WHERE `_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`noteHistory`";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement wrapper, NoteHistoryDBModel model) {
        // Fills the single placeholder of getDeleteStatementQuery(), so only the row with this id is deleted.
        wrapper.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement wrapper, NoteHistoryDBModel model, int start) {

        // Binds five values at positions start+1 to start+5, in getInsertStatementQuery()'s column order. getCompiledStatementQuery() has the
        // same order after `_id`, so with getCompiledStatementQuery() position 1 is `_id` and start must be 1.
        int count = start + 1;
        wrapper.bindStringOrNull(count, model.docId);

        count++;
        wrapper.bindStringOrNull(count, model.docTitle);


        count++;
        wrapper.bindStringOrNull(count, model.docType);


        count++;
        wrapper.bindStringOrNull(count, model.content);


        count++;
        wrapper.bindLong(count, model.time);

    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement wrapper, NoteHistoryDBModel model) {
        wrapper.bindLong(1, model.id);
        wrapper.bindStringOrNull(2, model.docId);
        wrapper.bindStringOrNull(3, model.docTitle);
        wrapper.bindStringOrNull(4, model.docType);
        wrapper.bindStringOrNull(5, model.content);
        wrapper.bindLong(6, model.time);
        // Position 7 fills the WHERE `_id`=? of getUpdateStatementQuery(). Positions 1-6 follow getUpdateStatementQuery()'s SET order, so
        // reordering columns there means reordering these binds.
        wrapper.bindLong(7, model.id);
    }


    @Override
    public final boolean exists(NoteHistoryDBModel model, DatabaseWrapper wrapper) {
        // SQLite AUTOINCREMENT ids start at 1, so an id of 0 or below counts as not stored and no
        // query runs.
        return model.id > 0L && DbManager.select().from(NoteHistoryDBModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }


    @Override
    public final ConditionGroup getPrimaryConditionClause(NoteHistoryDBModel model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(idColumn.eq(model.id));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        // The cases are backtick-quoted and case-sensitive. Any other name, including a column of
        // another table, throws IllegalArgumentException.
        switch (columnName) {
            case "`_id`":
                return idColumn;

            case "`docId`":
                return docIdColumn;

            case "`docTitle`":
                return docTitleColumn;

            case "`docType`":
                return docTypeColumn;

            case "`content`":
                return contentColumn;

            case "`time`":
                return timeColumn;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void loadFromCursor(DbCursor cursor, NoteHistoryDBModel model) {


        // Values are read by column name, so these names must match getCreationQuery() exactly.
        model.id = cursor.getLongOrDefault("_id");

        model.docId = cursor.getStringOrDefault("docId");

        model.docTitle = cursor.getStringOrDefault("docTitle");

        model.docType = cursor.getStringOrDefault("docType");

        model.content = cursor.getStringOrDefault("content");

        model.time = cursor.getLongOrDefault("time");
    }

    @Override
    public final NoteHistoryDBModel newInstance() {
        return new NoteHistoryDBModel();
    }

    @Override
    public final void updateAutoIncrement(NoteHistoryDBModel model, Number id) {

        // getInsertStatementQuery() leaves `_id` out for SQLite to assign, so the new row id is copied back here.
        model.id = id.longValue();

    }
}
