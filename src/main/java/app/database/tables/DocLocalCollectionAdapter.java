/*
 * Maps DocLocalCollectionDBModel objects to rows of the SQLite table localCollectionDoc and back.
 * The insert, update and delete SQL strings each set a placeholder order, and the matching bind
 * method fills those placeholders from the model's fields in the same order. loadFromCursor()
 * rebuilds a model from a row by column name. exists() and getPrimaryConditionClause() both find a
 * row by the `_id` key alone. updateAutoIncrement() copies a key it is given into the model's id.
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
import com.baidu.chengpian.uniformcomponent.database.DocLocalCollectionDBModel;

/** 本地收藏文档表 localCollectionDoc 的适配器 */
public final class DocLocalCollectionAdapter extends ModelAdapter<DocLocalCollectionDBModel> {

    /** {@link DocLocalCollectionDBModel#id} */
    public static final Property<Long> idColumn = new Property<>(DocLocalCollectionDBModel.class, "_id");
    /** {@link DocLocalCollectionDBModel#docId} */
    public static final Property<String> docIdColumn = new Property<>(DocLocalCollectionDBModel.class, "docId");
    /** {@link DocLocalCollectionDBModel#title} */
    public static final Property<String> titleColumn = new Property<>(DocLocalCollectionDBModel.class, "title");
    /** {@link DocLocalCollectionDBModel#type} */
    public static final Property<String> typeColumn = new Property<>(DocLocalCollectionDBModel.class, "type");
    /** {@link DocLocalCollectionDBModel#thumbImg} */
    public static final Property<String> thumbImgColumn = new Property<>(DocLocalCollectionDBModel.class, "thumbImg");
    /** {@link DocLocalCollectionDBModel#time} */
    public static final Property<Long> timeColumn = new Property<>(DocLocalCollectionDBModel.class, "time");
    /** {@link DocLocalCollectionDBModel#isNotView} */
    public static final Property<Integer> isNotViewColumn = new Property<>(DocLocalCollectionDBModel.class, "isNotView");
    /**
     * The seven column properties, in the same order as the table's columns.
     */
    public static final Condition[] allColumns = {idColumn, docIdColumn, titleColumn, typeColumn, thumbImgColumn, timeColumn, isNotViewColumn};

    public DocLocalCollectionAdapter(DatabaseDefinition config) {
        super(config);
    }

