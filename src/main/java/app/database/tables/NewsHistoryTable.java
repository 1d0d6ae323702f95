package app.database.tables;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import query.ConditionGroup;
import query.DbManager;
import app.sql.Condition;
import app.sql.Property;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

/**
 * Table `newshistory` definition
 */
public final class NewsHistoryTable extends ModelAdapter<NewsHistoryBean> {

    /** id */
    public static final Property<Long> idColumn = new Property<>(NewsHistoryBean.class, "_id");

    /** msgIndexId */
    public static final Property<String> msgIndexIdColumn = new Property<>(NewsHistoryBean.class, "msgIndexId");

    /** msgId */
    public static final Property<String> msgIdColumn = new Property<>(NewsHistoryBean.class, "msgId");

    /** msgType */
    public static final Property<Integer> msgTypeColumn = new Property<>(NewsHistoryBean.class, "msgType");

    /** sendTime */
    public static final Property<Long> sendTimeColumn = new Property<>(NewsHistoryBean.class, "sendTime");

    /** endTime */
    public static final Property<Long> endTimeColumn = new Property<>(NewsHistoryBean.class, "endTime");

    /** msgTitle */
    public static final Property<String> msgTitleColumn = new Property<>(NewsHistoryBean.class, "msgTitle");

    /** msgContent */
    public static final Property<String> msgContentColumn = new Property<>(NewsHistoryBean.class, "msgContent");

    /** routeUrl */
    public static final Property<String> routeUrlColumn = new Property<>(NewsHistoryBean.class, "routeUrl");

    /** routeType */
    public static final Property<Integer> routeTypeColumn = new Property<>(NewsHistoryBean.class, "routeType");

    /** isLogin */
    public static final Property<Integer> isLoginColumn = new Property<>(NewsHistoryBean.class, "isLogin");

    /** isRead */
    public static final Property<Integer> isReadColumn = new Property<>(NewsHistoryBean.class, "isRead");

    /** uid */
    public static final Property<String> uidColumn = new Property<>(NewsHistoryBean.class, "uid");

    /** isBroadcast */
    public static final Property<Integer> isBroadcastColumn = new Property<>(NewsHistoryBean.class, "isBroadcast");

    /** all columns */
    public static final Condition[] allColumns
            = new Condition[] { idColumn, msgIndexIdColumn,
            msgIdColumn, msgTypeColumn, sendTimeColumn,
            endTimeColumn, msgTitleColumn, msgContentColumn,
            routeUrlColumn, routeTypeColumn, isLoginColumn,
            isReadColumn, uidColumn, isBroadcastColumn};

    /**
     * @param _db
     *  the db to associate this table to.
     */
    public NewsHistoryTable(DatabaseDefinition _db) {
        super(_db);
    }

