/*
 * Reads and writes rows of the "downloads" table through a SQLiteDatabase that the caller passes
 * to each method, so opening, closing and transactions stay with the caller. insertOrUpdate looks
 * for an existing row by _id and then delegates to update or insert.
 */
package com.baidu.down.request.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DownloadDao {
    public Context context;

    public DownloadDao(Context context) {
        this.context = context;
    }

    public int insertOrUpdate(SQLiteDatabase db, ContentValues cv) {
        String[] whereArgs = new String[1];
        // Unboxing throws NullPointerException when cv has no _id; an _id of 7 gives whereArgs
        // {"7"}.
        long id = cv.getAsLong("_id");
        whereArgs[0] = "" + id;
        Cursor c = db.query("downloads", null,
                "_id=?", whereArgs,
                null, null, null);
        // The cursor is closed before the write, so it is not left open whichever branch runs.
        boolean exists = c.moveToFirst();
        c.close();
        if (exists) {
            // This branch returns the number of rows changed, while the insert branch returns the
            // new row id cast to int, or -1 if the insert failed.
            return update(db, cv, "_id=?", whereArgs);
        } else {
            return (int) insert(db, cv);
        }
    }

    public int update(SQLiteDatabase db, ContentValues cv, String where, String[] params) {
        return db.update("downloads", cv, where, params);
    }

    public int delete(SQLiteDatabase db, String where, String[] params) {
        return db.delete("downloads", where, params);
    }

    public long insert(SQLiteDatabase db, ContentValues cv) {
        return db.insert("downloads", null, cv);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String where, String[] params, String groupBy,
                        String having, String orderBy) {
        return db.query("downloads", columns, where, params, groupBy, having, orderBy);
    }
}
