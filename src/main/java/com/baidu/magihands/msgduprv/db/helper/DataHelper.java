/*
 * Keeps received push messages in a local SQLite table so that repeats can be spotted. The
 * constructor opens a writable database and holds it open. saveMsgInfo inserts a row with its
 * expiry in epoch milliseconds. The haveMsgInfo overloads look for a row that has not yet expired,
 * and delMsgInfoByTime purges expired rows. Callers are expected to call close when done.
 */
package com.baidu.magihands.msgduprv.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.magihands.common.LogUtil;
import com.baidu.magihands.msgduprv.model.MsgModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataHelper {
	public static String DB_NAME = "pushmsg2.db";
	/**
	 * Passed to SqliteHelper; raising it runs onUpgrade, which drops the table and loses every
	 * stored message.
	 */
	public static int DB_VERSION = 2;
	public SqliteHelper dbHelper;
	public SQLiteDatabase db;

	public DataHelper(Context context) {
		dbHelper = new SqliteHelper(context, DB_NAME, null, DB_VERSION);
		// Opened eagerly, so db is non-null after construction; the first use creates the table
		// through SqliteHelper.onCreate.
		db = dbHelper.getWritableDatabase();
	}

	/***
	 * 关闭连接
	 * 
	 */
	public void close() {
		db.close();
		dbHelper.close();
	}

	/***
	 * 删除数据
	 * 
	 * @param msgId
	 * @return
	 */
	public int delMsgInfo(String msgId) {
		// Removes every row with this msgId, duplicates included; returns 0 when none match.
		int deletedRows = db.delete(SqliteHelper.TB_NAME, "msgId=?",
				new String[] { msgId });
		LogUtil.e("DelMsgInfo", "" + deletedRows);
		return deletedRows;
	}

	/***
	 * 根据失效时间删除数据
	 * 
	 * @param time
	 */
	public void delMsgInfoByTime(Date time) {
		try {
			if (dbHelper == null) {
				return;
			}
			if (db == null) {
				db = dbHelper.getWritableDatabase();
			}
			// Strict less-than: with time at 1000 ms, a row expiring at 999 is removed but one at
			// 1000 stays. Any error is swallowed, leaving rows in place.
			db.delete(SqliteHelper.TB_NAME, "expireTime<?",
					new String[] { time.getTime() + "" });
		} catch (Exception e) {
		}
	}

	/***
	 * 获取所有数据
	 * 
	 * @return
	 */
	public List<MsgModel> getMsgList() {
		List<MsgModel> msgList = new ArrayList<MsgModel>();
		// Newest rows come first, ordered by descending _id.
		Cursor result = db.query(SqliteHelper.TB_NAME, null, null, null, null,
				null, "_id DESC");
		result.moveToFirst();
		MsgModel model = null;
		while (!result.isAfterLast()) {
			// A row with a null msgId ends the scan, so older rows after it are not returned.
			if (result.getString(1) == null) {
				break;
			}
			model = new MsgModel();
			// Column indexes follow the onCreate order: _id, msgId, title, content, expireTime.
			model.setId(result.getString(0));
			model.setMsgid(result.getString(1));
			model.setTitle(result.getString(2));
			model.setContent(result.getString(3));
			model.setExpiretime(result.getLong(4));
			msgList.add(model);
			result.moveToNext();
		}
		result.close();
		return msgList;
	}

	/***
	 * 存储数据
	 * 
	 * @param msgModel
	 */
	public Long saveMsgInfo(MsgModel msgModel) {
		// Returns null when the helper is missing or anything throws, for example when
		// getExpireTime returns null.
		try {
			if (dbHelper == null) {
				return null;
			}
			if (db == null) {
				db = dbHelper.getWritableDatabase();
			}
			ContentValues values = new ContentValues();
			values.put("msgId", msgModel.getMsgid());
			values.put("title", msgModel.getTitle());
			values.put("content", msgModel.getContent());
			values.put("expireTime", msgModel.getExpireTime().getTime());
			// "_id" is the null-column hack; SQLiteDatabase.insert returns the new row id, or -1
			// on failure.
			Long num = db.insert(SqliteHelper.TB_NAME, "_id", values);
			LogUtil.e("SaveMsgInfo", "" + num);
			return num;
		} catch (Exception e) {
			return null;
		}
	}

	/***
	 * 根据标题和内容判断未过期的数据是否已经存在
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public Boolean haveMsgInfo(String title, String content) {
		// Messages with an empty title or content are never reported as existing, so they are
		// always treated as new.
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
			return false;
		}
		Boolean b = false;
		try {
			if (dbHelper == null) {
				return false;
			}
			if (db == null) {
				db = dbHelper.getWritableDatabase();
			}
			// Only unexpired rows count: a row expiring at 5000 matches at now=4000 but not at
			// now=6000, so an expired copy does not block a new one.
			Cursor result = db.query(SqliteHelper.TB_NAME, null,
					"title=? and content=? and expireTime>?", new String[] {
							title, content, System.currentTimeMillis() + "" },
					null, null, null);
			// moveToFirst is true exactly when at least one row matched.
			b = result.moveToFirst();
			LogUtil.e("HaveMsgInfo", b.toString());
			result.close();

		} catch (Exception e) {
			// A failed query is reported as not present.
			b = false;
		}
		return b;
	}

	/***
	 * 根据msgid判断未过期的数据是否已经存在
	 * 
	 * @param msgid
	 * @return
	 */
	public Boolean haveMsgInfo(String msgid) {
		if (TextUtils.isEmpty(msgid)) {
			return false;
		}
		Boolean b = false;
		try {
			if (dbHelper == null) {
				return false;
			}
			if (db == null) {
				db = dbHelper.getWritableDatabase();
			}
			Cursor result = db.query(SqliteHelper.TB_NAME, null,
					"msgId=? and expireTime>?", new String[] { msgid,
							System.currentTimeMillis() + "" }, null, null, null);
			b = result.moveToFirst();
			LogUtil.e("HaveMsgInfo", b.toString());
			result.close();

		} catch (Exception e) {
			b = false;
		}
		return b;
	}
}
