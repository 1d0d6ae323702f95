package app.database.tables;

import com.baidu.chengpian.uniformcomponent.database.DocLocalCollectionDBModel;

/** 本地收藏文档表 localCollectionDoc 的适配器 */
public final class DocLocalCollectionAdapter extends com.raizlabs.android.dbflow.structure.d_2<DocLocalCollectionDBModel> {

    /** {@link DocLocalCollectionDBModel#id} */
    public static final s30.b_2<Long> idColumn = new s30.b_2<>(DocLocalCollectionDBModel.class, "_id");
    /** {@link DocLocalCollectionDBModel#docId} */
    public static final s30.b_2<String> docIdColumn = new s30.b_2<>(DocLocalCollectionDBModel.class, "docId");
    /** {@link DocLocalCollectionDBModel#title} */
    public static final s30.b_2<String> titleColumn = new s30.b_2<>(DocLocalCollectionDBModel.class, "title");
    /** {@link DocLocalCollectionDBModel#type} */
    public static final s30.b_2<String> typeColumn = new s30.b_2<>(DocLocalCollectionDBModel.class, "type");
    /** {@link DocLocalCollectionDBModel#thumbImg} */
    public static final s30.b_2<String> thumbImgColumn = new s30.b_2<>(DocLocalCollectionDBModel.class, "thumbImg");
    /** {@link DocLocalCollectionDBModel#time} */
    public static final s30.b_2<Long> timeColumn = new s30.b_2<>(DocLocalCollectionDBModel.class, "time");
    /** {@link DocLocalCollectionDBModel#isNotView} */
    public static final s30.b_2<Integer> isNotViewColumn = new s30.b_2<>(DocLocalCollectionDBModel.class, "isNotView");
    /**
     * Listed in the same order as the columns of the CREATE TABLE statement below.
     */
    public static final s30.a_2[] allColumns = {idColumn, docIdColumn, titleColumn, typeColumn, thumbImgColumn, timeColumn, isNotViewColumn};

    public DocLocalCollectionAdapter(com.raizlabs.android.dbflow.config.d_2 config) {
        super(config);
    }

    @Override
    public final String A() {
        // Ids come from AUTOINCREMENT, so a deleted row's id is not handed out again. `time` and
        // `isNotView` are INTEGER columns, and no column is NOT NULL.
        return "CREATE TABLE IF NOT EXISTS `localCollectionDoc`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `title` TEXT, `type` TEXT, `thumbImg` TEXT, `time` INTEGER, `isNotView` INTEGER)";
    }

    @Override
    public final String D() {
        return "DELETE FROM `localCollectionDoc` WHERE `_id`=?";
    }

