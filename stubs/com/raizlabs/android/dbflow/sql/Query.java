/*
 * Stand-in for DBFlow's Query interface (com.raizlabs.android.dbflow.sql.Query), which no registry
 * serves here: anything that can render itself as a piece of SQL.
 */
package com.raizlabs.android.dbflow.sql;

public interface Query {

    String getQuery();
}
