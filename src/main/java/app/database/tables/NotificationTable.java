package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.baidu.chengpian.uniformcomponent.database.ElvaLinBean;
import query.ConditionGroup;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

/**
 * Table `notification` definition
 */
public final class NotificationTable extends ModelAdapter<ElvaLinBean> {

    /** id */
    public static final Property<Long> idColumn = new Property<>(ElvaLinBean.class, "_id");

    /** title */
    public static final Property<String> titleColumn = new Property<>(ElvaLinBean.class, "title");

    /** content */
    public static final Property<String> contentColumn = new Property<>(ElvaLinBean.class, "content");

    /** click_router_msg */
    public static final Property<String> clickRouterMsgColumn = new Property<>(ElvaLinBean.class, "click_router_msg");

    /** execute_key */
    public static final Property<String> executeKeyColumn = new Property<>(ElvaLinBean.class, "execute_key");

    /** execute_time */
    public static final Property<Long> executeTimeColumn = new Property<>(ElvaLinBean.class, "execute_time");

    /** expire_time */
    public static final Property<Long> expireTimeColumn = new Property<>(ElvaLinBean.class, "expire_time");

    /** all columns */
    public static final Condition[] allColumns
            = new Condition[] { idColumn, titleColumn,
            contentColumn, clickRouterMsgColumn, executeKeyColumn,
            executeTimeColumn, expireTimeColumn};

    /**
     * @param _db
     *  the db to associate this table to.
     */
    public NotificationTable(DatabaseDefinition _db) {
        super(_db);
    }

