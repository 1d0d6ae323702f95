/*
 * Stand-in for DBFlow's QueryBuilder (com.raizlabs.android.dbflow.sql.QueryBuilder), which no
 * registry serves here. Only the quoting helper that the table adapters call is kept.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private static final char QUOTE = '`';

    /**
     * Wraps a column or table name in backticks unless it is already quoted or is "*". A null name
     * stays null.
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || isQuoted(name)) {
            return name;
        }
        return QUOTE + name.replace("`", "``") + QUOTE;
    }

    public static boolean isQuoted(String name) {
        return name != null && name.length() >= 2 && name.charAt(0) == QUOTE
                && name.charAt(name.length() - 1) == QUOTE;
    }

    /**
     * The name without surrounding backticks.
     */
    public static String stripQuotes(String name) {
        return isQuoted(name) ? name.substring(1, name.length() - 1).replace("``", "`") : name;
    }
}
