package app.database.tables;

import com.baidu.chengpian.uniformcomponent.database.ChapterContentDBModel;

/** chapterContent 表的适配器 */
public final class ChapterContentAdapter extends com.raizlabs.android.dbflow.structure.d_2<ChapterContentDBModel> {
    /** {@link ChapterContentDBModel#mId} */
    public static final s30.b_2<Long> idColumn = new s30.b_2<>(ChapterContentDBModel.class, "_id");
    /** {@link ChapterContentDBModel#mWkId} */
    public static final s30.b_2<String> wkIdColumn = new s30.b_2<>(ChapterContentDBModel.class, "wkId");
    /** {@link ChapterContentDBModel#mPath} */
    public static final s30.b_2<String> pathColumn = new s30.b_2<>(ChapterContentDBModel.class, "path");
    /** {@link ChapterContentDBModel#mChapterName} */
    public static final s30.b_2<String> chapterNameColumn = new s30.b_2<>(ChapterContentDBModel.class, "chapterName");
    /** {@link ChapterContentDBModel#mPosition} */
    public static final s30.b_2<String> positionColumn = new s30.b_2<>(ChapterContentDBModel.class, "position");
    /** {@link ChapterContentDBModel#mDate} */
    public static final s30.b_2<Long> dateColumn = new s30.b_2<>(ChapterContentDBModel.class, "date");
    /**
     * Listed in the same order as the columns of the CREATE TABLE statement below.
     */
    public static final s30.a_2[] allColumns = {idColumn, wkIdColumn, pathColumn, chapterNameColumn, positionColumn, dateColumn};

    public ChapterContentAdapter(com.raizlabs.android.dbflow.config.d_2 config) {
        super(config);
    }

    @Override
    public final String A() {
        // Ids come from AUTOINCREMENT, so a deleted row's id is not handed out again. No column is
        // NOT NULL, so any text field may be null.
        return "CREATE TABLE IF NOT EXISTS `chapterContent`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wkId` TEXT, `path` TEXT, `chapterName` TEXT, `position` TEXT, `date` INTEGER)";
    }

    @Override
    public final String D() {
        return "DELETE FROM `chapterContent` WHERE `_id`=?";
    }

    @Override
    public final String G() {
        return "INSERT INTO `chapterContent`(`wkId`,`path`,`chapterName`,`position`,`date`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final s30.b_2 I(String name) {
        // The case labels are backtick-quoted names. An unknown name throws instead of returning
        // null.
        switch (com.raizlabs.android.dbflow.sql.c_2.p(name)) {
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
    public final String L() {
        // `_id` appears twice, once in SET and once in WHERE. That is why c() binds mId at index 1
        // and again at index 7.
        return "UPDATE `chapterContent` SET `_id`=?,`wkId`=?,`path`=?,`chapterName`=?,`position`=?,`date`=? WHERE `_id`=?";
    }

    @Override
    public final void b(w30.f_2 databaseStatement, ChapterContentDBModel chapterTable) {
        databaseStatement.bindLong(1, chapterTable.mId);
    }

    @Override
    public final void a(w30.f_2 databaseStatement, ChapterContentDBModel chapterTable, int i) {
        // Indices are offset by i. With i = 0, wkId goes to 1 and date to 5, filling the five
        // placeholders of G(). The binding order must follow that INSERT's column list.
        databaseStatement.a(1 + i, chapterTable.mWkId);
        databaseStatement.a(2 + i, chapterTable.mPath);
        databaseStatement.a(3 + i, chapterTable.mChapterName);
        databaseStatement.a(4 + i, chapterTable.mPosition);
        databaseStatement.bindLong(5 + i, chapterTable.mDate);
    }

    @Override
    public final void c(w30.f_2 databaseStatement, ChapterContentDBModel chapterTable) {
        databaseStatement.bindLong(1, chapterTable.mId);
        databaseStatement.a(2, chapterTable.mWkId);
        databaseStatement.a(3, chapterTable.mPath);
        databaseStatement.a(4, chapterTable.mChapterName);
        databaseStatement.a(5, chapterTable.mPosition);
        databaseStatement.bindLong(6, chapterTable.mDate);
        databaseStatement.bindLong(7, chapterTable.mId);
    }

    @Override
    public final boolean h(ChapterContentDBModel chapterTable, w30.h_2 databaseWrapper) {
        // A model whose mId is 0 or below counts as not stored, and no query is run for it.
        return chapterTable.mId > 0 && r30.l_2.e().b(ChapterContentDBModel.class)
                .y(m(chapterTable)).l(databaseWrapper);
    }

    @Override
    public final r30.i_2 m(ChapterContentDBModel chapterTable) {
        r30.i_2 conditionGroup = r30.i_2.s();
        conditionGroup.q(idColumn.b(chapterTable.mId));
        return conditionGroup;
    }

    @Override
    public final void r(w30.i_2 dbCursor, ChapterContentDBModel chapterTable) {
        chapterTable.mId = dbCursor.U("_id");
        chapterTable.mWkId = dbCursor.o0("wkId");
        chapterTable.mPath = dbCursor.o0("path");
        chapterTable.mChapterName = dbCursor.o0("chapterName");
        chapterTable.mPosition = dbCursor.o0("position");
        chapterTable.mDate = dbCursor.U("date");
    }

    @Override
    public final ChapterContentDBModel u() {
        return new ChapterContentDBModel();
    }

    @Override
    public final void U(ChapterContentDBModel chapterTable, Number number) {
        // Writes the row id given after an insert back onto the model as a long.
        chapterTable.mId = number.longValue();
    }

    @Override
    public final String d() {
        return "`chapterContent`";
    }

    @Override
    public final Class<ChapterContentDBModel> j() {
        return ChapterContentDBModel.class;
    }

    @Override
    public final String z() {
        // Unlike G(), this insert lists `_id`, so the id on the model is written as is.
        return "INSERT INTO `chapterContent`(`_id`,`wkId`,`path`,`chapterName`,`position`,`date`) VALUES (?,?,?,?,?,?)";
    }
}
