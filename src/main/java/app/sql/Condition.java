package app.sql;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Implementations must always return a non-null name from getNameAlias.
 */
public interface Condition<P extends Condition> extends Query {
    @NonNull
    NameAlias getNameAlias();
}