    @Override
    public final String getCreationQuery() {
        // Only `_id` is constrained. `time` and `isNotView` are INTEGER columns, and the rest are
        // TEXT; any of them may be NULL.
        return "CREATE TABLE IF NOT EXISTS `localCollectionDoc`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` TEXT, `title` TEXT, `type` TEXT, `thumbImg` TEXT, `time` INTEGER, `isNotView` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // bindToDeleteStatement() fills the one placeholder with id.
        return "DELETE FROM `localCollectionDoc` WHERE `_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // `_id` is not listed, so SQLite assigns the key for each inserted row.
        return "INSERT INTO `localCollectionDoc`(`docId`,`title`,`type`,`thumbImg`,`time`,`isNotView`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final Property getProperty(String columnName) {
        // The name is quoted before matching, so "time" and "`time`" both return timeColumn. Any
        // name outside these seven columns throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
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
    public final String getUpdateStatementQuery() {
        // `_id` appears in both SET and WHERE. This gives eight placeholders, and bindToUpdateStatement() binds id at
        // index 1 and again at index 8.
        return "UPDATE `localCollectionDoc` SET `_id`=?,`docId`=?,`title`=?,`type`=?,`thumbImg`=?,`time`=?,`isNotView`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DocLocalCollectionDBModel docLocalCollectionDBModel) {
        // The DELETE has only one placeholder, the `_id` in its WHERE clause.
        databaseStatement.bindLong(1, docLocalCollectionDBModel.id);
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, DocLocalCollectionDBModel docLocalCollectionDBModel, int i) {
        // Indices are offset by i. With i = 0, docId goes to 1 and isNotView to 6, matching the
        // six placeholders of getInsertStatementQuery(). Reordering these lines without changing that INSERT would store
        // values in the wrong columns.
        databaseStatement.bindStringOrNull(1 + i, docLocalCollectionDBModel.docId);
        databaseStatement.bindStringOrNull(2 + i, docLocalCollectionDBModel.title);
        databaseStatement.bindStringOrNull(3 + i, docLocalCollectionDBModel.type);
        databaseStatement.bindStringOrNull(4 + i, docLocalCollectionDBModel.thumbImg);
        databaseStatement.bindLong(5 + i, docLocalCollectionDBModel.time);
        // isNotView is widened to long for binding, and loadFromCursor() reads it back as an int.
        databaseStatement.bindLong(6 + i, docLocalCollectionDBModel.isNotView);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, DocLocalCollectionDBModel docLocalCollectionDBModel) {
        // These indices are fixed with no offset. Indices 1 to 7 follow the SET list, with id
        // first.
        databaseStatement.bindLong(1, docLocalCollectionDBModel.id);
        databaseStatement.bindStringOrNull(2, docLocalCollectionDBModel.docId);
        databaseStatement.bindStringOrNull(3, docLocalCollectionDBModel.title);
        databaseStatement.bindStringOrNull(4, docLocalCollectionDBModel.type);
        databaseStatement.bindStringOrNull(5, docLocalCollectionDBModel.thumbImg);
        databaseStatement.bindLong(6, docLocalCollectionDBModel.time);
        // The int isNotView is widened to long, as in the insert binding.
        databaseStatement.bindLong(7, docLocalCollectionDBModel.isNotView);
        // Index 8 is the WHERE placeholder. It uses the same id bound at index 1, so the row keeps
        // its key.
        databaseStatement.bindLong(8, docLocalCollectionDBModel.id);
    }

    @Override
    public final boolean exists(DocLocalCollectionDBModel docLocalCollectionDBModel, DatabaseWrapper databaseWrapper) {
        // If id is 0 or less, the method returns false at once and never queries the database.
        // Otherwise a select filtered by the primary clause tells whether the row is there.
        return docLocalCollectionDBModel.id > 0 && DbManager.select().from(DocLocalCollectionDBModel.class)
                .where(getPrimaryConditionClause(docLocalCollectionDBModel)).hasData(databaseWrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DocLocalCollectionDBModel docLocalCollectionDBModel) {
        // One condition, `_id` equal to the model's id. Both exists() and callers that need the
        // row's identity use this clause.
        ConditionGroup conditionGroup = ConditionGroup.clause();
        conditionGroup.and(idColumn.eq(docLocalCollectionDBModel.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(DbCursor dbCursor, DocLocalCollectionDBModel docLocalCollectionDBModel) {
        // Each field is read by its column name, not by its position. A NULL or absent column
        // falls back to the cursor's default instead of throwing.
        docLocalCollectionDBModel.id = dbCursor.getLongOrDefault("_id");
        docLocalCollectionDBModel.docId = dbCursor.getStringOrDefault("docId");
        docLocalCollectionDBModel.title = dbCursor.getStringOrDefault("title");
        docLocalCollectionDBModel.type = dbCursor.getStringOrDefault("type");
        docLocalCollectionDBModel.thumbImg = dbCursor.getStringOrDefault("thumbImg");
        docLocalCollectionDBModel.time = dbCursor.getLongOrDefault("time");
        // isNotView is read as an int, so it narrows the long that the bind methods wrote.
        docLocalCollectionDBModel.isNotView = dbCursor.getIntOrDefault("isNotView");
    }

    @Override
    public final DocLocalCollectionDBModel newInstance() {
        return new DocLocalCollectionDBModel();
    }

    @Override
    public final void updateAutoIncrement(DocLocalCollectionDBModel docLocalCollectionDBModel, Number number) {
        // The key comes in as a Number and is stored as a long.
        docLocalCollectionDBModel.id = number.longValue();
    }

    @Override
    public final String getTableName() {
        // The backticks are part of the returned name, matching how the table is named in the SQL
        // strings.
        return "`localCollectionDoc`";
    }

    @Override
    public final Class<DocLocalCollectionDBModel> getModelClass() {
        return DocLocalCollectionDBModel.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery(), this insert lists `_id`, so the id on the model is written as is.
        return "INSERT INTO `localCollectionDoc`(`_id`,`docId`,`title`,`type`,`thumbImg`,`time`,`isNotView`) VALUES (?,?,?,?,?,?,?)";
    }
}
