package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import r30.l_2;
import app.sql.a_2;
import app.sql.b_2;
import db.sqlite.f_2;
import db.sqlite.h_2;

public final class ProgressTable extends ModelAdapter<ProgressModel> {

    public static final b_2<Long> idColumn = new b_2<>(ProgressModel.class, "_id");

    public static final b_2<Integer> typeColumn = new b_2<>(ProgressModel.class, "type");

    /**
     * The SQL names WkId, Path and Date differ in case from the fields wkId, path and date. I()
     * compares case-sensitively, so lookups must use this spelling even though SQLite itself would
     * accept either.
     */
    public static final b_2<String> wkIdColumn = new b_2<>(ProgressModel.class, "WkId");

    public static final b_2<String> docTitleColumn = new b_2<>(ProgressModel.class, "docTitle");

    public static final b_2<String> positionColumn = new b_2<>(ProgressModel.class, "position");

    public static final b_2<String> pathColumn = new b_2<>(ProgressModel.class, "Path");

    public static final b_2<String> percentageColumn = new b_2<>(ProgressModel.class, "percentage");

    public static final b_2<Long> dateColumn = new b_2<>(ProgressModel.class, "Date");

    /**
     * Same order as the columns in A().
     */
    public static final a_2[] allColumns = new a_2[]{idColumn, typeColumn, wkIdColumn, docTitleColumn, positionColumn, pathColumn, percentageColumn, dateColumn};

    public ProgressTable(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<ProgressModel> j() {
        return ProgressModel.class;
    }

    @Override
    public final String A() {
        // WkId and Path are each UNIQUE ON CONFLICT FAIL. An insert or update that repeats a
        // non-null value fails the statement rather than replacing the old row. SQLite still
        // allows several NULLs.
        return "CREATE TABLE IF NOT EXISTS `progress`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `WkId` TEXT UNIQUE ON CONFLICT FAIL, `docTitle` TEXT, `position` TEXT, `Path` TEXT UNIQUE ON CONFLICT FAIL, `percentage` TEXT, `Date` INTEGER)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `progress`(`_id`,`type`,`WkId`,`docTitle`,`position`,`Path`,`percentage`,`Date`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String G() {
        return "INSERT INTO `progress`(`type`,`WkId`,`docTitle`,`position`,`Path`,`percentage`,`Date`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String L() {
        return "UPDATE `progress` SET `_id`=?,`type`=?,`WkId`=?,`docTitle`=?,`position`=?,`Path`=?,`percentage`=?,`Date`=? WHERE `_id`=?";
    }

    @Override
    public final String D() {
        return "DELETE FROM `progress` WHERE `_id`=?";
    }

    @Override
    public final String d() {
        return "`progress`";
    }

    @Override
    public final void b(f_2 wrapper, ProgressModel model) {
        // Matches D()'s single placeholder, so only this id's row is deleted.
        wrapper.bindLong(1, model.id);
    }

    @Override
    public final void a(f_2 wrapper, ProgressModel model, int start) {

        // Binds seven values at positions start+1 to start+7, in G()'s order. With z(), `_id`
        // takes position 1 and start must be 1. type is an int widened to long.
        int count = start + 1;
        wrapper.bindLong(count, model.type);

        count++;
        wrapper.a(count, model.wkId);

        count++;
        wrapper.a(count, model.docTitle);

        count++;
        wrapper.a(count, model.position);

        count++;
        wrapper.a(count, model.path);

        count++;
        wrapper.a(count, model.percentage);

        count++;
        wrapper.bindLong(count, model.date);

    }

    @Override
    public final void c(f_2 wrapper, ProgressModel model) {
        wrapper.bindLong(1, model.id);
        wrapper.bindLong(2, model.type);
        wrapper.a(3, model.wkId);
        wrapper.a(4, model.docTitle);
        wrapper.a(5, model.position);
        wrapper.a(6, model.path);
        wrapper.a(7, model.percentage);
        wrapper.bindLong(8, model.date);
        // Position 9 fills the WHERE `_id`=? of L(). Positions 1-8 follow L()'s SET order and must
        // move with it.
        wrapper.bindLong(9, model.id);
    }



    @Override
    public final boolean h(ProgressModel model, h_2 wrapper) {
        // AUTOINCREMENT ids start at 1, so an id of 0 or below is reported as absent without a
        // query.
        return model.id > 0L && l_2.e().b(ProgressModel.class).y(m(model)).l(wrapper);
    }



    @Override
    public final r30.i_2 m(ProgressModel model) {
        r30.i_2 clause = r30.i_2.s();
        clause.q(idColumn.b(model.id));
        return clause;
    }

    @Override
    public final b_2 I(String name) {
        final String columnName = com.raizlabs.android.dbflow.sql.c_2.p(name);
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
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void r(w30.i_2 cursor, ProgressModel model) {


        // Names must match A() exactly, including the capitalised WkId, Path and Date.
        model.id = cursor.U("_id");

        model.type = cursor.D("type");

        model.wkId = cursor.o0("WkId");

        model.docTitle = cursor.o0("docTitle");

        model.position = cursor.o0("position");

        model.path = cursor.o0("Path");

        model.percentage = cursor.o0("percentage");

        model.date = cursor.U("Date");
    }

    @Override
    public final ProgressModel u() {
        return new ProgressModel();
    }

    @Override
    public final void U(ProgressModel model, Number id) {

        // G() omits `_id`, so SQLite assigns it and the new id is copied back here.
        model.id = id.longValue();

    }
}
