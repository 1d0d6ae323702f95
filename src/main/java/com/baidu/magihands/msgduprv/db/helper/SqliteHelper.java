/*
 * Creates and versions the msgdr table that DataHelper uses. SQLiteOpenHelper calls onCreate for a
 * new database file and onUpgrade when the version rises; the upgrade drops the table, discarding
 * stored rows.
 */
package com.baidu.magihands.msgduprv.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelper extends SQLiteOpenHelper {
	public static final String TB_NAME = "msgdr";

	public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	// 第一次打开数据库时调用，用于创建数据表
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(("CREATE TABLE IF NOT EXISTS ")
				+ TB_NAME
				+ ("(_id integer primary key,msgId varchar,title varchar,content varchar,expireTime integer)"));
	}

	// 在数据库需要升级时被调用，删除旧表后重新创建
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
		onCreate(db);
	}

}
