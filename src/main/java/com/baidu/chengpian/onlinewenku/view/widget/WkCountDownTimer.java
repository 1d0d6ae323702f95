/*
 * Drives a countdown that writes the remaining time as minutes, seconds and one tenth-of-a-second
 * digit into a TextView every 100 ms, and calls the listener set through setOnFinishListener when
 * it ends.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class WkCountDownTimer extends CountDownTimer {
  /**
   * Millisecond in an second
   */
  public int secondMillis = 1000;

  /**
   * Millisecond in an minutes
   */
  public int minuteMillis = secondMillis * 60;

  /**
   * Millisecond in an hour
   */
  public int hourMillis = minuteMillis * 60;

  public TextView timeText;

  public static OnFinishListener listener;

  public WkCountDownTimer(long millisInFuture, TextView timeText) {
    super(millisInFuture, 100);
    this.timeText = timeText;
  }

  /**
   * Shows a zero reading before notifying the listener, if one is set.
   */
  @Override
  public void onFinish() {
    timeText.setText("00:00:0");
    if (listener != null) {
      listener.onFinish();
    }
  }

  /**
   * Splits the remaining time with the fields above (1000, 60000 and 3600000 ms). For 599950 ms:
   * hour 0, minute 9, second 59, ms 950, shown as 09:59:9. Hours are removed from the total but
   * not displayed.
   */
  @Override
  public void onTick(long millisUntilFinished) {
    //小时
    long hour = (millisUntilFinished / hourMillis);
    //分钟
    long minute = ((millisUntilFinished - hourMillis * hour) / minuteMillis);
    //秒数
    long second =
        ((millisUntilFinished - hourMillis * hour - minuteMillis * minute) / secondMillis);
    //毫秒
    long ms = millisUntilFinished - hourMillis * hour
        - minuteMillis * minute - secondMillis * second;

    String minuteStr = formatTime(minute);
    String secondStr = formatTime(second);
    // Only the first digit of formatMs is kept: 950 becomes "95" then "9", while any value up to
    // 100 gives "00" and so "0".
    String msStr = formatMs(ms).substring(0,1);
    Logger.debug("----时间-" + minuteStr + ":" + secondStr + ":" + msStr);

    timeText.setText(String.format("%s:%s:%s", minuteStr, secondStr, msStr));
  }

  /**
   * Pads 0 to 9 with a leading zero; 10 and above are shown as is.
   */
  private String formatTime(long time) {
    return time > 9 ? String.valueOf(time) : ("0" + time);
  }

  private String formatMs(long ms) {
    String s = String.valueOf(ms);
    return ms > 100 ? s.substring(0, s.length() - 1) : "00";
  }

  public WkCountDownTimer setOnFinishListener(OnFinishListener listener) {
    this.listener = listener;
    return this;
  }

  public interface OnFinishListener {

    /**
     * 倒计时结束
     */
    void onFinish();
  }
}
