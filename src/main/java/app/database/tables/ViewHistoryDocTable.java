package app.database.tables;

import app.sql.Condition;
import app.sql.Property;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;
import query.ConditionGroup;
import query.DbManager;

/**
 * Maps ViewHistoryDocDBModel to the `viewHistoryDoc` table. Column names must stay identical
 * across the Property fields, the SQL strings and the cursor reads. Bind positions must follow the
 * column order of the statement they fill.
 */
public final class ViewHistoryDocTable extends com.raizlabs.android.dbflow.structure.d_2<ViewHistoryDocDBModel> {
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

    public static final Condition[] allColumns;

    static {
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

        // Same order as the columns in the full INSERT from z, with `_id` first.
        allColumns = new Condition[]{idColumn, docIdColumn, titleColumn, typeColumn, thumbImgColumn, myDocColumn, sourceStrColumn, timeColumn, pptImgOneColumn, pptImgTwoColumn, contentTypeColumn, jumpUrlColumn, statusStrColumn, isNotViewColumn};
    }

    public ViewHistoryDocTable(com.raizlabs.android.dbflow.config.d_2 databaseDefinition){
        super(databaseDefinition);
    }

    @Override
    public final void b(DatabaseStatement databaseStatement, ViewHistoryDocDBModel model){
        // Position 1 is the only placeholder in the DELETE from D.
        databaseStatement.bindLong(1,model.id);
    }

    @Override
    public final void a(DatabaseStatement databaseStatement,ViewHistoryDocDBModel model,int startId){
        databaseStatement.a(startId+1,model.docId);
        databaseStatement.a(startId+2,model.title);
        databaseStatement.a(startId+3,model.type);
        databaseStatement.a(startId+4,model.thumbImg);
        databaseStatement.a(startId+5,model.myDoc);
        databaseStatement.a(startId+6,model.sourceStr);
        databaseStatement.bindLong(startId+7,model.time);
        databaseStatement.a(startId+8,model.pptImgOne);
        databaseStatement.a(startId+9,model.pptImgTwo);
        databaseStatement.a(startId+10,model.contentType);
        databaseStatement.a(startId+11,model.jumpUrl);
        databaseStatement.a(startId+12,model.statusStr);
        databaseStatement.bindLong(startId+13,model.isNotView);
    }

    @Override
    public final void c(DatabaseStatement databaseStatement,ViewHistoryDocDBModel model){
        // Positions 1 to 14 fill the SET list of L in its column order, including `_id` itself.
        databaseStatement.bindLong(1,model.id);

        databaseStatement.a(2,model.docId);
        databaseStatement.a(3,model.title);
        databaseStatement.a(4,model.type);
        databaseStatement.a(5,model.thumbImg);
        databaseStatement.a(6,model.myDoc);
        databaseStatement.a(7,model.sourceStr);
        databaseStatement.bindLong(8,model.time);
        databaseStatement.a(9,model.pptImgOne);
        databaseStatement.a(10,model.pptImgTwo);
        databaseStatement.a(11,model.contentType);
        databaseStatement.a(12,model.jumpUrl);
        databaseStatement.a(13,model.statusStr);
        databaseStatement.bindLong(14,model.isNotView);

        // Position 15 is the WHERE `_id`=? of L, so the row is matched by the id the model already
        // holds.
        databaseStatement.bindLong(15,model.id);
    }

    @Override
    public final boolean h(ViewHistoryDocDBModel model, DatabaseWrapper wrapper){
        // An id of 0 or below skips the query and reports false. AUTOINCREMENT keys start at 1, so
        // such a model was never stored.
        return model.id > 0L && DbManager.e().b(ViewHistoryDocDBModel.class).y(m(model)).l(wrapper);
    }

    @Override
    public final ConditionGroup m(ViewHistoryDocDBModel model){
        ConditionGroup groupCondition = ConditionGroup.s();
        // Identity is the `_id` column alone, so two models with the same docId but different ids
        // are separate rows.
        groupCondition.q(idColumn.b(model.id));
        return groupCondition;
    }

    @Override
    public final void r(DbCursor cursor, ViewHistoryDocDBModel model){
        // Fields are read by column name, so renaming a column means changing it here, in the SQL
        // strings and in the static Property set together.
        model.id = cursor.U("_id");
        model.docId = cursor.o0("docId");
        model.title = cursor.o0("title");
        model.type = cursor.o0("type");
        model.thumbImg = cursor.o0("thumbImg");
        model.myDoc = cursor.o0("myDoc");
        model.sourceStr = cursor.o0("sourceStr");
        model.time = cursor.U("time");
        model.pptImgOne = cursor.o0("pptImgOne");
        model.pptImgTwo = cursor.o0("pptImgTwo");
        model.contentType = cursor.o0("contentType");
        model.jumpUrl = cursor.o0("jumpUrl");
        model.statusStr = cursor.o0("statusStr");
        model.isNotView = cursor.D("isNotView");
    }

    @Override
    public final ViewHistoryDocDBModel u(){
        return new ViewHistoryDocDBModel();
    }

    @Override
    public final void U(ViewHistoryDocDBModel model, Number num){
        // longValue() drops any fraction and wraps values beyond the long range.
        model.id = num.longValue();
    }

    @Override
    public final String d(){
        return "`viewHistoryDoc`";
    }

    @Override
    public final String z(){
        return "INSERT INTO `viewHistoryDoc`(`_id`,`docId`,`title`,`type`,`thumbImg`,`myDoc`,`sourceStr`,`time`,`pptImgOne`,`pptImgTwo`,`contentType`,`jumpUrl`,`statusStr`,`isNotView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String G(){
        return "INSERT INTO `viewHistoryDoc`(`docId`,`title`,`type`,`thumbImg`,`myDoc`,`sourceStr`,`time`,`pptImgOne`,`pptImgTwo`,`contentType`,`jumpUrl`,`statusStr`,`isNotView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String L(){
        return "UPDATE `viewHistoryDoc` SET `_id`=?,`docId`=?,`title`=?,`type`=?,`thumbImg`=?,`myDoc`=?,`sourceStr`=?,`time`=?,`pptImgOne`=?,`pptImgTwo`=?,`contentType`=?,`jumpUrl`=?,`statusStr`=?,`isNotView`=? WHERE `_id`=?";
    }

    @Override
    public final String D(){
        return "DELETE FROM `viewHistoryDoc` WHERE `_id`=?";
    }

    @Override
    public final String A(){
        // IF NOT EXISTS leaves an existing table as it is, so columns added here will not appear
        // in a table created earlier.
        return "CREATE TABLE IF NOT EXISTS `viewHistoryDoc`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `title` TEXT, `type` TEXT, `thumbImg` TEXT, `myDoc` TEXT, `sourceStr` TEXT, `time` INTEGER, `pptImgOne` TEXT, `pptImgTwo` TEXT, `contentType` TEXT, `jumpUrl` TEXT, `statusStr` TEXT, `isNotView` INTEGER)";
    }

    @Override
    public final Property I(String key){
        // Case labels are backtick-quoted column names of this table only. Any other result,
        // including a column of another table, throws.
        switch (com.raizlabs.android.dbflow.sql.c_2.p(key)) {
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
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }

        }
    }

    @Override
    public final Class<ViewHistoryDocDBModel> j(){
        return ViewHistoryDocDBModel.class;
    }
}
