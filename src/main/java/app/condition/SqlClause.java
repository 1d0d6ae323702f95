package app.condition;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A part of a WHERE clause. It writes its SQL with ? placeholders and adds the values for them to
 * args in the same order, so no value is ever written into the SQL text.
 */
public interface SqlClause {

    void appendTo(@NonNull StringBuilder sql, @NonNull List<Object> args);
}
