/*
 * Holds one push message record (id, message id, title, content, expiry) that can be filled from a
 * JSON object, edited through setters, and checked against the clock. The constructor gives every
 * field a non-null default, so parseJson only overwrites keys that are present and non-null and
 * leaves the defaults otherwise.
 */
package com.baidu.magihands.msgduprv.model;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class MsgModel implements Serializable {
    public static final String ID = "_id";
    public static final String MSG_ID = "msg_id";
    public static final String MSG_KEY = "msg_key";
    public static final String EXPIRE_TIME = "expire_time";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    
    public static final String MSGID = "msgId";
    public static final String EXPIRETIME = "expireTime";
    
    public String id;
    public String msgId;
    public String title;
    public String content;
    public Date expireTime;
    
    public void setExpiretime(Date date) {
        this.expireTime = date;
    }
    
    /**
     * Takes milliseconds since the epoch, unlike the JSON expire_time, which parseJson scales from
     * seconds.
     */
    public void setExpiretime(long value) {
        this.expireTime = new Date(value);
    }
    
    public MsgModel(){
        super();
        this.id = "";
        this.msgId = "";
        // A default expiry of the construction instant means isOvertime turns true as soon as the
        // clock passes that millisecond, unless an expiry is set.
        this.expireTime = new Date();
        this.title = "";
        this.content = "";
    }
    
    public String getContent() {
        return this.content;
    }
    
    public Date getExpireTime() {
        return this.expireTime;
    }
    
    public String getId() {
        return this.id;
    }
    
    public String getMsgid() {
        return this.msgId;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    /**
     * The comparison is strict, so a message is not yet overtime in the exact millisecond it
     * expires; with an expiry of 5000 ms, a clock reading of 5000 gives false and 5001 gives true.
     */
    public boolean isOvertime() {
        if (System.currentTimeMillis() > this.expireTime.getTime()) {
            return true;
        }
        return false;
    }
    
    public void parseJson(JSONObject jsonObject) {
        if (!jsonObject.isNull(MSG_ID)) {
            this.msgId = jsonObject.optString(MSG_ID);
        }
        // The expiry is multiplied by 1000 to get milliseconds, so a value of 60 becomes a Date
        // 60000 ms after the epoch.
        if (!jsonObject.isNull(EXPIRE_TIME)) {
            // expire_time is in seconds
            this.expireTime = new Date(jsonObject.optLong(EXPIRE_TIME) * 1000);
        }
        if (!jsonObject.isNull(TITLE)) {
            this.title = jsonObject.optString(TITLE);
        }
        if (!jsonObject.isNull(CONTENT)) {
            this.content = jsonObject.optString(CONTENT);
        }
        // msg_key is appended after content is handled, so the result is content followed by the
        // key; if content is absent or null, the key is appended to whatever content already held,
        // the empty default on a fresh model.
        if (!jsonObject.isNull(MSG_KEY)) {
            this.content += jsonObject.optString(MSG_KEY);
        }
    }
    
    public void setContent(String value) {
        this.content = value;
    }
    
    public void setId(String value) {
        this.id = value;
    }
    
    public void setMsgid(String value) {
        this.msgId = value;
    }
    
    public void setTitle(String value) {
        this.title = value;
    }
}
