package app.sql;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.b_2;
import com.raizlabs.android.dbflow.sql.language.c_2;

import java.util.Collection;

import app.condition.DbCondition;

public class Property<T> implements Condition<Property<T>>, b_2 {

    public @Nullable Class<?> type;
    public c_2 name;

    /**
     * Shared wildcard and placeholder properties; neither carries a value type.
     */
    public final static Property<String> ALL_VALUES = new Property<>(null, c_2.i("*").i());
    public final static Property<?> ANY_VALUE = new Property<>(null, c_2.i("?").i());

    public Property(@Nullable Class<?> _type, @NonNull c_2 _id) {
        this.type = _type;
        this.name = _id;
    }

    /**
     * With a null _id, name stays null, so getQuery returns null and c and toString throw.
     */
    public Property(@Nullable Class<?> _type, @Nullable String _id) {
        this.type = _type;
        if (_id != null) {
            this.name = new c_2.b_2(_id).i();
        }
    }

    @NonNull
    public DbCondition<T> eq(@Nullable T value) {
        return getOperation().eq(value);
    }

    @Override
    public String c() {
        return getQuery().c();
    }

    /**
     * eq, notEq and isIn all start here, so they use whatever name holds at call time.
     */
    @NonNull
    public DbCondition<T> getOperation() {
        return DbCondition.of(getQuery());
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
    public c_2 getQuery() {
        return name;
    }

    @Override
    public String toString() {
        return getQuery().toString();
    }
}
