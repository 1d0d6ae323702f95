/*
 * Reads and writes session, activation, identifier and authorization values in one private
 * SharedPreferences file named com.baidu.mobads.action.SessionTimePref, always reached through the
 * application context. Getters return a fixed default when a key is absent. Setters delegate to
 * saveInt, saveLong or saveString, which commit with apply and log failures through Logger2
 * instead of throwing. A key must be read with the same type it was written with, because
 * SharedPreferences throws ClassCastException when a key is read as a different type.
 */
package com.baidu.mobads.action.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SP存储类
 */
public class SessionPrefs {
	
	/**
	 * The default is 2592000000 ms, which is 30 days (30 × 86,400,000 ms), until
	 * setActivateIntervalTime stores another value.
	 */
	public static long getActivateIntervalTime(Context context) {
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("ActivateIntervalTime", 2592000000L);
	}
	
	/**
	 * The default is the current clock, so before setActivateTime runs, each call returns a new
	 * value instead of a fixed one.
	 */
	public static long getActivateTime(Context context) {
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("activate_time", System.currentTimeMillis());
	}
	
	/**
	 * 从sp获取App首次初始化时间
	 */
	public static long getAppFirstInitTime(Context context) {
		// Returns 0 until setAppFirstInitTime has stored a time.
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("AppFirstInitTime", 0);
	}	
	
	/**
	 * 从sp获取百度ID信息
	 */
	public static String getBaiduId(Context context) {
		// An absent key and a stored empty string both read as an empty string; hasBaiduId tells
		// the two apart.
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getString("baidu_id", "");
	}
	
	/**
	 * 从sp获取百度ID来源
	 */
	public static int getCuidSource(Context context) {
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getInt("cuid_source", 0);
	}

    /**
     * 读取时长
     */
    public static Long getDurationTime(Context context) {
    	// The primitive result of getLong is boxed into a Long, so this never returns null.
    	return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("duration_time", 0L);
    }
    
    /**
	 * 读取未上报的激活状态
	 */
	public static int getNotUploadIsActivate(Context context) {
		// Returns 0 when setNotUploadIsActivate has never stored a flag.
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getInt("not_upload_is_activate", 0);
	}
	
	/**
	 * 读取未上报的开始时间
	 */
	public static long getNotUploadStartTime(Context context) {
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("not_upload_start_time", 0);
	}
	
	/**
	 * 获取oaid信息
	 */
	public static String getOaid(Context context) {
		// Returns an empty string when no oaid has been saved through setOaid.
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getString("oaid", "");
	}
	
	/**
	 * 从sp获取oaid来源
	 */
	public static int getOaidSource(Context context) {
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getInt("oaid_source", 0);
	}
	
	/**
     * 获取隐私授权状态
     */
    public static int getPrivacyStatus(Context context) {
        // Stored under privacy_status, a key separate from user_authorized, although both default
        // to 0.
        return context
                .getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getInt("privacy_status", 0);
    }
	
	/**
     * 获取1day留存时间
     */
    public static Long getRetain1DayTime(Context context) {
        return context
                .getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("retain_1day_time", 0L);
    }
    
    /**
     * 用户上次离开时间
     */

    public static long getSessionEndTime(Context context) {
        return context
                .getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("SessionEndTime", 0L);
    }

    /**
     * 获取session的间隔时间
     */
    public static long getSessionIntervalTime(Context context) {
        // The default is 30L * 1000 = 30,000 ms, or 30 seconds. No setter in this class writes
        // SessionIntervalTime, so it keeps this default unless saveLong is called with that key.
        return context
                .getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("SessionIntervalTime", 30L * 1000);
    }
    
    /**
     * 用户这次进入时间
     */
    public static long getSessionStartTime(Context context) {
        // Start and end times are separate keys written by setSessionStartTime and
        // setSessionEndTime, and each reads 0 before its first write.
        return context
                .getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("SessionStartTime", 0L);
    }
    
    /**
     * 从sp获取启动app时间
     */
    public static Long getStartAppTime(Context context) {
    	return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getLong("start_app_time", 0L);
    }
    
    /**
     * 获取用户授权状态
     */
    public static int getUserAuthorized(Context context) {
        return context
                .getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.getInt("user_authorized", 0);
    }
    
    /**
	 * 判断sp是否存在百度ID信息
	 */
	public static boolean hasBaiduId(Context context) {
		// contains is true even when the stored value is an empty string, which getBaiduId cannot
		// distinguish from absence.
		return context
				.getApplicationContext()
				.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
				.contains("baidu_id");
	}
    
