package app.sql;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.b_2;
import com.raizlabs.android.dbflow.sql.language.c_2;

/**
 * Implementations must always return a non-null query from getQuery.
 */
public interface Condition<P extends Condition> extends b_2 {
    @NonNull
    c_2 getQuery();
}
