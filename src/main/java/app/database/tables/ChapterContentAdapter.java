/*
 * Maps ChapterContentDBModel objects to rows of the SQLite table chapterContent and back. The SQL
 * strings fix the order of the `?` placeholders, and each bind method fills them in that same
 * order from the model's fields. loadFromCursor() copies a row back into a model by column name.
 * exists() and getPrimaryConditionClause() both find a row by `_id` alone. updateAutoIncrement()
 * puts a given key back on the model.
 */
package app.database.tables;

import app.sql.Condition;
import app.sql.Property;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import query.DbManager;
import com.baidu.chengpian.uniformcomponent.database.ChapterContentDBModel;

/** chapterContent 表的适配器 */
public final class ChapterContentAdapter extends ModelAdapter<ChapterContentDBModel> {
    /** {@link ChapterContentDBModel#mId} */
    public static final Property<Long> idColumn = new Property<>(ChapterContentDBModel.class, "_id");
    /** {@link ChapterContentDBModel#mWkId} */
    public static final Property<String> wkIdColumn = new Property<>(ChapterContentDBModel.class, "wkId");
    /** {@link ChapterContentDBModel#mPath} */
    public static final Property<String> pathColumn = new Property<>(ChapterContentDBModel.class, "path");
    /** {@link ChapterContentDBModel#mChapterName} */
    public static final Property<String> chapterNameColumn = new Property<>(ChapterContentDBModel.class, "chapterName");
    /** {@link ChapterContentDBModel#mPosition} */
    public static final Property<String> positionColumn = new Property<>(ChapterContentDBModel.class, "position");
    /** {@link ChapterContentDBModel#mDate} */
    public static final Property<Long> dateColumn = new Property<>(ChapterContentDBModel.class, "date");
    /**
     * The six column properties, in the table's column order. They fit a Condition array, so
     * Property is usable as a Condition.
     */
    public static final Condition[] allColumns = {idColumn, wkIdColumn, pathColumn, chapterNameColumn, positionColumn, dateColumn};

    public ChapterContentAdapter(DatabaseDefinition config) {
        super(config);
    }

    @Override
    public final String getCreationQuery() {
        // Only `_id` has a constraint; every other column accepts NULL. `position` is a TEXT
        // column and `date` is an INTEGER.
        return "CREATE TABLE IF NOT EXISTS `chapterContent`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wkId` TEXT, `path` TEXT, `chapterName` TEXT, `position` TEXT, `date` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Its single placeholder is filled by bindToDeleteStatement() with mId.
        return "DELETE FROM `chapterContent` WHERE `_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // `_id` is left out, so SQLite assigns the key on insert.
        return "INSERT INTO `chapterContent`(`wkId`,`path`,`chapterName`,`position`,`date`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets a bare name and a backticked name hit the same case. For example,
        // "wkId" becomes "`wkId`" and returns wkIdColumn. A name from another table falls to the
        // exception.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`chapterName`":
                return chapterNameColumn;
            case "`date`":
                return dateColumn;
            case "`path`":
                return pathColumn;
            case "`position`":
                return positionColumn;
            case "`wkId`":
                return wkIdColumn;
            case "`_id`":
                return idColumn;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        // `_id` appears twice, once in SET and once in WHERE. That is why bindToUpdateStatement() binds mId at index 1
        // and again at index 7.
        return "UPDATE `chapterContent` SET `_id`=?,`wkId`=?,`path`=?,`chapterName`=?,`position`=?,`date`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ChapterContentDBModel chapterTable) {
        // Index 1 is the only placeholder in the DELETE's WHERE clause.
        databaseStatement.bindLong(1, chapterTable.mId);
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, ChapterContentDBModel chapterTable, int i) {
        // Indices are offset by i. With i = 0, wkId goes to 1 and date to 5, filling the five
        // placeholders of getInsertStatementQuery(). The binding order must follow that INSERT's column list.
        databaseStatement.bindStringOrNull(1 + i, chapterTable.mWkId);
        databaseStatement.bindStringOrNull(2 + i, chapterTable.mPath);
        databaseStatement.bindStringOrNull(3 + i, chapterTable.mChapterName);
        databaseStatement.bindStringOrNull(4 + i, chapterTable.mPosition);
        // The date is bound as a long, to go with the INTEGER column.
        databaseStatement.bindLong(5 + i, chapterTable.mDate);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ChapterContentDBModel chapterTable) {
        // These indices have no offset, because the UPDATE is bound on its own. Indices 1 to 6
        // follow the SET list in order.
        databaseStatement.bindLong(1, chapterTable.mId);
        databaseStatement.bindStringOrNull(2, chapterTable.mWkId);
        databaseStatement.bindStringOrNull(3, chapterTable.mPath);
        databaseStatement.bindStringOrNull(4, chapterTable.mChapterName);
        databaseStatement.bindStringOrNull(5, chapterTable.mPosition);
        databaseStatement.bindLong(6, chapterTable.mDate);
        // The WHERE uses the same mId that SET writes, so an update never moves a row to another
        // key.
        databaseStatement.bindLong(7, chapterTable.mId);
    }

    @Override
    public final boolean exists(ChapterContentDBModel chapterTable, DatabaseWrapper databaseWrapper) {
        // A model with mId of 0 or less counts as not stored, and no query runs. Otherwise it
        // selects by the primary clause and reports whether any row matches.
        return chapterTable.mId > 0 && DbManager.select().from(ChapterContentDBModel.class)
                .where(getPrimaryConditionClause(chapterTable)).hasData(databaseWrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ChapterContentDBModel chapterTable) {
        // The clause holds one condition, `_id` equal to mId. exists() reuses it.
        ConditionGroup conditionGroup = ConditionGroup.clause();
        conditionGroup.and(idColumn.eq(chapterTable.mId));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, ChapterContentDBModel chapterTable) {
        // Fields are read by column name, so the cursor's column order does not matter. A NULL or
        // missing column gives the cursor's default value.
        chapterTable.mId = dbCursor.getLongOrDefault("_id");
        chapterTable.mWkId = dbCursor.getStringOrDefault("wkId");
        chapterTable.mPath = dbCursor.getStringOrDefault("path");
        chapterTable.mChapterName = dbCursor.getStringOrDefault("chapterName");
        chapterTable.mPosition = dbCursor.getStringOrDefault("position");
        chapterTable.mDate = dbCursor.getLongOrDefault("date");
    }

    @Override
    public final ChapterContentDBModel newInstance() {
        return new ChapterContentDBModel();
    }

    @Override
    public final void updateAutoIncrement(ChapterContentDBModel chapterTable, Number number) {
        // The key arrives as a Number and is stored as a long in mId.
        chapterTable.mId = number.longValue();
    }

    @Override
    public final String getTableName() {
        // The name keeps its backticks, as in the table name written in the SQL strings above.
        return "`chapterContent`";
    }

    @Override
    public final Class<ChapterContentDBModel> getModelClass() {
        return ChapterContentDBModel.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery(), this insert lists `_id`, so the id on the model is written as is.
        return "INSERT INTO `chapterContent`(`_id`,`wkId`,`path`,`chapterName`,`position`,`date`) VALUES (?,?,?,?,?,?)";
    }
}
