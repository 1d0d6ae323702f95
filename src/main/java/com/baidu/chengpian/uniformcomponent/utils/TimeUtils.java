/*
 * Turns epoch timestamps, given as longs or as 10-digit (seconds) or 13-digit (milliseconds)
 * strings, into dates, durations and relative labels such as 今天 or 小时前. It also compares instants
 * by local day and keeps a monthly counter in PrefsStore. Most string formatters pick the unit
 * from the string length alone. Some return "" or null for other lengths, and the rest fall back
 * to time 0. Each call builds its own SimpleDateFormat, so no formatter state is shared between
 * calls.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.text.TextUtils;

import component.toolkit.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.util5.PrefsStore;

public class TimeUtils {

    /**
     * 返回相对日期标签：今天，昨天，近一周，更早
     */
    public static String getRelativeDayLabel(long time) {
        // Values below 10^10 are taken as seconds, so 1600000000 becomes 1600000000000 ms.
        if (time < 10000000000L) {
            time *= 1000L;
        }
        String label = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Formatting and then re-parsing truncates both instants to local midnight, so the
            // division below counts calendar days. Yesterday 23:59 against today 00:01 gives 1,
            // which is 昨天.
            Date startDate = simpleDateFormat.parse(simpleDateFormat.format(new Date(time)));
            Date endDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            long timeStart = 0, timeEnd = 0;
            if (startDate != null) {
                timeStart = startDate.getTime();
            }
            if (endDate != null) {
                timeEnd = endDate.getTime();
            }
            // A time in the future, or one at or before the epoch, leaves the label as "".
            if (timeStart > 0 && timeEnd >= timeStart) {
                long day = (timeEnd - timeStart) / (1000 * 60 * 60 * 24);
                if (day < 1) {
                    label = "今天";
                } else if (day == 1) {
                    label = "昨天";
                } else if (day < 7) {
                    label = "近一周";
                } else {
                    label = "更早";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return label;
    }

    /**
     * 将秒数格式化成 hh:mm:ss 或者 mm:ss的格式
     */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            return "";
        }

        // For example, 3725 gives 1 hour, 125 remaining seconds, 2 minutes and 5 seconds, so
        // "01:02:05". For 125, hours is 0 and the result is "02:05".
        int hours = seconds / 3600;
        int leftSeconds = seconds - hours * 3600;
        int minutes = leftSeconds / 60;
        leftSeconds = seconds % 60;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, leftSeconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, leftSeconds);
        }
    }

    /**
     * 简单的时间转化：返回几分钟前，几小时前，或 yyyy-MM-dd 格式的日期
     */
    public static String getTimeAgo(String timestamp) {
        String agoTime = "";
        try {
            long time = 0L;
            // Any other length leaves time at 0, so the gap is the whole current time and the date
            // branch prints the epoch day. A null timestamp throws inside the try, and the result
            // is "".
            if (timestamp.length() == 13) {
                time = Long.parseLong(timestamp);
            } else if (timestamp.length() == 10) {
                time = Long.parseLong(timestamp) * 1000;
            }
            long m_space = System.currentTimeMillis() - time;

            // Gaps under one minute, including negative gaps from future times, all read 1分钟前.
            if (m_space < 1000 * 60 * 1) {
                agoTime = "1分钟前";
            } else if (m_space < 1000 * 60 * 60) {
                agoTime = TimeUnit.MILLISECONDS.toMinutes(m_space) + "分钟前";
            } else if (m_space < 1000 * 60 * 60 * 24) {
                // Whole hours are rounded down, so 5400000 ms (1.5 h) gives 1小时前.
                agoTime = (int) Math.floor(m_space / (1000 * 60 * 60d)) + "小时前";
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                agoTime = simpleDateFormat.format(new Date(time));
            }
        } catch (Exception e) {
            LogUtils2.logMessage(e.getMessage());
        }
        return agoTime;
    }

    /**
     * The pattern used by formatDate.
     */
    private static final String dateFormat = "yyyy-MM-dd";

    /**
     * 将时间戳转换为 MM-dd HH:mm 格式
     *
     */
    public static String formatMonthDayTime(String timestamp) {
        String result = "";
        try {
            // A 10-digit value is rewritten as milliseconds. Any other length is parsed as
            // milliseconds as it stands. Failures leave "".
            if (timestamp.length() == 10) {
                timestamp = "" + Long.parseLong(timestamp) * 1000;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            long date = Long.parseLong(timestamp);
            result = simpleDateFormat.format(new Date(date));

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 将时间戳转为相对时间
     *
     */
    public static String formatRelativeTime(String timestamp) {
        String result = "";
        try {
            long time = 0;

            if (timestamp.length() == 13) {
                time = Long.parseLong(timestamp);
            } else if (timestamp.length() == 10) {
                time = Long.parseLong(timestamp) * 1000;
            }
            // compareTime is in seconds, and unknown lengths again fall back to time 0.
            long compareTime = (System.currentTimeMillis() - time) / 1000;

            // Over 48 hours shows the date. 24 to 48 hours shows 昨天 with the clock time, judged by
            // elapsed seconds rather than by calendar day.
            if (compareTime > 172800) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
                result = simpleDateFormat.format(new Date(time));
            } else if (compareTime >= 86400) {
                result = "昨天 " + new SimpleDateFormat("HH:mm").format(new Date(time));
            } else if (compareTime >= 3600) {
                // compareTime / 3600 is long division, so 7199 seconds gives 1小时前.
                result = (int) Math.ceil(compareTime / 3600) + "小时前";
            } else if (compareTime >= 3000) {
                // Between 10 and 60 minutes the label drops to the ten below, so 2500 seconds
                // reads 40分钟前.
                result = "50分钟前";
            } else if (compareTime >= 2400) {
                result = "40分钟前";
            } else if (compareTime >= 1800) {
                result = "30分钟前";
            } else if (compareTime >= 1200) {
                result = "20分钟前";
            } else if (compareTime >= 600) {
                result = "10分钟前";
            } else if (compareTime >= 60) {
                result = (int) Math.ceil(compareTime / 60) + "分钟前";
            } else {
                // Reached for gaps under 60 seconds and for future times.
                result = "刚刚";
            }

        } catch (Exception e) {
            //do nothing
        }

        return result;
    }

    /**
     * 简单的时间转化：不足一分钟返回1分钟前，否则同 formatRelativeTime
     */
    public static String formatSmartTime(String timestamp) {
        String agoTime = "";
        try {
            long time = 0;

            if (timestamp.length() == 13) {
                time = Long.parseLong(timestamp);
            } else if (timestamp.length() == 10) {
                time = Long.parseLong(timestamp) * 1000;
            }

            long m_space = (System.currentTimeMillis() - time) / 1000;

            // Replaces 刚刚 with 1分钟前. formatRelativeTime re-reads the clock, so the result matches
            // it for older times.
            if (m_space < 60) {
                agoTime = "1分钟前";
            } else {
                agoTime = formatRelativeTime(timestamp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agoTime;
    }

    /**
     * 将时间戳转换为 yyyy-MM-dd 格式
     */
    public static String formatDate(String timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        // No try here: a null or non-numeric timestamp throws, and other lengths return null.
        if (timestamp.length() == 13) {
            return simpleDateFormat.format(new Date(Long.parseLong(timestamp)));
        } else if (timestamp.length() == 10) {
            return simpleDateFormat.format(new Date(Long.parseLong(timestamp) * 1000));
        }
        return null;
    }

    /**
     * 将时间戳转换为 2017.06.01 16:45 格式
     */
    public static String formatDotDateTime(String timeInMillis) {
        // Null or empty input and lengths other than 10 or 13 return "". Non-numeric digits still
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(timeInMillis)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
            if (timeInMillis.length() == 13) {
                return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis)));
            } else if (timeInMillis.length() == 10) {
                return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis) * 1000));
            }
        }
        return "";
    }

    /**
     * 将时间戳转换为 20170601164510 格式
     */
    public static String formatCompactDateTime(String timeInMillis) {
        if (!TextUtils.isEmpty(timeInMillis)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            if (timeInMillis.length() == 13) {
                return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis)));
            } else if (timeInMillis.length() == 10) {
                return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis) * 1000));
            }
        }
        return "";
    }

    /**
     * 将时间戳转换为 2018-10-18 16:45:10.122 格式
     */
    public static String formatDateTimeMillis(String timeInMillis) {
        if (!TextUtils.isEmpty(timeInMillis)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            if (timeInMillis.length() == 13) {
                return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis)));
            } else if (timeInMillis.length() == 10) {
                return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis) * 1000));
            }
        }
        return "";
    }

    /**
     * 将时间戳转换为 yyyy.MM.dd 格式
     */
    public static String formatDotDate(String timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        if (timestamp.length() == 13) {
            return simpleDateFormat.format(new Date(Long.parseLong(timestamp)));
        } else if (timestamp.length() == 10) {
            return simpleDateFormat.format(new Date(Long.parseLong(timestamp) * 1000));
        }
        return null;
    }

    public static long getHourStartMillis(int hourOfDay) {
        // Gives today's date in the default zone at the given hour. Calendar is lenient by
        // default, so 24 rolls to the next day's midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return  calendar.getTimeInMillis();
    }

    /**
     * 校正时间在多少毫秒内时，视为相同
     */
    public static boolean isWithinMillis(long correctTime, long millis) {
        // Both bounds are strict, so with millis 1000 a time exactly 1000 ms ahead of the clock is
        // not within range.
        return correctTime < System.currentTimeMillis() + millis && correctTime > System.currentTimeMillis() - millis;
    }

    /**
     * 设置VIP去广告次数：新的月份，或同月内非同一天且次数少于3次时，计数加一并返回 true
     *
     */
    public static boolean checkRemoveAdvQuota(Activity activity) {
        // Prefs hold the month of the last grant, the time of the last day seen and the count. A
        // new month grants and sets the count to 1. Later days in that month each grant until the
        // count reaches 3. A repeat call on the same day only refreshes the stored day and returns
        // false.
        String yearMonth = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        String localYearMonth = PrefsStore.getInstance(activity).getString("key_date_year_month", "");
        int localCount = PrefsStore.getInstance(activity).getInt("key_vip_remove_adv_count", 0);
        if (yearMonth.equals(localYearMonth)) {

            long localDay = PrefsStore.getInstance(activity).getLong("key_date_day", 0L);
            long currentTime = System.currentTimeMillis();
            boolean isSameDate = DateUtils.isSameDate(currentTime, localDay);
            if (localDay == 0 || isSameDate) {
                // 更新日期
                PrefsStore.getInstance(activity).saveLong("key_date_day", currentTime);
                return false;
            } else {
                // The stored day is not refreshed when the quota is exhausted.
                if (localCount >= 3) {
                    return false;
                }
                PrefsStore.getInstance(activity).saveLong("key_date_day", currentTime);
                localCount = localCount + 1;
            }
        } else {
            // This branch does not write key_date_day, so the next call in the month compares with
            // the day stored before.
            PrefsStore.getInstance(activity).saveString("key_date_year_month", yearMonth);
            localCount = 1;
        }
        PrefsStore.getInstance(activity).saveInt("key_vip_remove_adv_count", localCount);
        return true;
    }

    public static boolean isSameDay(long timeMillis, long anotherTimeMillis) {
        long diff = timeMillis - anotherTimeMillis;
        // The 24-hour window is checked first. For instants within a day of each other it rejects
        // nothing extra, and the epoch-day comparison decides.
        return diff < 86400000L && diff > -86400000L && getEpochDay(timeMillis) == getEpochDay(anotherTimeMillis);
    }

    public static long getEpochDay(long timeMillis) {
        TimeZone timeZone = TimeZone.getDefault();
        // Adds the zone offset in force at that instant, then counts whole days. At UTC+8,
        // 72000000 ms (20:00 UTC) becomes 100800000, which is day 1.
        return (timeMillis + timeZone.getOffset(timeMillis)) / 86400000L;
    }

    public static long parseLongSafe(String value) {
        long result = 0;

        if (!TextUtils.isEmpty(value)) {
            try {
                // Surrounding spaces are trimmed, so " 42 " gives 42. Null, empty or unparsable
                // input gives 0.
                result = Long.parseLong(value.trim());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 将时间戳转换为 2018/08/08 格式
     */
    public static String formatSlashDate(String timeInMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        // Like formatDate, this returns null for other lengths and throws on null or non-numeric
        // input.
        if (timeInMillis.length() == 13) {
            return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis)));
        } else if (timeInMillis.length() == 10) {
            return simpleDateFormat.format(new Date(Long.parseLong(timeInMillis) * 1000));
        }
        return null;
    }
}