    /**
     * @param _id the column name
     * @return the property
     */
    @Override
    public final Property getProperty(String _id) {
        // Case labels are backtick-quoted, so a lookup succeeds only when the value returned by
        // this call carries backticks. Each label must match a column declared in getCreationQuery().
        _id = QueryBuilder.quoteIfNeeded(_id);
        switch (_id) {
            case "`click_router_msg`":
                {
                    return clickRouterMsgColumn;
                }
            case "`title`":
                {
                    return titleColumn;
                }
            case "`expire_time`":
                {
                    return expireTimeColumn;
                }
            case "`execute_time`":
                {
                    return executeTimeColumn;
                }
            case "`_id`":
                {
                    return idColumn;
                }
            case "`execute_key`":
                {
                    return executeKeyColumn;
                }
            case "`content`":
                {
                    return contentColumn;
                }
            // A name outside this table's seven columns raises an exception instead of returning
            // null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * @return SQL object that creates this table with the specified column definition.
     */
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op. A column added here therefore never
        // reaches a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `notification`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `click_router_msg` TEXT, `execute_key` TEXT, `execute_time` INTEGER, `expire_time` INTEGER)";
    }

    /**
     * @param modelContainer
     *  the cursor to load the data from.
     * @param model
     *  the model to load into
     */
    @Override
    public final void loadFromCursor(DbCursor modelContainer, ElvaLinBean model) {
        model.mId = modelContainer.getLong("_id");
        model.mTitle = modelContainer.getString("title");
        model.mContent = modelContainer.getString("content");
        model.mClickRouterMsg = modelContainer.getString("click_router_msg");
        model.mExecuteKey = modelContainer.getString("execute_key");
        model.mExecuteTime = modelContainer.getLong("execute_time");
        // Unlike execute_time, this read goes through getLongOrDefault with 0L as the fallback.
        model.mExpireTime = modelContainer.getLongOrDefault("expire_time", 0L);

    }

    /**
     * @param databaseStatement
     *  binds the data into this statement
     * @param model
     *  the model whose id is bound.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ElvaLinBean model) {
        // Fills the single placeholder of the DELETE in getDeleteStatementQuery(). Only the id is bound.
        databaseStatement.bindLong(1, model.mId);
    }

    /**
     * @param databaseStatement
     *  the statement to use
     * @param model
     *  the model to get the values from
     * @param start
     *  offset of the first value to bind.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, ElvaLinBean model, int start) {
        // The binding order must follow the column list of getInsertStatementQuery(). With start 0 these fill getInsertStatementQuery()'s six
        // placeholders. With index 1 taken by _id, as in getCompiledStatementQuery(), start 1 places them at 2 through 7.
        databaseStatement.bindStringOrNull(start + 1, model.mTitle);
        databaseStatement.bindStringOrNull(start + 2, model.mContent);
        databaseStatement.bindStringOrNull(start + 3, model.mClickRouterMsg);
        databaseStatement.bindStringOrNull(start + 4, model.mExecuteKey);
        databaseStatement.bindLong(start + 5, model.mExecuteTime);
        databaseStatement.bindLong(start + 6, model.mExpireTime);
    }

    /**
     * Binds all columns and then the id of the where clause.
     *
     * @param databaseStatement
     *  the update statement to use
     * @param model
     *  the model to get the values from
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ElvaLinBean model) {
        // Indexes 1 to 7 follow the SET list of getUpdateStatementQuery() and index 8 is the WHERE id, so the id is
        // written back onto itself. Reordering either this list or getUpdateStatementQuery() silently swaps column
        // values.
        databaseStatement.bindLong(1, model.mId);
        databaseStatement.bindStringOrNull(2, model.mTitle);
        databaseStatement.bindStringOrNull(3, model.mContent);
        databaseStatement.bindStringOrNull(4, model.mClickRouterMsg);
        databaseStatement.bindStringOrNull(5, model.mExecuteKey);
        databaseStatement.bindLong(6, model.mExecuteTime);
        databaseStatement.bindLong(7, model.mExpireTime);
        databaseStatement.bindLong(8, model.mId);
    }

    /**
     * @return the model class of this table.
     */
    @Override
    public final Class<ElvaLinBean> getModelClass() {
        return ElvaLinBean.class;
    }
    /**
     * Checks whether a row with the model's id exists.
     *
     * @return True if exists
     */
    @Override
    public final boolean exists(ElvaLinBean model, DatabaseWrapper wrapper) {
        // An id of zero or below is reported as absent without querying the database.
        return model.mId > 0L && DbManager.select().from(ElvaLinBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);

    }

    /**
     * @return the where condition clause on the primary key
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ElvaLinBean model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Identity rests on _id alone. The schema puts no unique constraint on execute_key or any
        // other column.
        clause.and(idColumn.eq(model.mId));
        return clause;
    }
    /**
     * @return The name of this table
     */
    @Override
    public final String getTableName() {
        return "`notification`";
    }

    /**
     * @return SQL statement that inserts the model including its id
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery(), this statement carries an explicit _id, so the caller supplies the key
        // instead of AUTOINCREMENT.
        return "INSERT INTO `notification`(`_id`,`title`,`content`,`click_router_msg`,`execute_key`,`execute_time`,`expire_time`) VALUES (?,?,?,?,?,?,?)";
    }


    /**
     * @return SQL statement that updates the row by id
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `notification` SET `_id`=?,`title`=?,`content`=?,`click_router_msg`=?,`execute_key`=?,`execute_time`=?,`expire_time`=? WHERE `_id`=?";
    }

    /**
     * @return SQL statement that deletes the row by id
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `notification` WHERE `_id`=?";
    }

    /**
     * @return SQL statement that inserts the model into the table
     */
    @Override
    public final String getInsertStatementQuery() {
        // Leaves out _id so SQLite assigns it through AUTOINCREMENT. updateAutoIncrement() then stores the generated
        // value on the model.
        return "INSERT INTO `notification`(`title`,`content`,`click_router_msg`,`execute_key`,`execute_time`,`expire_time`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * @return a new model instance
     */
    @Override
    public final ElvaLinBean newInstance() {
        return new ElvaLinBean();
    }

    /**
     * store the auto-incrementing id
     */
    @Override
    public final void updateAutoIncrement(ElvaLinBean model, Number id) {
        model.mId = id.longValue();
    }

}
