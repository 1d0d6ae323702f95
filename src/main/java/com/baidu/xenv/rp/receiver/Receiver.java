/*
 * Broadcast receiver that acts only on the action "com.b.r.p". It reschedules the next alarm from
 * the configured interval, starts the report manager with false and stores the current time under
 * "re_last_ofline_time". A null intent or an empty action returns early, and any Throwable is
 * swallowed.
 */
package com.baidu.xenv.rp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import config.ReportConfig;

import app.support.ReportUtil;
import app.support.ReportManager;
import errors.ErrorCodes;

public class Receiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {

    if (intent == null)
      return;

    try {

      String action = intent.getAction();

      if (TextUtils.isEmpty(action)) {
        return;
      }

      if (action.equals("com.b.r.p")) {
        handleOffline(context, intent);
      }
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;
    }

  }

  public void handleOffline(Context context, Intent intent) {
    if (intent == null)
      return;

    ReportConfig config = ReportConfig.getInstance(context);
    // the configured interval is given in hours
    ReportUtil.scheduleAlarm(context, config.getOfflineIntervalHours() * 3600000);
    ReportManager.getInstance(context).start(false);
    long now = System.currentTimeMillis();

    config.editor.putLong("re_last_ofline_time", now);
    // The commit writes the timestamp to preferences synchronously before onReceive returns.
    config.editor.commit();
  }
}