    /**
	 * 保存百度ID来源到sp
	 */
	public static void setCuidSource(Context context, int value) {
		saveInt(context,"cuid_source", value);
	}

    /**
	 * 保存是否需要上报激活
	 */
	public static void setNotUploadIsActivate(Context context, int value) {
		saveInt(context,"not_upload_is_activate", value);
	}

	/**
	 * 保存oaid来源到sp
	 */
	public static void setOaidSource(Context context, int value) {
		saveInt(context,"oaid_source", value);
	}

	/**
	 * 设置隐私授权状态
	 */
	public static void setPrivacyStatus(Context context, int value) {
		saveInt(context,"privacy_status", value);
	}

	/**
	 * 设置用户授权状态
	 */
	public static void setUserAuthorized(Context context, int value) {
		saveInt(context,"user_authorized", value);
	}

	/**
	 * 设置1Day留存时间
	 */
	public static void setRetain1DayTime(Context context, long value) {
		saveLong(context,"retain_1day_time", value);
	}

	/**
	 * 保存用户离开时间
	 */
	public static void setSessionEndTime(Context context, long value) {
		saveLong(context,"SessionEndTime", value);
	}

	/**
	 * 保存用户进入时间
	 */
	public static void setSessionStartTime(Context context, long value) {
		saveLong(context,"SessionStartTime", value);
	}

	/**
	 * 保存启动app时间到sp
	 */
	public static void setStartAppTime(Context context, long value) {
		saveLong(context,"start_app_time", value);
	}

	/**
	 * 保存激活间隔时间到sp
	 */
	public static void setActivateIntervalTime(Context context, long value) {
		saveLong(context,"ActivateIntervalTime", value);
	}

	/**
	 * 保存激活时间到sp
	 */
	public static void setActivateTime(Context context, long value) {
		saveLong(context,"activate_time", value);
	}

	/**
	 * 将app首次初始化时间保存到sp
	 */
	public static void setAppFirstInitTime(Context context, long value) {
		saveLong(context,"AppFirstInitTime", value);
	}

	/**
	 * 保存时长
	 */
	public static void setDurationTime(Context context, long value) {
		saveLong(context,"duration_time", value);
	}

	/**
	 * 保存未上报的开始时间
	 */
	public static void setNotUploadStartTime(Context context, long value) {
		saveLong(context,"not_upload_start_time", value);
	}

	/**
	 * 保存百度ID到sp
	 */
	public static void setBaiduId(Context context, String value) {
		saveString(context,"baidu_id", value);
	}

	/**
	 * 保存oaid到sp
	 */
	public static void setOaid(Context context, String value) {
		saveString(context,"oaid", value);
	}
	
	public static void setClipToken(Context context, String value) {
		// clip_token is written here, but no getter in this class reads it.
		saveString(context,"clip_token", value);
	}

	/**
	 * 保存int值，使用异步提交
	 */
	public static void saveInt(Context context,String key, int value)
	{
		try {
			SharedPreferences.Editor editor = context.getApplicationContext()
					.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
					.edit();
			editor.putInt(key, value);
			// apply updates the in-memory preferences at once and writes to disk in the
			// background, so a read right after sees the new value even before it is on disk.
			editor.apply();
		}catch (Exception e) {
			// Any exception, such as one from a null context, is logged and dropped, so callers
			// cannot tell that the value was not saved.
			Logger2.logDebug("set int data to sp error:" + e.getMessage());
		}
	}
	
	/**
	 * 保存long值，使用异步提交
	 */
	public static void saveLong(Context context,String key, long value)
	{
		try {
			SharedPreferences.Editor editor = context
					.getApplicationContext()
					.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
					.edit();
			// Same pattern as saveInt but using putLong; keys written here must later be read with
			// getLong.
			editor.putLong(key, value);
			editor.apply();
		}catch (Exception e) {
			Logger2.logDebug("SharedPreference save data error:" + e.getMessage());
		}
	}
	
	/**
	 * 保存String值，使用异步提交
	 */
	public static void saveString(Context context,String key, String value)
	{
		try {
			SharedPreferences.Editor editor = context.getApplicationContext()
					.getSharedPreferences("com.baidu.mobads.action.SessionTimePref", Context.MODE_PRIVATE)
					.edit();
			// A null value is passed through to putString, which SharedPreferences treats as
			// removing the key, so the matching getter then returns its default.
			editor.putString(key, value);
			editor.apply();
		}catch (Exception e) {
			Logger2.logDebug("set string data to sp error:" + e.getMessage());
		}
	}
	
}
