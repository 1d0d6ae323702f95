/*
 * Holds one push message as a Serializable object of public, mutable fields, with nested Action,
 * Image and Button objects for its tap action, picture and button. Fields start at sentinels (-1,
 * empty strings, fresh nested objects), so a model parsed from partial JSON stays usable. The
 * check methods compare stored timestamps with the current clock: receive_time and expire_time in
 * milliseconds, time in seconds.
 */
package com.baidu.chengpian.pushservicecomponent.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Calendar;

public class PushModel implements Serializable {
    public static final long serialVersionUID = 2941436171792971875L;
    public boolean isCanUseSound = true;
    public String msg_id = "";
    /**
     * Set to the construction instant in milliseconds; parsing overwrites it only when the JSON
     * has receive_time.
     */
    public long receive_time = Calendar.getInstance().getTimeInMillis();
    /**
     * Held in seconds, since isOverdue3Hour multiplies it by 1000; with the -1 default that check
     * returns true.
     */
    public long time = -1;
    public long expire_time = -1; //过期时间
    public int id = -1;
    public String title = "";
    public String content = "";
    public int visible = 0;
    public String sound;
    public int isMedia = 0;

    public static class Action implements Serializable {
        public static final long serialVersionUID = 5182023877012376524L;
        public int type = -1;
        public String message = "";
        public String m2 = "";
        public String m3 = "";
        public String routerMsg = "";
        public String picUrl = "";
        public String routerBack = "";
    }

    public static class Button implements Serializable {
        public static final long serialVersionUID = -1018867186119393869L;
        public String name = "";
        public Action action = new Action();
    }

    public static class Image implements Serializable {
        public static final long serialVersionUID = 6242730469941037635L;
        public String url = "";
    }

    public Action action = new Action();
    public Image image = new Image();
    public Button button = new Button();

    //用图片的方式判断是否是大消息
    public boolean isBigStyle() {
        if (action == null)
            return false;
        return !TextUtils.isEmpty(action.picUrl) && !"null".equals(action.picUrl);
    }

    public boolean isExpireTime() {
        // Compares against milliseconds; the -1 default, like any past instant, counts as expired.
        return expire_time < System.currentTimeMillis();
    }

    public boolean isOverdue1Week() {
        long daoexperiment = Calendar.getInstance().getTimeInMillis() - receive_time;
        // The threshold is 604,800,000 ms, so a message received 8 days ago returns true.
        return (daoexperiment > (7 * 24 * 60 * 60 * 1000L));
    }

    public boolean isOverdue24Hour() {
        long daoexperiment = Calendar.getInstance().getTimeInMillis() - receive_time;
        return (daoexperiment > (24 * 60 * 60 * 1000L));
    }

    public boolean isOverdue3Hour() {
        long daoexperiment = Calendar.getInstance().getTimeInMillis() - time * 1000L;
        return (daoexperiment > (3 * 60 * 60 * 1000L));
    }
}
