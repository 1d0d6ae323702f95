/*
 * Decides whether an incoming push message is new and records it. getMsgModel turns JSON text into
 * a MsgModel; updateMsg then opens a DataHelper, checks for duplicates, saves the message and
 * purges expired rows. Each instance method locks this object, and each call opens and closes its
 * own database connection.
 */
package com.baidu.magihands.msgduprv.manager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.magihands.MagiHandsManager;
import com.baidu.magihands.msgduprv.db.helper.DataHelper;
import com.baidu.magihands.msgduprv.model.MsgModel;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgManager {
	public static MsgManager instance = null;

	public MsgManager() {
	}

	public static MsgManager getInstance() {
		// Lazily created under the class lock, so concurrent first calls share one instance.
		synchronized (MsgManager.class) {
			if (instance == null) {
				instance = new MsgManager();
			}
			return instance;
		}
	}

	public MsgModel getMsgModel(String content) {
		synchronized (this) {
			if (!TextUtils.isEmpty(content)) {
				try {
					MsgModel model = new MsgModel();
					// Unparsable text yields null; only JSONException prints a trace.
					model.parseJson(new JSONObject(content));
					return model;
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
				}
			}
			return null;
		}
	}

	public boolean updateMsg(Context context, MsgModel model) {
		synchronized (this) {
			if (model == null || context == null) {
				return false;
			}
			try {
				// Expired messages are neither stored nor counted as new.
				if (!model.isOvertime()) {
					DataHelper dbHelper = new DataHelper(
							context.getApplicationContext());
					List<String> msgidList = MagiHandsManager.getInstance()
							.getWriteList();
					// 白名单中的消息直接保存，不做去重
					if (msgidList != null
							&& MagiHandsManager.getInstance().getWriteList()
									.contains(model.getMsgid())) {
						// A msgId on the write list is saved and reported new even when the same
						// title and content are already stored.
						dbHelper.saveMsgInfo(model);
						dbHelper.delMsgInfoByTime(new Date());
						dbHelper.close();
						return true;
					} else {
						boolean result = false;
						// Example: a second message with the same title and content, arriving
						// before the first expires, returns false and is not saved.
						if (!dbHelper.haveMsgInfo(model.getTitle(),
								model.getContent())) {
							dbHelper.saveMsgInfo(model);
							result = true;
						}
						dbHelper.delMsgInfoByTime(new Date());
						dbHelper.close();
						return result;
					}
				}
				return false;
			} catch (Exception e) {
				return false;
			}
		}
	}

	public void getList(Context context) {
		synchronized (this) {
			// Unlike updateMsg, there is no null check on context here.
			DataHelper dbHelper = new DataHelper(context.getApplicationContext());
			dbHelper.getMsgList();
			dbHelper.close();
		}
	}
}
