/*
 * Maps ViewHistoryMediaDBModel objects to rows of the SQLite table viewHistoryMedia under DBFlow's
 * ModelAdapter contract. It follows the same pattern as the document table, with eight columns.
 * Static Properties name the columns. The bind methods fill the placeholders of the query strings
 * in their column order. loadFromCursor reads values back by name. The autoincrement `_id` is the
 * only key that exists, update and delete use.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryMediaDBModel;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import query.DbManager;

public final class ViewHistoryMediaTable extends ModelAdapter<ViewHistoryMediaDBModel> {
    /**
     * Primary key column, whose name `_id` must agree with every SQL string and cursor lookup in
     * this adapter.
     */
    public static final Property<Long> idColumn;

    public static final Property<String> itemIdColumn;

    public static final Property<String> titleColumn;

    public static final Property<String> sourceUrlColumn;

    public static final Property<String> thumbImgColumn;

    public static final Property<Integer> mediaTypeColumn;

    public static final Property<Integer> mediaCountColumn;

    public static final Property<Long> timeColumn;

    /**
     * Lists all eight column Properties in CREATE TABLE order.
     */
    public static final Condition[] allColumns;

    static {
        // Column names given here must be spelled exactly as in the SQL strings, or generated
        // conditions reference missing columns.
        idColumn  = new Property<>(ViewHistoryMediaDBModel.class, "_id");

        itemIdColumn  = new Property<>(ViewHistoryMediaDBModel.class, "itemId");

        titleColumn  = new Property<>(ViewHistoryMediaDBModel.class, "title");

        sourceUrlColumn = new Property<>(ViewHistoryMediaDBModel.class, "sourceUrl");

        thumbImgColumn = new Property<>(ViewHistoryMediaDBModel.class, "thumbImg");

        mediaTypeColumn = new Property<>(ViewHistoryMediaDBModel.class, "mediaType");

        mediaCountColumn = new Property<>(ViewHistoryMediaDBModel.class, "mediaCount");

        timeColumn = new Property<>(ViewHistoryMediaDBModel.class, "time");

        allColumns = new Condition[]{idColumn, itemIdColumn, titleColumn, sourceUrlColumn, thumbImgColumn, mediaTypeColumn, mediaCountColumn, timeColumn};
    }

    public ViewHistoryMediaTable(DatabaseDefinition databaseDefinition){
        super(databaseDefinition);
    }

    /**
     * Binds only the `_id` of the delete query's WHERE clause.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ViewHistoryMediaDBModel model){
        databaseStatement.bindLong(1,model.id);
    }

    /**
     * Fills the 7 placeholders of the insert query, which has no `_id`; with startId 0, itemId
     * goes to 1 and time to 7.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement,ViewHistoryMediaDBModel model,int startId){
        databaseStatement.bindStringOrNull(startId+1,model.itemId);
        databaseStatement.bindStringOrNull(startId+2,model.title);
        databaseStatement.bindStringOrNull(startId+3,model.sourceUrl);
        databaseStatement.bindStringOrNull(startId+4,model.thumbImg);
        // mediaType and mediaCount are ints widened to long; time is already a long.
        databaseStatement.bindLong(startId+5,model.mediaType);
        databaseStatement.bindLong(startId+6,model.mediaCount);
        databaseStatement.bindLong(startId+7,model.time);
    }

    /**
     * Nine placeholders: eight SET values starting with `_id`, then the WHERE `_id`, so the key is
     * bound at both 1 and 9.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement,ViewHistoryMediaDBModel model){
        databaseStatement.bindLong(1,model.id);

        databaseStatement.bindStringOrNull(2,model.itemId);
        databaseStatement.bindStringOrNull(3,model.title);
        databaseStatement.bindStringOrNull(4,model.sourceUrl);
        databaseStatement.bindStringOrNull(5,model.thumbImg);
        databaseStatement.bindLong(6,model.mediaType);
        databaseStatement.bindLong(7,model.mediaCount);
        databaseStatement.bindLong(8,model.time);

        // Position 9 selects which row the update rewrites.
        databaseStatement.bindLong(9,model.id);
    }

    /**
     * A key of 0 or below cannot come from AUTOINCREMENT, so the model counts as absent without
     * touching the database.
     */
    @Override
    public final boolean exists(ViewHistoryMediaDBModel model, DatabaseWrapper wrapper){
        return model.id > 0L && DbManager.select().from(ViewHistoryMediaDBModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Matches the row whose `_id` equals model.id; exists reuses this clause.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ViewHistoryMediaDBModel model){
        ConditionGroup groupCondition = ConditionGroup.clause();
        groupCondition.and(idColumn.eq(model.id));
        return groupCondition;
    }

    /**
     * Reads columns by name, independent of the cursor's column order.
     */
    @Override
    public final void loadFromCursor(DbCursor cursor, ViewHistoryMediaDBModel model){
        model.id = cursor.getLongOrDefault("_id");
        model.itemId = cursor.getStringOrDefault("itemId");
        model.title = cursor.getStringOrDefault("title");
        model.sourceUrl = cursor.getStringOrDefault("sourceUrl");
        model.thumbImg = cursor.getStringOrDefault("thumbImg");
        // mediaType and mediaCount are read as ints, in line with their Integer properties and
        // INTEGER columns.
        model.mediaType = cursor.getIntOrDefault("mediaType");
        model.mediaCount = cursor.getIntOrDefault("mediaCount");
        model.time = cursor.getLongOrDefault("time");
    }

    @Override
    public final ViewHistoryMediaDBModel newInstance(){
        return new ViewHistoryMediaDBModel();
    }

    /**
     * Stores the generated key from num so later key-based operations reach the inserted row.
     */
    @Override
    public final void updateAutoIncrement(ViewHistoryMediaDBModel model,Number num){
        model.id = num.longValue();
    }

    @Override
    public final String getTableName(){
        return "`viewHistoryMedia`";
    }

    @Override
    public final String getCompiledStatementQuery(){
        // This form lists `_id` among its columns, 8 placeholders against the insert query's 7.
        return "INSERT INTO `viewHistoryMedia`(`_id`,`itemId`,`title`,`sourceUrl`,`thumbImg`,`mediaType`,`mediaCount`,`time`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery(){
        // `_id` is omitted so SQLite generates it.
        return "INSERT INTO `viewHistoryMedia`(`itemId`,`title`,`sourceUrl`,`thumbImg`,`mediaType`,`mediaCount`,`time`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery(){
        // `_id` appears in SET as well as WHERE and is set to the value it is matched on.
        return "UPDATE `viewHistoryMedia` SET `_id`=?,`itemId`=?,`title`=?,`sourceUrl`=?,`thumbImg`=?,`mediaType`=?,`mediaCount`=?,`time`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery(){
        return "DELETE FROM `viewHistoryMedia` WHERE `_id`=?";
    }

    @Override
    public final String getCreationQuery(){
        // IF NOT EXISTS lets creation run more than once; `_id`, mediaType, mediaCount and time
        // are INTEGER, the rest TEXT.
        return "CREATE TABLE IF NOT EXISTS `viewHistoryMedia`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemId` TEXT, `title` TEXT, `sourceUrl` TEXT, `thumbImg` TEXT, `mediaType` INTEGER, `mediaCount` INTEGER, `time` INTEGER)";
    }

    /**
     * The key passes through quoteIfNeeded, so "time" and "`time`" both return timeColumn.
     */
    @Override
    public final Property getProperty(String key){
        switch (QueryBuilder.quoteIfNeeded(key)) {
            case "`itemId`": {
                return itemIdColumn;
            }
            case "`title`": {
                return titleColumn;
            }
            case "`sourceUrl`": {
                return sourceUrlColumn;
            }
            case "`thumbImg`": {
                return thumbImgColumn;
            }
            case "`mediaType`": {
                return mediaTypeColumn;
            }
            case "`mediaCount`": {
                return mediaCountColumn;
            }
            case "`time`": {
                return timeColumn;
            }
            case "`_id`": {
                return idColumn;
            }
            // Columns of other tables, such as docId from viewHistoryDoc, reach this branch.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final Class<ViewHistoryMediaDBModel> getModelClass(){
        return ViewHistoryMediaDBModel.class;
    }
}
