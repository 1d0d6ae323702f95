package query;

import androidx.annotation.NonNull;

/**
 * Starts queries on the tables of the model classes, for example
 * {@code DbManager.select().from(Model.class).where(...).queryList()}.
 */
public class DbManager {

    private static final DbManager INSTANCE = new DbManager();

    @NonNull
    public static DbManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static Finder<Object> select() {
        return new Finder<>();
    }

    @NonNull
    public static Finder<Object> selectCountOf() {
        return new Finder<>(Finder.Kind.COUNT, null);
    }

    @NonNull
    public static <T> Finder<T> from(@NonNull Class<T> table) {
        return select().from(table);
    }

    @NonNull
    public static <T> Finder<T> update(@NonNull Class<T> table) {
        return new Finder<>(Finder.Kind.UPDATE, table);
    }

    @NonNull
    public static <T> Finder<T> delete(@NonNull Class<T> table) {
        return new Finder<>(Finder.Kind.DELETE, table);
    }

    @NonNull
    public static <T> Finder<T> insert(@NonNull Class<T> table) {
        return new Finder<>(Finder.Kind.INSERT, table);
    }
}