    @Override
    public final String G() {
        return "INSERT INTO `localCollectionDoc`(`docId`,`title`,`type`,`thumbImg`,`time`,`isNotView`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final s30.b_2 I(String str) {
        // The case labels are backtick-quoted names. An unknown name throws instead of returning
        // null, so a column from another table fails here.
        switch (com.raizlabs.android.dbflow.sql.c_2.p(str)) {
            case "`docId`":
                return docIdColumn;
            case "`thumbImg`":
                return thumbImgColumn;
            case "`time`":
                return timeColumn;
            case "`title`":
                return titleColumn;
            case "`type`":
                return typeColumn;
            case "`isNotView`":
                return isNotViewColumn;
            case "`_id`":
                return idColumn;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String L() {
        // `_id` appears in both SET and WHERE. This gives eight placeholders, and c() binds id at
        // index 1 and again at index 8.
        return "UPDATE `localCollectionDoc` SET `_id`=?,`docId`=?,`title`=?,`type`=?,`thumbImg`=?,`time`=?,`isNotView`=? WHERE `_id`=?";
    }

    @Override
    public final void b(w30.f_2 databaseStatement, DocLocalCollectionDBModel docLocalCollectionDBModel) {
        databaseStatement.bindLong(1, docLocalCollectionDBModel.id);
    }

    @Override
    public final void a(w30.f_2 databaseStatement, DocLocalCollectionDBModel docLocalCollectionDBModel, int i) {
        // Indices are offset by i. With i = 0, docId goes to 1 and isNotView to 6, matching the
        // six placeholders of G(). Reordering these lines without changing that INSERT would store
        // values in the wrong columns.
        databaseStatement.a(1 + i, docLocalCollectionDBModel.docId);
        databaseStatement.a(2 + i, docLocalCollectionDBModel.title);
        databaseStatement.a(3 + i, docLocalCollectionDBModel.type);
        databaseStatement.a(4 + i, docLocalCollectionDBModel.thumbImg);
        databaseStatement.bindLong(5 + i, docLocalCollectionDBModel.time);
        // isNotView is widened to long for binding, and r() reads it back as an int.
        databaseStatement.bindLong(6 + i, docLocalCollectionDBModel.isNotView);
    }

    @Override
    public final void c(w30.f_2 databaseStatement, DocLocalCollectionDBModel docLocalCollectionDBModel) {
        databaseStatement.bindLong(1, docLocalCollectionDBModel.id);
        databaseStatement.a(2, docLocalCollectionDBModel.docId);
        databaseStatement.a(3, docLocalCollectionDBModel.title);
        databaseStatement.a(4, docLocalCollectionDBModel.type);
        databaseStatement.a(5, docLocalCollectionDBModel.thumbImg);
        databaseStatement.bindLong(6, docLocalCollectionDBModel.time);
        databaseStatement.bindLong(7, docLocalCollectionDBModel.isNotView);
        databaseStatement.bindLong(8, docLocalCollectionDBModel.id);
    }

    @Override
    public final boolean h(DocLocalCollectionDBModel docLocalCollectionDBModel, w30.h_2 databaseWrapper) {
        // A model whose id is 0 or below counts as not stored, and the lookup is skipped.
        return docLocalCollectionDBModel.id > 0 && r30.l_2.e().b(DocLocalCollectionDBModel.class)
                .y(m(docLocalCollectionDBModel)).l(databaseWrapper);
    }

    @Override
    public final r30.i_2 m(DocLocalCollectionDBModel docLocalCollectionDBModel) {
        r30.i_2 conditionGroup = r30.i_2.s();
        conditionGroup.q(idColumn.b(docLocalCollectionDBModel.id));
        return conditionGroup;
    }

    @Override
    public final void r(w30.i_2 dbCursor, DocLocalCollectionDBModel docLocalCollectionDBModel) {
        docLocalCollectionDBModel.id = dbCursor.U("_id");
        docLocalCollectionDBModel.docId = dbCursor.o0("docId");
        docLocalCollectionDBModel.title = dbCursor.o0("title");
        docLocalCollectionDBModel.type = dbCursor.o0("type");
        docLocalCollectionDBModel.thumbImg = dbCursor.o0("thumbImg");
        docLocalCollectionDBModel.time = dbCursor.U("time");
        // Read as an int, matching the Integer type of isNotViewColumn.
        docLocalCollectionDBModel.isNotView = dbCursor.D("isNotView");
    }

    @Override
    public final DocLocalCollectionDBModel u() {
        return new DocLocalCollectionDBModel();
    }

    @Override
    public final void U(DocLocalCollectionDBModel docLocalCollectionDBModel, Number number) {
        // Writes the row id given after an insert back onto the model as a long.
        docLocalCollectionDBModel.id = number.longValue();
    }

    @Override
    public final String d() {
        return "`localCollectionDoc`";
    }

    @Override
    public final Class<DocLocalCollectionDBModel> j() {
        return DocLocalCollectionDBModel.class;
    }

    @Override
    public final String z() {
        // Unlike G(), this insert lists `_id`, so the id on the model is written as is.
        return "INSERT INTO `localCollectionDoc`(`_id`,`docId`,`title`,`type`,`thumbImg`,`time`,`isNotView`) VALUES (?,?,?,?,?,?,?)";
    }
}
