/*
 * Maps ViewHistoryDocDBModel objects to rows of the SQLite table viewHistoryDoc through DBFlow's
 * ModelAdapter contract. Static Property objects name each column for building queries. The bind
 * methods fill the placeholders of the SQL strings returned by the get*Query methods, so each bind
 * position must match that string's column order. loadFromCursor reads a row back by column name.
 * A row is identified by `_id`, an autoincrement key: the insert query leaves it out,
 * updateAutoIncrement copies the generated value onto the model, and exists, update and delete all
 * match on it.
 */
package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import query.DbManager;

public final class ViewHistoryDocTable extends ModelAdapter<ViewHistoryDocDBModel> {
    /**
     * Primary key column; its name `_id` must match the one used in every SQL string and cursor
     * lookup below.
     */
    public static final Property<Long> idColumn;

    public static final Property<String> docIdColumn;

    public static final Property<String> titleColumn;

    public static final Property<String> typeColumn;

    public static final Property<String> thumbImgColumn;

    public static final Property<String> myDocColumn;

    public static final Property<String> sourceStrColumn;

    public static final Property<Long> timeColumn;

    public static final Property<String> pptImgOneColumn;

    public static final Property<String> pptImgTwoColumn;

    public static final Property<String> contentTypeColumn;

    public static final Property<String> jumpUrlColumn;

    public static final Property<String> statusStrColumn;

    public static final Property<Integer> isNotViewColumn;

    /**
     * Holds every column Property in the same order as the columns of the CREATE TABLE statement,
     * 14 entries in all.
     */
    public static final Condition[] allColumns;

    static {
        // Each Property pairs a raw column name with the model class; the names must be spelled
        // exactly as in the SQL strings, or queries built from these properties will point at
        // nonexistent columns.
        idColumn  = new Property<>(ViewHistoryDocDBModel.class, "_id");

        docIdColumn  = new Property<>(ViewHistoryDocDBModel.class, "docId");

        titleColumn  = new Property<>(ViewHistoryDocDBModel.class, "title");

        typeColumn  = new Property<>(ViewHistoryDocDBModel.class, "type");

        thumbImgColumn = new Property<>(ViewHistoryDocDBModel.class, "thumbImg");

        myDocColumn = new Property<>(ViewHistoryDocDBModel.class, "myDoc");

        sourceStrColumn = new Property<>(ViewHistoryDocDBModel.class, "sourceStr");

        timeColumn = new Property<>(ViewHistoryDocDBModel.class, "time");

        pptImgOneColumn = new Property<>(ViewHistoryDocDBModel.class, "pptImgOne");

        pptImgTwoColumn = new Property<>(ViewHistoryDocDBModel.class, "pptImgTwo");

        contentTypeColumn = new Property<>(ViewHistoryDocDBModel.class, "contentType");

        jumpUrlColumn = new Property<>(ViewHistoryDocDBModel.class, "jumpUrl");

        statusStrColumn = new Property<>(ViewHistoryDocDBModel.class, "statusStr");

        isNotViewColumn = new Property<>(ViewHistoryDocDBModel.class, "isNotView");

        allColumns = new Condition[]{idColumn, docIdColumn, titleColumn, typeColumn, thumbImgColumn, myDocColumn, sourceStrColumn, timeColumn, pptImgOneColumn, pptImgTwoColumn, contentTypeColumn, jumpUrlColumn, statusStrColumn, isNotViewColumn};
    }

    public ViewHistoryDocTable(DatabaseDefinition databaseDefinition){
        super(databaseDefinition);
    }