    /**
     * @param _id the column name
     * @return the property
     */
    @Override
    public final Property getProperty(String _id) {
        // Case labels are backtick-quoted, so a lookup succeeds only when the value returned by
        // this call carries backticks. All fourteen labels must match columns declared in getCreationQuery().
        _id = QueryBuilder.quoteIfNeeded(_id);
        switch (_id) {
            case "`isLogin`":
                {
                    return isLoginColumn;
                }
            case "`msgContent`":
                {
                    return msgContentColumn;
                }
            case "`msgId`":
                {
                    return msgIdColumn;
                }
            case "`sendTime`":
                {
                    return sendTimeColumn;
                }
            case "`routeUrl`":
                {
                    return routeUrlColumn;
                }
            case "`msgIndexId`":
                {
                    return msgIndexIdColumn;
                }
            case "`endTime`":
                {
                    return endTimeColumn;
                }
            case "`_id`":
                {
                    return idColumn;
                }
            case "`uid`":
                {
                    return uidColumn;
                }
            case "`routeType`":
                {
                    return routeTypeColumn;
                }
            case "`isRead`":
                {
                    return isReadColumn;
                }
            case "`isBroadcast`":
                {
                    return isBroadcastColumn;
                }
            case "`msgTitle`":
                {
                    return msgTitleColumn;
                }
            case "`msgType`":
                {
                    return msgTypeColumn;
                }
            // A name outside this table's fourteen columns raises an exception instead of
            // returning null.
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
        return "CREATE TABLE IF NOT EXISTS `newshistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `msgIndexId` TEXT, `msgId` TEXT, `msgType` INTEGER, `sendTime` INTEGER, `endTime` INTEGER, `msgTitle` TEXT, `msgContent` TEXT, `routeUrl` TEXT, `routeType` INTEGER, `isLogin` INTEGER, `isRead` INTEGER, `uid` TEXT, `isBroadcast` INTEGER)";
    }

    /**
     * @param modelContainer
     *  the cursor to load the data from.
     * @param model
     *  the model to load into
     */
    @Override
    public final void loadFromCursor(DbCursor modelContainer, NewsHistoryBean model) {
        model.id = modelContainer.getLong("_id");
        model.msgIndexId = modelContainer.getString("msgIndexId");
        model.msgId = modelContainer.getString("msgId");
        // msgType and routeType are read with plain getInt, while the three flag columns further
        // down fall back to 0.
        model.msgType = modelContainer.getInt("msgType");
        model.sendTime = modelContainer.getLong("sendTime");
        model.endTime = modelContainer.getLong("endTime");
        model.msgTitle = modelContainer.getString("msgTitle");
        model.msgContent = modelContainer.getString("msgContent");
        model.routeUrl = modelContainer.getString("routeUrl");
        model.routeType = modelContainer.getInt("routeType");
        // isLogin, isRead and isBroadcast go through getIntOrDefault with 0 as the fallback.
        model.isLogin = modelContainer.getIntOrDefault("isLogin", 0);
        model.isRead = modelContainer.getIntOrDefault("isRead", 0);
        model.uid = modelContainer.getString("uid");
        model.isBroadcast = modelContainer.getIntOrDefault("isBroadcast", 0);

    }

    /**
     * @param databaseStatement
     *  binds the data into this statement
     * @param model
     *  the model whose id is bound.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, NewsHistoryBean model) {
        // Fills the single placeholder of the DELETE in getDeleteStatementQuery(). Only the id is bound.
        databaseStatement.bindLong(1, model.id);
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
    public final void bindToInsertValues(DatabaseStatement databaseStatement, NewsHistoryBean model, int start) {
        // The binding order must follow the thirteen columns of getInsertStatementQuery(). With start 0 these fill
        // indexes 1 to 13. With index 1 taken by _id, as in getCompiledStatementQuery(), start 1 places them at 2 through
        // 14.
        databaseStatement.bindStringOrNull(start + 1, model.msgIndexId);
        databaseStatement.bindStringOrNull(start + 2, model.msgId);
        // Integer fields are bound through bindLong, and the int widens to long without loss.
        databaseStatement.bindLong(start + 3, model.msgType);
        databaseStatement.bindLong(start + 4, model.sendTime);
        databaseStatement.bindLong(start + 5, model.endTime);
        databaseStatement.bindStringOrNull(start + 6, model.msgTitle);
        databaseStatement.bindStringOrNull(start + 7, model.msgContent);
        databaseStatement.bindStringOrNull(start + 8, model.routeUrl);
        databaseStatement.bindLong(start + 9, model.routeType);
        databaseStatement.bindLong(start + 10, model.isLogin);
        databaseStatement.bindLong(start + 11, model.isRead);
        databaseStatement.bindStringOrNull(start + 12, model.uid);
        databaseStatement.bindLong(start + 13, model.isBroadcast);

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
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, NewsHistoryBean model) {
        // getUpdateStatementQuery() has fourteen SET placeholders plus one WHERE placeholder, 15 in all. The id is bound
        // at both 1 and 15, so it is written back onto itself. Any change to getUpdateStatementQuery()'s column order
        // must be mirrored here.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.msgIndexId);
        databaseStatement.bindStringOrNull(3, model.msgId);
        databaseStatement.bindLong(4, model.msgType);
        databaseStatement.bindLong(5, model.sendTime);
        databaseStatement.bindLong(6, model.endTime);
        databaseStatement.bindStringOrNull(7, model.msgTitle);
        databaseStatement.bindStringOrNull(8, model.msgContent);
        databaseStatement.bindStringOrNull(9, model.routeUrl);
        databaseStatement.bindLong(10, model.routeType);
        databaseStatement.bindLong(11, model.isLogin);
        databaseStatement.bindLong(12, model.isRead);
        databaseStatement.bindStringOrNull(13, model.uid);
        databaseStatement.bindLong(14, model.isBroadcast);
        databaseStatement.bindLong(15, model.id);
    }

    /**
     * @return the model class of this table.
     */
    @Override
    public final Class<NewsHistoryBean> getModelClass() {
        return NewsHistoryBean.class;
    }
    /**
     * Checks whether a row with the model's id exists.
     *
     * @return True if exists
     */
    @Override
    public final boolean exists(NewsHistoryBean model, DatabaseWrapper wrapper) {
        // An id of zero or below is reported as absent without querying the database.
        return model.id > 0L && DbManager.select()
                .from(NewsHistoryBean.class)
                .where(getPrimaryConditionClause(model)).hasData(wrapper);

    }

    /**
     * @return the where condition clause on the primary key
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(NewsHistoryBean model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Identity rests on _id alone. With no unique constraint in the schema, two rows may share
        // the same msgId or msgIndexId.
        clause.and(idColumn.eq(model.id));
        return clause;
    }
    /**
     * @return The name of this table
     */
    @Override
    public final String getTableName() {
        return "`newshistory`";
    }

    /**
     * @return SQL statement that inserts the model including its id
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery(), this statement carries an explicit _id, so the caller supplies the key
        // instead of AUTOINCREMENT.
        return "INSERT INTO `newshistory`(`_id`,`msgIndexId`,`msgId`,`msgType`,`sendTime`,`endTime`,`msgTitle`,`msgContent`,`routeUrl`,`routeType`,`isLogin`,`isRead`,`uid`,`isBroadcast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }


    /**
     * @return SQL statement that updates the row by id
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `newshistory` SET `_id`=?,`msgIndexId`=?,`msgId`=?,`msgType`=?,`sendTime`=?,`endTime`=?,`msgTitle`=?,`msgContent`=?,`routeUrl`=?,`routeType`=?,`isLogin`=?,`isRead`=?,`uid`=?,`isBroadcast`=? WHERE `_id`=?";
    }

    /**
     * @return SQL statement that deletes the row by id
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `newshistory` WHERE `_id`=?";
    }

    /**
     * @return SQL statement that inserts the model into the table
     */
    @Override
    public final String getInsertStatementQuery() {
        // Leaves out _id so SQLite assigns it through AUTOINCREMENT. updateAutoIncrement() then stores the generated
        // value on the model.
        return "INSERT INTO `newshistory`(`msgIndexId`,`msgId`,`msgType`,`sendTime`,`endTime`,`msgTitle`,`msgContent`,`routeUrl`,`routeType`,`isLogin`,`isRead`,`uid`,`isBroadcast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * @return a new model instance
     */
    @Override
    public final NewsHistoryBean newInstance() {
        return new NewsHistoryBean();
    }

    /**
     * store the auto-incrementing id
     */
    @Override
    public final void updateAutoIncrement(NewsHistoryBean model, Number id) {
        // longValue() keeps the full 64-bit range of the generated row id.
        model.id = id.longValue();
    }

}
