/*
 * Represents a named column in DBFlow queries: it wraps a NameAlias, builds DbCondition objects
 * from it for eq, notEq and isIn comparisons, and renders the alias itself through getQuery and
 * toString. The type field records a value class, but none of the methods shown here read it.
 */
package app.sql;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

import java.util.Collection;

import app.condition.DbCondition;

public class Property<T> implements Condition<Property<T>>, Query {

    public @Nullable Class<?> type;
    public NameAlias name;

    /**
     * Built with rawBuilder, so NameAlias keeps the symbols as given instead of treating them as
     * regular identifiers.
     */
    public final static Property<String> ALL_VALUES = new Property<>(null, NameAlias.rawBuilder("*").build());
    public final static Property<?> ANY_VALUE = new Property<>(null, NameAlias.rawBuilder("?").build());

    public Property(@Nullable Class<?> _type, @NonNull NameAlias _id) {
        this.type = _type;
        this.name = _id;
    }

    /**
     * With a null _id, name stays null, so getNameAlias returns null and getQuery and toString throw.
     */
    public Property(@Nullable Class<?> _type, @Nullable String _id) {
        this.type = _type;
        if (_id != null) {
            this.name = new NameAlias.Builder(_id).build();
        }
    }

    @NonNull
    public DbCondition<T> eq(@Nullable T value) {
        return getOperation().eq(value);
    }

    @Override
    public String getQuery() {
        return getNameAlias().getQuery();
    }

    @NonNull
    public DbCondition<T> getOperation() {
        // eq, notEq and isIn all go through here, each call passing the current alias to
        // DbCondition.of.
        return DbCondition.of(getNameAlias());
    }

    @NonNull
    public DbCondition.InCondition<T> isIn(@NonNull Collection<T> values) {
        return getOperation().isIn(values);
    }

    @NonNull
    public DbCondition<T> notEq(@Nullable T value) {
        return getOperation().notEq(value);
    }

    @Override
    @NonNull
    public NameAlias getNameAlias() {
        return name;
    }

    @Override
    public String toString() {
        return getNameAlias().toString();
    }
}
