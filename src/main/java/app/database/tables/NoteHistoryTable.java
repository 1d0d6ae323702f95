package app.database.tables;

import com.baidu.chengpian.uniformcomponent.database.NoteHistoryDBModel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import r30.l_2;
import app.sql.a_2;
import app.sql.b_2;
import db.sqlite.f_2;
import db.sqlite.h_2;

/**
 * Maps NoteHistoryDBModel to the `noteHistory` table; statement column order, bind positions and
 * cursor names must all stay in step with A().
 */
public final class NoteHistoryTable extends ModelAdapter<NoteHistoryDBModel> {

    public static final b_2<Long> idColumn = new b_2<>(NoteHistoryDBModel.class, "_id");

    public static final b_2<String> docIdColumn = new b_2<>(NoteHistoryDBModel.class, "docId");

    public static final b_2<String> docTitleColumn = new b_2<>(NoteHistoryDBModel.class, "docTitle");

    /**
     * 类型
     */
    public static final b_2<String> docTypeColumn = new b_2<>(NoteHistoryDBModel.class, "docType");

    public static final b_2<String> contentColumn = new b_2<>(NoteHistoryDBModel.class, "content");

    public static final b_2<Long> timeColumn = new b_2<>(NoteHistoryDBModel.class, "time");

    /**
     * Same order as the columns in A().
     */
    public static final a_2[] allColumns = new a_2[]{idColumn, docIdColumn, docTitleColumn, docTypeColumn, contentColumn, timeColumn};

    public NoteHistoryTable(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<NoteHistoryDBModel> j() {
        return NoteHistoryDBModel.class;
    }

    @Override
    public final String A() {
        return "CREATE TABLE IF NOT EXISTS `noteHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `docTitle` TEXT, `docType` TEXT, `content` TEXT, `time` INTEGER)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `noteHistory`(`_id`,`docId`,`docTitle`,`docType`,`content`,`time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String G() {
        return "INSERT INTO `noteHistory`(`docId`,`docTitle`,`docType`,`content`,`time`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String L() {
        return "UPDATE `noteHistory` SET `_id`=?,`docId`=?,`docTitle`=?,`docType`=?,`content`=?,`time`=? WHERE `_id`=?";
    }

    @Override
    public final String D() {
        return "DELETE FROM `noteHistory` WHERE `_id`=?";
    }

    @Override
    public final String d() {
        return "`noteHistory`";
    }

    @Override
    public final void b(f_2 wrapper, NoteHistoryDBModel model) {
        // Fills the single placeholder of D(), so only the row with this id is deleted.
        wrapper.bindLong(1, model.id);
    }

    @Override
    public final void a(f_2 wrapper, NoteHistoryDBModel model, int start) {

        // Binds five values at positions start+1 to start+5, in G()'s column order. z() has the
        // same order after `_id`, so with z() position 1 is `_id` and start must be 1.
        int count = start + 1;
        wrapper.a(count, model.docId);

        count++;
        wrapper.a(count, model.docTitle);


        count++;
        wrapper.a(count, model.docType);


        count++;
        wrapper.a(count, model.content);


        count++;
        wrapper.bindLong(count, model.time);

    }

    @Override
    public final void c(f_2 wrapper, NoteHistoryDBModel model) {
        wrapper.bindLong(1, model.id);
        wrapper.a(2, model.docId);
        wrapper.a(3, model.docTitle);
        wrapper.a(4, model.docType);
        wrapper.a(5, model.content);
        wrapper.bindLong(6, model.time);
        // Position 7 fills the WHERE `_id`=? of L(). Positions 1-6 follow L()'s SET order, so
        // reordering columns there means reordering these binds.
        wrapper.bindLong(7, model.id);
    }


    @Override
    public final boolean h(NoteHistoryDBModel model, h_2 wrapper) {
        // SQLite AUTOINCREMENT ids start at 1, so an id of 0 or below counts as not stored and no
        // query runs.
        return model.id > 0L && l_2.e().b(NoteHistoryDBModel.class).y(m(model)).l(wrapper);
    }


    @Override
    public final r30.i_2 m(NoteHistoryDBModel model) {
        r30.i_2 clause = r30.i_2.s();
        clause.q(idColumn.b(model.id));
        return clause;
    }

    @Override
    public final b_2 I(String name) {
        final String columnName = com.raizlabs.android.dbflow.sql.c_2.p(name);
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
    public final void r(w30.i_2 cursor, NoteHistoryDBModel model) {


        // Values are read by column name, so these names must match A() exactly.
        model.id = cursor.U("_id");

        model.docId = cursor.o0("docId");

        model.docTitle = cursor.o0("docTitle");

        model.docType = cursor.o0("docType");

        model.content = cursor.o0("content");

        model.time = cursor.U("time");
    }

    @Override
    public final NoteHistoryDBModel u() {
        return new NoteHistoryDBModel();
    }

    @Override
    public final void U(NoteHistoryDBModel model, Number id) {

        // G() leaves `_id` out for SQLite to assign, so the new row id is copied back here.
        model.id = id.longValue();

    }
}