    /**
     * The delete query has a single placeholder, the `_id` in its WHERE clause, so only the key is
     * bound.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ViewHistoryDocDBModel model){
        databaseStatement.bindLong(1,model.id);
    }

    /**
     * Binds the 13 placeholders of getInsertStatementQuery, which leaves out `_id`; startId shifts
     * every position, so with startId 0 docId lands at 1 and isNotView at 13. Adding a column
     * means adding a bind here at the matching offset.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement,ViewHistoryDocDBModel model,int startId){
        databaseStatement.bindStringOrNull(startId+1,model.docId);
        databaseStatement.bindStringOrNull(startId+2,model.title);
        databaseStatement.bindStringOrNull(startId+3,model.type);
        databaseStatement.bindStringOrNull(startId+4,model.thumbImg);
        databaseStatement.bindStringOrNull(startId+5,model.myDoc);
        databaseStatement.bindStringOrNull(startId+6,model.sourceStr);
        // time and isNotView are the only numeric columns; isNotView is an int widened to long by
        // bindLong.
        databaseStatement.bindLong(startId+7,model.time);
        databaseStatement.bindStringOrNull(startId+8,model.pptImgOne);
        databaseStatement.bindStringOrNull(startId+9,model.pptImgTwo);
        databaseStatement.bindStringOrNull(startId+10,model.contentType);
        databaseStatement.bindStringOrNull(startId+11,model.jumpUrl);
        databaseStatement.bindStringOrNull(startId+12,model.statusStr);
        databaseStatement.bindLong(startId+13,model.isNotView);
    }

    /**
     * The update query has 15 placeholders: 14 SET values in column order, with `_id` first, then
     * the `_id` of the WHERE clause. The key is therefore bound twice, at 1 and 15, and the row
     * keeps its key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement,ViewHistoryDocDBModel model){
        databaseStatement.bindLong(1,model.id);

        databaseStatement.bindStringOrNull(2,model.docId);
        databaseStatement.bindStringOrNull(3,model.title);
        databaseStatement.bindStringOrNull(4,model.type);
        databaseStatement.bindStringOrNull(5,model.thumbImg);
        databaseStatement.bindStringOrNull(6,model.myDoc);
        databaseStatement.bindStringOrNull(7,model.sourceStr);
        databaseStatement.bindLong(8,model.time);
        databaseStatement.bindStringOrNull(9,model.pptImgOne);
        databaseStatement.bindStringOrNull(10,model.pptImgTwo);
        databaseStatement.bindStringOrNull(11,model.contentType);
        databaseStatement.bindStringOrNull(12,model.jumpUrl);
        databaseStatement.bindStringOrNull(13,model.statusStr);
        databaseStatement.bindLong(14,model.isNotView);

        // Position 15 is the WHERE `_id`=? that picks the row to overwrite; binding anything but
        // model.id here would update a different row.
        databaseStatement.bindLong(15,model.id);
    }

    /**
     * A key of 0 or less is never issued by AUTOINCREMENT, which starts at 1, so such a model
     * counts as not stored and no query runs; otherwise one SELECT on the primary clause decides.
     */
    @Override
    public final boolean exists(ViewHistoryDocDBModel model, DatabaseWrapper wrapper){
        return model.id > 0L && DbManager.select().from(ViewHistoryDocDBModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Builds the single-condition clause `_id` = model.id that exists uses to find the model's
     * row.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ViewHistoryDocDBModel model){
        ConditionGroup groupCondition = ConditionGroup.clause();
        groupCondition.and(idColumn.eq(model.id));
        return groupCondition;
    }

    /**
     * Each column is looked up by name, so the column order of the query that produced the cursor
     * does not matter.
     */
    @Override
    public final void loadFromCursor(DbCursor cursor, ViewHistoryDocDBModel model){
        model.id = cursor.getLongOrDefault("_id");
        model.docId = cursor.getStringOrDefault("docId");
        model.title = cursor.getStringOrDefault("title");
        model.type = cursor.getStringOrDefault("type");
        model.thumbImg = cursor.getStringOrDefault("thumbImg");
        model.myDoc = cursor.getStringOrDefault("myDoc");
        model.sourceStr = cursor.getStringOrDefault("sourceStr");
        model.time = cursor.getLongOrDefault("time");
        model.pptImgOne = cursor.getStringOrDefault("pptImgOne");
        model.pptImgTwo = cursor.getStringOrDefault("pptImgTwo");
        model.contentType = cursor.getStringOrDefault("contentType");
        model.jumpUrl = cursor.getStringOrDefault("jumpUrl");
        model.statusStr = cursor.getStringOrDefault("statusStr");
        // isNotView is read back as an int, matching its Integer property and INTEGER column.
        model.isNotView = cursor.getIntOrDefault("isNotView");
    }

    @Override
    public final ViewHistoryDocDBModel newInstance(){
        return new ViewHistoryDocDBModel();
    }

    /**
     * Copies the generated key, received as a Number, onto the model, so later exists, update and
     * delete calls target the newly inserted row.
     */
    @Override
    public final void updateAutoIncrement(ViewHistoryDocDBModel model, Number num){
        model.id = num.longValue();
    }

    @Override
    public final String getTableName(){
        // The name is backtick-quoted to match the quoted identifiers used in all statements here.
        return "`viewHistoryDoc`";
    }

    /**
     * Unlike the insert query, this form includes `_id`, giving 14 placeholders instead of 13.
     */
    @Override
    public final String getCompiledStatementQuery(){
        return "INSERT INTO `viewHistoryDoc`(`_id`,`docId`,`title`,`type`,`thumbImg`,`myDoc`,`sourceStr`,`time`,`pptImgOne`,`pptImgTwo`,`contentType`,`jumpUrl`,`statusStr`,`isNotView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery(){
        // `_id` is left out so SQLite assigns the next autoincrement value.
        return "INSERT INTO `viewHistoryDoc`(`docId`,`title`,`type`,`thumbImg`,`myDoc`,`sourceStr`,`time`,`pptImgOne`,`pptImgTwo`,`contentType`,`jumpUrl`,`statusStr`,`isNotView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery(){
        // `_id` is also in the SET list, rewritten with the same value it is matched on.
        return "UPDATE `viewHistoryDoc` SET `_id`=?,`docId`=?,`title`=?,`type`=?,`thumbImg`=?,`myDoc`=?,`sourceStr`=?,`time`=?,`pptImgOne`=?,`pptImgTwo`=?,`contentType`=?,`jumpUrl`=?,`statusStr`=?,`isNotView`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery(){
        return "DELETE FROM `viewHistoryDoc` WHERE `_id`=?";
    }

    @Override
    public final String getCreationQuery(){
        // IF NOT EXISTS makes repeated creation a no-op; AUTOINCREMENT keeps SQLite from reusing
        // keys of deleted rows. Only `_id`, time and isNotView are INTEGER, and every other column
        // is TEXT.
        return "CREATE TABLE IF NOT EXISTS `viewHistoryDoc`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `title` TEXT, `type` TEXT, `thumbImg` TEXT, `myDoc` TEXT, `sourceStr` TEXT, `time` INTEGER, `pptImgOne` TEXT, `pptImgTwo` TEXT, `contentType` TEXT, `jumpUrl` TEXT, `statusStr` TEXT, `isNotView` INTEGER)";
    }

    @Override
    public final Property getProperty(String key){
        // The key is quoted first, so "docId" and "`docId`" both resolve to docIdColumn.
        switch (QueryBuilder.quoteIfNeeded(key)) {
            case "`docId`": {
                return docIdColumn;
            }
            case "`title`": {
                return titleColumn;
            }
            case "`type`": {
                return typeColumn;
            }
            case "`thumbImg`": {
                return thumbImgColumn;
            }
            case "`myDoc`": {
                return myDocColumn;
            }
            case "`sourceStr`": {
                return sourceStrColumn;
            }
            case "`time`": {
                return timeColumn;
            }
            case "`pptImgOne`": {
                return pptImgOneColumn;
            }
            case "`pptImgTwo`": {
                return pptImgTwoColumn;
            }
            case "`contentType`": {
                return contentTypeColumn;
            }
            case "`jumpUrl`": {
                return jumpUrlColumn;
            }
            case "`statusStr`": {
                return statusStrColumn;
            }
            case "`isNotView`": {
                return isNotViewColumn;
            }
            case "`_id`": {
                return idColumn;
            }
            default: {
                // Names that are not columns of this table, such as itemId from the media table,
                // end up here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }

        }
    }

    @Override
    public final Class<ViewHistoryDocDBModel> getModelClass(){
        return ViewHistoryDocDBModel.class;
    }
}
