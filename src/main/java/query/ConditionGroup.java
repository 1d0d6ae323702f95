package query;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.condition.DbCondition;
import app.condition.SqlClause;

/**
 * Conditions joined with AND, written in parentheses when there is more than one.
 */
public class ConditionGroup implements DbCondition.Group {

    private final List<SqlClause> conditions = new ArrayList<>();

    @NonNull
    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    @NonNull
    public ConditionGroup and(@NonNull SqlClause condition) {
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendTo(@NonNull StringBuilder sql, @NonNull List<Object> args) {
        if (conditions.isEmpty()) {
            // An empty group holds for every row.
            sql.append('1');
            return;
        }
        if (conditions.size() == 1) {
            conditions.get(0).appendTo(sql, args);
            return;
        }
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendTo(sql, args);
        }
        sql.append(')');
    }
}
