/*
 * Stand-in for DBFlow's NameAlias (com.raizlabs.android.dbflow.sql.language.NameAlias), which no
 * registry serves here: a column name as it is written into SQL, quoted unless built raw.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias implements Query {

    private final String name;
    private final boolean raw;

    private NameAlias(Builder builder) {
        this.raw = builder.raw;
        this.name = builder.raw ? builder.name : QueryBuilder.stripQuotes(builder.name);
    }

    /**
     * A name that is written as given, never quoted ("*", "?").
     */
    public static Builder rawBuilder(String name) {
        Builder builder = new Builder(name);
        builder.raw = true;
        return builder;
    }

    /**
     * The name without quotes.
     */
    public String name() {
        return name;
    }

    @Override
    public String getQuery() {
        return raw ? name : QueryBuilder.quoteIfNeeded(name);
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static class Builder {
        private final String name;
        private boolean raw;

        public Builder(String name) {
            this.name = name;
        }

        public NameAlias build() {
            return new NameAlias(this);
        }
    }
}
